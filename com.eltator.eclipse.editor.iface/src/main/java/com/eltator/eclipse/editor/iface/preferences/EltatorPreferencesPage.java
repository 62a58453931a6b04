/*
 * Defines the preference key names for the Main Edit columns and a field-editor page that shows
 * one integer editor per key inside a labelled group. The keys are built once from the node path
 * plus a column index, and both this page and the default initializer index that array. Labels and
 * the description are looked up through the plugin under a class-specific prefix.
 */
package com.eltator.eclipse.editor.iface.preferences;

import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.editor.iface.gui.InterfaceEditorPlugin;

import java.text.MessageFormat;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The preference page for the interface editor.
 */
public class EltatorPreferencesPage extends FieldEditorPreferencePage
                implements IWorkbenchPreferencePage
{
    /**
     * Name for the preference node for preferences for the interfaces editor
     */
    public static final String INTERFACE_EDITOR_PREFERENCES = "EltatorInterfaceEditor"; //$NON-NLS-1$

    /**
     * Name for the preference node for preferences for the main interface editor
     */
    public static final String INTERFACE_EDITOR_MAINEDIT_PREFERENCES = INTERFACE_EDITOR_PREFERENCES + "/MainEdit"; //$NON-NLS-1$

    /**
     * Names for the preferences for configuring the columns in the Main Edit section
     */
    public static final String[] INTERFACE_EDITOR_MAINEDIT_COLUMNS_PREFERENCES = new String[3];
    /**
     * Builds the keys EltatorInterfaceEditor/MainEdit/Column0 through Column2; the array length of
     * 3 sets how many keys and editors exist.
     */
    static
    {
        for (int i = 0; i < INTERFACE_EDITOR_MAINEDIT_COLUMNS_PREFERENCES.length; i++) {
            INTERFACE_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[i] = INTERFACE_EDITOR_MAINEDIT_PREFERENCES + "/Column" + i;  //$NON-NLS-1$
        }
    }

    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.iface.preferences.EltatorPreferencesPage."; //$NON-NLS-1$

    /**
     * Prepends the class prefix, so a key such as description becomes the full lookup key passed
     * to the plugin.
     */
    private static final String getClassString(final String key)
    {
        return InterfaceEditorPlugin.getPlugin().getString(TRANSLATION_PREFIX + key);
    }

    public EltatorPreferencesPage()
    {
        super(FieldEditorPreferencePage.FLAT);
        // Field editors load and save their values through this store, so it is set here before
        // createFieldEditors runs.
        setPreferenceStore(InterfaceEditorPlugin.getPreferenceStore());
        setDescription(getClassString("description")); //$NON-NLS-1$
    }

    @Override
    protected void createFieldEditors()
    {
        // The column label is a MessageFormat pattern whose argument {0} is filled with the column
        // index, so i=2 substitutes 2.
        final String columnFormat = getClassString("column"); //$NON-NLS-1$
        final Composite composite = getFieldEditorParent();
        composite.setLayout(new GridLayout());
        
        final Group group = new Group(composite, SWT.SHADOW_ETCHED_IN);
        group.setText(getClassString("interface")); //$NON-NLS-1$
        group.setLayoutData(GridDataCreator.horizontalFill());
        group.setLayout(new GridLayout());

        for (int i = 0; i < INTERFACE_EDITOR_MAINEDIT_COLUMNS_PREFERENCES.length; i++)
        {
            // Each editor is parented to the group rather than the page parent, so all three
            // appear inside the labelled frame.
            addField(new IntegerFieldEditor(INTERFACE_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[i], MessageFormat.format(columnFormat, Integer.valueOf(i)), group));
        }
    }

    /**
     * Required by IWorkbenchPreferencePage; the page needs nothing from the workbench.
     */
    public void init(final IWorkbench workbench)
    {
        // empty method
    }
}
