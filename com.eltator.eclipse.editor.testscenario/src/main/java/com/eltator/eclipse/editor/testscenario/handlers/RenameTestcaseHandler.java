/*
 * Renames the selected testcase by rewriting its ID, whose tail holds the URI-encoded name. It
 * reads the first selected element and requires the editor's checkEditing to pass. It then opens a
 * rename dialog seeded with the current name and the sibling testcases. On OK with a different
 * name, it replaces the encoded old name at the end of the ID and writes the new ID with an
 * undoable SetCommand on the editor's command stack.
 */
package com.eltator.eclipse.editor.testscenario.handlers;

import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.core.model.xml.testscenario.Testcases;
import com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor;
import com.eltator.eclipse.editor.testscenario.gui.TestcaseDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.handlers.HandlerUtil;

public class RenameTestcaseHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		EltatorTestscenarioEditor viewer = (EltatorTestscenarioEditor) HandlerUtil
				.getActiveEditor(event);
		EditingDomain editingDomain = viewer.getEditingDomain();
		IStructuredSelection currentSelection = (IStructuredSelection) HandlerUtil
				.getCurrentSelection(event);
		Testcase testcase = (Testcase) currentSelection.getFirstElement();

		if (!viewer.checkEditing()) {
			return null;
		}
		// Create dialog
		TestcaseDialog nameDialog = TestcaseDialog.createRenameDialog(HandlerUtil
				.getActiveShell(event));

		// Set initial testcase name and set restriction for duplicates
		String testcaseName = testcase.getName();
		nameDialog.setTestcaseName(testcaseName);
		nameDialog.setTestcases(((Testcases) testcase.eContainer()).getTestcases());

		// Launch dialog
		if (nameDialog.open() == Window.OK) {
			String newName = nameDialog.getTestcaseName();
			// Skips the command when the name is unchanged, so no empty undo step is recorded.
			if (!newName.equals(testcaseName)) {
				// The testcase name is stored URI-encoded at the end of the ID
				String oldDecName = URI.encodeOpaquePart(testcaseName, true);
				// For ID "scen#A%20B" and name "A B", the last occurrence of "A%20B" leaves the
				// prefix "scen#", and renaming to "C" gives "scen#C"; an encoded name missing from
				// the ID makes substring throw.
				String testcaseId = testcase.getId().substring(0,
						testcase.getId().lastIndexOf(oldDecName));
				String newDecName = URI.encodeOpaquePart(newName, true);
				String newTestcaseId = testcaseId + newDecName;

				// Only the Id feature is set; no separate name attribute is changed here.
				Command renameTestcaseCommand = SetCommand.create(editingDomain, testcase,
						TestcasePackage.eINSTANCE.getTestcase_Id(), newTestcaseId);
				editingDomain.getCommandStack().execute(renameTestcaseCommand);
			}
		}
		return null;
	}
}
