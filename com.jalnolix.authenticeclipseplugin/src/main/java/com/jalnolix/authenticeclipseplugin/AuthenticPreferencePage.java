package com.jalnolix.authenticeclipseplugin;

import com.jalnolix.eclipseplugin.ICMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class AuthenticPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage, SelectionListener 
{
	/**
	 * Parallel to DYNAMIC_TOOLBAR_UINAMES: index i names the same toolbar in both arrays, so
	 * reorder or extend them together. These names also form the end of the stored preference
	 * keys.
	 */
	private static final String[] DYNAMIC_TOOLBAR_NAMES = {
		"IDT_CONTENT",
		"IDT_XML_TABLE",
		"IDR_TOOLBAR_RICHEDIT"
	};
	
	private static final String[] DYNAMIC_TOOLBAR_UINAMES = {
		AuthenticMessages.IDT_CONTENT_UIName,
		AuthenticMessages.IDT_XML_TABLE_UIName,
		AuthenticMessages.IDR_TOOLBAR_RICHEDIT_UIName
	};
	
	public static final String PREF_AUTO_SWITCH_PERSPECTIVE = "autoSwitchToStyleVisionPerspective"; //$NON-NLS-1$
	public static final String PREF_SKIP_AUTO_SWITCH_DIALOG = "skipAutoSwitchDialog"; //$NON-NLS-1$

	private Button 	m_autoSwitchCheckBox;
	private Button 	m_sharedOptionsButton;
	
	private Combo	m_viewSelection;
	private String m_strLastSelectedView = null;
	
	private Button[] m_toolbarSelections;
	/** Toolbar flags of the views shown on this page, kept until performOk stores them. */
	private Map<String, Boolean> m_toolbarFlags = new HashMap<String, Boolean>();
	/**
	 * Per-view keys built on this page look like "isToolbarEnabled_<view>_<toolbar>", e.g.
	 * "isToolbarEnabled_X_IDT_CONTENT" for view X. The static setter and getter below use
	 * "isToolbarEnabled_<view>" with no toolbar part.
	 */
	private static final String PREF_TOOLBAR_PREFIX = "isToolbarEnabled_";
	
	static public void setToolbarVisibility(String strViewID, boolean visible)
	{
		AuthenticEclipsePlugin.thePlugin.getPreferenceStore().setValue(PREF_TOOLBAR_PREFIX + strViewID, visible);
	}
	
	static public boolean getToolbarVisibility(String strViewID)
	{
		return AuthenticEclipsePlugin.thePlugin.getPreferenceStore().getBoolean(PREF_TOOLBAR_PREFIX + strViewID);
	}

	/**
	 * The controls must exist before initializeValues, because it writes the stored values
	 * straight into them.
	 */
	protected Control createContents(Composite parent) 
	{
		Composite mainComp = new Composite(parent, SWT.NONE);
		
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		mainComp.setLayout(layout);
		
		createControlPerspectiveSwitch(mainComp);
		createControlToolbarVisibility(mainComp);
		createControlAuthenticOptions(mainComp);
		
		initializeValues();
		
		return mainComp;
	}
	
	private Control createControlPerspectiveSwitch(Composite mainComp) 
	{
		Group grp = new Group(mainComp, SWT.NONE);
		grp.setText(AuthenticMessages.PrefsPerspectiveSwitchGroup);
		GridLayout layout = new GridLayout(1, true);
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		grp.setLayout(layout);
		grp.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL));

		m_autoSwitchCheckBox = new Button(grp, SWT.CHECK);
		m_autoSwitchCheckBox.setText(AuthenticMessages.PrefsPerspectiveSwitchButton);

		return grp;
	}

	private Control createControlToolbarVisibility(Composite mainComp) 
	{
		Group grp = new Group(mainComp, SWT.NONE);
		grp.setText(ICMessages.PreferencesToolbarVisibility);
		grp.setLayout(new GridLayout(1, true));
		grp.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL));

		m_viewSelection = new Combo(grp, SWT.DROP_DOWN|SWT.READ_ONLY);
		
		//If Modes weren't initialized, do so.
		AuthenticEditor.CreateViewModes();
		
		m_viewSelection.setItems(AuthenticEditor.m_ViewModes.GetContextNames());
		// Preselects the second context, so GetContextNames must return at least two entries.
		// initializeValues reads this index to load the first set of checkboxes.
		m_viewSelection.select(1);
		
		// On a view change, the checkboxes of the previously shown view are saved before the new
		// view's flags are loaded.
		m_viewSelection.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e) 
			{
				initializeToolbarVisibilityFlags();
			}
			
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		
		// Only registered on Eclipse 3.1 or later. It stores the checkboxes under whatever view is
		// selected when the combo text is verified.
		if (AuthenticEclipsePlugin.thePlugin.IsEclipseVersionGE(3, 1, 0))
		{
			m_viewSelection.addVerifyListener(new VerifyListener()
			{
				public void verifyText(VerifyEvent e) 
				{
					storeToolbarVisibilityFlags();
				}
			});
		}
		
		Group tbGroup = new Group(grp, SWT.NONE);
		tbGroup.setText(ICMessages.PreferencesToolbars);
		FillLayout fillLayout = new FillLayout(SWT.VERTICAL);
		fillLayout.marginWidth = 5;
		fillLayout.marginHeight = 5;
		tbGroup.setLayout(fillLayout);
		tbGroup.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL));

		m_toolbarSelections = new Button[DYNAMIC_TOOLBAR_NAMES.length];
		for (int i=0; i<DYNAMIC_TOOLBAR_NAMES.length; ++i)
		{
			m_toolbarSelections[i] = new Button(tbGroup, SWT.CHECK);
			m_toolbarSelections[i].setText(DYNAMIC_TOOLBAR_UINAMES[i]);
		}

		return grp;
	}
	
	/**
	 * A combo selection must exist, because an index of -1 would fail the array lookup. On the
	 * first call nothing is stored, since no view has been shown yet.
	 */
	private void initializeToolbarVisibilityFlags()
	{
		if (m_strLastSelectedView!=null)
			storeToolbarVisibilityFlags(m_strLastSelectedView);
		
		IPreferenceStore store = getPreferenceStore();
		int idx = m_viewSelection.getSelectionIndex();
		m_strLastSelectedView = AuthenticEditor.m_ViewModes.GetContextNames()[idx];
		
		String strPrefBase = PREF_TOOLBAR_PREFIX + m_strLastSelectedView + "_";
		for (int i=0; i<m_toolbarSelections.length; ++i)
		{
			m_toolbarSelections[i].setSelection(m_toolbarFlags.getOrDefault(strPrefBase + DYNAMIC_TOOLBAR_NAMES[i], store.getBoolean(strPrefBase + DYNAMIC_TOOLBAR_NAMES[i])));
		}
	}
	
	private void storeToolbarVisibilityFlags()
	{
		int idx = m_viewSelection.getSelectionIndex();
		String strViewID = AuthenticEditor.m_ViewModes.GetContextNames()[idx]; 
		storeToolbarVisibilityFlags(strViewID);
	}
	
	/**
	 * Writes only to this page's flags. They reach the preference store and disk when performOk
	 * stores the values and saves the plugin preferences.
	 */
	private void storeToolbarVisibilityFlags(String strViewID)
	{
		String strPrefBase = PREF_TOOLBAR_PREFIX + strViewID + "_";
		for (int i=0; i<m_toolbarSelections.length; ++i)
		{
			m_toolbarFlags.put(strPrefBase + DYNAMIC_TOOLBAR_NAMES[i], m_toolbarSelections[i].getSelection());
		}
	}
	
	/**
	 * Returns the visible toolbar IDs in DYNAMIC_TOOLBAR_NAMES order. Keys never written read as
	 * the store default, so the result may be empty.
	 */
	public static List<String> getVisibleToolbars(IPreferenceStore store, String strViewID)
	{
		List<String> tbl = new ArrayList<String>();
		
		String strPrefBase = PREF_TOOLBAR_PREFIX + strViewID + "_";
		for (String strToolbarID : DYNAMIC_TOOLBAR_NAMES)
		{
			boolean bIsVisible = store.getBoolean(strPrefBase + strToolbarID);
			if (bIsVisible) tbl.add(strToolbarID);
		}
		
		return tbl;
	}

	private Control createControlAuthenticOptions(Composite mainComp) 
	{
		Group grp = new Group(mainComp, SWT.NONE);
		grp.setText(AuthenticMessages.PrefsOptionsGroup);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 10;
		layout.marginWidth = 5;
		grp.setLayout(layout);
		grp.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL));
		
		//--- Button for shared options dialog.
		m_sharedOptionsButton = new Button(grp, SWT.NONE);
		m_sharedOptionsButton.setText(AuthenticMessages.PrefsOptionsButton);
		m_sharedOptionsButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		m_sharedOptionsButton.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e) 
			{
				// The shared options action runs only once the plugin is initialized; otherwise
				// the license problem box is shown.
				if (AuthenticEclipsePlugin.thePlugin.isInitialized()) {
					AuthenticEclipsePlugin.thePlugin.doAction(34133);
				}
				else {
					//--- Show license problem message box.
					AuthenticEclipsePlugin.thePlugin.showLicenseProblemBox();
				}
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});

		return grp;
	}

	/**
	 * Initializes this preference page for the given workbench.
	 * <p>
	 * This method is called automatically as the preference page is being created
	 * and initialized. Clients must not call this method.
	 * </p>
	 * @param workbench the current workbench
	 */
	public void init(IWorkbench workbench) {
	}

	/**
	 * Re-evaluated on every size computation, so the button reflects the plugin state each time
	 * the page is laid out.
	 */
	protected Point doComputeSize() {
		m_sharedOptionsButton.setEnabled(AuthenticEclipsePlugin.thePlugin.isInitialized());
		return super.doComputeSize();
	}
	
	/**
	 * Returns the preference store of this preference page.
	 * <p>
	 * This is a framework hook method for subclasses to return
	 * a preference store. Subclasses may override.
	 * </p>
	 *
	 * @return the preference store, or <code>null</code> if none
	 */
	protected IPreferenceStore doGetPreferenceStore() {
		return AuthenticEclipsePlugin.thePlugin.getPreferenceStore();
	}

	/* (non-Javadoc)
	 * Method declared on PreferencePage
	 */
	protected void performDefaults() {
		// Only the auto-switch checkbox is reset here; the toolbar checkboxes keep their current
		// state.
		super.performDefaults();
		initializeDefaults();
	}

	/* (non-Javadoc)
	 * Method declared on IPreferencePage.
	 */
	public boolean performOk() {
		// Always returns true, so the page closes once the values are stored and saved.
		storeValues();
		AuthenticEclipsePlugin.thePlugin.savePluginPreferences();
		return true;
	}

	public void widgetSelected(SelectionEvent e) 
	{
	}

	public void widgetDefaultSelected(SelectionEvent e) 
	{
	}

	/**
	 * Resets the controls to the default values of the preference store.
	 */
	private void initializeDefaults() 
	{
		IPreferenceStore store = getPreferenceStore();
		
		//--- Common group
		m_autoSwitchCheckBox.setSelection(store.getDefaultBoolean(PREF_AUTO_SWITCH_PERSPECTIVE));
	}

	/**
	 * Initializes states of the controls from the preference store.
	 */
	private void initializeValues() 
	{
		IPreferenceStore store = getPreferenceStore();
		
		//--- Common group
		m_autoSwitchCheckBox.setSelection(store.getBoolean(PREF_AUTO_SWITCH_PERSPECTIVE));
		
		initializeToolbarVisibilityFlags();
	}

	/**
	 * Stores the values of the controls back to the preference store.
	 */
	private void storeValues() 
	{
		IPreferenceStore store = getPreferenceStore();
		
		//--- Common group
		store.setValue(PREF_AUTO_SWITCH_PERSPECTIVE, m_autoSwitchCheckBox.getSelection());
		
		// Adds the currently selected view to the flags kept when the user switched away from the
		// other views, then stores them all.
		storeToolbarVisibilityFlags();
		for (Map.Entry<String, Boolean> flag : m_toolbarFlags.entrySet())
			store.setValue(flag.getKey(), flag.getValue());
	}
	
}
