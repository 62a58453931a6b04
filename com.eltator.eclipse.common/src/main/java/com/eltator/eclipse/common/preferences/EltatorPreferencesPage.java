/*
 * Builds a flat preference page over the plug-in's preference store, in three bordered groups:
 * license, logging and report generator. The license location is an editable field editor.
 * Licensee, key, expiry and add-ons are read-only text widgets, filled from License.getInstance()
 * when the widgets are built and again after each Apply. Logging class, log level and report
 * generator are combo editors whose entries are label/value pairs, and only the value is stored.
 * The report generator choices come from extensions registered with the platform at runtime.
 */
package com.eltator.eclipse.common.preferences;

import com.eltator.eclipse.common.Activator;
import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.license.License;
import com.eltator.eclipse.common.logging.ConsoleLogging;
import com.eltator.eclipse.common.logging.EclipseLogging;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.UtilityFunctions;

import java.text.DateFormat;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class EltatorPreferencesPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Joined with a short key by getClassString to form the full key for Eltator.getString; for
	 * example "licensee" becomes this prefix followed by "licensee".
	 */
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.preferences.EltatorPreferencesPage.";
	/**
	 * Extension point and attribute names read by getReportGenerators.
	 */
	private static final String REPORT_GENERATOR_EXTENSION_POINT_ID = "com.eltator.extensionpoint.reportgenerator";
	private static final String REPORT_GENERATOR_EXTENSION_NAME = "name";
	private static final String REPORT_GENERATOR_EXTENSION_ID = "id";

	/**
	 * The read-only license widgets stay null until createFieldEditors runs, and applyLicense
	 * checks for that before writing to them.
	 */
	private Text licenseeText;
	private Text licenseKeyText;
	private Text validUntilText;
	private Text addonsText;

	private static final String getClassString(final String key) {
		return Eltator.getString(TRANSLATION_PREFIX + key);
	}

	/**
	 * Creates the preference page.
	 */
	public EltatorPreferencesPage() {
		super(FLAT);
		// Touching the enum constant runs the EltatorSettings constructor, which registers the
		// store listener that applies saved log and license changes. The constant key strings
		// alone would not do this, because they are compile-time constants inlined by the
		// compiler.
		EltatorSettings.INSTANCE.name();
		setPreferenceStore(Activator.getPreferenceStore());
		setDescription(getClassString("description"));
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
	 */
	protected void createFieldEditors() {
		final Composite parent = getFieldEditorParent();
		parent.setLayout(new GridLayout());

		// license group
		final Composite licenseGroup = createSpacingGroup(parent, getClassString("licenseGroup"));

		// Storing a changed value here fires the EltatorSettings listener, which refreshes the
		// License.
		StringFieldEditor licenseLocationEditor = new StringFieldEditor(EltatorSettings.LICENSE_PROPERTIES_LOCATION,
		      getClassString("licenseLocation"), licenseGroup);
		licenseLocationEditor.getLabelControl(licenseGroup).setToolTipText(getClassString("licenseLocationTooltip"));
		licenseLocationEditor.getTextControl(licenseGroup).setToolTipText(getClassString("licenseLocationTooltip"));

		addField(licenseLocationEditor);

		final Label licenseeLabel = new Label(licenseGroup, SWT.NONE);
		licenseeLabel.setLayoutData(GridDataCreator.normal());
		licenseeLabel.setText(getClassString("licensee"));
		licenseeText = new Text(licenseGroup, SWT.READ_ONLY);
		licenseeText.setLayoutData(GridDataCreator.horizontalFill());

		final Label licenseKeyLabel = new Label(licenseGroup, SWT.NONE);
		licenseKeyLabel.setLayoutData(GridDataCreator.normal());
		licenseKeyLabel.setText(getClassString("licenseKey"));
		licenseKeyText = new Text(licenseGroup, SWT.READ_ONLY);
		licenseKeyText.setLayoutData(GridDataCreator.horizontalFill());

		final Label validUntilLabel = new Label(licenseGroup, SWT.NONE);
		validUntilLabel.setLayoutData(GridDataCreator.normal());
		validUntilLabel.setText(getClassString("validUntil"));
		validUntilText = new Text(licenseGroup, SWT.READ_ONLY);
		validUntilText.setLayoutData(GridDataCreator.horizontalFill());

		final Label addonsLabel = new Label(licenseGroup, SWT.NONE);
		addonsLabel.setLayoutData(GridDataCreator.normal());
		addonsLabel.setText(getClassString("addons"));
		addonsText = new Text(licenseGroup, SWT.READ_ONLY);
		addonsText.setLayoutData(GridDataCreator.horizontalFill());

		// Shows the current license as soon as the widgets exist.
		applyLicense(License.getInstance());

		// logging group
		final Composite loggingGroup = createSpacingGroup(parent, getClassString("logging"));

		// Each row is {display name, fully qualified class name}. The class name is what gets
		// stored and later instantiated by reflection in EltatorSettings.
		addField(new ComboFieldEditor(EltatorSettings.LOG_CLASS, getClassString("logging.class"), getClasses(),
		      loggingGroup));
		addField(new ComboFieldEditor(EltatorSettings.LOG_LEVEL, getClassString("logging.level"), getLevels(),
		      loggingGroup));

		// ReportGenerator Group
		final Composite reportGeneratorGroup = createSpacingGroup(parent, getClassString("reportGeneratorGroup"));
		addField(new ComboFieldEditor(EltatorSettings.REPORT_GENERATOR, getClassString("reportGenerator"),
		      getReportGenerators(), reportGeneratorGroup));
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		// nothing to do
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#performApply()
	 */
	@Override
	protected void performApply() {
		// Calls super first, so the field editors write the store and a changed license location
		// is refreshed before the display reads License.getInstance() again.
		super.performApply();
		applyLicense(License.getInstance());
	}

	private void applyLicense(final License license) {
		// There is nothing to fill before the widgets are created or after they are disposed.
		if (licenseeText == null || licenseeText.isDisposed()) {
			return;
		}

		licenseeText.setText(UtilityFunctions.nullToEmpty(license.getLicensee()));
		licenseKeyText.setText(UtilityFunctions.nullToEmpty(license.getHumanReadableLicenseKey()));
		// An invalid license clears expiry and add-ons but still shows licensee and key, with a
		// null value shown as empty text.
		if (license.isValid()) {
			final DateFormat formatter = DateFormat.getDateInstance(DateFormat.LONG);
			validUntilText.setText(formatter.format(license.getExpireDate()));
			// Two option flags pick one of four translated texts: both add-ons, Excel only, stubs
			// only, or neither.
			if (license.isOptionExcelIoLicensed()) {
				if (license.isOptionStubsLicensed()) {
					addonsText.setText(getClassString("addonBoth"));
				} else {
					addonsText.setText(getClassString("addonExcel"));
				}
			} else {
				if (license.isOptionStubsLicensed()) {
					addonsText.setText(getClassString("addonStubs"));
				} else {
					addonsText.setText(getClassString("addonNeither"));
				}
			}
		} else {
			validUntilText.setText("");
			addonsText.setText("");
		}
	}

	private String[][] getClasses() {
		return new String[][] { { ConsoleLogging.getDisplayName(), ConsoleLogging.class.getName() },
				{ EclipseLogging.getDisplayName(), EclipseLogging.class.getName() } };
	}

	private String[][] getLevels() {
		final LogLevel[] levels = LogLevel.values();
		// Each row is {toString() label, name() value}, so the stored value is the form
		// LogLevel.valueOf parses back.
		final String[][] valueLevels = new String[levels.length][2];
		for (int i = 0; i < levels.length; i++) {
			valueLevels[i][0] = levels[i].toString();
			valueLevels[i][1] = levels[i].name();
		}
		return valueLevels;
	}

	private String[][] getReportGenerators() {
		final IConfigurationElement[] reportGeneratorElements = Platform.getExtensionRegistry()
		      .getConfigurationElementsFor(REPORT_GENERATOR_EXTENSION_POINT_ID);

		// One row per registered extension; when none are registered, the combo has no entries. A
		// missing attribute gives null in that row.
		final String[][] generators = new String[reportGeneratorElements.length][2];

		for (int i = 0; i < reportGeneratorElements.length; i++) {
			final IConfigurationElement element = reportGeneratorElements[i];

			generators[i][0] = element.getAttribute(REPORT_GENERATOR_EXTENSION_NAME);
			generators[i][1] = element.getAttribute(REPORT_GENERATOR_EXTENSION_ID);
		}

		return generators;
	}

	/**
	 * create a nice group which has a spacing fudge factor of 5 pixels on all 4 sides of the surrounding composite
	 *
	 * @param parent
	 *            parent composite containing this spacing group
	 * @param text
	 *            text to display on the group box
	 * @return composite inside the newly created group
	 */
	private Composite createSpacingGroup(final Composite parent, final String text) {
		// The caller fills the returned inner composite, which has its own GridLayout, while the
		// group's FillLayout only provides the margin around it.
		final Group group = new Group(parent, SWT.SHADOW_ETCHED_IN);
		group.setText(text);
		group.setLayoutData(GridDataCreator.horizontalFill());

		FillLayout layout = new FillLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		group.setLayout(layout);

		final Composite composite = new Composite(group, SWT.NONE);
		composite.setLayout(new GridLayout());

		return composite;
	}
}
