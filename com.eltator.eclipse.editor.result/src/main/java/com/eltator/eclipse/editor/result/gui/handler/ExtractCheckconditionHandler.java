/*
 * Opens a check-condition wizard from an object contribution. setActivePart stores the workbench
 * part, and run uses that part's site to get the generic new-wizard command, bind its wizard id
 * parameter and execute it through the handler service. Command failures are logged, not rethrown.
 */
package com.eltator.eclipse.editor.result.gui.handler;

import com.eltator.eclipse.common.preferences.EltatorSettings;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IParameter;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.Parameterization;
import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;

public class ExtractCheckconditionHandler implements IObjectActionDelegate {

	/**
	 * Set by setActivePart and dereferenced by run, so setActivePart must be called before run.
	 */
	private IWorkbenchPart part;
	
	/**
	 * Builds a parameterized command so that the new-wizard handler receives the specific wizard
	 * id to open.
	 */
	public void run(IAction action) {
        try {
            // Get the command and its parameter
            ICommandService commandService = (ICommandService) part.getSite().getService(ICommandService.class);
            Command command = commandService.getCommand("org.eclipse.ui.newWizard"); //$NON-NLS-1$
            IParameter parameter = command.getParameter("newWizardId"); //$NON-NLS-1$
        
            // Parametrize it
            Parameterization parm = new Parameterization(parameter, "com.eltator.eclipse.editor.result.EltatorCheckconditionWizardID"); //$NON-NLS-1$
            ParameterizedCommand pc = new ParameterizedCommand(command, new Parameterization[]{parm});
        
            // Execute the command
            IHandlerService handlerService = (IHandlerService) part.getSite().getService(IHandlerService.class);
            // A null trigger is passed, so the handler gets no SWT event with the command.
            handlerService.executeCommand(pc, null);
        } catch (ExecutionException e) {
            // Each of the four command exceptions is logged with this handler as source, and run
            // then returns normally.
            EltatorSettings.INSTANCE.getLogger().log(e, this);
        } catch (NotDefinedException e) {
            EltatorSettings.INSTANCE.getLogger().log(e, this);
        } catch (NotEnabledException e) {
            EltatorSettings.INSTANCE.getLogger().log(e, this);
        } catch (NotHandledException e) {
            EltatorSettings.INSTANCE.getLogger().log(e, this);
        }
	}

	/**
	 * The selection is ignored, because run depends only on the stored part.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		
		
	}

	/**
	 * The workbench calls this when the action's target part changes, and the most recent part
	 * replaces the previous one.
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.part = targetPart;
	}

}
