/*
 * Hosts one check-condition page per test scenario editor in a page book and switches the shown
 * page with the active editor. The editor supplies its page through getAdapter, and the view
 * initialises it, creates it and starts it in tree mode. Parts that are not test scenario editors
 * fall back to a message page. Four toolbar actions act on whatever page is current.
 */
package com.eltator.eclipse.editor.testscenario.gui.views;

import com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioCheckconditionsPage;
import com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioEditorPlugin;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.part.MessagePage;
import org.eclipse.ui.part.PageBook;
import org.eclipse.ui.part.PageBookView;

/**
 * View showing the {@link EltatorTestscenarioCheckconditionsPage} of the active test scenario editor.
 */
public class EltatorTestscenarioCheckconditionsView extends PageBookView {

	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.testscenario.gui.views.EltatorTestscenarioCheckconditionsView."; //$NON-NLS-1$

	private static String getClassString(String key) {
		return TestscenarioEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
	}

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		IToolBarManager manager = getViewSite().getActionBars().getToolBarManager();
		manager.add(new PageAction("tree", EltatorTestscenarioCheckconditionsPage.TREEVIEW)); //$NON-NLS-1$
		manager.add(new PageAction("table", EltatorTestscenarioCheckconditionsPage.TABLEVIEW)); //$NON-NLS-1$
		// -1 and -2 are sentinels for expand and collapse, which PageAction.run tests before
		// treating the number as a viewer constant. TREEVIEW and TABLEVIEW must therefore differ
		// from both.
		manager.add(new PageAction("expand", -1)); //$NON-NLS-1$
		manager.add(new PageAction("collapse", -2)); //$NON-NLS-1$
	}

	@Override
	protected IPage createDefaultPage(PageBook book) {
		MessagePage page = new MessagePage();
		initPage(page);
		page.createControl(book);
		page.setMessage(getClassString("nopage")); //$NON-NLS-1$
		return page;
	}

	@Override
	protected PageRec doCreatePage(IWorkbenchPart part) {
		// The editor is asked for an adapter keyed by this view class and must return its
		// check-condition page; any other adapter type fails the cast.
		Object adapter = part.getAdapter(EltatorTestscenarioCheckconditionsView.class);
		EltatorTestscenarioCheckconditionsPage page = (EltatorTestscenarioCheckconditionsPage) adapter;
		initPage(page);
		page.createControl(getPageBook());
		// Each new page starts in the tree view, whichever view the previous page showed.
		page.setViewer(EltatorTestscenarioCheckconditionsPage.TREEVIEW);
		return new PageRec(part, page);
	}

	@Override
	protected void doDestroyPage(IWorkbenchPart part, PageRec pageRecord) {
		// Disposes the page created in doCreatePage, then the record that tied it to its part.
		pageRecord.page.dispose();
		pageRecord.dispose();
	}

	@Override
	protected IWorkbenchPart getBootstrapPart() {
		// Used when the view opens, so the page of an already active editor is shown at once.
		// Returns null while the view's site has no workbench page.
		IWorkbenchPage page = getSite().getPage();
		return page == null ? null : page.getActiveEditor();
	}

	@Override
	protected boolean isImportant(IWorkbenchPart part) {
		// Only test scenario editors get their own page; every other part is shown with the
		// default message page.
		return part instanceof EltatorTestscenarioEditor;
	}

	/**
	 * Shows the tree or the table of the current page, or expands or collapses its tree.
	 */
	private class PageAction extends Action {

		private final int viewer;

		PageAction(String key, int viewer) {
			super(getClassString(key));
			this.viewer = viewer;
		}

		@Override
		public void run() {
			// Does nothing while the default message page is showing.
			if (getCurrentPage() instanceof EltatorTestscenarioCheckconditionsPage) {
				EltatorTestscenarioCheckconditionsPage page = (EltatorTestscenarioCheckconditionsPage) getCurrentPage();
				if (viewer == -1) {
					page.expandTree();
				} else if (viewer == -2) {
					page.collapseTree();
				} else {
					page.setViewer(viewer);
				}
			}
		}
	}
}
