/*
 * Lets the user choose where the input-parameters Listructure file is saved and, depending on the
 * media type in the shared InputInfo, either builds that Listructure from pasted JSON or shows the
 * current one for plain text. Selecting a file copies it into InputInfo, re-stamps the Listructure
 * id from it and re-runs the validator. The parse button first classifies the JSON as data or
 * model, then hands the text to ListructureBuilder and stores the result in InputInfo for the tree
 * viewer and the validator.
 */
package com.eltator.eclipse.wadl.wizard.page;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.WizardPageValidator;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.common.wizards.EltatorFileSelectionPage;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.wadl.WadlPlugin;
import com.eltator.eclipse.wadl.wizard.ImportInfo;
import com.eltator.eclipse.wadl.wizard.page.ListructureBuilder.JsonType;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Iterator;

import org.eclipse.jface.dialogs.MessageDialog;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Creates UI controls and validation for selecting the input parameters file
 * and creating its Listructure, either from a JSON structure or for plain
 * text input.
 */
public class InputParametersPage extends AbstractImportInfoPage {
	/**
	 * Prepended to every key in getClassString, so a short key such as "errors.listructure"
	 * resolves under this class's fully qualified name.
	 */
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.wadl.wizard.page.InputParametersPage."; //$NON-NLS-1$
	
	private WizardPageValidator validator;

	/**
	 * MessageFormat runs only when substitutes are passed, so a translation is returned untouched
	 * when no arguments are given.
	 */
	private static String getClassString(String key, Object... substitutes) {
		String translation = WadlPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
		if (substitutes.length > 0) {
			translation = MessageFormat.format(translation, substitutes);
		}
		return translation;
	}

