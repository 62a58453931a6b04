/*
 * Builds the starting workbench layout for an Eclipse perspective: three view folders docked
 * around the editor area, plus entries for the File > New and Show View menus. Eclipse calls
 * createInitialLayout with the layout to fill, and every folder and shortcut is registered on that
 * object.
 */
package com.eltator.eclipse.plain.additional.perspective;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.navigator.resources.ProjectExplorer;
import org.eclipse.ui.progress.IProgressConstants;

public class EltatorPerspectiveFactory implements IPerspectiveFactory {

	public static final java.lang.String PERSPECTIVE_ID = "com.eltator.eclipse.plain.additional.savvytestperspective";
	
	public void createInitialLayout(IPageLayout layout) {
		// Reused for the left and bottom folders, since each createFolder call returns a new
		// folder.
		IFolderLayout textLayout;
		IFolderLayout outlineLayout;
		
		// project explorer
		textLayout = layout.createFolder("left", IPageLayout.LEFT, (float)0.2, IPageLayout.ID_EDITOR_AREA);
		textLayout.addView(ProjectExplorer.VIEW_ID);
		
		
		// progress and getting started
		textLayout = layout.createFolder("bottom", IPageLayout.BOTTOM, (float)0.8, IPageLayout.ID_EDITOR_AREA);
		textLayout.addView(IProgressConstants.PROGRESS_VIEW_ID);
		
		// The first view added to a folder is its front tab, so Progress shows ahead of this view.
		textLayout.addView("com.eltator.eclipse.views.help.gettingstarted");

		// outline and test scenario check conditions
		outlineLayout = layout.createFolder("right", IPageLayout.RIGHT, (float)0.75, IPageLayout.ID_EDITOR_AREA);
		// Ratio 0.75 splits the remaining editor area so this folder takes its right 25 percent.
		outlineLayout.addView(IPageLayout.ID_OUTLINE);
		
		outlineLayout.addView("com.eltator.eclipse.views.testscenario.simplecheckconditions");
		
		
		// new wizards
		layout.addNewWizardShortcut("org.eclipse.ui.wizards.new.folder");
		
		// Each shortcut string must match a wizard id contributed elsewhere.
		layout.addNewWizardShortcut("com.eltator.eclipse.editor.iface.EltatorInterfaceWizardID");
		layout.addNewWizardShortcut("com.eltator.eclipse.editor.stub.EltatorStubWizardID");
		layout.addNewWizardShortcut("com.eltator.eclipse.editor.testscenario.EltatorTestscenarioWizardID");
		layout.addNewWizardShortcut("com.eltator.eclipse.editor.testsuite.EltatorTestsuiteWizardID");

		layout.addNewWizardShortcut("com.eltator.eclipse.common.project.eltator");
		
		// show view
		layout.addShowViewShortcut("com.eltator.eclipse.views.testscenario.simplecheckconditions");
		// All views placed above get Show View entries except the getting-started view.
		layout.addShowViewShortcut(IProgressConstants.PROGRESS_VIEW_ID);
		layout.addShowViewShortcut(ProjectExplorer.VIEW_ID);
		layout.addShowViewShortcut(IPageLayout.ID_OUTLINE);
		
	}
	
}
