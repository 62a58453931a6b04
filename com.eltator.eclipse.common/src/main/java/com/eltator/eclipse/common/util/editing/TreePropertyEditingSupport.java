package com.eltator.eclipse.common.util.editing;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.ui.celleditor.AdapterFactoryTreeEditor;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.PropertyEditingSupport;

/**
 * Class to augment the functionality of the AdapterFactoryTreeEditor so that the tree editor
 * support is more elemental in function, including provisions for various navigation methods within
 * the tree (e.g., tab-based navigation, up/down arrow-key navigation).
 */
public class TreePropertyEditingSupport extends AdapterFactoryTreeEditor {
  /**
   * The viewer whose tree hosts the editors. Its top level is the traversal root when an item has
   * no parent.
   */
  private final TreeViewer treeViewer;
  /**
   * Neighbour columns for Tab and Shift+Tab; null stops navigation in that direction.
   */
  private TreePropertyEditingSupport previousTPES;
  private TreePropertyEditingSupport nextTPES;

  /**
   * Class to expose some PropertyEditingSupport protected function as public, to be used by this
   * parent class.
   */
  private static class ExposingPropertyEditingSupport extends PropertyEditingSupport {

    /**
     * Constructor.
     * 
     * @param viewer
     * @param propertySourceProvider
     * @param propertyId
     */
    public ExposingPropertyEditingSupport(ColumnViewer viewer, IPropertySourceProvider propertySourceProvider, Object propertyId) {
      super(viewer, propertySourceProvider, propertyId);
    }

    /**
     * Re-declared public so the outer editor can call them directly.
     */
    @Override
    public boolean canEdit(Object element) {
      return super.canEdit(element);
    }

    @Override
    public Object getValue(Object element) {
      return super.getValue(element);
    }

    @Override
    public void setValue(Object element, Object value) {
      super.setValue(element, value);
    }

  }

  /**
   * Set through setFirstLast; they decide when horizontal movement leaves the current row.
   */
  private boolean firstEditing = false;
  private boolean lastEditing = false;
  private final ExposingPropertyEditingSupport exposingEditing;

  /**
   * Constructor
   * 
   * @param treeViewer
   *          the treeviewer that will employ the support
   * @param adapterFactory
   *          used to get the property source for elements
   * @param propertyID
   *          the property id for the property used by the column, may be <code>null</code>, in
   *          which case, the id should be supplied by an ElementSourceLabelProvider sharing the
   *          same propertySourceProvider, when the viewer is activated
   */
  public TreePropertyEditingSupport(TreeViewer treeViewer, AdapterFactory adapterFactory, Object propertyID) {
    super(treeViewer.getTree(), adapterFactory);

    this.treeViewer = treeViewer;
    this.exposingEditing = new ExposingPropertyEditingSupport(treeViewer,
        new AdapterFactoryContentProvider(adapterFactory), propertyID);
  }

  /**
   * In these three helpers a null parent stands for the tree's top level.
   */
  private int itemCount(TreeItem parent) {
    return (parent == null) ? this.treeViewer.getTree().getItemCount() : parent.getItemCount();
  }

  private TreeItem itemAt(TreeItem parent, int index) {
    return (parent == null) ? this.treeViewer.getTree().getItem(index) : parent.getItem(index);
  }

  private int indexIn(TreeItem parent, TreeItem child) {
    return (parent == null) ? this.treeViewer.getTree().indexOf(child) : parent.indexOf(child);
  }