	/**
	 * Constructor.
	 * 
	 * @param importInfo
	 *            - The container of user input gathered by wizard pages.
	 * @param pageName
	 *            - The name of this page.
	 */
	public InputParametersPage(ImportInfo importInfo, String pageName) {
		// The default file name is derived from importInfo with ".input." plus the Listructure
		// extension as its suffix.
		super(importInfo, pageName, createDefaultFilename(importInfo, ".input." + EltatorTypeEnum.LISTRUCTURE.fileextension)); //$NON-NLS-1$
		getFileSelectionComponent().addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				ImportInfo.InputInfo inputInfo = getSubInfo();
				inputInfo.parametersFile = getFileSelectionComponent().getSelectedFile();
				// The id is re-stamped only when a Listructure already exists and creation is on,
				// so its id follows the newly chosen file.
				if (inputInfo.listructure != null  && inputInfo.create) {
					inputInfo.listructure.setId(EditingUtility.getIdForFile(inputInfo.parametersFile));
				}
				validator.validate();
			}
		});
		// The listener registered above reads this field, which is only assigned here. The
		// override checks for a missing Listructure first: when creation is requested and nothing
		// has been built yet, that error is returned and the base file checks are skipped.
		validator = new EltatorFileSelectionPage.FileSelectionValidator(this) {
			@Override
			protected String internalValidate() {
				String rval = null;
				if (getSubInfo().listructure == null && getSubInfo().create) {
					rval = getClassString("errors.listructure"); //$NON-NLS-1$
				}
				else {
					rval = super.internalValidate();
				}
				return rval;
			}
		};
	}

	@Override
	protected EltatorTypeEnum getType() {
		return EltatorTypeEnum.LISTRUCTURE;
	}

	/**
	 * Every read and write of parametersFile, listructure, create and mediaType on this page goes
	 * through this InputInfo inside the wizard's ImportInfo.
	 */
	@Override
	protected ImportInfo.InputInfo getSubInfo() {
		return getInfo().inputInfo;
	}

	@Override
	public void createControl(Composite parent) {
		Color color = getEltatorColor();
		Font font = getEltatorFont();
		Composite panel = new Composite(parent, SWT.NONE);
		panel.setLayout(new FillLayout(SWT.VERTICAL));
		setControl(panel);
		Group selectionGroup = new Group(panel, SWT.NONE);
		selectionGroup.setLayout(new FillLayout());
		selectionGroup.setText(getClassString("selectionGroup")); //$NON-NLS-1$
		selectionGroup.setFont(font);
		// SWT.SAVE is passed because the page names a file to be written, not one to be read.
		getFileSelectionComponent().createControl(selectionGroup, SWT.SAVE);
		getFileSelectionComponent().setColor(color);
		getFileSelectionComponent().setFont(font);
		Group jsonGroup = new Group(panel, SWT.NONE);
		jsonGroup.setText(getClassString("inputGroup")); //$NON-NLS-1$
		jsonGroup.setLayout(new GridLayout());
		jsonGroup.setFont(font);
		// The media type picks the layout. JSON gets an editor plus a parse button, plain text
		// gets only the tree, and any other type throws, so this page cannot be built for it.
		if ("application/json".equals(getSubInfo().mediaType)) { //$NON-NLS-1$
			Button createButton = createCreationButton(jsonGroup, getSubInfo(), getOriginalListructure(), getClassString("createJsonButton"), font, color); //$NON-NLS-1$
			createButton.setLayoutData(GridDataCreator.normal());
			Composite jsonComp = createJsonComp(jsonGroup, createButton, color, font);
			jsonComp.setLayoutData(GridDataCreator.fill());
		}
		else if ("text/plain".equals(getSubInfo().mediaType)) { //$NON-NLS-1$
			Button createButton = createCreationButton(jsonGroup, getSubInfo(), getOriginalListructure(), getClassString("createTextButton"), font, color); //$NON-NLS-1$
			createButton.setLayoutData(GridDataCreator.normal());
			// In the plain-text branch a click only re-validates. In the JSON branch,
			// createJsonComp attaches a listener that also discards the parsed Listructure.
			createButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					validator.validate();
				}
			});
			TreeViewer listructureViewer = createListructureViewer(jsonGroup, font, color);
			listructureViewer.getTree().setLayoutData(GridDataCreator.fill());
			// This shows whatever Listructure InputInfo already holds, which may be null.
			listructureViewer.setInput(getSubInfo().listructure);
		}
		else {
			throw new IllegalArgumentException("Unknown media type to handle: " + getSubInfo().mediaType); //$NON-NLS-1$
		}
		// Validation runs once before error display is switched on.
		validator.validate();
		validator.setDisplayError(true);
	}

	private Composite createJsonComp(Composite parentGroup, final Button createButton, Color color, Font font) {
		Composite jsonComp = new Composite(parentGroup, SWT.NONE);
		// Three columns hold the JSON text, the parse button and the tree. The first label spans
		// two of them, so it sits over the text and the button.
		final GridLayout jsonCompLayout = new GridLayout(3, false);
		jsonCompLayout.marginHeight = 0;
		jsonCompLayout.marginWidth = 0;
		jsonComp.setLayout(jsonCompLayout);
		// Row 1
		Label jsonStructureLabel = new Label(jsonComp, SWT.NONE);
		jsonStructureLabel.setLayoutData(GridDataCreator.horizontalSpan(GridDataCreator.normal(), 2));
		jsonStructureLabel.setText(getClassString("jsonStructureLabel")); //$NON-NLS-1$
		Label generatedListructureLabel = new Label(jsonComp, SWT.NONE);
		generatedListructureLabel.setLayoutData(GridDataCreator.normal());
		generatedListructureLabel.setText(getClassString("generatedListructureLabel")); //$NON-NLS-1$
		// Row 2
		final Text jsonStructureText = new Text(jsonComp, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		jsonStructureText.setLayoutData(GridDataCreator.fill());
		Button parseButton = new Button(jsonComp, SWT.PUSH);
		parseButton.setLayoutData(GridDataCreator.center());
		parseButton.setText(getClassString("parseButton")); //$NON-NLS-1$
		parseButton.setForeground(color);
		parseButton.setFont(font);
		final TreeViewer listructureViewer = createListructureViewer(jsonComp, font, color);
		listructureViewer.getTree().setLayoutData(GridDataCreator.fill());
		parseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				getSubInfo().listructure = null;
				try {
					ObjectMapper mapper = new ObjectMapper();
					// The text is parsed here only to classify it; buildListructure parses the
					// same text again.
					JsonNode node = mapper.readTree(jsonStructureText.getText());
					JsonType jsonType = visit(node);
					ListructureBuilder builder = new ListructureBuilder();
					builder.setUsage(UsageType.IN);
					Listructure listructure = builder.buildListructure(jsonStructureText.getText(), jsonType);
					listructure.setId(EditingUtility.getIdForFile(getSubInfo().parametersFile));
					getSubInfo().listructure = listructure;
				} catch (IOException e) {
					EltatorSettings.INSTANCE.getLogger().log(e, this);
					String message = getClassString("errors.jsonparse", e.getLocalizedMessage()); //$NON-NLS-1$
					setErrorMessage(message);
					setPageComplete(false);
					MessageDialog.openError(getShell(), Eltator.getGlobalString("error"), message); //$NON-NLS-1$
				}
				listructureViewer.setInput(getSubInfo().listructure);
				if (getSubInfo().listructure != null) {
					validator.validate();
				}
			}

			// Returns MODEL when every string leaf reached names a type, and DATA as soon as any
			// real value appears. For example, {"a":"number"} gives MODEL, while {"a":"x"} and
			// {"a":1} give DATA. An empty array or an empty object gives MODEL. Only the first
			// element of an array is inspected.
			private JsonType visit(JsonNode node) {
				JsonType rval;
				switch (node.getNodeType()) {
				case ARRAY:
					if (node.elements().hasNext()) {
						JsonNode arrayChildNode = node.elements().next();
						rval = visit(arrayChildNode);
					}
					else {
						// Happens if array is empty, assume model.
						rval = JsonType.MODEL;
					}
					break;
				case OBJECT:
					rval = JsonType.MODEL;
					Iterator<JsonNode> elements = node.elements();
					while (elements.hasNext()) {
						JsonNode elementNode = elements.next();
						JsonType elementType = visit(elementNode);
						if (elementType == JsonType.DATA) {
							rval = JsonType.DATA;
							break;
						}
					}
					break;
				case STRING:
					rval = JsonType.DATA;
					String stringValue = node.textValue();
					// The comparison ignores case, so "Number" or "STRING" also mark the JSON as a
					// model.
					if ("boolean".equalsIgnoreCase(stringValue) || "number".equalsIgnoreCase(stringValue) || "string".equalsIgnoreCase(stringValue)) { //$NON-NLS-1$ //$NON-NLS-2$
						rval = JsonType.MODEL;
					}
					break;
				// Numbers, booleans and nulls are treated as data, so any such leaf makes the
				// enclosing object DATA.
				default:
					rval = JsonType.DATA;
				}
				return rval;
			}
		});
		// Clicking the create button discards any parsed Listructure and clears the tree, so the
		// JSON must be parsed again. While creation is on, the validator then reports
		// errors.listructure.
		createButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				getSubInfo().listructure = null;
				listructureViewer.setInput(null);
				validator.validate();
			}
		});
		return jsonComp;
	}
}
