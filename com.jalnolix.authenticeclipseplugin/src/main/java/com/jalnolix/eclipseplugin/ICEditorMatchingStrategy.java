package com.jalnolix.eclipseplugin;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;

/**
 * An open editor is reused for an input of the same file on disk, whatever kind of input it
 * came in (a workspace file, a path, or one made by the product's input factory).
 */
public abstract class ICEditorMatchingStrategy implements IEditorMatchingStrategy
{
	private final ICPlugin m_plugin;

	public ICEditorMatchingStrategy(ICPlugin plugin, String strFactoryId)
	{
		m_plugin = plugin;
	}

	public boolean matches(IEditorReference editorRef, IEditorInput input)
	{
		String strFileName = ICEditorInput.localFileName(input);
		if (strFileName == null || strFileName.isEmpty())
			return false;
		try
		{
			return strFileName.equals(ICEditorInput.localFileName(editorRef.getEditorInput()));
		}
		catch (PartInitException e)
		{
			m_plugin.ERROR(e.getMessage());
			return false;
		}
	}
}
