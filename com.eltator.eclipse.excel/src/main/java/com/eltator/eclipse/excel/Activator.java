package com.eltator.eclipse.excel;

import com.eltator.eclipse.core.model.xml.testcase.provider.TestcaseEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This is the central singleton for the Excel import/export plugin.
 */
public final class Activator extends EMFPlugin {

	/**
	 * Keep track of the singleton.
	 */
	public static final Activator INSTANCE = new Activator();

	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance; the testcase edit plugin resolves the <code>_UI_AssertEnum_*_literal</code> keys.
	 */
	public Activator() {
		// Keys missing from this plug-in are looked up in the testcase edit plug-in.
		super(new ResourceLocator[] { TestcaseEditPlugin.INSTANCE });
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		// Null until the platform instantiates Implementation, which also applies to
		// getPreferenceStore.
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
			super();

			// Remember the static instance.
			plugin = this;
		}
	}
}
