/*
 * Exercises the Authentic editor on workspace files: opening, editing, saving, Save As, marker
 * navigation, restoring its editor input through the element factory, refusing a missing file, and
 * the prompt to switch to the Authentic perspective when an editor opens. Files come from
 * Workbench.file in the Demo project and are read back from disk with Workbench.content, so each
 * save is checked on the file system. Editors are closed unsaved after every test.
 */
package com.jalnolix.eclipseplugin;

import static com.jalnolix.eclipseplugin.Workbench.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalnolix.authenticeclipseplugin.AuthenticEclipsePlugin;
import com.jalnolix.authenticeclipseplugin.AuthenticEditor;
import com.jalnolix.authenticeclipseplugin.AuthenticEditorInput;
import com.jalnolix.authenticeclipseplugin.AuthenticPerspective;
import com.jalnolix.authenticeclipseplugin.AuthenticPreferencePage;
import com.jalnolix.authenticeclipseplugin.AuthenticViews;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.XMLMemento;
import org.eclipse.ui.ide.IDE;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The document editor and the perspective switch. */
public class EditorTest
{
	@AfterEach
	public void closeEditors()
	{
		page().closeAllEditors(false);
	}

	@Test
	public void openEditSaveReuse() throws Exception
	{
		IFile file = file("a.xsd", "<schema/>");
		IEditorPart editor = IDE.openEditor(page(), file);
		// The site id shows that the workbench picked the plug-in's editor for an .xsd file.
		assertEquals(AuthenticEclipsePlugin.thePlugin.CB_GetEditorID(), editor.getSite().getId());
		ICEditor authentic = (ICEditor)editor;
		// A newly opened document starts in AuthenticView mode.
		assertEquals("AuthenticView", authentic.m_eCurrentViewMode.getName());
		StyledText text = find(authentic.m_frame, StyledText.class);
		assertEquals("<schema/>", text.getText());

		// Inserting at offset 0 prepends the comment, so the saved text is "<!-- x -->" followed
		// by the original.
		text.replaceTextRange(0, 0, "<!-- x -->");
		assertTrue(editor.isDirty());
		editor.doSave(new NullProgressMonitor());
		assertFalse(editor.isDirty());
		assertEquals("<!-- x --><schema/>", content(file));

		// the same file through another kind of input reuses the editor
		assertSame(editor, IDE.openEditor(page(), file));
		// An AuthenticEditorInput built from the same file's workspace full path matches the open
		// editor, so the page returns it instead of opening a second one.
		assertSame(editor, page().openEditor(new AuthenticEditorInput(file.getFullPath()), AuthenticEclipsePlugin.thePlugin.CB_GetEditorID()));
		page().closeEditor(editor, false);
		// Closing without saving disposes the editor's widgets.
		assertTrue(text.isDisposed());
	}

	@Test
	public void saveAsWritesTheNewFileAndFollowsIt() throws Exception
	{
		IFile file = file("s.xsd", "<s/>");
		// Deleting the target first keeps Save As from meeting an existing s2.xsd.
		file.getProject().getFile("s2.xsd").delete(true, null);
		ICEditor editor = (ICEditor)IDE.openEditor(page(), file);
		// VIEW_CREATE builds the Info view without activating it, so the editor stays the active
		// part.
		ICPlaceholder info = (ICPlaceholder)page().showView(AuthenticViews.Info.getID(), null, IWorkbenchPage.VIEW_CREATE);
		find(editor.m_frame, StyledText.class).append("<t/>");
		// Once the Save As dialog is open, its text field that shows s.xsd is changed to s2.xsd
		// and OK is pressed; this is queued before doSaveAs, which blocks in the dialog.
		Workbench.pressLater("OK", "s.xsd", "s2.xsd", 100);
		editor.doSaveAs();
		assertEquals("<s/><t/>", content(file.getProject().getFile("s2.xsd")));
		// The original file keeps its old content; only the new file receives the edit.
		assertEquals("<s/>", content(file));
		assertEquals("s2.xsd", editor.getPartName());
		assertFalse(editor.isDirty());
		// Info follows the new file at once
		assertTrue(find(info.m_frame, org.eclipse.swt.widgets.List.class).getItem(0).endsWith("s2.xsd"));
	}

