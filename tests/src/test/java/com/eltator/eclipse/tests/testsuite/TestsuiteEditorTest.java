/*
 * Each test gets a fresh project named suiteTest with the Eltator nature, and the project is
 * deleted afterwards with all editors closed unsaved. The test saves a listructure, an interface
 * and two scenario files, then runs the test suite new-wizard on those files and checks the suite
 * it writes. It then fires SWT DefaultSelection events, the events a double click sends, on the
 * opened editor's chosen-scenario list and file tree. After each step it checks the editor's
 * in-memory suite, and after saving it checks the suite on disk.
 */
package com.eltator.eclipse.tests.testsuite;

import static org.junit.jupiter.api.Assertions.*;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.DefaultEltatorWizardPage;
import com.eltator.eclipse.common.savvytestnature.EltatorProjectNature;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.*;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcaseFactory;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioFactory;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;
import com.eltator.eclipse.editor.testsuite.gui.EltatorTestsuiteEditor;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.eclipse.core.resources.*;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.*;
import org.junit.jupiter.api.*;

/** The test suite wizard and the editor's scenario dual list. */
class TestsuiteEditorTest {

	/**
	 * Recreated for every test, so all files the helpers write under fixed paths start from an
	 * empty project.
	 */
	private IProject project;
	/**
	 * Used to find the editor the wizard opens and to close all editors before the project is
	 * deleted.
	 */
	private IWorkbenchPage page;

	@BeforeEach
	void createProject() throws Exception {
		page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("suiteTest");
		project.create(null);
		// The project must be open before the nature can be added, because adding a nature changes
		// the project description.
		project.open(null);
		EltatorProjectNature.addNatureToProject(project, Eltator.CURRENT_PROJECT_NATURE, null);
		EditingUtility.prepareEMF();
	}

	@AfterEach
	void deleteProject() throws Exception {
		// The false argument closes dirty editors without saving or prompting, so no editor still
		// holds the files when the project is deleted.
		page.closeAllEditors(false);
		project.delete(true, true, null);
	}

