/*
 * Builds a second AuthenticEclipsePlugin while the system property jalnolix.standin.unregistered
 * is set, so that its initialization fails, and checks that this instance refuses actions, reports
 * no manager control, makes the New Project File wizard show an access error, shows its license
 * box and can disable the plug-in. The finally block puts back the running plug-in, a command
 * provider for it, the Resource perspective and the new-file action set for the tests that follow.
 */
package com.jalnolix.eclipseplugin;

import static com.jalnolix.eclipseplugin.Workbench.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalnolix.authenticeclipseplugin.AuthenticCommandProvider;
import com.jalnolix.authenticeclipseplugin.AuthenticEclipsePlugin;
import com.jalnolix.authenticeclipseplugin.AuthenticMessages;
import com.jalnolix.authenticeclipseplugin.AuthenticNewProjectFileWizard;
import com.jalnolix.authenticeclipseplugin.AuthenticProductIntegration;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWTException;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;

/** Without the desktop program's control the plug-in stays disabled. */
public class NotInitializedTest
{
	@Test
	public void withoutTheControlThePluginIsDisabled() throws Exception
	{
		AuthenticEclipsePlugin running = AuthenticEclipsePlugin.thePlugin;
		System.setProperty("jalnolix.standin.unregistered", "true");
		try
		{
			AuthenticEclipsePlugin absent = new AuthenticEclipsePlugin();
			// Initialization throws SWTException, and the instance stays uninitialized afterwards.
			assertThrows(SWTException.class, absent::initialize);
			assertFalse(absent.isInitialized());
			// doAction reports failure instead of sending the command.
			assertFalse(absent.doAction(34133));
			assertEquals(0, new AuthenticProductIntegration().getManagerControlIF());

			AuthenticNewProjectFileWizard wizard = new AuthenticNewProjectFileWizard();
			wizard.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
			WizardDialog dialog = new WizardDialog(page().getWorkbenchWindow().getShell(), wizard);
			dialog.create();
			// The wizard's starting page reports the access error as its title, and finishing is
			// not allowed.
			assertEquals(AuthenticMessages.PluginAccessErrorPrompt, wizard.getStartingPage().getTitle());
			assertFalse(wizard.canFinish());
			dialog.close();

			// OK is queued before showLicenseProblemBox, which blocks in its modal box until
			// pressed.
			pressInNextDialog("OK");
			absent.showLicenseProblemBox();

			absent.disablePlugin();
			// Disabling leaves the page with no open perspective, which the finally block reopens.
			assertEquals(0, page().getOpenPerspectives().length);
		}
		finally
		{
			System.clearProperty("jalnolix.standin.unregistered");
			// Puts back the instance saved at the start, so later tests reach the running plug-in
			// through thePlugin.
			AuthenticEclipsePlugin.thePlugin = running;
			// A new command provider is constructed for the running plug-in; the object is not
			// kept, so its construction is what matters.
			new AuthenticCommandProvider(running);
			PlatformUI.getWorkbench().showPerspective("org.eclipse.ui.resourcePerspective", PlatformUI.getWorkbench().getActiveWorkbenchWindow());
			page().showActionSet("com.jalnolix.Authentic.actionSet.NewFile");
		}
	}
}
