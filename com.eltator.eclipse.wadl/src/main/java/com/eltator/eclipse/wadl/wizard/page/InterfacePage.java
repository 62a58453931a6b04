package com.eltator.eclipse.wadl.wizard.page;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.WizardPageValidator;
import com.eltator.eclipse.common.wizards.EltatorFileSelectionPage;
import com.eltator.eclipse.wadl.wizard.ImportInfo;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;

/**
 * Creates UI controls and performs validation for specifying the location and
 * name of the .interface file for storing the details of the .wadl definitions
 * imported.
 */
public class InterfacePage extends AbstractImportInfoPage {
	private final WizardPageValidator validator;

	/**
	 * Constructor.
	 * 
	 * @param importInfo
	 *            - A container of user inputs from previous wizard pages.
	 * @param pageName
	 *            - The name of this page in the wizard.
	 */
	public InterfacePage(ImportInfo importInfo, String pageName) {
		// The default file name ends with "." plus the interface type's file extension.
		super(importInfo, pageName, createDefaultFilename(importInfo, "." + EltatorTypeEnum.INTERFACE.fileextension)); //$NON-NLS-1$
		validator = new EltatorFileSelectionPage.FileSelectionValidator(this);
		getFileSelectionComponent().addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Store the selection in the shared import info before validating, so it holds the
				// chosen file even when validation fails.
				getInfo().interfaceFile = getFileSelectionComponent().getSelectedFile();
				validator.validate();
			}
		});
	}

	@Override
	protected EltatorTypeEnum getType() {
		return EltatorTypeEnum.INTERFACE;
	}

	@Override
	protected ImportInfo.DefaultInfo getSubInfo() {
		return null;
	}

	public void createControl(Composite parent) {
		Color color = getEltatorColor();
		Font font = getEltatorFont();
		super.createControl(parent);
		getFileSelectionComponent().setColor(color);
		getFileSelectionComponent().setFont(font);
		// The first check runs before error display is switched on, so opening the page need not
		// show an error message; later checks from the listener do show one.
		validator.validate();
		validator.setDisplayError(true);
	}
}
