/*
 * Rebuilds editor inputs from the memento ICEditorInput.saveState wrote, so editors come back
 * after a restart. A stored path takes priority over a stored string, and subclasses build the
 * concrete input.
 */
package com.jalnolix.eclipseplugin;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;

/**
 * Recreates the editor inputs that ICEditorInput.saveState stored, so that editors come back
 * after a restart.
 */
public abstract class ICEditorInputFactory implements IElementFactory
{
	public IAdaptable createElement(IMemento memento)
	{
		String strPath = memento.getString(ICEditorInput.TAG_PATH);
		if (strPath != null)
			return createInput(Path.fromPortableString(strPath));
		String strInput = memento.getString(ICEditorInput.TAG_STRING);
		// With neither key present it returns null, and that editor isn't restored.
		return strInput == null ? null : createInput(strInput);
	}

	public abstract ICEditorInput createInput(String strInput);

	public abstract ICEditorInput createInput(IPath path);
}
