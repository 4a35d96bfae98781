/*
 * Stand-in for SWT's Windows-only OleAutomation: forwards methods and properties by id to a
 * stand-in automation object (Dispatch). Like SWT, an unknown id gives null or false.
 */
package org.eclipse.swt.ole.win32;

public final class OleAutomation
{
	final Dispatch m_dispatch;

	public OleAutomation(OleControlSite site)
	{
		this(site.m_dispatch);
	}

	OleAutomation(Dispatch dispatch)
	{
		m_dispatch = dispatch;
	}

	public Variant getProperty(int dispIdMember)
	{
		return m_dispatch.getProperty(dispIdMember);
	}

	public boolean setProperty(int dispIdMember, Variant value)
	{
		return m_dispatch.setProperty(dispIdMember, value);
	}

	public Variant invoke(int dispIdMember)
	{
		return invoke(dispIdMember, new Variant[0]);
	}

	public Variant invoke(int dispIdMember, Variant[] args)
	{
		return m_dispatch.invoke(dispIdMember, args);
	}

	public void invokeNoReply(int dispIdMember)
	{
		invoke(dispIdMember);
	}

	public void invokeNoReply(int dispIdMember, Variant[] args)
	{
		invoke(dispIdMember, args);
	}

	public void dispose()
	{
		// the stand-in holds no COM reference to release
	}
}
