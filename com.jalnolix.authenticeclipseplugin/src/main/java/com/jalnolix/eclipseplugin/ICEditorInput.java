package com.jalnolix.eclipseplugin;

import java.io.File;
import java.net.URI;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPathEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.PlatformUI;

/**
 * Input of a product's editor: a path (in the workspace or on disk) or a string (a file name, a
 * URL, or "" for a new document). ICEditorInputFactory recreates it from saveState.
 */
public abstract class ICEditorInput implements IEditorInput, IPersistableElement
{
	static final String TAG_PATH = "path";
	static final String TAG_STRING = "string";

	private final IPath m_path;
	private final String m_strInput;
	boolean m_bNewFile = false;

	public ICEditorInput(IPath path)
	{
		m_path = path;
		m_strInput = null;
	}

	public ICEditorInput(String strInput)
	{
		m_path = null;
		m_strInput = strInput;
	}

	/**
	 * Marks a file that a wizard has just created: openDocument reveals it.
	 */
	public void setAsNewFile()
	{
		m_bNewFile = true;
	}

	/**
	 * @return the workspace file of a path input, or null
	 */
	IFile getWorkspaceFile()
	{
		if (m_path == null || m_path.segmentCount() < 2)
			return null;
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(m_path);
		return file.exists() ? file : null;
	}

	/**
	 * @return the file name on disk (or the URL, or "" for a new document)
	 */
	public String getLocalFileName()
	{
		if (m_path == null)
			return m_strInput;
		IFile file = getWorkspaceFile();
		return file != null && file.getLocation() != null ? file.getLocation().toOSString() : m_path.toOSString();
	}

	/**
	 * @return the file name on disk that an editor input stands for, or null
	 */
	static String localFileName(IEditorInput input)
	{
		if (input instanceof ICEditorInput)
			return ((ICEditorInput)input).getLocalFileName();
		if (input instanceof IPathEditorInput)
			return ((IPathEditorInput)input).getPath().toOSString();
		if (input instanceof IURIEditorInput)
		{
			URI uri = ((IURIEditorInput)input).getURI();
			return "file".equals(uri.getScheme()) ? new File(uri).getPath() : uri.toString();
		}
		return null;
	}

	public boolean exists()
	{
		return m_path == null ? !m_strInput.isEmpty() : new File(getLocalFileName()).exists();
	}

	public ImageDescriptor getImageDescriptor()
	{
		return PlatformUI.getWorkbench().getEditorRegistry().getImageDescriptor(getName());
	}

	public String getName()
	{
		String strName = m_path != null ? m_path.lastSegment() : new Path(m_strInput).lastSegment();
		return strName == null ? ICMessages.UntitledDocument : strName;
	}

	public IPersistableElement getPersistable()
	{
		return this;
	}

	public String getToolTipText()
	{
		return m_path != null ? m_path.toString() : getName();
	}

	public void saveState(IMemento memento)
	{
		if (m_path != null)
			memento.putString(TAG_PATH, m_path.toPortableString());
		else
			memento.putString(TAG_STRING, m_strInput);
	}

	public <T> T getAdapter(Class<T> adapter)
	{
		if (adapter == IFile.class)
			return adapter.cast(getWorkspaceFile());
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}
}
