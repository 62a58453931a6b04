/*
 * Registers the plug-in's default preference values in the default-scope node: widths for the
 * columns of three editor tables, a test-case placement and sash size, and a sort column and
 * direction. Every key comes from the constants of EltatorPreferencesPage, so the two files must
 * agree on key names and array sizes. Eclipse falls back to these defaults whenever no user value
 * is stored for a key.
 */
package com.eltator.eclipse.editor.testscenario.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.swt.SWT;

public class EltatorPreferencesDefault extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
        // The node is named by a literal string, while the page edits TestscenarioEditorPlugin's
        // store, so these defaults reach the page only if that store is backed by this same node.
        IEclipsePreferences defaultPreferences = new DefaultScope().getNode("com.eltator.eclipse.editor.testscenario"); //$NON-NLS-1$
		
        // Each index must stay below the length of its key array (3, 5 and 3 entries); a higher
        // index throws ArrayIndexOutOfBoundsException during initialization, and a newly added
        // array slot gets no default here.
        defaultPreferences.putInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[0], 300);
        defaultPreferences.putInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[1], 150);
        defaultPreferences.putInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[2], 250);
        
        defaultPreferences.putInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[0], 250);
        defaultPreferences.putInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[1], 100);
        defaultPreferences.putInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[2], 150);
        defaultPreferences.putInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[3], 200);
        defaultPreferences.putInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[4], 200);
        
        defaultPreferences.putInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_COMPLEX_COLUMNS_PREFERENCES[0], 200);
        defaultPreferences.putInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_COMPLEX_COLUMNS_PREFERENCES[1], 250);
        defaultPreferences.putInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_COMPLEX_COLUMNS_PREFERENCES[2], 200);
        
        // The SWT.LEFT constant is stored as a plain int.
        defaultPreferences.putInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_TESTCASE_PLACEMENT_PREFERENCES, SWT.LEFT);
        // This is stored with put rather than putInt, so readers must fetch it as a string.
        defaultPreferences.put(EltatorPreferencesPage.TESTSCENARIO_EDITOR_TESTCASE_SASH_SIZE_PREFERENCES, "1:4"); //$NON-NLS-1$
        
        // Both sort values are stored as ints.
        defaultPreferences.putInt(EltatorPreferencesPage.ADDCHECKCONDITIONS_VIEW_MAINPAGE_SORTCOLUMN_PREFERENCES, -1);
        defaultPreferences.putInt(EltatorPreferencesPage.ADDCHECKCONDITIONS_VIEW_MAINPAGE_SORTDIRECTION_PREFERENCES, 0);
	}
}
