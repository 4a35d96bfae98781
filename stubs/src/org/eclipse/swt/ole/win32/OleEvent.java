/*
 * Stand-in for SWT's Windows-only OleEvent: the arguments of an event a stand-in control fires.
 */
package org.eclipse.swt.ole.win32;

public class OleEvent
{
	public Variant[] arguments;
}
