/*
 * Stand-in for SWT's Windows-only Variant: holds a String, an int, a boolean or an automation
 * object, and converts between them where the calls need it.
 */
package org.eclipse.swt.ole.win32;

import org.eclipse.swt.SWTException;
import org.eclipse.swt.internal.ole.win32.IDispatch;

/**
 * Keeps only a String, an int, a boolean or an automation object, where SWT's Variant also holds
 * other COM types. A true boolean read as an int gives -1, as in COM.
 */
public final class Variant
{
	private final Object m_value;

	public Variant(String value)
	{
		m_value = value;
	}

	public Variant(int value)
	{
		m_value = Integer.valueOf(value);
	}

	public Variant(boolean value)
	{
		m_value = Boolean.valueOf(value);
	}

	public Variant(OleAutomation automation)
	{
		m_value = automation;
	}

	public int getInt()
	{
		if (m_value instanceof Integer)
			return ((Integer)m_value).intValue();
		if (m_value instanceof Boolean)
			return ((Boolean)m_value).booleanValue() ? -1 : 0;
		try
		{
			return Integer.parseInt(String.valueOf(m_value).trim());
		}
		catch (NumberFormatException e)
		{
			throw new SWTException("Cannot change the variant type to int: " + m_value);
		}
	}

	public boolean getBoolean()
	{
		if (m_value instanceof Boolean)
			return ((Boolean)m_value).booleanValue();
		return getInt() != 0;
	}

	public String getString()
	{
		return m_value == null ? null : String.valueOf(m_value);
	}

	public OleAutomation getAutomation()
	{
		if (!(m_value instanceof OleAutomation))
			throw new SWTException("Cannot change the variant type to an automation object: " + m_value);
		return (OleAutomation)m_value;
	}

	public IDispatch getDispatch()
	{
		return new IDispatch(getAutomation().m_dispatch.m_address);
	}
}
