/*
 * Checks the Authentic perspective's views and the helper views that follow the active editor:
 * Elements, Attributes and Entities list what the active document contains, Info names its file,
 * and a helper that does not apply to the active editor shows a Label instead of its content.
 * view, items and showsError read a view's frame, through the first List inside it or the top
 * control of its StackLayout.
 */
package com.jalnolix.eclipseplugin;

import static com.jalnolix.eclipseplugin.Workbench.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalnolix.authenticeclipseplugin.AuthenticPerspective;
import com.jalnolix.authenticeclipseplugin.AuthenticViews;

import java.util.List;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The perspective's layout and the helper views. */
public class ViewsTest
{
	@AfterEach
	public void closeEditors()
	{
		page().closeAllEditors(false);
	}

	private static ICPlaceholder view(String strId)
	{
		// findView returns null for a view not open in the page, so the Authentic perspective is
		// shown before these helpers are used.
		return (ICPlaceholder)page().findView(strId);
	}

	private static List<String> items(String strId)
	{
		return List.of(find(view(strId).m_frame, org.eclipse.swt.widgets.List.class).getItems());
	}

	private static boolean showsError(String strId)
	{
		// A Label on top of the frame's StackLayout means the view shows a message instead of its
		// list.
		return ((StackLayout)view(strId).m_frame.getLayout()).topControl instanceof Label;
	}

	@Test
	public void helpersFollowTheActiveDocument() throws Exception
	{
		PlatformUI.getWorkbench().showPerspective(AuthenticPerspective.PERSPECTIVE_ID, page().getWorkbenchWindow());
		// Each of these views must be part of the perspective's layout.
		for (String strId : new String[] { "org.eclipse.ui.navigator.ProjectExplorer", AuthenticViews.Info.getID(), AuthenticViews.Messages.getID() })
			assertNotNull(page().findView(strId), strId);
		String strElements = AuthenticViews.EntryHelpers.Elements.getID();
		String strAttributes = AuthenticViews.EntryHelpers.Attributes.getID();
		String strEntities = AuthenticViews.EntryHelpers.Entities.getID();

		// The document yields the elements in order of appearance, the attributes x, z, then y as
		// they occur, and the single entity amp.
		IEditorPart one = IDE.openEditor(page(), file("one.xsd", "<one x='1' z='3'><two y=\"2\">&amp;</two></one>"));
		assertEquals(List.of("one", "two"), items(strElements));
		assertEquals(List.of("x", "z", "y"), items(strAttributes));
		assertEquals(List.of("amp"), items(strEntities));
		// spin lets the layout finish before the sizes are compared.
		spin();
		// the helpers stand beside the editor, which keeps most of the height
		assertTrue(((ICEditor)one).m_frame.getSize().y > view(strElements).m_frame.getSize().y);
		// Index 3 of the views base maps to the Messages view.
		assertEquals(AuthenticViews.Messages.getID(), AuthenticViews.AuthenticViewsBase.getViewID(3));
		IDE.openEditor(page(), file("three.xsd", "<three/>"));
		assertEquals(List.of("three"), items(strElements));
		assertTrue(items(AuthenticViews.Info.getID()).get(0).endsWith("three.xsd"));
		// Reactivating the first editor brings its lists back, so the helpers track the active
		// editor rather than the last one opened.
		page().activate(one);
		assertEquals(List.of("one", "two"), items(strElements));
		assertFalse(showsError(strElements));

		// a project editor supports no helper but Messages
		IDE.openEditor(page(), file("h.spp", "<Project/>"));
		// A project editor makes the element, attribute and Info helpers show a message, while
		// Messages keeps its list.
		assertTrue(showsError(strElements) && showsError(strAttributes) && showsError(AuthenticViews.Info.getID()));
		assertFalse(showsError(AuthenticViews.Messages.getID()));
		page().activate(one);
		assertFalse(showsError(strElements));
	}

	@Test
	public void anActivationWhileTheEditorIsCreatedIsCaughtUp() throws Exception
	{
		// as at a restart: the workbench activates the editor while its control is being created
		PlatformUI.getWorkbench().showPerspective(AuthenticPerspective.PERSPECTIVE_ID, page().getWorkbenchWindow());
		EPartService parts = page().getWorkbenchWindow().getService(EPartService.class);
		// Activates the part whose widget fired Modify, found by walking up the parents to the
		// first control holding an MPart under the "modelElement" data key, so an activation
		// arrives while the editor's text is being set during creation.
		Listener activate = event ->
		{
			for (Control control = (Control)event.widget; control != null; control = control.getParent())
				if (control.getData("modelElement") instanceof MPart)
				{
					parts.activate((MPart)control.getData("modelElement"));
					return;
				}
		};
		// A Display filter sees Modify from every widget, including those of the editor still
		// being built.
		Display.getCurrent().addFilter(SWT.Modify, activate);
		// false asks openEditor not to activate the editor, so any activation comes from the
		// filter during creation.
		IEditorPart editor = IDE.openEditor(page(), file("late.xsd", "<late/>"), false);
		Display.getCurrent().removeFilter(SWT.Modify, activate);
		assertSame(editor, page().getActivePart());
		spin();
		// After spin the Elements helper must list the late document, so the activation that came
		// mid-creation was applied once the editor was ready.
		assertEquals(List.of("late"), items(AuthenticViews.EntryHelpers.Elements.getID()));
	}
}
