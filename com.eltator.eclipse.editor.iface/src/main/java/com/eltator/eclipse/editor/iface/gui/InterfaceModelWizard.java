/*
 * Collects an alias, description, project, listructure files and a target across three pages, then
 * on finish builds an Interface model and writes it to the chosen workspace file. init stores the
 * selection that addPages later reads. When the first selected element is a resource for which
 * INTERFACE.getDefaultFolder returns a container, addPages presets the project, the target folder
 * and the preselected listructures from it. performFinish runs createInterface inside a workspace
 * operation and checks that the file now exists. It then reveals the file in the active part and
 * opens its default editor.
 */
package com.eltator.eclipse.editor.iface.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.DefaultEltatorWizardPage;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;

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
 * Wizard creating a new interface file from chosen listructures.
 */
public class InterfaceModelWizard extends Wizard implements INewWizard {

	/**
	 * Prefix for keys looked up through InterfaceEditor.getString; joined with
	 * "savvytestpage.description" for the listructure page text.
	 */
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.iface.gui.InterfaceModelWizard.";

	/**
	 * The file extensions accepted for new files.
	 */
	public static final List<String> FILE_EXTENSIONS = Collections.unmodifiableList(
			Arrays.asList(InterfaceEditorPlugin.INSTANCE.getString("_UI_InterfaceEditorFilenameExtensions").split("\\s*,\\s*")));

	/**
	 * The accepted file extensions as a comma separated list for messages.
	 */
	public static final String FORMATTED_FILE_EXTENSIONS =
			InterfaceEditorPlugin.INSTANCE.getString("_UI_InterfaceEditorFilenameExtensions").replaceAll("\\s*,\\s*", ", ");

	/**
	 * First page; createInterface reads alias and description from it and applies each only when
	 * it is non-null.
	 */
	protected DefaultEltatorWizardPage defaultPage;

	/**
	 * Second page; supplies the listructure files and the interface target to createInterface.
	 */
	protected EltatorInterfaceWizardPage eltatorPage;

	/**
	 * Third page; fixes the target path through getModelFile and rejects file names with an
	 * unlisted extension.
	 */
	protected InterfaceModelWizardNewFileCreationPage newFileCreationPage;

	/**
	 * Selection handed to init; when it is null, empty or does not start with a resource, addPages
	 * presets nothing.
	 */
	protected IStructuredSelection selection;

