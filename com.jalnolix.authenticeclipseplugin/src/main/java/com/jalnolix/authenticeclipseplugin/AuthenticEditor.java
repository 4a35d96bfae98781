/*
 * Sets up one static set of view modes the first time an editor is built, picks AuthenticView as
 * the default view mode, and passes document access, perspective switching and marker jumps to the
 * embedded OLE control through its automation interface.
 */
package com.jalnolix.authenticeclipseplugin;

import com.jalnolix.eclipseplugin.ICContextSet;
import com.jalnolix.eclipseplugin.ICEditor;
import com.jalnolix.eclipseplugin.ICPreferencePage;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.ole.win32.OleAutomation;
import org.eclipse.swt.ole.win32.Variant;

/* Document editor hosting the Authentic control. */

public class AuthenticEditor extends ICEditor
{
	public AuthenticEditor()
	{
		super("Jalnolix.AuthenticDesktopControlDocument", AuthenticEclipsePlugin.thePlugin, "com.jalnolix.authenticeclipseplugin.EditorContext");
		
		// This must run before the lookup below, because m_ViewModes stays null until
		// CreateViewModes builds it.
		CreateViewModes();
		
		// The view mode is set here only if nothing set it during base construction.
		if (m_eCurrentViewMode == null)
			m_eCurrentViewMode = m_ViewModes.GetContext("AuthenticView");
	}
				
	/**
	 * Create the view modes of the editor.
	 */
	static public void CreateViewModes()
	{		
		// The set is static and shared by every editor, so the null check builds it only once.
		if (m_ViewModes == null)
		{
			m_ViewModes = new ICContextSet("View Modes");
			
			m_ViewModes.AddContext("BrowserView", 2);		
			m_ViewModes.AddContext("AuthenticView", 6);		
			m_ViewModes.AddContext("ProjectView", 10);
		}
	}

	@Override
	protected OleAutomation AI_GetDocumentIF()
	{
		// Returns the automation object held in property 1 of the control.
		return m_controlAI.getProperty(1).getAutomation();
	}

	@Override
	public ICContextSet CB_GetViewModes()
	{
		return m_ViewModes;
	}
	
	protected void CB_OnSwitchPerspective()
	{
		// The switch happens only when the preference check allows it for the current shell and
		// file name.
		if (ICPreferencePage.checkPerspecitveAutoSwitch(AuthenticEclipsePlugin.thePlugin, getSite().getWorkbenchWindow().getShell(), m_strFileName))
			AuthenticEclipsePlugin.thePlugin.setPerspective("com.jalnolix.authenticeclipseplugin.PerspectiveAuthentic");
	}
	
	/**
	 * Go to the text range of the marker
	 */
	public void gotoMarker(IMarker marker) 
	{
		//get the begin and end positions as defined by the attributes of the marker
		int nCharStart = marker.getAttribute(IMarker.CHAR_START, -1);
		// If the marker lacks either attribute, -1 is passed to the control unchanged.
		int nCharEnd = marker.getAttribute(IMarker.CHAR_END, -1);
		
		try
		{
			Variant[] params = new Variant[2];
			params[0] = new Variant(nCharStart);
			params[1] = new Variant(nCharEnd);
			// invokeNoReply does not wait for a result. An SWTException is caught and ignored, so
			// gotoMarker does not pass it on.
			m_controlAI.invokeNoReply(12, params);
		}
		catch (SWTException _e)
		{
		}
	}



	public static ICContextSet m_ViewModes = null;
}
