/*
 * Element factory that rebuilds AuthenticEditorInput objects from a string or a path. It exposes
 * its ID statically, so AuthenticEditorInput.getFactoryId returns the same string.
 */
package com.jalnolix.authenticeclipseplugin;

import com.jalnolix.eclipseplugin.ICEditorInput;
import com.jalnolix.eclipseplugin.ICEditorInputFactory;

import org.eclipse.core.runtime.IPath;

public class AuthenticEditorInputFactory extends ICEditorInputFactory
{
    private static final String ID_FACTORY = "com.jalnolix.authenticeclipseplugin.AuthenticEditorInputFactory"; //$NON-NLS-1$

    /**
     * Create a new AuthenticEditorInputFactory.
     */
    public AuthenticEditorInputFactory() 
    {
       super();
    }
 
    /**
     * Returns the element factory ID.
     */
    public static String getFactoryId() 
    {
        return ID_FACTORY;
    }

	/**
	 * Both overloads only wrap the argument, and any checks are left to the AuthenticEditorInput
	 * constructors.
	 */
	public ICEditorInput createInput(String a_inputString)
	{
		return new AuthenticEditorInput(a_inputString);
	}

	public ICEditorInput createInput(IPath a_path)
	{
		return new AuthenticEditorInput(a_path);
	}
}
