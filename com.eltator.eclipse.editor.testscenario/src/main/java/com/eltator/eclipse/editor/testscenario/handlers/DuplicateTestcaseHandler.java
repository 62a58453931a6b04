/*
 * Duplicates the testcase selected in the active testscenario editor under a name the user picks
 * in a dialog. It reads the first selected element and stops if the editor refuses editing. It
 * then opens a duplicate dialog seeded with the current name and the sibling testcases. On OK with
 * a changed name, it deep-copies the testcase and builds the copy's ID by swapping the encoded old
 * name at the end of the ID for the encoded new name. It then points the copy's check conditions
 * at the copy's own data and inserts the copy through an undoable AddCommand.
 */
package com.eltator.eclipse.editor.testscenario.handlers;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.impl.TestcaseImpl;
import com.eltator.eclipse.core.model.xml.testscenario.Testcases;
import com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor;
import com.eltator.eclipse.editor.testscenario.gui.TestcaseDialog;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.handlers.HandlerUtil;

public class DuplicateTestcaseHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		EltatorTestscenarioEditor viewer = (EltatorTestscenarioEditor) HandlerUtil
				.getActiveEditor(event);
		EditingDomain editingDomain = viewer.getEditingDomain();
		IStructuredSelection currentSelection = (IStructuredSelection) HandlerUtil
				.getCurrentSelection(event);
		// If the first selected element is not a Testcase, this cast throws ClassCastException.
		Testcase testcase = (Testcase) currentSelection.getFirstElement();

		// Editing permission is checked before any dialog opens, so a refusal ends the command
		// without showing UI.
		if (!viewer.checkEditing()) {
			return null;
		}
		// Create dialog
		TestcaseDialog nameDialog = TestcaseDialog.createDuplicateDialog(HandlerUtil
				.getActiveShell(event));

		// Set initial testcase name and set restriction for duplicates
		String testcaseName = testcase.getName();
		nameDialog.setTestcaseName(testcaseName);
		// The cast requires the testcase to be held directly by a Testcases container.
		nameDialog.setTestcases(((Testcases) testcase.eContainer()).getTestcases());

		// Launch dialog
		if (nameDialog.open() == Window.OK) {
			String newName = nameDialog.getTestcaseName();
			// An unchanged name creates nothing, because the copy would get the same ID as the
			// original.
			if (!newName.equals(testcaseName)) {
				// The testcase name is stored URI-encoded at the end of the ID
				String oldDecName = URI.encodeOpaquePart(testcaseName, true);
				// Keeps everything before the last occurrence of the encoded old name: for ID
				// "scen#My%20Case" and name "My Case", lastIndexOf gives 5, the prefix is "scen#",
				// and new name "Copy" yields "scen#Copy". If the encoded name is absent,
				// lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException.
				String testcaseId = testcase.getId().substring(0,
						testcase.getId().lastIndexOf(oldDecName));
				String newDecName = URI.encodeOpaquePart(newName, true);
				String newTestcaseId = testcaseId + newDecName;

				// EcoreUtil.copy copies the testcase with everything it contains and redirects
				// references between copied objects to their copies.
				Testcase newTestcase = (Testcase) EcoreUtil.copy(testcase);
				// Change the ID
				newTestcase.setId(newTestcaseId);
				// The copied check conditions still refer to the original's data: refer to the copy's own
				Map<String, Data> dataIdMap = ((TestcaseImpl) newTestcase).getDataIdMap(null);
				for (SimpleCheckcondition checkcondition : newTestcase.getCheckconditions().getSimpleCheckconditions()) {
					// Conditions with no persistent reference, or whose ID is not in the copy's
					// map, keep their current volatile reference.
					Data data = checkcondition.getPersistentDataReference() != null ? dataIdMap.get(checkcondition.getPersistentDataReference().getId()) : null;
					if (data != null) {
						checkcondition.setVolatileDataReference(data);
					}
				}

				Command duplicateTestcaseCommand = AddCommand.create(editingDomain,
						testcase.eContainer(), 0, newTestcase);
				// Running through the domain's command stack makes the insertion undoable.
				editingDomain.getCommandStack().execute(duplicateTestcaseCommand);
			}
		}
		return null;
	}
}
