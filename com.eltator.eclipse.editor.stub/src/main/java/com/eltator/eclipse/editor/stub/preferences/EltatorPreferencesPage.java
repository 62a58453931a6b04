/*
 * Defines the stub editor's main-edit column preference keys and a flat preference page with one
 * integer field per key inside a labeled group. A static block builds the keys once, so the
 * defaults class and the page read the same strings. Labels and the description come from the
 * plugin's string lookup, keyed by this class's package and simple name.
 */
package com.eltator.eclipse.editor.stub.preferences;

import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.editor.stub.gui.StubEditorPlugin;

import java.text.MessageFormat;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class EltatorPreferencesPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{
	public static final String STUB_EDITOR_PREFERENCES = "EltatorStubEditor";

	public static final String STUB_EDITOR_MAINEDIT_PREFERENCES = STUB_EDITOR_PREFERENCES + "/MainEdit";

	/**
	 * The array length sets how many column keys and fields exist; the defaults class sets values
	 * only for indices 0 and 1.
	 */
	public static final String[] STUB_EDITOR_MAINEDIT_COLUMNS_PREFERENCES = new String[2];

	static
	{
		for (int i = 0; i < STUB_EDITOR_MAINEDIT_COLUMNS_PREFERENCES.length; i++)
		{
			// Yields EltatorStubEditor/MainEdit/Column0 and EltatorStubEditor/MainEdit/Column1.
			STUB_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[i] = STUB_EDITOR_MAINEDIT_PREFERENCES + "/Column" + i;
		}
	}

	private static final String TRANSLATION_PREFIX = EltatorPreferencesPage.class.getPackage().getName() + "." + EltatorPreferencesPage.class.getSimpleName() + ".";

	private static final String getClassString(String key)
	{
		return StubEditorPlugin.getPlugin().getString(EltatorPreferencesPage.TRANSLATION_PREFIX + key);
	}

	public EltatorPreferencesPage()
	{
		super(FieldEditorPreferencePage.FLAT);
		// The store must be set before the field editors are created, so that they load from and
		// save to it.
		setPreferenceStore(StubEditorPlugin.getPreferenceStore());
		setDescription(getClassString("description"));
	}

	@Override
	protected void createFieldEditors()
	{
		String column = getClassString("column");

		Composite composite = getFieldEditorParent();
		composite.setLayout(new GridLayout());
		Group group;
		group = new Group(composite, 16);
		group.setText(getClassString("stub"));
		group.setLayoutData(GridDataCreator.horizontalFill());
		group.setLayout(new GridLayout());
		for (int i = 0; i < STUB_EDITOR_MAINEDIT_COLUMNS_PREFERENCES.length; i++)
		{
			// The column text is a MessageFormat pattern; index i fills any {0} placeholder,
			// giving each field its own label.
			addField(new IntegerFieldEditor(STUB_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[i], MessageFormat.format(column, i), group));
		}
	}

	public void init(IWorkbench workbench)
	{
	}

}
