package com.eltator.eclipse.excel.importexport.visitors;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.AssertEnum;
import com.eltator.eclipse.core.model.xml.testcase.Expectation;
import com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcaseFactory;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseUtil;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.excel.Activator;
import com.eltator.eclipse.excel.importexport.ExcelImportExportException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Imports checkconditions from an excel workbook into the EMF model of each {@link Data}-element.
 */
public class ImportCheckconditionsVisitor extends AbstractImportExportVisitor
{

    /**
     * The {@link Activator#INSTANCE}.getString() prefix which is used for the retrieval of the translated strings from this class.
     */
    private static final String TRANSLATION_PREFIX = ImportCheckconditionsVisitor.class.getName() + "."; //$NON-NLS-1$

    /**
     * The {@link Testscenario} that must already be imported from the same Excel workbook.
     */
    private final Testscenario testscenario;
    /**
     * The Excel workbook which must be the same as given into the constructor of {@link ImportVisitor}.
     */
    private final XSSFWorkbook workbook;
    /**
     * The index of the first sheet of the first {@link Testcase} inside the given {@link Testscenario}.
     * 
     */
    private final int startingSheetIndex;

    /**
     * 
     * Returns a translated string.
     * 
     * @param key
     *            The key in the language file without the {@link #TRANSLATION_PREFIX}.
     * @param substitutes
     *            Optional substitutes for the placeholders {0}, {1}, etc in the language string
     * @return The translation string of this class or the key if no translation or bundle is found.
     */
    private static String getClassString(String key, Object... substitutes)
    {
        String ret = Activator.INSTANCE.getString(TRANSLATION_PREFIX + key);
        // MessageFormat is applied only when substitutes are given, so strings without arguments
        // are returned exactly as the bundle holds them.
        if (substitutes.length > 0)
        {
            ret = MessageFormat.format(ret, substitutes);
        }
        return ret;
    }

    /**
     * A map which stores all available {@link AssertEnum} values and their text representation. Updated via {@link #visit()}.
     */
    private final Map<String, AssertEnum> operatorMap = new HashMap<String, AssertEnum>();
    /**
     * A map which stores all the {@link SimpleCheckcondition}s which where found on the actual workbook sheet and related to a specific
     * {@link Data} element. Each checkcondition can contain several {@link SimpleCheckcondition}s, because it is possible that several
     * Checkconditons must be performed on a single {@link Data} element.
     */
    private Map<String, List<SimpleCheckcondition>> checkconditionsMap;
    /**
     * The list reference from the currently imported {@link Checkconditions#getSimpleCheckconditions()} reference. It is used to store the
     * {@link SimpleCheckcondition}s, because the list is directly modified in the method
     * {@link #storeCheckconditions(Data, ExpectationTypeEnum)}.
     */
    private List<SimpleCheckcondition> persistentCheckconditionsStorage;

    /**
     * Must be given that several may be used with the same workbook instance.
     * 
     * @param testscenario
     *            The {@link Testscenario} that must already be imported from the same Excel workbook. Must not be null.
     * @param workbook
     *            The Excel workbook which must be the same as given into the constructor of {@link ImportVisitor}. Must not be null.
     * @param startingSheetIndex
     *            The index of the first checkcondition sheet.
     */
    public ImportCheckconditionsVisitor(Testscenario testscenario, XSSFWorkbook workbook, int startingSheetIndex)
    {
        this.testscenario = testscenario;
        this.workbook = workbook;
        this.startingSheetIndex = startingSheetIndex;

        // Both arguments are checked in the constructor, so visit() can rely on them being
        // present.
        if (testscenario == null)
        {
            throw new IllegalArgumentException("Testscenario must not be null."); //$NON-NLS-1$
        }
        if (workbook == null)
        {
            throw new IllegalArgumentException("Workbook must not be null."); //$NON-NLS-1$
        }
    }

