package com.eltator.eclipse.help;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.ui.EclipseUIPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * The activator class controls the plug-in life cycle
 */
public final class Activator extends EMFPlugin {
  // The plug-in ID
  public static final String ID = "com.eltator.eclipse.help"; //$NON-NLS-1$
  public static final Activator INSTANCE = new Activator();
  // The shared instance
  private static Implementation plugin;
  
	/**
	 * The constructor
	 */
	public Activator() {
	  // No delegate locators are passed, so no other plug-in's resources are consulted.
	  super(new ResourceLocator[] {});
	}
  
  @Override
  public ResourceLocator getPluginResourceLocator() {
    // Null until the platform constructs Implementation, so lookups made before then get no
    // locator.
    return plugin;
  }

  /**
   * Returns the plug-in.
   * 
   * @return the plug-in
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
	    //
	    plugin = this;
	  }
	}
	
	public static final IPreferenceStore getPreferenceStore() {
	  // Throws NullPointerException if called before Implementation has been constructed.
	  return plugin.getPreferenceStore();
	}
}
