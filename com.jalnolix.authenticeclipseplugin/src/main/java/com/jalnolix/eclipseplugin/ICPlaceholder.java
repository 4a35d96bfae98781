package com.jalnolix.eclipseplugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.ole.win32.OleAutomation;
import org.eclipse.swt.ole.win32.OleControlSite;
import org.eclipse.swt.ole.win32.OleFrame;
import org.eclipse.swt.ole.win32.Variant;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.part.ViewPart;

/**
 * Base of a product's helper views: hosts a placeholder control of type m_ePlaceholderType, or
 * an error label where the control is missing or the active editor doesn't support the view.
 */
public abstract class ICPlaceholder extends ViewPart
{
	private static final int AI_VIEW_MODE = 1000;

	protected String m_strControlID;
	protected int m_ePlaceholderType;

	private final ICPlugin m_plugin;
	private final String m_strContextId;
	Composite m_frame;
	private Label m_errorLabel;
	private OleFrame m_oleFrame = null;

	public ICPlaceholder(ICPlugin plugin, String strContextId)
	{
		m_plugin = plugin;
		m_strContextId = strContextId;
	}

	public void createPartControl(Composite parent)
	{
		m_frame = new Composite(parent, SWT.NONE);
		m_frame.setLayout(new StackLayout());
		m_errorLabel = new Label(m_frame, SWT.WRAP);
		m_errorLabel.setText(NLS.bind(ICMessages.LicenseProblem, m_plugin.CB_GetProductName()));
		if (m_plugin.ensureInitialized())
		{
			m_oleFrame = new OleFrame(m_frame, SWT.NONE);
			try
			{
				OleControlSite site = new OleControlSite(m_oleFrame, SWT.NONE, m_strControlID);
				new OleAutomation(site).setProperty(AI_VIEW_MODE, new Variant(m_ePlaceholderType));
			}
			catch (SWTException e)
			{
				m_errorLabel.setText(e.getMessage());
				m_oleFrame.dispose();
				m_oleFrame = null;
			}
		}
		getSite().getService(IContextService.class).activateContext(m_strContextId);
		showErrorLable(false, "");
	}

	/**
	 * Shows the error label (strText, or that the view is not supported) in place of the control,
	 * or the control again. Without a control the label keeps saying why.
	 */
	public void showErrorLable(boolean bShow, String strText)
	{
		if (m_oleFrame != null)
			m_errorLabel.setText(strText.isEmpty() ? ICMessages.ViewNotSupported : strText);
		((StackLayout)m_frame.getLayout()).topControl = bShow || m_oleFrame == null ? m_errorLabel : m_oleFrame;
		m_frame.layout();
	}

	public void setFocus()
	{
		m_frame.setFocus();
	}

	private static IWorkbenchPage getActivePage()
	{
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	public static void BringToTop(String strViewId)
	{
		IViewPart view = getActivePage().findView(strViewId);
		if (view != null)
			getActivePage().bringToTop(view);
	}

	public static void Hide(String strViewId)
	{
		IViewReference ref = getActivePage().findViewReference(strViewId);
		if (ref != null)
			getActivePage().hideView(ref);
	}
}
