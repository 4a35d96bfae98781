/*
 * Stand-in for SWT's Windows-only OleControlSite: creates the stand-in control registered for a
 * ProgID (DesktopProgram) inside itself and delivers the events it fires. An unknown ProgID fails
 * with an SWTException, as SWT does.
 */
package org.eclipse.swt.ole.win32;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWTException;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class OleControlSite extends Composite
{
	final Dispatch m_dispatch;
	private final Map<Integer, List<OleListener>> m_listeners = new HashMap<Integer, List<OleListener>>();

	public OleControlSite(Composite parent, int style, String progId)
	{
		super(parent, style);
		setLayout(new FillLayout());
		m_dispatch = DesktopProgram.createControl(this, progId);
		if (m_dispatch == null)
		{
			dispose();
			throw new SWTException("ProgID not registered: " + progId);
		}
	}

	public void addEventListener(int eventID, OleListener listener)
	{
		m_listeners.computeIfAbsent(eventID, k -> new ArrayList<OleListener>()).add(listener);
	}

	void fire(int eventID, Variant... args)
	{
		OleEvent event = new OleEvent();
		event.arguments = args;
		for (OleListener listener : new ArrayList<OleListener>(m_listeners.getOrDefault(eventID, new ArrayList<OleListener>())))
			listener.handleEvent(event);
	}
}
