/*
 * Writes formatted log lines to standard output. Each level hook passes its level to doLog, which
 * prints the line that createLog builds. A line holds a date-time stamp, a five-character level
 * tag, the message and, when a caller is given, the simple name of the caller's class. Subclasses
 * reuse createLog for the text and override doLog to send it elsewhere.
 */
package com.eltator.eclipse.common.logging;

import com.eltator.eclipse.common.Eltator;

import java.text.DateFormat;
import java.util.Calendar;

public class ConsoleLogging extends AbstractEltatorLogging
{

  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.logging.ConsoleLogging.";
  /**
   * Date and time formatter for the default locale, shared by every timestamp this logger writes.
   */
  private DateFormat          format             = DateFormat
                                                     .getDateTimeInstance ();

  /**
   * Looks up a localized string under this class's key prefix, so the id displayName becomes the
   * key ending in ConsoleLogging.displayName.
   */
  private static final String getClassString ( String id )
  {
    return Eltator.getString ( TRANSLATION_PREFIX + id );
  }

  public static String getDisplayName ()
  {
    return getClassString ( "displayName" );
  }

  protected void logDebug ( String log, Object caller )
  {
    this.doLog ( log, LogLevel.DEBUG, caller );
  }

  protected void logInfo ( String log, Object caller )
  {
    this.doLog ( log, LogLevel.INFO, caller );
  }

  protected void logWarning ( String log, Object caller )
  {
    this.doLog ( log, LogLevel.WARNING, caller );
  }

  protected void logError ( String log, Object caller )
  {
    this.doLog ( log, LogLevel.ERROR, caller );
  }

  protected void logFatal ( String log, Object caller )
  {
    this.doLog ( log, LogLevel.FATAL, caller );
  }

  protected void logException ( Exception e, Object caller )
  {
    // The summary line goes through doLog at ERROR, and then the stack trace is printed separately
    // to standard error.
    this.doLog ( e.getClass ().getSimpleName () + ": " + e.getMessage (),
        LogLevel.ERROR, caller );
    e.printStackTrace ();
  }

  protected void doLog ( String log, LogLevel level, Object caller )
  {
    System.out.println ( this.createLog ( log, level, caller ) );
  }

  protected String createLog ( String log, LogLevel level, Object caller )
  {
    //Calculate class string
    String classStr = "";
    if ( caller != null )
    {
      Class<?> clazz;
      // The caller may be a Class object, as passed from static code, or an instance whose runtime
      // class is used.
      if ( caller instanceof Class<?> )
      {
        clazz = (Class<?>) caller;
      }
      else
      {
        clazz = caller.getClass ();
      }

      // Anonymous classes have an empty simple name, so the loop climbs to the nearest named
      // enclosing class.
      while ( clazz.isAnonymousClass () )
      {
        clazz = clazz.getEnclosingClass ();
      }

      classStr = clazz.getSimpleName ();
    }

    StringBuilder builder = new StringBuilder ( 200 );
    builder.append ( this.getTimeStamp () );
    builder.append ( ' ' );
    builder.append ( this.getLevel ( level ) );
    builder.append ( " : " );
    builder.append ( log );
    // For example, message Saved at level INFO with a caller of class Editor gives the timestamp,
    // then "INFO  : Saved (Editor)". Without a caller, the parenthesised part is left out.
    if ( caller != null )
    {
      builder.append ( " (" );
      builder.append ( classStr );
      builder.append ( ')' );
    }
    return builder.toString ();
  }

  private String getTimeStamp ()
  {
    return format.format ( Calendar.getInstance ().getTime () );
  }

  private String getLevel ( LogLevel level )
  {
    // Tags are padded to five characters so that messages line up. A null level yields UNKNOWN.
    String lvl = "UNKNOWN";
    if ( level != null )
    {
      switch ( level )
      {
        case DEBUG:
        {
          lvl = "DEBUG";
          break;
        }
        case INFO:
        {
          lvl = "INFO ";
          break;
        }
        case WARNING:
        {
          lvl = "WARN ";
          break;
        }
        case ERROR:
        {
          lvl = "ERROR";
          break;
        }
        case FATAL:
        {
          lvl = "FATAL";
          break;
        }
        default :
      }
    }
    return lvl;
  }
}
