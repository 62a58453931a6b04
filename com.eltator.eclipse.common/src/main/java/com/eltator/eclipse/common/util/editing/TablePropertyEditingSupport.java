package com.eltator.eclipse.common.util.editing;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.IPropertySourceProvider;

/**
 * Class to augment the CheckingPropertyEditingSupport with capability for table
 * editing with keyboard input
 */
public class TablePropertyEditingSupport extends CheckingPropertyEditingSupport {
  /**
   * previousIndex and nextIndex are the columns that Tab-previous and Tab-next move to. Both stay
   * 0 until setBounds or setEditableColumns is called.
   */
  private final int columnIndex;
  private int previousIndex;
  private int nextIndex;

  /**
   * Constructor
   * 
   * @param viewer
   *          the Table Viewer to create the editing support for
   * @param propertySourceProvider
   *          that provides IPropertySource objects for the elements being viewed in the table
   * @param propertyID
   *          the id for the property used by the column, may be <code>null</code>, in which case
   *          the id should be supplied by an ElementSourceLabelProvider sharing the same
   *          propertySourceProvider, when the viewer is activated
   * @param columnIndex
   *          the 0-based column index for the column which this object provides editing for
   */
  public TablePropertyEditingSupport(TableViewer viewer, IPropertySourceProvider propertySourceProvider, Object propertyID,
      int columnIndex) {
    super(viewer, propertySourceProvider, propertyID);

    this.columnIndex = columnIndex;
  }

  /**
   * Function to get the sibling data element of another, given a object and a direction
   * 
   * @param object
   *          the object to use to find the other
   * @param direction
   *          the direction in which to search, up or down
   * @return non-null if whatever is adjacent to the given information, null if there is no
   *         adjacent
   */
  private Object getSibling(Object object, int direction) {
    TableViewer table = (TableViewer) getViewer();
    TableItem[] items = table.getTable().getItems();

    for (int i = 0; i < items.length; i++) {
      // Rows are matched with equals and the first match wins, so among equal elements the first
      // row is used.
      if (items[i].getData().equals(object)) {
        switch (direction) {
          case SWT.UP:
            if (i != 0) {
              return items[i - 1].getData();
            }

            break;
          case SWT.DOWN:
            if (i != items.length - 1) {
              return items[i + 1].getData();
            }

            break;
          default:
            break;
        }

        // The scan stops at the first match whether or not a neighbour exists. UP on the first row
        // returns null, and so does DOWN on the last row.
        break;
      }
    }

    return null;
  }

  /**
   * Function to iterate the table editor appropriately, given an element to iterate against and a
   * direction
   * 
   * @param object
   *          The BaseDataElement to add the feature to
   * @param direction
   *          One of the SWT constant directions, UP, DOWN, RIGHT (next column) or LEFT (previous
   *          column)
   */
  private void nextEdit(Object object, int direction) {
    ColumnViewer viewer = getViewer();

    switch (direction) {
      case SWT.UP:
        Object siblingUp = getSibling(object, SWT.UP);

        if (siblingUp != null) {
          // The row is revealed first so that the editor opens on a visible row.
          viewer.reveal(siblingUp);
          viewer.editElement(siblingUp, this.columnIndex);
        }

        break;
      case SWT.DOWN:
        Object siblingDown = getSibling(object, SWT.DOWN);

        if (siblingDown != null) {
          viewer.reveal(siblingDown);
          viewer.editElement(siblingDown, this.columnIndex);
        }

        break;
      case SWT.LEFT:
        // A previous column that is not to the left means the traversal wraps to the row above.
        // Example: with editable columns 1 to 3, column 1 has previousIndex 3, so Tab-previous
        // edits column 3 of the previous row. On the first row nothing happens.
        if (this.columnIndex <= this.previousIndex) {
          Object sibling = getSibling(object, SWT.UP);

          if (sibling != null) {
            viewer.reveal(sibling);
            viewer.editElement(sibling, this.previousIndex);
          }
        } else {
          viewer.editElement(object, this.previousIndex);
        }

        break;
      case SWT.RIGHT:
        // Example: with editable columns 1 to 3, column 3 has nextIndex 1, so Tab-next edits
        // column 1 of the next row. On the last row nothing happens.
        if (this.columnIndex >= this.nextIndex) {
          Object sibling = getSibling(object, SWT.DOWN);

          if (sibling != null) {
            viewer.reveal(sibling);
            viewer.editElement(sibling, this.nextIndex);
          }
        } else {
          viewer.editElement(object, this.nextIndex);
        }

        break;
      default:
        break;
    }
  }

