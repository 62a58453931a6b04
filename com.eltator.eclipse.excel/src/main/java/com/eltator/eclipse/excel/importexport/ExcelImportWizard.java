/*
 * Imports an edited .xlsx workbook back into an existing test scenario file. The wizard asks first
 * for the Excel file, then for the scenario; both pages exist only when the Excel option is
 * licensed, otherwise a not-licensed page is shown. performFinish reads the workbook and loads the
 * scenario into a new editing domain. It then checks that the sheet count is twice the test case
 * count plus one, restores the sheet order the export produced, runs two import visitors and
 * finally rewrites the scenario file. Each failing step is reported and returns false, leaving the
 * wizard open.
 */
package com.eltator.eclipse.excel.importexport;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.components.selection.EltatorFileSelection;
import com.eltator.eclipse.common.license.License;
import com.eltator.eclipse.common.license.NotLicensedPage;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.common.wizards.EltatorFileSelectionPage;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.excel.Activator;
import com.eltator.eclipse.excel.importexport.visitors.ImportCheckconditionsVisitor;
import com.eltator.eclipse.excel.importexport.visitors.ImportVisitor;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.OperationCanceledException;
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
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

public class ExcelImportWizard extends Wizard implements IImportWizard {

	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.excel.importexport.ExcelImportWizard.";

	private ExcelSheetSelectionPage excelPage;
	private EltatorFileSelectionPage testscenarioPage;

	/**
	 * @param key
	 * @param substitutes
	 * @return the internationalized String
	 */
	protected static String getClassString(final String key, final Object... substitutes) {
		// Same lookup as in the export wizard, under this class's prefix; formatting applies only
		// when arguments are passed.
		String translation = Activator.INSTANCE.getString(TRANSLATION_PREFIX + key);
		if (substitutes.length > 0) {
			translation = MessageFormat.format(translation, substitutes);
		}
		return translation;
	}

	@Override
	public void init(final IWorkbench workbench, final IStructuredSelection selection) {
		setDefaultPageImageDescriptor(ExtendedImageRegistry.INSTANCE.getImageDescriptor(Activator.INSTANCE
				.getImage("ExcelImportWiz"))); //$NON-NLS-1$
		// Pages are built only when licensed; addPages checks the same condition before adding
		// them.
		if (License.getInstance().isOptionExcelIoLicensed()) {
			createPages();
			applySelection(selection);
		}
	}

	private void createPages() {
		// OPEN mode makes the page require an existing file and leaves out the open-after-save
		// checkbox.
		excelPage = new ExcelSheetSelectionPage("ExcelPage", SWT.OPEN); //$NON-NLS-1$
		excelPage.setTitle(getClassString("excelPage.title")); //$NON-NLS-1$
		excelPage.setDescription(getClassString("excelPage.description")); //$NON-NLS-1$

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
	}

	private void applySelection(final IStructuredSelection selection) {
		if ((selection == null) || selection.isEmpty()) {
			// no selection
		} else {
			final Object selectedElement = selection.getFirstElement();
			// Only a resource preselects the scenario; unlike the export, no Excel file name is
			// proposed.
			if (selectedElement instanceof IResource) {
				final IResource resource = (IResource) selectedElement;
				testscenarioPage.getFileSelectionComponent().setInitialSelection(resource);
			}
		}
	}

