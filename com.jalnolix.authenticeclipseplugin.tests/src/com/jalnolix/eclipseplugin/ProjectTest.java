/*
 * Tests the New Project File wizard and the project editor in the Demo project. The wizard helper
 * builds the wizard inside a WizardDialog that is created but never opened, so its pages exist and
 * can be checked or finished directly; each test closes the dialog's shell itself. Only one
 * project editor may be open, and adding the last active document marks the project dirty until a
 * save succeeds.
 */
package com.jalnolix.eclipseplugin;

import static com.jalnolix.eclipseplugin.Workbench.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalnolix.authenticeclipseplugin.AuthenticMessages;
import com.jalnolix.authenticeclipseplugin.AuthenticNewProjectFileWizard;
import com.jalnolix.authenticeclipseplugin.AuthenticProjectEditor;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.ide.IDE;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The New Project File wizard and the project editor. */
public class ProjectTest
{
	@AfterEach
	public void closeEditors()
	{
		page().closeAllEditors(false);
	}

	private static AuthenticNewProjectFileWizard wizard(Object selected)
	{
		AuthenticNewProjectFileWizard wizard = new AuthenticNewProjectFileWizard();
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(selected));
		// create builds the dialog and its pages without opening it, so getStartingPage, canFinish
		// and performFinish work without a blocking event loop.
		new WizardDialog(page().getWorkbenchWindow().getShell(), wizard).create();
		return wizard;
	}

	@Test
	public void wizardCreatesTheProposedProjectAndOpensIt() throws Exception
	{
		IFile doc = file("w.xsd", "<a/>");
		// Deleting Demo.spp first lets the wizard propose it as a free name.
		doc.getProject().getFile("Demo.spp").delete(true, null);
		AuthenticNewProjectFileWizard wizard = wizard(doc);
		// For a document in the Demo project the wizard proposes Demo.spp.
		assertEquals("Demo.spp", ((WizardNewFileCreationPage)wizard.getStartingPage()).getFileName());
		assertTrue(wizard.performFinish());
		wizard.getContainer().getShell().close();
		// The new project file holds an empty Project element after the XML declaration.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Project></Project>", content(doc.getProject().getFile("Demo.spp")));
		assertTrue(page().getActiveEditor() instanceof AuthenticProjectEditor);

		// while it is open, no second project: neither a new one nor another file
		wizard = wizard(doc);
		assertFalse(wizard.canFinish());
		assertEquals(AuthenticMessages.MultipleProjectError, ((WizardNewFileCreationPage)wizard.getStartingPage()).getErrorMessage());
		wizard.getContainer().getShell().close();
		// Opening a second .spp while a project editor is open yields some other editor.
		assertFalse(IDE.openEditor(page(), file("other.spp", "<Project/>")) instanceof AuthenticProjectEditor);
	}

	@Test
	public void lastActiveDocumentIsAddedToTheProject() throws Exception
	{
		IFile spp = file("p.spp", "<Project><File FilePath=\"/Demo/old.xml\"/></Project>");
		IEditorPart project = IDE.openEditor(page(), spp);
		IDE.openEditor(page(), file("e.xsd", "<a/>"));
		// Activating the project editor again makes e.xsd the document that was active before it.
		page().activate(project);
		assertFalse(project.isDirty());

		// the control asks for the last active document (1008) and gets it (1009)
		PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand("com.jalnolix.authenticeclipseplugin.IDC_ICPROJECTGUI_ADD_FILES_TO_PROJECT", null);
		assertTrue(project.isDirty());

		// a save that fails leaves the project dirty
		Path path = spp.getLocation().toFile().toPath();
		Files.delete(path);
		// A directory at the file's path makes the next save fail.
		Files.createDirectory(path);
		project.doSave(new NullProgressMonitor());
		// After a failed save the editor stays dirty, so the change is not lost.
		assertTrue(project.isDirty());
		Files.delete(path);
		project.doSave(new NullProgressMonitor());
		assertFalse(project.isDirty());
		String strSaved = content(spp);
		// Both the existing entry and the added document's workspace path must be saved; the saved
		// text is shown if the check fails.
		assertTrue(strSaved.contains("FilePath=\"/Demo/old.xml\"") && strSaved.contains("FilePath=\"/Demo/e.xsd\""), strSaved);
	}
}
