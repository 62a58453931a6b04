/*
 * Opens the new-testscenario wizard from a workbench window action. The workbench passes in the
 * window through init and each selection change through selectionChanged, and run hands both to a
 * fresh TestscenarioModelWizard shown in a dialog.
 */
package com.eltator.eclipse.editor.testscenario.actions;

import com.eltator.eclipse.editor.testscenario.gui.TestscenarioModelWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Wizard for new Testscenario.
 */
public class EltatorTestscenarioWizardAction implements IWorkbenchWindowActionDelegate {
    private IWorkbenchWindow theWindow;
    private ISelection theSelection;

    public EltatorTestscenarioWizardAction() {
        super();
    }

    /**
     * A new wizard is built on every run, so no page state carries over from an earlier
     * invocation.
     */
    public void run(IAction action) {
        TestscenarioModelWizard wizard = new TestscenarioModelWizard();
        // A selection that is not structured, including null, is passed on as null, so the wizard
        // starts without an initial selection.
        if (theSelection instanceof IStructuredSelection) {
            wizard.init(theWindow.getWorkbench(), (IStructuredSelection) theSelection);
        } else {
            wizard.init(theWindow.getWorkbench(), null);
        }
        WizardDialog dialog = new WizardDialog(theWindow.getShell(), wizard);
        // create builds the dialog's shell and wizard pages before open displays them.
        dialog.create();
        dialog.open();
    }

    public void selectionChanged(IAction action, ISelection selection) {
        theSelection = selection;
    }

    public void init(IWorkbenchWindow window) {
        theWindow = window;
    }

    public void dispose() {
        // No resources to clean up explicitly
    }
}
