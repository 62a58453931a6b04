package com.eltator.eclipse.builderparser.util;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines an error handler that collects errors and warnings and logs
 * each one as it is handled.
 *
 */
public class ErrorHandler {
	public interface IErrorCode {
		public ErrorType getType();
		public String getMessage();
		public String getName();
	}
	
	public static class ErrorCode implements IErrorCode {
		private ErrorType type;
		private String message;
		private String name;
		
		/**
		 * Leaves every field null until the setters are called.
		 */
		public ErrorCode(){}
		public ErrorCode(ErrorType type, String name, String message){
			this.type = type;
			this.message = message;
			this.name = name;
		}
		
		@Override
		public ErrorType getType() {
			return type;
		}
		@Override
		public String getMessage() {
			return message;
		}
		@Override
		public String getName() {
			return name;
		}
		/**
		 * @param type the type to set
		 */
		public void setType(ErrorType type) {
			this.type = type;
		}
		/**
		 * @param message the message to set
		 */
		public void setMessage(String message) {
			this.message = message;
		}
		/**
		 * @param name the name to set
		 */
		public void setName(String name) {
			this.name = name;
		}
	}
	
	/**
	 * The enumeration that defines the different error types that
	 * can be handled.
	 */
	public enum ErrorType {
		WARNING,
		ERROR,
	}
	
	private final List<IErrorCode> errors;
	private final List<IErrorCode> warnings;
	
	public ErrorHandler(){
		
		this.errors = new ArrayList<IErrorCode>();
		this.warnings = new ArrayList<IErrorCode>();
	}
	
	/**
	 * Defines a common way to capture an error. 
	 * @param code - The error that will be used to handle the error.
	 */
	public void handle(IErrorCode code){
		if(code == null)
			return;
		
		// A code whose type is null makes this switch throw NullPointerException, so codes built
		// with the no-arg constructor need setType first.
		switch(code.getType()){
			case WARNING:
				handleWarning(code);
				break;
			case ERROR:
				handleError(code);
				break;
			// Reached only if ErrorType gains a constant not handled here.
			default:
				throw new IllegalStateException("Unknown error code: " + code.getType());
		}
		
	}
	
	/**
	 * Handles an error
	 * @param code  - The error code that describes the Error information
	 */
	private void handleError(IErrorCode code){
		// Recorded before logging, so a logger failure still leaves the error in the list.
		getErrors().add(code);
		EltatorSettings.INSTANCE.getLogger().log(code.getMessage(), LogLevel.ERROR, this);
	}
	
	/**
	 * Handles an warning
	 * @param code  - The warning code that describes the warning information
	 */
	private void handleWarning(IErrorCode code){
		getWarnings().add(code);
		EltatorSettings.INSTANCE.getLogger().log(code.getMessage(), LogLevel.WARNING, this);
	}
	

	/**
	 * Returns the errors
	 * @return errors
	 */
	public List<IErrorCode> getErrors() {
		// The live list is returned, so changes made by callers affect this handler.
		return errors;
	}
	

	/**
	 * Returns the warnings
	 * @return warnings
	 */
	public List<IErrorCode> getWarnings() {
		return warnings;
	}
}
