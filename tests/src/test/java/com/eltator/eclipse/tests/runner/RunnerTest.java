/*
 * Builds an in-memory suite of two scenarios over a structure with a string field s and a number
 * field n. It runs the JEXL result checker on that suite and checks the default report's HTML and
 * each check's verdict letter against a fixed tally. The second test creates a project with the
 * Eltator nature and stores two REST connections, one of them the default, through
 * ConnectionManager. It then opens the connections property page, drives Remove, Add..., Set
 * Default and OK with simulated button presses, and compares what the manager stores afterwards.
 */
package com.eltator.eclipse.tests.runner;

import static org.junit.jupiter.api.Assertions.*;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.EltatorProjectNature;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.iface.*;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.*;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.result.*;
import com.eltator.eclipse.core.model.xml.testcase.*;
import com.eltator.eclipse.core.model.xml.testcase.util.*;
import com.eltator.eclipse.core.model.xml.testscenario.*;
import com.eltator.eclipse.core.model.xml.testsuite.*;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioModelWizard;
import com.eltator.eclipse.remote.rest.RestConnector;
import com.eltator.eclipse.reportgenerator.*;
import com.eltator.eclipse.resultchecker.JexlResultchecker;
import com.eltator.eclipse.runner.connector.*;
import java.util.*;
import java.util.List;
import org.eclipse.core.resources.*;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.*;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.junit.jupiter.api.*;

/** Result checker and default report on an in-memory suite; connections through ConnectionManager and their property page. */
class RunnerTest {

	/**
	 * Only connectionsPropertyPage creates this project, and its finally block deletes it;
	 * checkerAndDefaultReport never touches it.
	 */
	private final IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("runner");

	/** Test cases {name, checks}: in s=abc, out s=abc, n=5 (unset in "unset"); simple checks "s|n ASSERT value", else JEXL. */
	private static Testscenario scenario(Interface iface, String name, String[]... testcases) throws Exception {
		Testscenario scenario = TestscenarioFactory.eINSTANCE.createTestscenario();
		// Each test case id is this id plus "#" and the case name, for example
		// "scenarios/simple.testscenario#pass", which the report links are built from.
		scenario.setId("scenarios/" + name + ".testscenario");
		scenario.setTestcases(TestscenarioFactory.eINSTANCE.createTestcases());
		for (String[] checks : testcases) {
			Testcase testcase = TestscenarioModelWizard.createTestcase(iface, scenario.getId() + "#" + checks[0]);
			// Sets the first input datum to "abc", which the "complex" check comparing output s to
			// input s relies on.
			value(testcase.getInput().get(0).getDatas().get(0), "abc");
			// The visitor turns the output tree into persistent data with ids under "output.arg0";
			// index 0 is s and index 1 is n, following the order of the structure's fields.
			List<PersistentData> out = new BuildTestcaseDataVisitor(testcase.getOutputUi().get(0), "output.arg0").getTestcaseData();
			testcase.getOutput().get(0).getDatas().addAll(out); // as a connector records the reply
			value(out.get(0), "abc");
			// The "unset" case leaves n without a value, so "n EQ null" succeeds there while "n NE
			// 5" ends as an error.
			value(out.get(1), checks[0].equals("unset") ? null : "5");
			for (String check : Arrays.copyOfRange(checks, 1, checks.length)) {
				// A limit of 3 keeps an expected value in one piece; "s SAME" splits into only two
				// parts, so its expected value is null.
				String[] part = check.split(" ", 3);
				// Only checks that start with s or n, a space and upper-case letters are simple;
				// "output.arg0..." starts with "o", so those checks become JEXL complex
				// conditions.
				boolean simple = check.matches("[sn] [A-Z]+.*");
				Checkcondition condition = simple ? TestcaseFactory.eINSTANCE.createSimpleCheckcondition() : TestcaseFactory.eINSTANCE.createComplexCheckcondition();
				// Parameter 0 is s and parameter 1 is n, so the first character picks both the
				// data and whether the expected value is compared as a string or a number.
				condition.setExpression(simple ? TestcaseUtil.computeExpression((Data) testcase.getInputUi().get(0).getParameters().getParameters().get(check.charAt(0) == 's' ? 0 : 1).getValue(),
						AssertEnum.valueOf(part[1]), part.length > 2 ? part[2] : null, check.charAt(0) == 's' ? ExpectationTypeEnum.STRING : ExpectationTypeEnum.NUMBER) : check);
				condition.setName(check);
				condition.setMessage(check + " failed");
				// Check conditions sit in a feature map, so each condition is added under the
				// simple or the complex feature.
				testcase.getCheckconditions().getCheckconditions().add(simple ? TestcasePackage.Literals.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS
						: TestcasePackage.Literals.CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS, condition);
			}
			scenario.getTestcases().getTestcases().add(testcase);
		}
		return scenario;
	}

	private static void value(PersistentData data, String value) {
		PropertiesUtils.getProperty(data.getProperties(), PropertiesUtils.PropertyEnum.VALUE).setValue(value);
	}

