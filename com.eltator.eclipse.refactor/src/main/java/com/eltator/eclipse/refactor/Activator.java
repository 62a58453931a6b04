package com.eltator.eclipse.refactor;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * The activator class controls the plug-in life cycle.
 */
public final class Activator extends EMFPlugin {

  /**
   * The plugin identifier.
   */
  public static final String ID = "com.eltator.eclipse.common";

  /**
   * Keep track of the singleton.
   * 
   */
  public static final Activator INSTANCE = new Activator();

  /**
   * The plugin implementation.
   */
  private static Implementation plugin;

  /**
   * The constructor.
   */
  public Activator() {
    // No delegate resource locators are passed, so strings resolve only through this plugin's own
    // locator.
    super(new ResourceLocator[] {});
  }

  @Override
  public ResourceLocator getPluginResourceLocator() {
    // Null until the Eclipse runtime has constructed Implementation.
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

      // Publishes the running plugin in the static field read by INSTANCE and the static
      // accessors.
      plugin = this;
    }
  }

  /**
   * When we're starting from the workbench we can short cut here to get the preference store.
   * 
   * @return the preference store.
   */
  public static final IPreferenceStore getPreferenceStore() {
    // Throws NullPointerException if called before Implementation has been created.
    return plugin.getPreferenceStore();
  }
}
