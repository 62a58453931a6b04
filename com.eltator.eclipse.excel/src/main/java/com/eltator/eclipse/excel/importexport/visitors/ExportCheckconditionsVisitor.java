/*
 * Writes the checkconditions of every testcase in a scenario to the workbook, one sheet per
 * testcase. It then adds a very hidden sheet that maps each assert enum name to its display label.
 * Operators are written as localized labels from assertMap, and a dropdown list on the operator
 * column offers the same labels. Each new sheet is selected with setSheet before the inherited
 * write helpers run, so the header, rows and column sizing all go to the sheet just created.
 */
package com.eltator.eclipse.excel.importexport.visitors;

import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.testcase.AssertEnum;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.excel.Activator;

import java.text.MessageFormat;
import java.util.EnumMap;

import org.apache.poi.ss.SpreadsheetVersion;
import org.apache.poi.ss.usermodel.DataValidation;
import org.apache.poi.ss.usermodel.DataValidationConstraint;
import org.apache.poi.ss.util.CellRangeAddressList;
import org.apache.poi.xssf.usermodel.XSSFDataValidationHelper;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExportCheckconditionsVisitor extends AbstractImportExportVisitor
{
  private static final String TRANSLATION_PREFIX =
      "com.eltator.eclipse.excel.importexport.visitors.ExportCheckconditionsVisitor.";

  /**
   * Looks up a localized string under this class's key prefix. MessageFormat runs only when
   * substitutes are passed, so quotes and braces in plain strings are left as they are.
   */
  private static String getClassString(final String key,
      final Object... substitutes)
  {
    String translation =
        Activator.INSTANCE
            .getString(TRANSLATION_PREFIX + key);
    if (substitutes.length > 0)
    {
      translation = MessageFormat.format(translation, substitutes);
    }
    return translation;
  }

  private final Testscenario testscenario;
  private final XSSFWorkbook wb;
  /**
   * Next row to fill on the current sheet; it advances only when a checkcondition is actually
   * written.
   */
  private int writingRow;
  /**
   * Holds the display label for each assert value. EnumMap iterates in enum declaration order, so
   * the dropdown list and the operator sheet share that order.
   */
  private final EnumMap<AssertEnum, String> assertMap;

  public ExportCheckconditionsVisitor(final Testscenario testscenario,
      final XSSFWorkbook wb)
  {
    this.testscenario = testscenario;
    this.wb = wb;
    if (testscenario == null)
    {
      throw new IllegalArgumentException("Testscenario must not be null.");
    }
    if (wb == null)
    {
      throw new IllegalArgumentException("Workbook must not be null.");
    }

    assertMap = new EnumMap<AssertEnum, String>(AssertEnum.class);
    for (final AssertEnum assertEnum : AssertEnum.values())
    {
      // The key is built from the constant's runtime class simple name and its literal name.
      final String resourceString =
          "_UI_" + assertEnum.getClass().getSimpleName() + '_'
              + assertEnum.getName() + "_literal";
      final String value = Activator.INSTANCE.getString(resourceString);
      assertMap.put(assertEnum, value);
    }

  }

  /**
   * Must run only once per workbook. POI rejects a duplicate sheet name, which covers a second
   * operator sheet and two testcase names that match after truncation.
   */
  public void visit()
      throws Exception
  {
    for (final Testcase testcase : testscenario.getTestcases().getTestcases())
    {
      String name = CHECKCONDITION_SHEET_PREFIX + testcase.getName();
      // The three-character prefix counts toward the limit, leaving 28 characters for the testcase
      // name.
      if (name.length() > 31)
      {
        // 31 is the maximum length of a sheet name
        name = name.substring(0, 31);
      }
      final XSSFSheet sheet = wb.createSheet(name);
      setSheet(sheet);
      createCheckconditionHeader();
      writingRow = VALUE_ROW;
      // A checkcondition without a persistent data reference is skipped and leaves no blank row.
      for (SimpleCheckcondition scc : testcase.getCheckconditions().getSimpleCheckconditions())
      {
        if (writeCheckcondition(scc))
        {
          writingRow++;
        }
      }
      // All five columns, through the error message column, are sized after the rows are written,
      // so the widths fit the data.
      adjustColumnSize(CC_ERROR_MESSAGE_COLUMN + 1);

      // Add operator validation
      final CellRangeAddressList cellRange =
          new CellRangeAddressList(VALUE_ROW,
              SpreadsheetVersion.EXCEL2007.getMaxRows() - 1,
              CC_OPERATOR_COLUMN, CC_OPERATOR_COLUMN);
      // The validation range runs from the first value row to the last row of an Excel 2007 sheet,
      // so rows typed in later also get the dropdown.
      final XSSFDataValidationHelper validationHelper =
          new XSSFDataValidationHelper(sheet);
      final DataValidationConstraint constraint =
          validationHelper.createExplicitListConstraint(assertMap
              .values().toArray(new String[assertMap.size()]));
      final DataValidation validation =
          validationHelper.createValidation(constraint, cellRange);
      // Shows an error when a typed operator is not one of the listed labels.
      validation.setShowErrorBox(true);
      sheet.addValidationData(validation);

      // Keeps the header row visible while scrolling.
      sheet.createFreezePane(0, 1);
    }
    final XSSFSheet operatorSheet = wb.createSheet(OPERATOR_SHEET_NAME);
    setSheet(operatorSheet);
    createOperatorInformation();
    // A very hidden sheet cannot be unhidden from the Excel interface, only programmatically.
    wb.setSheetHidden(wb.getSheetIndex(operatorSheet),
        XSSFWorkbook.SHEET_STATE_VERY_HIDDEN);
  }

  private void adjustColumnSize(final int nrColumns)
  {
    final XSSFSheet sheet = getSheet();
    for (int i = 0; i < nrColumns; i++)
    {
      sheet.autoSizeColumn(i);
    }
  }

  /**
   * Writes a header row, then one row per assert value in enum order, holding its name and its
   * label.
   */
  private void createOperatorInformation()
  {
    writeStringValueToCell("Enum name", OPERATOR_ENUM_COLUMN, HEADER_ROW);
    writeStringValueToCell("Human readable name", OPERATOR_VALUE_COLUMN,
        HEADER_ROW);
    int row = VALUE_ROW;
    for (final AssertEnum assertEnum : AssertEnum.values())
    {
      writeStringValueToCell(assertEnum.getName(), OPERATOR_ENUM_COLUMN, row);
      writeStringValueToCell(assertMap.get(assertEnum), OPERATOR_VALUE_COLUMN,
          row);
      row++;
    }
    adjustColumnSize(OPERATOR_VALUE_COLUMN + 1);
  }

  private void createCheckconditionHeader()
  {
    writeStringValueToCell(getClassString("columnNames.attributeId"),
        CC_ATTRIBUTE_ID_COLUMN, HEADER_ROW);
    writeStringValueToCell(getClassString("columnNames.operator"),
        CC_OPERATOR_COLUMN, HEADER_ROW);
    writeStringValueToCell(getClassString("columnNames.value"),
        CC_VALUE_COLUMN, HEADER_ROW);
    writeStringValueToCell(getClassString("columnNames.name"),
        CC_NAME_COLUMN, HEADER_ROW);
    writeStringValueToCell(getClassString("columnNames.errorMessage"),
        CC_ERROR_MESSAGE_COLUMN, HEADER_ROW);
  }

  private boolean writeCheckcondition(final SimpleCheckcondition scc)
  {
    final PersistentData persistentData = scc.getPersistentDataReference();
    if (persistentData == null)
    {
      return false;
    }

    String id = persistentData.getId();
    // An id such as input.a.b is written as a.b; any other id is written unchanged.
    if (id.startsWith("input."))
    {
      id = id.substring("input.".length());
    }

    writeStringValueToCell(id, CC_ATTRIBUTE_ID_COLUMN, writingRow);
    // The operator cell gets the label rather than the enum name; the operator sheet maps one to
    // the other.
    writeStringValueToCell(assertMap.get(scc.getExpectation().getAssert()),
        CC_OPERATOR_COLUMN, writingRow);
    writeStringValueToCell(scc.getExpectation().getValue(),
        CC_VALUE_COLUMN, writingRow);
    writeStringValueToCell(scc.getName(), CC_NAME_COLUMN,
        writingRow);
    writeStringValueToCell(scc.getMessage(),
        CC_ERROR_MESSAGE_COLUMN, writingRow);
    return true;
  }
}
