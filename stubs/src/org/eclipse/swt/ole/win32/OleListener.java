/*
 * Stand-in for SWT's Windows-only OleListener: receives the events a stand-in control fires.
 */
package org.eclipse.swt.ole.win32;

public interface OleListener
{
	void handleEvent(OleEvent event);
}