  /**
   * Function to augment the getCellEditor function of the standard library object This one will
   * colorize the text, for one, and handle the RETURN and TRAVERSE_TAB_NEXT/PREVIOUS keys in the
   * editor.
   * 
   * @see org.eclipse.ui.views.properties.PropertyEditingSupport#getCellEditor(java.lang.Object)
   */
  @Override
  protected CellEditor getCellEditor(final Object object) {
    CellEditor cellEditor = super.getCellEditor(object);

    Control cont = cellEditor.getControl();

    if (cont instanceof Text) {
      Text text = (Text) cont;
      Control table = this.getViewer().getControl();

      // Makes the text editor match the table's font and colours.
      text.setFont(table.getFont());
      text.setForeground(table.getForeground());
      text.setBackground(table.getBackground());
    }

    // When the user finishes editing the cell by hitting the return character, we want to set the
    // value and then edit the next row.
    cont.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent event) {
        // CR and LF both count as Return. Editing moves to the same column in the row below, and
        // nothing happens on the last row.
        if ((event.character == SWT.CR) || (event.character == SWT.LF)) {
          nextEdit(object, SWT.DOWN);
        }
      }
    });

    // Allows control to traverse between cells in a logical fashion
    cont.addTraverseListener(new TraverseListener() {
      public void keyTraversed(TraverseEvent event) {
        // Tab moves within the row through nextIndex and previousIndex, and wraps to the adjacent
        // row at either end.
        if (event.detail == SWT.TRAVERSE_TAB_NEXT) {
          nextEdit(object, SWT.RIGHT);
        } else if (event.detail == SWT.TRAVERSE_TAB_PREVIOUS) {
          nextEdit(object, SWT.LEFT);
        }
      }
    });

    return cellEditor;
  }

  /**
   * Function to set the range of the editor for cell traversal
   * 
   * @param lowerBound
   *          the 0-based left/lower range of the column set
   * @param upperBound
   *          the exclusive right/upper range of the column set
   */
  public void setBounds(int lowerBound, int upperBound) {
    // This column must satisfy lowerBound <= columnIndex < upperBound, or an
    // IndexOutOfBoundsException is thrown. Example: bounds (1, 4) give column 1 previous 3 and
    // next 2. A single-column range (2, 3) sets both neighbours to 2, so Tab moves to the same
    // column of the adjacent row.
    if ((this.columnIndex >= lowerBound) && (this.columnIndex < upperBound)) {
      this.previousIndex = this.columnIndex - 1;
      this.nextIndex = this.columnIndex + 1;

      if (this.columnIndex == lowerBound) {
        this.previousIndex = upperBound - 1;
      }

      if (this.columnIndex == (upperBound - 1)) {
        this.nextIndex = lowerBound;
      }
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Utility method for setting the editable columns of a given viewer.<br/>
   * If none of the arguments corresponds to the columnIndex of this object, an
   * IndexOutOfBoundsException will be thrown.
   * 
   * @param editableColumns
   *          the array of editable columns.
   * @throws IndexOutOfBoundsException
   */
  public void setEditableColumns(int... editableColumns) {
    // Only the first occurrence of this column in the array is used.
    int index = -1;

    for (int i = 0; i < editableColumns.length; i++) {
      if (editableColumns[i] == columnIndex) {
        index = i;

        break;
      }
    }

    // An empty array also ends here.
    if (index < 0) {
      throw new IndexOutOfBoundsException();
    }

    // Adding the length keeps the modulus non-negative when index is 0. Example: for {0, 2, 5},
    // column 0 gets previous 5 and next 2, and column 5 gets next 0. nextEdit decides whether to
    // change rows by comparing column numbers, so row wrapping follows the array only when it is
    // ascending.
    previousIndex = editableColumns[(index - 1 + editableColumns.length) % editableColumns.length];
    nextIndex = editableColumns[(index + 1) % editableColumns.length];
  }

}
