/*
 * Before each test, builds a project with a structure file holding the string "answer" and the
 * array "items" of string "item", plus an interface file built from it; afterwards it closes all
 * editors and deletes the project. The test runs the stub wizard on that interface and checks the
 * stub file's id, interface and output data ids. It then drives the opened editor: it adds an
 * array element through the tree's context-menu action, sets its value through the item provider,
 * saves and reloads, removes the element and undoes, and finally edits "answer" and reopens the
 * file.
 */
package com.eltator.eclipse.tests.stub;

import static org.junit.jupiter.api.Assertions.*;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.DefaultEltatorWizardPage;
import com.eltator.eclipse.common.savvytestnature.EltatorProjectNature;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.*;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.stub.DocumentRoot;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.editor.stub.actions.AddArrayAction;
import com.eltator.eclipse.editor.stub.actions.RemoveArrayAction;
import com.eltator.eclipse.editor.stub.gui.EltatorStubEditor;
import com.eltator.eclipse.editor.stub.gui.StubEditorPlugin;
import java.math.BigInteger;
import java.util.List;
import java.util.function.Predicate;
import org.eclipse.core.resources.*;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IUpdateableItemText;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.*;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.*;
import org.eclipse.ui.ide.IDE;
import org.junit.jupiter.api.*;

/** The stub wizard and the stub editor's array actions and value editing. */
class StubEditorTest {

	/**
	 * The three fields are set fresh by createInterface before each test.
	 */
	private IProject project;
	private IFile iface;
	private IWorkbenchPage page;

	/**
	 * Every field gets length 3, an empty properties object and usage OUT, so each one lands in
	 * the stub's output.
	 */
	private static <T extends BaseType> T type(T type, String name) {
		type.setName(name);
		type.setLength(BigInteger.valueOf(3));
		type.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		type.setUsage(UsageType.OUT);
		return type;
	}

	@BeforeEach
	void createInterface() throws Exception {
		page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("stubTest");
		project.create(null);
		project.open(null);
		EltatorProjectNature.addNatureToProject(project, Eltator.CURRENT_PROJECT_NATURE, null);
		// Runs before any model file is created or loaded below.
		EditingUtility.prepareEMF();
		IFile structure = project.getFile("structures/a.listructure");
		ListructureFactory f = ListructureFactory.eINSTANCE;
		Listructure li = f.createListructure();
		li.setId(EditingUtility.getIdForFile(structure));
		li.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		li.getString().add(type(f.createStringType(), "answer"));
		ArrayType items = type(f.createArrayType(), "items");
		items.getString().add(type(f.createStringType(), "item"));
		li.getArray().add(items);
		// Runs after all elements are added and before saving, so the element ids are in the
		// written file.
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
		// Passing false discards unsaved editors without a prompt, so teardown never waits on a
		// dialog.
		page.closeAllEditors(false);
		// Forced deletion that also removes the project's content from disk.
		project.delete(true, true, null);
	}

	/**
	 * Returns the first match in depth-first pre-order, or null if nothing matches.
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

	private static TreeItem item(TreeItem[] items, Predicate<Object> test) {
		for (TreeItem item : items) {
			// Tree data may be an editing-domain wrapper, so it is unwrapped before the test. Only
			// items the tree has already created are searched, which is why callers expand first.
			TreeItem found = test.test(AdapterFactoryEditingDomain.unwrap(item.getData())) ? item : item(item.getItems(), test);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Selects the element in the tree and runs the action of the tree's context menu. */
	private static void run(TreeViewer viewer, String actionId, Predicate<Object> element) {
		// Expanding first makes the target's tree item exist so that item can find it.
		viewer.expandAll();
		viewer.setSelection(new StructuredSelection(item(viewer.getTree().getItems(), element).getData()));
		// JFace keeps the MenuManager in the menu's data under MANAGER_KEY, and from there the
		// action is found by id and run directly.
		MenuManager menu = (MenuManager) viewer.getTree().getMenu().getData(MenuManager.MANAGER_KEY);
		((ActionContributionItem) menu.find(actionId)).getAction().run();
		// Expanding again creates the items for elements the action added.
		viewer.expandAll();
	}

	private static Array items(Stub stub) {
		// Parameter 1 of the first output group is the "items" array; parameter 0 is "answer".
		return (Array) stub.getOutputUi().get(0).getParameters().getParameters().get(1).getValue();
	}

	private static Atomic answer(EltatorStubEditor editor) {
		// Reads the model the editor holds in memory, not the file, by taking the root of the
		// domain's first resource.
		Stub stub = ((DocumentRoot) editor.getEditingDomain().getResourceSet().getResources().get(0).getContents().get(0)).getStub();
		return (Atomic) stub.getOutputUi().get(0).getParameters().getParameters().get(0).getValue();
	}

