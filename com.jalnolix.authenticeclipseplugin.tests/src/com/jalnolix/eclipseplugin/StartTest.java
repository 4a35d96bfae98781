/*
 * Checks the state the plug-in has once the workbench is up: it is initialized, reports its
 * edition, offers its document file filters with display names, and hands the manager control to
 * the single product-integration contribution.
 */
package com.jalnolix.eclipseplugin;

import static org.junit.jupiter.api.Assertions.*;

import com.jalnolix.authenticeclipseplugin.AuthenticEclipsePlugin;

import java.util.Arrays;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.Test;

/** The start, the manager control, the file types, product integration. */
public class StartTest
{
	@Test
	public void pluginStartsWithItsControlAndFileTypes()
	{
		AuthenticEclipsePlugin plugin = AuthenticEclipsePlugin.thePlugin;
		assertTrue(plugin.isInitialized());
		assertEquals("Enterprise", plugin.getProductInfo().getEdition());
		String[] filters = plugin.CB_GetFileFilters();
		// Filters and names are parallel arrays, so the name at *.xhtml's index describes it.
		assertEquals(40, filters.length);
		assertTrue(Arrays.asList(filters).contains("*.xhtml"));
		assertEquals("Extensible Hypertext Markup Language (*.xhtml)", plugin.CB_GetFileFilterNames()[Arrays.asList(filters).indexOf("*.xhtml")]);
		assertEquals(41, plugin.CB_GetAllSupportedFileTypes().getFileFilters().length);
		// The list of all supported types has one entry more than the document filters, *.spp at
		// index 40, the last.
		assertEquals("*.spp", plugin.CB_GetAllSupportedFileTypes().getFileFilters()[40]);
	}

	@Test
	public void productIntegrationGivesTheManagerControl() throws Exception
	{
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor("com.jalnolix.authenticeclipseplugin.productIntegration");
		assertEquals(1, elements.length);
		IJalnolixProductIntegration integration = (IJalnolixProductIntegration)elements[0].createExecutableExtension("class");
		long lAddress = integration.getManagerControlIF();
		assertNotEquals(0, lAddress);
		// The address must equal the IDispatch pointer of the automation interface the plug-in
		// exposes.
		assertEquals(lAddress, new org.eclipse.swt.ole.win32.Variant(AuthenticEclipsePlugin.thePlugin.getAutomIF()).getDispatch().getAddress());
	}
}
