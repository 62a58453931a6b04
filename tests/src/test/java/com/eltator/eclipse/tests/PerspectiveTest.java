/*
 * Switches the active workbench window to the perspective defined by the factory class. It checks
 * the perspective's id and label and that the project explorer, progress and outline views belong
 * to the page.
 */
package com.eltator.eclipse.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressConstants;
import org.junit.jupiter.api.Test;

import com.eltator.eclipse.plain.additional.perspective.EltatorPerspectiveFactory;

public class PerspectiveTest {

	@Test
	public void eltatorPerspectiveOpensWithItsViews() throws Exception {
		// Needs a running workbench with an active window. showPerspective returns the page that
		// now shows the perspective.
		IWorkbenchPage page = PlatformUI.getWorkbench().showPerspective(EltatorPerspectiveFactory.PERSPECTIVE_ID,
				PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		assertEquals(EltatorPerspectiveFactory.PERSPECTIVE_ID, page.getPerspective().getId());
		assertEquals("Eltator", page.getPerspective().getLabel());
		assertNotNull(page.findViewReference(IPageLayout.ID_PROJECT_EXPLORER));
		assertNotNull(page.findViewReference(IProgressConstants.PROGRESS_VIEW_ID));
		assertNotNull(page.findViewReference(IPageLayout.ID_OUTLINE));
	}
}
