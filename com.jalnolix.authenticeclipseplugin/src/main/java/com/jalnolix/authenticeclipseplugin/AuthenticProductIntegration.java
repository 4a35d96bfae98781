/*
 * Exposes the Authentic plugin's automation object to the shared plugin framework as the numeric
 * address of its dispatch interface.
 */
package com.jalnolix.authenticeclipseplugin;

import com.jalnolix.eclipseplugin.IJalnolixProductIntegration;

import org.eclipse.swt.ole.win32.OleAutomation;
import org.eclipse.swt.ole.win32.Variant;

public class AuthenticProductIntegration implements IJalnolixProductIntegration 
{
	public AuthenticProductIntegration() 
	{
	}

	/**
	 * @see com.jalnolix.eclipseplugin.IJalnolixProductIntegration#getManagerControlIF()
	 */
	public long getManagerControlIF() 
	{
		long lResult = 0;
		
		if (AuthenticEclipsePlugin.thePlugin!=null)
		{
			OleAutomation aut = AuthenticEclipsePlugin.thePlugin.getAutomIF();
			if (aut!=null)
			{
				// Wraps the automation object in a Variant to read its dispatch address; otherwise
				// the result stays 0.
				lResult = new Variant(aut).getDispatch().getAddress();
			}
		}
		
		return lResult;
	}
}