	/**
	 * Depth-first pre-order search that returns the first control of the given type passing the
	 * test, or null if none does; a control that is not a Composite gets an empty child array.
	 */
	private static <T extends Control> T find(Control control, Class<T> type, Predicate<T> test) {
		if (type.isInstance(control) && test.test(type.cast(control))) {
			return type.cast(control);
		}
		for (Control child : control instanceof Composite ? ((Composite) control).getChildren() : new Control[0]) {
			T found = find(child, type, test);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Searches the items and their subitems in pre-order for the first whose data equals the given
	 * object, returning null if none does; the data argument must not be null.
	 */
	private static TreeItem item(TreeItem[] items, Object data) {
		for (TreeItem item : items) {
			TreeItem found = data.equals(item.getData()) ? item : item(item.getItems(), data);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Saves a listructure, an interface and per name a scenario with one test case on it. */
	private List<IFile> scenarios(String... names) throws Exception {
		IFile structure = project.getFile("structures/a.listructure"), iface = project.getFile("interfaces/i.interface");
		ListructureFactory f = ListructureFactory.eINSTANCE;
		Listructure li = f.createListructure();
		li.setId(EditingUtility.getIdForFile(structure));
		li.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		BaseType type = f.createStringType();
		type.setName("name");
		// A single string field of length ten, marked as input; every scenario's test case points
		// at the interface built from this structure.
		type.setLength(BigInteger.TEN);
		type.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		type.setUsage(UsageType.IN);
		// The elements are added together with the string feature literal, which says which kind
		// of element each entry is.
		li.getElements().add(ListructurePackage.Literals.LISTRUCTURE__STRING, type);
		li.updateIdsOfAllElements();
		EditingUtility.createListructure(structure, li, null);
		Interface i = InterfaceFactory.eINSTANCE.createInterface();
		i.setId(EditingUtility.getIdForFile(iface));
		InterfaceUtils.fillInterface(i, List.of(li), null);
		EditingUtility.createInterface(iface, i, null);
		List<IFile> files = new ArrayList<>();
		for (String name : names) {
			IFile file = project.getFile("scenarios/" + name + ".testscenario");
			files.add(file);
			Testscenario scenario = TestscenarioFactory.eINSTANCE.createTestscenario();
			scenario.setId(EditingUtility.getIdForFile(file));
			scenario.setProperties(PropertiesFactory.eINSTANCE.createProperties());
			scenario.setTestcases(TestscenarioFactory.eINSTANCE.createTestcases());
			Testcase testcase = TestcaseFactory.eINSTANCE.createTestcase();
			// The id derives from the scenario's id: for the name a the scenario id is
			// scenarios/a.testscenario, as the later assertions show, so the test case id becomes
			// scenarios/a.testscenario#t.
			testcase.setId(scenario.getId() + "#t");
			testcase.setInterface(i);
			scenario.getTestcases().getTestcases().add(testcase);
			EditingUtility.createTestscenario(file, scenario, null);
		}
		return files;
	}

	/**
	 * Keeps the suite's scenario order, so the assertions also check the order in which scenarios
	 * were added.
	 */
	private static List<String> ids(Testsuite suite) {
		return suite.getTestscenarios().stream().map(Testscenario::getId).toList();
	}

	@Test
	void wizardCreatesSuiteEditedThroughDualList() throws Exception {
		List<IFile> files = scenarios("a", "b");
		String a = "scenarios/a.testscenario", b = "scenarios/b.testscenario";
		INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry().findWizard(Eltator.TESTSUITE_WIZARD_ID).createWizard();
		// The scenario files are selected, and the assertion below expects the wizard to put both
		// of them into the new suite.
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(files));
		WizardDialog dialog = new WizardDialog(page.getWorkbenchWindow().getShell(), wizard);
		// Builds the wizard pages without opening the dialog, so no modal loop blocks the test.
		dialog.create();
		DefaultEltatorWizardPage defaultPage = (DefaultEltatorWizardPage) wizard.getStartingPage();
		// The name all sets both the file suites/all.testsuite and the suite id, while alias and
		// description are stored as typed.
		defaultPage.setEltatorName("all");
		defaultPage.setEltatorAlias("Everything");
		defaultPage.setEltatorDescription("both scenarios");
		assertTrue(wizard.canFinish());
		assertTrue(wizard.performFinish());
		dialog.close();
		// Runs every pending UI event until none is left, so any work queued by performFinish,
		// such as opening the editor, is done before the active editor is read.
		while (Display.getCurrent().readAndDispatch()) {
		}

		IFile file = project.getFile("suites/all.testsuite");
		EltatorTestsuiteEditor editor = (EltatorTestsuiteEditor) page.getActiveEditor();
		assertEquals(file, editor.getEditorInput().getAdapter(IFile.class));
		Testsuite suite = EditingUtility.loadTestsuite(file, null);
		assertEquals(List.of("suites/all.testsuite", "Everything", "both scenarios"), List.of(suite.getId(), suite.getAlias(), suite.getDescription()));
		assertEquals(List.of(a, b), ids(suite));

		// remove a by a double click in the chosen list, add it back by a double click in the file tree
		var chosen = find(page.getWorkbenchWindow().getShell(), org.eclipse.swt.widgets.List.class, l -> l.isVisible() && l.getItemCount() == 2);
		chosen.setSelection(0);
		chosen.notifyListeners(SWT.DefaultSelection, new Event());
		// Loading through the editor's editing domain gives the editor's unsaved model, which is
		// why the removal shows here while the editor reports dirty.
		suite = EditingUtility.loadTestsuite(file, editor.getEditingDomain());
		assertEquals(List.of(b), ids(suite));
		assertTrue(editor.isDirty());
		// The file tree is taken as the first Tree below the chosen list's third ancestor.
		Tree tree = find(chosen.getParent().getParent().getParent(), Tree.class, t -> true);
		Event event = new Event();
		// Tree listeners read the item from the event, and the tree items carry the scenario IFile
		// as data, so the item is set on the event as well as selected.
		event.item = item(tree.getItems(), files.get(0));
		tree.setSelection((TreeItem) event.item);
		tree.notifyListeners(SWT.DefaultSelection, event);
		// The re-added scenario goes to the end of the list, giving b then a.
		assertEquals(List.of(b, a), ids(suite));
		assertEquals(2, chosen.getItemCount());

		editor.doSave(new NullProgressMonitor());
		assertFalse(editor.isDirty());
		// Loading with a null domain reads the saved file, which must hold the same order as the
		// editor's model.
		assertEquals(ids(suite), ids(EditingUtility.loadTestsuite(file, null)));
	}
}
