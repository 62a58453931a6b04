/*
 * Before each test, builds a project with a structure holding the string fields "name" (IN) and
 * "answer" (OUT) and an interface built from it; afterwards it closes all editors and deletes the
 * project. The test runs the test scenario wizard, then drives the editor through workbench
 * commands whose dialogs a polling timer answers. It also sets an input value, adds simple and
 * complex check conditions by double-clicking in the check conditions view, and edits the simple
 * condition's expected value. Finally it duplicates, renames and deletes test cases, saves the
 * scenario, and reloads the file to compare.
 */
package com.eltator.eclipse.tests.testscenario;

import static org.junit.jupiter.api.Assertions.*;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.EltatorProjectNature;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.*;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.testcase.*;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioCheckconditionsPage;
import com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor;
import com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor.TestscenarioEditorTabs;
import java.math.BigInteger;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import org.eclipse.core.resources.*;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IUpdateableItemText;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.*;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.*;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.part.PageBookView;
import org.junit.jupiter.api.*;

/** The test scenario wizard, the editor's test case commands, data and check conditions, and the check conditions view. */
class TestscenarioEditorTest {

	private IProject project;
	private IFile iface;
	private IWorkbenchPage page;

	/**
	 * Each field is a string of length 10 with empty properties; the usage decides whether it goes
	 * to the input or the output side.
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
	void createInterface() throws Exception {
		page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("scenarioTest");
		project.create(null);
		project.open(null);
		EltatorProjectNature.addNatureToProject(project, Eltator.CURRENT_PROJECT_NATURE, null);
		EditingUtility.prepareEMF();
		IFile structure = project.getFile("structures/a.listructure");
		Listructure li = ListructureFactory.eINSTANCE.createListructure();
		li.setId(EditingUtility.getIdForFile(structure));
		li.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		li.getElements().add(ListructurePackage.Literals.LISTRUCTURE__STRING, type("name", UsageType.IN));
		li.getElements().add(ListructurePackage.Literals.LISTRUCTURE__STRING, type("answer", UsageType.OUT));
		li.updateIdsOfAllElements();
		EditingUtility.createListructure(structure, li, null);
		iface = project.getFile("interfaces/i.interface");
		Interface i = InterfaceFactory.eINSTANCE.createInterface();
		i.setId(EditingUtility.getIdForFile(iface));
		InterfaceUtils.fillInterface(i, List.of(li), null);
		EditingUtility.createInterface(iface, i, null);
	}

	@AfterEach
	void deleteProject() throws Exception {
		page.closeAllEditors(false);
		project.delete(true, true, null);
	}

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

	private static TreeItem item(TreeItem[] items, Predicate<Object> test) {
		for (TreeItem item : items) {
			TreeItem found = test.test(AdapterFactoryEditingDomain.unwrap(item.getData())) ? item : item(item.getItems(), test);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static Predicate<Object> atomic(String name) {
		return o -> o instanceof Atomic && name.equals(((Atomic) o).getName());
	}

	/**
	 * The first visible table with the given column count; the five-column one is the simple check
	 * conditions table. Its viewer is reached through the ViewerColumn stored on column 0.
	 */
	private static ColumnViewer viewer(Shell shell, int columns) {
		Table table = find(shell, Table.class, t -> t.isVisible() && t.getColumnCount() == columns);
		return ((ViewerColumn) table.getColumn(0).getData("org.eclipse.jface.columnViewer")).getViewer();
	}

	/** Runs the command as the workbench does; its dialog gets {@code fill}, then its default button. */
	private void run(String commandId, Consumer<Shell> fill) throws Exception {
		Display display = Display.getCurrent();
		// a closed dialog leaves no active shell without a window manager: the handlers need the workbench window
		page.getWorkbenchWindow().getShell().forceActive();
		// Handles the activation events before the command runs.
		while (display.readAndDispatch()) {
		}
		// Single-element arrays let the lambda reschedule itself and report back, because a lambda
		// cannot assign to a local variable.
		Runnable[] poll = { null };
		boolean[] answered = { false };
		poll[0] = () -> {
			for (Shell shell : display.getShells()) {
				// Answers the first visible shell whose data is a JFace Dialog, runs fill and then
				// presses the default button.
				if (shell.isVisible() && shell.getData() instanceof Dialog) {
					fill.accept(shell);
					answered[0] = true;
					shell.getDefaultButton().notifyListeners(SWT.Selection, new Event());
					return;
				}
			}
			// No dialog is showing yet, so it tries again in 50 ms; this keeps running until a
			// dialog appears or the poll is cancelled.
			display.timerExec(50, poll[0]);
		};
		display.timerExec(50, poll[0]);
		try {
			PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand(commandId, null);
		} finally {
			// A delay of -1 cancels the pending poll, so it cannot answer a dialog opened by a
			// later step.
			display.timerExec(-1, poll[0]);
		}
		// Fails when the command ended without opening a dialog that the poll answered.
		assertTrue(answered[0], commandId);
	}

