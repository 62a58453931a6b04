package com.eltator.eclipse.common.actions;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * This action class observes a {@link ISelectionProvider} and manages the
 * creation and execution of a {@link Command} for this action. Implementing
 * classes must provide a {@link #createCommand(ISelection)} method and call
 * {@link #updateCommand(ISelection)} as appropriate.
 */
public abstract class AbstractCommandAction extends Action implements
      IDisposable {
   /** The last selection. */
   protected ISelection lastSelection;

   /** The last command. */
   protected Command lastCommand = UnexecutableCommand.INSTANCE;

   /** The {@link EditingDomain}. */
   protected EditingDomain domain;

   /**
    * Was this command already executed? If true, we must not dispose the
    * command.
    */
   private boolean wasExecuted = false;

   /**
    * Construct the {@link AbstractCommandAction}.
    * 
    * @param domain The editing domain.
    * @param selectionProvider The selection provider.
    */
   public AbstractCommandAction(final EditingDomain domain,
                                final ISelectionProvider selectionProvider) {
      // The domain is used only in run(), so it may be null for an action that never runs.
      this.domain = domain;
      /* Just enable/disable the Action in case of null. */
      if (selectionProvider == null) {
         // Without a provider, the command is built once from a null selection and never rebuilt
         // by selection events, so createCommand must accept null.
         updateCommand(null);
      } else {
         selectionProvider.addSelectionChangedListener(
               new ISelectionChangedListener() {
                  /**
                   * Update the command and also remember the selection.
                   * 
                   * @see ISelectionChangedListener#selectionChanged(SelectionChangedEvent)
                   */
                  @Override
                  public void selectionChanged(final SelectionChangedEvent event) {
                     // An equal selection keeps the current command, so repeated events do not
                     // rebuild or dispose it.
                     final ISelection newSelection = event.getSelection();
                     // Update the Command only if the selection changed.
                     if (!newSelection.equals(lastSelection)) {
                        lastSelection = newSelection;
                        updateCommand(newSelection);
                     }
                  }
               });
         // Built from the provider's current selection, so the enabled state is correct before the
         // first change event.
         lastSelection = selectionProvider.getSelection();
         updateCommand(lastSelection);
      }
   }

   /**
    * Delete the last command.
    */
   @Override
   public void dispose() {
      // An executed command belongs to the command stack for undo, so it must not be disposed
      // here.
      if (!wasExecuted) {
         lastCommand.dispose();
      }
   }

   /**
    * Update the command based on the current selection.
    * 
    * @param selection The selection from which to get the information.
    */
   protected void updateCommand(final ISelection selection) {
      // The initial UnexecutableCommand is disposed on the first update; executed commands are
      // left to the stack.
      if (!wasExecuted) {
         lastCommand.dispose();
      }
      wasExecuted = false;

      // createCommand must never return null, because canExecute() is called on the result at
      // once.
      lastCommand = createCommand(selection);
      setEnabled(lastCommand.canExecute());

      /* Update also the Action's text. */
      final String displayText = createText(selection);
      if (displayText != null) {
         setText(displayText);
      }
   }

   /**
    * Create the actual command.
    * 
    * @param selection The selection from which to create the command.
    * @return The created command.
    */
   protected abstract Command createCommand(final ISelection selection);

   /**
    * Optional text display change: this allows the user to change the Action's
    * text, depending on the selection.
    * 
    * @param selection The selection from which to get the information.
    * @return The Action's display text or <code>null</code>.
    */
   public String createText(final ISelection selection) {
      return null;
   }

   /** Run the command. */
   @Override
   public void run() {
      if (lastCommand.canExecute()) {
         // Set before execute, so the updateCommand call below replaces the command without
         // disposing the one now held by the stack.
         wasExecuted = true;
         domain.getCommandStack().execute(lastCommand);
         notifyResult(true);
         // The command is rebuilt for the same selection, because an executed command is owned by
         // the stack and is not reused.
         updateCommand(lastSelection);
      } else {
         notifyResult(false);
      }
   }
} // AbstractCommandAction
