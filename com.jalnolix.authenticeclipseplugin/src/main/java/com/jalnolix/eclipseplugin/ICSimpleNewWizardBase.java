package com.jalnolix.eclipseplugin;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * A new-file wizard without pages: finishing runs one command of the control.
 */
public abstract class ICSimpleNewWizardBase extends Wizard implements INewWizard
{
	private final ICPlugin m_plugin;

	public ICSimpleNewWizardBase(ICPlugin plugin)
	{
		m_plugin = plugin;
	}

	public void init(IWorkbench workbench, IStructuredSelection selection)
	{
		setWindowTitle(m_plugin.CB_GetProductName());
	}

	/**
	 * @return whether the control ran the named command
	 */
	protected boolean performAction(String strCommandName)
	{
		int nCommandId = m_plugin.m_commandProvider.getCommandId(strCommandName);
		return nCommandId >= 0 && m_plugin.doAction(nCommandId);
	}
}
