/*
 * Opens the new Stub wizard from a workbench window action. init remembers the window and
 * selectionChanged remembers the latest selection, and run hands both to a fresh StubModelWizard.
 * init must be called before run, since run reads the window's workbench and shell.
 */
package com.eltator.eclipse.editor.stub.actions;

import com.eltator.eclipse.editor.stub.gui.StubModelWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * An implementation of the window delegate action used to invoke the new Stub
 * wizard
 *
 */
public class EltatorStubWizardAction implements IWorkbenchWindowActionDelegate {
    
    private IWorkbenchWindow theWindow;
    /**
     * Updated on every selection change; it may be of any ISelection type, so run checks for a
     * structured one.
     */
    private ISelection       theSelection;

    /*
     * (non-Javadoc)
     * 
     * @see IWorkbenchWindowActionDelegate#dispose()
     */
    public void dispose() {
        /* Nothing to dispose */
    }

    /*
     * (non-Javadoc)
     * 
     * @see IWorkbenchWindowActionDelegate#init(IWorkbenchWindow)
     */
    public void init(IWorkbenchWindow window) {
        theWindow = window;
    }

    /*
     * (non-Javadoc)
     * 
     * @see IActionDelegate#run(IAction)
     */
    public void run(IAction action) {
        StubModelWizard wizard = new StubModelWizard();
        // A non-structured or null selection is passed to the wizard's init as null.
        if (theSelection instanceof IStructuredSelection) {
            wizard.init(theWindow.getWorkbench(), (IStructuredSelection) theSelection);
        } else {
            wizard.init(theWindow.getWorkbench(), null);
        }
        // A new wizard and dialog are built on each run, parented to the window's shell.
        WizardDialog dialog = new WizardDialog(theWindow.getShell(), wizard);
        dialog.create();
        dialog.open();
    }

    /*
     * (non-Javadoc)
     * 
     * @see IActionDelegate#selectionChanged(IAction, ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
        theSelection = selection;
    }

}
