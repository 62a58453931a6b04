package com.eltator.eclipse.common;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * The activator class. It controls the plug-in life cycle.
 */
public final class Activator extends EMFPlugin {
	/** The one instance of this class. */
	public static final Activator INSTANCE = new Activator();

	/** Keeps track of the singleton implementation instance for this plug-in. */
	private static Implementation plugin;

	/**
	 * Constructor.
	 */
	public Activator() {
		super(new ResourceLocator[] {});
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin </b>.
	 * <p>
	 * Changes: 
	 *             <li> None </li>
	 * </p>
	 */
	public static class Implementation extends EclipseUIPlugin {
		/**
		 * Creates an instance. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		public Implementation() {
			super();

			// Remember the static instance.
			//
			plugin = this;
		}
	}

	/** The constant to identify the {@link Activator} bundle. */
	public static final String ID = "com.eltator.eclipse.common";

	/* Methods */

	/** @return The resource locator for this plug-in's resources. */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	/** @return The singleton instance of the Eclipse plugin. */
	public static Implementation getPlugin() {
		return plugin;
	}

	/** @return The preference store of this plug-in. */
	public static final IPreferenceStore getPreferenceStore() {
		return plugin.getPreferenceStore();//NOSONAR
	}
}
