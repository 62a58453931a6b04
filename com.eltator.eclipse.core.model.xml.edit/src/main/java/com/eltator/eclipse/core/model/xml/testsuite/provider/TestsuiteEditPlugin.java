package com.eltator.eclipse.core.model.xml.testsuite.provider;

import com.eltator.eclipse.core.model.xml.data.provider.DataEditPlugin;
import com.eltator.eclipse.core.model.xml.iface.provider.InterfaceEditPlugin;
import com.eltator.eclipse.core.model.xml.listructure.provider.ListructureEditPlugin;
import com.eltator.eclipse.core.model.xml.properties.provider.PropertiesEditPlugin;
import com.eltator.eclipse.core.model.xml.stub.provider.StubEditPlugin;
import com.eltator.eclipse.core.model.xml.testcase.provider.TestcaseEditPlugin;
import com.eltator.eclipse.core.model.xml.testscenario.provider.TestscenarioEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Testsuite edit plugin. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public final class TestsuiteEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final TestsuiteEditPlugin INSTANCE = new TestsuiteEditPlugin();

	/**
	 * Keep track of the singleton.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public TestsuiteEditPlugin() {
		super
		  (new ResourceLocator [] {
			 DataEditPlugin.INSTANCE,
			 InterfaceEditPlugin.INSTANCE,
			 ListructureEditPlugin.INSTANCE,
			 PropertiesEditPlugin.INSTANCE,
			 TestcaseEditPlugin.INSTANCE,
			 TestscenarioEditPlugin.INSTANCE,
			 StubEditPlugin.INSTANCE,
		   });
	}

	/**
	 * Returns the plugin resource locator of the Data edit plugin.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		return DataEditPlugin.INSTANCE.getPluginResourceLocator();
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the singleton instance.
	 * @generated
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public static class Implementation extends EclipsePlugin {
		/**
		 * Creates an instance.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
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
