package com.eltator.eclipse.wsdl.wizard;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.wizards.TargetPlaceholderPage;
import com.eltator.eclipse.wsdl.WsdlPlugin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.text.MessageFormat;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * This class is the main import wizard class to import WSDLs into the Eltator
 * Tool. It creates and holds the pages for the wizard and is an Eclipse
 * IWizard/Wizard.
 * 
 */
public class ImportWsdlWizard extends Wizard implements IImportWizard {

	/**
	 * System's path separator
	 */
	private static final String SEPARATOR = System.getProperty("file.separator"); //$NON-NLS-1$

	/**
	 * The prefix to use for translation keys
	 */
	private static final String TRANSLATION_PREFIX = ImportWsdlWizard.class.getName() + '.';

	/**
	 * Returns the value of the requested key for the current class from the
	 * translation file.
	 * 
	 * @param key
	 *            The key for the value to return.
	 * @param substitutes
	 *            The values to substitute in the translation.
	 * @return The value for the key or the key string, if no value got found.
	 */
	private static String getClassString(String key, Object... substitutes) {
		// If the key has no translation, the key string itself is returned.
		String retVal = WsdlPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
		// MessageFormat is only applied when substitutes are given, so apostrophes in plain
		// strings are not treated as quote characters.
		if (substitutes.length > 0) {
			retVal = MessageFormat.format(retVal, substitutes);
		}
		return retVal;
	}

	protected IStructuredSelection selection;

	protected IWorkbench workbench;

	protected ImportWsdlWizardPage mainPage;

	private ListructureFolderWizardPage listructurePage;

	private TargetPlaceholderPage placeholderPage;

	public ImportWsdlWizard() {
	}

	/**
	 * Called by Eclipse to import the wizard data. Do the import and close the
	 * window afterwards.
	 * 
	 */
	@Override
	public boolean performFinish() {
		// Do the import here. Close the wizard, if the import was successful.
		boolean retVal = false;
		try {
			IFile replacementListructure = null;
			// The replacement file is only used when the page says so. It is created before the
			// import so the operation finds it on disk.
			if (placeholderPage.isUse()) {
				replacementListructure = placeholderPage.getFileSelectionComponent().getSelectedFile();
				if (placeholderPage.isCreate()) {
					placeholderPage.createFile();
				}
			}
			// A separate folder maps to null, which makes doImport derive a per-interface folder
			// instead of using the chosen one.
			IFolder listructureFolder = listructurePage.isSeparateFolder() ? null : listructurePage.getFolder();
			doImport(mainPage.wsdls, mainPage.importPath, mainPage.filenames, mainPage.folder, mainPage.charset,
					mainPage.overwrite, listructureFolder, replacementListructure);
			// This is reached whenever doImport returns normally, including after the user ignored
			// or aborted failures in a multi-WSDL import.
			retVal = true;
		} catch (IOException e) {
			EltatorSettings.INSTANCE.getLogger().log(e, this);
			MessageDialog.openError(workbench.getDisplay().getActiveShell(), Eltator.getGlobalString("error"), //$NON-NLS-1$
					e.getLocalizedMessage());
			mainPage.setMessage(e.getLocalizedMessage(), IMessageProvider.ERROR);
		} catch (InvocationTargetException e) {
			EltatorSettings.INSTANCE.getLogger().log(e, this);
			MessageDialog.openError(workbench.getDisplay().getActiveShell(), Eltator.getGlobalString("error"), //$NON-NLS-1$
					e.getCause().getLocalizedMessage());
			mainPage.setMessage(e.getCause().getLocalizedMessage(), IMessageProvider.ERROR);
		} catch (InterruptedException e) {
			// The import process was aborted. Only log it.
			EltatorSettings.INSTANCE.getLogger().log(e, this);
		}
		// An interrupted import returns false, leaving the wizard open.
		return retVal;
	}

