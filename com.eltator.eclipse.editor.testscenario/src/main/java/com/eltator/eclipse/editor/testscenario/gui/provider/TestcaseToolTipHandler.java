/*
 * Supplies hover text and image for rows of the test case data tree. Only Atomic elements get a
 * tooltip, and only after the editing-domain wrapper has been removed. Column 0 shows the
 * calculated id, column 1 shows the listructure type and length of the base type, and other
 * columns show nothing. Texts are looked up under a class-specific key prefix and filled in with
 * MessageFormat.
 */
package com.eltator.eclipse.editor.testscenario.gui.provider;

import com.eltator.eclipse.common.util.ToolTipHandler;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioEditorPlugin;

import java.math.BigInteger;
import java.text.MessageFormat;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;

/**
 * Tooltips of the test case data tree: id of the data, listructure type and maximum length of its value.
 */
public class TestcaseToolTipHandler extends ToolTipHandler {

  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.testscenario.gui.provider.TestcaseToolTipHandler."; //$NON-NLS-1$

  private static String getClassString(String key, Object value) {
    return MessageFormat.format(TestscenarioEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key), value);
  }

  private TestcaseLabelProvider labelProvider;

  public TestcaseToolTipHandler(Shell parent) {
    super(parent);
  }

  public void setLabelProvider(TestcaseLabelProvider labelProvider) {
    this.labelProvider = labelProvider;
  }

  @Override
  public String getHoverText(Object object, int column) {
    Object obj = AdapterFactoryEditingDomain.unwrap(object);
    if ( !(obj instanceof Atomic) ) {
      return null;
    }
    Atomic atomic = (Atomic) obj;
    // The id is computed on each hover rather than stored, so it reflects the current position of
    // the data in the tree.
    if ( column == 0 ) {
      return getClassString("tooltipid", atomic.calculateId()); //$NON-NLS-1$
    } else if ( column != 1 ) {
      return null;
    }
    String liType = PropertiesUtils.getStringProperty(atomic.getBaseType().getProperties(), PropertiesUtils.PropertyEnum.LI_TYPE);
    BigInteger length = atomic.getBaseType().getLength();
    // Either part may be missing. With a type and length 8, the text is the type line, a newline,
    // then the length line. With only a length, it is the length line alone. With neither, the
    // result is null and no tooltip shows.
    String text = liType == null ? null : getClassString("tooltiplistructure", liType); //$NON-NLS-1$
    if ( length != null ) {
      text = (text == null ? "" : text + '\n') + getClassString("tooltiplength", length); //$NON-NLS-1$ //$NON-NLS-2$
    }
    return text;
  }

  @Override
  public Image getHoverImage(Object object, int column) {
    // Needs setLabelProvider to have been called first. The label provider receives the original,
    // still wrapped object.
    return AdapterFactoryEditingDomain.unwrap(object) instanceof Atomic ? labelProvider.getImage(object) : null;
  }
}
