/*
 * Wizard page for choosing the file that holds target parameters and storing it in the shared
 * ImportInfo's targetInfo. The constructor's listener records each selected file. When a
 * listructure is present and the create flag is set, it also sets that structure's id from the
 * file before revalidating. createControl stacks a file-selection group above a target group that
 * holds a creation button and a tree viewer of targetInfo.listructure. Both the file selection and
 * the button re-run the same validator.
 */
package com.eltator.eclipse.wadl.wizard.page;

import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.WizardPageValidator;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.common.wizards.EltatorFileSelectionPage;
import com.eltator.eclipse.wadl.WadlPlugin;
import com.eltator.eclipse.wadl.wizard.ImportInfo;

import java.text.MessageFormat;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class TargetParametersPage extends AbstractImportInfoPage {
	/**
	 * Message keys are this class's fully qualified name, a dot and a suffix such as "targetGroup"
	 * or "createButton".
	 */
	private static final String TRANSLATION_PREFIX = TargetParametersPage.class.getName() + ".";

	private final WizardPageValidator validator = new EltatorFileSelectionPage.FileSelectionValidator(this);

	private static String getClassString(final String s, final Object ... args) {
		String result = WadlPlugin.INSTANCE.getString(TRANSLATION_PREFIX + s);

		// Formatting is skipped without arguments, so stored text with quotes or braces is
		// returned unchanged.
		if (args.length > 0) {
			result = MessageFormat.format(result, args);
		}

		return result;
	}

	public TargetParametersPage(final ImportInfo info, final String pageName) {
		// The default name comes from createDefaultFilename, using info, with the suffix
		// ".targetParameter." plus the LISTRUCTURE extension.
		super(info, pageName, createDefaultFilename(info, ".targetParameter." + EltatorTypeEnum.LISTRUCTURE.fileextension));

		getFileSelectionComponent().addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				final ImportInfo.TargetInfo targetInfo = getSubInfo();
				targetInfo.parametersFile = getFileSelectionComponent().getSelectedFile();

				// Both conditions must hold for the id to follow the chosen file: a null
				// listructure or a false create flag leaves the structure untouched, and only
				// parametersFile changes.
				if (targetInfo.listructure != null && targetInfo.create) {
					targetInfo.listructure.setId(EditingUtility.getIdForFile(targetInfo.parametersFile));
				}

				validator.validate();
			}
		});
	}

	@Override
	protected EltatorTypeEnum getType() {
		return EltatorTypeEnum.LISTRUCTURE;
	}

	@Override
	protected ImportInfo.TargetInfo getSubInfo() {
		return getInfo().targetInfo;
	}

	@Override
	public void createControl(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		// A vertical FillLayout gives the selection group and the target group equal shares of the
		// page height.
		composite.setLayout(new FillLayout(SWT.VERTICAL));
		setControl(composite);

		final Color color = getEltatorColor();
		final Font font = getEltatorFont();

		final Group selectionGroup = new Group(composite, SWT.NONE);
		selectionGroup.setLayout(new FillLayout());
		selectionGroup.setText(getClassString("selectionGroup"));
		getFileSelectionComponent().createControl(selectionGroup, SWT.SAVE);
		getFileSelectionComponent().setColor(color);
		getFileSelectionComponent().setFont(font);

		final Group targetGroup = new Group(composite, SWT.NONE);
		targetGroup.setLayout(new GridLayout());
		targetGroup.setText(getClassString("targetGroup"));

		// The button is built from targetInfo and the original listructure. The listener added
		// below re-validates on every selection of the button.
		final Button createButton = createCreationButton(targetGroup, getSubInfo(), getOriginalListructure(), getClassString("createButton"), font, color);
		createButton.setLayoutData(GridDataCreator.normal());
		createButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				validator.validate();
			}
		});

		final TreeViewer viewer = createListructureViewer(targetGroup, font, color);
		viewer.getControl().setLayoutData(GridDataCreator.fill());
		// The viewer is given the listructure held in targetInfo when the control is built.
		viewer.setInput(getSubInfo().listructure);

		// The initial validation runs before error display is turned on. Later runs come from the
		// file listener and the button listener.
		validator.validate();
		validator.setDisplayError(true);
	}
}
