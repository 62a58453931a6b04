/*
 * Adds a new testcase to the testscenario open in the active editor. Once the editor's
 * checkEditing guard passes, a new-testcase dialog is set up with the existing testcases and, for
 * file-based input, with the file's project. On OK, the chosen interface file and an ID built from
 * the scenario ID, '#' and the name go to TestscenarioModelWizard.createTestcase. A creation
 * failure is logged and shown rather than propagated. Only a testcase that was actually created is
 * appended to the scenario through an AddCommand on the editor's command stack.
 */
package com.eltator.eclipse.editor.testscenario.handlers;

import com.eltator.eclipse.common.logging.EltatorErrorHandler;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage;
import com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor;
import com.eltator.eclipse.editor.testscenario.gui.TestcaseDialog;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioEditorPlugin;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioModelWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Handler for adding new testcases to the file.
 *
 */
public class NewTestcaseHandler extends AbstractHandler {

	/**
	 * Joined with a short key to form the plugin resource key for this handler's messages.
	 */
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.testscenario.handlers.NewTestcaseHandler."; //$NON-NLS-1$

	/**
	 * Looks up TRANSLATION_PREFIX + key, so "error.creation" becomes the prefix followed by
	 * "error.creation".
	 */
	private static String getClassString(String key) {
		return TestscenarioEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		EltatorTestscenarioEditor viewer = (EltatorTestscenarioEditor) HandlerUtil
				.getActiveEditor(event);

		Testscenario model = viewer.getTestscenario();
		EditingDomain editingDomain = viewer.getEditingDomain();

		if (!viewer.checkEditing()) {
			return null;
		}
		
		// Create dialog
		TestcaseDialog nameDialog = TestcaseDialog.createNewDialog(HandlerUtil
				.getActiveShell(event));
		// Restrict to same project as parent file
		IEditorInput theInput = viewer.getEditorInput();
		// Editor inputs that are not workspace files leave the dialog without a project
		// restriction.
		if (theInput instanceof FileEditorInput) {
			nameDialog.setProjectRestriction(((FileEditorInput) theInput).getFile().getProject());
		}
		nameDialog.setTestcases(model.getTestcases().getTestcases());
		// Launch dialog
		if (nameDialog.open() == Window.OK) {
			Testcase testcase = null;
			try {
				String testcaseName = nameDialog.getTestcaseName();
				// Scenario ID "suite" and name "Login" give the ID "suite#Login"; the name is not
				// URI-encoded here.
				testcase = TestscenarioModelWizard.createTestcase(nameDialog.getInterfaceFile(), model.getId()+'#'+testcaseName);
			} catch (Exception e) {
				IStatus errStatus = new Status(IStatus.ERROR, TestscenarioEditorPlugin.getPlugin()
						.getSymbolicName(), getClassString("error.creation"), e); //$NON-NLS-1$
				StatusAdapter statusAdapter = new StatusAdapter(errStatus);
				// LOG | SHOW both records the error and displays it to the user.
				EltatorErrorHandler.handler.handle(statusAdapter, StatusManager.LOG | StatusManager.SHOW);
			}
			// Null means creation failed or produced nothing, and the model is left untouched.
			if (testcase != null) {
				// The testcases feature is named explicitly and no index is given, so the new
				// testcase is appended to the end of the list.
				Command newTestcaseCommand = AddCommand.create(editingDomain,
						model.getTestcases(),
						TestscenarioPackage.eINSTANCE.getTestcases_Testcases(), testcase);
				editingDomain.getCommandStack().execute(newTestcaseCommand);
			}
		}
		return null;
	}
}
