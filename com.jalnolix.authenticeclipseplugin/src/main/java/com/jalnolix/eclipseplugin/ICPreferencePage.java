package com.jalnolix.eclipseplugin;

import com.jalnolix.authenticeclipseplugin.AuthenticPreferencePage;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;

/**
 * The perspective switch that the product's preference page sets up.
 */
public class ICPreferencePage
{
	/**
	 * Asks whether to open the product's perspective for the file, unless it is open already, the
	 * switch is turned off, or the answer was remembered.
	 *
	 * @return true if the perspective is to be opened
	 */
	public static boolean checkPerspecitveAutoSwitch(ICPlugin plugin, Shell shell, String strFileName)
	{
		IPreferenceStore store = plugin.getPreferenceStore();
		IWorkbenchPage page = plugin.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if (!store.getBoolean(AuthenticPreferencePage.PREF_AUTO_SWITCH_PERSPECTIVE)
				|| page != null && page.getPerspective() != null && page.getPerspective().getId().startsWith(plugin.getBundle().getSymbolicName()))
			return false;
		if (store.getBoolean(AuthenticPreferencePage.PREF_SKIP_AUTO_SWITCH_DIALOG))
			return true;

		MessageDialogWithToggle dialog = MessageDialogWithToggle.openYesNoQuestion(shell, ICMessages.SwitchPerspectiveTitle,
				NLS.bind(ICMessages.SwitchPerspectiveMessage, strFileName, plugin.CB_GetProductName()), ICMessages.SwitchPerspectiveToggle, false, null, null);
		boolean bSwitch = dialog.getReturnCode() == IDialogConstants.YES_ID;
		if (dialog.getToggleState())
		{
			store.setValue(AuthenticPreferencePage.PREF_SKIP_AUTO_SWITCH_DIALOG, true);
			store.setValue(AuthenticPreferencePage.PREF_AUTO_SWITCH_PERSPECTIVE, bSwitch);
		}
		return bSwitch;
	}
}
