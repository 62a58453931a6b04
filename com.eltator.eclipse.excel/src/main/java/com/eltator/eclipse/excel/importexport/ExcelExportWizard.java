/*
 * Exports a test scenario to an .xlsx workbook through a two-page wizard. The user first picks a
 * test scenario file, then a target Excel path. init captures the workbench page, builds both
 * pages and seeds them from the selection, but only when the Excel option is licensed; addPages
 * then adds either those pages or a not-licensed page. performFinish loads the scenario into a
 * fresh editing domain, runs two export visitors on one workbook, interleaves their sheets, locks
 * the structure, writes the file and can open it in an editor. The open-after-export choice is
 * kept in the plug-in preference store.
 */
package com.eltator.eclipse.excel.importexport;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.components.selection.EltatorFileSelection;
import com.eltator.eclipse.common.license.License;
import com.eltator.eclipse.common.license.NotLicensedPage;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.common.wizards.EltatorFileSelectionPage;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.excel.Activator;
import com.eltator.eclipse.excel.importexport.visitors.ExportCheckconditionsVisitor;
import com.eltator.eclipse.excel.importexport.visitors.ExportVisitor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;

public class ExcelExportWizard extends Wizard implements IExportWizard {

	/**
	 * Preference key holding the negation of the open-after-export checkbox, so a false value
	 * means the exported file gets opened.
	 */
	private static final String NOT_OPEN_EXCEL_AFTER_EXPORT = "NotOpenExcelAfterExport";
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.excel.importexport.ExcelExportWizard.";

	private ExcelSheetSelectionPage excelPage;
	private EltatorFileSelectionPage testscenarioPage;
	/**
	 * Active workbench page captured in init; performFinish later opens the exported file in it.
	 */
	private IWorkbenchPage page;

	/**
	 * @param key
	 * @param substitutes
	 * @return the internationalized String
	 */
	protected static String getClassString(final String key, final Object... substitutes) {
		// Looks up the prefixed key; MessageFormat runs only when arguments are given, so quotes
		// and braces in plain translations come back untouched.
		String translation = Activator.INSTANCE.getString(TRANSLATION_PREFIX + key);
		if (substitutes.length > 0) {
			translation = MessageFormat.format(translation, substitutes);
		}
		return translation;
	}

	@Override
	public void init(final IWorkbench workbench, final IStructuredSelection selection) {
		page = workbench.getActiveWorkbenchWindow().getActivePage();
		setDefaultPageImageDescriptor(ExtendedImageRegistry.INSTANCE.getImageDescriptor(Activator.INSTANCE
				.getImage("ExcelExportWiz"))); //$NON-NLS-1$
		// Without the license the page fields stay null; addPages checks the same license and then
		// never touches them.
		if (License.getInstance().isOptionExcelIoLicensed()) {
			createPages();
			applySelection(selection);
		}
	}