	@Test
	void wizardCreatesStubEditedInEditor() throws Exception {
		Shell shell = page.getWorkbenchWindow().getShell();
		INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry().findWizard(Eltator.STUB_WIZARD_ID).createWizard();
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(iface));
		WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.create();
		((DefaultEltatorWizardPage) wizard.getPage("DefPage")).setEltatorName("s");
		assertTrue(wizard.canFinish());
		assertTrue(wizard.performFinish());
		dialog.close();
		// Drains pending UI events before the file and the active editor are read.
		while (Display.getCurrent().readAndDispatch()) {
		}
		IFile file = project.getFile("stubs/s.stub");
		Stub stub = EditingUtility.loadStub(file, EditingUtility.createDefaultEditingDomain());
		assertEquals("stubs/s.stub", stub.getId());
		assertEquals("interfaces/i.interface", stub.getInterface().getId());
		// The new stub's array starts with one element, item[0].
		assertEquals(List.of("output.arg0.answer", "output.arg0.item[0]"),
				stub.getOutput().get(0).getDatas().stream().map(PersistentData::getId).toList());
		EltatorStubEditor editor = (EltatorStubEditor) page.getActiveEditor();
		assertEquals(file, editor.getEditorInput().getAdapter(IFile.class));
		String notLicensed = StubEditorPlugin.INSTANCE.getString("com.eltator.eclipse.editor.stub.gui.EltatorStubEditor.stubsNotLicensed");
		// The shell shows a label with the stubs-not-licensed text.
		assertNotNull(find(shell, Label.class, l -> notLicensed.equals(l.getText())));

		// add an array element through the tree's action, then set its value as the value cell editor does
		Array array = items(((DocumentRoot) editor.getEditingDomain().getResourceSet().getResources().get(0).getContents().get(0)).getStub());
		// The visible tree with two columns is the editor's value tree: column 0 holds names and
		// column 1 holds values.
		Tree tree = find(shell, Tree.class, t -> t.isVisible() && t.getColumnCount() == 2);
		// JFace stores the ViewerColumn on each column under this key, which leads to the viewer.
		TreeViewer viewer = (TreeViewer) ((ViewerColumn) tree.getColumn(0).getData("org.eclipse.jface.columnViewer")).getViewer();
		run(viewer, AddArrayAction.ID, array::equals);
		assertEquals(2, array.getElements().size());
		// Matches the value of the added second element; it is kept to find that element's tree
		// item again after removal.
		Predicate<Object> added = array.getElements().get(1).getValue()::equals;
		TreeItem element = item(tree.getItems(), added);
		assertEquals("item", element.getText(0));
		Object wrapper = element.getData();
		((IUpdateableItemText) editor.getAdapterFactory().adapt(wrapper, IUpdateableItemText.class)).setText(wrapper, "x");
		assertEquals("x", element.getText(1));
		editor.doSave(new NullProgressMonitor());
		assertFalse(editor.isDirty());
		// Loads the file into a new editing domain, so the check reads what was written to disk
		// and not the editor's objects.
		Array saved = items(EditingUtility.loadStub(file, EditingUtility.createDefaultEditingDomain()));
		assertEquals(2, saved.getElements().size());
		assertEquals("x", ((Atomic) saved.getElements().get(1).getValue()).getValue());

		// remove the element again and undo
		run(viewer, RemoveArrayAction.ID, added);
		assertEquals(1, array.getElements().size());
		assertNull(item(tree.getItems(), added));
		assertTrue(editor.isDirty());
		// Undo returns the stack to the state of the last save, so the editor is clean again and
		// element 1 is back with "x".
		editor.getEditingDomain().getCommandStack().undo();
		assertEquals("x", ((Atomic) array.getElements().get(1).getValue()).getValue());
		assertFalse(editor.isDirty());

		// a value beside the array is kept by the save and by the next open
		Object answer = item(tree.getItems(), answer(editor)::equals).getData();
		((IUpdateableItemText) editor.getAdapterFactory().adapt(answer, IUpdateableItemText.class)).setText(answer, "ACCEPTED");
		editor.doSave(new NullProgressMonitor());
		// Closing with false discards nothing here, since the save just happened; reopening shows
		// that "ACCEPTED" was written to disk.
		page.closeEditor(editor, false);
		editor = (EltatorStubEditor) IDE.openEditor(page, file);
		assertFalse(editor.isDirty());
		assertEquals("ACCEPTED", answer(editor).getValue());
	}
}
