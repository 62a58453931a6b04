package com.eltator.eclipse.editor.iface.migration;

import com.eltator.eclipse.common.util.ScrollableDialog;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.impl.BaseTypeImpl;
import com.eltator.eclipse.editor.iface.gui.InterfaceEditorPlugin;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.swt.widgets.Shell;

/** Display an input dialog for the interface migration.
 *
 */
public class InterfaceElementMigrationDialog extends ScrollableDialog {
  
  /** Classstring infrastructure. */
  private static final String TRANSLATION_PREFIX =
    "com.eltator.eclipse.editor.iface.migration.InterfaceElementMigrationDialog."; //$NON-NLS-1$

  /** Classstring access. */
  private static String getClassString(String key, Object ...substitute) {
    String str = InterfaceEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
    // MessageFormat is applied only when there are arguments, so patterns used without arguments
    // keep quotes and braces as written.
    if (substitute.length > 0) {
      str = MessageFormat.format(str, substitute);
    }
    return str;
  }

  /** Prepare the migration message for display in this class.
   * @param iem  the interface element migration
   * @return the message
   */
  private static String prepareMessage(InterfaceElementMigration iem) {
    // The sets are copied, so removing mapped elements leaves the migration info unchanged.
    HashSet<BaseTypeExtension> added = new HashSet<BaseTypeExtension>(iem.getElementMigrationInfo().addedElements);
    HashSet<BaseTypeExtension> unused = new HashSet<BaseTypeExtension>(iem.getElementMigrationInfo().unusedElements);
    StringBuilder builder =
        new StringBuilder(iem.migrationMap.size() * 120);
    String pattern = getClassString("message.migration"); //$NON-NLS-1$
    for (Map.Entry<BaseTypeExtension, BaseTypeExtension> e : iem.migrationMap.entrySet()) {
      builder.append(MessageFormat.format(pattern,
          getId(e.getKey()),
          getId(e.getValue())));
      // Mapped elements are removed, so the new and unused sections list only elements without a
      // mapping.
      unused.remove(e.getKey());
      added.remove(e.getValue());
    }
    String migrationString = builder.toString();
    // Each empty section is replaced by the "empty" message, so the body never shows a blank
    // section.
    if (migrationString.length() == 0) {
      migrationString = getClassString("message.empty");
    }
    builder.setLength(0);
    pattern = getClassString("message.new"); //$NON-NLS-1$
    for (BaseTypeExtension pd : added) {
      builder.append(MessageFormat.format(pattern,
          getId(pd)));
    }
    String newString = builder.toString();
    if (newString.length() == 0) {
      newString = getClassString("message.empty");
    }
    builder.setLength(0);
    pattern = getClassString("message.unused"); //$NON-NLS-1$
    for (BaseTypeExtension pd : unused) {
      builder.append(MessageFormat.format(pattern,
          getId(pd)));
    }
    String unusedString = builder.toString();
    if (unusedString.length() == 0) {
      unusedString = getClassString("message.empty");
    }
    // The body pattern gets the mapped, new and unused sections as arguments 0, 1 and 2.
    return MessageFormat.format(getClassString("message.body"), //$NON-NLS-1$
        migrationString,
        newString,
        unusedString);
  }
  
  /** Get the ID of a BaseTypeExtension in String form.
   * 
   * <p>Depending on proxy of the inner BaseType.
   * @param bte   the baseTypeExtension, must not be <code>null</code>
   * @return the id, or <code>null</code> if there is no inner BaseType
   */
  private static String getId(BaseTypeExtension bte) {
    // This must follow the ID rule in InterfaceElementMigration.prepare. A null ID is formatted by
    // MessageFormat as "null".
    BaseType bt = bte.getBaseType();
    String s;
    if (bt == null) {
      s = null;
    } else if (bt.eIsProxy()) {
      s = ((BaseTypeImpl)bt).eProxyURI().fragment();
    } else {
      s = bt.getId();
    }
    return s;
  }
  
  /** Constructor accepting input parameters to display in the dialog.
   * @param parentShell
   * @param listructureName
   * @param iem  the interface element migration
   */
  public InterfaceElementMigrationDialog(Shell parentShell,
      String listructureName, InterfaceElementMigration iem) {
    super(parentShell, getClassString("title"), //$NON-NLS-1$
        getClassString("messageShort", listructureName),
        prepareMessage(iem),
        1);
  }
}
