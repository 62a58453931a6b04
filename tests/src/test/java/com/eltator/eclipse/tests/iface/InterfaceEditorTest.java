/*
 * Tests the interface editor and the new-interface wizard on a project with the Eltator nature.
 * Each test starts from two structures, a and b, each with one string field. iface writes an
 * interface over both, and open opens it in the editor and pumps pending UI events. The tests
 * check saved files, the editor's UI model (reached through ui) and its tree items (found through
 * item). If a structure is missing, the editor asks a modal question, and
 * pressDefaultButtonOfNextMessageDialog answers it with a timer.
 */
package com.eltator.eclipse.tests.iface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.DefaultEltatorWizardPage;
import com.eltator.eclipse.common.savvytestnature.EltatorProjectNature;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUi;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructureFactory;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.editor.iface.gui.EltatorInterfaceEditor;

public class InterfaceEditorTest {

	private IProject project;
	private IWorkbenchPage page;
	/**
	 * Structure files "structures/a.listructure" and "structures/b.listructure", written again for
	 * every test.
	 */
	private IFile a, b;

	@BeforeEach
	public void createProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("ifaceTest");
		project.create(null);
		project.open(null);
		EltatorProjectNature.addNatureToProject(project, Eltator.CURRENT_PROJECT_NATURE, null);
		EditingUtility.prepareEMF();
		page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		a = listructure("a");
		b = listructure("b");
	}

	@AfterEach
	public void deleteProject() throws Exception {
		// Handles queued events before closing editors unsaved and deleting the project, so no
		// pending UI work touches removed files.
		flush();
		page.closeAllEditors(false);
		project.delete(true, true, null);
	}

	private IFile listructure(String name) throws Exception {
		IFile file = project.getFile("structures/" + name + ".listructure");
		StringType field = ListructureFactory.eINSTANCE.createStringType();
		field.setName("field");
		// The single string field "field" has length 10.
		field.setLength(BigInteger.TEN);
		Listructure li = ListructureFactory.eINSTANCE.createListructure();
		li.setId(EditingUtility.getIdForFile(file));
		li.getString().add(field);
		// Runs after the field is added, so the field gets an id.
		li.updateIdsOfAllElements();
		EditingUtility.createListructure(file, li, null);
		return file;
	}

	private IFile iface() throws Exception {
		IFile file = project.getFile("interfaces/i.interface");
		Interface iface = InterfaceFactory.eINSTANCE.createInterface();
		iface.setId(EditingUtility.getIdForFile(file));
		EditingDomain domain = EditingUtility.createDefaultEditingDomain();
		// Both structures are loaded through one editing domain, so the interface gets its
		// arguments in list order: a first, then b.
		InterfaceUtils.fillInterface(iface,
				List.of(EditingUtility.loadListructure(a, domain), EditingUtility.loadListructure(b, domain)), null);
		EditingUtility.createInterface(file, iface, domain);
		return file;
	}

	private EltatorInterfaceEditor open(IFile file) throws Exception {
		// The cast fails if the file opens in any editor other than EltatorInterfaceEditor.
		EltatorInterfaceEditor editor = (EltatorInterfaceEditor) IDE.openEditor(page, file);
		flush();
		return editor;
	}

	/**
	 * Processes only events already queued and never sleeps. Work that is scheduled for later
	 * needs a further flush.
	 */
	private static void flush() {
		while (Display.getCurrent().readAndDispatch()) {
		}
	}

	/** The item of the editor's tree that shows the element. */
	private static TreeItem item(Widget widget, Object element) {
		// Items match by identity of their unwrapped data, not by equals.
		if (widget instanceof TreeItem && AdapterFactoryEditingDomain.unwrap(widget.getData()) == element) {
			return (TreeItem) widget;
		}
		// Tree must be tested before Composite, because a Tree is a Composite and its items come
		// from getItems, not from getChildren. Any other widget has no children.
		Widget[] children = widget instanceof Tree ? ((Tree) widget).getItems() : widget instanceof TreeItem ? ((TreeItem) widget).getItems()
				: widget instanceof Composite ? ((Composite) widget).getChildren() : new Widget[0];
		for (Widget child : children) {
			TreeItem found = item(child, element);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static InterfaceUi ui(EltatorInterfaceEditor editor) {
		// Takes the second root object of the first resource in the editor's resource set as the
		// InterfaceUi.
		return (InterfaceUi) editor.getEditingDomain().getResourceSet().getResources().get(0).getContents().get(1);
	}

	private static List<String> ids(Interface iface) {
		return iface.getArguments().stream().map(arg -> arg.getListructure().getId()).toList();
	}

	@Test
	public void wizardCreatesAndOpensInterface() throws Exception {
		INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
				.findWizard("com.eltator.eclipse.editor.iface.EltatorInterfaceWizardID").createWizard();
		// The two selected structure files become the new interface's arguments in selection
		// order.
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(List.of(a, b)));
		WizardDialog dialog = new WizardDialog(page.getWorkbenchWindow().getShell(), wizard);
		dialog.create();
		try {
			((DefaultEltatorWizardPage) wizard.getPage("DefPage")).setEltatorName("calc");
			// the page's first group holds the target text
			Composite target = (Composite) ((Composite) wizard.getPage("IMWListructureSelection").getControl()).getChildren()[0];
			((Text) target.getChildren()[0]).setText("doCalc");
			assertTrue(wizard.canFinish());
			assertTrue(wizard.performFinish());
		} finally {
			dialog.close();
		}
		IFile file = project.getFile("interfaces/calc.interface");
		Interface iface = EditingUtility.loadInterface(file, null);
		assertEquals("interfaces/calc.interface", iface.getId());
		assertEquals("doCalc", iface.getTarget());
		assertEquals(List.of("structures/a.listructure", "structures/b.listructure"), ids(iface));
		// Lets the editor that finishing opens appear before findEditor looks it up.
		flush();
		EltatorInterfaceEditor editor = (EltatorInterfaceEditor) page.findEditor(new FileEditorInput(file));
		assertEquals(2, ui(editor).getArgumentsUi().size());
		assertFalse(editor.isDirty());
	}

	@Test
	public void aliasAndDefaultValueAreSaved() throws Exception {
		IFile file = iface();
		EltatorInterfaceEditor editor = open(file);
		assertFalse(editor.isDirty());
		// the cell editors of the tree issue SetCommands on the UI copies (ItemPropertyDescriptor)
		EditingDomain domain = editor.getEditingDomain();
		// Argument index 1 is structure b, and string 0 is its only field. The edit goes to the UI
		// copy, not to the saved Interface.
		BaseType field = ui(editor).getArgumentsUi().get(1).getString().get(0);
		// Running through the command stack is what marks the editor dirty.
		domain.getCommandStack().execute(SetCommand.create(domain, field, ListructurePackage.Literals.BASE_TYPE__ALIAS, "Amount"));
		domain.getCommandStack().execute(SetCommand.create(domain, field, ListructurePackage.Literals.BASE_TYPE__INITIAL, "42"));
		assertTrue(editor.isDirty());
		// the tree shows the new texts
		flush();
		// Searches the whole shell, so the tree is found wherever the editor places it.
		TreeItem cell = item(editor.getSite().getShell(), field);
		assertEquals("Amount", cell.getText(0));
		// Column 0 shows the alias and column 2 shows the initial value.
		assertEquals("42", cell.getText(2));
		editor.doSave(null);
		assertFalse(editor.isDirty());

		// Alias and initial value are saved as ALIAS and VALUE_STRING properties on the argument's
		// base type extension.
		Properties saved = EditingUtility.loadInterface(file, null).getArguments().get(1).getBaseTypeExtensions().get(0).getProperties();
		assertEquals("Amount", PropertiesUtils.getStringProperty(saved, PropertiesUtils.PropertyEnum.ALIAS));
		assertEquals("42", PropertiesUtils.getStringProperty(saved, PropertiesUtils.PropertyEnum.VALUE_STRING));
		// Closed without saving and reopened, so the values below come from the file.
		page.closeEditor(editor, false);
		field = ui(open(file)).getArgumentsUi().get(1).getString().get(0);
		assertEquals("Amount", field.getAlias());
		assertEquals("42", field.getInitial());
	}

	@Test
	public void missingListructureIsRemovedOnYes() throws Exception {
		IFile file = iface();
		// Deleting b before opening makes the interface refer to a missing structure.
		b.delete(true, null);
		// The question is modal and blocks openEditor, so the answer must be scheduled before the
		// editor opens.
		pressDefaultButtonOfNextMessageDialog();
		EltatorInterfaceEditor editor = open(file);
		Interface iface = ui(editor).getInterface();
		assertEquals(List.of("structures/a.listructure"), ids(iface));
		assertEquals(1, ui(editor).getArgumentsUi().size());
		// The argument was removed only in memory, so the editor stays dirty until doSave writes
		// the file with one argument.
		assertTrue(editor.isDirty());
		editor.doSave(null);
		assertEquals(List.of("structures/a.listructure"), ids(EditingUtility.loadInterface(file, null)));
	}

	/** Answers the modal question the editor asks while it opens with its default button (Yes). */
	private static void pressDefaultButtonOfNextMessageDialog() {
		Display display = Display.getCurrent();
		// Checks every 100 ms, up to 100 times, which is about 10 seconds. It re-arms itself until
		// a MessageDialog shell with a default button appears.
		display.timerExec(100, new Runnable() {
			private int tries = 100;

			@Override
			public void run() {
				for (Shell shell : display.getShells()) {
					if (shell.getData() instanceof MessageDialog && shell.getDefaultButton() != null) {
						// A Selection event on the default button acts like a click, and no
						// further check is scheduled afterwards.
						shell.getDefaultButton().notifyListeners(SWT.Selection, new Event());
						return;
					}
				}
				if (--tries > 0) {
					display.timerExec(100, this);
				}
			}
		});
	}
}
