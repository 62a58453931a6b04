/*
 * Exercises the result editor and the check-condition extraction wizard on a stored run. Setup
 * saves a structure with a "name" input and an "answer" output, an interface, a scenario with one
 * test case, and a suite. The test case carries the scenario wizard's own check plus a check "old"
 * that expects "41". It then builds the suite's archive as a run would: it sets the output answer
 * to "42", converts that to persistent output data, computes the checker's verdicts and saves the
 * archive. Teardown closes the editors without saving and deletes the project.
 */
package com.eltator.eclipse.tests.result;

import static org.junit.jupiter.api.Assertions.*;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.EltatorProjectNature;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.archive.Archive;
import com.eltator.eclipse.core.model.xml.archive.util.ArchiveBuilder;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.*;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.testcase.*;
import com.eltator.eclipse.core.model.xml.testcase.util.*;
import com.eltator.eclipse.core.model.xml.testscenario.*;
import com.eltator.eclipse.core.model.xml.testsuite.*;
import com.eltator.eclipse.editor.result.gui.EltatorResultEditor;
import com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioModelWizard;
import com.eltator.eclipse.resultchecker.JexlResultchecker;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.eclipse.core.resources.*;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.*;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.ide.IDE;
import org.junit.jupiter.api.*;

/** A run result (archive with output values and verdicts, as the runner saves it) in the result editor and the extract wizard. */
class ResultEditorTest {

	private IProject project;
	private IWorkbenchPage page;
	private IFile scenarioFile;
	private IFile archiveFile;

	/**
	 * A string of length 10 whose usage is set on the element itself, so one structure holds both
	 * an input and an output field.
	 */
	private static BaseType type(String name, UsageType usage) {
		BaseType type = ListructureFactory.eINSTANCE.createStringType();
		type.setName(name);
		type.setLength(BigInteger.TEN);
		type.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		type.setUsage(usage);
		return type;
	}

	@BeforeEach
	void createRun() throws Exception {
		// Needs a running workbench with an active window; the tests drive its SWT widgets on the
		// current thread.
		page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("resultTest");
		project.create(null);
		project.open(null);
		EltatorProjectNature.addNatureToProject(project, Eltator.CURRENT_PROJECT_NATURE, null);
		EditingUtility.prepareEMF();
		EditingDomain domain = EditingUtility.createDefaultEditingDomain();
		IFile structure = project.getFile("structures/a.listructure");
		Listructure li = ListructureFactory.eINSTANCE.createListructure();
		li.setId(EditingUtility.getIdForFile(structure));
		li.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		li.getElements().add(ListructurePackage.Literals.LISTRUCTURE__STRING, type("name", UsageType.IN));
		li.getElements().add(ListructurePackage.Literals.LISTRUCTURE__STRING, type("answer", UsageType.OUT));
		li.updateIdsOfAllElements();
		EditingUtility.createListructure(structure, li, domain);
		IFile ifaceFile = project.getFile("interfaces/i.interface");
		Interface iface = InterfaceFactory.eINSTANCE.createInterface();
		iface.setId(EditingUtility.getIdForFile(ifaceFile));
		InterfaceUtils.fillInterface(iface, List.of(li), null);
		EditingUtility.createInterface(ifaceFile, iface, domain);
		scenarioFile = project.getFile("scenarios/s.testscenario");
		Testscenario scenario = TestscenarioFactory.eINSTANCE.createTestscenario();
		scenario.setId(EditingUtility.getIdForFile(scenarioFile));
		scenario.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		scenario.setTestcases(TestscenarioFactory.eINSTANCE.createTestcases());
		// Created as the scenario wizard does. The later assertions show that this already adds a
		// check named "Check answer" ahead of "old".
		Testcase one = TestscenarioModelWizard.createTestcase(iface, "scenarios/s.testscenario#one");
		scenario.getTestcases().getTestcases().add(one);
		SimpleCheckcondition check = TestcaseFactory.eINSTANCE.createSimpleCheckcondition(); // fails on the recorded answer
		check.setName("old");
		check.setExpectation(TestcaseFactory.eINSTANCE.createExpectation());
		check.getExpectation().setAssert(AssertEnum.EQ);
		check.getExpectation().setType(ExpectationTypeEnum.STRING);
		check.getExpectation().setValue("41");
		// Both the volatile and the persistent reference point at the answer field, whose
		// persistent id the wizard test later expects to be "input.arg0.answer".
		one.getInputUi().get(0).eAllContents().forEachRemaining(o -> {
			if (o instanceof Atomic && "answer".equals(((Atomic) o).getName())) {
				check.setVolatileDataReference((Atomic) o);
				check.setPersistentDataReference(((Atomic) o).getPersistentData());
			}
		});
		check.setExpression(TestcaseUtil.computeExpression(check));
		one.getCheckconditions().getSimpleCheckconditions().add(check);
		EditingUtility.createTestscenario(scenarioFile, scenario, domain);
		IFile suiteFile = project.getFile("suites/all.testsuite");
		Testsuite suite = TestsuiteFactory.eINSTANCE.createTestsuite();
		suite.setId(EditingUtility.getIdForFile(suiteFile));
		suite.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		suite.getTestscenarios().add(scenario);
		EditingUtility.createTestsuite(suiteFile, suite, domain);

		// as RunTestsuiteOperation: archive of the suite, output values written as a connector does, verdicts of the checker
		ArchiveBuilder builder = new ArchiveBuilder(URI.createPlatformResourceURI(suiteFile.getFullPath().toString(), true));
		Archive archive = builder.getArchive();
		// Works on the archive's own copy of the first test case, not on the scenario saved above.
		Testcase testcase = archive.getTestscenarios().get(0).getTestcases().getTestcases().get(0);
		testcase.getOutputUi().get(0).eAllContents().forEachRemaining(o -> {
			if (o instanceof com.eltator.eclipse.core.model.xml.data.String && "answer".equals(((Atomic) o).getName())) {
				((com.eltator.eclipse.core.model.xml.data.String) o).setValue("42");
			}
		});
		// The value is set in the output tree first and only then turned into persistent data
		// under "output.arg0", so the saved data holds 42.
		testcase.getOutput().get(0).getDatas().addAll(new BuildTestcaseDataVisitor(testcase.getOutputUi().get(0), "output.arg0", true).getTestcaseData());
		// The checker compares 42 with the expected "41", so "old" fails; the report asserts one
		// failure.
		archive.setResult(JexlResultchecker.getResult(archive.getTestsuite(), null));
		archiveFile = project.getFile("output/all.archive");
		builder.saveArchive(URI.createPlatformResourceURI(archiveFile.getFullPath().toString(), true));
	}

