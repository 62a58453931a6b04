package com.eltator.eclipse.common;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.EMFPlugin;

/**
 * Standalone implementation of {@link BasicPlugin} independent of Eclipse UI
 * and usable outside of RCPs.
 * <p>
 * Changes:
 * <li>None</li>
 * </p>
 */
public class BasicPluginComponent implements BasicPlugin {
   /** The EMF plugin (for the log). */
   protected EMFPlugin emfPlugin;

   /** The ID of this plug-in. */
   protected String pluginId;

   /**
    * Constructor.
    * 
    * @param emfPlugin EMF plugin.
    * @param pluginId The ID of this plug-in.
    */
   public BasicPluginComponent(final EMFPlugin emfPlugin,
                               final String pluginId) {
      // Neither argument is checked here. A null plug-in only fails later, when one of the log
      // methods calls it.
      this.emfPlugin = emfPlugin;
      this.pluginId = pluginId;
   }

   /** @see BasicPlugin#log(String) */
   @Override
   public void log(final String msg) {
      // A plain message is logged at INFO severity with no exception attached.
      log(msg, null);
   }

   /** @see BasicPlugin#log(String, Exception) */
   @Override
   public void log(final String msg, final Exception e) { // NOSONAR
      // This makes the same INFO status with an OK code as logInfo, so both methods write
      // identical entries.
      emfPlugin.getPluginLogger().log(new Status(IStatus.INFO, pluginId,
            IStatus.OK, msg, e));
   }

   /** @see BasicPlugin#logInfo(String, Exception) */
   @Override
   public void logInfo(final String msg, final Exception e) {
      emfPlugin.getPluginLogger().log(new Status(IStatus.INFO, pluginId,
            IStatus.OK, msg, e));
   }

   /** @see BasicPlugin#logWarning(String, Exception) */
   @Override
   public void logWarning(final String msg, final Exception e) {
      // For warnings and errors, the status code repeats the severity instead of being OK.
      emfPlugin.getPluginLogger().log(new Status(IStatus.WARNING, pluginId,
            IStatus.WARNING, msg, e));
   }

   /** @see BasicPlugin#logError(String, Exception) */
   @Override
   public void logError(final String msg, final Exception e) {
      emfPlugin.getPluginLogger().log(new Status(IStatus.ERROR, pluginId,
            IStatus.ERROR, msg, e));
   }
}
