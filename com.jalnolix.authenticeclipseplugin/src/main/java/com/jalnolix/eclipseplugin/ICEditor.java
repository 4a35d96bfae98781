/*
 * Hosts a product's document control, created by prog id, inside a workbench editor and links the
 * two. init turns the input into a local file name and registers a part listener.
 * createPartControl then builds a stack-layout frame, creates the control and opens the file. When
 * the manager control is missing, the control can't be created or the file won't open, an error
 * label covers the frame instead. Events from the control set the dirty flag and the current view
 * mode. The mode reaches the plug-in's property provider each time this editor becomes active.
 * Save and save-as go through the document interface, then clear the dirty flag and refresh the
 * workspace file.
 */
package com.jalnolix.eclipseplugin;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.ole.win32.OleAutomation;
import org.eclipse.swt.ole.win32.OleControlSite;
import org.eclipse.swt.ole.win32.OleFrame;
import org.eclipse.swt.ole.win32.Variant;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Base of a product's editors: hosts a document or placeholder control and joins it to the
 * workbench (dirty state, save, activation, the helper views).
 */
public abstract class ICEditor extends EditorPart implements IGotoMarker
{
	/**
	 * The kind of editor a plug-in reports for a part through CB_IsMyEditor; m_editorType starts
	 * as k_nDocumentEditor.
	 */
	public enum ICEditorType
	{
		k_nNone, k_nDocumentEditor, k_nProjectEditor
	}

	// document control: the view mode, open, close, activate; document interface: save, save as
	private static final int AI_VIEW_MODE = 1000;
	private static final int AI_OPEN = 3;
	private static final int AI_CLOSE = 4;
	private static final int AI_ACTIVATE = 1002;
	private static final int AI_SAVE = 2;
	/**
	 * AI_SAVE and AI_SAVE_AS are invoked on the object AI_GetDocumentIF returns, while AI_OPEN,
	 * AI_CLOSE and AI_ACTIVATE go to m_controlAI.
	 */
	private static final int AI_SAVE_AS = 4;
	/**
	 * EVENT_MODIFIED carries the new dirty flag as its first argument; EVENT_VIEW_MODE carries the
	 * id of the new mode, which is matched against CB_GetViewModes.
	 */
	private static final int EVENT_MODIFIED = 1;
	private static final int EVENT_VIEW_MODE = 1003;

	/**
	 * When set before the document opens, its id is written to the control first, so the file
	 * opens in that mode.
	 */
	protected ICContextSet.Context m_eCurrentViewMode = null;
	/**
	 * Both stay null when the manager control is missing or the control couldn't be created;
	 * isSaveAsAllowed, CB_IsViewSupported, dispose and the save paths test for that.
	 */
	protected OleAutomation m_controlAI = null;
	protected OleControlSite m_controlSite = null;
	/**
	 * Empty for a new document: doSave then goes to doSaveAs, and CB_VerifyEditorInput skips the
	 * file check.
	 */
	protected String m_strFileName = "";
	/**
	 * Set by createPartControl_Inner on failure; createPartControl shows the label whenever it is
	 * non-null.
	 */
	protected String m_currentErrorText = null;
	protected Composite m_frame = null;
	protected ICEditorType m_editorType = ICEditorType.k_nDocumentEditor;
	protected ICPlugin myPlugin;
	/**
	 * Set first thing in dispose, so modified events the control raises while closing no longer
	 * change m_bDirty.
	 */
	protected boolean m_editorCloseInProgress = false;
	protected boolean m_bDirty = false;

	private final String m_strProgId;
	private final String m_strContextId;
	/**
	 * Created lazily by showErrorLable as a second child of the stack frame.
	 */
	private Label m_errorLabel = null;

