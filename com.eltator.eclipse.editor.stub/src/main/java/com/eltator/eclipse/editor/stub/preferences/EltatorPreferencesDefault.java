/*
 * Sets integer defaults for the stub editor's two main-edit column keys in the default preference
 * scope, using the keys that EltatorPreferencesPage builds.
 */
package com.eltator.eclipse.editor.stub.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;

public class EltatorPreferencesDefault extends AbstractPreferenceInitializer
{

	@Override
	public void initializeDefaultPreferences()
	{

		IEclipsePreferences defaultNode = new DefaultScope().getNode("com.eltator.eclipse.editor.stub");
		// Column0 defaults to 300 and Column1 to 150; the keys are filled by the page class's
		// static block, which runs when the class is first accessed here.
		defaultNode.putInt(EltatorPreferencesPage.STUB_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[0], 300);
		defaultNode.putInt(EltatorPreferencesPage.STUB_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[1], 150);
	}

}
