/*
 * Shows the test case form inside a title-area dialog and provides static confirmation prompts for
 * removing a test case. Each factory builds a dialog for adding, duplicating or renaming, with its
 * own title, message and form options; the caller then sets further options and opens it. The
 * stored title and message are applied in create, once the title area exists. Pressing OK runs the
 * form's validation: an error keeps the dialog open and shows the message, otherwise the default
 * message is restored and the base dialog handles OK. Results are read through the getters after
 * the dialog closes.
 */
package com.eltator.eclipse.editor.testscenario.gui;

import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.UtilityFunctions;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class TestcaseDialog extends TitleAreaDialog {

  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.testscenario.gui.TestcaseDialog."; //$NON-NLS-1$

  protected static String getClassString(String key, Object... substitutes) {
    String translation = TestscenarioEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
    if ( substitutes.length > 0 ) {
      translation = MessageFormat.format(translation, substitutes);
    }
    return translation;
  }

  /**
   * Keeps the form defaults, so an interface must be picked and an unchanged initial name is
   * allowed.
   */
  public static final TestcaseDialog createNewDialog(Shell parentShell) {
    TestcaseDialog dialog = new TestcaseDialog(parentShell);
    dialog.defaultTitle = getClassString("add.title"); //$NON-NLS-1$
    dialog.defaultMessage = getClassString("add.message"); //$NON-NLS-1$
    return dialog;
  }

  /**
   * Hides the interface picker and disallows the initial name, so validation fails until a name
   * not in the test case list is entered.
   */
  public static final TestcaseDialog createDuplicateDialog(Shell parentShell) {
    TestcaseDialog dialog = new TestcaseDialog(parentShell);
    dialog.setEnableInterfaceSelection(false);
    dialog.setAllowInitialName(false);
    dialog.defaultTitle = getClassString("duplicate.title"); //$NON-NLS-1$
    dialog.defaultMessage = getClassString("duplicate.message"); //$NON-NLS-1$
    return dialog;
  }

  /**
   * Hides the interface picker but allows the initial name, so leaving the name unchanged still
   * passes validation.
   */
  public static final TestcaseDialog createRenameDialog(Shell parentShell) {
    TestcaseDialog dialog = new TestcaseDialog(parentShell);
    dialog.setEnableInterfaceSelection(false);
    dialog.defaultTitle = getClassString("rename.title"); //$NON-NLS-1$
    dialog.defaultMessage = getClassString("rename.message"); //$NON-NLS-1$
    return dialog;
  }

  /**
   * Returns true only when the user confirms; the name is inserted into the message as argument 0.
   */
  public static final boolean removeTestcaseDialog(Shell parentShell, String testcaseName) {
    return MessageDialog.openConfirm(parentShell, getClassString("remove.title"),  //$NON-NLS-1$
        getClassString("remove.message", testcaseName)); //$NON-NLS-1$
  }

  /**
   * Builds one line per map entry as "owner: data -> owner: data", where each owner is found by
   * adapting the Data to its Testcase; every line starts with a newline so the list begins below
   * the message text. A null or empty map falls back to the plain prompt.
   */
  public static final boolean removeTestcaseDialog(Shell parentShell, String testcaseName, Map<Data, Data> assignationMap) {
    if ( assignationMap != null && !assignationMap.isEmpty() ) {
      StringBuilder builder = new StringBuilder(100 * assignationMap.size());
      for ( Map.Entry<Data, Data> entry : assignationMap.entrySet() ) {
        builder.append('\n');
        builder.append(((Testcase) UtilityFunctions.adapt(entry.getKey(), Testcase.class)).getName());
        builder.append(": "); //$NON-NLS-1$
        builder.append(entry.getKey().getName());
        builder.append(" -> "); //$NON-NLS-1$
        builder.append(((Testcase) UtilityFunctions.adapt(entry.getValue(), Testcase.class)).getName());
        builder.append(": "); //$NON-NLS-1$
        builder.append(entry.getValue().getName());
      }

      return MessageDialog.openConfirm(parentShell, getClassString("remove.title"),  //$NON-NLS-1$
          getClassString("remove.messageWithAssignation", testcaseName, builder.toString())); //$NON-NLS-1$

    } else {
      return removeTestcaseDialog(parentShell, testcaseName);
    }
  }

  /**
   * Created with the dialog; the forwarding setters must run before open, because createDialogArea
   * builds the form from its settings.
   */
  private final TestcaseComponent testcaseComponent = new TestcaseComponent();

  private String defaultMessage;
  private String defaultTitle;

  private TestcaseDialog(Shell parentShell) {
    super(parentShell);
  }

  /**
   * Title and message are set after super.create because the title area widgets only exist from
   * then on.
   */
  @Override
  public void create() {
    super.create();
    setTitle(defaultTitle);
    setMessage(defaultMessage);
  }

  @Override
  protected Control createDialogArea(Composite parent) {
    Control control = testcaseComponent.createControl(parent);
    control.setLayoutData(GridDataCreator.fill());
    return control;
  }

  /**
   * Only OK is checked; Cancel and other buttons go straight to the base handling.
   */
  @Override
  protected void buttonPressed(int buttonId) {
    if ( buttonId == Dialog.OK ) {
      if ( !validate() ) {
        return;
      }
    }
    super.buttonPressed(buttonId);
  }

  /**
   * Validation only runs on OK: the dialog registers no validator with the form, so errors are not
   * shown while typing.
   */
  private boolean validate() {
    String errorMessage = testcaseComponent.getValidationMessage();
    if ( errorMessage != null ) {
      setMessage(errorMessage, IMessageProvider.ERROR);
      return false;
    } else {
      setMessage(defaultMessage);
      return true;
    }
  }

  /**
   * @param projectRestriction Restriction to select resource in this project
   */
  public void setProjectRestriction(IProject projectRestriction) {
    testcaseComponent.setProjectRestriction(projectRestriction);
  }

  /**
   * @param enableInterfaceSelection True to allow to select an interface file.
   */
  public void setEnableInterfaceSelection(boolean enableInterfaceSelection) {
    testcaseComponent.setEnableInterfaceSelection(enableInterfaceSelection);
  }

  /**
   * @param allowInitialName True to allow to select the same testcase name.
   */
  public void setAllowInitialName(boolean allowInitialName) {
    testcaseComponent.setAllowInitialName(allowInitialName);
  }

  /**
   * @param testcases List of testcases to compare with the choosen testcase name during validation.
   */
  public void setTestcases(List<Testcase> testcases) {
    testcaseComponent.setTestcases(testcases);
  }

  /**
   * @param testcaseName Initial name
   */
  public void setTestcaseName(String testcaseName) {
    testcaseComponent.setTestcaseName(testcaseName);
  }

  /**
   * @return the selected name for the testcase
   */
  public String getTestcaseName() {
    return testcaseComponent.getTestcaseName();
  }

  /**
   * @return the selected interface
   */
  public IFile getInterfaceFile() {
    return testcaseComponent.getInterfaceFile();
  }

}
