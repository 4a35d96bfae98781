/*
 * Drives the plug-in's commands through the workbench handler service and checks what they do: to
 * an open document, to the command-id lookup, to a radio-state command, to the toolbar font
 * combos, to the configurations submenu and to the new-document wizards. Results are read from the
 * editor's StyledText or from the List inside the Messages view, whose entries, such as "Command
 * 32954", name command ids. closeEditors closes every editor unsaved after each test, so no test
 * sees another's documents.
 */
package com.jalnolix.eclipseplugin;

import static com.jalnolix.eclipseplugin.Workbench.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalnolix.authenticeclipseplugin.AuthenticCommandProvider;
import com.jalnolix.authenticeclipseplugin.AuthenticEclipsePlugin;
import com.jalnolix.authenticeclipseplugin.AuthenticEditor;
import com.jalnolix.authenticeclipseplugin.AuthenticSimpleNewWizardBase;
import com.jalnolix.authenticeclipseplugin.AuthenticViews;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.handlers.RadioState;
import org.eclipse.ui.ide.IDE;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The commands reach the control. */
public class CommandsTest
{
	/**
	 * Workbench command ids are this prefix plus the command name;
	 * commandIdsByNameAndByWorkbenchId expects the provider to resolve both forms to the same id.
	 */
	private static final String PREFIX = "com.jalnolix.authenticeclipseplugin.";

	@AfterEach
	public void closeEditors()
	{
		page().closeAllEditors(false);
	}

	/**
	 * Executes the command by id with no triggering SWT event and returns the handler's result; a
	 * command that is undefined, disabled or unhandled makes executeCommand throw, which fails the
	 * test.
	 */
	private static Object run(String strCommandId) throws Exception
	{
		return PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand(strCommandId, null);
	}

	private static List<String> log() throws Exception
	{
		// showView creates the Messages view if needed; the entries of the first SWT List inside
		// its frame are copied into an immutable list.
		return List.of(find(((ICPlaceholder)page().showView(AuthenticViews.Messages.getID())).m_frame, org.eclipse.swt.widgets.List.class).getItems());
	}

	@Test
	public void eclipseEditCommandsAndAuthenticCommandsActOnTheDocument() throws Exception
	{
		ICEditor editor = (ICEditor)IDE.openEditor(page(), file("c.txt", "hello"));
		StyledText text = find(editor.m_frame, StyledText.class);
		// For "hello" the selection runs from offset 0 to 5, the whole text.
		run("org.eclipse.ui.edit.selectAll");
		assertEquals(new Point(0, 5), text.getSelection());
		run(PREFIX + "ID_EDIT_CLEAR");
		assertEquals("", text.getText());
		// Undo brings back the text the clear removed, so both commands act on the same document
		// history.
		run(PREFIX + "ID_EDIT_UNDO");
		assertEquals("hello", text.getText());

		run(PREFIX + "IDC_VIEW_BROWSER");
		assertEquals("BrowserView", editor.m_eCurrentViewMode.getName());
		// In BrowserView the text widget is no longer editable.
		assertFalse(text.getEditable());
		run(PREFIX + "IDC_VALIDATE");
		// 32954 is the id the provider gives IDC_VALIDATE, as commandIdsByNameAndByWorkbenchId
		// checks; only containment is tested, not the order of entries.
		assertTrue(log().containsAll(List.of("Command 34176", "Command 32954")));
	}

	@Test
	public void commandIdsByNameAndByWorkbenchId()
	{
		ICCommandProvider provider = AuthenticEclipsePlugin.thePlugin.m_commandProvider;
		assertEquals(32954, provider.getCommandId("IDC_VALIDATE"));
		assertEquals(32954, provider.getCommandId(PREFIX + "IDC_VALIDATE"));
		// An unrecognised name yields -1 rather than throwing.
		assertEquals(-1, provider.getCommandId("IDC_UNKNOWN"));
	}

