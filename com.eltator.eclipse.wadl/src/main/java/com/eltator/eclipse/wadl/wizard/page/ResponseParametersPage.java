/*
 * Wizard page that lets the user pick the file for response parameters and stores that choice in
 * the shared ImportInfo's responseInfo. The constructor adds a listener that copies each new
 * selection into responseInfo.parametersFile and then re-runs the validator. createControl builds
 * a single labelled file-selection group and runs the first validation.
 */
package com.eltator.eclipse.wadl.wizard.page;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.WizardPageValidator;
import com.eltator.eclipse.common.wizards.EltatorFileSelectionPage;
import com.eltator.eclipse.wadl.WadlPlugin;
import com.eltator.eclipse.wadl.wizard.ImportInfo;

import java.text.MessageFormat;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class ResponseParametersPage extends AbstractImportInfoPage {
	/**
	 * Message keys are this class's fully qualified name, a dot and a short suffix, e.g. the group
	 * title key ends in ".selectionGroup".
	 */
	private static final String TRANSLATION_PREFIX = ResponseParametersPage.class.getName() + ".";

	private final WizardPageValidator validator = new EltatorFileSelectionPage.FileSelectionValidator(this);

	private static String getClassString(final String s, final Object ... args) {
		String result = WadlPlugin.INSTANCE.getString(TRANSLATION_PREFIX + s);

		// MessageFormat runs only when arguments are passed, so a message with no arguments comes
		// back exactly as stored and its quotes or braces are not read as format syntax.
		if (args.length > 0) {
			result = MessageFormat.format(result, args);
		}

		return result;
	}

	public ResponseParametersPage(final ImportInfo info, final String pageName) {
		// The default file name is "htmlResponse." followed by the LISTRUCTURE file extension.
		super(info, pageName, "htmlResponse." + EltatorTypeEnum.LISTRUCTURE.fileextension);

		getFileSelectionComponent().addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				getSubInfo().parametersFile = getFileSelectionComponent().getSelectedFile();
				validator.validate();
			}
		});
	}

	@Override
	protected EltatorTypeEnum getType() {
		return EltatorTypeEnum.LISTRUCTURE;
	}

	@Override
	protected ImportInfo.ResponseInfo getSubInfo() {
		return getInfo().responseInfo;
	}

	@Override
	public void createControl(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new FillLayout(SWT.VERTICAL));
		setControl(composite);

		final Color color = getEltatorColor();
		final Font font = getEltatorFont();

		final Group selectionGroup = new Group(composite, SWT.NONE);
		selectionGroup.setLayout(new FillLayout());
		selectionGroup.setText(getClassString("selectionGroup"));
		// SWT.SAVE is the style SWT uses for save-mode file dialogs.
		getFileSelectionComponent().createControl(selectionGroup, SWT.SAVE);
		getFileSelectionComponent().setColor(color);
		getFileSelectionComponent().setFont(font);

		// The first validation covers the initial selection and runs while error display is still
		// off; after that, only the selection listener re-runs it.
		validator.validate();
		validator.setDisplayError(true);
	}
}
