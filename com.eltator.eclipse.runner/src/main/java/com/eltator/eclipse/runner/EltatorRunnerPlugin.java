package com.eltator.eclipse.runner;

import com.eltator.eclipse.common.Activator;
import com.eltator.eclipse.common.BasicPlugin;
import com.eltator.eclipse.common.BasicPluginComponent;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.jface.preference.IPreferenceStore;

public class EltatorRunnerPlugin extends EMFPlugin implements BasicPlugin {

	public static final String PLUGIN_ID = "com.eltator.eclipse.runner";
	public static final String GARBAGEFILLER_PROPERTY = "eltatorFiller";
	public static final String SAVE_SEVERAL_ARCHIVE_FILES_PROPERTY = "saveSeveralArchiveFiles";
	public static final String STUBS_PROPERTY = "stubs";
	public static final String REPEAT_PROPERTY = "repeat";
	public static final String REPEAT_NUMBER_PROPERTY = "repeatNumber";
	public static final String DATABASE_RESET_PROPERTY = "databaseReset";
	public static final String CLEAN_UP_PROPERTY = "cleanUp";
	
	/**
	 * Component the logging is delegated to
	 */
	protected BasicPlugin basicPluginComponent = new BasicPluginComponent(this, PLUGIN_ID);

	/**
	 * Keep track of the singleton
	 */
	public static final EltatorRunnerPlugin INSTANCE = new EltatorRunnerPlugin();

	/**
	 * Keep track of the singleton implementation
	 */
	private static Implementation plugin;

	/**
	 * Create an instance
	 */
	public EltatorRunnerPlugin() {
		// Resources not found in this plugin are looked up through Activator.INSTANCE.
		super(new ResourceLocator [] {Activator.INSTANCE});
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		// This stays null until Eclipse constructs Implementation, so resource lookups must not
		// run earlier.
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin
	 * @return the singleton instance
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse Plugin
	 */
	public static class Implementation extends EclipseUIPlugin {

		/**
		 * Creates an instance
		 */
		public Implementation() {
			super();
			// Remember the static instance
			plugin = this;
		}
	}
	
	// ----------------------- Plugin Component ---------------------------
	
	@Override
	public void log(String msg, Exception e) {
		basicPluginComponent.log(msg, e);
	}

	@Override
	public void log(String msg) {
		basicPluginComponent.log(msg);
	}

	@Override
	public void logError(String msg, Exception e) {
		basicPluginComponent.logError(msg, e);
	}

	@Override
	public void logInfo(String msg, Exception e) {
		basicPluginComponent.logInfo(msg, e);
	}

	@Override
	public void logWarning(String msg, Exception e) {
		basicPluginComponent.logWarning(msg, e);
	}
	
	/**
	 * Retrieves the preference store for this plugin.
	 * @return the preference store for this plugin.
	 */
	public static final IPreferenceStore getPreferenceStore() {
		// This depends on the plugin having been started; before that, plugin is null and the call
		// fails.
		return plugin.getPreferenceStore();
	}

}