    /**
     * Reads the operators from the hidden operator sheet and imports the checkconditions of all testcases.
     */
    public void visit() throws Exception
    {
        final int testcasesSize = this.testscenario.getTestcases().getTestcases().size();
        // The operator sheet sits directly after the checkcondition sheets, one per testcase. For
        // example, a starting index of 2 with 3 testcases means sheets 2 to 4 are read as
        // checkcondition sheets and sheet 5 as the operator sheet.
        int index = this.startingSheetIndex + testcasesSize;
        // Read hidden sheet with operators
        setSheet(this.workbook.getSheetAt(index));
        // Checking the name catches a starting index or testcase count that does not match the
        // workbook layout.
        if (!getSheet().getSheetName().equals("eltator|operator")) //$NON-NLS-1$
        {
            final String sheetName = getSheet().getSheetName();
            final String technicalMessage = "The hidden operator sheet wasn't found. Expected '" + //$NON-NLS-1$
                    "eltator|operator" + "' but found '" + sheetName + "'."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            final String userMessage = getClassString("error.operatorSheetNotFound"); //$NON-NLS-1$
            throw new ExcelImportExportException(technicalMessage, userMessage);
        }
        // Reads one row per AssertEnum value, starting at row 1, below the header row. Column 0
        // holds the enum name and column 1 the text shown in the workbook. The map is keyed by
        // that text, so if two rows have the same text, the later row wins.
        for (int i = 0; i < AssertEnum.values().length; i++)
        {
            final String enumName = readStringValueOfCell(0, i + 1);
            final String value = readStringValueOfCell(1, i + 1);
            this.operatorMap.put(value, AssertEnum.getByName(enumName));
        }
        // Import checkconditions
        index = this.startingSheetIndex;
        for (final Testcase testcase : this.testscenario.getTestcases().getTestcases())
        {
            setTestcase(testcase);
            // Checkcondition sheets must follow the same order as the testcases. The name check
            // below rejects any shift.
            setSheet(this.workbook.getSheetAt(index++));
            ensureMatchWorksheet(getSheet(), testcase);
            // First find all Simple Checkconditions
            this.persistentCheckconditionsStorage = testcase.getCheckconditions().getSimpleCheckconditions();
            // The map is rebuilt for each sheet, so ids from a previous testcase cannot be
            // assigned to this one.
            this.checkconditionsMap = getCheckconditionsMap();
            // then assign them to the output fields of the testcase
            visit(testcase);
        }
    }

    @Override
    /**
     * {@inheritDoc}
     */
    public Object visit(final FeatureMap.Entry entry) throws Exception
    {
        final Data data = (Data) entry.getValue();
        final UsageType usage =
                PropertiesUtils.getUsage(data.getBaseTypeExtension().getProperties());

        final Boolean filler = PropertiesUtils.getBooleanProperty(data.getBaseType().getProperties(),
                PropertiesUtils.PropertyEnum.FILLER);

        // Ignore all Data elements which are not out or inout.
        if ((usage == UsageType.OUT || usage == UsageType.INOUT)
                // and those having the filler property
                && (filler == null || !filler))
        {
            return super.visit(entry);
        }
        return null;
    }

    public Object visit(final com.eltator.eclipse.core.model.xml.data.String string) throws Exception
    {
        storeCheckconditions(string, ExpectationTypeEnum.STRING);
        return null;
    }

    public Object visit(final com.eltator.eclipse.core.model.xml.data.Number number) throws Exception
    {
        storeCheckconditions(number, ExpectationTypeEnum.NUMBER);
        return null;
    }

    public Object visit(final com.eltator.eclipse.core.model.xml.data.Boolean bool) throws Exception
    {
        storeCheckconditions(bool, ExpectationTypeEnum.BOOLEAN);
        return null;
    }

