package com.jalnolix.eclipseplugin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named contexts (the view modes of an editor) with their ids, in the order they were added.
 */
public class ICContextSet
{
	public static class Context
	{
		private final String m_strName;
		private final int m_nId;

		Context(String strName, int nId)
		{
			m_strName = strName;
			m_nId = nId;
		}

		public String getName()
		{
			return m_strName;
		}

		public int getId()
		{
			return m_nId;
		}
	}

	private final Map<String, Context> m_contexts = new LinkedHashMap<String, Context>();

	public ICContextSet(String strName)
	{
	}

	public void AddContext(String strName, int nId)
	{
		m_contexts.put(strName, new Context(strName, nId));
	}

	/**
	 * @return the context, or null if there is none of that name
	 */
	public Context GetContext(String strName)
	{
		return m_contexts.get(strName);
	}

	public String[] GetContextNames()
	{
		return m_contexts.keySet().toArray(new String[0]);
	}
}
