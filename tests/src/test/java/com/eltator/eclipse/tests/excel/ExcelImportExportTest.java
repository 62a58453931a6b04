/*
 * Exports a generated test scenario to an Excel workbook, edits cells, imports it again and checks
 * the reloaded model. It also checks that both Excel wizards show only a NotLicensedPage when
 * there is no licence. createTestscenario writes a structure, an interface and a scenario into a
 * fresh project. exportChangeAndImportWorkbook then runs the export visitors, edits the file, runs
 * the import visitors and saves the scenario again. The project is created before each test and
 * removed after it, so every test starts from an empty "excelio".
 */
package com.eltator.eclipse.tests.excel;

import static org.junit.jupiter.api.Assertions.*;

import com.eltator.eclipse.common.license.NotLicensedPage;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.*;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.*;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseUtil;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioFactory;
import com.eltator.eclipse.excel.importexport.visitors.*;
import java.io.*;
import java.math.*;
import java.util.List;
import org.apache.poi.xssf.usermodel.*;
import org.eclipse.core.resources.*;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.*;
import org.eclipse.ui.wizards.IWizardDescriptor;
import org.junit.jupiter.api.*;

/** Excel export and import of a test scenario, and the licence check of both wizards. */
class ExcelImportExportTest {

	private static final ListructureFactory LF = ListructureFactory.eINSTANCE;
	/**
	 * Created in createProject and deleted with its content in deleteProject, so each test gets a
	 * new, empty "excelio".
	 */
	private IProject project;