	@Override
	public boolean performFinish() {
		if (License.getInstance().isOptionExcelIoLicensed()) {
			final IFile testscenarioFile = testscenarioPage.getFileSelectionComponent().getSelectedFile();
			final String excelFile = excelPage.getExcelFilename();

			final XSSFWorkbook wb;
			// The stream is closed as soon as the workbook has been read, before any scenario work
			// starts.
			try (FileInputStream excelIn = new FileInputStream(excelFile)) {
				wb = new XSSFWorkbook(excelIn);
			} catch (final IOException e) {
				handleException(getClassString("error.excelfile", e.getLocalizedMessage(), excelFile), e); //$NON-NLS-1$
				return false;
			}

			final EditingDomain editingDomain;
			final Testscenario testscenario;
			// The scenario is loaded only after the workbook has opened, so an unreadable Excel
			// file never reaches the model.
			try {
				editingDomain = EditingUtility.createDefaultEditingDomain();
				testscenario = EditingUtility.loadTestscenario(testscenarioFile, editingDomain);
			} catch (final Exception e) {
				handleException(getClassString("error.loadTestscenario", e.getLocalizedMessage(), testscenarioFile), e); //$NON-NLS-1$
				return false;
			}

			// Expects 2n+1 sheets for n test cases, e.g. 3 test cases need exactly 7 sheets.
			// Otherwise an English technical message is logged, a translated one is shown, and
			// nothing is imported.
			if (((2 * testscenario.getTestcases().getTestcases().size()) + 1) != wb.getNumberOfSheets()) {
				final int testcaseNumber = testscenario.getTestcases().getTestcases().size();
				final int worksheetNumber = wb.getNumberOfSheets();
				final String testscenarioName = testscenario.getName();

				final String technicalMessage = new StringBuilder().append("The number of testcases (") //$NON-NLS-1$
						.append(testcaseNumber) //
						.append(") in the testscenario \"") //$NON-NLS-1$
						.append(testscenarioName) //
						.append("\" does not correspond to the number of sheets (") //$NON-NLS-1$
						.append(worksheetNumber) //
						.append(") in the workbook.").toString(); //$NON-NLS-1$
				final String userMessage = getClassString("error.sizeMismatchTestcasesSheets", testcaseNumber, worksheetNumber); //$NON-NLS-1$

				EltatorSettings.INSTANCE.getLogger().log(technicalMessage, LogLevel.ERROR, this);
				final MessageBox box = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
				box.setMessage(userMessage);
				box.setText(Eltator.getGlobalString("error")); //$NON-NLS-1$
				box.open();
				return false;
			}

			// Clears the structure lock that the export sets, before the sheets are moved.
			wb.unLockStructure();
			final int testcaseSize = testscenario.getTestcases().getTestcases().size();
			// Undoes the export's interleaving by moving the sheet at 2i+1 to n+i, going from the
			// last test case down. For example, with n=3 and [a,d,b,e,c,f,g], i=2 leaves f, i=1
			// moves e to 4 and i=0 moves d to 3, giving [a,b,c,d,e,f,g]. Going upward would pick
			// the wrong sheets once earlier moves shift the indices.
			for (int i = testcaseSize - 1; i >= 0; i--) {
				wb.setSheetOrder(wb.getSheetName((2 * i) + 1), testcaseSize + i);
			}

			try {
				// The first visitor starts at sheet 0 and the second at sheet n, matching the
				// restored block order.
				final ImportVisitor visitor = new ImportVisitor(testscenario, wb, 0);
				visitor.setEditingDomain(editingDomain);
				visitor.visit();

				final ImportCheckconditionsVisitor checkconditionVisitor = new ImportCheckconditionsVisitor(testscenario, wb,
						testcaseSize);
				checkconditionVisitor.setEditingDomain(editingDomain);
				checkconditionVisitor.visit();
			} catch (final ExcelImportExportException e) {
				handleException(e.getLocalizedMessage(), e);
				// No dialog is shown, and returning false keeps the wizard open.
				return false;
			} catch (final OperationCanceledException e) {
				// import cancelled, keep the original file
				return false;
			} catch (final Exception e) {
				handleException(getClassString("error.import", e.getLocalizedMessage()), e); //$NON-NLS-1$
				return false;
			}
			try {
				// Reached only after both visitors have completed, so any earlier failure leaves
				// the scenario file unchanged on disk.
				EditingUtility.createTestscenario(testscenarioFile, testscenario, editingDomain);
			} catch (final Exception e) {
				handleException(getClassString("error.saveTestscenario", e.getLocalizedMessage(), testscenarioFile), e); //$NON-NLS-1$
				return false;
			}
		}
		// Also reached when unlicensed, so Finish closes the wizard.
		return true;
	}

	/**
	 * Logs the exception with this wizard as source, then shows the given message in an error
	 * dialog.
	 */
	private void handleException(final String message, final Exception e) {
		EltatorSettings.INSTANCE.getLogger().log(e, this);
		MessageDialog.openError(getShell(), Eltator.getGlobalString("error"), message); //$NON-NLS-1$
	}

	@Override
	public void createPageControls(final Composite pageContainer) {
		super.createPageControls(pageContainer);
		Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", //$NON-NLS-1$
				new Control[] { getShell() });
	}

	@Override
	public void addPages() {
		if (License.getInstance().isOptionExcelIoLicensed()) {
			// The Excel page comes first here, the reverse of the export wizard's order.
			addPage(excelPage);
			addPage(testscenarioPage);
		} else {
			addPage(new NotLicensedPage("NotLicensedPage", 1));
		}
	}
}