	/**
	 * Formats " tests/failures/errors", for example " 20/6/1" for the simple scenario.
	 */
	private static String counts(ResultContainer container) {
		return " " + container.getTestCount() + "/" + container.getFailureCount() + "/" + container.getErrorCount();
	}

	@Test
	void checkerAndDefaultReport() throws Exception {
		Listructure li = ListructureFactory.eINSTANCE.createListructure();
		// String comes before number, so the interface parameters are s at index 0 and n at index
		// 1, as scenario expects.
		for (BaseType type : List.of(ListructureFactory.eINSTANCE.createStringType(), ListructureFactory.eINSTANCE.createNumberType())) {
			type.setName(type instanceof StringType ? "s" : "n");
			li.getElements().add(type instanceof StringType ? ListructurePackage.Literals.LISTRUCTURE__STRING : ListructurePackage.Literals.LISTRUCTURE__NUMBER, type);
		}
		Interface iface = InterfaceFactory.eINSTANCE.createInterface();
		InterfaceUtils.fillInterface(iface, List.of(li), null);
		Testsuite suite = TestsuiteFactory.eINSTANCE.createTestsuite();
		suite.setId("suites/all.testsuite");
		// The simple scenario has 10 + 7 + 3 = 20 checks and complex has 1 + 2 + 2 = 5, which
		// gives the 25 tests in the report header.
		suite.getTestscenarios().add(scenario(iface, "simple",
				new String[] { "pass", "s EQ abc", "s NE abd", "s LT abd", "s GE abc", "s SAME", "s EQ x'616263'", "n EQ 5.0", "n NE 6", "n LE 5", "n GT 4" },
				new String[] { "fail", "s EQ abd", "s GT abc", "s EQ x'616264'", "n LT 5", "n GE 6", "n EQ null", "n GE 5" },
				new String[] { "unset", "n EQ null", "n NE 5", "s EQ abc" }));
		suite.getTestscenarios().add(scenario(iface, "complex", new String[] { "ok", "output.arg0.n * 2 == 10 && output.arg0.s == input.arg0.s" },
				new String[] { "bad", "output.arg0.n > 5", "output.arg0.s =^ 'ab'" }, new String[] { "broken", "output.arg0.s.(", "output.arg0.n + 1" }));

		// No second argument is passed here; the checker's result wraps the suite result that the
		// report is built from.
		TestsuiteResult result = JexlResultchecker.getResult(suite, null).getTestsuiteResult();
		IResultReportGenerator generator = AbstractResultReportGenerator.getGenerator();
		assertInstanceOf(DefaultResultReportGenerator.class, generator);
		generator.setResult(result);
		// Archive properties show up as a name/value table row, which is checked below as
		// runnerRepeat 1.
		generator.setArchiveProperties(Map.of("runnerRepeat", "1"));
		String report = generator.generateReport(), actual = "";
		// "Not a boolean: 6" comes from "output.arg0.n + 1" with n = 5: the sum is not a
		// condition, so that check is an error.
		for (String part : List.of("<a href=\"#{testsuite:suites/all.testsuite}\">all</a> <span class=\"error\">error</span></h1>\n<p>Tests: 25, failures: 7, errors: 3</p>",
				"<td>runnerRepeat</td><td>1</td>", "<td>output.arg0.n &gt; 5 failed</td>", "<td>Not a boolean: 6</td>")) assertTrue(report.contains(part), report);
		for (TestscenarioResult scenario : result.getTestscenarioResults()) { // each scenario and test case linked as the result page follows
			String link = "<a href=\"#{testscenario:" + scenario.getTestscenario().getId() + "}";
			assertTrue(report.contains(link + "\">" + scenario.getTestscenario().getName() + "</a> <span class=\"error\">"), link);
			actual += scenario.getTestscenario().getName() + counts(scenario) + ":";
			for (TestcaseResult testcase : scenario.getTestcaseResults()) {
				String verdicts = "";
				// Keeps the first letter of each result name, so a test case reads like "FFFFFFS".
				for (CheckconditionResult check : testcase.getResults()) verdicts += check.getResult().name().charAt(0);
				actual += " " + testcase.getTestcase().getName() + counts(testcase) + " " + verdicts;
				// A test case counts as an error if any check is E, otherwise as a failure if any
				// check is F, and otherwise as a success.
				String verdict = verdicts.contains("E") ? "error" : verdicts.contains("F") ? "failure" : "success";
				assertTrue(report.contains(link + "{testcase:" + testcase.getTestcase().getId() + "}\">" + testcase.getTestcase().getName()
						+ "</a></td><td colspan=\"2\"></td><td><span class=\"" + verdict), verdicts);
			}
			actual += " | ";
		}
		// The final " | " plus counts(result) gives "|  25/7/3" with two spaces. In "fail", only
		// "n GE 5" passes; in "bad", the starts-with check on "abc" passes.
		assertEquals("simple 20/6/1: pass 10/0/0 SSSSSSSSSS fail 7/6/0 FFFFFFS unset 3/0/1 SES"
				+ " | complex 5/1/2: ok 1/0/0 S bad 2/1/0 FS broken 2/0/2 EE |  25/7/3", actual + counts(result));
	}