	private static void name(Control control, String name) {
		// Fills the first editable text field found depth-first.
		find(control, Text.class, Text::getEditable).setText(name);
	}

	private static Testcase testcase(EltatorTestscenarioEditor editor, String name) {
		for (Testcase testcase : editor.getTestscenario().getTestcases().getTestcases()) {
			if (testcase.getName().equals(name)) {
				// A match also becomes the editor's active test case, which the handlers and views
				// use. If no name matches, it returns null and the active test case stays as it
				// was.
				editor.setActiveTestcase(testcase.getId());
				return testcase;
			}
		}
		return null;
	}

	private void doubleClickInView(EltatorTestscenarioCheckconditionsPage view, String name) {
		view.expandTree();
		Tree tree = find(view.getControl(), Tree.class, t -> true);
		Event event = new Event();
		// A DefaultSelection event that carries the item acts as a double click on that item.
		event.item = item(tree.getItems(), atomic(name));
		tree.notifyListeners(SWT.DefaultSelection, event);
	}

	@Test
	void wizardCreatesScenarioEditedInEditorAndView() throws Exception {
		Shell shell = page.getWorkbenchWindow().getShell();
		INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry().findWizard(Eltator.TESTSCENARIO_WIZARD_ID).createWizard();
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(iface));
		WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.create();
		// The name "s" decides the file "scenarios/s.testscenario".
		name(wizard.getStartingPage().getControl(), "s");
		assertTrue(wizard.canFinish());
		assertTrue(wizard.performFinish());
		dialog.close();
		IFile file = project.getFile("scenarios/s.testscenario");
		EltatorTestscenarioEditor editor = (EltatorTestscenarioEditor) page.getActiveEditor();
		assertEquals(file, editor.getEditorInput().getAdapter(IFile.class));
		// The wizard creates a single test case named "i" and makes it active.
		assertEquals("i", editor.getActiveTestcase().getName());

		// the selection of the test case list is the editor's selection, which the handlers read
		find(shell, Table.class, t -> t.isVisible() && t.getItemCount() > 0 && t.getItem(0).getData() instanceof Testcase)
				.notifyListeners(SWT.MouseDown, new Event());
		run("com.eltator.eclipse.common.command.testcase.add", s -> {
			Tree tree = find(s, Tree.class, t -> true);
			Event event = new Event();
			// Selects the interface in the dialog's tree and fires Selection so the dialog takes
			// it up, then names the new test case.
			event.item = item(tree.getItems(), iface::equals);
			tree.setSelection((TreeItem) event.item);
			tree.notifyListeners(SWT.Selection, event);
			name(s, "second");
		});
		// input value through the data tree's item provider, as the value editor sets it
		Testcase second = testcase(editor, "second");
		// The visible three-column tree is the test case data tree; expanding it creates the item
		// for "name".
		Tree data = find(shell, Tree.class, t -> t.isVisible() && t.getColumnCount() == 3);
		((TreeViewer) ((ViewerColumn) data.getColumn(0).getData("org.eclipse.jface.columnViewer")).getViewer()).expandAll();
		Object wrapper = item(data.getItems(), atomic("name")).getData();
		((IUpdateableItemText) editor.getAdapterFactory().adapt(wrapper, IUpdateableItemText.class)).setText(wrapper, "Bob");
		assertEquals("Bob", ((Atomic) AdapterFactoryEditingDomain.unwrap(wrapper)).getValue());

