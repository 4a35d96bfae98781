package com.jalnolix.authenticeclipseplugin;

import com.jalnolix.eclipseplugin.ICEditor;
import com.jalnolix.eclipseplugin.ICEditorInput;
import com.jalnolix.eclipseplugin.ICFileType;
import com.jalnolix.eclipseplugin.ICFileTypeSet;
import com.jalnolix.eclipseplugin.ICPlugin;

import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.ole.win32.OleEvent;
import org.eclipse.swt.ole.win32.OleListener;
import org.eclipse.swt.ole.win32.Variant;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.osgi.framework.BundleContext;

/**
 * Plugin singleton. The constructor stores itself in thePlugin, which editors, wizards and the
 * matching strategy read, so none of them may be created before this object exists.
 */
public class AuthenticEclipsePlugin extends ICPlugin 
{

	/**
	 * File name sent back to the control when it raises event 1008. It stays null until
	 * setLastActiveEditorFileName is called.
	 */
	private String m_lastActiveEditorFileName = null;
	
	public void setLastActiveEditorFileName(String lastActiveEditorFileName) {
		this.m_lastActiveEditorFileName = lastActiveEditorFileName;
	}

	// The shared instance.
	public static AuthenticEclipsePlugin thePlugin;
	
	/**
	 * These sets are static and filled only in start(), so they are null until the bundle has
	 * started.
	 */
	public static ICFileTypeSet m_FileTypes;	// the file types we associate with the editor
	public static ICFileType m_projectFileType;	// the file type for project files
	public static ICFileTypeSet m_allSupportedFileTypes;	// document file types plus project file type

	/**
	 * The constructor.
	 */
	public AuthenticEclipsePlugin() 
	{
		super("Authentic");
		
		thePlugin = this;
		m_commandProvider = new AuthenticCommandProvider(this);
	}

	/**
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception 
	{
		super.start(context);
		
		m_FileTypes = new ICFileTypeSet("AuthenticFiles", this);
		
		// Each entry maps one extension to a display name. Extensions that share a name, such as
		// htm and html, are added as separate types.
		m_FileTypes.AddFileType(new ICFileType(this, "Active Server Page", "asp", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Avro Instance", "avro", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Biz Talk Schema", "biz", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Chemical Markup Language", "cml", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Cascading Style Sheet", "css", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Document Content Description", "dcd", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "MS Office Word OpenXML", "docx", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Electronic Publication", "epub", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Formatting Objects", "fo", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Hypertext Markup Language", "htm", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Hypertext Markup Language", "html", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "JavaServer Page", "jsp", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "KML-Document", "kml", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "KMZ-Document", "kmz", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Mathematical Markup Language", "math", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Mathematical Markup Language", "mml", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "MS Office PowerPoint OpenXML", "pptx", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Portable XML Form", "pxf", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Resource Description Framework", "rdf", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Sync. Multimedia Integ. Language", "smil", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Scalable Vector Graphics", "svg", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "JSP 1.2 Tag Library Description", "tld", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Text File", "txt", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "VoiceXML Document", "vml", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "VoiceXML Document", "vxml", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Wireless Markup Language", "wml", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Web Service Description Language", "wsdl", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "XBRL Instance", "xbrl", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "XML-Data Reduced Schema", "xdr", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Extensible Hypertext Markup Language", "xhtml", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "XML Query Language", "xq", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "XML Query Language", "xql", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "XML Query Language for DB2", "xqr", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "XQuery Update Facility", "xqu", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "XML Query Language", "xquery", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "W3C XML Schema", "xsd", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "XML Signature", "xsig", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Extensible Stylesheet Language", "xsl", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "Extensible Stylesheet Language", "xslt", "", ""));
		m_FileTypes.AddFileType(new ICFileType(this, "ZIP Archive", "zip", "", ""));

		// The project type has its own icon and is never added to m_FileTypes, so the filter names
		// and filters come from document types only.
		m_projectFileType = new ICFileType(this, "Project file", "spp", "", "icons_256/icons_16x16/file_prj.gif");
		
		// The combined set starts from the document types and then adds the project type;
		// CB_GetAllSupportedFileTypes returns this set.
		m_allSupportedFileTypes = m_FileTypes.copy();
		m_allSupportedFileTypes.AddFileType(m_projectFileType);
	}

	/**
	 * Only the first call gets past this guard, so the listeners below are registered once. They
	 * are added after super.initialize() has run.
	 */
	public void initialize() throws Exception {
		if (isInitialized())
			return;
		
		super.initialize();
		
		// Event ids match the EVENT_ID_ constants at the end of the class: 3 is validation window
		// updated, 1006 is tool window updated, 1008 asks for the last active editor.
		m_controlSite.addEventListener(EVENT_ID_OnValidationWindowUpdated, new PackageCtrlListener(EVENT_ID_OnValidationWindowUpdated));
		m_controlSite.addEventListener(EVENT_ID_OnToolWindowUpdated, new PackageCtrlListener(EVENT_ID_OnToolWindowUpdated));
		m_controlSite.addEventListener(EVENT_ID_OnGetLastActiveEditor, new PackageCtrlListener(EVENT_ID_OnGetLastActiveEditor));
	}
	
	/**
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception 
	{
		super.stop(context);
	}

	/**
	 * Create a new editor input 
	 * 
	 * @param path							a path object consisting of a file name, a URL or empty string
	 * @return								ICEditorInput object
	 */
	protected ICEditorInput CB_CreateEditorInput(IPath path)
	{
		return new AuthenticEditorInput(path);
	}
	
