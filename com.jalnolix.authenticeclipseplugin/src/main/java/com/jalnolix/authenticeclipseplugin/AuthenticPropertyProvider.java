/*
 * Publishes the Authentic edition and the list of toolbars to show as named source values of the
 * shared property provider. setViewMode replaces that list with the one stored in the preferences
 * for the new mode before the base switches modes.
 */
package com.jalnolix.authenticeclipseplugin;

import com.jalnolix.eclipseplugin.ICPropertyProvider;

import java.util.ArrayList;
import java.util.List;

public class AuthenticPropertyProvider extends ICPropertyProvider 
{
	// property names
	static private final String PROPERTY_NAME_EDITION = "Authentic.Edition";
	static private final String PROPERTY_NAME_SHOW_TOOLBARS = "Authentic.ShowToolbars";

	private ArrayList<String> m_toolbarsToShow;
	
	public AuthenticPropertyProvider() 
	{
		super(AuthenticEclipsePlugin.thePlugin);
		// Starts empty until setViewMode supplies the list for a mode.
		m_toolbarsToShow = new ArrayList<String>();
		
		setSource(PROPERTY_NAME_EDITION, getPlugin().getProductInfo().getEdition());
		setSource(PROPERTY_NAME_SHOW_TOOLBARS, m_toolbarsToShow);
	}
	
	public void setViewMode(String strViewMode)
	{
		//--- Get visible toolbars from preferences
		List<String> tbl = AuthenticPreferencePage.getVisibleToolbars(AuthenticEclipsePlugin.thePlugin.getPreferenceStore(), strViewMode);
		setSource(PROPERTY_NAME_SHOW_TOOLBARS, tbl);
		
		super.setViewMode(strViewMode);
	}

}
