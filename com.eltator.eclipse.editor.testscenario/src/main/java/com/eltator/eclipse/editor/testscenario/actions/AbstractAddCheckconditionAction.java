/*
 * Shared base for the actions that add check conditions to a test case: it sets the id, label and
 * a common icon, and holds the test case from which subclasses build their commands.
 */
package com.eltator.eclipse.editor.testscenario.actions;

import com.eltator.eclipse.common.actions.AbstractCommandAction;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioEditorPlugin;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;

public abstract class AbstractAddCheckconditionAction extends AbstractCommandAction {

	private Testcase testcase;

	public AbstractAddCheckconditionAction(EditingDomain domain, String id, String name) {
		super(domain, null);
		setId(id);
		setText(name);
		Object imageDescriptorURL = TestscenarioEditorPlugin.INSTANCE.getImage("full/obj16/AddSimpleCC.png");
		setImageDescriptor(ExtendedImageRegistry.getInstance().getImageDescriptor(imageDescriptorURL));
	}

	/**
	 * Stores the target test case and calls updateCommand with a null selection, because the
	 * subclasses build their commands from the test case rather than from the selection.
	 */
	public void setTestcase(Testcase testcase) {
		this.testcase = testcase;
		updateCommand(null);
	}

	public Testcase getTestcase() {
		return testcase;
	}
}
