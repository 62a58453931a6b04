package com.eltator.eclipse.core.model.xml.properties.provider;

import com.eltator.eclipse.core.model.xml.data.provider.DataEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Properties edit plugin.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public final class PropertiesEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final PropertiesEditPlugin INSTANCE = new PropertiesEditPlugin();

	/**
	 * Keep track of the singleton.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PropertiesEditPlugin() {
		super(new ResourceLocator [] {
		});
	}

	/**
	 * Returns the master resource locator that can localize/resolve any of this plugin's nested resource locators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the master resource locator.
	 * @see EMFPlugin#getPluginResourceLocator()
	 * @generated
	 */
	public ResourceLocator getPluginResourceLocator() {
		return DataEditPlugin.INSTANCE.getPluginResourceLocator();
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the singleton instance.
	 * @see EMFPlugin#getPlugin()
	 * @generated
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static class Implementation extends EclipsePlugin {
		/**
		 * Creates an instance.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public Implementation() {
			super();

			// Remember the static instance.
			//
			plugin = this;
		}
	}

}
