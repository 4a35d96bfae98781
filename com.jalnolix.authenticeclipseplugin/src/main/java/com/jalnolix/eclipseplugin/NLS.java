package com.jalnolix.eclipseplugin;

/**
 * Base of the message classes: initializeMessages fills their public static String fields from a
 * properties file, bind fills in the {0} arguments.
 */
public abstract class NLS extends org.eclipse.osgi.util.NLS
{
}
