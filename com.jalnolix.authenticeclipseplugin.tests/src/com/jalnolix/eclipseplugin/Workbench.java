/*
 * Static helpers shared by the tests, which all run on the UI thread: the active page, UTF-8
 * workspace files in a Demo project read back from disk, running pending events, searching a
 * widget tree, and pressing a button in a modal dialog that a later blocking call opens. Loading
 * the class turns off the perspective prompt once for every test.
 */
package com.jalnolix.eclipseplugin;

import com.jalnolix.authenticeclipseplugin.AuthenticEclipsePlugin;
import com.jalnolix.authenticeclipseplugin.AuthenticPreferencePage;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/** Helpers of the tests, which run on the workbench's UI thread. */
public class Workbench
{
	/**
	 * Runs when the class is first used, which through the static imports is the first helper call
	 * of a test.
	 */
	static
	{
		// no perspective prompt unless a test asks for it
		AuthenticEclipsePlugin.thePlugin.getPreferenceStore().setValue(AuthenticPreferencePage.PREF_AUTO_SWITCH_PERSPECTIVE, false);
	}

	public static IWorkbenchPage page()
	{
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	public static IFile file(String strName, String strContent) throws Exception
	{
		// Creates and opens the Demo project on demand; a file of the same name is deleted and
		// created again, so its content is exactly strContent.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("Demo");
		if (!project.exists())
			project.create(null);
		project.open(null);
		IFile file = project.getFile(strName);
		if (file.exists())
			file.delete(true, null);
		file.create(new ByteArrayInputStream(strContent.getBytes(StandardCharsets.UTF_8)), true, null);
		return file;
	}

	public static String content(IFile file) throws Exception
	{
		// Reads the bytes on disk through the file's location, not through the workspace, so it
		// sees what a save actually wrote.
		return new String(java.nio.file.Files.readAllBytes(file.getLocation().toFile().toPath()), StandardCharsets.UTF_8);
	}

	public static void spin()
	{
		// readAndDispatch returns false once no event is pending, so this returns without
		// sleeping.
		while (Display.getCurrent().readAndDispatch())
		{
		}
	}

	/** The first control of the type in the tree, or null. */
	public static <T extends Control> T find(Control root, Class<T> type)
	{
		// Depth-first, the root before its children and children in getChildren order, so the
		// first match in that order is returned.
		if (type.isInstance(root))
			return type.cast(root);
		if (root instanceof Composite)
			for (Control child : ((Composite)root).getChildren())
				if (find(child, type) != null)
					return find(child, type);
		return null;
	}

	/** The button of the dialog that opens next is pressed once it is open (within 10 s). */
	public static void pressInNextDialog(String strButton)
	{
		// 100 retries 100 ms apart give roughly ten seconds.
		pressLater(strButton, null, null, 100);
	}

	/** As pressInNextDialog, with the dialog's text field that says strFrom set to strTo first. */
	public static void pressLater(String strButton, String strFrom, String strTo, int nTries)
	{
		// The timer fires from the display's event loop, which a modal dialog keeps running, so
		// the dialog opened by the next blocking call gets pressed.
		Display.getCurrent().timerExec(100, () ->
		{
			// Only visible shells whose data is a JFace Window are searched, and button texts are
			// compared with mnemonic ampersands removed.
			for (Shell shell : Display.getCurrent().getShells())
				if (shell.getData() instanceof Window && shell.isVisible())
					for (Button button : buttons(shell))
						if (button.getText().replace("&", "").equals(strButton))
						{
							// With a null strFrom no text equals it, so no field changes.
							for (Text text : all(shell, Text.class))
								if (text.getText().equals(strFrom))
									text.setText(strTo);
							button.notifyListeners(SWT.Selection, null);
							return;
						}
			// When nTries reaches 0 the last attempt reschedules nothing, and the press is given
			// up silently.
			if (nTries > 0)
				pressLater(strButton, strFrom, strTo, nTries - 1);
		});
	}

	static java.util.List<Button> buttons(Control root)
	{
		return all(root, Button.class);
	}

	static <T> java.util.List<T> all(Control root, Class<T> type)
	{
		java.util.List<T> list = new java.util.ArrayList<T>();
		// Collects the root and every descendant of the type, in depth-first order.
		if (type.isInstance(root))
			list.add(type.cast(root));
		if (root instanceof Composite)
			for (Control child : ((Composite)root).getChildren())
				list.addAll(all(child, type));
		return list;
	}
}
