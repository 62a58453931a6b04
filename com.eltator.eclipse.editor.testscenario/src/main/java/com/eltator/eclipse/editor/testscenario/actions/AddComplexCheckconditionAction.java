/*
 * Adds a complex check condition to the current test case and leaves a blank condition at the end
 * of its list. An EMF adapter listens on the test case's check conditions and on the last complex
 * condition. It rebuilds the action's command whenever that list changes or the last condition's
 * name or message changes. setTestcase moves the adapter between objects. createCommand either
 * fills in a default name and message on a blank last condition or adds a new named one, and in
 * both cases appends a fresh blank condition.
 */
package com.eltator.eclipse.editor.testscenario.actions;

import com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcaseFactory;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioEditorPlugin;

import java.text.MessageFormat;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.ISelection;

public class AddComplexCheckconditionAction extends AbstractAddCheckconditionAction {

	public final static String ID = "addcomplexcheckcondition";

	private static final String TRANSLATION_PREFIX = AddComplexCheckconditionAction.class.getName() + ".";

	private static String getClassString(String key) {
		return TestscenarioEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
	}

	/**
	 * One adapter instance serves both the check-conditions container and the last condition; the
	 * feature of each notification tells which one fired.
	 */
	private final Adapter listener = new AdapterImpl() {
		@Override
		public void notifyChanged(Notification notification) {
			// Touch notifications change no value, so they are ignored.
			if (!notification.isTouch()) {
				Object obj = notification.getFeature();
				if (obj == TestcasePackage.Literals.CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS) {
					// Detaches from the old last condition before picking the new one; otherwise
					// that condition would keep triggering rebuilds after it is no longer last.
					if (lastCondition != null) {
						lastCondition.eAdapters().remove(this);
					}
					EList<ComplexCheckcondition> ccs =
							getTestcase().getCheckconditions().getComplexCheckconditions();
					if (ccs.size() > 0) {
						lastCondition = ccs.get(ccs.size() - 1);
						lastCondition.eAdapters().add(this);
					} else {
						lastCondition = null;
					}
					updateCommand(null);
				} else if (obj == TestcasePackage.Literals.CHECKCONDITION__MESSAGE
						|| obj == TestcasePackage.Literals.CHECKCONDITION__NAME) {
					updateCommand(null);
				}
			}
		}
	};
	/**
	 * The last complex condition of the current test case, or null when the list is empty; the
	 * listener is attached to it.
	 */
	private ComplexCheckcondition lastCondition;

	public AddComplexCheckconditionAction(EditingDomain domain) {
		super(domain, ID, getClassString("name"));
	}

	@Override
	public void dispose() {
		super.dispose();

		// Removes the adapter from both objects it may be attached to.
		if (getTestcase() != null) {
			getTestcase().getCheckconditions().eAdapters().remove(listener);
		}
		if (lastCondition != null) {
			lastCondition.eAdapters().remove(listener);
		}
	}

	@Override
	protected Command createCommand(ISelection selection) {
		Testcase testcase = getTestcase();
		if (testcase != null) {
			CompoundCommand cc = new CompoundCommand();
			EList<ComplexCheckcondition> ccList =
					testcase.getCheckconditions().getComplexCheckconditions();
			Command addset = null;
			// A blank last condition is the placeholder left by an earlier run, so it is given the
			// defaults instead of a new entry being added.
			if (lastCondition != null) {
				String name = lastCondition.getName();
				String message = lastCondition.getMessage();

				// Check if name and message are not set
				if ((name == null || name.length() == 0)
						&& (message == null || message.length() == 0)) {
					// Example: with three conditions whose last is blank, the last one gets index
					// 2 in both default strings.
					CompoundCommand setCC = new CompoundCommand();
					// Set to last default name
					setCC.append(
							new SetCommand(
									domain,
									lastCondition,
									TestcasePackage.Literals.CHECKCONDITION__MESSAGE,
									MessageFormat.format(getClassString("ccmessage"),
											new Object[] {Integer.valueOf(ccList.size() - 1)})));
					setCC.append(
							new SetCommand(
									domain,
									lastCondition,
									TestcasePackage.Literals.CHECKCONDITION__NAME,
									MessageFormat.format(getClassString("ccname"),
											new Object[] {Integer.valueOf(ccList.size() - 1)})));
					addset = setCC;
				}
			}
			// Otherwise a new condition is named with the current list size, so with three
			// conditions it gets index 3.
			if (addset == null) {
				ComplexCheckcondition complexCc =
						TestcaseFactory.eINSTANCE.createComplexCheckcondition();
				complexCc.setMessage(
						MessageFormat.format(getClassString("ccmessage"),
								new Object[] {Integer.valueOf(ccList.size())}));
				complexCc.setName(
						MessageFormat.format(getClassString("ccname"),
								new Object[] {Integer.valueOf(ccList.size())}));
				addset = new AddCommand(domain, ccList, complexCc);
			}
			cc.append(addset);
			// A new blank condition is appended in every case, so after execution the list ends
			// with an empty placeholder; with three named conditions the list grows to five.
			cc.append(new AddCommand(
					domain,
					ccList,
					TestcaseFactory.eINSTANCE.createComplexCheckcondition()));
			return cc;
		}
		return UnexecutableCommand.INSTANCE;
	}

	@Override
	public void setTestcase(Testcase testcase) {
		Testcase oldTestcase = getTestcase();
		if (oldTestcase != null) {
			oldTestcase.getCheckconditions().eAdapters().remove(listener);
		}
		if (lastCondition != null) {
			lastCondition.eAdapters().remove(listener);
		}
		// Reset before attaching, so that a test case with no complex conditions keeps no stale
		// last condition.
		lastCondition = null;
		if (testcase != null) {
			testcase.getCheckconditions().eAdapters().add(listener);
			EList<ComplexCheckcondition> ccs =
					testcase.getCheckconditions().getComplexCheckconditions();
			if (ccs.size() > 0) {
				lastCondition = ccs.get(ccs.size() - 1);
				lastCondition.eAdapters().add(listener);
			}
		}
		// The base call comes last, so the listener and lastCondition already belong to the new
		// test case when updateCommand runs.
		super.setTestcase(testcase);
	}
}
