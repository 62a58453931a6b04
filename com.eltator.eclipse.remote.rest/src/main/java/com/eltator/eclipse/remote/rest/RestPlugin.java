package com.eltator.eclipse.remote.rest;

import com.eltator.eclipse.common.BasicPlugin;
import com.eltator.eclipse.common.BasicPluginComponent;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This is the central singleton for the Rest implementation plugin.
 */
public class RestPlugin extends EMFPlugin implements BasicPlugin {

    /**
     * The identifier for the Rest implementation
     */
    public static final String    PLUGIN_ID      = "com.eltator.eclipse.remote.rest";

    protected BasicPlugin         basicPlugin    = new BasicPluginComponent(this, PLUGIN_ID);

    /**
     * Keep track of the singleton.
     */
    public static final RestPlugin INSTANCE       = new RestPlugin();

    /**
     * Keep track of the singleton.
     */
    private static Implementation plugin;

    /**
     * Create the instance.
     */
    public RestPlugin() {
        // No delegate resource locators are given; resources come from the plugin's own locator.
        super(new ResourceLocator[] {});
    }

    /**
     * This stays null until the Eclipse runtime creates Implementation, which happens when the
     * bundle starts.
     */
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
     * Returns the preference store of the Eclipse plugin.
     */
    public static final IPreferenceStore getPreferenceStore() {
        // This throws NullPointerException if it is called before the bundle has started.
        return plugin.getPreferenceStore();
    }

    /**
     * All logging is delegated to the shared component, which was created with this plugin's id.
     */
    @Override
    public void log(String msg, Exception e) {
        basicPlugin.log(msg, e);
    }

    @Override
    public void log(String msg) {
        basicPlugin.log(msg);
    }

    @Override
    public void logError(String msg, Exception e) {
        basicPlugin.logError(msg, e);
    }

    @Override
    public void logInfo(String msg, Exception e) {
        basicPlugin.logInfo(msg, e);
    }

    @Override
    public void logWarning(String msg, Exception e) {
        basicPlugin.logWarning(msg, e);
    }

}