		// the view shows the active editor's page; a double click adds a check condition on the output value
		PageBookView view = (PageBookView) page.showView(Eltator.ADDCHECKCONDITIONS_VIEW_ID, null, IWorkbenchPage.VIEW_VISIBLE);
		EltatorTestscenarioCheckconditionsPage conditions = editor.getCheckconditionCreationPage();
		assertSame(conditions, view.getCurrentPage());
		assertSame(second, conditions.getInput());
		// This is the live list of the model, so conditions added later show up in it; its indexes
		// are compared with the reloaded file.
		List<SimpleCheckcondition> simple = second.getCheckconditions().getSimpleCheckconditions();
		doubleClickInView(conditions, "answer");
		assertEquals(TestscenarioEditorTabs.SIMPLE_CHECKCONDITION, editor.getActiveTab());
		// The last simple condition with a volatile data reference is the one the double click
		// added; the next assertion shows it is not the list's first entry.
		SimpleCheckcondition check = simple.stream().filter(c -> c.getVolatileDataReference() != null).reduce((a, b) -> b).get();
		assertNotSame(simple.get(0), check);
		assertEquals("answer", check.getVolatileDataReference().getName());
		ColumnViewer checks = viewer(shell, 5);
		// Lets the table refresh with the new row before the cell editor opens on it.
		while (Display.getCurrent().readAndDispatch()) {
		}
		checks.setSelection(new StructuredSelection(check));
		// Column 2 takes the expected value; entering "42" and applying it leaves the condition
		// with assert EQ.
		checks.editElement(check, 2);
		find(checks.getControl(), Text.class, t -> true).setText("42");
		checks.applyEditorValue();
		assertEquals(AssertEnum.EQ, check.getExpectation().getAssert());
		editor.setActiveTab(TestscenarioEditorTabs.COMPLEX_CHECKCONDITION);
		doubleClickInView(conditions, "answer");
		// A complex condition from a double click gets the expression "output." followed by the
		// data's computed id.
		String expression = "output." + check.getVolatileDataReference().calculateId();
		assertTrue(second.getCheckconditions().getComplexCheckconditions().stream().anyMatch(c -> expression.equals(c.getExpression())));
		page.hideView((IViewPart) view);

		// the copy of a test case keeps its check conditions when the original is deleted
		page.activate(editor);
		testcase(editor, "second");
		run("com.eltator.eclipse.common.command.testcase.duplicate", s -> name(s, "copy"));
		testcase(editor, "copy");
		run("org.eclipse.ui.edit.rename", s -> name(s, "renamed"));
		assertNotNull(testcase(editor, "renamed"));
		testcase(editor, "second");
		// Takes the dialog as shown and confirms it with its default button.
		run("org.eclipse.ui.edit.delete", s -> {});
		assertNull(testcase(editor, "second"));
		// no test case is selected any more: the test case handlers are inactive
		assertFalse(PlatformUI.getWorkbench().getService(ICommandService.class).getCommand("org.eclipse.ui.edit.rename").isHandled());
		// The two remaining cases are "i" and "renamed"; "renamed" is the copy of "second".
		assertEquals(2, editor.getTestscenario().getTestcases().getTestcases().size());

		editor.doSave(new NullProgressMonitor());
		assertFalse(editor.isDirty());
		// Accepts "Bob" stored either as element text or as an attribute value.
		assertTrue(file.readString().contains(">Bob<") || file.readString().contains("\"Bob\""), file.readString());
		Testscenario saved = EditingUtility.loadTestscenario(file, EditingUtility.createDefaultEditingDomain());
		assertEquals(List.of("i", "renamed"), saved.getTestcases().getTestcases().stream().map(Testcase::getName).toList());
		Testcase reloaded = saved.getTestcases().getTestcases().get(1);
		// The copy has its conditions in the same order as "second", so the index in the live list
		// finds the saved condition.
		SimpleCheckcondition savedCheck = reloaded.getCheckconditions().getSimpleCheckconditions().get(simple.indexOf(check));
		assertEquals(AssertEnum.EQ, savedCheck.getExpectation().getAssert());
		assertEquals("42", savedCheck.getExpectation().getValue());
		assertNotNull(savedCheck.getExpression());
		assertEquals(check.getPersistentDataReference().getId(), savedCheck.getPersistentDataReference().getId());
		assertTrue(reloaded.getCheckconditions().getComplexCheckconditions().stream().anyMatch(c -> expression.equals(c.getExpression())));
	}
}