  /**
   * Primary function involved in the traverse function
   * 
   * @param child
   *          - the child TreeItem to use as root, or the direction of traversal start
   * @param parent
   *          - the parent to use if child is null and traversal start is down, or the direction of
   *          start if traversal is up
   * @param direction
   *          the direction of traversal
   * @param alreadyVisited
   *          the list of already visited tree items
   * @return the next
   */
  private TreeItem traverse(TreeItem child, TreeItem parent, final int direction, Set<TreeItem> alreadyVisited) {
    // Depth-first order: going down, a parent comes before its children; going up, the reverse. A
    // parent in alreadyVisited is not entered again, which lets a climb continue past a finished
    // subtree. Returns null past either end of the tree.
    if ((parent == null) && (child == null)) {
      return null;
    }

    TreeItem actParent = parent;

    if (actParent == null) {
      actParent = child.getParentItem();
    }

    int nextIndex = -1;

    switch (direction) {
      case SWT.UP:
      case SWT.LEFT:
        // For the UP or backward, position of the cursor tree traversal, first check to see
        // whether we're at the root or not, then whether it's already been visited or not.
        if (child == null) {
          nextIndex = itemCount(actParent) - 1;
        } else {
          if (alreadyVisited.contains(child)) {
            // A visited child here is a parent reached by climbing out of its first child, so that
            // parent is itself the next item up.
            nextIndex = indexIn(actParent, child);
          } else {
            nextIndex = indexIn(actParent, child) - 1;
          }

          // If we're at the top, all possibilities must be traversed on the activating level
          if (nextIndex < 0) {
            if (actParent == null) {
              return null;
            }

            // Marked so the parent is returned itself rather than entered again.
            alreadyVisited.add(actParent);

            return this.traverse(actParent, actParent.getParentItem(), direction, alreadyVisited);
          }
        }

        TreeItem next = itemAt(actParent, nextIndex);

        // If the given item has children, test the included ones to find the editable. If one
        // can't be found, the given sibling will be chosen.
        if (!alreadyVisited.contains(next) && (next.getItemCount() != 0)) {
          // Showing the last child expands a collapsed item so its children can be searched.
          this.treeViewer.getTree().showItem(next.getItem(next.getItemCount() - 1));

          TreeItem item = this.traverse(null, next, direction, alreadyVisited);

          if (item != null) {
            return item;
          }
        }

        // Unmarked so later searches may enter this item again.
        alreadyVisited.remove(next);

        return next;
      case SWT.DOWN:
      case SWT.RIGHT:
        if (child == null) {
          nextIndex = 0;
        } else {

          // If the given item has children, test the included ones to find the editable. If one
          // can't be found, continue to the siblings at the level
          if (!alreadyVisited.contains(child) && (child.getItemCount() != 0)) {
            // Showing the first child expands a collapsed item so its children can be searched.
            this.treeViewer.getTree().showItem(child.getItem(0));

            TreeItem item = this.traverse(null, child, direction, alreadyVisited);

            if (item != null) {
              return item;
            }
          }

          nextIndex = indexIn(actParent, child) + 1;

          // If we are at the bottom of the list, all possibilities must be traversed on the
          // activating level
          if (nextIndex >= itemCount(actParent)) {
            if (actParent == null) {
              return null;
            }

            // Marked so the parent's subtree is skipped and the search goes on with its next
            // sibling.
            alreadyVisited.add(actParent);

            return this.traverse(actParent, actParent.getParentItem(), direction, alreadyVisited);
          }
        }

        return itemAt(actParent, nextIndex);
      default:
        // Only the four arrow directions are traversed.
        return null;
    }
  }

  /**
   * Function to handle the next item to be edited
   * 
   * @param child
   * @param direction
   * @param alreadyVisited
   */
  private void nextEdit(TreeItem child, final int direction, Set<TreeItem> alreadyVisited) {
    // If the direction is up or down, allow the tree to be traversed intelligently and stop there
    switch (direction) {
      case SWT.UP:
        // Up and Down stay in this column and move to the adjacent item in tree order.
        TreeItem siblingUp = this.traverse(child, null, direction, alreadyVisited);

        handleEdit(siblingUp, direction, alreadyVisited, this);

        break;
      case SWT.DOWN:
        TreeItem siblingDown = this.traverse(child, null, direction, alreadyVisited);

        handleEdit(siblingDown, direction, alreadyVisited, this);

        break;
      case SWT.LEFT:
        TreeItem previousItem = child;

        // Only the first column changes row going left. Other columns pass the same item to the
        // previous column.
        if (this.firstEditing) {
          previousItem = this.traverse(child, null, direction, alreadyVisited);
        }

        handleEdit(previousItem, direction, alreadyVisited, this.previousTPES);

        break;
      case SWT.RIGHT:
        TreeItem nextItem = child;

        // Only the last column moves on to the next item going right; either way the item goes to
        // nextTPES.
        if (this.lastEditing) {
          nextItem = this.traverse(child, null, direction, alreadyVisited);
        }

        handleEdit(nextItem, direction, alreadyVisited, this.nextTPES);

        break;
      default:
        break;
    }
  }

