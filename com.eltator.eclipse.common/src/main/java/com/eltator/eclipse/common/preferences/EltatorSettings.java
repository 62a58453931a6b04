package com.eltator.eclipse.common.preferences;

import com.eltator.eclipse.common.Activator;
import com.eltator.eclipse.common.license.License;
import com.eltator.eclipse.common.logging.AbstractEltatorLogging;
import com.eltator.eclipse.common.logging.ConsoleLogging;
import com.eltator.eclipse.common.logging.LogLevel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.themes.ITheme;
import org.eclipse.ui.themes.IThemeManager;

/**
 * Enum singleton for accessing preferences and the preference store.
 *
 */
public enum EltatorSettings {

	/**
	 * The constructor runs once, on first access, and reads the preferences at that moment.
	 */
	INSTANCE;

	public static final String LOG_LEVEL = "eltator.loglevel";
	public static final String LOG_CLASS = "eltator.logclass";
	public static final String REPORT_GENERATOR = "ResultReportGenerator";
	public static final String LICENSE_PROPERTIES_LOCATION = "eltator.licensefile";

	private final IPreferenceStore prefStore;
	private AbstractEltatorLogging logger;
	private LogLevel logLevel;
	private final ColorRegistry colorRegistry;
	private final FontRegistry fontRegistry;

	EltatorSettings() {
		// With no plugin, the level comes from the system property, then the environment variable
		// of the same name. It is case-insensitive, and INFO is used when it is absent or unknown.
		if (Activator.getPlugin() == null) {
			// no plugin: take the log level from a system property or the environment
			logLevel = LogLevel.INFO;
			String logLevelString = System.getProperty(EltatorSettings.LOG_LEVEL);
			if (logLevelString == null) {
				logLevelString = System.getenv(EltatorSettings.LOG_LEVEL);
			}
			if (logLevelString != null) {
				try {
					logLevel = LogLevel.valueOf(logLevelString.toUpperCase());
				} catch (IllegalArgumentException e) {
					System.out.println(
							"Unknown log level " + logLevelString + ". Default log level " + logLevel + " used instead.");
				}
			}
			logger = new ConsoleLogging();
			logger.setLogLevel(logLevel);
			// With no store or registries, the report generator, font and color getters return
			// null, and setLogLevel applies the level directly.
			prefStore = null;
			colorRegistry = null;
			fontRegistry = null;
		} else {
			prefStore = Activator.getPreferenceStore();
			// An empty or unknown stored value throws here, so this relies on the default set in
			// EltatorPreferencesDefault.
			logLevel = LogLevel.valueOf(prefStore.getString(LOG_LEVEL));
			// logLevel must be set first, because loadLogger hands getLogLevel() to the new
			// logger.
			loadLogger(prefStore.getString(LOG_CLASS));
			// The listener keeps the level and logger in step with store changes, whether they
			// come from the preference page or from setLogLevel.
			prefStore.addPropertyChangeListener(new IPropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent event) {
					String prop = event.getProperty();
					if (prop.equals(LOG_LEVEL)) {
						internalSetLogLevel(LogLevel.valueOf((String) event.getNewValue()));
					} else if (prop.equals(LOG_CLASS)) {
						loadLogger((String) event.getNewValue());
					} else if (prop.equals(LICENSE_PROPERTIES_LOCATION)) {
						License.refreshLicense();
						License.getInstance();
					}
				}
			});
			// This needs a running workbench, and the registries are those of the theme current at
			// construction.
			IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
			ITheme currentTheme = themeManager.getCurrentTheme();
			colorRegistry = currentTheme.getColorRegistry();
			fontRegistry = currentTheme.getFontRegistry();
		}
	}

	public License getLicense() {
		return License.getInstance();
	}

	/**
	 * Get the reportGeneratorId, i.e., the name of the ReportGenerator.
	 *
	 * @return the reportGeneratorId
	 */
	public String getReportGeneratorId() {
		if (prefStore != null) {
			return prefStore.getString(REPORT_GENERATOR);
		}
		return null;
	}

	/**
	 * Set the reportGeneratorId, i.e., the name of the ReportGenerator. If null,
	 * then restores the plug-in default.
	 *
	 * @param generatorId
	 *            the id of the generator to use. If null, resets to the default.
	 */
	public void setReportGeneratorId(final String generatorId) {
		if (prefStore != null) {
			if (generatorId != null) {
				prefStore.setValue(REPORT_GENERATOR, generatorId);
			} else {
				prefStore.setToDefault(REPORT_GENERATOR);
			}
		}
	}

	/**
	 * retrieve a font from the font registry
	 *
	 * @param fontID
	 *            ID to use for the font that must be registered when the plugin is
	 *            loaded
	 * @return null if no font registry is available, otherwise the font from the
	 *         registry
	 *
	 */
	public Font getFont(final String fontID) {
		if (fontRegistry != null) {
			return fontRegistry.get(fontID);
		}

		return null;
	}

	/**
	 * retrieve a color from the color registry
	 *
	 * @param colorID
	 *            ID to use for the colors retrieval. This will match the ID used
	 *            when the plugin is loaded.
	 * @return null if no color registry is available, otherwise the color from
	 *         the registry
	 *
	 */
	public Color getColor(final String colorID) {
		if (colorRegistry != null) {
			return colorRegistry.get(colorID);
		}

		return null;
	}

	/**
	 * Gets the eltator log level.
	 *
	 * @return the current log level
	 */
	public LogLevel getLogLevel() {
		return logLevel;
	}

	/**
	 * Sets the eltator log level, <code>null</code> is ignored.
	 *
	 * @param level
	 *            LogLevel of the new level.
	 */
	public void setLogLevel(final LogLevel level) {
		// With a store, the level goes through the preference, and the listener then applies it to
		// the field and the logger.
		if (level != null && prefStore != null) {
			prefStore.setValue(LOG_LEVEL, level.name());
		} else if (level != null) {
			// no preference store, so set the level directly
			internalSetLogLevel(level);
		}
	}

	private void internalSetLogLevel(final LogLevel level) {
		logLevel = level;
		if (logger != null) {
			logger.setLogLevel(level);
		}
	}

	/**
	 * Returns the log manager.
	 *
	 * @return the log manager
	 */
	public AbstractEltatorLogging getLogger() {
		return logger;
	}

	/**
	 * Sets the log manager, <code>null</code> is ignored.
	 *
	 * @param logger
	 *            the newly set logger
	 */
	public void setLogger(final AbstractEltatorLogging logger) {
		// A newly set logger takes over the current level.
		if (logger != null) {
			this.logger = logger;
			this.logger.setLogLevel(getLogLevel());
		}
	}

	/**
	 * A null name is ignored. On any failure the stack trace is printed and the previous logger
	 * stays in use.
	 */
	protected void loadLogger(final String className) {
		if (className != null) {
			try {
				Class<?> clazz = Class.forName(className);
				// This check throws ClassCastException before a class of the wrong type is ever
				// constructed. Its result is deliberately discarded.
				clazz.asSubclass(AbstractEltatorLogging.class);
				Constructor<?> constructor;
				constructor = clazz.getConstructor();
				logger = (AbstractEltatorLogging) constructor.newInstance();
				logger.setLogLevel(getLogLevel());
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (ClassCastException e) {
				e.printStackTrace();
			}
		}
	}
}
