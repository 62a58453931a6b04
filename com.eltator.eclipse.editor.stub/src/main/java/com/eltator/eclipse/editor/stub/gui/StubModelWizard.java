/*
 * Gathers alias, description, project and an interface file over three pages, and on finish writes
 * a new Stub model for that interface. createStub loads the interface and builds one output
 * Argument per interface argument, plus a "result" Argument when the interface result has a
 * listructure. Each Argument is filled with stub data from BuildStubDataVisitor over its
 * listructure. addPages presets project and folder from the first selected resource and, when that
 * resource is an interface file, preselects it. performFinish runs the creation in a workspace
 * operation, confirms the file exists, then reveals it and opens it in its default editor.
 */
package com.eltator.eclipse.editor.stub.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.DefaultEltatorWizardPage;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.stub.Argument;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.stub.StubFactory;
import com.eltator.eclipse.core.model.xml.stub.util.BuildStubDataVisitor;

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
 * Wizard creating a new stub file for a chosen interface.
 */
public class StubModelWizard extends Wizard implements INewWizard {

	/**
	 * Prefix for keys looked up through StubEditor.getString; joined with
	 * "savvytestpage.description" for the interface page text.
	 */
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.stub.gui.StubModelWizard.";

	/**
	 * The file extensions accepted for new files.
	 */
	public static final List<String> FILE_EXTENSIONS = Collections.unmodifiableList(
			Arrays.asList(StubEditorPlugin.INSTANCE.getString("_UI_StubEditorFilenameExtensions").split("\\s*,\\s*")));

	/**
	 * The accepted file extensions as a comma separated list for messages.
	 */
	public static final String FORMATTED_FILE_EXTENSIONS =
			StubEditorPlugin.INSTANCE.getString("_UI_StubEditorFilenameExtensions").replaceAll("\\s*,\\s*", ", ");

	/**
	 * First page; its alias and description reach the stub only when they are non-null.
	 */
	protected DefaultEltatorWizardPage defaultPage;

	/**
	 * Second page; supplies the interface file that createStub loads.
	 */
	protected EltatorStubWizardPage eltatorPage;

	/**
	 * Third page; fixes the target path and validates the extension.
	 */
	protected StubModelWizardNewFileCreationPage newFileCreationPage;

	/**
	 * Selection handed to init; addPages presets nothing when it is null, empty or does not start
	 * with a resource.
	 */
	protected IStructuredSelection selection;

