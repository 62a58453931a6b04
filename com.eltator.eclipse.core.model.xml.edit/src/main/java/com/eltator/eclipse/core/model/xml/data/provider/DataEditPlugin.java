package com.eltator.eclipse.core.model.xml.data.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the edit plugin; the other edit plugins resolve their resources through it.
 */
public final class DataEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final DataEditPlugin INSTANCE = new DataEditPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public DataEditPlugin() {
		// No delegate locators are passed, so this plugin resolves strings only from its own
		// bundle.
		super(new ResourceLocator [] {
		});
	}

	/**
	 * Returns the Eclipse plugin, the resource locator of this bundle.
	 */
	public ResourceLocator getPluginResourceLocator() {
		// This stays null until the platform constructs Implementation. Until then, lookups
		// through this plugin (and through InterfaceEditPlugin) have no bundle locator.
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipsePlugin {
		/**
		 * Creates an instance.
		 */
		public Implementation() {
			// The static field is assigned in this constructor, so getPluginResourceLocator
			// returns this instance once the platform has created it.
			super();

			// Remember the static instance.
			//
			plugin = this;
		}
	}

}
