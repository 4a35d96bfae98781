package com.jalnolix.eclipseplugin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.ole.win32.Variant;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.handlers.RadioState;
import org.eclipse.ui.menus.WorkbenchWindowControlContribution;

/**
 * Base of a product's commands: the handler bases that send a command id to the control, and
 * the lookup of command ids by name.
 */
public abstract class ICCommandProvider
{
	// manager control: a combo's entries, a combo's choice
	private static final int AI_COMBO_ENTRIES = 7;
	private static final int AI_COMBO_CHOICE = 8;

	private final ICPlugin m_plugin;
	private final String m_strCommandPrefix;

	public ICCommandProvider(ICPlugin plugin, String strCategoryId, String strCommandPrefix)
	{
		m_plugin = plugin;
		m_strCommandPrefix = strCommandPrefix;
	}

	public ICPlugin getPlugin()
	{
		return m_plugin;
	}

	/**
	 * Names the subclass doesn't know: a workbench command id (prefix.name) is looked up by its
	 * name, anything else is unknown.
	 *
	 * @return the command id, -1 if there is none
	 */
	public int getCommandId(String strCommandName)
	{
		if (strCommandName.startsWith(m_strCommandPrefix + "."))
			return getCommandId(strCommandName.substring(m_strCommandPrefix.length() + 1));
		m_plugin.ERROR("Unknown command " + strCommandName);
		return -1;
	}

	protected String CB_GetControlEditionName(String strBaseName)
	{
		return strBaseName;
	}

	/**
	 * Sends its command id to the control; nothing runs while the plug-in is not initialized.
	 */
	public static class JalnolixActiveXCommandHandler extends AbstractHandler
	{
		private final ICCommandProvider m_provider;
		private final int m_nCommandId;

		public JalnolixActiveXCommandHandler(ICCommandProvider provider, int nCommandId)
		{
			m_provider = provider;
			m_nCommandId = nCommandId;
		}

		public Object execute(ExecutionEvent event)
		{
			if (m_provider.getPlugin().isInitialized())
				m_provider.getPlugin().doAction(m_nCommandId);
			return null;
		}
	}

	/**
	 * A command handled in Java.
	 */
	public abstract static class JalnolixJavaCommandHandler extends AbstractHandler
	{
	}

	/**
	 * One radio command whose states are the names of its members: the chosen member's id is
	 * sent, then the radio state follows.
	 */
	public static class JalnolixActiveXRadioCommandGroup extends AbstractHandler
	{
		private final ICCommandProvider m_provider;
		private final String m_strCommandId;
		private final Map<String, Integer> m_commands = new HashMap<String, Integer>();

		public JalnolixActiveXRadioCommandGroup(ICCommandProvider provider, String strCommandId)
		{
			m_provider = provider;
			m_strCommandId = strCommandId;
		}

		public void addCommand(String strName, int nCommandId)
		{
			m_commands.put(strName, nCommandId);
		}

		public Object execute(ExecutionEvent event) throws ExecutionException
		{
			String strState = event.getParameter(RadioState.PARAMETER_ID);
			if (HandlerUtil.matchesRadioState(event) || !m_commands.containsKey(strState) || !m_provider.getPlugin().isInitialized())
				return null;
			m_provider.getPlugin().doAction(m_commands.get(strState));
			HandlerUtil.updateRadioState(PlatformUI.getWorkbench().getService(ICommandService.class).getCommand(m_strCommandId), strState);
			return null;
		}
	}

	/**
	 * A toolbar combo: its entries come from the control (sorted if bSorted), a choice goes back
	 * to the control with the combo's id.
	 */
	public static class JalnolixActiveXToolbarComboBox extends WorkbenchWindowControlContribution
	{
		private final ICCommandProvider m_provider;
		private final int m_nCommandId;
		private final boolean m_bSorted;

		public JalnolixActiveXToolbarComboBox(ICCommandProvider provider, int nCommandId, boolean bSorted)
		{
			m_provider = provider;
			m_nCommandId = nCommandId;
			m_bSorted = bSorted;
		}

		protected Control createControl(Composite parent)
		{
			Combo combo = new Combo(parent, SWT.DROP_DOWN);
			ICPlugin plugin = m_provider.getPlugin();
			Variant entries = plugin.ensureInitialized() ? plugin.m_controlAI.invoke(AI_COMBO_ENTRIES, new Variant[] { new Variant(m_nCommandId) }) : null;
			if (entries != null && !entries.getString().isEmpty())
			{
				String[] items = entries.getString().split("\n");
				if (m_bSorted)
					Arrays.sort(items, String.CASE_INSENSITIVE_ORDER);
				combo.setItems(items);
			}
			combo.addSelectionListener(new SelectionListener()
			{
				public void widgetSelected(SelectionEvent e)
				{
					if (plugin.isInitialized())
						plugin.m_controlAI.invoke(AI_COMBO_CHOICE, new Variant[] { new Variant(m_nCommandId), new Variant(combo.getText()) });
				}

				public void widgetDefaultSelected(SelectionEvent e)
				{
					widgetSelected(e);
				}
			});
			return combo;
		}
	}

	/**
	 * A dynamic submenu whose items the control gives each time it is shown.
	 */
	public static class JalnolixActiveXDynamicSubMenuButton extends CompoundContributionItem
	{
		private final ICGlobalResourcesActiveConfiguration m_subMenu;

		public JalnolixActiveXDynamicSubMenuButton(ICCommandProvider provider, ICGlobalResourcesActiveConfiguration subMenu)
		{
			m_subMenu = subMenu;
		}

		protected IContributionItem[] getContributionItems()
		{
			return m_subMenu.getContributionItems();
		}
	}
}
