package com.eltator.eclipse.reportgenerator;

import com.eltator.eclipse.core.model.xml.result.TestsuiteResult;

import java.util.Map;

/**
 * Generates the HTML report of a testsuite result.
 */
public interface IResultReportGenerator {

	void setResult(TestsuiteResult result);

	void setArchiveProperties(Map<String, String> archiveProperties);

	/**
	 * Returns the HTML text of the report for the result and archive properties set before.
	 */
	String generateReport();
}