	@Override
	public void init(IWorkbench theWorkbench, IStructuredSelection theSelection) {
		selection = theSelection;
		workbench = theWorkbench;
		// Required because the import runs through the container with a progress monitor.
		setNeedsProgressMonitor(true);
		setWindowTitle(getClassString("wizardTitle")); //$NON-NLS-1$
		setDefaultPageImageDescriptor(ExtendedImageRegistry.INSTANCE.getImageDescriptor(WsdlPlugin.INSTANCE.getImage("ImportWsdlStructure"))); //$NON-NLS-1$
	}

	/**
	 * Add all pages that are contained in this wizard. Create the listeners for
	 * user input (e.g. selection changed listener).
	 */
	public void addPages() {

		// Set up the main page for WSDL import
		mainPage = new ImportWsdlWizardPage("mainPage", //$NON-NLS-1$
				getClassString("mainPageTitle"), null); //$NON-NLS-1$
		mainPage.setDescription(getClassString("mainPageDescription")); //$NON-NLS-1$

		// Create listructure folder setting page
		listructurePage = new ListructureFolderWizardPage("listructurePage", //$NON-NLS-1$
				getClassString("listructurePageTitle"), null); //$NON-NLS-1$
		listructurePage.setDescription(getClassString("listructurePageDescription")); //$NON-NLS-1$

		// Create placeholder listructure page
		placeholderPage = new TargetPlaceholderPage("placeholderPage", getClassString("placeholderPageTitle"), null); //$NON-NLS-1$ //$NON-NLS-2$
		placeholderPage.setDescription(getClassString("placeholderPageDescription")); //$NON-NLS-1$

		// Create a selection changed listener for the main page
		mainPage.addSelectionChangedListener(new ISelectionChangedListener() {

			/**
			 * The currently set restriction project.
			 */
			private IProject currentProject;

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				System.out.println(mainPage.folder);
				// Restrictions are pushed only when the folder's project differs from the last one
				// seen. currentProject starts as null, so the first non-null folder always
				// applies. A null folder leaves the previous restriction in place.
				if (mainPage.folder != null && !mainPage.folder.getProject().equals(currentProject)) {
					currentProject = mainPage.folder.getProject();
					// The folder got changed, set the new project as
					// restriction
					listructurePage.setProjectRestriction(currentProject);
					placeholderPage.setProjectRestriction(currentProject);
				}
			}
		});

		// Set inputs, if the wizard got called with an active selection
		if (selection != null && !selection.isEmpty()) {
			// Set the selection as folder for interfaces. If some artifacts
			// are selected, presume, that it is the desired folder.
			mainPage.setFolder(selection.getFirstElement());
			// Both pages start from the same selected element, so the listructure folder defaults
			// to the interface folder.
			listructurePage.setFolder(selection.getFirstElement());
		}