	@BeforeEach
	void createProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("excelio");
		project.create(null);
		project.open(null);
	}

	@AfterEach
	void deleteProject() throws Exception {
		project.delete(true, true, null);
	}

	/**
	 * Gives a new type a name, empty properties and usage INOUT. It then adds the type to the
	 * feature map of parent, or of container when parent is null, under the feature named after
	 * the type's EClass. For example, "StringType" becomes "String" and then "string", and
	 * "ArrayType" becomes "array".
	 */
	private static <T extends BaseType> T type(T type, String name, Listructure parent, ContainerType container) {
		type.setName(name);
		type.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		type.setUsage(UsageType.INOUT);
		String feature = type.eClass().getName().replace("Type", "").toLowerCase();
		(parent != null ? parent.getElements() : container.getElements())
				.add((parent != null ? parent.eClass() : container.eClass()).getEStructuralFeature(feature), type);
		return type;
	}

	private static Object value(FeatureMap parameters, int index) {
		// Throws ClassCastException if the entry at index holds anything other than an Atomic,
		// such as an Array.
		return ((Atomic) parameters.get(index).getValue()).getValue();
	}

	/** Scenario with test cases "one" and "two": name, amount, active, tags[3] and a check condition on amount. */
	private IFile createTestscenario() throws Exception {
		EditingDomain domain = EditingUtility.createDefaultEditingDomain();
		IFile structureFile = project.getFile("a.listructure"), ifaceFile = project.getFile("a.interface");
		Listructure structure = LF.createListructure();
		structure.setId(EditingUtility.getIdForFile(structureFile));
		structure.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		ArrayType tags = LF.createArrayType();
		// The inner type(tags, ...) runs first, so "tags" is named and added to the structure
		// before "tag" is added to it. types[3] is the array's element type.
		BaseType[] types = { type(LF.createStringType(), "name", structure, null),
				type(LF.createNumberType(), "amount", structure, null),
				type(LF.createBooleanType(), "active", structure, null),
				type(LF.createStringType(), "tag", null, type(tags, "tags", structure, null)) };
		// The length and the OCCURS property are both set to 3.
		tags.setLength(BigInteger.valueOf(3));
		tags.getProperties().getProperties().add(PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.OCCURS, "3"));
		// Runs after all elements are added, so that every element gets an id.
		structure.updateIdsOfAllElements();
		EditingUtility.createListructure(structureFile, structure, domain);
		Interface iface = InterfaceFactory.eINSTANCE.createInterface();
		iface.setId(EditingUtility.getIdForFile(ifaceFile));
		InterfaceUtils.fillInterface(iface, List.of(structure), null);
		EditingUtility.createInterface(ifaceFile, iface, domain);

		IFile file = project.getFile("s.testscenario");
		Testscenario testscenario = TestscenarioFactory.eINSTANCE.createTestscenario();
		testscenario.setTestcases(TestscenarioFactory.eINSTANCE.createTestcases());
		for (String name : new String[] { "one", "two" }) {
			Testcase testcase = TestcaseFactory.eINSTANCE.createTestcase();
			testcase.setId("s.testscenario#" + name);
			testcase.setInterface(iface);
			testcase.setCheckconditions(TestcaseFactory.eINSTANCE.createCheckconditions());
			Argument argument = TestcaseFactory.eINSTANCE.createArgument();
			argument.setListructure(structure);
			// Only tags[0] and tags[1] get values. The third array slot stays empty until the
			// import fills it.
			String[] ids = { "name", "amount", "active", "tags[0]", "tags[1]" }, values = { name, "12.5", "false", "x", "y" };
			for (int i = 0; i < ids.length; i++) {
				// Math.min maps indexes 3 and 4 (tags[0] and tags[1]) to the shared element type
				// types[3]. Indexes 0 to 2 use their own types.
				argument.getDatas().add(TestcaseUtil.createPersistentData(types[Math.min(i, 3)], "input.arg0." + ids[i], values[i], null));
			}
			testcase.getInput().add(argument);
			SimpleCheckcondition condition = TestcaseFactory.eINSTANCE.createSimpleCheckcondition();
			condition.setExpectation(TestcaseFactory.eINSTANCE.createExpectation());
			condition.getExpectation().setAssert(AssertEnum.EQ);
			condition.getExpectation().setValue("7");
			// Data index 1 is "amount" (value 12.5). It is checked with EQ 7, and the import later
			// changes this condition.
			condition.setPersistentDataReference(argument.getDatas().get(1));
			testcase.getCheckconditions().getSimpleCheckconditions().add(condition);
			testscenario.getTestcases().getTestcases().add(testcase);
		}
		EditingUtility.createTestscenario(file, testscenario, domain);
		return file;
	}

	@Test
	void exportChangeAndImportWorkbook() throws Exception {
		IFile file = createTestscenario();
		// The workbook goes into the project's directory on disk, so deleteProject removes it too.
		File excel = project.getLocation().append("s.xlsx").toFile();

		// export as ExcelExportWizard.performFinish does once licensed
		EditingDomain domain = EditingUtility.createDefaultEditingDomain();
		Testscenario testscenario = EditingUtility.loadTestscenario(file, domain);
		XSSFWorkbook wb = new XSSFWorkbook();
		new ExportVisitor(testscenario, wb).visit();
		new ExportCheckconditionsVisitor(testscenario, wb).visit();
		// Moves the check-condition sheet of test case "one" to index 1. The assertion on index 3
		// below checks the sheet order that results.
		wb.setSheetOrder("CC|one", 1);
		wb.lockStructure();
		try (OutputStream out = new FileOutputStream(excel)) {
			wb.write(out);
		}

		try (InputStream in = new FileInputStream(excel)) {
			// The workbook is read back from the file, so the checks and edits act on what was
			// actually written.
			wb = new XSSFWorkbook(in);
		}
		assertEquals("CC|two", wb.getSheetName(3));
		assertTrue(wb.isSheetVeryHidden(4));
		XSSFSheet one = wb.getSheet("one");
		assertEquals("tags[3]", one.getRow(0).getCell(3).getStringCellValue());
		one.getRow(1).getCell(0).setCellValue("changed");
		one.getRow(1).getCell(1).setCellValue(42);
		one.getRow(1).getCell(2).setCellValue(true);
		// With row 1 keeping "x", row 2 column 4 and the new row 3 become the second and third
		// tag. The assertion expects "x", "b", "c".
		one.getRow(2).getCell(4).setCellValue("b");
		one.createRow(3).createCell(3).setCellValue(3);
		one.getRow(3).createCell(4).setCellValue("c");
		// Removing row 2 of sheet "two" leaves one tag element for that test case, as checked at
		// the end.
		wb.getSheet("two").removeRow(wb.getSheet("two").getRow(2));
		XSSFRow check = wb.getSheet("CC|one").getRow(1);
		assertEquals("arg0.amount", check.getCell(0).getStringCellValue());
		// Column 1 holds the assertion operator and column 2 holds the expected value: ">" and
		// "40" replace EQ and "7".
		check.getCell(1).setCellValue(">");
		check.getCell(2).setCellValue("40");

		// import as ExcelImportWizard.performFinish does once licensed
		testscenario = EditingUtility.loadTestscenario(file, domain = EditingUtility.createDefaultEditingDomain());
		wb.unLockStructure();
		// Moves "CC|one" back to index 2, undoing the reorder made for export, before the visitors
		// get start indices 0 and 2.
		wb.setSheetOrder("CC|one", 2);
		ImportVisitor importVisitor = new ImportVisitor(testscenario, wb, 0);
		importVisitor.setEditingDomain(domain);
		importVisitor.visit();
		new ImportCheckconditionsVisitor(testscenario, wb, 2).visit();
		EditingUtility.createTestscenario(file, testscenario, domain);

		// Loaded with a null domain, so the checks read what was saved and not any state held in
		// memory.
		testscenario = EditingUtility.loadTestscenario(file, null);
		Testcase testcase = testscenario.getTestcases().getTestcases().get(0);
		FeatureMap parameters = testcase.getInputUi().get(0).getParameters().getParameters();
		assertEquals("changed", value(parameters, 0));
		// compareTo ignores BigDecimal scale, so 42 matches whatever scale the import produced.
		// equals would not.
		assertEquals(0, BigDecimal.valueOf(42).compareTo((BigDecimal) value(parameters, 1)));
		assertEquals(Boolean.TRUE, value(parameters, 2));
		FeatureMap tags = ((Array) parameters.get(3).getValue()).getElements();
		assertEquals(List.of("x", "b", "c"), List.of(value(tags, 0), value(tags, 1), value(tags, 2)));
		SimpleCheckcondition condition = testcase.getCheckconditions().getSimpleCheckconditions().get(0);
		assertEquals(AssertEnum.GT, condition.getExpectation().getAssert());
		assertEquals("40", condition.getExpectation().getValue());
		parameters = testscenario.getTestcases().getTestcases().get(1).getInputUi().get(0).getParameters().getParameters();
		// Test case "two" had only a row removed, so its name and its active flag keep their
		// original values.
		assertEquals(List.of("two", Boolean.FALSE), List.of(value(parameters, 0), value(parameters, 2)));
		assertEquals(1, ((Array) parameters.get(3).getValue()).getElements().size());
	}

	@Test
	void wizardsWithoutLicenceShowNotLicensedPage() throws Exception {
		IWorkbench workbench = PlatformUI.getWorkbench();
		String id = "com.eltator.eclipse.excel.importexport.Excel";
		// The same checks run for the export wizard and then the import wizard, both found by a
		// shared id prefix.
		for (IWizardDescriptor descriptor : new IWizardDescriptor[] {
				workbench.getExportWizardRegistry().findWizard(id + "ExportWizard"),
				workbench.getImportWizardRegistry().findWizard(id + "ImportWizard") }) {
			assertEquals("Eltator", descriptor.getCategory().getLabel());
			IWorkbenchWizard wizard = descriptor.createWizard();
			wizard.init(workbench, StructuredSelection.EMPTY);
			WizardDialog dialog = new WizardDialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
			dialog.create();
			// Without a licence the dialog opens on NotLicensedPage, and canFinish must be false,
			// so finishing is blocked.
			assertInstanceOf(NotLicensedPage.class, dialog.getCurrentPage());
			assertFalse(wizard.canFinish());
			dialog.close();
		}
	}
}
