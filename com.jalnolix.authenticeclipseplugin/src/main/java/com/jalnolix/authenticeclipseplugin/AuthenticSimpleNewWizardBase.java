/*
 * Binds the shared simple new wizard to the Authentic plugin; each nested wizard's performFinish
 * runs one named action through performAction and returns its result.
 */
package com.jalnolix.authenticeclipseplugin;

import com.jalnolix.eclipseplugin.ICSimpleNewWizardBase;

public abstract class AuthenticSimpleNewWizardBase extends ICSimpleNewWizardBase {

public AuthenticSimpleNewWizardBase()
{
	super(AuthenticEclipsePlugin.thePlugin);
}

public static class AuthenticEditDatabaseData extends AuthenticSimpleNewWizardBase {
	public boolean performFinish() {
		return performAction("IDC_AUTHENTIC_EDIT_DB");
	}
}

public static class AuthenticNewDocument extends AuthenticSimpleNewWizardBase {
	public boolean performFinish() {
		return performAction("IDC_AUTHENTIC_NEW_FILE");
	}
}
}
