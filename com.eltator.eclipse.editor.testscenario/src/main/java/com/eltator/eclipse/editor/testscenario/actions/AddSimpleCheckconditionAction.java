/*
 * Adds a new simple check condition to the current test case's check conditions through a
 * create-child command; the selection is ignored, and without a test case the command is
 * unexecutable.
 */
package com.eltator.eclipse.editor.testscenario.actions;

import com.eltator.eclipse.core.model.xml.testcase.TestcaseFactory;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.core.model.xml.testcase.provider.SimpleCheckconditionCreateChildCommand;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioEditorPlugin;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.ISelection;

public class AddSimpleCheckconditionAction extends AbstractAddCheckconditionAction {

	public final static String ID = "addsimplecheckcondition";

	private static final String TRANSLATION_PREFIX = AddSimpleCheckconditionAction.class.getName() + ".";

	private static String getClassString(String key) {
		return TestscenarioEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
	}

	public AddSimpleCheckconditionAction(EditingDomain domain) {
		super(domain, ID, getClassString("name"));
	}

	@Override
	protected Command createCommand(ISelection selection) {
		if (getTestcase() != null) {
			// A new condition object is created on each call to createCommand, and the last
			// argument is passed as null.
			return new SimpleCheckconditionCreateChildCommand(
					domain,
					getTestcase().getCheckconditions(),
					TestcasePackage.Literals.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS,
					TestcaseFactory.eINSTANCE.createSimpleCheckcondition(), null);
		}
		return UnexecutableCommand.INSTANCE;
	}
}
