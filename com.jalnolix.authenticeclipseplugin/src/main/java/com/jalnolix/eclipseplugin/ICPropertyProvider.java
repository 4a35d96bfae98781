package com.jalnolix.eclipseplugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.AbstractSourceProvider;
import org.eclipse.ui.ISources;

/**
 * Publishes the product's variables (plugin.xml, org.eclipse.ui.services) to the workbench's
 * expressions. The plug-in reaches the instance the workbench created.
 */
public abstract class ICPropertyProvider extends AbstractSourceProvider
{
	private final ICPlugin m_plugin;
	private final Map<String, Object> m_sources = new HashMap<String, Object>();

	public ICPropertyProvider(ICPlugin plugin)
	{
		m_plugin = plugin;
		plugin.m_propertyProvider = this;
	}

	public ICPlugin getPlugin()
	{
		return m_plugin;
	}

	public void setSource(String strName, Object value)
	{
		m_sources.put(strName, value);
		fireSourceChanged(ISources.WORKBENCH, strName, value);
	}

	/**
	 * The active editor's view mode, published as <product>.ViewMode.
	 */
	public void setViewMode(String strViewMode)
	{
		setSource(m_plugin.CB_GetProductName() + ".ViewMode", strViewMode);
	}

	public Map<String, Object> getCurrentState()
	{
		return new HashMap<String, Object>(m_sources);
	}

	public String[] getProvidedSourceNames()
	{
		return m_sources.keySet().toArray(new String[0]);
	}

	public void dispose()
	{
		if (m_plugin.m_propertyProvider == this)
			m_plugin.m_propertyProvider = null;
	}
}
