package com.eltator.eclipse.editor.result.gui;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Result editor plugin.
 */
public final class ResultEditorPlugin extends EMFPlugin
{
	/**
	 * Keep track of the singleton.
	 */
	public static final ResultEditorPlugin INSTANCE = new ResultEditorPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public ResultEditorPlugin()
	{
		// No delegate locators are passed, so strings are looked up in this plug-in alone.
		super(new ResourceLocator [] {});
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * @return the singleton instance.
	 */
	public ResourceLocator getPluginResourceLocator()
	{
		// Null until the platform creates Implementation, because the field is only set in that
		// constructor.
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * @return the singleton instance.
	 */
	public static Implementation getPlugin()
	{
		// Null before the bundle is activated. Callers must not assume it is set.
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
			super();

			// Remember the static instance.
			//
			plugin = this;
		}
	}
}
