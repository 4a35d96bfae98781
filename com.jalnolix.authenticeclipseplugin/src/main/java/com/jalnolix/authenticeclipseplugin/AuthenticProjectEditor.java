/*
 * Editor part for Authentic project files, built on the shared ICEditor base with the desktop
 * control placeholder and context named in the constructor. CB_VerifyEditorInput throws
 * PartInitException when the active page already holds an instantiated AuthenticProjectEditor.
 * CB_OnOpenDocument sets a control property, registers the modified-flag listener and opens the
 * file through the control's automation interface. CB_ActiveEditorUpdate tracks the current and
 * previous file names. The AI_ methods save, save as and close through that interface. As a part
 * listener added in init and removed in partClosed, the editor notifies the control each time it
 * is activated or brought to top.
 */
package com.jalnolix.authenticeclipseplugin;

import com.jalnolix.eclipseplugin.ICContextSet;
import com.jalnolix.eclipseplugin.ICEditor;
import com.jalnolix.eclipseplugin.ICEditorInput;
import com.jalnolix.eclipseplugin.ICMessages;
import com.jalnolix.eclipseplugin.ICPlaceholder;
import com.jalnolix.eclipseplugin.ICPreferencePage;
import com.jalnolix.eclipseplugin.LocalFileEditorInput;
import com.jalnolix.eclipseplugin.NLS;

import org.eclipse.swt.ole.win32.OleAutomation;
import org.eclipse.swt.ole.win32.OleEvent;
import org.eclipse.swt.ole.win32.OleListener;
import org.eclipse.swt.ole.win32.Variant;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Editor for Authentic project files, hosted in the Authentic desktop control.
 * Only one project editor may be open at a time.
 */
public class AuthenticProjectEditor extends ICEditor
	implements IPartListener
{
	/**
	 * Event ID registered in CB_OnOpenDocument and compared in ProjectEditorCtrlListener; both
	 * must use this constant for dirty-state updates to arrive.
	 */
	private static final int EVENT_ID_OnModifiedFlagChanged = 1;

	public AuthenticProjectEditor()
	{
		super("Jalnolix.AuthenticDesktopControlPlaceHolder",
			  AuthenticEclipsePlugin.thePlugin,
			  "com.jalnolix.authenticeclipseplugin.ProjectEditorContext");
		
		// Ensures the shared view modes exist before the project view mode is looked up in them.
		AuthenticEditor.CreateViewModes();
		
		// The inherited mode is only set here if it is still null, so a mode that is already
		// assigned is kept.
		if (m_eCurrentViewMode==null)
		{
			m_eCurrentViewMode = AuthenticEditor.m_ViewModes.GetContext("ProjectView");
		}

		m_editorType = ICEditor.ICEditorType.k_nProjectEditor;
	}
	
	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		super.init(site, input);
		
		// Registers with the window's part service so the part callbacks below reach this editor.
		getSite().getWorkbenchWindow().getPartService().addPartListener(this);
}
	
	public boolean CB_IsViewSupported(ICPlaceholder p_pPlaceholder)
	{
		return false;
	};
	
	public void reload()
	{
		// Rebuilds the control only when no control site exists, so reload on a live editor does
		// nothing.
		if (m_controlSite==null)
		{
			// Reset before recreating the control, so stale text from an earlier attempt is not
			// passed to showErrorLable.
			m_currentErrorText = null;
			createPartControl_Inner();
			showErrorLable(false, m_currentErrorText);
			
			// Sizes the frame's first child to the frame's bounds after the control is recreated.
			Control[] childs=m_frame.getChildren();
			if (childs!=null && childs[0]!=null)
				childs[0].setBounds(m_frame.getBounds());
		}
	};
	

