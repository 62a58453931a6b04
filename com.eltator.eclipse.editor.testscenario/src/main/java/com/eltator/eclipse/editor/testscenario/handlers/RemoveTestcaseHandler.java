/*
 * Removes the selected testcase from the active testscenario editor and breaks the data
 * assignments linked to it. It first gets an assignment map and a supplies map from TestcaseUtil,
 * and stops with a logged error dialog if that fails. It then asks the user to confirm through
 * TestcaseDialog, passing the supplies map, and only after that checks the editor's editing
 * permission. The removal and the clearing of each assignation link are gathered into one
 * CompoundCommand, so a single undo restores the testcase together with its links.
 */
package com.eltator.eclipse.editor.testscenario.handlers;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseUtil;
import com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor;
import com.eltator.eclipse.editor.testscenario.gui.TestcaseDialog;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioEditorPlugin;

import java.text.MessageFormat;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class RemoveTestcaseHandler extends AbstractHandler {

	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.testscenario.handlers.RemoveTestcaseHandler."; //$NON-NLS-1$

	/**
	 * MessageFormat runs only when arguments are given, so a message without arguments is returned
	 * exactly as stored, braces and quotes included.
	 */
	private static String getClassString(String key, Object ... objects) {
		String string = TestscenarioEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
		if (objects.length > 0) {
			string = MessageFormat.format(string, objects);
		}
		return string;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		EltatorTestscenarioEditor viewer = (EltatorTestscenarioEditor) HandlerUtil
				.getActiveEditor(event);
		EditingDomain editingDomain = viewer.getEditingDomain();
		IStructuredSelection currentSelection = (IStructuredSelection) HandlerUtil
				.getCurrentSelection(event);
		Testcase removedTestcase = (Testcase) currentSelection.getFirstElement();
		Shell shell = HandlerUtil.getActiveShell(event);
		
		// The catch returns early, so the loops below run only after both lookups have completed.
		Map<Data, Data> assignedData = null;
		Map<Data, Data> assignedSuppliesData = null;
		try {
			assignedData = TestcaseUtil.getAssignationMap(removedTestcase);
			assignedSuppliesData = TestcaseUtil.getAssignationSuppliesMap(removedTestcase);
		} catch (Exception e) {
			EltatorSettings.INSTANCE.getLogger().log(e, this);
			// The exception's localized message is passed as the format argument of the
			// error.assignationVisitor text.
			MessageDialog.openError(shell, Eltator.getGlobalString("error"), getClassString("error.assignationVisitor", e.getLocalizedMessage())); //$NON-NLS-1$
			return null;
		}
		

		// Confirmation comes before checkEditing here; cancelling ends the command with nothing
		// changed.
		if (!TestcaseDialog.removeTestcaseDialog(shell, removedTestcase.getName(), assignedSuppliesData)) {
			return null;
		}

		if (!viewer.checkEditing()) {
			return null;
		}
		
		// The removal and every link reset go into one compound command so they execute and undo
		// as one step; unwrap hands over the bare command when only the removal was appended.
		CompoundCommand cc = new CompoundCommand();
		
		// Step 1: Remove the test case
		cc.append(RemoveCommand.create(editingDomain, removedTestcase));
		
		// Step 2: Clear the assignment links
		for (Data consumer : assignedData.keySet()) {
			// Only the map keys are used: each consumer's AssignationVolatileData is set to null,
			// and the map values are not touched.
			cc.append(SetCommand.create(editingDomain, consumer,
					DataPackage.eINSTANCE.getData_AssignationVolatileData(), null));
		}
		
		// Data listed as keys of the supplies map has its volatile assignation reference cleared
		// the same way.
		for (Data supplier : assignedSuppliesData.keySet()) {
			cc.append(SetCommand.create(editingDomain, supplier,
					DataPackage.eINSTANCE.getData_AssignationVolatileData(), null));
		}
		
		// Do it
		editingDomain.getCommandStack().execute(cc.unwrap());

		return null;
	}
}
