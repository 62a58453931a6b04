/*
 * Opens the interface model wizard in a dialog from a workbench window action. The workbench calls
 * init to supply the window and selectionChanged to record the latest selection; run then builds a
 * fresh wizard, hands it that selection and shows it in a dialog parented to the window's shell.
 * run reads the window, so init must have been called first.
 */
package com.eltator.eclipse.editor.iface.actions;

import com.eltator.eclipse.editor.iface.gui.InterfaceModelWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Interface Builder Wizard Action.
 */
public class EltatorInterfaceWizardAction implements
    IWorkbenchWindowActionDelegate
{
  /** 
   * The Workbench window 
   */
  private IWorkbenchWindow theWindow = null;
  
  /**
   * The selection received via the selectionChanged() method. 
   */
  private ISelection theSelection = null;

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow
   * )
   */
  public void init(IWorkbenchWindow window)
  {
    this.theWindow = window;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
   * .IAction, org.eclipse.jface.viewers.ISelection)
   */
  public void selectionChanged(IAction action, ISelection selection)
  {
    this.theSelection = selection;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
   */
  public void dispose()
  {
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
   */
  public void run(IAction action)
  {
    InterfaceModelWizard wizard = new InterfaceModelWizard();
    // The selection stays null until selectionChanged runs and may be a non-structured kind;
    // either case falls to the else branch.
    if (theSelection instanceof IStructuredSelection)
    {
      wizard.init(theWindow.getWorkbench(), (IStructuredSelection) theSelection);
    }
    else
    {
      // The wizard gets no selection here rather than a cast failure.
      wizard.init(theWindow.getWorkbench(), null);
    }
    WizardDialog dialog = new WizardDialog(theWindow.getShell(), wizard);
    // create builds the dialog's controls before open shows it.
    dialog.create();
    dialog.open();
  }
}
