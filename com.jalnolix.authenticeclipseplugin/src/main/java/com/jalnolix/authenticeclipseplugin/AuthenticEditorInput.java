/*
 * Editor input that hands construction from a path or a string to its base class and reports
 * AuthenticEditorInputFactory's ID, so the workbench can save the input and later rebuild it
 * through that factory.
 */
package com.jalnolix.authenticeclipseplugin;

import com.jalnolix.eclipseplugin.ICEditorInput;

import org.eclipse.core.runtime.IPath;

/********************************************************************
 * This class maintains information about what is being edited.
 */
public class AuthenticEditorInput extends ICEditorInput 
{
	public AuthenticEditorInput(IPath a_fullPath) 
	{
		super(a_fullPath);
	}

	public AuthenticEditorInput(String a_strInputString) 
	{
		super(a_strInputString);
	}

	/**
	 * @see org.eclipse.ui.IPersistableElement#getFactoryId()
	 */
	public String getFactoryId() 
	{
		return AuthenticEditorInputFactory.getFactoryId();
	}
}
