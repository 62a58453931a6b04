/*
 * Filters log messages against a configured minimum level and passes each accepted one to a
 * level-specific hook that subclasses implement. There are three entry points: plain text with a
 * level, an Eclipse IStatus translated to a level, and an exception sent to the exception hook.
 * The minimum level is one field set through setLogLevel. Every filter reads that field's ordinal,
 * so it needs to be set before the first log call.
 */
package com.eltator.eclipse.common.logging;

import org.eclipse.core.runtime.IStatus;

public abstract class AbstractEltatorLogging
{
  private LogLevel logLevel;

  public void log ( String log, LogLevel level, Object caller )
  {
    // Levels compare in enum declaration order. With threshold WARNING (ordinal 2), DEBUG (0) and
    // INFO (1) are dropped, while WARNING, ERROR and FATAL pass. A null level is ignored.
    if ( level != null && level.ordinal () >= this.getLogLevel ().ordinal () )
    {
      switch ( level )
      {
        case DEBUG:
        {
          this.logDebug ( log, caller );
          break;
        }
        case INFO:
        {
          this.logInfo ( log, caller );
          break;
        }
        case WARNING:
        {
          this.logWarning ( log, caller );
          break;
        }
        case ERROR:
        {
          this.logError ( log, caller );
          break;
        }
        case FATAL:
        {
          this.logFatal ( log, caller );
        }
        default :
      }
    }
  }

  public void log ( IStatus status, Object caller )
  {
    // OK and CANCEL statuses are skipped. INFO, WARNING and ERROR map to the level of the same
    // name and then go through the text overload, so the threshold still applies.
    if ( status != null && !status.isOK () )
    {
      if ( status.getSeverity () != IStatus.CANCEL )
      {
        LogLevel level;
        switch ( status.getSeverity () )
        {
          case IStatus.INFO:
          {
            level = LogLevel.INFO;
            break;
          }
          case IStatus.WARNING:
          {
            level = LogLevel.WARNING;
            break;
          }
          case IStatus.ERROR:
          {
            level = LogLevel.ERROR;
            break;
          }
          // Any other severity is logged at ERROR as a line describing the whole status instead of
          // its message.
          default :
          {
            this.log ( "Unknown status severity to handle: " + status,
                LogLevel.ERROR, caller );
            return;
          }
        }
        this.log ( status.getMessage (), level, caller );
      }
    }
  }

  public void log ( Exception e, Object caller )
  {
    // Exceptions are filtered as ERROR, so they are dropped only when the threshold is FATAL.
    if ( e != null && LogLevel.ERROR.ordinal () >= this.getLogLevel ()
        .ordinal () )
      this.logException ( e, caller );
  }

  protected abstract void logDebug ( String log, Object caller );

  protected abstract void logInfo ( String log, Object caller );

  protected abstract void logWarning ( String log, Object caller );

  protected abstract void logError ( String log, Object caller );

  protected abstract void logFatal ( String log, Object caller );

  protected abstract void logException ( Exception e, Object caller );

  public LogLevel getLogLevel ()
  {
    return logLevel;
  }

  public void setLogLevel ( LogLevel lvl )
  {
    logLevel = lvl;
  }
}
