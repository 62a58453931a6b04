/*
 * Runs test suites end to end through the REST connector against an in-process JDK HttpServer that
 * records every request in `seen`. The server answers with the request body and the same
 * Content-Type, upper-casing the body when the type starts with "text". Each test builds
 * structures, an interface whose arguments carry usage-target and media-type properties, and test
 * cases with input values and check conditions. `run` then saves the interface, scenario and
 * suite, stores a default connection to the server, and starts the suite operation.
 * `assertResults` compares the archive, the result file and the report against the expected output
 * values, verdicts and counts.
 */
package com.eltator.eclipse.tests.rest;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.EltatorProjectNature;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.archive.Archive;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.iface.*;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.*;
import com.eltator.eclipse.core.model.xml.listructure.util.ListructureUtils;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.properties.util.*;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils.PropertyEnum;
import com.eltator.eclipse.core.model.xml.result.*;
import com.eltator.eclipse.core.model.xml.testcase.*;
import com.eltator.eclipse.core.model.xml.testcase.util.*;
import com.eltator.eclipse.core.model.xml.testscenario.*;
import com.eltator.eclipse.core.model.xml.testsuite.*;
import com.eltator.eclipse.remote.rest.RestConnector;
import com.eltator.eclipse.runner.*;
import com.eltator.eclipse.runner.connector.*;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.*;
import org.eclipse.core.resources.*;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.junit.jupiter.api.*;

/** Suites run through the REST connector against a local HttpServer, from RunTestsuiteOperation on, as the run action does once its settings dialog is passed. */
class RestRunTest {

	private static final ListructureFactory L = ListructureFactory.eINSTANCE;

	private static final TestcaseFactory T = TestcaseFactory.eINSTANCE;

	/**
	 * Synchronized because the handler fills it on the server's thread while the test thread reads
	 * it after the run.
	 */
	private final List<String> seen = Collections.synchronizedList(new ArrayList<>());

	/**
	 * An instance field, so each test gets its own editing domain; every model saved during the
	 * test goes through it.
	 */
	private final EditingDomain domain = EditingUtility.createDefaultEditingDomain();

	private HttpServer server;

	private IProject project;

