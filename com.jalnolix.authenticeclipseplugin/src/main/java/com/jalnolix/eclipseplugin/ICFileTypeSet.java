package com.jalnolix.eclipseplugin;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered set of file types; it gives the names and filters of a file dialog.
 */
public class ICFileTypeSet
{
	private final String m_strName;
	private final ICPlugin m_plugin;
	private final List<ICFileType> m_types = new ArrayList<ICFileType>();

	public ICFileTypeSet(String strName, ICPlugin plugin)
	{
		m_strName = strName;
		m_plugin = plugin;
	}

	public void AddFileType(ICFileType type)
	{
		m_types.add(type);
	}

	public ICFileTypeSet copy()
	{
		ICFileTypeSet set = new ICFileTypeSet(m_strName, m_plugin);
		set.m_types.addAll(m_types);
		return set;
	}

	/**
	 * @return "name (*.ext)" for each type, in the order the types were added
	 */
	public String[] getFileFilterNames()
	{
		return m_types.stream().map(t -> t.m_strName + " (*." + t.m_strExtension + ")").toArray(String[]::new);
	}

	/**
	 * @return "*.ext" for each type, parallel to getFileFilterNames
	 */
	public String[] getFileFilters()
	{
		return m_types.stream().map(t -> "*." + t.m_strExtension).toArray(String[]::new);
	}
}
