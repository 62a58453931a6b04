package com.eltator.eclipse.editor.testsuite.actions;

import com.eltator.eclipse.editor.testsuite.gui.TestsuiteModelWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Action associated with the toolbar, pulldown, and context menu items
 * to show the new testsuite wizard.
 *  
 */
public class EltatorTestsuiteWizardAction implements IWorkbenchWindowActionDelegate {
	private IWorkbenchWindow theWindow;
	private ISelection theSelection;

	/**
	 * Opens the new testsuite wizard, initialised with the current
	 * selection if it is a structured selection.
	 * 
	 * @param action the calling action object
	 */
	public void run(IAction action) {

		TestsuiteModelWizard wizard;
		wizard = new TestsuiteModelWizard();
		// Any selection that is not structured, including none at all, opens the wizard with a
		// null selection instead of failing the cast.
		if(theSelection instanceof IStructuredSelection)
			wizard.init(theWindow.getWorkbench(), (IStructuredSelection)theSelection);
		else
			wizard.init(theWindow.getWorkbench(), null);
			
		WizardDialog dialog;
		dialog = new WizardDialog(theWindow.getShell(), wizard);
		// create() builds the shell and pages before open() shows them.
		dialog.create();
		dialog.open();

	}

	public void selectionChanged(IAction action, ISelection selection) {
		this.theSelection = selection;
	}

	/**
	 * theWindow is set only here, so run depends on init having been called first.
	 */
	public void init(IWorkbenchWindow window) {
		this.theWindow = window;
	}

	public void dispose() {
	}

}
