package com.eltator.eclipse.core.model.xml.stub.provider;

import com.eltator.eclipse.core.model.xml.data.provider.DataEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Stub edit plugin.
 */
public final class StubEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final StubEditPlugin INSTANCE = new StubEditPlugin();

	/**
	 * Create the instance.
	 */
	public StubEditPlugin() {
		// No nested locators are passed. Resource lookups go through the locator returned below.
		super(new ResourceLocator [] {
		});
	}

	/**
	 * Returns the master resource locator that can localize/resolve any of this plugin's nested resource locators.
	 */
	public ResourceLocator getPluginResourceLocator() {
		// Resources resolve through the Data edit plugin's locator, so the keys have to exist
		// there.
		return DataEditPlugin.INSTANCE.getPluginResourceLocator();
	}

}