	/**
	 * Tells every editor which editor became active; this one also takes over the view mode and
	 * the helper views.
	 */
	private final IPartListener2 m_partListener = new IPartListener2()
	{
		// Every open editor registers its own listener, so each sees every activation;
		// CB_ActiveEditorUpdate lets only the one holding that input activate its control.
		public void partActivated(IWorkbenchPartReference partRef)
		{
			// getPart(false) doesn't create a part that isn't created yet, so it may return null;
			// instanceof also rejects null.
			IWorkbenchPart part = partRef.getPart(false);
			if (part instanceof IEditorPart)
				CB_ActiveEditorUpdate(((IEditorPart)part).getEditorInput());
			if (part == ICEditor.this)
			{
				publishViewMode();
				updateHelperWindows();
			}
		}
	};

	public ICEditor(String strProgId, ICPlugin plugin, String strContextId)
	{
		m_strProgId = strProgId;
		myPlugin = plugin;
		m_strContextId = strContextId;
	}

	/**
	 * Throws PartInitException when the input isn't one of the supported kinds or names a missing
	 * file.
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		setSite(site);
		setInput(input);
		m_strFileName = ICEditorInput.localFileName(input);
		if (m_strFileName == null)
			throw new PartInitException(NLS.bind(ICMessages.OpenDocumentError, input.getName()));
		// CB_VerifyEditorInput reads m_strFileName, so it must run after the name is set.
		CB_VerifyEditorInput();
		setPartName(input.getName());
		site.getService(IContextService.class).activateContext(m_strContextId);
		// Removed again in dispose.
		site.getPage().addPartListener(m_partListener);
	}

	public void createPartControl(Composite parent)
	{
		m_frame = new Composite(parent, SWT.NONE);
		m_frame.setLayout(new StackLayout());
		// Leaves m_controlSite null or sets m_currentErrorText on failure; showErrorLable uses
		// either to choose the label.
		createPartControl_Inner();
		showErrorLable(m_currentErrorText != null, m_currentErrorText);
		// Runs after the current event. The editor may be disposed by then, hence the checks. An
		// activation that arrived before the listener could act is replayed by hand.
		parent.getDisplay().asyncExec(() ->
		{
			if (!m_frame.isDisposed())
				CB_OnSwitchPerspective();
			// an activation that came while this editor was being created reached no listener
			if (!m_frame.isDisposed() && getSite().getPage().getActivePart() == this)
				m_partListener.partActivated(getSite().getPage().getReference(this));
		});
	}

	/**
	 * Creates the control and opens the document in it; m_currentErrorText says what failed.
	 */
	protected void createPartControl_Inner()
	{
		// ensureInitialized tries the manager control only once; after a failure every editor
		// shows the license message.
		if (!myPlugin.ensureInitialized())
		{
			m_currentErrorText = NLS.bind(ICMessages.LicenseProblem, myPlugin.CB_GetProductName());
			return;
		}
		// The OleFrame is the stack child that showErrorLable brings up as
		// m_controlSite.getParent().
		OleFrame frame = new OleFrame(m_frame, SWT.NONE);
		try
		{
			m_controlSite = new OleControlSite(frame, SWT.NONE, m_strProgId);
			m_controlAI = new OleAutomation(m_controlSite);
			// If the control exists but the open fails, the control is kept and the label covers
			// it.
			if (!CB_OnOpenDocument())
				m_currentErrorText = NLS.bind(ICMessages.OpenDocumentError, m_strFileName);
		}
		catch (SWTException e)
		{
			m_currentErrorText = e.getMessage();
			frame.dispose();
			m_controlSite = null;
			m_controlAI = null;
		}
	}

	/**
	 * Shows the error label in place of the control, or the control again.
	 */
	protected void showErrorLable(boolean bShow, String strText)
	{
		if (m_errorLabel == null)
			m_errorLabel = new Label(m_frame, SWT.WRAP);
		// A null text becomes empty, so the label is still created and laid out.
		m_errorLabel.setText(strText == null ? "" : strText);
		((StackLayout)m_frame.getLayout()).topControl = bShow || m_controlSite == null ? m_errorLabel : m_controlSite.getParent();
		m_frame.layout();
	}

	/**
	 * Hands the current view mode to the plug-in's property provider.
	 */
	private void publishViewMode()
	{
		// The provider may not exist yet; the mode is then published on the next activation.
		if (m_eCurrentViewMode != null && myPlugin.m_propertyProvider != null)
			myPlugin.m_propertyProvider.setViewMode(m_eCurrentViewMode.getName());
	}

