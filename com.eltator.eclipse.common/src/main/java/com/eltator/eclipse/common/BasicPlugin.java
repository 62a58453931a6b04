package com.eltator.eclipse.common;

/**
 * Interface to abstract the plugin interface that is different when running
 * with Eclipse UI and when running standalone. Used for example for logging.
 * <p>
 * Changes:
 * <li>None</li>
 * </p>
 */
public interface BasicPlugin {
   /**
    * Log an information message.
    * 
    * @param msg The log message.
    */
   void log(String msg);

   /**
    * Log an information message.
    * 
    * @param msg The log message.
    * @param e The exception.
    */
   void log(String msg, Exception e); // NOSONAR

   /**
    * Log an information.
    * 
    * @param msg The message to log.
    * @param e The exception. <code>null</code> if no exception is provided.
    */
   void logInfo(String msg, Exception e);

   /**
    * Log a warning.
    * 
    * @param msg The warning message.
    * @param e The exception. <code>null</code> if no exception is provided.
    */
   void logWarning(String msg, Exception e);

   /**
    * Log an error.
    * 
    * @param msg The error message.
    * @param e The exception. <code>null</code> if no exception is provided.
    */
   void logError(String msg, Exception e);
}
