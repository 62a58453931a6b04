/*
 * Wizard page with a path field and a browse button for choosing an .xlsx file, used for saving in
 * SWT.SAVE mode and for reading in SWT.OPEN mode. Each edit of the field stores the path and
 * reruns a validator whose rules depend on the mode. In SAVE mode an extra checkbox edits the
 * open-after-save flag, which the owning wizard sets before the controls are built and reads on
 * finish.
 */
package com.eltator.eclipse.excel.importexport;

import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.WizardPageValidator;
import com.eltator.eclipse.excel.Activator;

import java.io.File;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public class ExcelSheetSelectionPage extends WizardPage {

	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.excel.importexport.ExcelSheetSelectionPage.";

	/**
	 * @param key
	 * @return the internationalizes String
	 */
	@SuppressWarnings("nls")
	private static String getClassString(final String key) {
		return Activator.INSTANCE.getString(TRANSLATION_PREFIX + key);
	}

	/**
	 * Either SWT.SAVE or SWT.OPEN; set by the constructor and also passed to the file dialog.
	 */
	private final int dialogStyle;
	/**
	 * Null until the text field is first modified.
	 */
	private String excelFilename;
	private String proposedFilename;
	private boolean openAfterSave;

	/**
	 * @param pageName
	 * @param dialogStyle
	 *            can be one of SWT.SAVE and SWT.OPEN
	 */
	public ExcelSheetSelectionPage(final String pageName, final int dialogStyle) {
		super(pageName);
		this.dialogStyle = dialogStyle;
		// Checked after the super call, so any other style makes construction fail with
		// IllegalArgumentException.
		if ((dialogStyle != SWT.SAVE) && (dialogStyle != SWT.OPEN)) {
			throw new IllegalArgumentException("DialogStyle only supports one of SWT.OPEN or SWT.SAVE.");
		}
	}

	@Override
	public void createControl(final Composite parent) {

		final WizardPageValidator validator = new WizardPageValidator(this) {

			@Override
			protected String internalValidate() {
				// SAVE rejects a null path, a directory, or a path whose parent is missing or not
				// a directory; e.g. a bare name like report.xlsx has no parent and is rejected.
				if (dialogStyle == SWT.SAVE) { // export wizard
					if (getExcelFilename() == null) {
						return getClassString("error.excel.export");
					} else {
						final File file = new File(getExcelFilename());
						if (file.isDirectory()) {
							return getClassString("error.excel.export");
						} else {
							final File parentDirectory = file.getParentFile();
							if ((parentDirectory == null) || !parentDirectory.isDirectory()) {
								return getClassString("error.excel.export");
							}
						}
					}

				} else if (dialogStyle == SWT.OPEN) { // import wizard
					// OPEN accepts only an existing regular file.
					if ((getExcelFilename() == null) || !(new File(getExcelFilename()).isFile())) {
						return getClassString("error.excel.import");
					}
				}
				// Null means the page is valid.
				return null;
			}
		};

		final Font font = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal"); //$NON-NLS-1$
		final Color color = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground"); //$NON-NLS-1$

		final Composite container = new Composite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout();
		container.setLayout(layout);

		final Group excelGroup = new Group(container, SWT.SHADOW_ETCHED_IN);
		excelGroup.setText(getClassString("excelgroup"));
		excelGroup.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
		excelGroup.setLayout(new GridLayout(2, false));
		excelGroup.setFont(font);

		final Text excelText = new Text(excelGroup, SWT.BORDER);
		excelText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		excelText.setFont(font);
		excelText.setForeground(color);
		// Registered before the validator listener, so SWT runs it first and validation sees the
		// new path.
		excelText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {
				excelFilename = excelText.getText();
			}
		});
		excelText.addListener(SWT.Modify, validator);

		final Button button = new Button(excelGroup, SWT.PUSH);
		button.setFont(font);
		button.setForeground(color);
		button.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
		button.setText(getClassString("select"));
		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				final FileDialog dialog = new FileDialog(getShell(), dialogStyle);
				dialog.setFilterExtensions(new String[] { "*.xlsx" });
				dialog.setFilterNames(new String[] { "Excel (*.xlsx)" });
				dialog.setFileName(getProposedFilename());
				// Save dialogs ask for confirmation before overwriting an existing file.
				dialog.setOverwrite(dialogStyle == SWT.SAVE);
				final String newFilename = dialog.open();
				// A cancelled dialog returns null and leaves the field as is; setting the text
				// fires both modify listeners.
				if (newFilename != null) {
					excelText.setText(newFilename);
				}
			}
		});

		if (dialogStyle == SWT.SAVE) {
			// checkbox whether to open the Excel sheet or not
			final Button openAfterSave = new Button(excelGroup, SWT.CHECK);
			openAfterSave.setLayoutData(GridDataCreator.normal());
			openAfterSave.setFont(font);
			openAfterSave.setForeground(color);
			openAfterSave.setText(getClassString("openAfterSave"));
			// The initial state comes from the flag the wizard set before the controls existed.
			openAfterSave.setSelection(isOpenAfterSave());
			openAfterSave.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(final SelectionEvent e) {
					setOpenAfterSave(openAfterSave.getSelection());
				}
			});
		}

		container.pack();
		setControl(container);
		// The first validation runs before error display is turned on.
		validator.validate();
		validator.setDisplayError(true);
	}

	/**
	 * @return the filename
	 */
	public String getExcelFilename() {
		return excelFilename;
	}

	public void setOpenAfterSave(final boolean openAfterSave) {
		this.openAfterSave = openAfterSave;
	}

	public boolean isOpenAfterSave() {
		return openAfterSave;
	}

	/**
	 * @param proposedFilename
	 *            the proposedFilename to set
	 */
	public void setProposedFilename(final String proposedFilename) {
		this.proposedFilename = proposedFilename;
	}

	/**
	 * @return the proposedFilename
	 */
	public String getProposedFilename() {
		return proposedFilename;
	}
}
