/*
 * Evaluates every checkcondition of a testsuite as a JEXL expression and builds a new result tree
 * beside the suite. For each testcase, the input and output data become nested maps keyed by their
 * id parts, and hex literals in each expression are rewritten to string literals. The value of the
 * expression then decides success, failure or error. Counts are summed bottom-up from testcase to
 * scenario to suite. The class has only static members and cannot be instantiated.
 */
package com.eltator.eclipse.resultchecker;

import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils.PropertyEnum;
import com.eltator.eclipse.core.model.xml.result.CheckconditionResult;
import com.eltator.eclipse.core.model.xml.result.Result;
import com.eltator.eclipse.core.model.xml.result.ResultContainer;
import com.eltator.eclipse.core.model.xml.result.ResultEnum;
import com.eltator.eclipse.core.model.xml.result.ResultFactory;
import com.eltator.eclipse.core.model.xml.result.TestcaseResult;
import com.eltator.eclipse.core.model.xml.result.TestscenarioResult;
import com.eltator.eclipse.core.model.xml.result.TestsuiteResult;
import com.eltator.eclipse.core.model.xml.testcase.Argument;
import com.eltator.eclipse.core.model.xml.testcase.Checkcondition;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.MapContext;
import org.apache.commons.jexl3.introspection.JexlPermissions;
import org.apache.commons.jexl3.introspection.JexlUberspect;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Checks the checkconditions of the testcases of a run testsuite with JEXL against the testcases' persistent
 * input and output data (variables {@code input.<id>} and {@code output.<id>}).
 */
public class JexlResultchecker {

	/**
	 * Matches x'...' or X'...' with an even, non-zero number of hex digits. Group 1 holds the
	 * digits only, e.g. x'4142' gives 4142.
	 */
	private static final Pattern HEX_VALUE = Pattern.compile("[xX]'((?:[0-9a-fA-F]{2})+)'");

	/**
	 * Each match is either a name segment without dots or brackets (group 1) or a bracketed index
	 * (group 2). For example, output.arg0.list[1].name yields output, arg0, list, 1 and name.
	 */
	private static final Pattern ID_PART = Pattern.compile("([^.\\[\\]]+)|\\[(\\d+)\\]");

	/**
	 * The map strategy lets dotted names in expressions resolve through the nested variable maps.
	 * The permissions add this class's package to JEXL's restricted set so that expressions may
	 * call BigDecimalCreator.
	 */
	private static final JexlEngine ENGINE = new JexlBuilder().strategy(JexlUberspect.MAP_STRATEGY)
			.permissions(JexlPermissions.RESTRICTED.compose(JexlResultchecker.class.getPackage().getName() + ".*"))
			.create();

	/**
	 * Creates the numbers of the number checkconditions ({@code BigDecimalCreator.make('1.5')}).
	 */
	public static class BigDecimalCreator {
		/**
		 * An invalid number string throws NumberFormatException, which check reports as an ERROR
		 * result.
		 */
		public static BigDecimal make(String value) {
			return new BigDecimal(value);
		}
	}

	private JexlResultchecker() {
	}

	/**
	 * Computes the result of the given testsuite. Hex values ({@code x'414243'}) are decoded with the given
	 * encoding (UTF-8 if null). The testsuite is not modified.
	 */
	public static Result getResult(Testsuite testsuite, String hexEncoding) {
		// An unknown encoding name makes Charset.forName throw, so getResult fails before any
		// result is built.
		Charset charset = hexEncoding == null ? StandardCharsets.UTF_8 : Charset.forName(hexEncoding);
		TestsuiteResult testsuiteResult = ResultFactory.eINSTANCE.createTestsuiteResult();
		testsuiteResult.setTestsuite(testsuite);
		// Each testcase's counts are added to its scenario right after checking, and each
		// scenario's counts are added to the suite once its testcases are done. For example, two
		// testcases with 3 and 2 checks give the scenario and the suite a test count of 5.
		for (Testscenario testscenario : testsuite.getTestscenarios()) {
			TestscenarioResult testscenarioResult = ResultFactory.eINSTANCE.createTestscenarioResult();
			testscenarioResult.setTestscenario(testscenario);
			for (Testcase testcase : testscenario.getTestcases().getTestcases()) {
				TestcaseResult testcaseResult = check(testcase, charset);
				testscenarioResult.getTestcaseResults().add(testcaseResult);
				addCounts(testscenarioResult, testcaseResult);
			}
			testsuiteResult.getTestscenarioResults().add(testscenarioResult);
			addCounts(testsuiteResult, testscenarioResult);
		}
		Result result = ResultFactory.eINSTANCE.createResult();
		result.setTestsuiteResult(testsuiteResult);
		return result;
	}