	protected void ERROR(String strText)
	{
		myPlugin.ERROR(strText);
	}

	/**
	 * Order matters: the flag is set before AI_Close so its events are ignored, and the control is
	 * closed before its automation is disposed.
	 */
	public void dispose()
	{
		m_editorCloseInProgress = true;
		getSite().getPage().removePartListener(m_partListener);
		if (m_controlAI != null)
		{
			AI_Close();
			m_controlAI.dispose();
		}
		super.dispose();
	}

	public void setFocus()
	{
		m_frame.setFocus();
	}

	public boolean isDirty()
	{
		return m_bDirty;
	}

	public boolean isSaveAsAllowed()
	{
		return m_controlAI != null;
	}

	/**
	 * Three outcomes. With no file name it becomes a save-as. On success the input is marked
	 * saved. Otherwise the monitor is cancelled so the caller knows nothing was written.
	 */
	public void doSave(IProgressMonitor monitor)
	{
		if (m_strFileName.isEmpty())
			doSaveAs();
		else if (m_controlAI != null && AI_Save())
			saved(getEditorInput());
		else
			monitor.setCanceled(true);
	}

	public void doSaveAs()
	{
		// Prefills the dialog with the workspace file when the input adapts to one, else only with
		// the input's name.
		SaveAsDialog dialog = new SaveAsDialog(getSite().getShell());
		IFile original = getEditorInput().getAdapter(IFile.class);
		if (original != null)
			dialog.setOriginalFile(original);
		else
			dialog.setOriginalName(getEditorInput().getName());
		if (dialog.open() != Window.OK || dialog.getResult() == null)
			return;
		// Maps the chosen workspace path to a file handle; its OS location is what the control
		// writes to.
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(dialog.getResult());
		saveAs(file.getLocation().toOSString(), new FileEditorInput(file));
	}

	/**
	 * Saves the document to a file outside the workspace, chosen with the product's file types.
	 */
	public void doSaveAsExternal()
	{
		// setOverwrite(true) makes the dialog confirm replacing an existing file; open returns
		// null on cancel.
		FileDialog dialog = new FileDialog(getSite().getShell(), SWT.SAVE);
		dialog.setFilterNames(myPlugin.CB_GetFileFilterNames());
		dialog.setFilterExtensions(myPlugin.CB_GetFileFilters());
		dialog.setOverwrite(true);
		String strFile = dialog.open();
		if (strFile != null)
			saveAs(strFile, myPlugin.CB_CreateEditorInput(new Path(strFile)));
	}

	/**
	 * Input, name and file name change only after the control reports success, so a failed save-as
	 * leaves the editor on its old file.
	 */
	private void saveAs(String strFile, IEditorInput input)
	{
		if (m_controlAI == null || !AI_SaveAs(strFile))
			return;
		m_strFileName = strFile;
		setInputWithNotify(input);
		setPartName(input.getName());
		saved(input);
	}

	private void saved(IEditorInput input)
	{
		m_bDirty = false;
		// Makes the workbench read isDirty again, which clears the dirty mark.
		firePropertyChange(PROP_DIRTY);
		IFile file = input.getAdapter(IFile.class);
		try
		{
			// The file was written by the control, outside the resource API, so only a workspace
			// file is refreshed, at depth zero.
			if (file != null)
				file.refreshLocal(IResource.DEPTH_ZERO, null);
		}
		catch (CoreException e)
		{
			ERROR(e.getMessage());
		}
	}

	public void gotoMarker(IMarker marker)
	{
		// Only activates the editor; the marker's position isn't used.
		getSite().getPage().activate(this);
	}