	@BeforeEach
	void setUp() throws Exception {
		// Port 0 lets the system choose a free port; `run` reads the real port back to build the
		// connection target.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> { // echoes JSON, upper-cases text
			String type = x.getRequestHeaders().getFirst("Content-Type"), in = new String(x.getRequestBody().readAllBytes(), UTF_8);
			// Each record has the form "METHOD URI AUTHORIZATION CONTENT-TYPE BODY". A missing
			// Authorization header prints as "null", which the plain-text tests expect.
			seen.add(x.getRequestMethod() + " " + x.getRequestURI() + " " + x.getRequestHeaders().getFirst("Authorization") + " " + type + " " + in);
			// For example, text/plain "hello" comes back as "HELLO", while an application/json
			// body is echoed unchanged.
			byte[] out = (type.startsWith("text") ? in.toUpperCase() : in).getBytes(UTF_8);
			x.getResponseHeaders().add("Content-Type", type);
			// The fixed length passed here must equal the number of bytes written next.
			x.sendResponseHeaders(200, out.length);
			x.getResponseBody().write(out);
			x.close();
		});
		server.start();
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("rest");
		project.create(null);
		project.open(null);
		EltatorProjectNature.addNatureToProject(project, Eltator.CURRENT_PROJECT_NATURE, null);
		// The REST nature is added after the base nature. As the first test shows, it writes the
		// read-only response structure that the JSON test later uses as an argument.
		EltatorProjectNature.addNatureToProject(project, Eltator.ELTATOR_REST_PROJECT_NATURE, null);
	}

	@AfterEach
	void tearDown() throws Exception {
		server.stop(0);
		project.delete(true, null);
	}

	@Test
	void natureWritesReadOnlyResponseStructure() {
		IFile file = project.getFile("structures/htmlResponse.listructure");
		assertTrue(file.isReadOnly());
		StringBuilder b = new StringBuilder();
		// Each element's feature name is its kind, so the expected string lists the kind and name
		// of each element in order.
		for (FeatureMap.Entry e : EditingUtility.loadListructure(file, null).getElements()) b.append(e.getEStructuralFeature().getName() + " " + ((BaseType) e.getValue()).getName() + " ");
		assertEquals("number responseCode string responseMessage ", b.toString());
	}

	@Test
	void runsJsonSuite() throws Exception {
		// Two separate "user" structs are needed because an EMF object has only one container: one
		// belongs to the input structure, the other to the reply.
		StructType in = type(L.createStructType(), "user", null), out = type(L.createStructType(), "user", null);
		for (StructType user : List.of(in, out)) {
			type(L.createStringType(), "name", user);
			type(L.createNumberType(), "age", user);
		}
		Listructure response = EditingUtility.loadListructure(project.getFile("structures/htmlResponse.listructure"), domain);
		// The response structure from the nature is marked as output so that it receives the
		// response code and message.
		ListructureUtils.setUsage(response, UsageType.OUT);
		// The usages pair with the arguments by index: arg0 TARGET, arg1 INPUT as JSON, arg2
		// RESPONSE, arg3 OUTPUT as JSON. With target "users/{id}" and id 7, the request goes to
		// /api/users/7.
		Interface iface = iface("users", "users/{id}", "PUT", new Listructure[] {
				structure("target", UsageType.IN, type(L.createStringType(), "id", null), type(L.createStringType(), "q", null)),
				structure("user", UsageType.IN, in), response, structure("reply", UsageType.OUT, out) },
				"TARGET", "INPUT:application/json", "RESPONSE", "OUTPUT:application/json");
		// Marking q as QUERY moves it from the path into the query string, where the test expects
		// "x y" to arrive as "q=x+y".
		iface.getArguments().get(0).getBaseTypeExtensions().get(1).getProperties().getProperties() // q
				.add(PropertiesUtils.createProperty(PropertyEnum.USAGE_TARGET, "QUERY"));
		// Each value key is prefixed with "input.", so "arg0.id=7" sets the data "input.arg0.id".
		Testcase one = testcase(iface, "one", "arg0.id=7", "arg0.q=x y", "arg1.user.name=Ann", "arg1.user.age=42");
		Testcase two = testcase(iface, "two", "arg0.id=8", "arg0.q=x y", "arg1.user.name=Bob", "arg1.user.age=30");
		for (Testcase testcase : List.of(one, two)) {
			check(testcase, "arg2.responseCode", ExpectationTypeEnum.NUMBER, "200");
			// Both cases expect the name "Ann", but case two's reply carries "Bob". This gives the
			// verdicts "[success, failure]" for two and one failure out of four checks.
			check(testcase, "arg3.user.name", ExpectationTypeEnum.STRING, "Ann");
		}
		// The password parameter is stored Base64-encoded. The expected header below is Basic over
		// "alice:s3cret", so the connector must decode the parameter before building the header.
		run(Map.of("user", "alice", "password", Base64.getEncoder().encodeToString("s3cret".getBytes(UTF_8))), one, two);

		// The leading and trailing spaces place the header between the URI and the content type in
		// a `seen` record.
		String auth = " Basic " + Base64.getEncoder().encodeToString("alice:s3cret".getBytes(UTF_8)) + " application/json ";
		// Age is a number type, so it must appear unquoted in the JSON body.
		assertEquals(List.of("PUT /api/users/7?q=x+y" + auth + "{\"name\":\"Ann\",\"age\":42}",
				"PUT /api/users/8?q=x+y" + auth + "{\"name\":\"Bob\",\"age\":30}"), seen);
		// The map is sorted by id, so arg2 comes before arg3, and user.age before user.name.
		// responseMessage is the reason phrase sent with the server's 200.
		String reply = "{output.arg2.responseCode=200, output.arg2.responseMessage=OK, output.arg3.user.age=";
		assertResults("one " + reply + "42, output.arg3.user.name=Ann} two " + reply
				+ "30, output.arg3.user.name=Bob} [success, success][success, failure]", "Tests: 4, failures: 1, errors: 0");
	}

	@Test
	void runsPlainTextSuite() throws Exception {
		// Only the output argument names a media type, yet the recorded requests below are
		// expected to carry text/plain.
		Interface iface = iface("echo", "echo", "POST", new Listructure[] {
				structure("text", UsageType.IN, type(L.createStringType(), "text", null)),
				structure("plain", UsageType.OUT, type(L.createStringType(), "PlainText", null)) }, "INPUT", "OUTPUT:text/plain");
		// The apostrophe in "it's" must pass unchanged through the body and into the archived
		// output.
		Testcase testcase = testcase(iface, "one", "arg0.text=hello"), quoted = testcase(iface, "two", "arg0.text=it's");
		check(testcase, "arg1.PlainText", ExpectationTypeEnum.STRING, "HELLO");
		check(quoted, "arg1.PlainText", ExpectationTypeEnum.STRING, "IT'S");
		run(Map.of(), testcase, quoted);

		assertEquals(List.of("POST /api/echo null text/plain hello", "POST /api/echo null text/plain it's"), seen);
		assertResults("one {output.arg1.PlainText=HELLO} two {output.arg1.PlainText=IT'S} [success][success]", "Tests: 2, failures: 0, errors: 0");
	}

	@Test
	void runsPlainTextNumberReplyEndingInNewline() throws Exception {
		Interface iface = iface("count", "count", "POST", new Listructure[] {
				structure("text", UsageType.IN, type(L.createStringType(), "text", null)),
				structure("count", UsageType.OUT, type(L.createNumberType(), "PlainNumber", null)) }, "INPUT", "OUTPUT:text/plain");
		// The server echoes "42\n" unchanged, since upper-casing does not affect it. The numeric
		// output must still read as 42 despite the trailing newline.
		Testcase testcase = testcase(iface, "one", "arg0.text=42\n");
		check(testcase, "arg1.PlainNumber", ExpectationTypeEnum.NUMBER, "42");
		run(Map.of(), testcase);

		assertResults("one {output.arg1.PlainNumber=42} [success]", "Tests: 1, failures: 0, errors: 0");
	}

	/**
	 * Gives the type a name and an empty property set. When a parent is given, the type is
	 * appended to the parent's elements. The same object is returned with its own type so that
	 * calls can be nested.
	 */
	private static <T extends BaseType> T type(T type, String name, ContainerType parent) {
		type.setName(name);
		type.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		if (parent != null) add(parent, parent.getElements(), type);
		return type;
	}

	private static void add(EObject parent, FeatureMap elements, BaseType child) {
		// The feature is chosen from the class name with "Type" removed and the rest lower-cased:
		// StringType becomes "string", NumberType "number", StructType "struct". The parent's
		// class must have a feature with that name.
		elements.add(parent.eClass().getEStructuralFeature(child.eClass().getName().replace("Type", "").toLowerCase()), child);
	}

	private Listructure structure(String name, UsageType usage, BaseType... roots) throws Exception {
		IFile file = project.getFile("structures/" + name + ".listructure");
		Listructure structure = L.createListructure();
		structure.setId(EditingUtility.getIdForFile(file));
		structure.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		for (BaseType root : roots) add(structure, structure.getElements(), root);
		// Ids are refreshed only after all roots are added, so they reflect the final tree before
		// the usage is set and the file is saved.
		structure.updateIdsOfAllElements();
		ListructureUtils.setUsage(structure, usage);
		EditingUtility.createListructure(file, structure, domain);
		return structure;
	}

	/** Interface as the WADL import makes it: argument properties usageTarget and mediaType. */
	private static Interface iface(String name, String target, String callType, Listructure[] arguments, String... usages) {
		Interface iface = InterfaceFactory.eINSTANCE.createInterface();
		// The id is also the file path that `run` saves the interface under.
		iface.setId("interfaces/" + name + ".interface");
		iface.setTarget(target);
		iface.setCallType(callType);
		InterfaceUtils.fillInterface(iface, List.of(arguments), null);
		for (int i = 0; i < usages.length; i++) {
			// "INPUT:application/json" gives a usage target and a media type, while "INPUT" gives
			// only the target. There must be no more usages than arguments.
			String[] usage = usages[i].split(":");
			var properties = iface.getArguments().get(i).getProperties().getProperties();
			properties.add(PropertiesUtils.createProperty(PropertyEnum.USAGE_TARGET, usage[0]));
			if (usage.length > 1) properties.add(PropertiesUtils.createProperty(PropertyEnum.MEDIA_TYPE, usage[1]));
		}
		return iface;
	}

	/** Test case as the scenario wizard creates it, input values ("arg0.id=7") set where the editor keeps them. */
	private static Testcase testcase(Interface iface, String name, String... values) throws Exception {
		Testcase testcase = T.createTestcase();
		// The id names the scenario file that `run` writes, followed by the test case name.
		testcase.setId(URI.encodeOpaquePart("scenarios/s.testscenario#" + name, true));
		testcase.setInterface(iface);
		testcase.setStubs(T.createStubs());
		testcase.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		testcase.setCheckconditions(T.createCheckconditions());
		Map<String, PersistentData> datas = new HashMap<>();
		for (var argument : iface.getArguments()) {
			var arg = T.createArgument();
			arg.setListructure(argument.getListructure());
			// The prefix uses the input count before this argument is added, so the first
			// argument's data ids start with "input.arg0".
			arg.getDatas().addAll(new BuildTestcaseDataVisitor(argument.getListructure().convertToArgument(), "input.arg" + testcase.getInput().size()).getTestcaseData());
			arg.getDatas().forEach(data -> datas.put(data.getId(), data));
			testcase.getInput().add(arg);
		}
		for (String value : values) {
			// "arg0.q=x y" sets the VALUE of "input.arg0.q" to "x y". Every key must name an
			// existing input datum.
			PropertiesUtils.getProperty(datas.get("input." + value.split("=")[0]).getProperties(), PropertyEnum.VALUE).setValue(value.split("=")[1]);
		}
		return testcase;
	}

	/** Simple check condition on an output field, its expression computed as the check conditions page does. */
	private static void check(Testcase testcase, String id, ExpectationTypeEnum type, String value) {
		SimpleCheckcondition condition = T.createSimpleCheckcondition();
		condition.setName(id);
		condition.setMessage(id + " is wrong");
		condition.setExpectation(T.createExpectation());
		condition.getExpectation().setAssert(AssertEnum.EQ);
		condition.getExpectation().setType(type);
		condition.getExpectation().setValue(value);
		// The argument index is the single digit after "arg", so "arg3.user.name" selects input
		// tree 3; only indices 0 to 9 can be addressed. The referenced data is the one whose
		// calculated id equals `id`.
		testcase.getInputUi().get(id.charAt(3) - '0').eAllContents().forEachRemaining(o -> {
			if (o instanceof Data && id.equals(((Data) o).calculateId())) condition.setVolatileDataReference((Data) o);
		});
		// Computed only after the data reference is set, because `computeExpression` takes the
		// whole condition.
		condition.setExpression(TestcaseUtil.computeExpression(condition));
		testcase.getCheckconditions().getSimpleCheckconditions().add(condition);
	}

	/** Saves interface, scenario and suite, stores the default connection, runs the suite with the project's runner settings. */
	private void run(Map<String, String> parameters, Testcase... testcases) throws Exception {
		// All test cases share the first one's interface; it is saved before the scenario and the
		// suite that refer to it.
		Interface iface = testcases[0].getInterface();
		EditingUtility.createInterface(project.getFile(iface.getId()), iface, domain);
		// The scenario path must match the ids that `testcase` gave the test cases.
		IFile scenarioFile = project.getFile("scenarios/s.testscenario"), suiteFile = project.getFile("suites/all.testsuite");
		Testscenario scenario = TestscenarioFactory.eINSTANCE.createTestscenario();
		scenario.setId(EditingUtility.getIdForFile(scenarioFile));
		scenario.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		scenario.setTestcases(TestscenarioFactory.eINSTANCE.createTestcases());
		scenario.getTestcases().getTestcases().addAll(List.of(testcases));
		EditingUtility.createTestscenario(scenarioFile, scenario, domain);
		Testsuite suite = TestsuiteFactory.eINSTANCE.createTestsuite();
		suite.setId(EditingUtility.getIdForFile(suiteFile));
		suite.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		suite.getTestscenarios().add(scenario);
		EditingUtility.createTestsuite(suiteFile, suite, domain);

		Connection connection = new Connection();
		connection.setConnectorId(RestConnector.CONNECTOR_ID);
		connection.setName("local");
		connection.setProject(project);
		connection.getParameters().putAll(parameters);
		// The target ends in "/api/", so the interface targets resolve under it, for example
		// /api/echo.
		connection.getParameters().put(RestConnector.TARGET_PARAMETER_KEY, "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
		connection.getParameters().put(RestConnector.ENCODING_PARAMETER_KEY, "UTF-8");
		ConnectionManager.getInstance().setConnections(List.of(connection), project);
		ConnectionManager.getInstance().setDefaultConnection(connection, project);
		RunnerInformation information = new RunnerInformation();
		// The runner settings are read from the project preferences only after the connections and
		// the default connection are stored for the project.
		information.loadFromProjectPreferences(project);
		// Runs synchronously, so the archive, result and report exist when `assertResults` reads
		// them.
		new RunTestsuiteOperation(suiteFile, information).run(new NullProgressMonitor());
	}

	/** Output data per test case and verdicts in the archive, the same verdicts in the result, the counts in the report. */
	private void assertResults(String expected, String counts) throws Exception {
		// The archive, result and report files are named after the suite "all".
		Archive archive = EditingUtility.loadArchive(project.getFile("output/all.archive"), null);
		String actual = "";
		for (Testcase testcase : archive.getTestscenarios().get(0).getTestcases().getTestcases()) {
			// A sorted map makes the printed "{id=value, ...}" independent of the order of the
			// data.
			Map<String, String> values = new TreeMap<>();
			testcase.getOutput().forEach(a -> a.getDatas().forEach(d -> values.put(d.getId(), PropertiesUtils.getPropertyValue(d.getProperties(), PropertyEnum.VALUE))));
			actual += testcase.getName() + " " + values + " ";
		}
		assertEquals(expected, actual + verdicts(archive.getResult()));
		// The result file is read in a fresh resource set through a platform URI that names the
		// project "rest". Its verdicts must equal the archive's.
		assertEquals(verdicts(archive.getResult()), verdicts(((com.eltator.eclipse.core.model.xml.result.DocumentRoot) new ResourceSetImpl()
				.getResource(URI.createPlatformResourceURI("rest/results/all.result", true), true).getContents().get(0)).getResult()));
		String report = new String(project.getFile("reports/all.report").getContents().readAllBytes(), UTF_8);
		// The report must contain the counts line and a link whose text is the first test case's
		// name.
		assertTrue(report.contains(counts) && report.contains(">one</a>"), report);
	}

	/**
	 * Reads only the first scenario. Each test case adds one bracketed list of check verdicts with
	 * no separator, for example "[success][success]".
	 */
	private static String verdicts(Result result) {
		String verdicts = "";
		for (TestcaseResult testcase : result.getTestsuiteResult().getTestscenarioResults().get(0).getTestcaseResults()) {
			List<ResultEnum> list = new ArrayList<>();
			testcase.getResults().forEach(c -> list.add(c.getResult()));
			verdicts += list;
		}
		return verdicts;
	}
}
