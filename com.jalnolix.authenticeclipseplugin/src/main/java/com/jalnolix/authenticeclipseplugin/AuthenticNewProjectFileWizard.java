/*
 * New-file wizard for project files. When the plugin is initialized, it shows a file creation page
 * that suggests a name from the selected project, refuses to finish while a project editor is
 * open, writes a minimal XML skeleton and opens the file as a new document. Otherwise it shows a
 * single page that never completes, so Finish stays disabled. init must run before addPages,
 * because the page reads the stored workbench and selection.
 */
package com.jalnolix.authenticeclipseplugin;

import java.io.InputStream;
import java.io.StringBufferInputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

public class AuthenticNewProjectFileWizard extends Wizard implements INewWizard 
{
	private IWorkbench workbench;
	private IStructuredSelection selection;
	private FileDefinitionPage m_fileDefinitionPage = null; 
	private PluginDisabledPage m_pluginDisabledPage = null;
	
	/**
	 * Returns false if any editor already instantiated in the active page is an
	 * AuthenticProjectEditor. Otherwise it returns true, which includes the case where the
	 * workbench or active page is null.
	 */
	private boolean CheckValidity() 
	{
		if (workbench != null) 
		{
			IWorkbenchPage activePage = workbench.getActiveWorkbenchWindow().getActivePage();
			if (activePage != null) 
			{
				IEditorReference[] editorReferences = activePage.getEditorReferences();
				for (int idx = 0; idx < editorReferences.length; idx++) 
				{
					// Passing false keeps editors that are not yet restored from being created.
					// They return null and are skipped, so they do not block creation.
					IEditorPart workbenchPart = editorReferences[idx].getEditor(false);
					if (workbenchPart != null) 
					{
						if (workbenchPart instanceof AuthenticProjectEditor) 
						{
							// we found a project file editor, reject creation of a new project file
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	private class FileDefinitionPage extends WizardNewFileCreationPage 
	{
		public FileDefinitionPage(IWorkbench _workbench, IStructuredSelection _selection) 
		{
			super(AuthenticMessages.NewProjectFilePageText, _selection);
			setTitle(AuthenticMessages.NewProjectFilePageTitle);
			setDescription(AuthenticMessages.NewProjectFilePageDescription);
		}

		public void createControl(Composite _parent) 
		{
			super.createControl(_parent);
			// For example, if the first selected element is a file in project "Demo", the name
			// field starts as "Demo.spp".
			setImageDescriptor(AuthenticEclipsePlugin.thePlugin.loadGif("Empty"));

			// Initialize filename with project name
			if (selection != null && selection.getFirstElement() != null) 
			{
				Object firstElement = selection.getFirstElement();

				IResource currentResource = null;
				if (firstElement instanceof IResource)
				{
					currentResource = (IResource) firstElement;
				}
				else if (firstElement instanceof IAdaptable)
				{
					// Adapting lets navigator items that are not resources still give a resource.
					// A null result leaves the name field as it was.
					currentResource = ((IAdaptable) firstElement).getAdapter(IResource.class);
				}
					
				if (currentResource != null) 
				{
					IProject prj = currentResource.getProject();
					if (prj != null) 
					{
						setFileName(prj.getName() + ".spp");
					}
				}
			}
			
			// The page is validated at once, so the open-project-editor error shows before the
			// user types.
			setPageComplete(validatePage());
		}

		/**
		 * When CheckValidity fails, the base validation is skipped and MultipleProjectError is
		 * shown.
		 */
		protected boolean validatePage()
		{
			// a new project file is refused while a project editor is open
			if (CheckValidity())
				return super.validatePage();
			setErrorMessage(AuthenticMessages.MultipleProjectError);
			return false;
		}
		
		public IFile finish()
		{
			// The extension check ignores case: "a.SPP" stays as it is, "a" becomes "a.spp", and
			// "a.xml" becomes "a.xml.spp".
			if (!this.getFileName().toLowerCase().endsWith(".spp"))
			{
				setFileName(this.getFileName() + ".spp");
			}
			
			// createNewFile fills the new file from getInitialContents, and performFinish treats a
			// null result as failure.
			return this.createNewFile();
		}
		
		/**
		 * Initial contents of a new, empty project file
		 */
		protected InputStream getInitialContents() 
		{
			return new StringBufferInputStream("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Project></Project>");
		}
	}

	private class PluginDisabledPage extends WizardPage
	{
		protected PluginDisabledPage(String pageName, String title, ImageDescriptor titleImage)
		{
			super(pageName, title, titleImage);
		}

		@Override
		public void createControl(Composite parent)
		{
			// The page is only a centred empty label, and setPageComplete(false) keeps Finish
			// disabled.
			setControl(new Label(parent, SWT.CENTER));			
			setPageComplete(false);
		}
	}
	
	@Override
	public void addPages() 
	{	
		setNeedsProgressMonitor(false);
		// getStartingPage and performFinish repeat this isInitialized check to choose which of the
		// two page fields to use.
		if (AuthenticEclipsePlugin.thePlugin.isInitialized())
		{
			m_fileDefinitionPage = new FileDefinitionPage(workbench, selection);
			addPage(m_fileDefinitionPage);		
		}
		else
		{
			// The page name is empty and the access error prompt serves as the page title.
			m_pluginDisabledPage = new PluginDisabledPage("", AuthenticMessages.PluginAccessErrorPrompt, null);
			addPage(m_pluginDisabledPage);
		}
	}

	public void init(IWorkbench workbench) 
	{
		// The EMPTY selection is not null, so createControl simply skips the name suggestion.
		init(workbench, StructuredSelection.EMPTY);
	}
	
	public void init(IWorkbench _WorkBench, IStructuredSelection _Selection)
	{
		workbench = _WorkBench;
		selection = _Selection;
		
		setWindowTitle(AuthenticMessages.NewProjectFilePageText);
		//add an image to the right of the title
        setDefaultPageImageDescriptor(AuthenticEclipsePlugin.thePlugin.loadGif("Authentic"));		
	}
	
	@Override
	public IWizardPage getStartingPage()
	{
		return AuthenticEclipsePlugin.thePlugin.isInitialized() ? m_fileDefinitionPage : m_pluginDisabledPage;
	}

	@Override
	public boolean performFinish() 
	{
		if (AuthenticEclipsePlugin.thePlugin.isInitialized())
		{
			IFile file = m_fileDefinitionPage.finish();	
			// Finishes only when a file was created and the page shows no message at all; any info
			// or warning message returns false and keeps the wizard open.
			if (file != null && m_fileDefinitionPage.getMessage() == null && m_fileDefinitionPage.getMessageType() == WizardPage.NONE)
			{
				AuthenticEditorInput input = new AuthenticEditorInput(file.getFullPath());
				// The input is built from the workspace path and marked as new before
				// openDocument, and a null result from openDocument makes Finish fail.
				input.setAsNewFile();
				
				if (AuthenticEclipsePlugin.thePlugin.openDocument(input) == null)
					return false;
				
				return true;
			}
		}
		// Reached when the plugin is not initialized or the file could not be created, so the
		// wizard stays open.
		return false;
	}
}
