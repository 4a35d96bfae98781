package com.jalnolix.eclipseplugin;

import com.jalnolix.authenticeclipseplugin.AuthenticPreferencePage;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ResourceLocator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.ole.win32.OleAutomation;
import org.eclipse.swt.ole.win32.OleControlSite;
import org.eclipse.swt.ole.win32.OleFrame;
import org.eclipse.swt.ole.win32.Variant;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Version;

/**
 * Base of a product's plug-in: it hosts the product's manager control, which the editors, views
 * and commands reach through it.
 */
public abstract class ICPlugin extends AbstractUIPlugin
{
	// manager control: run a command, the edition, open a document by name
	static final int AI_RUN_COMMAND = 1;
	private static final int AI_EDITION = 2;
	private static final int EVENT_OPEN_DOCUMENT = 1010;

	protected ICCommandProvider m_commandProvider;
	protected OleControlSite m_controlSite;
	protected OleAutomation m_controlAI;
	ICPropertyProvider m_propertyProvider;	// the instance the workbench created

	private final String m_strProductName;
	private boolean m_bInitializeTried = false;

	public ICPlugin(String strProductName)
	{
		m_strProductName = strProductName;
	}

	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		getPreferenceStore().setDefault(AuthenticPreferencePage.PREF_AUTO_SWITCH_PERSPECTIVE, true);
	}

	/**
	 * Creates the manager control in a hidden shell; throws when the control is not there.
	 */
	public void initialize() throws Exception
	{
		Shell shell = new Shell(getWorkbench().getDisplay());
		shell.setText(m_strProductName);
		try
		{
			m_controlSite = new OleControlSite(new OleFrame(shell, SWT.NONE), SWT.NONE, CB_GetControlName());
		}
		catch (RuntimeException e)
		{
			shell.dispose();
			throw e;
		}
		m_controlAI = new OleAutomation(m_controlSite);
		m_controlSite.addEventListener(EVENT_OPEN_DOCUMENT, event ->
		{
			String strName = event.arguments[0].getString();
			openDocument(new File(strName).isFile() ? CB_CreateEditorInput(new Path(strName)) : CB_CreateEditorInput(strName));
		});
	}

	/**
	 * Runs initialize() on the first call; when it fails, the plug-in is disabled as soon as a
	 * workbench window is there.
	 *
	 * @return isInitialized()
	 */
	boolean ensureInitialized()
	{
		if (!m_bInitializeTried)
		{
			m_bInitializeTried = true;
			try
			{
				initialize();
			}
			catch (Exception e)
			{
				ERROR(NLS.bind(ICMessages.PluginDisabled, CB_GetProductName(), e.getMessage()));
				disableWhenWindowOpen();
			}
		}
		return isInitialized();
	}

	private void disableWhenWindowOpen()
	{
		if (getWorkbench().getActiveWorkbenchWindow() != null)
			disablePlugin();
		else
			getWorkbench().getDisplay().timerExec(500, this::disableWhenWindowOpen);
	}

	public boolean isInitialized()
	{
		return m_controlAI != null;
	}

	/**
	 * The plug-in can't work without its control: its editors are closed.
	 */
	public void disablePlugin()
	{
		for (IWorkbenchWindow window : getWorkbench().getWorkbenchWindows())
			if (window.getActivePage() != null)
				window.getActivePage().closeEditors(window.getActivePage().findEditors(null, CB_GetEditorID(), IWorkbenchPage.MATCH_ID), false);
	}

	public void ERROR(String strText)
	{
		getLog().log(Status.error(strText));
	}

	/**
	 * Runs a command of the control.
	 *
	 * @return whether the control ran it
	 */
	public boolean doAction(int nCommandId)
	{
		if (!ensureInitialized())
			return false;
		Variant result = m_controlAI.invoke(AI_RUN_COMMAND, new Variant[] { new Variant(nCommandId) });
		return result != null && result.getBoolean();
	}

	public OleAutomation getAutomIF()
	{
		return m_controlAI;
	}

	public class ProductInfo
	{
		/**
		 * @return the edition the control reports, "" without the control
		 */
		public String getEdition()
		{
			Variant edition = ensureInitialized() ? m_controlAI.getProperty(AI_EDITION) : null;
			return edition == null ? "" : edition.getString();
		}
	}

	public ProductInfo getProductInfo()
	{
		return new ProductInfo();
	}

	public ImageDescriptor loadGif(String strName)
	{
		return ResourceLocator.imageDescriptorFromBundle(getClass(), "icons/" + strName + ".gif").orElse(null);
	}

	/**
	 * Opens the input in the editor the registry gives for its name if it is one of this plug-in,
	 * else in CB_GetEditorID().
	 *
	 * @return the editor, or null if it could not be opened
	 */
	public IEditorPart openDocument(ICEditorInput input)
	{
		IWorkbenchWindow window = getWorkbench().getActiveWorkbenchWindow();
		IEditorDescriptor descriptor = getWorkbench().getEditorRegistry().getDefaultEditor(input.getName());
		String strEditorId = descriptor != null && descriptor.getId().startsWith(getBundle().getSymbolicName()) ? descriptor.getId() : CB_GetEditorID();
		try
		{
			IEditorPart editor = window.getActivePage().openEditor(input, strEditorId);
			if (input.m_bNewFile && input.getWorkspaceFile() != null)
				BasicNewResourceWizard.selectAndReveal(input.getWorkspaceFile(), window);
			return editor;
		}
		catch (PartInitException e)
		{
			ERROR(e.getMessage());
			return null;
		}
	}

	public void setPerspective(String strPerspectiveId)
	{
		try
		{
			getWorkbench().showPerspective(strPerspectiveId, getWorkbench().getActiveWorkbenchWindow());
		}
		catch (WorkbenchException e)
		{
			ERROR(e.getMessage());
		}
	}

	public boolean IsEclipseVersionGE(int nMajor, int nMinor, int nMicro)
	{
		return Platform.getBundle("org.eclipse.ui.workbench").getVersion().compareTo(new Version(nMajor, nMinor, nMicro)) >= 0;
	}

	public boolean isMyView(IViewPart viewPart)
	{
		return CB_IsMyView(viewPart);
	}

	public void showLicenseProblemBox()
	{
		MessageDialog.openError(getWorkbench().getModalDialogShellProvider().getShell(), CB_GetProductName(), NLS.bind(ICMessages.LicenseProblem, CB_GetProductName()));
	}

	///////////////////////////////////////////////////////////////////////////
	// Call backs
	//

	public abstract ICEditor.ICEditorType CB_IsMyEditor(IEditorPart editorPart);

	protected abstract ICEditorInput CB_CreateEditorInput(IPath path);

	protected abstract ICEditorInput CB_CreateEditorInput(String fileName);

	public abstract String CB_GetControlName();

	public abstract String CB_GetEditorID();

	public abstract ICFileTypeSet CB_GetAllSupportedFileTypes();

	public abstract String[] CB_GetFileFilterNames();

	public abstract String[] CB_GetFileFilters();

	public abstract String CB_GetProductName();

	public abstract String CB_GetResourceID();

	public abstract boolean CB_IsMyView(IViewPart viewPart);
}
