package com.eltator.eclipse.runner.connector;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.runner.RunnerInformation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This is an abstract implementation which implements a few helper methods to get started developing connections. 
 */
public abstract class AbstractConnector implements IConnector {
	private RunnerInformation information;
	
	/**
	 * This method copies the data from the input stream to the output stream.
	 * @param input the input stream
	 * @param output the output stream
	 * @throws IOException on any error
	 */
	public static void copyStreams(InputStream input, OutputStream output) throws IOException {
		// Reads at most 1024 bytes per call, so a 2500-byte stream is written in three chunks of
		// 1024, 1024 and 452 bytes.
		byte[] buffer = new byte[1024];
		try {
			int read;
			
			while ((read = input.read(buffer)) != -1) {
				output.write(buffer, 0, read);
			}
		} finally {
			// Runs even when reading or writing fails. Only the input is closed; the output is
			// flushed but stays open for the caller.
			output.flush();
			input.close();
		}
	}
	

	@Override
	public RunnerInformation getRunnerInformation() {
		return information;
	}

	@Override
	public void setRunnerInformation(RunnerInformation information) {
		this.information = information;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Uses the runtime class, so each subclass prints its own name; an unset information
		// prints as "null", e.g. "MyConnector [information=null]".
		builder.append(getClass().getSimpleName());
		builder.append(" [information=");
		builder.append(information);
		builder.append("]");
		return builder.toString();
	}
	

	/**
	 * This method does a log with the given debug log and the level {@link LogLevel#DEBUG} to the
	 * Eltator logger. The source of the call is the current class.
	 * @param debug the debug log string
	 */
	protected void logDebug(String debug) {
		EltatorSettings.INSTANCE.getLogger().log(debug, LogLevel.DEBUG, this);
	}
	
	
	/**
	 * This method does a log with the given info log and the level {@link LogLevel#INFO} to the
	 * Eltator logger. The source of the call is the current class.
	 * @param info the info log string
	 */
	protected void logInfo(String info) {
		EltatorSettings.INSTANCE.getLogger().log(info, LogLevel.INFO, this);
	}
	
	
	/**
	 * This method does a log with the given warning log and the level {@link LogLevel#WARNING} to the
	 * Eltator logger. The source of the call is the current class.
	 * @param warn the warning log string
	 */
	protected void logWarn(String warn) {
		EltatorSettings.INSTANCE.getLogger().log(warn, LogLevel.WARNING, this);
	}
	
	
	/**
	 * This method does a log with the given error log and the level {@link LogLevel#ERROR} to the
	 * Eltator logger. The source of the call is the current class.
	 * @param error the error log string
	 */
	protected void logError(String error) {
		EltatorSettings.INSTANCE.getLogger().log(error, LogLevel.ERROR, this);
	}
	
	
	/**
	 * This method logs the given exception to the Eltator logger. The source of the call is the
	 * current class.
	 * @param e the exception which should be logged
	 */
	protected void logException(Exception e) {
		EltatorSettings.INSTANCE.getLogger().log(e, this);
	}
}
