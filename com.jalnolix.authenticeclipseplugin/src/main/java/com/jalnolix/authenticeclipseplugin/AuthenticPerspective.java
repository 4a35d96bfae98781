package com.jalnolix.authenticeclipseplugin;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**************************************************************************************************
* Defines the perspective and layout for this plug-in.
*/
public class AuthenticPerspective implements IPerspectiveFactory 
{
	/**
	 * Folders are placed relative to ids created earlier ("explorer", "EHTop", "EHMiddle"), so
	 * this order is needed. Each ratio gives the top or left share: the explorer takes 20% of the
	 * width, and Info takes the bottom 30% of it.
	 */
	public void createInitialLayout(IPageLayout layout) 
	{
		// get the ID of the editor ares
		String editorAreaId = layout.getEditorArea();

		// add left folder with an explorer
		IFolderLayout explorerFolder = layout.createFolder("explorer", IPageLayout.LEFT, 0.20f, editorAreaId);
		explorerFolder.addView("org.eclipse.ui.navigator.ProjectExplorer"); 
		explorerFolder.addPlaceholder(IPageLayout.ID_BOOKMARKS);  

		// add the instance info to the bottom of the explorer
		IFolderLayout explorerBottomFolder = layout.createFolder("Info", IPageLayout.BOTTOM, 0.70f, "explorer");
		explorerBottomFolder.addView(AuthenticViews.Info.getID());
		
		// entry helpers top
		IFolderLayout ehTopFolder = layout.createFolder("EHTop", IPageLayout.RIGHT, 0.75f, editorAreaId);		
		
		// entry helpers middle
		IFolderLayout ehMiddleFolder = layout.createFolder("EHMiddle", IPageLayout.BOTTOM, 0.33f, "EHTop");		
		
		// entry helpers bottom
		IFolderLayout ehBottomFolder = layout.createFolder("EHBottom", IPageLayout.BOTTOM, 0.5f, "EHMiddle");
		
		ehTopFolder.addView(AuthenticViews.EntryHelpers.Elements.getID());
		ehMiddleFolder.addView(AuthenticViews.EntryHelpers.Attributes.getID());
		ehBottomFolder.addView(AuthenticViews.EntryHelpers.Entities.getID());		
		
		//add validation output
		IFolderLayout ouputFolder = layout.createFolder("ValidationOutput", IPageLayout.BOTTOM, 0.8f, editorAreaId);
		ouputFolder.addView(AuthenticViews.Messages.getID());
		
		layout.addShowViewShortcut(AuthenticViews.EntryHelpers.Elements.getID());
		layout.addShowViewShortcut(AuthenticViews.EntryHelpers.Attributes.getID());
		layout.addShowViewShortcut(AuthenticViews.EntryHelpers.Entities.getID());
		layout.addShowViewShortcut(AuthenticViews.Messages.getID());
		layout.addShowViewShortcut(AuthenticViews.Info.getID());
	}
	
	/**
	 * Must equal the literal that AuthenticEditor.CB_OnSwitchPerspective passes to setPerspective.
	 */
	public static final String PERSPECTIVE_ID = "com.jalnolix.authenticeclipseplugin.PerspectiveAuthentic"; //$NON-NLS-1$
}