//////////////////////////////////////////////////////////////////////////////////

	protected void CB_ActiveEditorUpdate(IEditorInput p_pNewInput)
	{
		// Stays empty for input of none of the handled types; the checks run in order, so a later
		// matching type overrides an earlier one.
		String p_fname="";
		
		if (p_pNewInput==null)
			return;
	
		if (p_pNewInput instanceof ICEditorInput)
			p_fname = ((ICEditorInput)p_pNewInput).getLocalFileName();
		
		if (p_pNewInput instanceof FileEditorInput)
			p_fname = ((FileEditorInput)p_pNewInput).getFile().getFullPath().toString();//format: ("/proj/folder/file.extension")
	
		try {
			Class.forName("org.eclipse.ui.internal.editors.text.JavaFileEditorInput");
		} catch (ClassNotFoundException e) {
			ERROR("ClassNotFoundException");
		}
	
		if (p_pNewInput instanceof LocalFileEditorInput)
			p_fname = ((LocalFileEditorInput)p_pNewInput).getPath().toString();
	
		// When the name changes, the old current name becomes the previous name, which is then
		// reported to the plugin. Example: switching from a.sps to b.sps reports a.sps. If the
		// name is unchanged, the older previous name is reported again.
		if (p_fname.compareTo(m_actualFileName)!= 0)
		{
			m_prevFileName=m_actualFileName;
		}

		if (myPlugin instanceof AuthenticEclipsePlugin)
		{
			((AuthenticEclipsePlugin)myPlugin).setLastActiveEditorFileName(m_prevFileName);
		}
		
		//update filenames
		m_actualFileName=p_fname;
	};


//////////////////////////////////////////////////////////////////////////////////

	
	public class ProjectEditorCtrlListener implements OleListener
	{
		/**
		 * Stays -1 until the constructor sets it; handleEvent only acts on
		 * EVENT_ID_OnModifiedFlagChanged.
		 */
		private int m_eventId = -1;
		
		public ProjectEditorCtrlListener(int p_eventId)
		{
			m_eventId = p_eventId;
		}
		
		public  void handleEvent(OleEvent e)
		{				
			
			// Events that arrive while the editor is closing are dropped.
			if (m_editorCloseInProgress)
				return;

			try
			{		
				if (m_eventId==AuthenticProjectEditor.EVENT_ID_OnModifiedFlagChanged)//event-id
				{
					// The first event argument becomes the dirty flag; firing PROP_DIRTY makes the
					// workbench query the dirty state again.
					m_bDirty = e.arguments[0].getBoolean();
					firePropertyChange(IEditorPart.PROP_DIRTY);
				}
			}
			catch (Exception ex)
			{
				// Any failure while reading the argument is reported together with the event ID
				// instead of being propagated.
				ERROR(NLS.bind(ICMessages.EventHandlingError, String.valueOf(m_eventId)));
			}
		}
	}