    /**
     * This method goes through the map of checkconditions and stores found {@link SimpleCheckcondition}s in the data structure which belongs
     * to the imported {@link Testcase} within the EMF model.
     * 
     * @param data
     *            The {@link Data} element for which checkconditions are being imported.
     * @param expectationType
     *            The expectation type which is set on each found checkcondition.
     */
    private void storeCheckconditions(final Data data, final ExpectationTypeEnum expectationType)
    {
        final String id = data.calculateId();
        // A data element without rows on the sheet gets no checkconditions. Rows whose id matches
        // no visited OUT or INOUT element are never stored.
        final List<SimpleCheckcondition> checkconditions = this.checkconditionsMap.get(id);
        if (checkconditions == null)
        {
            return;
        }
        for (final SimpleCheckcondition scc : checkconditions)
        {
            scc.getExpectation().setType(expectationType);
            scc.setVolatileDataReference(data);
            scc.setPersistentDataReference(data.getPersistentData());
            // The expression is computed last, once the type, assert, value and data references
            // are set on the condition.
            scc.setExpression(TestcaseUtil.computeExpression(scc));
            // Each condition is appended to the testcase's list in the order it appeared on the
            // sheet.
            this.persistentCheckconditionsStorage.add(scc);
        }
    }

    /**
     * Reads into a map the available checkconditions per {@link Data}-field. There might be several checkconditions per {@link Data} field,
     * therefore a {@link List} of checkcondintions is used as map value.
     * 
     * @return The map with all checkconditions belonging to an specific {@link Data}-field based on the id read from the first column.
     */
    private Map<String, List<SimpleCheckcondition>> getCheckconditionsMap()
    {
        final Map<String, List<SimpleCheckcondition>> map = new HashMap<String, List<SimpleCheckcondition>>();
        // Row 0 is the header row. getLastRowNum() is zero-based and inclusive, hence the <=
        // comparison.
        for (int i = 1; i <= getSheet().getLastRowNum(); i++) {
            final SimpleCheckcondition scc = TestcaseFactory.eINSTANCE.createSimpleCheckcondition();
            final Expectation expectation = TestcaseFactory.eINSTANCE.createExpectation();
            scc.setExpectation(expectation);
            // Operator text that is not in the operator map yields a null assert rather than an
            // error.
            expectation.setAssert(this.operatorMap.get(readStringValueOfCell(1, i)));
            expectation.setValue(readStringValueOfCell(2,  i));
            scc.setName(readStringValueOfCell(3,  i));
            scc.setMessage(readStringValueOfCell(4,  i));

            // Rows with the same id are grouped into one list and keep their sheet order.
            final String id = readStringValueOfCell(0,  i);
            // Add a new list per field, but lists may have several checkconditions
            List<SimpleCheckcondition> checkconditions = map.get(id);
            if (checkconditions == null)
            {
                checkconditions = new ArrayList<SimpleCheckcondition>(1);
                map.put(id, checkconditions);
            }
            checkconditions.add(scc);
        }
        return map;
    }

    /**
     * Ensures that the given testcase from the testscenario matches the currently read sheet from the workbook. This is done to make sure
     * that everything is in the same order.
     * 
     * @param sheet
     *            The sheet to be checked.
     * @param testcase
     *            The current testcase scheduled for the next conversion with the {@link ImportCheckconditionsVisitor#visit} operation.
     * @throws ExcelImportExportException
     *             on mismatches.
     */
    private void ensureMatchWorksheet(final XSSFSheet sheet, final Testcase testcase)
            throws ExcelImportExportException
    {
        final String sheetName = sheet.getSheetName();
        String testcaseName = "CC|" + testcase.getName(); //$NON-NLS-1$
        // Cut off the name if it is too long.
        if (testcaseName.length() > 31) {
            testcaseName = testcaseName.substring(0, 31);
        }
        if (!sheetName.equals(testcaseName))
        {
            // The messages report the full testcase name, without the prefix or truncation.
            testcaseName = testcase.getName();
            final String testscenarioName = this.testscenario.getName();
            //
            // Throw an exception
            //
            final String technicalMessage = "The name of testcase \"" + //$NON-NLS-1$
                    testcaseName + "\" in testscenario \"" + //$NON-NLS-1$
                    testscenarioName + "\" does not correspond to the checkconditon sheet \"" + //$NON-NLS-1$
                    sheetName + "\" in the workbook."; //$NON-NLS-1$
            final String userMessage = getClassString("error.nameMismatchCheckconditionSheet", //$NON-NLS-1$
                    testcaseName, sheetName);
            throw new ExcelImportExportException(technicalMessage, userMessage);
        }
    }
}
