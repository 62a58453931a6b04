package com.eltator.eclipse.excel.importexport.visitors;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataFactory;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.provider.AddArrayCommand;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.Argument;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.excel.Activator;
import com.eltator.eclipse.excel.importexport.ExcelImportExportException;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Imports the checked Excel workbook back into the EMF model of each {@link Data}-element.
 */
public class ImportVisitor extends AbstractImportExportVisitor
{

    /**
     * The {@link Activator#INSTANCE}.getString() prefix which is used for the retrieval of the translated strings from this class.
     */
    private static final String TRANSLATION_PREFIX = ImportVisitor.class.getName() + "."; //$NON-NLS-1$

    /**
     * The {@link Testscenario} that must already be imported from the same Excel workbook.
     */
    private final Testscenario testscenario;
    /**
     * The Excel workbook which must be the same as given into the constructor of {@link ImportCheckconditionsVisitor}.
     */
    private final XSSFWorkbook workbook;
    /**
     * The index of the first sheet of the first {@link Testcase} inside the given {@link Testscenario}.
     * 
     */
    private final int startingSheetIndex;
    /**
     * Stores the actual row from the workbook which is currently read. Updated via {@link #visit()} and {@link #visit(Array)}.
     */
    private int readingRow;
    /**
     * Stores the actual column number from the workbook which is currently read.
     */
    private int readingColumn;
    /**
     * Stores the level of the array which is currently read. <code>0</code> is the level of a variable which is not embedded in an array.
     */
    private int arrayLevel;
    /**
     * The nested arrays information for the array which is currently imported.
     */
    private ArrayInformation arrayInfo;
    /**
     * A map which stores the {@link PersistentData} elements of the current {@link Argument} by their id. Updated via {@link #visit()}.
     */
    private Map<String, PersistentData> persistentDataMap;
    /**
     * The list reference from the currently imported {@link Argument#getDatas()} reference. It is used to store the
     * {@link PersistentData}s, because the list is directly modified in the method
     * {@link #createDataElement(String, BaseType, PropertiesUtils.PropertyEnum)} and {@link #removePersistentDataElement(String)}.
     */
    private List<PersistentData> persistentDataStorage;
    /**
     * A flag which stores if the user was already queried for the number field information. This is stored in order to save the user from
     * getting multiple popups for the same testcase if a testcase contains several number fields and the field contents were declared wrong
     * in the excel sheet.
     */
    private boolean alreadyAskedForTestcase;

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
        if (substitutes.length > 0)
        {
            ret = MessageFormat.format(ret, substitutes);
        }
        return ret;
    }

    /**
     * Must be given that several may be used with the same workbook instance.
     * 
     * @param testscenario
     *            The {@link Testscenario} that must already be imported from the same Excel workbook. Must not be null.
     * @param workbook
     *            The Excel workbook which must be the same as given into the constructor of {@link ImportCheckconditionsVisitor}. Must not
     *            be null.
     * @param startingSheetIndex
     *            The index of the first testcase sheet.
     */
    public ImportVisitor(Testscenario testscenario, XSSFWorkbook workbook, int startingSheetIndex)
    {
        // The fields are assigned before the checks, but a null argument still makes the
        // constructor throw.
        this.testscenario = testscenario;
        this.workbook = workbook;
        this.startingSheetIndex = startingSheetIndex;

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
     * Arrays are laid out horizontally: an index column followed by the element columns, with
     * entries on successive rows starting at the current row. On return the row is back at its
     * start and the column is just past the array.
     */
    public Object visit(Array array) throws Exception
    {
        // We have to store the row where we started
        final int oldWritingRow = this.readingRow;
        // But read the arrays horizontally, therefore the row must not be incremented.
        final int oldWritingColumn = this.readingColumn;

        // Records the array's index column so that each entry is read starting from it.
        final ArrayInformation info = new ArrayInformation(array, this.readingColumn);
        // Nested arrays hang below the last entry of the enclosing level, building one tree per
        // top-level array.
        if (this.arrayLevel == 0)
        {
            // This array is the root of a tree which represents the row and column spread multidimensional array.
            this.arrayInfo = info;
        } else {
            // This array should therefore always be a child of another array.
            ArrayInformation lastOfLevel = this.arrayInfo.getLastOfLevel(this.arrayLevel - 1);
            // Add the found array as a child which represents then the actual sub array of the previous array.
            lastOfLevel.addInfo(info);
        }
        this.arrayLevel++;

        final FeatureMap elements = array.getElements();
        final int maxArraySize = getMaxArraySize(array);

        // Pads the model array to its maximum size so that every readable index has an entry
        // feature; persistent data is created later, only for the values actually read.
        while (elements.size() < maxArraySize)
        {
            final AddArrayCommand command = (AddArrayCommand) AddArrayCommand.createAddArrayCommand(getEditingDomain(), array, -1);
            // Only create the entry features in the model, to get the index information of each entry feature. Therefore, no persistent
            // data must be created at this point
            command.setCreatePersistantData(false);
            command.execute();
        }
        // Now create a new horizontal iteration for the for each of the array elements.
        int nextRow = oldWritingRow;
        int afterArrayColumn = this.readingColumn + 1;
        int firstUnusedArrayElementIndex = 0;
        for (final Iterator<FeatureMap.Entry> it = elements.iterator(); it.hasNext();)
        {
            // Each entry starts again at the array's index column.
            this.readingColumn = oldWritingColumn;
            final String indexValue = readStringValueOfCell(this.readingColumn, this.readingRow);
            // If there is no index defined, then assume that no entries follow
            if (indexValue == null || indexValue.isEmpty())
            {
                break;
            }
            int newIndex;
            try
            {
                newIndex = Integer.parseInt(indexValue);
            } catch (final NumberFormatException e)
            {
                final String sheetName = getSheet().getSheetName();
                final String arrayName = array.getName();
                // Excel counts the rows starting with one, therefore increment by one.
                final int excelRow = this.readingRow + 1;
                //
                // Throw an exception
                //
                final String technicalMessage = "The given index for the array '" + //$NON-NLS-1$
                        arrayName + "' in row " + excelRow + //$NON-NLS-1$
                        " in the excel-sheet '" + sheetName + //$NON-NLS-1$
                        "' is not a number: " + indexValue; //$NON-NLS-1$
                final String userMessage = getClassString("error.indexNotANumber", //$NON-NLS-1$
                        indexValue, arrayName, excelRow, sheetName);
                throw new ExcelImportExportException(technicalMessage, userMessage);
            }
            // Ensure that the array index is valid.
            if (newIndex <= 0 || newIndex > getMaxArraySize(array))
            {
                final String sheetName = getSheet().getSheetName();
                final String arrayName = array.getName();
                // Excel counts the rows starting with one, therefore increment by one.
                final int excelRow = this.readingRow + 1;
                //
                // Throw an exception
                //
                final String technicalMessage = "The given index for the array '" + //$NON-NLS-1$
                        arrayName + "' in row " + excelRow + //$NON-NLS-1$
                        " in the excel-sheet '" + sheetName + //$NON-NLS-1$
                        "' is out of bounds: " + newIndex; //$NON-NLS-1$
                final String userMessage = getClassString("error.indexOutOfBounds", //$NON-NLS-1$
                        newIndex, getMaxArraySize(array), arrayName, excelRow, sheetName);
                throw new ExcelImportExportException(technicalMessage, userMessage);
            }
            // Ensure that the array levels match the level between the rows
            if (!info.checkValidLevel(this.readingRow))
            {
                break;
            }
            // The index must be higher than the index of the previous entry.
            if (newIndex - 1 <= info.getCurrentLevel())
            {
                final String sheetName = getSheet().getSheetName();
                final String arrayName = array.getName();
                // Excel counts the rows starting with one, therefore increment by one.
                final int excelRow = this.readingRow + 1;
                //
                // Throw an exception
                //
                final String technicalMessage = "The given index for the array '" + //$NON-NLS-1$
                        arrayName + "' in row " + excelRow + //$NON-NLS-1$
                        " in the excel-sheet '" + sheetName + //$NON-NLS-1$
                        "' is not higher then the previous index."; //$NON-NLS-1$
                final String userMessage = getClassString("error.indexMismatch", //$NON-NLS-1$
                        arrayName, excelRow, sheetName);
                throw new ExcelImportExportException(technicalMessage, userMessage);
            }
            // firstUnusedArrayElementIndex grows with every level created, so it marks where the
            // removal below starts.
            while (info.getCurrentLevel() < newIndex - 1)
            {
                // Increase the info level. This should normally only be done once.
                info.createNewLevel();
                // Count the array elements which are in use.
                firstUnusedArrayElementIndex++;
            }
            // Make room for the current index and the current element
            this.readingColumn++;
            visit(it.next());
            // Remembers where the last entry ended, so the caller continues reading right of the
            // array.
            afterArrayColumn = this.readingColumn;
            // Calculate the row where the next entry can be found, depending on how many rows are used for each entry.
            nextRow += info.getUsedSize(info.getCurrentLevel());
            // Restore the row for the next iteration of this array.
            this.readingRow = nextRow;
        } // end for each
        // Remove all remaining array elements which are no longer needed for this array
        int count = array.getElements().size();
        // Walks back from the end, dropping elements until only firstUnusedArrayElementIndex of
        // them are left.
        final ListIterator<FeatureMap.Entry> listIterator = array.getElements().listIterator(count);
        while (listIterator.hasPrevious() && (count > firstUnusedArrayElementIndex))
        {
            // Calculate the id of the data-entry-feature to find the corresponding persistent data element which has
            // to be removed
            final FeatureMap.Entry entry = listIterator.previous();
            final Data date = (Data) entry.getValue();
            // Note that the calculated id contains the 'input' word, while a data entry feature only uses the arrays
            // id.
            final String id = "input." + date.calculateInputId(); //$NON-NLS-1$
            // Removal is by id prefix, so the persistent data of nested children goes as well.
            removePersistentDataElement(id);
            // Also remove the entry-feature
            listIterator.remove();
            count--;
        }
        // Restore original values for next array or variable visit
        this.readingRow = oldWritingRow;
        this.readingColumn = afterArrayColumn;
        //
        // Clean up
        //
        this.arrayLevel--;
        return null;
    }

    public Object visit(final com.eltator.eclipse.core.model.xml.data.String string) throws Exception
    {
        // Row 0 holds the header, so every value column must be named after its data field.
        ensureMatchName(string, this.readingColumn);
        final String value = readStringValueOfCell(this.readingColumn, this.readingRow);

        string.setValue(value);

        final String calculateInputId = "input." + string.calculateInputId(); //$NON-NLS-1$
        storeValue(calculateInputId, value, string.getBaseType(), PropertiesUtils.PropertyEnum.VALUE_STRING);
        // Increment to the next column in the excel sheet.
        this.readingColumn++;
        return null;
    }

    public Object visit(final com.eltator.eclipse.core.model.xml.data.Number number) throws Exception
    {
        ensureMatchName(number, this.readingColumn);
        final String value = readStringValueOfCell(this.readingColumn, this.readingRow);
        // An unparsable number leaves the model value null, while storeValue still keeps the raw
        // cell text.
        BigDecimal bigDecimal = null;
        if (value != null)
        {
            try
            {
                bigDecimal = new BigDecimal(value);
            } catch (final NumberFormatException e)
            {
                // Log the invalid number
                EltatorSettings.INSTANCE.getLogger().log(e, this);
                // At most one dialog per testcase; visit() resets the flag for each sheet.
                if (!this.alreadyAskedForTestcase)
                {
                    // Display.getCurrent only returns a display on the UI thread.
                    final MessageBox messageBox =
                            new MessageBox(Display.getCurrent().getActiveShell(),
                                    SWT.OK | SWT.CANCEL | SWT.ICON_ERROR);
                    messageBox.setMessage(getClassString("error.numberNotANumber", //$NON-NLS-1$
                            value, number.getName(), this.readingRow, getTestcase().getName()));
                    messageBox.setText(Eltator.getGlobalString("error")); //$NON-NLS-1$
                    int open = messageBox.open();
                    // ExcelImportWizard catches the cancellation and aborts the import without
                    // saving.
                    if (open == SWT.CANCEL)
                    {
                        // Cancel the entire import operation since this is an error which cannot be just ignored.
                        throw new OperationCanceledException();
                    }
                    // Set this flag, so that the user isn't asked again for another number field in the same sheet (or test case
                    // respectively)
                    this.alreadyAskedForTestcase = true;
                }
            }
        }
        number.setValue(bigDecimal);
        String calculateInputId = "input." + number.calculateInputId(); //$NON-NLS-1$
        storeValue(calculateInputId, value, number.getBaseType(), PropertiesUtils.PropertyEnum.VALUE_NUMBER);
        // Increment to the next column in the excel sheet.
        this.readingColumn++;
        return null;
    }

    public Object visit(final com.eltator.eclipse.core.model.xml.data.Boolean number) throws Exception
    {
        ensureMatchName(number, this.readingColumn);
        final String value = readStringValueOfCell(this.readingColumn, this.readingRow);

        // Boolean.valueOf is true only for "true" in any letter case; null and any other text give
        // false.
        number.setValue(Boolean.valueOf(value));
        
        final String calculateInputId = "input." + number.calculateInputId(); //$NON-NLS-1$
        storeValue(calculateInputId, value, number.getBaseType(), PropertiesUtils.PropertyEnum.VALUE_BOOLEAN);
        // Increment to the next column in the excel sheet.
        this.readingColumn++;
        return null;
    }

    @Override
    public Object visit(final FeatureMap.Entry entry) throws Exception
    {
        final Data data = (Data) entry.getValue();
        final UsageType usage =
                PropertiesUtils.getUsage(data.getBaseTypeExtension().getProperties());

        final Boolean filler =
                PropertiesUtils.getBooleanProperty(data.getBaseType().getProperties(),
                        PropertiesUtils.PropertyEnum.FILLER);

        // Ignore all Data elements which are not in or inout.
        if (
            (usage == UsageType.IN || usage == UsageType.INOUT)
            // and those having the filler property
            && (filler == null || !filler)
        )
        {
            return super.visit(entry);
        }
        return null;
    }

    /**
     * Imports the input values of all testcases of the testscenario from their sheets.
     */
    public void visit() throws Exception
    {
        // Sheets are consumed one per testcase, consecutively, in the order the testcases appear.
        int index = this.startingSheetIndex;
        for (final Testcase testcase : this.testscenario.getTestcases().getTestcases())
        {
            setTestcase(testcase);
            setSheet(this.workbook.getSheetAt(index++));
            ensureMatchWorksheet(getSheet(), testcase);

            // Row 0 holds the column names
            this.readingRow = 1;
            this.readingColumn = 0;
            this.alreadyAskedForTestcase = false;
            // Remove the existing checkconditions of the testcase.
            testcase.getCheckconditions().getSimpleCheckconditions().clear();

            final EList<Argument> persistentArguments = testcase.getInput();
            final EList<com.eltator.eclipse.core.model.xml.data.Argument> volatileArguments = testcase.getInputUi();
            // Persistent and volatile arguments are paired by position; volatileArguments must be
            // at least as long as persistentArguments.
            for (int i = 0; i < persistentArguments.size(); i++)
            {
                // This is the live model list, so createDataElement and
                // removePersistentDataElement change the testcase directly.
                this.persistentDataStorage = persistentArguments.get(i).getDatas();
                this.persistentDataMap = getPersistentDataMap(persistentArguments.get(i));
                // Visit the parameters of the matching volatile argument
                final FeatureMap parameters = volatileArguments.get(i).getParameters().getParameters();
                visit(parameters);
            }
        }
    }

    /**
     * Stores a new value for a data element in the model and in the {@link #persistentDataMap} which stores the
     * previously existing data elements and serves as a lookup map.
     * 
     * @param id
     *            The unique identifier of the data element, which consists of "input." plus the calculated input id of the data
     *            element.
     * @param value
     *            The new value of the data element.
     * @param baseType
     *            The data type of the {@link PersistentData} element for which a value must be stored. Required if the element must be
     *            created.
     * @param propertyEnum
     *            The {@link PropertiesUtils.PropertyEnum} value which holds the value and which is used, if the {@link PersistentData}
     *            element does not yet exist and therefore the element must be created.
     */
    private void storeValue(final String id, final String value, BaseType baseType,
            final PropertiesUtils.PropertyEnum propertyEnum)
    {
        // Now set the data to the value from the table
        PersistentData data = this.persistentDataMap.get(id);
        if (data == null)
        {
            // create a new data element
            data = createDataElement(id, baseType, propertyEnum);
        }
        final Property property =
                PropertiesUtils.getProperty(data.getProperties(), propertyEnum);
        property.setValue(value);
    }

    /**
     * Creates and adds a new dataelement to the model.
     * 
     * @param id
     *            The id from the data element. Together with its initial index settings
     * @param baseType
     *            The basetype of the data element to be created.
     * @param value
     *            The {@link PropertiesUtils.PropertyEnum} which is used to create a value field if the data element does not already
     *            exists in the model.
     * @return The newly created data element.
     */
    private PersistentData createDataElement(final String id, BaseType baseType,
            final PropertiesUtils.PropertyEnum value)
    {
        final PersistentData data = DataFactory.eINSTANCE.createPersistentData();
        data.setBaseType(baseType);
        data.setId(id);
        final Properties props = PropertiesFactory.eINSTANCE.createProperties();
        props.getProperties().add(PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.INDEX, id));
        // Created empty; storeValue sets the value right after.
        props.getProperties().add(PropertiesUtils.createProperty(value, null));
        data.setProperties(props);
        // Modify the model itself
        this.persistentDataStorage.add(data);
        // and modify the map
        this.persistentDataMap.put(id, data);
        return data;
    }

    /**
     * Removes the persistent data elements whose id starts with the given id from the model and from the
     * {@link #persistentDataMap}.
     * 
     * @param id
     *            The id from the data element. Together with its initial index settings
     */
    private void removePersistentDataElement(final String id)
    {
        for (final Iterator<PersistentData> iterator = this.persistentDataStorage.iterator(); iterator.hasNext();)
        {
            final PersistentData element = iterator.next();
            final String presistentID = element.getId();
            if (presistentID.startsWith(id))
            {
                // Removal through the iterator keeps the loop valid while the list changes.
                iterator.remove();
                this.persistentDataMap.remove(presistentID);
            }
        }
    }

    /**
     * Reads into a map the persistent data elements of the given {@link Argument}. The map is using the id of the
     * {@link PersistentData} element as the key.
     * 
     * @param argument
     *            The argument from which the persistent data information/datas is read.
     * @return The map with all persistent data elements belonging to the given {@link Argument}.
     */
    private Map<String, PersistentData> getPersistentDataMap(final Argument argument)
    {
        final EList<PersistentData> data = argument.getDatas();
        final Map<String, PersistentData> persistentDataMap = new HashMap<String, PersistentData>(data.size());
        for (final PersistentData date : data)
        {
            persistentDataMap.put(date.getId(), date);
        }
        return persistentDataMap;
    }

    /**
     * Ensures that the given {@link Data} field matches with the cell name at the given cell index
     * 
     * @param data
     *            The data field to be checked. This is normally a data-class extension field, such as the
     *            {@link com.eltator.eclipse.core.model.xml.data.String} class.
     * @param columnIndex
     *            The column index for which the name must equal the name of the {@link Data} field.
     * @throws ExcelImportExportException
     *             on mismatches.
     */
    private void ensureMatchName(final Data data, final int columnIndex)
            throws ExcelImportExportException
    {
        String dataName = data.getName();
        final String alias = PropertiesUtils.getStringProperty(data.getBaseTypeExtension().getProperties(),
                PropertiesUtils.PropertyEnum.ALIAS);
        // When an alias is defined, the header must show the alias instead of the name.
        if (alias != null)
        {
            // Use the alias as name if one is defined
            dataName = alias;
        }
        final String cellName = readStringValueOfCell(columnIndex, 0);
        // The comparison is exact and case-sensitive; a null name never matches.
        if (dataName == null || !dataName.equals(cellName))
        {
            final String testcaseName = getTestcase().getName();
            //
            // Throw an exception
            //
            final String technicalMessage = "The name of the data field \"" + //$NON-NLS-1$
                    dataName + "\" in the testcase \"" + //$NON-NLS-1$
                    testcaseName + "\" is not the same as the name of the cell \"" + //$NON-NLS-1$
                    cellName + "\" in the workbook."; //$NON-NLS-1$
            final String userMessage = getClassString("error.nameMismatchDataExpected", //$NON-NLS-1$
                    dataName, cellName, testcaseName);
            throw new ExcelImportExportException(technicalMessage, userMessage);
        }
    }

    /**
     * Ensures that the given testcase from the testscenario matches the currently read sheet from the workbook. This is done to make sure
     * that everything is in the same order.
     * 
     * @param sheet
     *            The sheet to be checked.
     * @param testcase
     *            The current testcase scheduled for the next conversion with the {@link ImportVisitor#visit} operation.
     * @throws ExcelImportExportException
     *             on mismatches.
     */
    private void ensureMatchWorksheet(final XSSFSheet sheet, final Testcase testcase)
            throws ExcelImportExportException
    {
        final String sheetName = sheet.getSheetName();
        String testcaseName = testcase.getName();
        // Cut off the name if it is too long.
        if (testcaseName.length() > 31) {
            testcaseName = testcaseName.substring(0, 31);
        }
        if (!sheetName.equals(testcaseName))
        {
            // The message reports the full testcase name, not the shortened one.
            testcaseName = testcase.getName();
            final String testscenarioName = this.testscenario.getName();
            //
            // Throw an exception
            //
            final String technicalMessage = "The name of testcase \"" + //$NON-NLS-1$
                    testcaseName + "\" in testscenario \"" + //$NON-NLS-1$
                    testscenarioName + "\" is not the same as the name of the sheet \"" + //$NON-NLS-1$
                    sheetName + "\" in the workbook."; //$NON-NLS-1$
            final String userMessage = getClassString("error.nameMismatchTestcaseSheet", //$NON-NLS-1$
                    testcaseName, sheetName);
            throw new ExcelImportExportException(technicalMessage, userMessage);
        }
    }
}