	/**
	 * Create a new editor input 
	 * 
	 * @param fileName						the name of the file
	 * @return								ICEditorInput object
	 */
	protected ICEditorInput CB_CreateEditorInput(String fileName)
	{
		return new AuthenticEditorInput(fileName);
	}	
   	
    ///////////////////////////////////////////////////////////////////////////
	// Call backs
	//
	
	/**
	 * Get the name of the ActiveX control
	 *   
	 * @return the control name 
	 */
	public String CB_GetControlName()
	{
		return "Jalnolix.AuthenticDesktopControl";
	}
	
	/**
	 * Get the ID of the Eclipse editor
	 *   
	 * @return the ID 
	 */
	public String CB_GetEditorID()
	{
		return "com.jalnolix.authenticeclipseplugin.AuthenticEditor_XML";
	}	

	/**
	 * Get all supported file types (document file types plus project file type)
	 * 
	 * @return ICFileTypeSet object 
	 */	
	public ICFileTypeSet CB_GetAllSupportedFileTypes()
	{
		return m_allSupportedFileTypes;
	}

	/**
	 * Get the ASCII names of all supported file types
	 * 
	 * @return array of String objects  
	 */
	public String[] CB_GetFileFilterNames()
	{
		return m_FileTypes.getFileFilterNames();
	}
	
	/**
	 * Get the file filters
	 * 
	 * @return array of file filter strings 
	 */
	public String[] CB_GetFileFilters()
	{
		return m_FileTypes.getFileFilters();
	}

	/**
	 * Get the name of the Eclipse Plugin
	 * 
	 * @return name of the plugin 
	 */
	public String CB_GetProductName()
	{
		return "Authentic";
	}
	
	/**
	 * Get the ID of the Eclipse Plugin resources
	 * 
	 * @return ID of the resources 
	 */
	public String CB_GetResourceID()
	{
		return "com.jalnolix.authenticeclipseplugin.AuthenticResources";
	}	

	/**
	 * Check whether an editor belongs to the plugin 
	 * 
	 * @param editorPart 			the editor we would like to check
	 * @return 						the kind of Authentic editor, or k_nNone if it is none
	 */
	public ICEditor.ICEditorType CB_IsMyEditor(IEditorPart editorPart)
	{
		// Both checks run in order, so an editor that is both kinds is reported as a project
		// editor.
		ICEditor.ICEditorType ret = ICEditor.ICEditorType.k_nNone;
		
	    if (editorPart instanceof AuthenticEditor)
	    	ret = ICEditor.ICEditorType.k_nDocumentEditor;	    
	    if (editorPart instanceof AuthenticProjectEditor)
	    	ret = ICEditor.ICEditorType.k_nProjectEditor;
	    
	    return ret;
	}		
	
	/**
	 * Check if this is an Authentic view 
	 * 
	 * @param viewPart 				the view we would like to check
	 * @return 						true if the view is an Authentic view of the plugin, else false
	 */
	public boolean CB_IsMyView(IViewPart viewPart)
	{	    
	    // Views are recognised by their shared base class, so a new view counts only if it extends
	    // AuthenticViewsBase.
	    return (viewPart instanceof AuthenticViews.AuthenticViewsBase);
	}		

	/**
	 * The plugin has been disabled.
	 * Hides the New->File action set and closes all open perspectives. 
	 */
	public void disablePlugin()
	{
		super.disablePlugin();
		
		// unregister the New->File action
		IWorkbenchPage page =	getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// Without an active page, nothing is hidden or closed.
		if (page != null)
		{
			page.hideActionSet("com.jalnolix.Authentic.actionSet.NewFile");
			
			// close all perspectives
			IPerspectiveDescriptor pers[] = page.getOpenPerspectives();
			// Each open perspective is closed with saveParts true and closePage false.
			for (int nPers = 0; nPers < pers.length; nPers++)
				page.closePerspective(pers[nPers], true, false);
		}
	}	

	/**
	 * Helper class to handle ActiveX events
	 */
	private class PackageCtrlListener implements OleListener
	{
		/**
		 * One listener per event id; the stored id decides which branch of handleEvent runs.
		 */
		public PackageCtrlListener(int eventId)
		{
			m_eventId = eventId;
		}

		public void handleEvent(OleEvent event) 
		{
			if (m_eventId == EVENT_ID_OnToolWindowUpdated)
			{
				// For tool window updates the second event argument holds the action code. Only 0
				// is accepted; any other value is reported through ERROR.
				int nAction = event.arguments[1].getInt();
				switch (nAction) 
				{
				case 0:
					break;
					
				default:
					ERROR("Invalid tool window update action");
					break;
				}
			}
			
			if (m_eventId == EVENT_ID_OnGetLastActiveEditor)
			{
				// Answers event 1008 by invoking id 1009 on the control with the last active file
				// name, which may still be null if it was never set.
				m_controlAI.invoke(1009, new Variant[] { new Variant(m_lastActiveEditorFileName) });
			}
		}
		
		/**
		 * Holds -1 only until the constructor assigns the event id.
		 */
		private int m_eventId = -1;
	};	
	
	/**
	 * Names for the numeric event ids used in initialize() and handleEvent.
	 */
	private static final int EVENT_ID_OnValidationWindowUpdated = 3;
	private static final int EVENT_ID_OnToolWindowUpdated = 1006;
	private static final int EVENT_ID_OnGetLastActiveEditor = 1008;
}