	/**
	 * The assertions compare connections built here with the ones the manager stores, so both
	 * sides must be built the same way; "target" is set only when given.
	 */
	private Connection connection(String name, String target) {
		Connection connection = new Connection();
		connection.setConnectorId(RestConnector.CONNECTOR_ID);
		connection.setName(name);
		connection.setProject(project);
		if (target != null) connection.getParameters().put("target", target);
		return connection;
	}

	/**
	 * Depth-first and pre-order, collecting into the caller's list and returning it. Controls that
	 * are not a Composite have no children to visit.
	 */
	private static <T extends Control> List<T> find(Control control, Class<T> type, List<T> found) {
		if (type.isInstance(control)) found.add(type.cast(control));
		for (Control child : control instanceof Composite ? ((Composite) control).getChildren() : new Control[0]) find(child, type, found);
		return found;
	}

	private static void press(Control root, Object key) {
		// Matches the label or the button data, where JFace dialog buttons keep their id. With no
		// match, get() throws; notifyListeners runs the Selection listeners without any real
		// click.
		find(root, Button.class, new ArrayList<>()).stream().filter(b -> key.equals(b.getText()) || key.equals(b.getData())).findFirst().get()
				.notifyListeners(SWT.Selection, new Event());
	}

	/** Presses Add... on the page and fills the REST connection dialog that it opens. */
	private static void add(Control page, String name, String target) {
		// Scheduled before the press because the Add... dialog runs its own event loop, and the
		// timer fires inside it to fill the dialog.
		page.getDisplay().timerExec(200, () -> {
			for (Shell open : page.getDisplay().getShells()) {
				if (open.getData() instanceof ConnectionTitleAreaDialog add) {
					try {
						// Only editable fields count; the first one takes the name and the third
						// the target, and the second is left as it is.
						List<Text> texts = find(open, Text.class, new ArrayList<>()).stream().filter(Text::getEditable).toList();
						texts.get(0).setText(name);
						texts.get(2).setText(target);
						press(open, IDialogConstants.OK_ID);
					} finally {
						// Closing in finally ends the dialog even when OK is refused for a
						// duplicate name, so the press on Add... can return.
						add.close();
					}
				}
			}
		});
		press(page, "Add...");
	}

	@Test
	void connectionsPropertyPage() throws Exception {
		project.create(null);
		project.open(null);
		EltatorProjectNature.addNatureToProject(project, Eltator.CURRENT_PROJECT_NATURE, null);
		ConnectionManager manager = ConnectionManager.getInstance();
		// Connection b has no target parameter.
		manager.setConnections(List.of(connection("a", "http://a/"), connection("b", null)), project);
		manager.setDefaultConnection(connection("b", null), project);
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		PreferenceDialog dialog = PreferencesUtil.createPropertyDialogOn(shell, project, "com.eltator.eclipse.runner.properties.connections", null, null);
		// Without blocking, open() returns at once, so the test can work on the page while the
		// dialog is showing.
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			Control page = ((IPreferencePage) dialog.getSelectedPage()).getControl();
			Table table = find(page, Table.class, new ArrayList<>()).get(0);
			// Rows read "name [REST]", and the default connection gets " (default)" appended.
			assertEquals(List.of("a [REST]", "b [REST] (default)"), Arrays.stream(table.getItems()).map(TableItem::getText).toList());
			table.setSelection(1);
			// Removes b, the current default.
			press(page, "Remove");
			add(page, "c", "http://c/");
			// a second connection of that name, added in the same visit, is refused
			add(page, "c", "http://other/");
			assertEquals(List.of("a [REST]", "c [REST]"), Arrays.stream(table.getItems()).map(TableItem::getText).toList());
			assertEquals("A connection with this name already exists.", ((PreferencePage) dialog.getSelectedPage()).getErrorMessage());
			table.setSelection(1);
			// Makes c, the row at index 1, the default.
			press(page, "Set Default");
			// Only OK stores the page's changes in the manager; the edits before it stay on the
			// page.
			press(dialog.getShell(), IDialogConstants.OK_ID);
			assertEquals(List.of(connection("a", "http://a/"), connection("c", "http://c/")), manager.getConnections(project));
			assertEquals(connection("c", "http://c/"), manager.getDefaultConnection(project));
			// the default stays with its connection when one stored before it is removed
			manager.setConnections(List.of(connection("c", "http://c/")), project);
			assertEquals(connection("c", "http://c/"), manager.getDefaultConnection(project));
		} finally {
			// Closing the dialog and deleting the project run even after a failed assertion, so
			// the next run can create "runner" again.
			dialog.close();
			project.delete(true, null);
		}
	}
}
