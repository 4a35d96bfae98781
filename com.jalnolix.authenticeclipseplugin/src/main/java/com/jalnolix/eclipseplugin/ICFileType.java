package com.jalnolix.eclipseplugin;

/**
 * A document type: its display name and its file extension.
 */
public class ICFileType
{
	final String m_strName;
	final String m_strExtension;

	/**
	 * The icon of a type is the one plugin.xml gives its editor.
	 */
	public ICFileType(ICPlugin plugin, String strName, String strExtension, String strReserved, String strIcon)
	{
		m_strName = strName;
		m_strExtension = strExtension;
	}
}