	@AfterEach
	void deleteProject() throws Exception {
		// Discards unsaved changes, so no save prompt blocks the project deletion.
		page.closeAllEditors(false);
		project.delete(true, true, null);
	}

	/**
	 * Depth first over the widget tree, collecting each control of the given type. The same list
	 * is returned so that callers can index it directly.
	 */
	private static <T extends Control> List<T> find(Control control, Class<T> type, List<T> found) {
		if (type.isInstance(control)) {
			found.add(type.cast(control));
		}
		for (Control child : control instanceof Composite ? ((Composite) control).getChildren() : new Control[0]) {
			find(child, type, found);
		}
		return found;
	}

	/** The row of the tree that shows the atomic value of the name. */
	private static TreeItem row(TreeItem[] items, String name) {
		for (TreeItem item : items) {
			// Depth first, taking the first item in tree order whose data is an atomic with that
			// name; null if none matches.
			TreeItem found = item.getData() instanceof Atomic && name.equals(((Atomic) item.getData()).getName()) ? item : row(item.getItems(), name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Dispatches UI events and sleeps 10 ms when none are queued. After 20 seconds it returns
	 * without failing, leaving the next assertion to report the problem.
	 */
	private static void waitFor(Display display, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				Thread.sleep(10);
			}
		}
	}

	@Test
	void editorShowsReportAndOutput() throws Exception {
		EltatorResultEditor editor = (EltatorResultEditor) IDE.openEditor(page, archiveFile);
		assertEquals("all (Result)", editor.getPartName());
		assertFalse(editor.isDirty());
		Shell shell = page.getWorkbenchWindow().getShell();
		Browser browser = find(shell, Browser.class, new ArrayList<>()).get(0);
		Display display = shell.getDisplay();
		// The report loads asynchronously, so the test waits until the test case link is in the
		// page.
		waitFor(display, () -> browser.getText().contains(">one</a>"));
		assertTrue(browser.getText().contains("Tests: 1, failures: 1, errors: 0"), browser.getText());
		// The print command must have a handler while the result editor is active.
		assertTrue(PlatformUI.getWorkbench().getService(ICommandService.class).getCommand("com.eltator.eclipse.editor.result.print").isHandled());

		// the details page shows the first test case: its output tree shows the recorded value
		List<Tree> trees = find(shell, Tree.class, new ArrayList<>()).stream().filter(t -> t.getColumnCount() == 2).toList();
		// Of the two-column trees, the second shows the output; column 1 holds the value.
		assertEquals(2, trees.size());
		assertEquals("42", row(trees.get(1).getItems(), "answer").getText(1));

		// the test case link of the report opens the scenario editor at the test case
		assertTrue(browser.execute("Array.from(document.links).find(a => a.textContent == 'one').click()"));
		// The link opens the scenario editor asynchronously, so the test waits for it to become
		// the active editor.
		waitFor(display, () -> page.getActiveEditor() instanceof EltatorTestscenarioEditor);
		EltatorTestscenarioEditor scenarioEditor = assertInstanceOf(EltatorTestscenarioEditor.class, page.getActiveEditor());
		assertEquals(scenarioFile, scenarioEditor.getEditorInput().getAdapter(IFile.class));
		assertEquals("one", scenarioEditor.getActiveTestcase().getName());
	}

	@Test
	void wizardExtractsCheckconditions() throws Exception {
		IWizard wizard = PlatformUI.getWorkbench().getNewWizardRegistry().findWizard(Eltator.CHECKCONDITION_WIZARD_ID).createWizard();
		((INewWizard) wizard).init(PlatformUI.getWorkbench(), new StructuredSelection(archiveFile));
		WizardDialog dialog = new WizardDialog(page.getWorkbenchWindow().getShell(), wizard);
		// Non-blocking, so the test can switch pages and read widgets while the dialog is open.
		dialog.setBlockOnOpen(false);
		dialog.open();
		assertEquals("TestscenarioSelectionPage", wizard.getStartingPage().getName());
		dialog.showPage(wizard.getPage("CheckconditionSelectionPage"));
		// the check page shows the recorded value, laid out
		Control checkPage = wizard.getPage("CheckconditionSelectionPage").getControl();
		// Fires the first toolbar item. The loop below then processes all pending events, so the
		// tree gets its size before it is measured.
		find(checkPage, ToolBar.class, new ArrayList<>()).get(0).getItem(0).notifyListeners(SWT.Selection, new Event());
		Tree tree = find(checkPage, Tree.class, new ArrayList<>()).get(0);
		while (Display.getCurrent().readAndDispatch()) {
		}
		assertTrue(tree.getSize().y > 0, tree.getSize().toString());
		assertEquals("42", row(tree.getItems(), "answer").getText(1));
		// Finishing opens the scenario editor on the simple check-condition tab, as the next two
		// assertions check.
		assertTrue(wizard.performFinish());
		dialog.close();

		assertEquals(scenarioFile, page.getActiveEditor().getEditorInput().getAdapter(IFile.class));
		assertEquals(EltatorTestscenarioEditor.TestscenarioEditorTabs.SIMPLE_CHECKCONDITION, ((EltatorTestscenarioEditor) page.getActiveEditor()).getActiveTab());
		// Reloaded in a fresh editing domain, so the assertions read the saved file rather than
		// the wizard's in-memory models.
		Testcase testcase = EditingUtility.loadTestscenario(scenarioFile, EditingUtility.createDefaultEditingDomain()).getTestcases().getTestcases().get(0);
		// no condition added: the last one on the answer (the failing one; the first is the scenario wizard's) expects the recorded value
		List<SimpleCheckcondition> checks = testcase.getCheckconditions().getSimpleCheckconditions();
		assertEquals(List.of("Check answer", "old"), checks.stream().map(SimpleCheckcondition::getName).toList());
		// The failing check "old" keeps its data reference; only its expected value changes to the
		// recorded 42, and its expression refers to the output field.
		SimpleCheckcondition check = checks.get(1);
		assertEquals("input.arg0.answer", check.getPersistentDataReference().getId());
		assertEquals(AssertEnum.EQ, check.getExpectation().getAssert());
		assertEquals("42", check.getExpectation().getValue());
		assertTrue(check.getExpression().contains("output.arg0.answer"), check.getExpression());
	}
}