  /**
   * Function to determine what actually happens on the basis of the next item to be edited
   * 
   * @param item
   *          the item to be edited
   * @param direction
   *          the direction of traversal
   * @param alreadyVisited
   *          the list of already visited items
   * @param tpes
   *          the tree property editing support object for the target column
   */
  private void handleEdit(final TreeItem item, final int direction, final Set<TreeItem> alreadyVisited,
      final TreePropertyEditingSupport tpes) {
    // Stops at either end of the tree, or when no neighbour column is set.
    if ((item == null) || (tpes == null)) {
      return;
    }

    // A cell that cannot be edited is skipped by moving on in the same direction from the target
    // column.
    if (tpes.canEdit(item.getData())) {
      // Must run on the UI thread, since Display.getCurrent is null elsewhere. The 100 ms delay
      // performs the selection and editing after the current key or traverse event has finished
      // rather than inside it.
      Display.getCurrent().timerExec(100, new Runnable() {
        public void run() {
          TreePropertyEditingSupport.this.treeViewer.setSelection(new StructuredSelection(item.getData()), true);
          tpes.editItem(item);
        }
      });
    } else {
      tpes.nextEdit(item, direction, alreadyVisited);
    }
  }

  /**
   * Overridden function that opens a text editor on the given tree item to allow editing.
   */
  @Override
  protected void editItem(final TreeItem treeItem) {
    final Object object = treeItem.getData();

    if (!this.canEdit(object)) {
      return;
    }

    String string = this.displayItemText(object);

    this.horizontalAlignment = SWT.LEFT;
    // The field is at least 50 pixels wide, so a 30-pixel cell still gets 50.
    this.minimumWidth = Math.max(50, treeItem.getBounds().width);

    final Text text = new Text((Composite) this.treeViewer.getControl(), SWT.BORDER);

    text.setFont(this.tree.getFont());
    text.setForeground(this.tree.getForeground());
    text.setBackground(this.tree.getBackground());

    this.setEditor(text, treeItem);
    text.setFocus();

    if (string != null) {
      text.setText(string);
      // The whole text is selected so that typing replaces the old value.
      text.setSelection(0, string.length());
    }

    text.addKeyListener(new CutCopyPasteKeyListener() {
      @Override
      public void paste() {
        text.paste();
      }

      @Override
      public void cut() {
        text.cut();
      }

      @Override
      public void copy() {
        text.copy();
      }
    });

    // Losing focus commits the text and closes the editor, so clicking elsewhere keeps the edit.
    text.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent event) {
        updateItemText(object, text.getText());
        setEditor(null);
        text.dispose();
      }
    });

    // When the user finishes editing the cell by hitting the return character, we want to set
    // the value and then edit the element below.
    text.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent event) {
        if ((event.character == SWT.CR) || (event.character == SWT.LF)) {
          updateItemText(object, text.getText());
          setEditor(null);
          text.dispose();

          // Each move gets a fresh visited set, so every navigation searches anew.
          nextEdit(treeItem, SWT.DOWN, new HashSet<TreeItem>());
        } else if (event.character == SWT.ESC) {
          setEditor(null);
          text.dispose();
        }
      }
    });

    // Allows control to traverse between cells in a logical fashion
    text.addTraverseListener(new TraverseListener() {
      public void keyTraversed(TraverseEvent event) {
        // Tab moves right and Shift+Tab moves left, across columns and onto other rows at the
        // ends.
        if (event.detail == SWT.TRAVERSE_TAB_NEXT) {
          nextEdit(treeItem, SWT.RIGHT, new HashSet<TreeItem>());
        } else if (event.detail == SWT.TRAVERSE_TAB_PREVIOUS) {
          nextEdit(treeItem, SWT.LEFT, new HashSet<TreeItem>());
        }
      }
    });
  }

  /**
   * Function that carries in its protected state additional logic to check to see if an update to
   * an item is necessary
   * 
   * @param object
   *          the part of the item to be checked
   * @param text
   *          the text of the item to check to see if an update needs to happen
   * @return true if an update is needed, false otherwise
   */
  protected boolean isUpdatedNeeded(Object object, String text) {
    String oldText = this.displayItemText(object);

    // With no old text, any non-null new text counts as a change; two nulls do not.
    if (oldText == null) {
      if (oldText != text) {
        return true;
      } else {
        return false;
      }
    }

    return !oldText.equals(text);
  }

  /**
   * Function that checks to see if the object can be edited or not, utilizing the methods in the
   * exposing property editing support
   * 
   * @param object
   *          the part of the item that is to be checked for editable/no editable
   * @return true if the item can be edited, false otherwise
   */
  protected boolean canEdit(Object object) {
    return this.exposingEditing.canEdit(object);
  }

  /**
   * Functional manner to handle the decision of whether to update the item text or not; that is,
   * has or has not the value changed and does it need to be update?
   * 
   * @param object
   *          the part of the item that is being updated
   * @param text
   *          the new text for the item
   */
  protected void updateItemText(Object object, String text) {
    if (this.isUpdatedNeeded(object, text)) {
      this.exposingEditing.setValue(object, text);
    }
  }

  /**
   * Function that returns the string of text associated with an item object, which is used to
   * either prime an editor or perform a generic display.
   * 
   * @param object
   *          the part of the item for which the text in the cell is to be obtained
   * @return the string value for the given item
   */
  protected String displayItemText(Object object) {
    // Expects the property value to be a String or null; any other type fails this cast.
    return (String) this.exposingEditing.getValue(object);
  }

  /**
   * Set the Previous and Next Editing Support for the Navigation
   * 
   * @param previousTPES
   *          Tree Property Editing Support for the column to your left
   * @param nextTPES
   *          Tree Property Editing Support for the column to your right
   */
  public void setPreviousNext(TreePropertyEditingSupport previousTPES, TreePropertyEditingSupport nextTPES) {
    this.previousTPES = previousTPES;
    this.nextTPES = nextTPES;
  }

  /**
   * Informs this object that it is the first or last editing support to set up; if it is then it
   * must choose the same column on the next row in order to continue the right tabbing.
   * 
   * @param firstEditing
   *          if it is the first editable column on the row
   * @param lastEditing
   *          if it is the last editable column on the row
   */
  public void setFirstLast(boolean firstEditing, boolean lastEditing) {
    this.firstEditing = firstEditing;
    this.lastEditing = lastEditing;
  }

  /**
   * Overridden mouse up action to overcome and nullify the mouse clicks on the same cell twice
   * behavior
   */
  @Override
  public void mouseUp(MouseEvent e) {
    // Only left clicks are handled.
    if (e.button == 1) {
      TreeItem treeItem = this.tree.getItem(new Point(e.x, e.y));

      // Reopens the editor only for a click on the item already recorded as being edited.
      if ((this.editTreeItem == treeItem) && (this.editTreeItem != null)) {
        int i = 0, width = 0;

        // Determine the column
        TreeColumn[] columns = this.tree.getColumns();

        // Finds the column by adding widths left to right. With widths 100 and 80, x=130 gives
        // column 1; a click past all columns leaves i equal to the column count.
        for (; i < columns.length; i++) {
          width += columns[i].getWidth();

          if (e.x < width) {
            break;
          }
        }

        if (i == this.getColumn()) {
          this.editTreeItem = null;
          this.editItem(treeItem);
        }
      }
    }
  }

}
