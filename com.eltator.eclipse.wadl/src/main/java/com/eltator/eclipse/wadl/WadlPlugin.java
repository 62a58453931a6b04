package com.eltator.eclipse.wadl;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This is the central singleton for the WADL import plugin.
 */
public class WadlPlugin extends EMFPlugin {

	/**
	 * Keep track of the singleton.
	 */
	public static final WadlPlugin INSTANCE = new WadlPlugin();

	/**
	 * Null until Eclipse creates Implementation. Until then getPreferenceStore throws
	 * NullPointerException and getPluginResourceLocator returns null.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public WadlPlugin() {
		// No delegate resource locators; strings come from the plugin's own locator.
		super(new ResourceLocator[] {});
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	/**
	 * Returns the preference store of the Eclipse plugin.
	 */
	public static IPreferenceStore getPreferenceStore() {
		return plugin.getPreferenceStore();
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipseUIPlugin {

		/**
		 * Creates an instance.
		 */
		public Implementation() {
			// The constructor is run by the platform when the bundle starts, which sets the static
			// field above.
			super();

			// Remember the static instance.
			plugin = this;
		}

	}

}
