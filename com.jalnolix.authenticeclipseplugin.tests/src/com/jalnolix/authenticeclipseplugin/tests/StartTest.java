package com.jalnolix.authenticeclipseplugin.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalnolix.authenticeclipseplugin.AuthenticEclipsePlugin;

import org.junit.jupiter.api.Test;

public class StartTest
{
	@Test
	public void pluginStarts()
	{
		assertTrue(AuthenticEclipsePlugin.thePlugin.isInitialized());
		assertEquals(40, AuthenticEclipsePlugin.m_FileTypes.getFileFilters().length);
	}
}
