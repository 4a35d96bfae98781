package com.jalnolix.eclipseplugin;

import org.eclipse.ui.IPathEditorInput;

/**
 * An editor input of a local file outside the workspace; getPath gives its location.
 */
public interface LocalFileEditorInput extends IPathEditorInput
{
}