		// Register the pages in the wizard
		addPage(mainPage);
		addPage(listructurePage);
		addPage(placeholderPage);
	}

	/**
	 * Import the WSDL selected in <code>wsdls</code> from the
	 * <code>importPath</code> location on the filesystem.<br>
	 * The new artifacts are saved in the passed <code>interfaceFolder</code>.
	 * 
	 * @param wsdls
	 *            Array of all selected WSDLs to import. Every WSDL needs an
	 *            associated file name. Therefore the lengths of
	 *            <code>wsdls</code> and <code>filenames</code> have to be
	 *            equal.
	 * @param importPath
	 *            The path on the filesystem from where to import the WSDLs.
	 * @param filenames
	 *            The array with filenames for new interfaces. Every name for
	 *            the new interfaces is associated with the WSDL in the
	 *            <code>wsdls</code> array when they have the same index.
	 * @param interfaceFolder
	 *            The holding folder for the new interfaces.
	 * @param charset
	 *            The default charset to use during the import process.
	 * @param overwrite
	 *            Should already existing artifacts with conflicting names get
	 *            overwritten? If true, no user interaction is required to
	 *            overwrite already existing files. Otherwise the already
	 *            existing artifact gets skipped.
	 * @param listructureFolder
	 *            The folder to hold the newly created listructures, or null to
	 *            use the default folder.
	 * @param replacementListructure
	 *            The listructure file to use as replacement, or null.
	 * @throws InvocationTargetException
	 *             An {@link InvocationTargetException} is thrown if an internal
	 *             mis-initialization occurred.
	 * @throws InterruptedException
	 *             If the operation was interrupted by the user.
	 */
	protected void doImport(String[] wsdls, String importPath, String[] filenames, IFolder interfaceFolder,
			Charset charset, boolean overwrite, IFolder listructureFolder, IFile replacementListructure)
			throws InvocationTargetException, InterruptedException {

		// Prepare the logging StringBuilder
		StringBuilder builder = null;
		// Debug output is built for DEBUG and for every LogLevel declared before it, since this
		// compares enum ordinals.
		if (EltatorSettings.INSTANCE.getLogLevel().ordinal() <= LogLevel.DEBUG.ordinal()) {
			builder = getDebugString(wsdls, importPath, filenames, interfaceFolder, overwrite, listructureFolder);
			EltatorSettings.INSTANCE.getLogger().log(builder.toString(), LogLevel.DEBUG, this);
		}

		// do some basic checks if the operation can be started at all.
		if (wsdls == null || filenames == null || importPath == null || interfaceFolder == null || charset == null
				|| !(wsdls.length == filenames.length)) {
			// The debug listing is needed for the error text even when debug logging is off. It is
			// only built here if it was not built above.
			if (builder == null) {
				// Prepare the logging StringBuilder
				builder = getDebugString(wsdls, importPath, filenames, interfaceFolder, overwrite, listructureFolder);
			}
			builder.insert(0, "Internal import error:\n"); //$NON-NLS-1$
			IllegalArgumentException iae = new IllegalArgumentException(builder.toString());

			// If a mis-initialization occurred, an InvocationTargetException is
			// thrown
			InvocationTargetException ite = new InvocationTargetException(iae,
					"Internal import error. Please close the wizard and try again."); //$NON-NLS-1$
			// The detailed listing travels as the cause. performFinish displays the cause's
			// message, not the short text of the wrapper.
			EltatorSettings.INSTANCE.getLogger().log(iae, this);
			throw ite;
		}

		// Special case: Only 1 WSDL selected. Errors are passed on to the
		// caller.
		if (wsdls.length == 1) {
			// With a single WSDL there is no exists check and no skip. Any failure propagates to
			// performFinish, which shows it and keeps the wizard open.
			IFile file = interfaceFolder.getFile(filenames[0]);
			// With no explicit listructure folder, each interface gets its own subfolder of the
			// default listructure folder, named after the file without its extension. For example,
			// "Orders.ext" gives folder "Orders".
			IFolder listructureContainerFolder = listructureFolder != null ? listructureFolder : EltatorTypeEnum.LISTRUCTURE
					.getDefaultFolder(file).getFolder(file.getFullPath().removeFileExtension().lastSegment());
			ImportWsdlOperation op = new ImportWsdlOperation(new File(importPath + SEPARATOR + wsdls[0]), file,
					listructureContainerFolder);
			op.setReplacementFile(replacementListructure);
			op.setCharset(charset);
			op.setOverwrite(overwrite);

			// fork=true runs the operation outside the UI thread. cancelable=true lets the user
			// cancel, which surfaces as InterruptedException.
			getContainer().run(true, true, op);
			return;
		}

		// Import all selected WSDLs
		for (int i = 0; i < wsdls.length; i++) {
			// Determine the target files for the current WSDL
			String copybook = wsdls[i];
			String filename = filenames[i];
			IFile file = interfaceFolder.getFile(filename);
			IFolder listructureContainerFolder = listructureFolder != null ? listructureFolder : EltatorTypeEnum.LISTRUCTURE
					.getDefaultFolder(file).getFolder(file.getFullPath().removeFileExtension().lastSegment());
			// An existing target is skipped entirely unless overwrite is set. In that case the
			// operation also receives the flag.
			if (file.exists()) {
				if (!overwrite) {
					EltatorSettings.INSTANCE
							.getLogger()
							.log(filename + " exists already. Import of WSDL " + copybook + " skipped.", LogLevel.INFO, this); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					continue;
				}
				EltatorSettings.INSTANCE.getLogger().log(filename + " gets overwritten by imported WSDL " + copybook + ".", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						LogLevel.INFO, this);
			}

			// Do the import of the web service definition and write all
			// changes to the disk.
			try {
				// The source path is the import directory joined with the platform separator and
				// the WSDL name.
				ImportWsdlOperation op = new ImportWsdlOperation(new File(importPath + SEPARATOR + wsdls[i]), file,
						listructureContainerFolder);
				op.setReplacementFile(replacementListructure);
				op.setCharset(charset);
				op.setOverwrite(overwrite);

				getContainer().run(true, true, op);
			} catch (InvocationTargetException e) {
				EltatorSettings.INSTANCE.getLogger().log(e, this);
				MessageBox box = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.ABORT | SWT.RETRY | SWT.IGNORE);
				box.setText(Eltator.getGlobalString("error")); //$NON-NLS-1$
				box.setMessage(e.getMessage());
				// ABORT returns normally, so performFinish still reports success and the wizard
				// closes. WSDLs already imported stay imported.
				switch (box.open()) {
				case SWT.ABORT:
					return;
				// RETRY decrements the index so that the loop's own increment lands on the same
				// WSDL again. The user can retry as often as they like. IGNORE has no case, so the
				// loop simply continues with the next WSDL.
				case SWT.RETRY:
					// Rewind the index and try the same WSDL again
					i--;
					break;
				}
			}
		}
	}

	/**
	 * Creates a StringBuilder instance with debugging information about the
	 * import process.
	 * 
	 * @param copybooks
	 *            Array of all selected WSDLs to import. Every WSDL needs an
	 *            associated file name. Therefore the lengths of
	 *            <code>copybooks</code> and <code>filenames</code> have to be
	 *            equal.
	 * @param importPath
	 *            The path on the filesystem from where to import the WSDLs.
	 * @param filenames
	 *            The array with filenames for new interfaces. Every name for
	 *            the new interfaces is associated with the WSDL in the
	 *            <code>copybooks</code> array when they have the same index.
	 * @param folder
	 *            The holding folder for the new interfaces.
	 * @param overwrite
	 *            Should already existing artifacts with conflicting names get
	 *            overwritten?
	 * @param listructureFolder
	 *            The folder to hold the newly created listructures
	 * @return An initialized StringBuilder with the debugging information.
	 */
	private StringBuilder getDebugString(String[] copybooks, String importPath, String[] filenames, IFolder folder,
			boolean overwrite, IFolder listructureFolder) {
		// 500 is only an initial capacity; the builder grows as needed.
		StringBuilder builder = new StringBuilder(500);
		// Add infos to the log string
		builder.append("Used variables to import WSDL:"); //$NON-NLS-1$
		builder.append('\n');
		builder.append("Overwrite: "); //$NON-NLS-1$
		builder.append(overwrite);
		builder.append('\n');
		builder.append("WSDL import path: "); //$NON-NLS-1$
		builder.append(importPath);
		builder.append('\n');
		// Null arrays are reported rather than dereferenced, because this also builds the error
		// text for invalid input.
		if (copybooks != null) {
			builder.append("WSDLs: "); //$NON-NLS-1$
			builder.append(copybooks.length);
			builder.append('\n');
			for (String filename : copybooks) {
				builder.append(filename);
				builder.append('\n');
			}
		} else {
			builder.append("WSDLs: null\n"); //$NON-NLS-1$
		}
		builder.append("Interface save folder: "); //$NON-NLS-1$
		builder.append(folder);
		builder.append('\n');
		if (filenames != null) {
			builder.append("Interface names: "); //$NON-NLS-1$
			builder.append(filenames.length);
			builder.append('\n');
			for (String filename : filenames) {
				builder.append(filename);
				builder.append('\n');
			}
		} else {
			builder.append("Interface names: null\n"); //$NON-NLS-1$
		}
		builder.append("Listructure save folder: "); //$NON-NLS-1$
		builder.append(listructureFolder);
		builder.append('\n');

		return builder;
	}

	/**
	 * Overridden to register the dynamic help context for the current wizard
	 * and all pages.
	 */
	@Override
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);

		// Registered after super has created all page controls.
		Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", getShell()); //$NON-NLS-1$
	}
}
