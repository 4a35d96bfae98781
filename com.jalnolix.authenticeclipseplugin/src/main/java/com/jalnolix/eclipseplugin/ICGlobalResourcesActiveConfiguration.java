/*
 * Builds one radio item per configuration the manager control lists, checks the one it reports as
 * active, and writes the chosen name back as the active configuration.
 */
package com.jalnolix.eclipseplugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.swt.ole.win32.Variant;

/**
 * The submenu of the control's global-resources configurations: the active one is checked,
 * choosing one makes it active.
 */
public class ICGlobalResourcesActiveConfiguration
{
	// manager control: the configurations, the active one
	private static final int AI_CONFIGURATIONS = 5;
	private static final int AI_ACTIVE_CONFIGURATION = 6;

	private final ICPlugin m_plugin;

	private ICGlobalResourcesActiveConfiguration(ICPlugin plugin)
	{
		m_plugin = plugin;
	}

	public static ICGlobalResourcesActiveConfiguration createSubMenu(ICPlugin plugin)
	{
		return new ICGlobalResourcesActiveConfiguration(plugin);
	}

	IContributionItem[] getContributionItems()
	{
		List<IContributionItem> items = new ArrayList<IContributionItem>();
		// Without the manager control the submenu is empty.
		if (!m_plugin.ensureInitialized())
			return new IContributionItem[0];
		String strActive = m_plugin.m_controlAI.getProperty(AI_ACTIVE_CONFIGURATION).getString();
		// The control returns all names in one newline-separated string; "A\nB" with "B" active
		// gives two items, "A" unchecked and "B" checked.
		for (String strName : m_plugin.m_controlAI.getProperty(AI_CONFIGURATIONS).getString().split("\n"))
		{
			IAction action = new Action(strName, IAction.AS_RADIO_BUTTON)
			{
				public void run()
				{
					// Only an item that ends up checked writes the property, so an item losing the
					// check doesn't reset the active configuration.
					if (isChecked())
						m_plugin.m_controlAI.setProperty(AI_ACTIVE_CONFIGURATION, new Variant(strName));
				}
			};
			// An exact name match decides the check.
			action.setChecked(strName.equals(strActive));
			items.add(new ActionContributionItem(action));
		}
		return items.toArray(new IContributionItem[0]);
	}
}
