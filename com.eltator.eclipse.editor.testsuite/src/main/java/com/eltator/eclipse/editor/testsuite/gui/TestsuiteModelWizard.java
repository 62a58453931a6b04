/*
 * Creates a new test suite file through three pages shown in order: alias, description and
 * project; then test scenario selection; then folder and file name. init stores the workbench and
 * the selection, and addPages builds the pages and seeds them from that selection. performFinish
 * builds the suite model from the first two pages, writes it to the file named by the third, then
 * selects and opens it. Accepted file extensions come from a comma separated plug-in string whose
 * first entry is the default.
 */
package com.eltator.eclipse.editor.testsuite.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.DefaultEltatorWizardPage;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuiteFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * Wizard creating a new test suite file from chosen test scenarios.
 */
public class TestsuiteModelWizard extends Wizard implements INewWizard {

	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.testsuite.gui.TestsuiteModelWizard.";

	/**
	 * The file extensions accepted for new files.
	 */
	public static final List<String> FILE_EXTENSIONS = Collections.unmodifiableList(
			Arrays.asList(TestsuiteEditorPlugin.INSTANCE.getString("_UI_TestsuiteEditorFilenameExtensions").split("\\s*,\\s*")));

	/**
	 * The accepted file extensions as a comma separated list for messages.
	 */
	public static final String FORMATTED_FILE_EXTENSIONS =
			TestsuiteEditorPlugin.INSTANCE.getString("_UI_TestsuiteEditorFilenameExtensions").replaceAll("\\s*,\\s*", ", ");

	/**
	 * Supplies the alias and description copied into the new suite; addPages may fix it to a
	 * project.
	 */
	protected DefaultEltatorWizardPage defaultPage;

	/**
	 * Holds the chosen test scenario files that createTestsuite loads into the suite.
	 */
	protected EltatorTestsuiteWizardPage eltatorPage;

	/**
	 * Supplies the container path and file name from which getModelFile builds the target file.
	 */
	protected TestsuiteModelWizardNewFileCreationPage newFileCreationPage;

	/**
	 * Set by init, which the workbench calls before addPages reads it. May be null or empty, in
	 * which case no defaults are derived.
	 */
	protected IStructuredSelection selection;

