package com.eltator.eclipse.core.model.xml.listructure.provider;

import com.eltator.eclipse.core.model.xml.data.provider.DataEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Listructure edit plugin.
 */
public final class ListructureEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final ListructureEditPlugin INSTANCE = new ListructureEditPlugin();

	/**
	 * Create the instance.
	 */
	public ListructureEditPlugin() {
		// No nested locators are passed. Strings and images are looked up through the locator
		// returned below.
		super(new ResourceLocator [] {
		});
	}

	/**
	 * Returns the master resource locator that can localize/resolve any of this plugin's nested resource locators.
	 */
	public ResourceLocator getPluginResourceLocator() {
		// Resources come from the Data edit plugin's locator, so keys used by these providers have
		// to resolve there.
		return DataEditPlugin.INSTANCE.getPluginResourceLocator();
	}

}
