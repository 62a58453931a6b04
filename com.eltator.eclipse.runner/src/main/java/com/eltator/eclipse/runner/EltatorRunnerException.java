package com.eltator.eclipse.runner;

import com.eltator.eclipse.builderparser.util.ErrorHandler;
import com.eltator.eclipse.common.EltatorException;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Exception of the runner. It can carry a list of {@link LogMessage}s.
 */
public class EltatorRunnerException extends EltatorException {
	
    private static final long serialVersionUID = 4620241128741151045L;

    /**
     * Matches IDs such as "ERRR001E": four capital letters (the step), three digits (the code),
     * then E or W. matches() requires the whole name to fit, so any extra characters send the code
     * to the fallback branch.
     */
    private static final Pattern BUILDER_PARSER_ERRORCODE_PATTERN = Pattern
			.compile("([A-Z]{4})([0-9]{3})(E|W)");

	/**
	 * This method takes the {@link ErrorHandler.IErrorCode}s as returned by the
	 * builder parser and converts them into {@link LogMessage}s.
	 * @param codeCollection
	 * 	the error codes as returned by the builder parser
	 * @return
	 * 	list of {@link LogMessage}s
	 */
	public static final List<LogMessage> convertToMessages(Collection<ErrorHandler.IErrorCode> codeCollection) {
		// Every code yields exactly one message, so the list never has to grow.
		List<LogMessage> messages = new ArrayList<LogMessage>(codeCollection.size());
		
		for (ErrorHandler.IErrorCode code : codeCollection) {
			final Matcher matcher = BUILDER_PARSER_ERRORCODE_PATTERN.matcher(code.getName());
			if (matcher.matches()) {
				final String step = matcher.group(1);
				// The group is always three digits, so parsing cannot fail, and leading zeros are
				// dropped ("067" becomes 67).
				final int logCode = Integer.parseInt(matcher.group(2));
				final LogLevel level = "E".equals(matcher.group(3)) ? LogLevel.ERROR : LogLevel.WARNING;
				messages.add(new LogMessage(step, logCode, code.getMessage(), level, code.getName()));
			}
			else {
				// Take level from ErrorType
				final LogLevel level;
				switch (code.getType()) {
				case WARNING:
					level = LogLevel.WARNING;
					break;
				case ERROR:
					level = LogLevel.ERROR;
					break;
				default:
					level = LogLevel.INFO;
					EltatorSettings.INSTANCE.getLogger().log("Unknown log type found: " + code.getType(), LogLevel.DEBUG, EltatorRunnerException.class);
					break;
				}
				// Unparsed names get an empty step, code -1 and an empty messageId, so toString
				// prints ": " followed by the text.
				messages.add(new LogMessage("", -1, code.getMessage(), level, ""));
			}
		}
		
		return messages;
	}
	
	private List<LogMessage> logMessages;
	
	/**
	 * Empty constructor
	 */
	public EltatorRunnerException() { 
		logMessages = new ArrayList<EltatorRunnerException.LogMessage>();
	}

	/** Constructor stub from {@link EltatorException} */
	public EltatorRunnerException(final String message, final Throwable cause) {
		super(message, cause);
 		logMessages = new ArrayList<EltatorRunnerException.LogMessage>();
 	}
	
	/** Constructor stub from {@link EltatorException} */
	public EltatorRunnerException(final String message) { 
		super(message);
		logMessages = new ArrayList<EltatorRunnerException.LogMessage>();
	}
	
	/** Constructor stub from {@link EltatorException} */
	public EltatorRunnerException(final Throwable cause) {  
		super(cause);
		logMessages = new ArrayList<EltatorRunnerException.LogMessage>();
	}
	
	/**
	 * Returns the list of {@link LogMessage}s
	 * @return
	 * 	the list of {@link LogMessage}s
	 */
	public List<LogMessage> getLogMessages() {
		return logMessages;
	}
	
	/**
	 * Sets the list of {@link LogMessage}s
	 * @param logMessages
	 * 	list of {@link LogMessage}s
	 */
	public void setLogMessages(final List<LogMessage> logMessages) {
		this.logMessages = logMessages;
	}
	
	/**
	 * This class represents a single log message of the log file.
	 */
	public static class LogMessage implements Comparable<LogMessage> {
		
		public String step;
		public int code;
		public String msg;
		public LogLevel level;
		public String messageId; // The id of the message, e.g. WRNG067W, ERRR001E
		
		/**
		 * Constructor - initializes all members.
		 */
		public LogMessage(String step, int code, String msg, LogLevel level, String messageId) {
			this.step = step;
			this.code = code;
			this.msg = msg;
			this.level = level;
			this.messageId = messageId;
		}
		
		@Override
		public int compareTo(LogMessage o) {
			// Sort order is by step, then by code; a null argument and a null step both sort after
			// non-null values.
			if (o == null) {
				return -1;
			}
			else if (step == null) {
				if (o.step != null) {
					return 1;
				}
			}
			else if (o.step == null) {
				return -1;
			}
			else {
				int value = step.compareTo(o.step);
				if (value != 0) {
					return value;
				}
			}
			// The subtraction stays in range for the codes built here, which run from -1 to 999.
			return code - o.code;
		}
		
		@Override
		public String toString() {
			return messageId + ": " + msg;
		}
		
	}

}