	/**
	 * Clears the error labels of the views this editor supports and shows them on the others.
	 */
	public void updateHelperWindows()
	{
		// getView(false) returns null for views that aren't created yet; those are skipped.
		for (IViewReference ref : getSite().getPage().getViewReferences())
		{
			IViewPart view = ref.getView(false);
			// The cast rests on isMyView. An empty text makes an unsupported view show its own
			// "not supported" message.
			if (view != null && myPlugin.isMyView(view))
				((ICPlaceholder)view).showErrorLable(!CB_IsViewSupported((ICPlaceholder)view), "");
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// Call backs and control calls; the defaults serve a document editor
	//

	public abstract ICContextSet CB_GetViewModes();

	/**
	 * Called once, asynchronously, after the part control exists and only if it wasn't disposed.
	 */
	protected abstract void CB_OnSwitchPerspective();

	/**
	 * A name that doesn't name an existing file is rejected. Empty names and names containing
	 * "://" pass unchecked.
	 */
	protected void CB_VerifyEditorInput() throws PartInitException
	{
		if (!m_strFileName.isEmpty() && !m_strFileName.contains("://") && !new File(m_strFileName).isFile())
			throw new PartInitException(NLS.bind(ICMessages.OpenDocumentError, m_strFileName));
	}

	/**
	 * Sets the view mode, listens to the control and opens m_strFileName in it.
	 */
	protected boolean CB_OnOpenDocument()
	{
		if (m_eCurrentViewMode != null)
			m_controlAI.setProperty(AI_VIEW_MODE, new Variant(m_eCurrentViewMode.getId()));
		// Listeners are added before AI_OPEN so events raised while the file opens are caught.
		m_controlSite.addEventListener(EVENT_MODIFIED, event ->
		{
			if (m_editorCloseInProgress)
				return;
			m_bDirty = event.arguments[0].getBoolean();
			firePropertyChange(PROP_DIRTY);
		});
		m_controlSite.addEventListener(EVENT_VIEW_MODE, event ->
		{
			// Scans all modes. If several share the id the last one wins. If none does, the
			// previous mode stays but is still published.
			ICContextSet modes = CB_GetViewModes();
			for (String strMode : modes.GetContextNames())
				if (modes.GetContext(strMode).getId() == event.arguments[0].getInt())
					m_eCurrentViewMode = modes.GetContext(strMode);
			publishViewMode();
		});
		Variant result = m_controlAI.invoke(AI_OPEN, new Variant[] { new Variant(m_strFileName) });
		// A null or false reply counts as a failed open.
		return result != null && result.getBoolean();
	}

	/**
	 * Called on every editor when an editor becomes active; this one's control becomes the
	 * active document.
	 */
	protected void CB_ActiveEditorUpdate(IEditorInput newInput)
	{
		// Compares the input objects by identity, not by equals.
		if (newInput == getEditorInput() && m_controlAI != null)
			m_controlAI.invokeNoReply(AI_ACTIVATE);
	}

	public boolean CB_IsViewSupported(ICPlaceholder placeholder)
	{
		// By default every helper view is supported as long as the control exists.
		return m_controlSite != null;
	}

	/**
	 * Opens the document again from its file.
	 */
	public void reload()
	{
		// The reply is ignored; the control's own events update the dirty flag and mode.
		if (m_controlAI != null)
			m_controlAI.invoke(AI_OPEN, new Variant[] { new Variant(m_strFileName) });
	}

	/**
	 * @return the document interface; by default the control itself
	 */
	protected OleAutomation AI_GetDocumentIF()
	{
		// Subclasses whose document is a separate automation object override this.
		return m_controlAI;
	}

	protected void AI_Close()
	{
		m_controlAI.invoke(AI_CLOSE);
	}

	protected boolean AI_Save()
	{
		OleAutomation document = AI_GetDocumentIF();
		Variant result = document.invoke(AI_SAVE);
		document.dispose();
		// A null or false reply makes doSave cancel its monitor and leaves the document dirty.
		return result != null && result.getBoolean();
	}

	protected boolean AI_SaveAs(String strFileName)
	{
		OleAutomation document = AI_GetDocumentIF();
		Variant result = document.invoke(AI_SAVE_AS, new Variant[] { new Variant(strFileName), new Variant(false) });
		document.dispose();
		return result != null && result.getBoolean();
	}
}