	protected IWorkbench workbench;

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		this.selection = selection;
		setWindowTitle(TestsuiteEditorPlugin.INSTANCE.getString("_UI_Wizard_label"));
		setDefaultPageImageDescriptor(ExtendedImageRegistry.INSTANCE.getImageDescriptor(TestsuiteEditorPlugin.INSTANCE.getImage("full/wizban/NewTestsuite")));
	}

	@Override
	public void addPages() {
		String label = TestsuiteEditorPlugin.INSTANCE.getString("_UI_TestsuiteModelWizard_label");
		defaultPage = new DefaultEltatorWizardPage("DefPage");
		defaultPage.setTitle(label);
		defaultPage.setDescription(DefaultEltatorWizardPage.DEFAULT_PAGE_DESCRIPTION);
		addPage(defaultPage);

		eltatorPage = new EltatorTestsuiteWizardPage("TSMWTestscenarioSelection");
		eltatorPage.setTitle(label);
		eltatorPage.setDescription(TestsuiteEditor.getString(TRANSLATION_PREFIX + "savvytestpage.description"));
		addPage(eltatorPage);

		newFileCreationPage = new TestsuiteModelWizardNewFileCreationPage("TSMWNewFile", selection);
		newFileCreationPage.setTitle(label);
		newFileCreationPage.setDescription(TestsuiteEditorPlugin.INSTANCE.getString("_UI_TestsuiteModelWizard_description"));
		// The first configured extension is the default, used both as the page's extension and in
		// the proposed name, which is the default base, a dot and that extension.
		newFileCreationPage.setFileExtension(FILE_EXTENSIONS.get(0));
		newFileCreationPage.setFileName(TestsuiteEditorPlugin.INSTANCE.getString("_UI_TestsuiteEditorFilenameDefaultBase") + "." + FILE_EXTENSIONS.get(0));
		addPage(newFileCreationPage);

		// init defaults from the selection
		if (selection != null && !selection.isEmpty() && selection.getFirstElement() instanceof IResource) {
			IResource selectedResource = (IResource) selection.getFirstElement();
			// Defaults apply only when the first selected element is a resource for which a test
			// suite folder is found. Otherwise the pages keep their empty state.
			IContainer defaultContainer = EltatorTypeEnum.TESTSUITE.getDefaultFolder(selectedResource);
			if (defaultContainer != null) {
				defaultPage.setProject(defaultContainer.getProject());
				// The project is fixed from the default folder and its choice is hidden. The
				// selection page is told the same project so it lists that project's scenarios.
				defaultPage.setHideProject(true);
				eltatorPage.updateProject(defaultContainer.getProject());
				// The default folder is the target unless the selection itself is of test suite
				// type, which overrides it just below.
				newFileCreationPage.setContainerFullPath(defaultContainer.getFullPath());
				if (EltatorTypeEnum.TESTSUITE.isType(selectedResource)) {
					// create the file next to the selected test suite or in the selected suites folder
					IResource container = selectedResource.getType() == IResource.FILE ? selectedResource.getParent() : selectedResource;
					newFileCreationPage.setContainerFullPath(container.getFullPath());
				}
				// preselect the selected test scenarios
				List<IFile> testscenarios = new ArrayList<IFile>();
				// Scans the whole selection, not just its first element, so several selected
				// scenario files are all preselected. Other resources are ignored.
				for (Object element : selection.toList()) {
					if (element instanceof IFile && EltatorTypeEnum.TESTSCENARIO.isType((IFile) element)) {
						testscenarios.add((IFile) element);
					}
				}
				eltatorPage.setTestscenariosFiles(testscenarios);
			}
		}
	}

	@Override
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Context help is attached once the base class has created the page controls.
		Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", new Control[] { getShell() });
	}

	/**
	 * Creates the test suite with the chosen test scenarios, id = encoded project-relative path of the file.
	 */
	protected void createTestsuite(IFile modelFile) throws Exception {
		// A fresh editing domain is used to load every chosen scenario and is then passed on when
		// the file is written, so the suite and its scenarios share one domain.
		EditingDomain editingDomain = EditingUtility.createDefaultEditingDomain();
		Testsuite testsuite = TestsuiteFactory.eINSTANCE.createTestsuite();
		testsuite.setId(EditingUtility.getIdForFile(modelFile));
		// Alias and description are set only when the first page returns them; otherwise the model
		// defaults are kept.
		if (defaultPage.getEltatorAlias() != null) {
			testsuite.setAlias(defaultPage.getEltatorAlias());
		}
		if (defaultPage.getEltatorDescription() != null) {
			testsuite.setDescription(defaultPage.getEltatorDescription());
		}
		// The suite always gets an empty properties object.
		testsuite.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		// Scenarios are added in the order the selection page returns them.
		for (IFile file : eltatorPage.getTestscenarioFiles()) {
			testsuite.getTestscenarios().add(EditingUtility.loadTestscenario(file, editingDomain));
		}
		EditingUtility.createTestsuite(modelFile, testsuite, editingDomain);
	}

	public boolean performFinish() {
		try {
			// The target file is resolved once and shared by the operation and the steps after it.
			final IFile modelFile = getModelFile();
			WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
				@Override
				protected void execute(IProgressMonitor progressMonitor) {
					try {
						createTestsuite(modelFile);
					} catch (Exception exception) {
						TestsuiteEditorPlugin.INSTANCE.log(exception);
					} finally {
						progressMonitor.done();
					}
				}
			};
			// Runs in the UI thread and cannot be cancelled. Creation errors are logged inside
			// execute and never reach here, so the accessibility check below is the only success
			// test.
			getContainer().run(false, false, operation);

			// A file that could not be created still closes the wizard after the error dialog,
			// since true is returned.
			if (!modelFile.isAccessible()) {
				DefaultEltatorWizardPage.displayFileCreationErrorMessage(getShell());
				return true;
			}

			// Select the new file and open an editor on it.
			IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
			IWorkbenchPage page = workbenchWindow.getActivePage();
			final IWorkbenchPart activePart = page.getActivePart();
			if (activePart instanceof ISetSelectionTarget) {
				// Selecting the new file in the active view is posted to the display queue and
				// happens after this method returns.
				getShell().getDisplay().asyncExec(() -> ((ISetSelectionTarget) activePart).selectReveal(new StructuredSelection(modelFile)));
			}
			try {
				// Opens the file with the editor that the registry names as default for its path.
				// If that fails, the wizard stays open with an error dialog.
				page.openEditor(new FileEditorInput(modelFile), workbench.getEditorRegistry().getDefaultEditor(modelFile.getFullPath().toString()).getId());
			} catch (PartInitException exception) {
				MessageDialog.openError(workbenchWindow.getShell(), TestsuiteEditorPlugin.INSTANCE.getString("_UI_OpenEditorError_label"), exception.getMessage());
				return false;
			}
			return true;
		} catch (Exception exception) {
			// Any other failure is logged and keeps the wizard open.
			TestsuiteEditorPlugin.INSTANCE.log(exception);
			return false;
		}
	}

	/**
	 * Returns the file to be created.
	 */
	public IFile getModelFile() {
		return newFileCreationPage.getModelFile();
	}

	/**
	 * This is the file creation page.
	 */
	public class TestsuiteModelWizardNewFileCreationPage extends WizardNewFileCreationPage {

		public TestsuiteModelWizardNewFileCreationPage(String pageId, IStructuredSelection selection) {
			super(pageId, selection);
		}

		/**
		 * The framework calls this to see if the file is correct.
		 */
		@Override
		protected boolean validatePage() {
			// Only a name the base page accepts is checked further: its extension must be one of
			// the configured ones. For example, a name without a dot has a null extension and is
			// rejected.
			if (super.validatePage()) {
				String extension = new Path(getFileName()).getFileExtension();
				if (extension == null || !FILE_EXTENSIONS.contains(extension)) {
					// The plural message is chosen when more than one extension is configured;
					// both show the formatted list.
					String key = FILE_EXTENSIONS.size() > 1 ? "_WARN_FilenameExtensions" : "_WARN_FilenameExtension";
					setErrorMessage(TestsuiteEditorPlugin.INSTANCE.getString(key, new Object[] { FORMATTED_FILE_EXTENSIONS }));
					return false;
				}
				return true;
			}
			return false;
		}

		/**
		 * Get the file known by this page
		 */
		public IFile getModelFile() {
			// Builds a workspace handle from the chosen folder and name; the handle alone does not
			// mean the file exists.
			return ResourcesPlugin.getWorkspace().getRoot().getFile(getContainerFullPath().append(getFileName()));
		}
	}
}
