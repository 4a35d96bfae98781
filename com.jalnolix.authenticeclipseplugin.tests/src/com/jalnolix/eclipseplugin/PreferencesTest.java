/*
 * Drives the plug-in's preference page through a preference dialog opened without blocking:
 * toolbar checkboxes are chosen per view mode, defaults are restored and the page is applied.
 * Afterwards the stored toolbars are read back per mode with getVisibleToolbars, and opening an
 * editor must publish the AuthenticView toolbars through the Authentic.ShowToolbars source
 * provider.
 */
package com.jalnolix.eclipseplugin;

import static com.jalnolix.eclipseplugin.Workbench.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalnolix.authenticeclipseplugin.AuthenticEclipsePlugin;
import com.jalnolix.authenticeclipseplugin.AuthenticPreferencePage;
import com.jalnolix.authenticeclipseplugin.AuthenticViews;

import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.services.ISourceProviderService;
import org.junit.jupiter.api.Test;

/** The preference page, the property provider and the toolbars. */
public class PreferencesTest
{
	private static Button button(PreferenceDialog dialog, String strText)
	{
		// Button texts are compared with mnemonic ampersands removed; get throws
		// NoSuchElementException when no button on the selected page has that text.
		return buttons(((AuthenticPreferencePage)dialog.getSelectedPage()).getControl()).stream().filter(b -> b.getText().replace("&", "").equals(strText)).findFirst().get();
	}

	@Test
	public void toolbarsAreStoredPerViewModeAndPublished() throws Exception
	{
		IPreferenceStore store = AuthenticEclipsePlugin.thePlugin.getPreferenceStore();
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(page().getWorkbenchWindow().getShell(), "com.jalnolix.authenticeclipseplugin.AuthenticPreferencePage", null, null);
		// Without blocking, open returns at once and the test works on the dialog's widgets
		// directly.
		dialog.setBlockOnOpen(false);
		dialog.open();
		try
		{
			AuthenticPreferencePage prefs = (AuthenticPreferencePage)dialog.getSelectedPage();
			Combo modes = find(prefs.getControl(), Combo.class);
			assertEquals("AuthenticView", modes.getText());
			// The checkbox is set for the mode shown first, AuthenticView.
			button(dialog, "XML Table").setSelection(true);
			modes.select(0);
			// select and setSelection fire no events, so Selection is sent by hand to make the
			// page switch modes; the final assertions expect entry 0 to be BrowserView.
			modes.notifyListeners(SWT.Selection, null);
			button(dialog, "XML Table").setSelection(false);
			// For the second mode XML Table is cleared and Content checked, which must not change
			// what AuthenticView keeps.
			button(dialog, "Content").setSelection(true);

			// the options button runs the shared options in the control
			button(dialog, "Shared options...").notifyListeners(SWT.Selection, null);

			button(dialog, "Restore Defaults").notifyListeners(SWT.Selection, null);
			assertTrue(button(dialog, "Switch to the Authentic perspective when an Authentic editor opens").getSelection());
			// Restore Defaults turns the perspective switch on; it is turned off again so the
			// stored preference stays false, as the other tests expect.
			button(dialog, "Switch to the Authentic perspective when an Authentic editor opens").setSelection(false);
			assertTrue(prefs.performOk());
		}
		finally
		{
			// Closing in finally leaves no open dialog when a check fails.
			dialog.close();
		}
		assertEquals(List.of("IDT_XML_TABLE"), AuthenticPreferencePage.getVisibleToolbars(store, "AuthenticView"));
		assertEquals(List.of("IDT_CONTENT"), AuthenticPreferencePage.getVisibleToolbars(store, "BrowserView"));

		IDE.openEditor(page(), file("t.xsd", "<t/>"));
		Object shown = page().getWorkbenchWindow().getService(ISourceProviderService.class).getSourceProvider("Authentic.ShowToolbars").getCurrentState().get("Authentic.ShowToolbars");
		// Opening a document in AuthenticView publishes that mode's toolbar list.
		assertEquals(List.of("IDT_XML_TABLE"), shown);
		List<String> log = List.of(find(((ICPlaceholder)page().showView(AuthenticViews.Messages.getID())).m_frame, org.eclipse.swt.widgets.List.class).getItems());
		assertTrue(log.contains("Command 34133"));
		// This class has no @AfterEach, so the editor is closed here.
		page().closeAllEditors(false);
	}
}
