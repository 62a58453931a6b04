/*
 * Base for visitors that move test data between the model and one XSSF worksheet. Every read and
 * write helper works on getSheet(), so a subclass must call setSheet before using them. The read
 * helpers return null when the row or cell does not exist. The write helpers create rows and cells
 * on demand and overwrite any existing value. The nested ArrayInformation class records how many
 * rows each array element occupies, and checkValidLevel compares the 1-based index cells of a row
 * with that layout.
 */
package com.eltator.eclipse.excel.importexport.visitors;

import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.impl.DataVisitorImpl;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.eclipse.emf.edit.domain.EditingDomain;

public abstract class AbstractImportExportVisitor extends DataVisitorImpl
{

  /**
   * Zero-based POI row indexes: row 0 holds the column headers and data starts at row 1.
   */
  protected static final int HEADER_ROW = 0;
  protected static final int VALUE_ROW = 1;

  /**
   * Prepended to a testcase name to form its checkcondition sheet name, and it counts toward the
   * 31-character sheet name limit.
   */
  protected static final String CHECKCONDITION_SHEET_PREFIX = "CC|";

  /**
   * Zero-based column layout of a checkcondition sheet, with one column per field of a simple
   * checkcondition.
   */
  protected static final int CC_ATTRIBUTE_ID_COLUMN = 0;
  protected static final int CC_OPERATOR_COLUMN = 1;
  protected static final int CC_VALUE_COLUMN = 2;
  protected static final int CC_NAME_COLUMN = 3;
  protected static final int CC_ERROR_MESSAGE_COLUMN = 4;

  /**
   * Name of the sheet that pairs each assert enum name with its display label.
   */
  protected static final String OPERATOR_SHEET_NAME = "eltator|operator";
  protected static final int OPERATOR_ENUM_COLUMN = 0;
  protected static final int OPERATOR_VALUE_COLUMN = 1;

  /**
   * Layout node for one array: subArrays holds one list per array element (a level), and each list
   * holds the nodes of the arrays nested inside that element.
   */
  protected final class ArrayInformation
  {
    private final List<List<ArrayInformation>> subArrays;
    private final int column;
    private ArrayInformation parentInformation;
    /**
     * Position of this node within its parent's levels; it stays -1 for a root node, whose
     * parentInformation stays null.
     */
    private int index = -1;

    /**
     * The OCCURS size is only the initial list capacity; levels are added one at a time through
     * createNewLevel.
     */
    protected ArrayInformation(Array array, int column)
    {
      this.column = column;
      this.subArrays =
          new ArrayList<List<ArrayInformation>>(getMaxArraySize(array));
    }

    /**
     * Walks up the parent chain, reading the cell in each ancestor's column on the given row; that
     * cell must hold the 1-based number of the ancestor's current level. A blank or missing cell
     * passes, and non-integer text fails. Example: a parent at level 2 accepts "3" and rejects
     * "2".
     */
    protected boolean checkValidLevel(int row)
    {
      boolean valid = true;
      if (parentInformation != null)
      {
        String value = readStringValueOfCell(parentInformation.column, row);
        if (value != null && !value.isEmpty())
        {
          try
          {
            int index = Integer.parseInt(value);
            valid = (index - 1) == parentInformation.getCurrentLevel();
          }
          catch (NumberFormatException e)
          {
            valid = false;
          }
        }
        else
        {
          valid = true;
        }
        // Every ancestor must agree, so one mismatch anywhere up the chain makes the row invalid.
        valid = valid && parentInformation.checkValidLevel(row);
      }
      return valid;
    }

    /**
     * Must follow createNewLevel for the current element; with no level yet, getCurrentLevel is -1
     * and subArrays.get fails.
     */
    protected void addInfo(ArrayInformation info)
    {
      info.parentInformation = this;
      info.index = getCurrentLevel();
      List<ArrayInformation> currentSubArray = subArrays.get(info.index);
      currentSubArray.add(info);
    }

    protected void createNewLevel()
    {
      subArrays.add(new ArrayList<AbstractImportExportVisitor.ArrayInformation>());
    }

    /**
     * Zero-based index of the newest level, or -1 before any level exists.
     */
    protected int getCurrentLevel()
    {
      return subArrays.size() - 1;
    }

    /**
     * Rows taken by element index: 1 when it holds no nested arrays, otherwise the largest total
     * size among its nested arrays, because they sit in separate columns and share rows.
     */
    protected int getUsedSize(int index)
    {
      List<ArrayInformation> infos = subArrays.get(index);
      if (infos == null || infos.size() == 0)
      {
        return 1;
      }
      int max = 0;
      for (ArrayInformation info : infos)
      {
        max = Math.max(max, info.getTotalSize());
      }
      return max;
    }

    /**
     * Sum of the used sizes over all levels. Example: three plain elements give 3; if element 0
     * holds a nested array of two plain elements, the total is 2 + 1 + 1 = 4.
     */
    protected int getTotalSize()
    {
      int size = 0;
      for (int i = 0; i < subArrays.size(); i++)
      {
        size += getUsedSize(i);
      }
      return size;
    }

