package com.eltator.eclipse.common.actions;

import com.eltator.eclipse.common.savvytestnature.NewEltatorProjectWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Action delegate for {@link NewEltatorProjectWizard}, creating a new
 * EltaTor project including its directory structure.
 */
public class EltatorProjectWizardAction implements IWorkbenchWindowActionDelegate {
	/** The current workbench window. */
	private IWorkbenchWindow theWindow;
	/** The current selection in the active view (e.g. project explorer). */
	private ISelection theSelection;

	/**
	 * Executes the action by opening the project wizard. If something within is
	 * selected, this selection is used after the assistant is running.
	 * 
	 * @param action This parameter is ignored.
	 */
	@Override
	public void run(final IAction action) { // NOSONAR Unused parameter must
											// remain for interface
		NewEltatorProjectWizard wizard = new NewEltatorProjectWizard();
		// The check is false for null and for non-structured selections. That covers the case
		// before the first selectionChanged call, and the wizard then starts without a selection.
		if (theSelection instanceof IStructuredSelection) {
			// theWindow is set only in init(), so run() must not be called before init().
			wizard.init(theWindow.getWorkbench(), (IStructuredSelection) theSelection);
		} else {
			wizard.init(theWindow.getWorkbench(), null);
		}

		WizardDialog dialog = new WizardDialog(theWindow.getShell(), wizard);
		// The dialog's shell and wizard pages are built before open() shows them.
		dialog.create();
		// The dialog blocks until the wizard finishes or is cancelled. Its return code is ignored.
		dialog.open();
	} // run

	/**
	 * Remember the current selection.
	 * 
	 * @param action This parameter is ignored
	 * @param selection The current selection (e.g. from workbench)
	 */
	@Override
	public void selectionChanged(final IAction action, final ISelection selection) { // NOSONAR
		// Unused parameter must be used for interface.
		theSelection = selection;
	} // selectionChanged

	/** Nothing to dispose. */
	@Override
	public void dispose() {
		// Does nothing.
	} // dispose

	/**
	 * Initialise this action delegate. Remember the current workbench window in
	 * order to get the current selection within the workbench.
	 * 
	 * @param window The current workbench window
	 */
	@Override
	public void init(final IWorkbenchWindow window) {
		// The window is kept for run(), which needs its workbench and shell.
		theWindow = window;
	} // init
} // EltatorProjectWizardAction
