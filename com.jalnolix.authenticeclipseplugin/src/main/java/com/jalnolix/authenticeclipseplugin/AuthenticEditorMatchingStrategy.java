package com.jalnolix.authenticeclipseplugin;

import com.jalnolix.eclipseplugin.ICEditorMatchingStrategy;

/**
 * Determine if the given editor input matches the file name, the
 * document type name or the editor input factory.
 */
public class AuthenticEditorMatchingStrategy extends ICEditorMatchingStrategy {
    
	/**
	 * Reads thePlugin when constructed, so the plugin must already exist.
	 */
	public AuthenticEditorMatchingStrategy()
	{
		super(AuthenticEclipsePlugin.thePlugin, AuthenticEditorInputFactory.getFactoryId());
	}
}