    /**
     * Descends level times through the last node of the last level. Level 0 is this node; a
     * negative level, or a node with no levels, gives null.
     */
    protected ArrayInformation getLastOfLevel(int level)
    {
      if (level < 0)
      {
        return null;
      }
      if (level == 0)
      {
        return this;
      }
      if (subArrays.isEmpty())
      {
        return null;
      }
      List<ArrayInformation> infos = subArrays.get(subArrays.size() - 1);
      ArrayInformation info = infos.get(infos.size() - 1);
      return info.getLastOfLevel(level - 1);
    }
  }

  /**
   * Reads the OCCURS number property of the array's base type, which serves as the list capacity
   * and as the size shown in exported array headers.
   */
  protected static final int getMaxArraySize(Array array)
  {
    Properties properties = array.getBaseType().getProperties();
    BigDecimal numberProperty =
        PropertiesUtils.getNumberProperty(properties,
            PropertiesUtils.PropertyEnum.OCCURS);
    return numberProperty.intValue();
  }

  /**
   * The English locale makes formatted numbers independent of the JVM default locale, so decimal
   * separators read the same on every machine.
   */
  private final DataFormatter formatter = new DataFormatter(Locale.ENGLISH);

  private EditingDomain editingDomain;

  private XSSFSheet sheet;

  private Testcase testcase;

  /**
   * Creates a default editing domain on first use, unless one was set before.
   */
  public EditingDomain getEditingDomain()
  {
    if (editingDomain == null)
    {
      editingDomain = EditingUtility.createDefaultEditingDomain();
    }
    return editingDomain;
  }

  public void setEditingDomain(EditingDomain editingDomain)
  {
    this.editingDomain = editingDomain;
  }

  /**
   * Returns the cell text as the sheet would display it, so numbers and dates come back formatted
   * rather than raw.
   */
  protected String readStringValueOfCell(int columnIndex, int rowIndex)
  {
    XSSFRow row = getSheet().getRow(rowIndex);
    if (row == null)
    {
      return null;
    }
    XSSFCell cell = row.getCell(columnIndex);
    if (cell == null)
    {
      return null;
    }
    return formatter.formatCellValue(cell);
  }

  protected Double readNumberValueOfCell(int columnIndex, int rowIndex)
  {
    XSSFRow row = getSheet().getRow(rowIndex);
    if (row == null)
    {
      return null;
    }
    XSSFCell cell = row.getCell(columnIndex);
    if (cell == null)
    {
      return null;
    }
    // POI throws if the cell holds text; a blank cell yields 0.
    return cell.getNumericCellValue();
  }

  protected Boolean readBooleanValueOfCell(int columnIndex, int rowIndex)
  {
    XSSFRow row = getSheet().getRow(rowIndex);
    if (row == null)
    {
      return null;
    }
    XSSFCell cell = row.getCell(columnIndex);
    if (cell == null)
    {
      return null;
    }
    // A blank cell yields false in POI.
    return cell.getBooleanCellValue();
  }

  /**
   * Creates the row and cell if they are absent, so writing works on a fresh sheet; an existing
   * value is replaced.
   */
  protected void writeStringValueToCell(String value, int columnIndex,
      int rowIndex)
  {
    XSSFRow valueRow = getSheet().getRow(rowIndex);
    if (valueRow == null)
    {
      valueRow = getSheet().createRow(rowIndex);
    }
    XSSFCell cell = valueRow.getCell(columnIndex);
    if (cell == null)
    {
      cell = valueRow.createCell(columnIndex);
    }
    cell.setCellValue(value);
  }

  /**
   * Follows the same create-on-demand pattern as writeStringValueToCell, storing a numeric value.
   */
  protected void writeNumberValueToCell(double value, int columnIndex,
      int rowIndex)
  {
    XSSFRow valueRow = getSheet().getRow(rowIndex);
    if (valueRow == null)
    {
      valueRow = getSheet().createRow(rowIndex);
    }
    XSSFCell cell = valueRow.getCell(columnIndex);
    if (cell == null)
    {
      cell = valueRow.createCell(columnIndex);
    }
    cell.setCellValue(value);
  }

  /**
   * Follows the same create-on-demand pattern, storing a boolean value.
   */
  protected void writeBooleanValueToCell(boolean value, int columnIndex,
      int rowIndex)
  {
    XSSFRow valueRow = getSheet().getRow(rowIndex);
    if (valueRow == null)
    {
      valueRow = getSheet().createRow(rowIndex);
    }
    XSSFCell cell = valueRow.getCell(columnIndex);
    if (cell == null)
    {
      cell = valueRow.createCell(columnIndex);
    }
    cell.setCellValue(value);
  }

  public void setSheet(XSSFSheet sheet)
  {
    this.sheet = sheet;
  }

  public XSSFSheet getSheet()
  {
    return sheet;
  }

  public void setTestcase(Testcase testcase)
  {
    this.testcase = testcase;
  }

  public Testcase getTestcase()
  {
    return testcase;
  }

}
