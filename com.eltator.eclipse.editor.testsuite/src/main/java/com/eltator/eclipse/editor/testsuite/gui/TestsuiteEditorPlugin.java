package com.eltator.eclipse.editor.testsuite.gui;

import com.eltator.eclipse.core.model.xml.data.provider.DataEditPlugin;
import com.eltator.eclipse.core.model.xml.iface.provider.InterfaceEditPlugin;
import com.eltator.eclipse.core.model.xml.listructure.provider.ListructureEditPlugin;
import com.eltator.eclipse.core.model.xml.properties.provider.PropertiesEditPlugin;
import com.eltator.eclipse.core.model.xml.testcase.provider.TestcaseEditPlugin;
import com.eltator.eclipse.core.model.xml.testscenario.provider.TestscenarioEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This is the central singleton for the Testsuite editor plugin.
 */
public final class TestsuiteEditorPlugin extends EMFPlugin
{
	/**
	 * Keep track of the singleton.
	 */
	public static final TestsuiteEditorPlugin INSTANCE = new TestsuiteEditorPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public TestsuiteEditorPlugin()
	{
		// The edit plugins of the referenced models are passed as delegate resource locators, so
		// strings and images that are not found here are looked up in them.
		super
		  (new ResourceLocator [] 
		   {
		     DataEditPlugin.INSTANCE,
		     InterfaceEditPlugin.INSTANCE,
		     ListructureEditPlugin.INSTANCE,
		     PropertiesEditPlugin.INSTANCE,
		     TestcaseEditPlugin.INSTANCE,
		     TestscenarioEditPlugin.INSTANCE,
		   });
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * @return the singleton instance.
	 */
	public ResourceLocator getPluginResourceLocator()
	{
		// plugin stays null until the platform creates Implementation, so this can return null
		// outside a running workbench.
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * @return the singleton instance.
	 */
	public static Implementation getPlugin()
	{
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipseUIPlugin
	{
		/**
		 * Creates an instance.
		 */
		public Implementation()
		{
			// The static field is set on construction, which makes the instance reachable through
			// getPlugin and getPreferenceStore.
			super();

			// Remember the static instance.
			//
			plugin = this;
		}
	}
	/**
	 * Returns the preference store of the plugin implementation.
	 */
	public static final IPreferenceStore getPreferenceStore()
	{
		// Throws a NullPointerException if called before Implementation has been created.
		return plugin.getPreferenceStore();
	}
}
