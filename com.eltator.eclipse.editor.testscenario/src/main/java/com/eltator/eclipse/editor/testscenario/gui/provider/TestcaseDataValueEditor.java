/*
 * Edits test data values in place in a tree, with keyboard navigation between value cells.
 * editItem lays a Text widget over an item: losing focus writes the text back, Enter validates,
 * writes and moves to the next item, Tab or Shift+Tab validate and move, and Escape closes without
 * writing. nextToEdit walks sibling items, expands container items to descend into their children,
 * and climbs to the parent when it runs past either end, opening the next editor on a short timer.
 * An optional ICheckEditing hook can refuse editing per item.
 */
package com.eltator.eclipse.editor.testscenario.gui.provider;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.UtilityFunctions;
import com.eltator.eclipse.common.util.editing.CutCopyPasteKeyListener;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.regex.Matcher;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IUpdateableItemText;
import org.eclipse.emf.edit.ui.celleditor.AdapterFactoryTreeEditor;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;

public class TestcaseDataValueEditor extends AdapterFactoryTreeEditor {

  /**
   * For string data with a base type length, text matching HEX_NUMBER counts bytes as the digits
   * in group 1 divided by 2, other text counts characters. With length 4, ten digits give 5 > 4
   * and "abcde" gives 5 > 4, so both are too long. Anything else returns false.
   */
  static boolean isStringLengthTooLong(Object object, String text) {
    if ( text != null ) {
      Object obj = AdapterFactoryEditingDomain.unwrap(object);
      if ( obj instanceof com.eltator.eclipse.core.model.xml.data.String ) {
        BaseType bt = ((com.eltator.eclipse.core.model.xml.data.String) obj).getBaseType();
        if ( bt != null ) {
          BigInteger length = bt.getLength();
          if ( length != null ) {
            Matcher hex = Eltator.HEX_NUMBER.matcher(text);
            if ( hex.matches() ) {
              if ( hex.group(1).length() / 2 > length.intValue() ) {
                return true;
              }
            } else if ( text.length() > length.intValue() ) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Null means every item with updateable text may be edited.
   */
  private ICheckEditing checkEditing;
  /**
   * Used for selecting and expanding items and for reading column text from its label provider.
   */
  private final TreeViewer viewer;

  public TestcaseDataValueEditor(TreeViewer viewer, AdapterFactory adapterFactory) {
    super(viewer.getTree(), adapterFactory);
    this.viewer = viewer;
  }

  /**
   * A null previousItem starts at the last child when moving back, otherwise at the first. When
   * the index falls outside the children, it recurses with parent as previousItem and parent's
   * parent as the new parent, so the search continues among parent's siblings. Top-level items
   * have no parent item, so the walk stops there.
   */
  private void nextToEdit(TreeItem previousItem, final TreeItem parent, boolean previous) {
    if ( parent == null ) {
      return;
    }
    final TreeItem nextItem;
    int index;
    if ( previous ) {
      if ( previousItem == null ) {
        index = parent.getItemCount() - 1;
      } else {
        index = parent.indexOf(previousItem) - 1;
      }
    } else {
      if ( previousItem == null ) {
        index = 0;
      } else {
        index = parent.indexOf(previousItem) + 1;
      }
    }
    if ( index >= 0 && index < parent.getItemCount() ) {
      nextItem = parent.getItem(index);
      Object obj = AdapterFactoryEditingDomain.unwrap(nextItem.getData());
      if ( obj instanceof EObject ) { // it should!
        EObject editable = (EObject) obj;
        // Containing feature IDs 8 to 10 open an editor, 11 and 12 expand one level and continue
        // from that item's first or last child, and any other ID is logged and ends navigation.
        switch ( editable.eContainingFeature().getFeatureID() ) {
        case 8:
        case 9:
        case 10:
          // Runs 100 ms later on the UI thread (Display.getCurrent is only non-null there),
          // selecting and revealing the item before opening its editor.
          Display.getCurrent().timerExec(100, new Runnable() {
            @Override
            public void run() {
              viewer.setSelection(new StructuredSelection(nextItem.getData()), true);
              editItem(nextItem);
            }
          });
          break;
        case 11:
        case 12:
          viewer.expandToLevel(nextItem.getData(), 1);
          nextToEdit(null, nextItem, previous);
          break;
        default:
          EltatorSettings.INSTANCE.getLogger().log("Unknown feature detected during editing. Feature: " + editable.eContainingFeature() + " Data: " //$NON-NLS-1$ //$NON-NLS-2$
              + editable, LogLevel.WARNING, this);
          break;
        }
      }
    } else {
      nextToEdit(parent, parent.getParentItem(), previous);
    }
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.emf.edit.ui.celleditor.AdapterFactoryTreeEditor#editItem(org.eclipse.swt.widgets.TreeItem)
   */
  @Override
  protected void editItem(final TreeItem treeItem) {
    // No editor opens when the item has no IUpdateableItemText adapter or its updateable text is
    // null.
    final Object object = treeItem.getData();
    final IUpdateableItemText updateableItemText = (IUpdateableItemText) adapterFactory.adapt(object, IUpdateableItemText.class);
    if ( updateableItemText != null ) {
      final EObject obj = (EObject) AdapterFactoryEditingDomain.unwrap(object);
      final String string = updateableItemText.getUpdateableText(object);
      if ( string == null ) {
        return;
      }
      if ( checkEditing == null || checkEditing.checkEditing(treeItem) ) {
        horizontalAlignment = SWT.LEFT;

        // The editor is at least 50 pixels wide even for narrow cells.
        minimumWidth = Math.max(50, treeItem.getBounds().width);

        tree.showItem(treeItem);

        final Text text = new Text(tree, SWT.BORDER);
        text.setFont(tree.getFont());
        text.setForeground(tree.getForeground());
        text.setBackground(tree.getBackground());

        setEditor(text, treeItem);

        text.setFocus();
        text.setText(string);
        // Selects the whole value so typing replaces it.
        text.setSelection(0, string.length());

        // Routes the listener's cut, copy and paste callbacks to this Text widget.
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
        // Writes the text back and closes the editor when focus leaves; this path does not call
        // isValid.
        text.addFocusListener(new FocusAdapter() {
          @Override
          public void focusLost(FocusEvent event) {
            updateObject(updateableItemText, object, text.getText());

            setEditor(null);
            text.dispose();
          }
        });
        text.addKeyListener(new KeyAdapter() {
          @Override
          public void keyPressed(KeyEvent event) {
            // Invalid text on Enter leaves the editor open with the text unchanged.
            if ( event.character == SWT.CR || event.character == '\n' ) {
              if ( TestcaseDataValueEditor.this.isValid(obj, text.getText()) ) {
                updateObject(updateableItemText, object, text.getText());

                setEditor(null);
                text.dispose();

                // next to edit
                nextToEdit(treeItem, treeItem.getParentItem(), false);
              }
            }
          }
        });
        // Tab moves on only when the text is valid. Escape closes without writing, and doit =
        // false keeps the traversal from being passed on, e.g. to a surrounding dialog.
        text.addTraverseListener(new TraverseListener() {
          @Override
          public void keyTraversed(TraverseEvent e) {
            if ( e.detail == SWT.TRAVERSE_TAB_NEXT || e.detail == SWT.TRAVERSE_TAB_PREVIOUS ) {
              TreeItem item = getItem();
              if ( item != null ) {
                if ( TestcaseDataValueEditor.this.isValid(obj, text.getText()) ) {
                  if ( e.detail == SWT.TRAVERSE_TAB_NEXT ) {
                    nextToEdit(item, item.getParentItem(), false);
                  } else { // SWT.TRAVERSE_TAB_PREVIOUS
                    nextToEdit(item, item.getParentItem(), true);
                  }
                }
              }
            } else if ( e.detail == SWT.TRAVERSE_ESCAPE ) {
              setEditor(null);
              text.dispose();
              e.doit = false;
            }
          }
        });
      }
    }
  }

  /**
   * Text that is null or empty after formatText passes, since it clears the value. Length limits
   * then apply, and Number data must parse as BigDecimal from the untrimmed input: "12.5" passes,
   * "12,5" fails.
   */
  private boolean isValid(Object object, String string) {
    String text = formatText(string);
    if ( text == null || text.isEmpty() ) {
      return true;
    }
    if ( isStringLengthTooLong(object, text) ) {
      return false;
    }
    if ( object instanceof com.eltator.eclipse.core.model.xml.data.Number ) {
      try {
        new BigDecimal(string);
      } catch ( NumberFormatException e ) {
        return false;
      }
    }
    return true;
  }

  /**
   * Unchanged text is ignored, e.g. old "abc" and input "abc  " trimmed to "abc". Empty text
   * clears the value with null; otherwise the value is written only when it differs from the
   * column text currently shown.
   */
  private void updateObject(IUpdateableItemText item, Object object, String text) {
    String newText = formatText(text);
    String oldText = item.getUpdateableText(object);
    if ( oldText.equals(newText) ) {
      return; // Text is equal, so no modification wanted!
    }
    if ( newText == null || newText.length() == 0 ) {
      item.setText(object, null);
    } else {
      String currentText = ((ITableLabelProvider) viewer.getLabelProvider()).getColumnText(object, getColumn());
      if ( !newText.equals(currentText) ) { // compare with modified text!
        item.setText(object, newText);
      }
    }
  }

  /**
   * After rightTrim, input that was non-empty but trims to nothing becomes a single space, so "
   * " stays distinct from "", which clears the value.
   */
  private String formatText(String text) {
    String retString = UtilityFunctions.rightTrim(text);
    if ( retString.length() == 0 && text.length() > 0 ) {
      retString = " "; //$NON-NLS-1$
    }
    return retString;
  }

  public ICheckEditing getCheckEditing() {
    return checkEditing;
  }

  public void setCheckEditing(ICheckEditing checkEditing) {
    this.checkEditing = checkEditing;
  }

  /**
   * Consulted before each editor opens; returning false leaves that item uneditable.
   */
  public interface ICheckEditing {
    public boolean checkEditing(TreeItem treeItem);
  }

}
