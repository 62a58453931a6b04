/*
 * Exports the input data of each testcase to its own sheet, with field names in row 0 and values
 * in the rows below. visit(FeatureMap.Entry) filters fields, and each typed visit writes one cell
 * and moves writingColumn right. visit(Array) writes a 1-based index column per element and stacks
 * the elements vertically. ArrayInformation nodes, reached through arrayInfo and arrayLevel,
 * measure how many rows each element's nested arrays take, so the next element starts below them.
 */
package com.eltator.eclipse.excel.importexport.visitors;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;

import java.util.Iterator;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.emf.ecore.util.FeatureMap;

public class ExportVisitor extends AbstractImportExportVisitor
{
  private final Testscenario testscenario;
  private final XSSFWorkbook wb;
  private int writingRow;
  private int writingColumn;

  /**
   * Depth of array nesting at the current visit; 0 means outside any array. arrayInfo is the root
   * node of the current outermost array.
   */
  private int arrayLevel;
  private ArrayInformation arrayInfo;

  public ExportVisitor(final Testscenario testscenario, final XSSFWorkbook wb)
  {
    this.testscenario = testscenario;
    this.wb = wb;
    if (testscenario == null)
    {
      throw new IllegalArgumentException("TestscenarioFile must not be null.");
    }
    if (wb == null)
    {
      throw new IllegalArgumentException("Workbook must not be null.");
    }
  }

  @Override
  public Object visit(Struct struct) throws Exception
  {
    visit(struct.getElements());
    return null;
  }

  @Override
  public Object visit(Array array) throws Exception
  {
    // The header and the index cells share the array's starting column.
    writeHeader(array);
    int oldWritingRow = writingRow;
    int oldWritingColumn = writingColumn;
    ArrayInformation info = new ArrayInformation(array, writingRow);
    if (arrayLevel == 0)
    {
      arrayInfo = info;
    }
    else
    {
      // A nested array attaches to the enclosing array's node, found as the last node one level
      // up, under the element now being visited.
      ArrayInformation lastOfLevel = arrayInfo.getLastOfLevel(arrayLevel - 1);
      lastOfLevel.addInfo(info);
    }
    arrayLevel++;
    int nextRow = oldWritingRow;
    int index = 0;
    for (final Iterator<FeatureMap.Entry> iterator = array.getElements().iterator(); iterator
        .hasNext(); index++)
    {
      // A level must exist before the element is visited, so that nested arrays can attach to it.
      info.createNewLevel();
      writingColumn = oldWritingColumn;
      // Every element starts back at the index column on its own row, numbered from 1.
      writeValue(index + 1);
      writingColumn++;
      visit(iterator.next());
      // The next element starts below all rows this element used. Example: an outer array at row 1
      // whose first element holds a three-element inner array gets a used size of 3, so its second
      // element starts at row 4.
      nextRow += info.getUsedSize(index);
      writingRow = nextRow;
    }
    // The row is restored, but writingColumn stays after the last element's fields, so later
    // sibling fields continue to the right of the array.
    writingRow = oldWritingRow;
    arrayLevel--;
    return null;
  }

  @Override
  public Object visit(com.eltator.eclipse.core.model.xml.data.String string)
      throws Exception
  {
    writeHeader(string);
    final String value = string.getValue();
    // A null or empty string leaves the cell absent, but the column still advances so headers and
    // values stay aligned.
    if (value != null && value.length() > 0)
    {
      writeValue(value);
    }
    writingColumn++;
    return null;
  }

  @Override
  public Object visit(
      com.eltator.eclipse.core.model.xml.data.Number number)
      throws Exception
  {
    writeHeader(number);
    if (number.getValue() != null)
    {
      writeValue(number.getValue().doubleValue());
    }
    writingColumn++;
    return null;
  }

  @Override
  public Object visit(
      com.eltator.eclipse.core.model.xml.data.Boolean bool) throws Exception
  {
    writeHeader(bool);
    if (bool.getValue() != null)
    {
      writeValue(bool.getValue().booleanValue());
    }
    writingColumn++;
    return null;
  }

  @Override
  public Object visit(FeatureMap.Entry entry) throws Exception
  {
    Data data = (Data) entry.getValue();
    final UsageType usage =
        PropertiesUtils.getUsage(data.getBaseTypeExtension().getProperties());
    final Boolean filler =
        PropertiesUtils.getBooleanProperty(data.getBaseType()
            .getProperties(),
            PropertiesUtils.PropertyEnum.FILLER);

    // Fields not used as input, or flagged as filler, are skipped and take no column.
    if (!(usage == UsageType.IN || usage == UsageType.INOUT)
        || (filler != null && filler == true))
    {
      return null;
    }

    return super.visit(entry);
  }

  public void visit()
      throws Exception
  {
    for (final Testcase testcase : testscenario.getTestcases().getTestcases())
    {
      String name = testcase.getName();
      if (name.length() > 31)
      {
        // 31 is the maximum length of a sheet name
        name = name.substring(0, 31);
      }
      final XSSFSheet sheet = wb.createSheet(name);
      setSheet(sheet);
      sheet.createRow(HEADER_ROW);
      writingRow = VALUE_ROW;
      writingColumn = 0;
      // Each sheet starts at column 0 and row 1, and arguments are laid out left to right in
      // order.
      for (Argument arg : testcase.getInputUi())
      {
        visit(arg.getParameters().getParameters());
      }
      // writingColumn now equals the number of columns used, so every written column gets
      // autosized.
      adjustColumnSize(writingColumn);
      sheet.createFreezePane(0, 1);
    }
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
   * A set alias property replaces the name, and arrays get their OCCURS size appended, such as
   * items[5].
   */
  private void writeHeader(Data data)
  {
    String name = data.getName();
    final String alias =
        PropertiesUtils.getStringProperty(data.getBaseTypeExtension()
            .getProperties(), PropertiesUtils.PropertyEnum.ALIAS);
    if (alias != null)
    {
      name = alias;
    }
    if (data instanceof Array)
    {
      name += "[" + getMaxArraySize((Array) data) + "]";
    }
    writeStringValueToCell(name, writingColumn, HEADER_ROW);
  }

  private void writeValue(String value)
  {
    writeStringValueToCell(value, writingColumn, writingRow);
  }

  private void writeValue(double value)
  {
    writeNumberValueToCell(value, writingColumn, writingRow);
  }

  private void writeValue(boolean value)
  {
    writeBooleanValueToCell(value, writingColumn, writingRow);
  }
}
