/*
 * Stand-in: what the document control and the project window of the Authentic desktop program
 * share: the file they edit, its save interface and the modified flag (event 1).
 */
package org.eclipse.swt.ole.win32;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

abstract class FileControl extends Dispatch
{
	final OleControlSite m_site;
	String m_strFile;
	private boolean m_bModified;

	/** The save interface: invoke 2 saves, invoke 4 [String, boolean] saves as. */
	final Dispatch m_fileIF = new Dispatch()
	{
		@Override
		Variant invoke(int id, Variant[] args)
		{
			if (id == 2)
				return new Variant(m_strFile != null && !m_strFile.isEmpty() && !m_strFile.contains("://") && write(m_strFile));
			if (id != 4)
				return null;
			boolean bSaved = write(args[0].getString());
			if (bSaved)
			{
				m_strFile = args[0].getString();
				DesktopProgram.refresh();
			}
			return new Variant(bSaved);
		}
	};

	FileControl(OleControlSite site, String strFile)
	{
		m_site = site;
		m_strFile = strFile;
	}

	/** @return the text that saving writes */
	abstract String content();

	boolean write(String strFile)
	{
		try
		{
			Files.write(Paths.get(strFile), content().getBytes(StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			DesktopProgram.log(strFile + ": " + e);
			return false;
		}
		setModified(false);
		return true;
	}

	void setModified(boolean bModified)
	{
		if (m_bModified == bModified)
			return;
		m_bModified = bModified;
		m_site.fire(1, new Variant(bModified));
	}
}
