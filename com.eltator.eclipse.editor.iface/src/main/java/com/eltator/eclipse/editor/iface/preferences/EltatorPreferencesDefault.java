/*
 * Stores default integers 300, 80 and 150 for the three Main Edit column keys defined by the
 * preferences page, in a default-scope node named by the string below.
 */
package com.eltator.eclipse.editor.iface.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;

public class EltatorPreferencesDefault extends AbstractPreferenceInitializer
{
    @Override
    public void initializeDefaultPreferences()
    {
        final IEclipsePreferences prefs = new DefaultScope().getNode("com.eltator.eclipse.editor.iface");  //$NON-NLS-1$
        
        // Index 0 resolves to the key ending in /Column0; the page's static block fills all three
        // indices.
        prefs.putInt(EltatorPreferencesPage.INTERFACE_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[0], 300);
        prefs.putInt(EltatorPreferencesPage.INTERFACE_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[1], 80);
        prefs.putInt(EltatorPreferencesPage.INTERFACE_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[2], 150);
    }
}