	private static TestcaseResult check(Testcase testcase, Charset charset) {
		TestcaseResult testcaseResult = ResultFactory.eINSTANCE.createTestcaseResult();
		testcaseResult.setTestcase(testcase);
		// Without a checkconditions element, the testcase result stays empty with all counts zero.
		if (testcase.getCheckconditions() == null) {
			return testcaseResult;
		}
		// A new variable map per testcase keeps one testcase's data out of the next. Input is
		// added before output, so an equal path in output replaces the input value.
		Map<String, Object> variables = new HashMap<>();
		variables.put("BigDecimalCreator", new BigDecimalCreator());
		addVariables(variables, testcase.getInput());
		addVariables(variables, testcase.getOutput());
		MapContext context = new MapContext(variables);
		for (FeatureMap.Entry entry : testcase.getCheckconditions().getCheckconditions()) {
			Checkcondition checkcondition = (Checkcondition) entry.getValue();
			String expression = checkcondition.getExpression();
			// Blank expressions are skipped entirely: they get no result entry and no count.
			if (expression == null || expression.isBlank()) {
				continue;
			}
			CheckconditionResult result = ResultFactory.eINSTANCE.createCheckconditionResult();
			result.setCheckcondition(checkcondition);
			result.setName(checkcondition.getName());
			result.setExpression(expression);
			try {
				// The rewritten expression is evaluated against this testcase's variables only.
				Object value = ENGINE.createExpression(decodeHexValues(expression, charset)).evaluate(context);
				if (Boolean.TRUE.equals(value)) {
					result.setResult(ResultEnum.SUCCESS);
				} else if (Boolean.FALSE.equals(value)) {
					result.setResult(ResultEnum.FAILURE);
					result.setMessage(checkcondition.getMessage());
				} else {
					// Only a real Boolean counts: a number 1 or the string true gives ERROR with a
					// "Not a boolean" message.
					result.setResult(ResultEnum.ERROR);
					result.setMessage("Not a boolean: " + value);
				}
			} catch (RuntimeException e) {
				// Parse and evaluation failures arrive as runtime exceptions and become ERROR with
				// the exception message.
				result.setResult(ResultEnum.ERROR);
				result.setMessage(e.getMessage());
			}
			testcaseResult.getResults().add(result);
			// Every non-blank checkcondition counts as a test; a success adds to no other counter.
			testcaseResult.setTestCount(testcaseResult.getTestCount() + 1);
			if (result.getResult() == ResultEnum.FAILURE) {
				testcaseResult.setFailureCount(testcaseResult.getFailureCount() + 1);
			} else if (result.getResult() == ResultEnum.ERROR) {
				testcaseResult.setErrorCount(testcaseResult.getErrorCount() + 1);
			}
		}
		return testcaseResult;
	}

	/**
	 * Adds all three counters of part into sum. Each child is added once, so adding it twice would
	 * double the figures.
	 */
	private static void addCounts(ResultContainer sum, ResultContainer part) {
		sum.setTestCount(sum.getTestCount() + part.getTestCount());
		sum.setFailureCount(sum.getFailureCount() + part.getFailureCount());
		sum.setErrorCount(sum.getErrorCount() + part.getErrorCount());
	}

	/**
	 * Puts the values of the persistent data into nested maps along their ids, e.g. {@code output.arg0.list[1].name}
	 * (indexes become Integer keys).
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void addVariables(Map<String, Object> variables, List<Argument> arguments) {
		// Walks each id's parts. key holds the previous part, and each later part first turns that
		// key into a nested map, created on first use. For output.arg0.list[1].name, the maps
		// output, arg0, list and Integer 1 are entered and the value is stored under name.
		for (Argument argument : arguments) {
			for (PersistentData data : argument.getDatas()) {
				Map<Object, Object> node = (Map) variables;
				Object key = null;
				Matcher matcher = ID_PART.matcher(data.getId());
				while (matcher.find()) {
					if (key != null) {
						node = (Map<Object, Object>) node.computeIfAbsent(key, k -> new HashMap<>());
					}
					key = matcher.group(1) != null ? matcher.group(1) : Integer.valueOf(matcher.group(2));
				}
				node.put(key, getValue(data.getProperties()));
			}
		}
	}

	private static Object getValue(Properties properties) {
		// The type of the VALUE_STRING property decides the value. A number or boolean type reads
		// the separate number or boolean property, any other type gives the string itself, and no
		// such property gives null.
		Property property = PropertiesUtils.getProperty(properties, PropertyEnum.VALUE_STRING.getName());
		if (property == null) {
			return null;
		} else if (PropertiesUtils.TYPE_NUMBER.equalsIgnoreCase(property.getType())) {
			return PropertiesUtils.getNumberProperty(properties, PropertyEnum.VALUE_NUMBER);
		} else if (PropertiesUtils.TYPE_BOOLEAN.equalsIgnoreCase(property.getType())) {
			return PropertiesUtils.getBooleanProperty(properties, PropertyEnum.VALUE_BOOLEAN);
		}
		return property.getValue();
	}

	/**
	 * Replaces the hex values, which JEXL cannot parse, by string literals of their decoded text.
	 */
	private static String decodeHexValues(String expression, Charset charset) {
		// Copies the expression, swapping each hex literal for a single-quoted literal of its
		// bytes decoded with the charset.
		Matcher matcher = HEX_VALUE.matcher(expression);
		StringBuilder builder = new StringBuilder();
		while (matcher.find()) {
			String hex = matcher.group(1);
			// The pattern guarantees an even digit count, so every byte takes exactly two digits.
			byte[] bytes = new byte[hex.length() / 2];
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			}
			// Backslashes are doubled before quotes are escaped, so the backslash added for a
			// quote is not doubled again; the text it's becomes 'it\'s'.
			String text = new String(bytes, charset).replace("\\", "\\\\").replace("'", "\\'");
			// quoteReplacement stops appendReplacement from reading a dollar sign or backslash in
			// the text as a group reference or escape.
			matcher.appendReplacement(builder, Matcher.quoteReplacement("'" + text + "'"));
		}
		// Adds the part after the last literal, or the whole expression when there is none.
		matcher.appendTail(builder);
		return builder.toString();
	}
}
