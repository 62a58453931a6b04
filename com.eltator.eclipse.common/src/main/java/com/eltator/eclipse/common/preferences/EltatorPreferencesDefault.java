/*
 * Writes the default-scope values for the "com.eltator.eclipse.common" node: logging class, log
 * level and report generator id. Eclipse falls back to these when no value of its own is stored,
 * and resetting a key to default restores them.
 */
package com.eltator.eclipse.common.preferences;

import com.eltator.eclipse.common.logging.EclipseLogging;
import com.eltator.eclipse.common.logging.LogLevel;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;

/**
 * Class used to initialize default preference settings.
 *
 */
public class EltatorPreferencesDefault extends AbstractPreferenceInitializer {

	/**
	 * Constructor
	 */
	public EltatorPreferencesDefault() {}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {
		IEclipsePreferences node = DefaultScope.INSTANCE.getNode("com.eltator.eclipse.common");
		node.put(EltatorSettings.LOG_CLASS, EclipseLogging.class.getName());
		// Stored as the constant name, because EltatorSettings reads it back with
		// LogLevel.valueOf.
		node.put(EltatorSettings.LOG_LEVEL, LogLevel.WARNING.name());
		node.put(EltatorSettings.REPORT_GENERATOR, "eltatorDefaultResultReportGenerator");
	}

}
