package com.eltator.eclipse.wsdl.action;

import com.eltator.eclipse.wsdl.wizard.ImportWsdlWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * <p>
 *   Invokes the {@link ImportWsdlWizard} to import a WSDL and create listructures plus interfaces from it.
 * </p>
 * <p>
 *   The current selection is passed to the wizard if it is a structured selection.
 * </p>
 */
public class EltatorWsdlWizardAction implements IWorkbenchWindowActionDelegate {

	/**
	 * Reference to the window.
	 */
	private IWorkbenchWindow theWindow;
	/**
	 * Current selection or null.
	 */
	private ISelection theSelection;

	/** {@inheritDoc} */
	@Override
	public void run(IAction action) {
		// The wizard is built and initialised here on every run, so no state carries over between
		// runs.
		final ImportWsdlWizard wizard = new ImportWsdlWizard();
		if (theSelection instanceof IStructuredSelection) {
			// Any other selection, including null before the first selectionChanged call, reaches
			// the wizard as null.
			wizard.init(theWindow.getWorkbench(), (IStructuredSelection) theSelection);
		} else {
			wizard.init(theWindow.getWorkbench(), null);
		}
		// Needs init to have run, because the dialog takes its parent shell from the stored
		// window.
		final WizardDialog dialog = new WizardDialog(theWindow.getShell(), wizard);
		dialog.create();
		dialog.open();
	}

	/** {@inheritDoc} */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		theSelection = selection;
	}

	/** {@inheritDoc} */
	@Override
	public void dispose() {
	}

	/** {@inheritDoc} */
	@Override
	public void init(IWorkbenchWindow window) {
		theWindow = window;
	}
}
