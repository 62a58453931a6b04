/*
 * Defines the slash-separated preference keys shared with EltatorPreferencesDefault, plus a flat
 * field-editor page that edits the column widths. Static initializers build the column keys, for
 * example "EltatorTestscenarioEditor/MainEdit/Column0" up to Column2. The constructor binds the
 * page to the plug-in store. createFieldEditors then nests one group per table inside an outer
 * group and adds one integer field per key. The inherited field-editor machinery loads, stores and
 * restores those values. The placement, sash-size and sort keys get no field on this page, so only
 * code outside it changes them.
 */
package com.eltator.eclipse.editor.testscenario.preferences;

import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioEditorPlugin;

import java.text.MessageFormat;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class EltatorPreferencesPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
	public static final String TESTSCENARIO_EDITOR_PREFERENCES = "EltatorTestscenarioEditor"; //$NON-NLS-1$
	public static final String TESTSCENARIO_EDITOR_MAINEDIT_PREFERENCES = TESTSCENARIO_EDITOR_PREFERENCES + "/MainEdit"; //$NON-NLS-1$
	public static final String TESTSCENARIO_EDITOR_SIMPLE_PREFERENCES = TESTSCENARIO_EDITOR_PREFERENCES + "/Simple"; //$NON-NLS-1$
	public static final String TESTSCENARIO_EDITOR_COMPLEX_PREFERENCES = TESTSCENARIO_EDITOR_PREFERENCES + "/Complex"; //$NON-NLS-1$

	/**
	 * Prepends the fully qualified class name and a dot, so "description" is looked up as
	 * TRANSLATION_PREFIX + "description" for as long as the class keeps this name and package;
	 * moving or renaming it changes every lookup key.
	 */
	private static final String getClassString(String key) {
		return TestscenarioEditorPlugin.INSTANCE.getString(EltatorPreferencesPage.class.getName() + "." + key);
	}
	
	/**
	 * Array length fixes both how many keys exist and how many fields the page shows. With i = 1,
	 * the loop yields "EltatorTestscenarioEditor/MainEdit/Column1".
	 */
	public static final String[] TESTSCENARIO_EDITOR_MAINEDIT_COLUMNS_PREFERENCES = new String[3];
	static {
		for (int i = 0; i < TESTSCENARIO_EDITOR_MAINEDIT_COLUMNS_PREFERENCES.length; i++) {
			TESTSCENARIO_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[i] = TESTSCENARIO_EDITOR_MAINEDIT_PREFERENCES + "/Column" + i; //$NON-NLS-1$
		}
	}
	/**
	 * Five keys, from "EltatorTestscenarioEditor/Simple/Column0" through Column4.
	 */
	public static final String[] TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES = new String[5];
	static {
		for (int i = 0; i < TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES.length; i++) {
			TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[i] = TESTSCENARIO_EDITOR_SIMPLE_PREFERENCES + "/Column" + i; //$NON-NLS-1$
		}
	}
	/**
	 * Three keys, from "EltatorTestscenarioEditor/Complex/Column0" through Column2.
	 */
	public static final String[] TESTSCENARIO_EDITOR_COMPLEX_COLUMNS_PREFERENCES = new String[3];
	static {
		for (int i = 0; i < TESTSCENARIO_EDITOR_COMPLEX_COLUMNS_PREFERENCES.length; i++) {
			TESTSCENARIO_EDITOR_COMPLEX_COLUMNS_PREFERENCES[i] = TESTSCENARIO_EDITOR_COMPLEX_PREFERENCES + "/Column" + i; //$NON-NLS-1$
		}
	}
	/**
	 * This key and the sash-size key have defaults but no field editor below.
	 */
	public static final String TESTSCENARIO_EDITOR_TESTCASE_PLACEMENT_PREFERENCES = TESTSCENARIO_EDITOR_PREFERENCES + "/Testcase/Placement"; //$NON-NLS-1$
	public static final String TESTSCENARIO_EDITOR_TESTCASE_SASH_SIZE_PREFERENCES = TESTSCENARIO_EDITOR_PREFERENCES + "/Testcase/SashSize"; //$NON-NLS-1$

	public static final String ADDCHECKCONDITIONS_VIEW_PREFERENCES = "EltatorTestscenarioCheckconditionsView"; //$NON-NLS-1$
	public static final String ADDCHECKCONDITIONS_VIEW_MAINPAGE_PREFERENCES = ADDCHECKCONDITIONS_VIEW_PREFERENCES + "/MainEdit"; //$NON-NLS-1$
	/**
	 * Resolves to "EltatorTestscenarioCheckconditionsView/MainEdit/SortColumn".
	 */
	public static final String ADDCHECKCONDITIONS_VIEW_MAINPAGE_SORTCOLUMN_PREFERENCES = ADDCHECKCONDITIONS_VIEW_MAINPAGE_PREFERENCES + "/SortColumn"; //$NON-NLS-1$
	public static final String ADDCHECKCONDITIONS_VIEW_MAINPAGE_SORTDIRECTION_PREFERENCES = ADDCHECKCONDITIONS_VIEW_MAINPAGE_PREFERENCES + "/SortDirection"; //$NON-NLS-1$

	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.testscenario.preferences.EltatorPreferencesPage."; //$NON-NLS-1$

	/**
	 * Creates a plug-in preference page.
	 */
	public EltatorPreferencesPage() {
		// FLAT style makes the base page skip adjusting grid columns across field editors, which
		// leaves each group's own GridLayout in charge.
		super(FieldEditorPreferencePage.FLAT);
		// Set the preference store for the preference page.
		IPreferenceStore store = TestscenarioEditorPlugin.getPreferenceStore();
		// The store must be set before the field editors are created, because the base page loads
		// and saves their values through it.
		setPreferenceStore(store);
		setDescription(getClassString("description")); //$NON-NLS-1$
	}
	
	/**
	 * Creates the field editors. Field editors are abstractions of the common
	 * GUI blocks needed to manipulate various types of preferences. Each field
	 * editor knows how to save and restore itself.
	 */
	protected void createFieldEditors() {
		// The label is a MessageFormat pattern filled with the zero-based column index, so the
		// first field's label is built with 0.
		String column = getClassString("column"); //$NON-NLS-1$
		Composite parent = getFieldEditorParent();
		parent.setLayout(new GridLayout());
		
		// Each field editor gets a group as its parent instead of getFieldEditorParent, which
		// nests the three tables' fields under this outer group.
		Group testscenarioGroup = new Group(parent, SWT.SHADOW_ETCHED_IN);
		testscenarioGroup.setText(getClassString("testscenario")); //$NON-NLS-1$
		testscenarioGroup.setLayoutData(GridDataCreator.horizontalFill());
		testscenarioGroup.setLayout(new GridLayout());
		
		Group testscenarioMaineditGroup = new Group(testscenarioGroup, SWT.SHADOW_ETCHED_IN);
		testscenarioMaineditGroup.setText(getClassString("testscenario.maintab")); //$NON-NLS-1$
		testscenarioMaineditGroup.setLayoutData(GridDataCreator.horizontalFill());
		testscenarioMaineditGroup.setLayout(new GridLayout());
		
		// The loop is bounded by the key array, so a key added there gets a field here
		// automatically.
		for (int i = 0; i < EltatorPreferencesPage.TESTSCENARIO_EDITOR_MAINEDIT_COLUMNS_PREFERENCES.length; i++) {
			addField(new IntegerFieldEditor(EltatorPreferencesPage.TESTSCENARIO_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[i], 
					MessageFormat.format(column, i), testscenarioMaineditGroup));
		}
		
		// Second table's fields; the structure matches the group above.
		Group testscenarioSimpleGroup = new Group(testscenarioGroup, SWT.SHADOW_ETCHED_IN);
		testscenarioSimpleGroup.setText(getClassString("testscenario.simpletab")); //$NON-NLS-1$
		testscenarioSimpleGroup.setLayoutData(GridDataCreator.horizontalFill());
		testscenarioSimpleGroup.setLayout(new GridLayout());
		
		for (int i = 0; i < EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES.length; i++) {
			addField(new IntegerFieldEditor(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[i], 
					MessageFormat.format(column, i), testscenarioSimpleGroup));
		}
		
		Group testscenarioComplexGroup = new Group(testscenarioGroup, SWT.SHADOW_ETCHED_IN);
		testscenarioComplexGroup.setText(getClassString("testscenario.complextab")); //$NON-NLS-1$
		testscenarioComplexGroup.setLayoutData(GridDataCreator.horizontalFill());
		testscenarioComplexGroup.setLayout(new GridLayout());
		
		// Last table's fields, built the same way as the two loops above.
		for (int i = 0; i < EltatorPreferencesPage.TESTSCENARIO_EDITOR_COMPLEX_COLUMNS_PREFERENCES.length; i++) {
			addField(new IntegerFieldEditor(EltatorPreferencesPage.TESTSCENARIO_EDITOR_COMPLEX_COLUMNS_PREFERENCES[i], 
					MessageFormat.format(column, i), testscenarioComplexGroup));
		}
	}

	/*
	 * @see IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench workbench) {}
}