	@Test
	public void gotoMarkerSelectsItsRange() throws Exception
	{
		IFile file = file("m.html", "<html><body/></html>");
		IMarker marker = file.createMarker(IMarker.PROBLEM);
		// In "<html><body/></html>" offsets 6 to 13 span "<body/>", the seven characters after the
		// six-character "<html>".
		marker.setAttribute(IMarker.CHAR_START, 6);
		marker.setAttribute(IMarker.CHAR_END, 13);
		// Opening on the marker makes the editor select the marker's character range.
		IEditorPart editor = IDE.openEditor(page(), marker);
		assertEquals(new Point(6, 13), find(((ICEditor)editor).m_frame, StyledText.class).getSelection());
	}

	@Test
	public void inputComesBackThroughTheFactory() throws Exception
	{
		IFile file = file("r.svg", "<svg/>");
		ICEditorInput input = new AuthenticEditorInput(file.getFullPath());
		XMLMemento memento = XMLMemento.createWriteRoot("editor");
		// The input writes itself into the memento, and the factory named by getFactoryId must
		// rebuild an input from it.
		input.saveState(memento);
		ICEditorInput restored = (ICEditorInput)PlatformUI.getWorkbench().getElementFactory(input.getFactoryId()).createElement(memento);
		// The rebuilt input reports the file's local file-system path, not its workspace path.
		assertEquals(file.getLocation().toOSString(), restored.getLocalFileName());
		assertEquals("r.svg", restored.getName());
		assertTrue(restored.exists());
	}

	@Test
	public void missingFileIsRefused() throws Exception
	{
		IFile file = file("gone.txt", "");
		// Only the file on disk is removed, and the input below is built from the file-system
		// location.
		file.getLocation().toFile().delete();
		IEditorPart editor = page().openEditor(new AuthenticEditorInput(file.getLocation()), AuthenticEclipsePlugin.thePlugin.CB_GetEditorID());
		// With the file gone the workbench returns some part other than an AuthenticEditor.
		assertFalse(editor instanceof AuthenticEditor);
	}

	@Test
	public void openingAnEditorOffersThePerspective() throws Exception
	{
		IPreferenceStore store = AuthenticEclipsePlugin.thePlugin.getPreferenceStore();
		// Starting from the Resource perspective makes a switch observable.
		PlatformUI.getWorkbench().showPerspective("org.eclipse.ui.resourcePerspective", PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		store.setValue(AuthenticPreferencePage.PREF_AUTO_SWITCH_PERSPECTIVE, true);
		try
		{
			// the question comes, "No" keeps the perspective and is not remembered
			pressInNextDialog("No");
			IDE.openEditor(page(), file("p.txt", "x"));
			// spin lets queued UI work, such as the prompt and the switch, run before the checks.
			spin();
			assertEquals("org.eclipse.ui.resourcePerspective", page().getPerspective().getId());
			assertFalse(store.getBoolean(AuthenticPreferencePage.PREF_SKIP_AUTO_SWITCH_DIALOG));

			// a remembered answer switches without asking
			store.setValue(AuthenticPreferencePage.PREF_SKIP_AUTO_SWITCH_DIALOG, true);
			IDE.openEditor(page(), file("q.txt", "y"));
			spin();
			assertEquals(AuthenticPerspective.PERSPECTIVE_ID, page().getPerspective().getId());
			// With the Authentic perspective now active, the check is expected to return false.
			assertFalse(ICPreferencePage.checkPerspecitveAutoSwitch(AuthenticEclipsePlugin.thePlugin, page().getWorkbenchWindow().getShell(), "q.txt"));
		}
		finally
		{
			// Restores the settings Workbench's static initializer sets, so later tests get no
			// prompt.
			store.setValue(AuthenticPreferencePage.PREF_AUTO_SWITCH_PERSPECTIVE, false);
			store.setToDefault(AuthenticPreferencePage.PREF_SKIP_AUTO_SWITCH_DIALOG);
		}
	}
}