	/**
	 * Used by performFinish to reach the active window and page and to look up the default editor.
	 */
	protected IWorkbench workbench;

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		this.selection = selection;
		setWindowTitle(InterfaceEditorPlugin.INSTANCE.getString("_UI_Wizard_label"));
		setDefaultPageImageDescriptor(ExtendedImageRegistry.INSTANCE.getImageDescriptor(InterfaceEditorPlugin.INSTANCE.getImage("full/wizban/NewInterface")));
	}

	@Override
	public void addPages() {
		// One label titles all three pages.
		String label = InterfaceEditorPlugin.INSTANCE.getString("_UI_InterfaceModelWizard_label");
		defaultPage = new DefaultEltatorWizardPage("DefPage");
		defaultPage.setTitle(label);
		defaultPage.setDescription(DefaultEltatorWizardPage.DEFAULT_PAGE_DESCRIPTION);
		addPage(defaultPage);

		eltatorPage = new EltatorInterfaceWizardPage("IMWListructureSelection");
		eltatorPage.setTitle(label);
		eltatorPage.setDescription(InterfaceEditor.getString(TRANSLATION_PREFIX + "savvytestpage.description"));
		addPage(eltatorPage);

		newFileCreationPage = new InterfaceModelWizardNewFileCreationPage("IMWNewFile", selection);
		newFileCreationPage.setTitle(label);
		newFileCreationPage.setDescription(InterfaceEditorPlugin.INSTANCE.getString("_UI_InterfaceModelWizard_description"));
		// The first listed extension is the default; a setting such as "a, b" splits into ["a",
		// "b"], so the default name becomes the base name plus ".a".
		newFileCreationPage.setFileExtension(FILE_EXTENSIONS.get(0));
		newFileCreationPage.setFileName(InterfaceEditorPlugin.INSTANCE.getString("_UI_InterfaceEditorFilenameDefaultBase") + "." + FILE_EXTENSIONS.get(0));
		addPage(newFileCreationPage);

		// init defaults from the selection
		if (selection != null && !selection.isEmpty() && selection.getFirstElement() instanceof IResource) {
			// Only the first element decides project and folder; the other elements count only in
			// the listructure preselection below.
			IResource selectedResource = (IResource) selection.getFirstElement();
			IContainer defaultContainer = EltatorTypeEnum.INTERFACE.getDefaultFolder(selectedResource);
			// Without a default folder none of the pages get defaults, and the user chooses
			// everything.
			if (defaultContainer != null) {
				defaultPage.setProject(defaultContainer.getProject());
				// The project is already fixed by the selection, so the project chooser on the
				// first page is hidden.
				defaultPage.setHideProject(true);
				eltatorPage.updateProject(defaultContainer.getProject());
				newFileCreationPage.setContainerFullPath(defaultContainer.getFullPath());
				// Replaces the default folder set just above when the selection is itself an
				// interface file or folder.
				if (EltatorTypeEnum.INTERFACE.isType(selectedResource)) {
					// create the file next to the selected interface or in the selected interfaces folder
					IResource container = selectedResource.getType() == IResource.FILE ? selectedResource.getParent() : selectedResource;
					// A selected file yields its parent folder; a selected folder is used as is.
					newFileCreationPage.setContainerFullPath(container.getFullPath());
				}
				// preselect the selected listructures
				List<IFile> listructures = new ArrayList<IFile>();
				// Scans the whole selection, not just the first element; entries that are not
				// listructure files are skipped, so the list may be empty.
				for (Object element : selection.toList()) {
					if (element instanceof IFile && EltatorTypeEnum.LISTRUCTURE.isType((IFile) element)) {
						listructures.add((IFile) element);
					}
				}
				eltatorPage.setListructureFilenames(listructures);
			}
		}
	}

	@Override
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Runs after the pages are created so that the shell exists when the context help is
		// attached.
		Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", new Control[] { getShell() });
	}

	/**
	 * Creates the interface with the chosen listructures, id = encoded project-relative path of the file.
	 */
	protected void createInterface(IFile modelFile) throws Exception {
		// A fresh editing domain, shared by the loaded listructures and the interface that is
		// saved at the end.
		EditingDomain editingDomain = EditingUtility.createDefaultEditingDomain();
		List<Listructure> listructures = new ArrayList<Listructure>();
		// Loads in the order the page returns the files; a failing load throws before anything is
		// written.
		for (IFile file : eltatorPage.getListructureFilenames()) {
			listructures.add(EditingUtility.loadListructure(file, editingDomain));
		}
		Interface iface = InterfaceFactory.eINSTANCE.createInterface();
		// The id is derived from the target file itself, so it depends on the name and folder
		// chosen on the last page.
		iface.setId(EditingUtility.getIdForFile(modelFile));
		if (defaultPage.getEltatorAlias() != null) {
			iface.setAlias(defaultPage.getEltatorAlias());
		}
		if (defaultPage.getEltatorDescription() != null) {
			iface.setDescription(defaultPage.getEltatorDescription());
		}
		// The target is set in every case, unlike alias and description.
		iface.setTarget(eltatorPage.getInterfaceTarget());
		InterfaceUtils.fillInterface(iface, listructures, null);
		// Writes the file; performFinish judges the success of this step only through
		// isAccessible.
		EditingUtility.createInterface(modelFile, iface, editingDomain);
	}

	public boolean performFinish() {
		try {
			// Resolved once, before the operation, so creation and the later checks use the same
			// file handle.
			final IFile modelFile = getModelFile();
			WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
				@Override
				protected void execute(IProgressMonitor progressMonitor) {
					try {
						createInterface(modelFile);
					} catch (Exception exception) {
						// The exception is logged and swallowed here, so a failure shows up only
						// through the isAccessible check below.
						InterfaceEditorPlugin.INSTANCE.log(exception);
					} finally {
						progressMonitor.done();
					}
				}
			};
			// Runs on the calling UI thread (fork false), with no cancel button (cancelable
			// false).
			getContainer().run(false, false, operation);

			if (!modelFile.isAccessible()) {
				DefaultEltatorWizardPage.displayFileCreationErrorMessage(getShell());
				// The error is shown, but true is returned, so the wizard still closes.
				return true;
			}

			// Select the new file and open an editor on it.
			IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
			IWorkbenchPage page = workbenchWindow.getActivePage();
			final IWorkbenchPart activePart = page.getActivePart();
			// Only parts that implement ISetSelectionTarget can reveal the new file; other parts
			// are left alone.
			if (activePart instanceof ISetSelectionTarget) {
				// asyncExec runs the reveal later on the UI thread, after performFinish has
				// returned.
				getShell().getDisplay().asyncExec(() -> ((ISetSelectionTarget) activePart).selectReveal(new StructuredSelection(modelFile)));
			}
			try {
				// The editor id comes from the registry's default editor for the file path, so the
				// extension chosen decides which editor opens.
				page.openEditor(new FileEditorInput(modelFile), workbench.getEditorRegistry().getDefaultEditor(modelFile.getFullPath().toString()).getId());
			} catch (PartInitException exception) {
				MessageDialog.openError(workbenchWindow.getShell(), InterfaceEditorPlugin.INSTANCE.getString("_UI_OpenEditorError_label"), exception.getMessage());
				// Returning false keeps the wizard open, although the file has already been
				// created.
				return false;
			}
			return true;
		} catch (Exception exception) {
			// Any other exception is logged and also keeps the wizard open.
			InterfaceEditorPlugin.INSTANCE.log(exception);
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
	public class InterfaceModelWizardNewFileCreationPage extends WizardNewFileCreationPage {

		public InterfaceModelWizardNewFileCreationPage(String pageId, IStructuredSelection selection) {
			super(pageId, selection);
		}

		/**
		 * The framework calls this to see if the file is correct.
		 */
		@Override
		protected boolean validatePage() {
			// The base check of container and name runs first; the extension is checked only when
			// that passes.
			if (super.validatePage()) {
				String extension = new Path(getFileName()).getFileExtension();
				// A name with no extension, such as "foo", gives null and fails just like an
				// extension that is not listed.
				if (extension == null || !FILE_EXTENSIONS.contains(extension)) {
					// Chooses the plural message when more than one extension is accepted; both
					// messages receive the formatted list.
					String key = FILE_EXTENSIONS.size() > 1 ? "_WARN_FilenameExtensions" : "_WARN_FilenameExtension";
					setErrorMessage(InterfaceEditorPlugin.INSTANCE.getString(key, new Object[] { FORMATTED_FILE_EXTENSIONS }));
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
			// Builds a handle from the container path plus the file name; the file does not need
			// to exist yet.
			return ResourcesPlugin.getWorkspace().getRoot().getFile(getContainerFullPath().append(getFileName()));
		}
	}
}