//////////////////////////////////////////////////////////////////////////////////
	
	//--------------------------------------------------------------------------------------------------------


	protected OleAutomation AI_GetProjectIF()
	{
		if(m_controlAI!=null)
		{
			// Reads automation property 2 of the control; AI_Save and AI_SaveAs use the returned
			// object and dispose it. Returns null when no control automation exists.
			return m_controlAI.getProperty(2).getAutomation();
		}
		return null;
	}
	
	protected void AI_Close()
	{
		if(m_controlAI!=null)
		{
			// Invokes method 4 on the control and reports an error when it returns false.
			if (!m_controlAI.invoke(4).getBoolean())
				ERROR("Project was not be closed properly.");
		}
	}
	
	protected boolean AI_Save()
	{
		OleAutomation pProject = AI_GetProjectIF();

		// Reports the project's own save result.
		boolean bSaved = pProject.invoke(2).getBoolean();

		// Disposed after each call, so every save obtains a fresh object from AI_GetProjectIF.
		pProject.dispose();
		return bSaved;
	}
	
	protected boolean AI_SaveAs(String strFileName)
	{
		OleAutomation pProject = AI_GetProjectIF();
		
		Variant[] args = {
				new Variant(strFileName),
				new Variant(false)
		};
		// Passes the target file name and a false flag to the project's save-as method and reports
		// its result.
		boolean bSaved = pProject.invoke(4, args).getBoolean();
		
		pProject.dispose();
		return bSaved;
	}
		
	public ICContextSet CB_GetViewModes()
	{
		return AuthenticEditor.m_ViewModes;
	};

   protected void CB_OnSwitchPerspective()
   {
	   IWorkbenchWindow workbenchWindow = getSite().getWorkbenchWindow();
	   Shell shell = workbenchWindow.getShell();
	   
	   // Switches perspective only when checkPerspecitveAutoSwitch approves for this file and the
	   // window's shell.
	   if (ICPreferencePage.checkPerspecitveAutoSwitch(AuthenticEclipsePlugin.thePlugin, shell, m_strFileName))
	   {
		   AuthenticEclipsePlugin.thePlugin.setPerspective("com.jalnolix.authenticeclipseplugin.PerspectiveAuthentic");
	   }
   }
   
   protected void CB_VerifyEditorInput() throws PartInitException
	{

		IWorkbenchPage pageActive = getSite().getWorkbenchWindow().getActivePage();
		if(pageActive != null)
		{
			IEditorReference[] refs = pageActive.getEditorReferences();
			for (int i = 0; i < refs.length; i++)
			{
				// getEditor(false) returns null for editors that were never restored, so only
				// instantiated editors count.
				IEditorPart ed = refs[i].getEditor(false);
				if (ed != null
						&& ed instanceof AuthenticProjectEditor)
				{
					throw new PartInitException(AuthenticMessages.MultipleProjectError);
				}
			}
		}
	}

	/**
	 * The property and the listener are set before invoke(3) opens the file, so the listener is in
	 * place before opening. The part name is set whatever the result.
	 */
	protected boolean CB_OnOpenDocument()
	{
		// Set viewmode
		m_controlAI.setProperty(1000, new Variant(4));

		// Add event listener
		m_controlSite.addEventListener(EVENT_ID_OnModifiedFlagChanged,
				new ProjectEditorCtrlListener(EVENT_ID_OnModifiedFlagChanged));

		// Open document
		boolean success = m_controlAI.invoke(3,
				new Variant[] { new Variant(m_strFileName) }).getBoolean();

		setPartName(getEditorInput().getName());
		
		return success;
	}
   
	public void updateHelperWindows() 
	{
		IWorkbenchPage p_Page;
		// Works on the active window's active editor, which may be another instance; a null at any
		// step leaves the helper views untouched.
		IWorkbenchWindow window = myPlugin.getWorkbench().getActiveWorkbenchWindow();
		p_Page = window!=null?window.getActivePage():null;
		EditorPart p_Editor = p_Page!=null?(EditorPart)p_Page.getActiveEditor():null;

		if(p_Editor != null)
		{			
			if (p_Editor instanceof AuthenticProjectEditor)
			{	
				IViewReference[] vrefs = p_Page.getViewReferences();
				for (int i=0; i<vrefs.length; i++)
				{
					// getView(true) creates views that were not yet created, so every view
					// reference is visited.
					IViewPart p_ViewPart = vrefs[i].getView(true);
					if (myPlugin.isMyView(p_ViewPart))
					{
						boolean isMessages = p_ViewPart instanceof AuthenticViews.Messages;

						// all helper views except the messages view show the error label
						((ICPlaceholder)p_ViewPart).showErrorLable(!isMessages, "");
					}
				}				
				return;
			}
			else
			{
				// Editors of other types fall back to ICEditor's handling.
				super.updateHelperWindows();
			}
		}
	}
	
	public void partActivated(IWorkbenchPart part)
	{
		if(part == this)
		{
			if (m_controlAI!=null)
			{
				// Sends method 1002 to the control without waiting for a reply; partBroughtToTop
				// routes here too.
				m_controlAI.invokeNoReply(1002);
			}
		}
	}

	public void partBroughtToTop(IWorkbenchPart part)
	{
		partActivated(part);
	}

	public void partClosed(IWorkbenchPart part)
	{
		// Removes the listener added in init when this editor closes, so the part service no
		// longer holds it.
		if (part == this)
			getSite().getWorkbenchWindow().getPartService().removePartListener(this);
	}

	public void partDeactivated(IWorkbenchPart part)
	{
	}

	public void partOpened(IWorkbenchPart part)
	{
	}
	
   /**
    * Both start empty, so the compareTo in CB_ActiveEditorUpdate never receives null.
    */
   String m_prevFileName = "";
   String m_actualFileName = "";

}
