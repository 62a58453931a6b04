/*
 * Supplies the text and foreground color of each cell in the test case data tree. Column 0 names
 * the element, column 1 shows atomic values and column 2 shows which test case's data is assigned.
 * Everything else is delegated to the adapter-factory labels.
 */
package com.eltator.eclipse.editor.testscenario.gui.provider;

import com.eltator.eclipse.common.util.UtilityFunctions;
import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.swt.graphics.Color;

/**
 * Label provider of the test case data tree: structure, value and assignation columns.
 */
public class TestcaseLabelProvider extends AdapterFactoryLabelProvider implements ITableColorProvider {

  /**
   * All three stay null until setColors is called; a null color makes the viewer fall back to its
   * own default.
   */
  private Color defaultColor;
  private Color errorColor;
  private Color irrelevantColor;

  public TestcaseLabelProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  public void setColors(Color defaultColor, Color errorColor, Color irrelevantColor) {
    this.defaultColor = defaultColor;
    this.errorColor = errorColor;
    this.irrelevantColor = irrelevantColor;
  }

  @Override
  public String getText(Object object) {
    // The tree text is the column 0 text, including the listructure name suffix.
    return getColumnText(object, 0);
  }

  @Override
  public String getColumnText(Object object, int columnIndex) {
    // Unwrapping removes any editing-domain wrapper so the instanceof tests see the model object,
    // while super still receives the original element.
    Object obj = AdapterFactoryEditingDomain.unwrap(object);
    if ( columnIndex == 0 && obj instanceof Argument && ((Argument) obj).getListructure() != null ) {
      // For example, a super text "Argument" and a listructure named "Order" give "Argument
      // Order".
      return super.getColumnText(object, columnIndex) + ' ' + ((Argument) obj).getListructure().getName();
    } else if ( columnIndex == 1 && obj instanceof Atomic ) {
      Object value = ((Atomic) obj).getEffectiveValue();
      // Shows the effective value, which is used even when the atomic's own value is null.
      return value == null ? null : value.toString();
    } else if ( columnIndex == 1 && !(obj instanceof Array) ) {
      // Elements that are neither atomic nor array get an empty value cell; arrays fall through to
      // super.
      return null;
    } else if ( columnIndex == 2 ) {
      Data assigned = obj instanceof Data ? ((Data) obj).getAssignationVolatileData() : null;
      // Produces "<test case name>: <column 0 text of the assigned data>", where the test case is
      // found by adapting the assigned data.
      return assigned == null ? null : UtilityFunctions.adapt(assigned, Testcase.class).getName() + ": " + getText(assigned); //$NON-NLS-1$
    }
    return super.getColumnText(object, columnIndex);
  }

  @Override
  public Color getForeground(Object object, int columnIndex) {
    Object obj = AdapterFactoryEditingDomain.unwrap(object);
    if ( columnIndex == 1 && obj instanceof Atomic ) {
      // The order sets the priority: a string that is too long shows the error color even when it
      // is assigned or unset.
      if ( TestcaseDataValueEditor.isStringLengthTooLong(object, getColumnText(object, columnIndex)) ) {
        return errorColor;
      } else if ( ((Atomic) obj).getAssignationVolatileData() != null ) {
        return irrelevantColor;
      } else if ( ((Atomic) obj).getValue() == null ) {
        return defaultColor;
      }
    }
    // Every other cell, and atomics with an own value and no assignment, use the viewer's color.
    return null;
  }

  @Override
  public Color getBackground(Object object, int columnIndex) {
    // Backgrounds are never colored.
    return null;
  }
}