	/**
	 * Used by performFinish to find the active page and the default editor.
	 */
	protected IWorkbench workbench;

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		this.selection = selection;
		setWindowTitle(StubEditorPlugin.INSTANCE.getString("_UI_Wizard_label"));
		setDefaultPageImageDescriptor(ExtendedImageRegistry.INSTANCE.getImageDescriptor(StubEditorPlugin.INSTANCE.getImage("full/wizban/NewStub")));
	}

	@Override
	public void addPages() {
		// One label titles all three pages.
		String label = StubEditorPlugin.INSTANCE.getString("_UI_StubModelWizard_label");
		defaultPage = new DefaultEltatorWizardPage("DefPage");
		defaultPage.setTitle(label);
		defaultPage.setDescription(DefaultEltatorWizardPage.DEFAULT_PAGE_DESCRIPTION);
		addPage(defaultPage);

		eltatorPage = new EltatorStubWizardPage("SMWInterfaceSelection");
		eltatorPage.setTitle(label);
		eltatorPage.setDescription(StubEditor.getString(TRANSLATION_PREFIX + "savvytestpage.description"));
		addPage(eltatorPage);

		newFileCreationPage = new StubModelWizardNewFileCreationPage("SMWNewFile", selection);
		newFileCreationPage.setTitle(label);
		newFileCreationPage.setDescription(StubEditorPlugin.INSTANCE.getString("_UI_StubModelWizard_description"));
		// The default file name uses the first configured extension, so at least one must be
		// configured for the get(0) calls.
		newFileCreationPage.setFileExtension(FILE_EXTENSIONS.get(0));
		newFileCreationPage.setFileName(StubEditorPlugin.INSTANCE.getString("_UI_StubEditorFilenameDefaultBase") + "." + FILE_EXTENSIONS.get(0));
		addPage(newFileCreationPage);

		// init defaults from the selection
		if (selection != null && !selection.isEmpty() && selection.getFirstElement() instanceof IResource) {
			IResource selectedResource = (IResource) selection.getFirstElement();
			// The stub folder is located from the selected resource; the wizard gets no defaults
			// when none is found.
			IContainer defaultContainer = EltatorTypeEnum.STUB.getDefaultFolder(selectedResource);
			if (defaultContainer != null) {
				defaultPage.setProject(defaultContainer.getProject());
				// The project comes from the selection, so the project chooser on the first page
				// is hidden.
				defaultPage.setHideProject(true);
				eltatorPage.updateProject(defaultContainer.getProject());
				newFileCreationPage.setContainerFullPath(defaultContainer.getFullPath());
				// Tested before the interface case, so a resource that counts as a stub only moves
				// the target folder.
				if (EltatorTypeEnum.STUB.isType(selectedResource)) {
					// create the file next to the selected stub or in the selected stubs folder
					IResource container = selectedResource.getType() == IResource.FILE ? selectedResource.getParent() : selectedResource;
					// A selected stub file yields its parent folder; a selected stubs folder is
					// used directly.
					newFileCreationPage.setContainerFullPath(container.getFullPath());
				} else if (selectedResource instanceof IFile && EltatorTypeEnum.INTERFACE.isType(selectedResource)) {
					// An interface file leaves the target folder at the default and only
					// preselects that interface on the second page.
					eltatorPage.setInterfaceFile((IFile) selectedResource);
				}
			}
		}
	}

	@Override
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Attached after the pages exist so the shell is available.
		Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", new Control[] { getShell() });
	}

	/**
	 * Creates the stub of the chosen interface, id = encoded project-relative path of the file.
	 */
	protected void createStub(IFile modelFile) throws Exception {
		// A fresh editing domain into which both the interface and the new stub go.
		EditingDomain editingDomain = EditingUtility.createDefaultEditingDomain();
		// The interface loaded here is the object referenced by setInterface below; a failing load
		// throws before anything is written.
		Interface iface = EditingUtility.loadInterface(eltatorPage.getInterfaceFile(), editingDomain);
		Stub stub = StubFactory.eINSTANCE.createStub();
		// The id is derived from the target file, so it follows the name and folder chosen on the
		// last page.
		stub.setId(EditingUtility.getIdForFile(modelFile));
		if (defaultPage.getEltatorAlias() != null) {
			stub.setAlias(defaultPage.getEltatorAlias());
		}
		if (defaultPage.getEltatorDescription() != null) {
			stub.setDescription(defaultPage.getEltatorDescription());
		}
		stub.setInterface(iface);
		// Index i picks both the argument and its prefix: two interface arguments give prefixes
		// "output.arg0" and "output.arg1", so the output order matches the argument order.
		for (int i = 0; i < iface.getArguments().size(); i++) {
			stub.getOutput().add(createArgument(iface.getArguments().get(i).getListructure(), "output.arg" + i));
		}
		// A result Argument is built only when the interface has a result and that result names a
		// listructure.
		if (iface.getResult() != null && iface.getResult().getListructure() != null) {
			stub.setResult(createArgument(iface.getResult().getListructure(), "result"));
		}
		// Writes the file; performFinish learns whether this worked only from isAccessible.
		EditingUtility.createStub(modelFile, stub, editingDomain);
	}

	/**
	 * Shared by the outputs and the result; the prefix passed in becomes the prefix given to the
	 * visitor.
	 */
	private static Argument createArgument(Listructure listructure, String prefix) throws Exception {
		Argument argument = StubFactory.eINSTANCE.createArgument();
		argument.setListructure(listructure);
		// The listructure is converted with convertToArgument, walked by BuildStubDataVisitor, and
		// the returned stub data is appended to the new Argument; any exception reaches
		// createStub.
		argument.getDatas().addAll(new BuildStubDataVisitor(listructure.convertToArgument(), prefix).getStubData());
		return argument;
	}

	public boolean performFinish() {
		try {
			// Fetched once, before the operation, so creation and the later checks share one
			// handle.
			final IFile modelFile = getModelFile();
			WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
				@Override
				protected void execute(IProgressMonitor progressMonitor) {
					try {
						createStub(modelFile);
					} catch (Exception exception) {
						// Logged and swallowed, so a failed creation is noticed only by the
						// isAccessible check below.
						StubEditorPlugin.INSTANCE.log(exception);
					} finally {
						progressMonitor.done();
					}
				}
			};
			// Runs on the UI thread (fork false) and cannot be cancelled (cancelable false).
			getContainer().run(false, false, operation);

			if (!modelFile.isAccessible()) {
				DefaultEltatorWizardPage.displayFileCreationErrorMessage(getShell());
				// The wizard still closes after the file error message, because true is returned.
				return true;
			}

			// Select the new file and open an editor on it.
			IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
			IWorkbenchPage page = workbenchWindow.getActivePage();
			final IWorkbenchPart activePart = page.getActivePart();
			// The new file is revealed only when the active part implements ISetSelectionTarget.
			if (activePart instanceof ISetSelectionTarget) {
				// Queued with asyncExec, so the reveal runs on the UI thread after performFinish
				// returns.
				getShell().getDisplay().asyncExec(() -> ((ISetSelectionTarget) activePart).selectReveal(new StructuredSelection(modelFile)));
			}
			try {
				// The registry's default editor for the file path decides which editor opens.
				page.openEditor(new FileEditorInput(modelFile), workbench.getEditorRegistry().getDefaultEditor(modelFile.getFullPath().toString()).getId());
			} catch (PartInitException exception) {
				MessageDialog.openError(workbenchWindow.getShell(), StubEditorPlugin.INSTANCE.getString("_UI_OpenEditorError_label"), exception.getMessage());
				// False keeps the wizard open, even though the stub file now exists.
				return false;
			}
			return true;
		} catch (Exception exception) {
			// Any other exception is logged and keeps the wizard open.
			StubEditorPlugin.INSTANCE.log(exception);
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
	public class StubModelWizardNewFileCreationPage extends WizardNewFileCreationPage {

		public StubModelWizardNewFileCreationPage(String pageId, IStructuredSelection selection) {
			super(pageId, selection);
		}

		/**
		 * The framework calls this to see if the file is correct.
		 */
		@Override
		protected boolean validatePage() {
			// The container and name checks of the base page come first.
			if (super.validatePage()) {
				// getFileExtension returns null for a name such as "foo", which fails in the same
				// way as an unlisted extension.
				String extension = new Path(getFileName()).getFileExtension();
				if (extension == null || !FILE_EXTENSIONS.contains(extension)) {
					// The plural message is used when more than one extension is accepted.
					String key = FILE_EXTENSIONS.size() > 1 ? "_WARN_FilenameExtensions" : "_WARN_FilenameExtension";
					setErrorMessage(StubEditorPlugin.INSTANCE.getString(key, new Object[] { FORMATTED_FILE_EXTENSIONS }));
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
			// The handle may refer to a file that does not exist yet; createStub creates it.
			return ResourcesPlugin.getWorkspace().getRoot().getFile(getContainerFullPath().append(getFileName()));
		}
	}
}
