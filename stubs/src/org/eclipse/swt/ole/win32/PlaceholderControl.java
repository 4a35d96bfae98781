/*
 * Stand-in for the placeholder control of the Authentic desktop program
 * (Jalnolix.AuthenticDesktopControlPlaceHolder): a list whose content property 1000 selects:
 * 0 elements, 1 attributes, 2 entities of the active document, 3 the messages, 18 the active
 * file, 4 the project window (the files of the open .spp).
 */
package org.eclipse.swt.ole.win32;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.swt.SWT;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Shows in an SWT List what property 1000 selects, rebuilt by update, which DesktopProgram.refresh
 * calls for each placeholder. Types 0 to 2 list the distinct names that HELPER_PATTERNS[type]
 * captures in the active document's text, in first-seen order. For an <!ENTITY match group 1 is
 * null, so the name comes from the last group. As a project it keeps the FilePath attribute of
 * each File element.
 */
final class PlaceholderControl extends FileControl
{
	private static final Pattern[] HELPER_PATTERNS = {
		Pattern.compile("<([A-Za-z_][\\w.:-]*)"),
		Pattern.compile("(?:<[^!?/>][^\\s>]*|\\G\\s*=\\s*(?:\"[^\"]*\"|'[^']*'))\\s+([A-Za-z_][\\w.:-]*)(?=\\s*=\\s*[\"'])"),
		Pattern.compile("&([A-Za-z_][\\w.:-]*);|<!ENTITY\\s+(?:%\\s+)?([\\w.:-]+)")
	};

	private final org.eclipse.swt.widgets.List m_list;
	private int m_nType = -1;
	private final List<String> m_files = new ArrayList<String>();

	PlaceholderControl(OleControlSite site)
	{
		super(site, null);
		m_list = new org.eclipse.swt.widgets.List(site, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
		site.addDisposeListener(e ->
		{
			DesktopProgram.s_placeholders.remove(this);
			if (DesktopProgram.s_project == this)
				DesktopProgram.s_project = null;
		});
		DesktopProgram.s_placeholders.add(this);
	}

	boolean hasProject()
	{
		return m_strFile != null;
	}

	boolean addFile(String strFile)
	{
		if (m_strFile == null || m_files.contains(strFile))
			return false;
		m_files.add(strFile);
		setModified(true);
		update();
		return true;
	}

	@Override
	Variant invoke(int id, Variant[] args)
	{
		switch (id)
		{
		case 3:
			return new Variant(openProject(args[0].getString()));
		case 4:
			m_strFile = null;
			m_files.clear();
			update();
			return new Variant(true);
		case 1002:
			DesktopProgram.s_project = this;
			return new Variant(true);
		default:
			return null;
		}
	}

	@Override
	Variant getProperty(int id)
	{
		if (id == 2)
			return new Variant(new OleAutomation(m_fileIF));
		return id == 1000 ? new Variant(m_nType) : null;
	}

	@Override
	boolean setProperty(int id, Variant value)
	{
		if (id != 1000)
			return false;
		m_nType = value.getInt();
		update();
		return true;
	}

	void update()
	{
		if (m_list.isDisposed())
			return;
		List<String> items = new ArrayList<String>();
		DocumentControl active = DesktopProgram.s_active;
		if (m_nType == 3)
			items.addAll(DesktopProgram.s_log);
		else if (m_nType == 4)
			items.addAll(m_files);
		else if (m_nType == 18 && active != null)
			items.addAll(List.of(active.m_strFile.isEmpty() ? "(new document)" : active.m_strFile, active.m_text.getCharCount() + " characters"));
		else if (m_nType >= 0 && m_nType < HELPER_PATTERNS.length && active != null)
		{
			Set<String> names = new LinkedHashSet<String>();
			Matcher m = HELPER_PATTERNS[m_nType].matcher(active.m_text.getText());
			while (m.find())
				names.add(m.group(1) != null ? m.group(1) : m.group(m.groupCount()));
			items.addAll(names);
		}
		m_list.setItems(items.toArray(new String[0]));
	}

	private boolean openProject(String strFile)
	{
		List<String> files = new ArrayList<String>();
		try
		{
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(strFile)).getElementsByTagName("File");
			for (int i = 0; i < nodes.getLength(); i++)
				files.add(((Element)nodes.item(i)).getAttribute("FilePath"));
		}
		catch (Exception e)
		{
			DesktopProgram.log(strFile + ": " + e);
			return false;
		}
		m_strFile = strFile;
		m_files.clear();
		m_files.addAll(files);
		setModified(false);
		update();
		return true;
	}

	@Override
	String content()
	{
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Project>\n");
		for (String strPath : m_files)
			xml.append("\t<File FilePath=\"").append(strPath.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")).append("\"/>\n");
		return xml.append("</Project>\n").toString();
	}
}