	private void createPages() {
		testscenarioPage = new EltatorFileSelectionPage("TestscenarioPage", SWT.OPEN); //$NON-NLS-1$
		testscenarioPage.setTitle(getClassString("testscenarioPage.title")); //$NON-NLS-1$
		testscenarioPage.setDescription(getClassString("testscenarioPage.description")); //$NON-NLS-1$

		final EltatorFileSelection fileSelectionComponent = testscenarioPage.getFileSelectionComponent();
		fileSelectionComponent.setTypes(new EltatorTypeEnum[] { EltatorTypeEnum.TESTSCENARIO });
		fileSelectionComponent.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				final IFile file = fileSelectionComponent.getSelectedFile();
				if ((file == null) || !file.exists()) {
					testscenarioPage.setMessage(getClassString("testscenarioPage.error.chooseFile"), IMessageProvider.ERROR); //$NON-NLS-1$
				} else {
					testscenarioPage.setMessage(null);
				}
				testscenarioPage.setPageComplete(testscenarioPage.getMessage() == null);
			}
		});
		testscenarioPage.setPageComplete(false); // step required as long no
		// file is selected

		excelPage = new ExcelSheetSelectionPage("ExcelPage", SWT.SAVE); //$NON-NLS-1$
		excelPage.setTitle(getClassString("excelPage.title")); //$NON-NLS-1$
		excelPage.setDescription(getClassString("excelPage.description")); //$NON-NLS-1$
		// The checkbox default is the stored preference inverted back.
		excelPage.setOpenAfterSave(!Activator.getPreferenceStore().getBoolean(NOT_OPEN_EXCEL_AFTER_EXPORT));
	}

	private void applySelection(final IStructuredSelection selection) {
		if ((selection == null) || selection.isEmpty()) {
			// no selection
		} else {
			// Only the first selected element is used, and only a resource preselects the scenario
			// chooser.
			final Object selectedElement = selection.getFirstElement();
			if (selectedElement instanceof IResource) {
				final IResource resource = (IResource) selectedElement;
				testscenarioPage.getFileSelectionComponent().setInitialSelection(resource);
				if (resource.getType() == IResource.FILE) {
					// Proposes the Excel name from the last path segment minus its extension, e.g.
					// a selected file login.xml proposes login; folders and projects propose
					// nothing.
					excelPage.setProposedFilename(resource.getFullPath().removeFileExtension().lastSegment());
				}
			}
		}
	}

	@Override
	public boolean performFinish() {
		if (License.getInstance().isOptionExcelIoLicensed()) {
			final IFile testscenarioFile = testscenarioPage.getFileSelectionComponent().getSelectedFile();
			final String excelFile = excelPage.getExcelFilename();
			final boolean openAfterExport = excelPage.isOpenAfterSave();
			// Stored before exporting, so the choice is kept even when the export fails.
			Activator.getPreferenceStore().setValue(NOT_OPEN_EXCEL_AFTER_EXPORT, !openAfterExport);
			// Both visitors share this workbook; nothing is written to disk until loading,
			// visiting and reordering have all succeeded.
			final XSSFWorkbook wb = new XSSFWorkbook();
			try {
				final EditingDomain editingDomain = EditingUtility.createDefaultEditingDomain();
				final Testscenario testscenario = EditingUtility.loadTestscenario(testscenarioFile, editingDomain);

				final ExportVisitor visitor = new ExportVisitor(testscenario, wb);
				visitor.setEditingDomain(editingDomain);
				visitor.visit();

				final ExportCheckconditionsVisitor checkconditionsVisitor = new ExportCheckconditionsVisitor(testscenario, wb);
				checkconditionsVisitor.setEditingDomain(editingDomain);
				checkconditionsVisitor.visit();

				// With n test cases, moves the sheet at index n+i to index 2i+1, interleaving the
				// second block of n sheets into the first. For example, with n=2 and sheets
				// [a,b,c,d,e], i=0 moves c to 1, giving [a,c,b,d,e], and i=1 leaves d at 3. The
				// import wizard undoes this order.
				final int testcaseSize = testscenario.getTestcases().getTestcases().size();
				for (int i = 0; i < testcaseSize; i++) {
					wb.setSheetOrder(wb.getSheetName(testcaseSize + i), (2 * i) + 1);
				}

				// Locks the workbook structure; the import wizard unlocks it before reordering.
				wb.lockStructure();
			} catch (final Exception e) {
				EltatorSettings.INSTANCE.getLogger().log(e, this);
				MessageDialog.openError(getShell(), Eltator.getGlobalString("error"), //$NON-NLS-1$
						getClassString("error.export", e.getLocalizedMessage())); //$NON-NLS-1$
				return false;
			}

			final File file = new File(excelFile);
			FileOutputStream fileOut = null;
			try {
				fileOut = new FileOutputStream(file);
				wb.write(fileOut);
			} catch (final IOException e) {
				EltatorSettings.INSTANCE.getLogger().log(e, this);
				MessageDialog.openError(getShell(), Eltator.getGlobalString("error"), //$NON-NLS-1$
						getClassString("error.write", e.getLocalizedMessage())); //$NON-NLS-1$
				return false;
			} finally {
				// Runs after a successful write and after a failed one; a failure to close is
				// ignored.
				if (fileOut != null) {
					try {
						fileOut.close();
					} catch (final IOException e) {
						// no exception handling required
					}
				}
			}

			if (openAfterExport) {
				// Queued on the display thread, so the editor opens after performFinish returns;
				// an open failure is logged and shown, but the export still counts as finished.
				getShell().getDisplay().asyncExec(new Runnable() {

					@Override
					public void run() {
						final IFileStore fileStore = EFS.getLocalFileSystem().fromLocalFile(file);
						try {
							IDE.openEditorOnFileStore(page, fileStore);
						} catch (final PartInitException e) {
							EltatorSettings.INSTANCE.getLogger().log(e, this);
							MessageDialog.openError(getShell(), Eltator.getGlobalString("error"), //$NON-NLS-1$
									getClassString("error.openExcel", file, e.getLocalizedMessage())); //$NON-NLS-1$
						}
					}
				});
			}
		}
		// Returned when unlicensed too, so Finish then closes the wizard.
		return true;
	}

	@Override
	public void createPageControls(final Composite pageContainer) {
		// Context help is attached to the shell only after the pages have built their controls.
		super.createPageControls(pageContainer);
		Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", //$NON-NLS-1$
				new Control[] { getShell() });
	}

	@Override
	public void addPages() {
		if (License.getInstance().isOptionExcelIoLicensed()) {
			addPage(testscenarioPage);
			addPage(excelPage);
		} else {
			addPage(new NotLicensedPage("NotLicensedPage", 1));
		}
	}
}
