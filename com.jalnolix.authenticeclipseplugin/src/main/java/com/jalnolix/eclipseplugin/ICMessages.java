/*
 * Holds the framework's user-facing strings, one public static field per message; callers format
 * them with NLS.bind and the product name or file name.
 */
package com.jalnolix.eclipseplugin;

/**
 * Messages of the framework, loaded from ICMessages.properties.
 */
public class ICMessages extends NLS
{
	private static final String BUNDLE_NAME = "com.jalnolix.eclipseplugin.ICMessages";

	public static String PreferencesToolbarVisibility;
	public static String PreferencesToolbars;
	public static String EventHandlingError;
	public static String LicenseProblem;
	public static String PluginDisabled;
	public static String OpenDocumentError;
	public static String ViewNotSupported;
	public static String UntitledDocument;
	public static String SwitchPerspectiveTitle;
	public static String SwitchPerspectiveMessage;
	public static String SwitchPerspectiveToggle;

	/**
	 * Runs when the class is initialized, so code outside it can't read a field before
	 * initializeMessages has run.
	 */
	static
	{
		initializeMessages(BUNDLE_NAME, ICMessages.class);
	}
}
