/*
 * Exception carrying a technical message for getMessage and a user text returned by
 * getLocalizedMessage, which the import wizard shows directly.
 */
package com.eltator.eclipse.excel.importexport;

public class ExcelImportExportException extends Exception {

	private static final long serialVersionUID = 8179839048828084361L;

	private String userMessage;

	public ExcelImportExportException(final String technicalMessage, final String userMessage) {
		super(technicalMessage);
		this.userMessage = userMessage;
	}

	@Override
	public String getLocalizedMessage() {
		return userMessage;
	}
}
