/*
 * Stand-in for the document control of the Authentic desktop program
 * (Jalnolix.AuthenticDesktopControlDocument): the document's text in an editable StyledText, with
 * the ids listed in DesktopProgram.
 */
package org.eclipse.swt.ole.win32;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ST;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;

/**
 * Holds one document's text in an editable StyledText, answers the ids that DesktopProgram
 * dispatches, and stays in DesktopProgram.s_documents until it is closed or its site is disposed.
 * Each user edit goes through textChanged, which pushes the previous text onto an undo stack of at
 * most 100 entries. Open, undo and redo set m_bRestoring so that their own setText calls skip that
 * listener. Each edit, undo or redo calls DesktopProgram.refresh so that the placeholder lists
 * follow the active document.
 */
final class DocumentControl extends FileControl
{
	final StyledText m_text;

	private int m_nViewMode = 6;
	private boolean m_bRestoring;
	private String m_strLastText = "";
	private final Deque<String> m_undo = new ArrayDeque<String>();
	private final Deque<String> m_redo = new ArrayDeque<String>();
	private Font m_font;

	DocumentControl(OleControlSite site)
	{
		super(site, "");
		m_text = new StyledText(site, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		m_text.addModifyListener(e -> textChanged());
		site.addDisposeListener(e ->
		{
			close();
			if (m_font != null)
				m_font.dispose();
		});
		DesktopProgram.s_documents.add(this);
	}

	@Override
	Variant invoke(int id, Variant[] args)
	{
		switch (id)
		{
		case 3:
			return new Variant(open(args[0].getString()));
		case 4:
			close();
			return new Variant(true);
		case 12:
			int nStart = args[0].getInt();
			int nEnd = args[1].getInt() < 0 ? nStart : args[1].getInt();
			if (nStart < 0)
				return new Variant(false);
			int nLength = m_text.getCharCount();
			m_text.setSelection(Math.min(nStart, nLength), Math.min(nEnd, nLength));
			return new Variant(true);
		case 1002:
			DesktopProgram.s_active = this;
			DesktopProgram.refresh();
			return new Variant(true);
		default:
			return null;
		}
	}

	@Override
	Variant getProperty(int id)
	{
		if (id == 1)
			return new Variant(new OleAutomation(m_fileIF));
		return id == 1000 ? new Variant(m_nViewMode) : null;
	}

	@Override
	boolean setProperty(int id, Variant value)
	{
		if (id != 1000)
			return false;
		m_nViewMode = value.getInt();
		m_text.setEditable(m_nViewMode != 2);
		return true;
	}

	boolean execute(int nCommand)
	{
		switch (nCommand)
		{
		case 57632: m_text.invokeAction(ST.DELETE_NEXT); break;
		case 57634: m_text.copy(); break;
		case 57635: m_text.cut(); break;
		case 57637: m_text.paste(); break;
		case 57642: m_text.selectAll(); break;
		case 57643: return restore(m_undo, m_redo);
		case 57644: return restore(m_redo, m_undo);
		default:	// 34176 browser view, 34177 authentic view
			setProperty(1000, new Variant(nCommand == 34176 ? 2 : 6));
			m_site.fire(1003, new Variant(m_nViewMode));
		}
		return true;
	}

	boolean applyCombo(int nCombo, String strValue)
	{
		FontData data = m_text.getFont().getFontData()[0];
		try
		{
			if (nCombo == DesktopProgram.FONT_SIZE_COMBO)
				data.setHeight(Integer.parseInt(strValue.trim()));
			else if (nCombo == DesktopProgram.FONT_FAMILY_COMBO)
				data.setName(strValue);
			else
				return false;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		Font old = m_font;
		m_font = new Font(m_text.getDisplay(), data);
		m_text.setFont(m_font);
		if (old != null)
			old.dispose();
		return true;
	}

	private boolean open(String strName)
	{
		String strText = "";
		try
		{
			if (strName.contains("://"))
			{
				try (InputStream in = new URL(strName).openStream())
				{
					strText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
			else if (!strName.isEmpty())
				strText = new String(Files.readAllBytes(Paths.get(strName)), StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			DesktopProgram.log(strName + ": " + e);
			return false;
		}
		m_strFile = strName;
		m_bRestoring = true;
		m_text.setText(strText);
		m_bRestoring = false;
		m_strLastText = strText;
		m_undo.clear();
		m_redo.clear();
		setModified(false);
		return true;
	}

	private void close()
	{
		DesktopProgram.s_documents.remove(this);
		if (DesktopProgram.s_active == this)
			DesktopProgram.s_active = null;
		DesktopProgram.refresh();
	}

	@Override
	String content()
	{
		return m_text.getText();
	}

	private boolean restore(Deque<String> from, Deque<String> to)
	{
		if (from.isEmpty() || !m_text.getEditable())
			return false;
		to.push(m_text.getText());
		m_bRestoring = true;
		m_text.setText(from.pop());
		m_bRestoring = false;
		m_strLastText = m_text.getText();
		setModified(true);
		DesktopProgram.refresh();
		return true;
	}

	private void textChanged()
	{
		if (m_bRestoring)
			return;
		if (m_undo.size() == 100)
			m_undo.removeLast();
		m_undo.push(m_strLastText);
		m_redo.clear();
		m_strLastText = m_text.getText();
		setModified(true);
		DesktopProgram.refresh();
	}
}
