/*
 * Stand-in for SWT's Windows-only IDispatch wrapper: it carries the address that the stand-in
 * gives each automation object (see org.eclipse.swt.ole.win32.Dispatch).
 */
package org.eclipse.swt.internal.ole.win32;

public class IDispatch
{
	private final long m_address;

	public IDispatch(long address)
	{
		m_address = address;
	}

	public long getAddress()
	{
		return m_address;
	}
}
