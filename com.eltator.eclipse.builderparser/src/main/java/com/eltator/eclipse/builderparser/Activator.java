package com.eltator.eclipse.builderparser;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.jface.preference.IPreferenceStore;

public final class Activator extends EMFPlugin {

    public static final String ID = "com.eltator.eclipse.builderparser";

    /**
     * Created when the class loads, before Eclipse has started the plugin.
     */
    public static final Activator INSTANCE = new Activator();

    /**
     * Set only by the Implementation constructor; it stays null until Eclipse creates that
     * instance.
     */
    private static Implementation plugin;

    public Activator() {
    	
        // No delegate resource locators are passed to the base class.
        super(new ResourceLocator[] { });
    }

    /**
     * Returns the singleton instance of the Eclipse plugin.
     *
     * @return the singleton instance.
     */
    @Override
	public ResourceLocator getPluginResourceLocator() {
        return plugin;
    }

    /**
     * Returns the singleton instance of the Eclipse plugin.
     *
     * @return the singleton instance.
     */
    public static Implementation getPlugin() {
        return plugin;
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
    /**
     * Must not be called before Eclipse has created Implementation, since plugin is still null
     * then.
     */
    public final static IPreferenceStore getPreferenceStore() {
        return plugin.getPreferenceStore();
    }
}
