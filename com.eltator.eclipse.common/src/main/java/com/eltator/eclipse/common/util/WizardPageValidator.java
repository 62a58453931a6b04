/*
 * Recomputes a wizard page's completeness on every SWT event it is registered for, using the
 * message from internalValidate, where null means complete. The base check returns null, so a
 * subclass supplies the real rule.
 */
package com.eltator.eclipse.common.util;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class WizardPageValidator implements Listener {

	private final WizardPage page;

	private boolean displayError = false;

	public WizardPageValidator(WizardPage page) {
		this.page = page;
	}

	@Override
	public void handleEvent(Event event) {
		validate();
	}

	public void validate() {
		String errorMessage = internalValidate();
		// While displayError is off the message stays hidden, yet a failing check still marks the
		// page incomplete.
		if (displayError) {
			page.setErrorMessage(errorMessage);
		}
		page.setPageComplete(errorMessage == null);
	}

	/**
	 * Override me.
	 * 
	 * @return Error message if invalid, otherwise null.
	 */
	protected String internalValidate() {
		return null;
	}

	public void setDisplayError(boolean displayError) {
		this.displayError = displayError;
		// Turning display back on shows nothing until the next validate call.
		if (!displayError) {
			page.setErrorMessage(null);
		}
	}

	public boolean isDisplayError() {
		return this.displayError;
	}
}
