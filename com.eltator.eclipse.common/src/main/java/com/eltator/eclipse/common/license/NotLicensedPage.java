package com.eltator.eclipse.common.license;

import com.eltator.eclipse.common.Eltator;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Wizard page shown instead of the pages of an option that is not licensed.
 */
public class NotLicensedPage extends WizardPage {

	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.license.NotLicensedPage."; //$NON-NLS-1$

	/**
	 * Creates the page.
	 *
	 * @param pageName the name of the page
	 * @param option the option that is not licensed (1: Excel import/export)
	 */
	public NotLicensedPage(final String pageName, final int option) {
		super(pageName);
		// The option number picks a translated name: option 1 looks up the key ending in
		// "option1", which fills the title.
		setTitle(Eltator.getString(TRANSLATION_PREFIX + "title", Eltator.getString(TRANSLATION_PREFIX + "option" + option))); //$NON-NLS-1$ //$NON-NLS-2$
		// Every constructor path of License sets a status, so a message is always there.
		setErrorMessage(License.getInstance().getLicenseStatus().getMessage());
		// The page never completes, so the wizard cannot finish through it.
		setPageComplete(false);
	}

	@Override
	public void createControl(final Composite parent) {
		final Label label = new Label(parent, SWT.WRAP);
		label.setText(Eltator.getString(TRANSLATION_PREFIX + "message")); //$NON-NLS-1$
		setControl(label);
	}
}
