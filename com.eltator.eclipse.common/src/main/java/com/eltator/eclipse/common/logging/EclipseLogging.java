/*
 * Sends log lines to the plug-in's Eclipse log instead of the console, reusing the inherited text
 * formatting. Each message becomes a Status under the common plug-in id, with a severity derived
 * from its log level. Exceptions are attached to an ERROR status so the log keeps their stack
 * trace.
 */
package com.eltator.eclipse.common.logging;

import com.eltator.eclipse.common.Activator;
import com.eltator.eclipse.common.Eltator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class EclipseLogging extends ConsoleLogging
{
  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.logging.EclipseLogging.";

  private static final String getClassString ( String id )
  {
    return Eltator.getString ( TRANSLATION_PREFIX + id );
  }

  public static String getDisplayName ()
  {
    return getClassString ( "displayName" );
  }

  protected void logException ( Exception e, Object caller )
  {
    // Only the exception message goes into the text, without the class-name prefix. The exception
    // object itself carries the type and stack trace.
    Activator.getPlugin ()
        .log (
            new Status ( IStatus.ERROR, "com.eltator.eclipse.common",
                this.createLog ( e.getMessage (), LogLevel.ERROR, caller ), e ) );
  }

  protected void doLog ( String log, LogLevel level, Object caller )
  {
    Activator.getPlugin ()
        .log (
            new Status ( this.logLevel2StatusSeverity ( level ),
                "com.eltator.eclipse.common", this.createLog ( log, level,
                    caller ) ) );
  }

  /**
   * DEBUG has no IStatus counterpart and is recorded as INFO, and FATAL is recorded as ERROR.
   */
  protected int logLevel2StatusSeverity ( LogLevel level )
  {
    int severity;
    switch ( level )
    {
      case DEBUG:
      case INFO:
      {
        severity = IStatus.INFO;
        break;
      }
      case WARNING:
      {
        severity = IStatus.WARNING;
        break;
      }
      case ERROR:
      case FATAL:
      {
        severity = IStatus.ERROR;
        break;
      }
      default :
      {
        severity = -1;
        break;
      }
    }
    return severity;
  }
}
