/*
 * Checks, inside a running Eclipse workbench, that both the registered new-project wizard and the
 * conversion action produce a project with the Eltator nature and one folder for each
 * EltatorTypeEnum value. It also checks that conversion stops and leaves a project untouched when
 * a testscenario file holds a testcase without a name. Each test creates its own named workspace
 * project and deletes it in a finally block, so a failed assertion leaves no project behind for
 * the next test. firstText fills the wizard, convert drives the action the way its menu entry
 * does, and assertEltatorProject checks the outcome.
 */
package com.eltator.eclipse.tests.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.EltatorProjectConversion;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;

public class ProjectTest {

	/**
	 * Depth-first search of the control tree in child order, returning the first Text found, or
	 * null if there is none; the wizard test depends on the project name field being the first
	 * Text on the starting page.
	 */
	static Text firstText(Control c) {
		if (c instanceof Text) {
			return (Text) c;
		}
		if (c instanceof Composite) {
			for (Control child : ((Composite) c).getChildren()) {
				Text t = firstText(child);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/**
	 * Every folder named by an EltatorTypeEnum value must exist; the folder name is the assertion
	 * message, so a failure shows which folder is missing.
	 */
	static void assertEltatorProject(IProject project) {
		assertTrue(Eltator.hasEltatorNature(project));
		for (EltatorTypeEnum type : EltatorTypeEnum.values()) {
			assertTrue(project.getFolder(type.foldername).exists(), type.foldername);
		}
	}

	/** Runs the "Convert to Eltator Project" action on the project, as its popup menu entry does. */
	static void convert(IProject project) throws Exception {
		// The calls must run in this order: setActivePart supplies the Project Explorer part
		// (showView opens it if needed), selectionChanged supplies the project, and only then does
		// run convert it. The empty anonymous Action serves only as the action handle that these
		// calls require.
		EltatorProjectConversion conversion = new EltatorProjectConversion();
		Action action = new Action() {};
		conversion.setActivePart(action, PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView(IPageLayout.ID_PROJECT_EXPLORER));
		conversion.selectionChanged(action, new StructuredSelection(project));
		conversion.run(action);
	}

	@Test
	public void newProjectWizardCreatesEltatorProject() throws Exception {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// the wizard's final perspective is active already, so no switch prompt
		PlatformUI.getWorkbench().showPerspective("com.eltator.eclipse.plain.additional.savvytestperspective", window);
		INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
				.findWizard("com.eltator.eclipse.common.project.eltator").createWizard();
		wizard.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
		WizardDialog dialog = new WizardDialog(window.getShell(), wizard);
		dialog.create();
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("WizardProject");
		try {
			// The name typed into the first text field is the one the assertions then look up as
			// "WizardProject".
			firstText(wizard.getStartingPage().getControl()).setText(project.getName());
			assertTrue(wizard.canFinish());
			assertTrue(wizard.performFinish());
			assertEltatorProject(project);
			// Besides the Eltator nature, the wizard also adds the REST project nature.
			assertTrue(project.hasNature("com.eltator.eclipse.remote.rest.EltatorRestProjectNature"));
		} finally {
			// Runs even when an assertion fails; delete(true, null) forces removal of the project
			// and its contents.
			dialog.close();
			project.delete(true, null);
		}
	}

	@Test
	public void conversionAddsNatureAndFolders() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("PlainProject");
		project.create(null);
		project.open(null);
		try {
			project.setPersistentProperty(new QualifiedName("eltator", "charset"), "UTF-8");
			// Proves the nature is absent before converting, so the later assertion shows that
			// convert added it.
			assertFalse(Eltator.hasEltatorNature(project));
			convert(project);
			assertEltatorProject(project);
		} finally {
			project.delete(true, null);
		}
	}

	@Test
	public void conversionStopsOnTestcaseWithoutName() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("LegacyProject");
		project.create(null);
		project.open(null);
		try {
			project.setPersistentProperty(new QualifiedName("eltator", "charset"), "UTF-8");
			project.getFolder(EltatorTypeEnum.TESTSCENARIO.foldername).create(true, true, null);
			IFile file = project.getFile(EltatorTypeEnum.TESTSCENARIO.foldername + "/old.testscenario");
			// The testcase has a description but no name attribute, which is the case the
			// conversion must reject.
			String content = "<testscenario:testscenario name=\"old\">\n<testscenario:testcase description=\"x\">\n</testscenario:testcase>\n</testscenario:testscenario>\n";
			file.create(content.getBytes(StandardCharsets.UTF_8), true, false, null);
			// the conversion tells its outcome in a message dialog: note its title and close it
			Display display = Display.getCurrent();
			// One-element arrays let the lambda store the title and reschedule itself, because
			// locals captured by a lambda must be effectively final.
			String[] title = { null };
			Runnable[] close = { null };
			// Polls every 50 ms on the UI thread while the conversion's modal dialog runs its own
			// event loop. Once a visible shell carries a MessageDialog, the poller records the
			// shell title, closes the dialog and stops rescheduling itself.
			close[0] = () -> {
				for (Shell shell : display.getShells()) {
					if (shell.isVisible() && shell.getData() instanceof MessageDialog) {
						title[0] = shell.getText();
						((MessageDialog) shell.getData()).close();
						return;
					}
				}
				display.timerExec(50, close[0]);
			};
			display.timerExec(50, close[0]);
			convert(project);
			// A negative delay cancels any pending run of this runnable, so the poller cannot
			// outlive the test if no dialog appeared.
			display.timerExec(-1, close[0]);
			// The dialog title must be the error string, no nature may have been added, and the
			// scenario file must be unchanged character for character.
			assertEquals(Eltator.getGlobalString("error"), title[0]);
			assertFalse(Eltator.hasEltatorNature(project));
			assertEquals(content, file.readString());
		} finally {
			project.delete(true, null);
		}
	}
}
