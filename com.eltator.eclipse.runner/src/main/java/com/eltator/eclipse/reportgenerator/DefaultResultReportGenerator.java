/*
 * Builds the page in one pass into a StringBuilder. It writes the suite heading with verdict and
 * counts, then an archive property table sorted by key. Then, for each scenario, it writes a
 * heading, counts and a five-column table in which each testcase row is followed by one row per
 * checkcondition. setResult and setArchiveProperties must both be called first, and the property
 * map must not be null.
 */
package com.eltator.eclipse.reportgenerator;

import com.eltator.eclipse.core.model.xml.result.CheckconditionResult;
import com.eltator.eclipse.core.model.xml.result.ResultContainer;
import com.eltator.eclipse.core.model.xml.result.ResultEnum;
import com.eltator.eclipse.core.model.xml.result.TestcaseResult;
import com.eltator.eclipse.core.model.xml.result.TestscenarioResult;

import java.util.Map;
import java.util.TreeMap;

/**
 * The default report (extension eltatorDefaultResultReportGenerator): a plain HTML page with the counts, the archive
 * properties and every testscenario, testcase and checkcondition with its verdict. Its links
 * ({@code #{testsuite:id}}, {@code #{testscenario:id}}, {@code #{testscenario:id}{testcase:id}}) open the model files.
 */
public class DefaultResultReportGenerator extends AbstractResultReportGenerator {

	@Override
	public String generateReport() {
		StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><style>"
				+ "body{font-family:sans-serif}table{border-collapse:collapse}td,th{border:1px solid #ccc;padding:2px 6px;text-align:left}"
				+ ".success{color:green}.failure,.error{color:red}</style></head><body>\n");
		String suiteId = getResult().getTestsuite().getId();
		html.append("<h1>").append(link("{testsuite:" + suiteId + "}", getResult().getTestsuite().getName()))
				.append(' ').append(verdict(getResult())).append("</h1>\n");
		counts(html, getResult());
		html.append("<table>\n");
		// Copying into a TreeMap orders the properties by key, so the report does not depend on
		// the iteration order of the given map.
		for (Map.Entry<String, String> property : new TreeMap<>(getArchiveProperties()).entrySet()) {
			row(html, "td", escape(property.getKey()), escape(property.getValue()));
		}
		html.append("</table>\n");
		for (TestscenarioResult scenarioResult : getResult().getTestscenarioResults()) {
			String scenarioId = scenarioResult.getTestscenario().getId();
			html.append("<h2>").append(link("{testscenario:" + scenarioId + "}", scenarioResult.getTestscenario().getName()))
					.append(' ').append(verdict(scenarioResult)).append("</h2>\n");
			counts(html, scenarioResult);
			html.append("<table>\n");
			row(html, "th", "Testcase", "Checkcondition", "Expression", "Result", "Message");
			for (TestcaseResult testcaseResult : scenarioResult.getTestcaseResults()) {
				// The testcase row spans the Checkcondition and Expression columns with colspan 2,
				// keeping it at the five columns of the header.
				html.append("<tr><td>").append(link("{testscenario:" + scenarioId + "}{testcase:"
						+ testcaseResult.getTestcase().getId() + "}", testcaseResult.getTestcase().getName()))
						.append("</td><td colspan=\"2\"></td><td>").append(verdict(testcaseResult)).append("</td><td></td></tr>\n");
				for (CheckconditionResult result : testcaseResult.getResults()) {
					// row does not escape, so each cell text is escaped here; span output is
					// already markup.
					row(html, "td", "", escape(result.getName()), escape(result.getExpression()),
							span(result.getResult()), escape(result.getMessage()));
				}
			}
			html.append("</table>\n");
		}
		return html.append("</body></html>\n").toString();
	}

	private static void counts(StringBuilder html, ResultContainer container) {
		html.append("<p>Tests: ").append(container.getTestCount()).append(", failures: ").append(container.getFailureCount())
				.append(", errors: ").append(container.getErrorCount()).append("</p>\n");
	}

	private static String verdict(ResultContainer container) {
		// Errors outrank failures. A container with 1 error and 3 failures shows ERROR, one with
		// only failures shows FAILURE, and one with neither shows SUCCESS, even if it has no
		// tests.
		ResultEnum verdict = container.getErrorCount() > 0 ? ResultEnum.ERROR
				: container.getFailureCount() > 0 ? ResultEnum.FAILURE : ResultEnum.SUCCESS;
		return span(verdict);
	}

	private static String span(ResultEnum result) {
		// The enum's string form serves both as CSS class and as visible text.
		return "<span class=\"" + result + "\">" + result + "</span>";
	}

	private static String link(String target, String text) {
		// The target is escaped too, as it sits inside a quoted attribute.
		return "<a href=\"#" + escape(target) + "\">" + escape(text) + "</a>";
	}

	/**
	 * Wraps each given markup in a cell of the given tag without escaping it; callers pass escaped
	 * text.
	 */
	private static void row(StringBuilder html, String cell, String... markups) {
		html.append("<tr>");
		for (String markup : markups) {
			html.append('<').append(cell).append('>').append(markup).append("</").append(cell).append('>');
		}
		html.append("</tr>\n");
	}

	private static String escape(String text) {
		// The ampersand is replaced first so the entities added afterwards are not escaped again:
		// a less-than sign becomes &lt;, not &amp;lt;. A null text gives an empty string.
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
