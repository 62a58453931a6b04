package com.eltator.eclipse.core.model.xml.iface.provider;

import com.eltator.eclipse.core.model.xml.data.provider.DataEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Interface edit plugin.
 */
public final class InterfaceEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final InterfaceEditPlugin INSTANCE = new InterfaceEditPlugin();

	/**
	 * Create the instance.
	 */
	public InterfaceEditPlugin() {
		// No delegate locators are given; strings are resolved through the locator returned below.
		super(new ResourceLocator [] {
		});
	}

	/**
	 * Returns the master resource locator that can localize/resolve any of this plugin's nested resource locators.
	 */
	public ResourceLocator getPluginResourceLocator() {
		// Lookups are delegated to the data edit bundle's locator, so this plugin's keys must
		// exist in that bundle. The result is null until DataEditPlugin.Implementation has been
		// constructed.
		return DataEditPlugin.INSTANCE.getPluginResourceLocator();
	}

}
