/*
 * Public static string fields that the static block fills through NLS.initializeMessages from the
 * bundle named by BUNDLE_NAME; the wizard reads them for its page titles, descriptions and errors.
 */
package com.jalnolix.authenticeclipseplugin;

import com.jalnolix.eclipseplugin.NLS;

/**
 * Localized message strings, loaded from the resource bundle.
 */
public class AuthenticMessages extends NLS 
{
	private static final String BUNDLE_NAME = "com.jalnolix.authenticeclipseplugin.AuthenticMessages";

	//New file
	public static String NewDocument;	
	public static String NewDocumentEditDB;

	public static String NewProjectFilePageText;	
	public static String NewProjectFilePageTitle;	
	public static String NewProjectFilePageDescription;
	
	//Preference page text fields
	public static String PrefsPerspectiveSwitchGroup;
	public static String PrefsPerspectiveSwitchButton;
	
	public static String PrefsOptionsGroup;
	public static String PrefsOptionsButton;
	
	public static String MultipleProjectError;	
	public static String PluginAccessErrorPrompt;	
	
	/**
	 * Runs once, when the class is loaded, before any of these fields is read.
	 */
	static 
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, AuthenticMessages.class);
	}
	
	/**
	 * These fields come after the static block but have no initializers. Java runs static
	 * initializers in text order, so adding "= ..." here would overwrite the loaded value.
	 */
	public static String IDT_CONTENT_UIName;
	public static String IDT_XML_TABLE_UIName;
	public static String IDR_TOOLBAR_RICHEDIT_UIName;
}
