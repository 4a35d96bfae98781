/*
 * Stand-in for the Authentic desktop program behind its three ProgIDs; it is not the program. It
 * keeps in this process the state that the plug-in's calls need (the open documents and the active
 * one, the project window, a command log, the global-resources configurations, the edition) and
 * fires the events that the plug-in listens to. With the system property
 * jalnolix.standin.unregistered=true no ProgID is registered, as on a machine without the program.
 *
 * The ids of the first commit keep their meaning. Ids chosen here for the framework:
 *   manager      invoke 1 [int command]         runs a command, answers whether it ran
 *                property 2                     the edition (Enterprise, or the system property jalnolix.standin.edition)
 *                property 5, 6                  the global-resources configurations (joined by '\n'), the active one (settable)
 *                invoke 7 [int combo]           the entries of a toolbar combo (joined by '\n')
 *                invoke 8 [int combo, String]   applies a combo choice to the active document
 *                event 1010 [String]            asks the host to open a document by name ("" for a new one)
 *   document     property 1000                  the view mode: 2 browser (read-only), 6 authentic
 *                invoke 3 [String]              opens a file, a URL or ("") a new document
 *                invoke 4                       closes
 *                event 1003 [int]               the view mode changed
 *   both         invoke 1002                    makes the control the active one
 *   document and project interfaces: invoke 2 saves, invoke 4 [String, boolean] saves as
 */
package org.eclipse.swt.ole.win32;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.swt.graphics.FontData;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

final class DesktopProgram extends Dispatch
{
	static final int FONT_FAMILY_COMBO = 32822;
	static final int FONT_SIZE_COMBO = 32823;

	static final List<DocumentControl> s_documents = new ArrayList<DocumentControl>();
	static final List<PlaceholderControl> s_placeholders = new ArrayList<PlaceholderControl>();
	static final List<String> s_log = new ArrayList<String>();
	static final List<String> s_configs = new ArrayList<String>(List.of("Default"));
	static String s_activeConfig = "Default";
	static DocumentControl s_active;
	static PlaceholderControl s_project;

	private final OleControlSite m_site;
	private final String m_strEdition = System.getProperty("jalnolix.standin.edition", "Enterprise");

	private DesktopProgram(OleControlSite site)
	{
		m_site = site;
	}

	static Dispatch createControl(OleControlSite site, String progId)
	{
		if (Boolean.getBoolean("jalnolix.standin.unregistered"))
			return null;
		switch (progId)
		{
		case "Jalnolix.AuthenticDesktopControl":
			return new DesktopProgram(site);
		case "Jalnolix.AuthenticDesktopControlDocument":
			return new DocumentControl(site);
		case "Jalnolix.AuthenticDesktopControlPlaceHolder":
			return new PlaceholderControl(site);
		default:
			return null;
		}
	}

	static void log(String text)
	{
		s_log.add(text);
		refresh();
	}

	static void refresh()
	{
		for (PlaceholderControl placeholder : s_placeholders)
			placeholder.update();
	}

	@Override
	Variant invoke(int id, Variant[] args)
	{
		switch (id)
		{
		case 1:
			return new Variant(execute(args[0].getInt()));
		case 7:
			return new Variant(String.join("\n", comboEntries(args[0].getInt())));
		case 8:
			return new Variant(s_active != null && s_active.applyCombo(args[0].getInt(), args[1].getString()));
		case 1009:
			// the answer to event 1008: the last active document goes into the project
			String strFile = args[0].getString();
			return new Variant(s_project != null && strFile != null && s_project.addFile(strFile));
		default:
			return null;
		}
	}

	@Override
	Variant getProperty(int id)
	{
		switch (id)
		{
		case 2:
			return new Variant(m_strEdition);
		case 5:
			return new Variant(String.join("\n", s_configs));
		case 6:
			return new Variant(s_activeConfig);
		default:
			return null;
		}
	}

	@Override
	boolean setProperty(int id, Variant value)
	{
		if (id != 6 || !s_configs.contains(value.getString()))
			return false;
		s_activeConfig = value.getString();
		log("Active configuration: " + s_activeConfig);
		return true;
	}

	private boolean execute(int nCommand)
	{
		log("Command " + nCommand);
		switch (nCommand)
		{
		case 57632: case 57634: case 57635: case 57637: case 57642: case 57643: case 57644: case 34176: case 34177:
			return s_active != null && s_active.execute(nCommand);
		case 34036: case 57600:	// new file
			m_site.fire(1010, new Variant(""));
			return true;
		case 37205:	// add the last active document to the project
			if (s_project == null || !s_project.hasProject())
				return false;
			m_site.fire(1008);
			return true;
		case 37423:	// add a configuration
			s_configs.add("Configuration " + (s_configs.size() + 1));
			return true;
		case 37424:	// copy the active configuration
			s_configs.add(s_activeConfig + " (copy " + s_configs.size() + ")");
			return true;
		case 37425:	// delete the active configuration
			if (s_configs.size() < 2 || !s_configs.remove(s_activeConfig))
				return false;
			s_activeConfig = s_configs.get(0);
			return true;
		case 32954: case 34049:
			return validate();
		case 34004: case 34006:	// output and entry-helper windows toggled
			m_site.fire(1006, new Variant(nCommand), new Variant(0));
			return true;
		case 34035:
			log("No database connection is configured.");
			return false;
		default:
			return true;
		}
	}

	private boolean validate()
	{
		if (s_active == null)
			return false;
		String strResult = s_active.m_strFile + ": well-formed";
		try
		{
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler());
			builder.parse(new InputSource(new StringReader(s_active.m_text.getText())));
		}
		catch (SAXParseException e)
		{
			strResult = s_active.m_strFile + "(" + e.getLineNumber() + "): " + e.getMessage();
		}
		catch (Exception e)
		{
			strResult = e.toString();
		}
		log(strResult);
		m_site.fire(3);
		return true;
	}

	private List<String> comboEntries(int nCombo)
	{
		if (nCombo == FONT_FAMILY_COMBO)
			return Arrays.stream(m_site.getDisplay().getFontList(null, true)).map(FontData::getName).distinct().collect(Collectors.toList());
		if (nCombo == FONT_SIZE_COMBO)
			return List.of("8", "9", "10", "11", "12", "14", "16", "18", "20", "24", "28", "36");
		return List.of();
	}
}