	@Test
	public void themeRadioGroupSendsTheChosenMember() throws Exception
	{
		Command theme = PlatformUI.getWorkbench().getService(ICommandService.class).getCommand("com.jalnolix.authentic.action.theme");
		// The RadioState parameter names the member to choose, and the parameterized command
		// carries it to the handler.
		PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand(ParameterizedCommand.generateCommand(theme, Map.of(RadioState.PARAMETER_ID, "IDC_THEME_DARK")), null);
		assertEquals("IDC_THEME_DARK", theme.getState(RadioState.STATE_ID).getValue());
		// The newest log entry must be the command sent for the chosen member.
		assertEquals("Command 32911", log().get(log().size() - 1));
	}

	@Test
	public void fontCombosComeFromTheControlAndApplyToTheDocument() throws Exception
	{
		ICEditor editor = (ICEditor)IDE.openEditor(page(), file("f.txt", "font"));
		// The combos are built on a throwaway Shell, so nothing is added to the workbench window;
		// disposing the shell in finally disposes them too.
		Shell shell = new Shell();
		try
		{
			Combo family = (Combo)new AuthenticCommandProvider.IDC_AUTHENTICGUI_RICHEDIT_FONT_FAMILY_COMBO().createControl(shell);
			String[] sorted = family.getItems().clone();
			// The family entries are expected in case-insensitive order, the order a sorted
			// toolbar combo applies.
			Arrays.sort(sorted, String.CASE_INSENSITIVE_ORDER);
			assertArrayEquals(sorted, family.getItems());
			Combo size = (Combo)new AuthenticCommandProvider.IDC_AUTHENTICGUI_RICHEDIT_FONT_SIZE_COMBO().createControl(shell);
			// The size combo keeps the control's order: a case-insensitive string sort would put
			// sizes such as 10 or 12 ahead of 8.
			assertEquals("8", size.getItem(0));
			size.setText("20");
			// Setting the text to "20" and firing Selection sends the combo's text to the control,
			// which must then resize the editor's font to 20 points.
			size.notifyListeners(SWT.Selection, null);
			assertEquals(20, find(editor.m_frame, StyledText.class).getFont().getFontData()[0].getHeight());
		}
		finally
		{
			shell.dispose();
		}
	}

	@Test
	public void configurationsSubmenuChoosesTheActiveOne() throws Exception
	{
		// Adding a configuration first makes sure there are at least two entries, so the first and
		// the last item differ.
		run(PREFIX + "IDC_GLOBALRESOURCESUI_DETAILS_ADDCONFIG");
		// A fresh contribution object is built to get the submenu as it would be shown at this
		// moment.
		IContributionItem[] items = new AuthenticCommandProvider.AuthenticGRConfigurations().getContributionItems();
		assertTrue(items.length >= 2);
		ActionContributionItem last = (ActionContributionItem)items[items.length - 1];
		assertFalse(last.getAction().isChecked());
		// The action is checked before run, as a radio menu item is when clicked.
		last.getAction().setChecked(true);
		last.getAction().run();
		items = new AuthenticCommandProvider.AuthenticGRConfigurations().getContributionItems();
		assertTrue(((ActionContributionItem)items[items.length - 1]).getAction().isChecked());
		// After the last configuration is chosen the first is unchecked, so only one is active.
		assertFalse(((ActionContributionItem)items[0]).getAction().isChecked());
	}

	@Test
	public void newDocumentWizardAndNewProjectFileCommand() throws Exception
	{
		// new documents have no file, so none reuses another's editor
		assertTrue(new AuthenticSimpleNewWizardBase.AuthenticNewDocument().performFinish());
		assertTrue(new AuthenticSimpleNewWizardBase.AuthenticNewDocument().performFinish());
		assertTrue(page().getActiveEditor() instanceof AuthenticEditor);
		assertEquals("Untitled", page().getActiveEditor().getTitle());
		// Two editor references show that the second new document opened its own editor.
		assertEquals(2, page().getEditorReferences().length);
		// Finishing the database-data wizard is expected to fail.
		assertFalse(new AuthenticSimpleNewWizardBase.AuthenticEditDatabaseData().performFinish());

		// The Cancel press is queued before the command because the command's dialog runs its own
		// event loop and would block run until closed; the queued timer fires inside that loop.
		pressInNextDialog("Cancel");
		run(PREFIX + "AuthenticNewProjectFile");
	}
}
