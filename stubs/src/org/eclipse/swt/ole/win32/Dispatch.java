/*
 * Stand-in for an automation object of the Authentic desktop program: methods and properties by
 * id, as OleAutomation reaches them. Each object gets an address of its own.
 */
package org.eclipse.swt.ole.win32;

abstract class Dispatch
{
	private static long s_nextAddress = 0x10000;

	final long m_address = s_nextAddress += 0x10;

	Variant invoke(int id, Variant[] args)
	{
		return null;
	}

	Variant getProperty(int id)
	{
		return null;
	}

	boolean setProperty(int id, Variant value)
	{
		return false;
	}
}
