/*
 * Builds an SWT form with a test case name field and, when enabled, an interface file picker, then
 * checks the entered values. Callers set the options first, because createControl reads them once
 * when it builds the widgets. The text field and the picker write into testcaseName and
 * interfaceFile and then signal every registered validator listener. getValidationMessage reads
 * those same fields and returns the first error text, or null when all checks pass. When a new
 * interface is picked, the name field is filled from the file name if it is empty or still holds
 * the name taken from the previous interface.
 */
package com.eltator.eclipse.editor.testscenario.gui;

import com.eltator.eclipse.common.components.selection.EltatorFileSelection;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class TestcaseComponent {

  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.testscenario.gui.TestcaseComponent."; //$NON-NLS-1$

  /**
   * Looks up a localized string under this class's key prefix, e.g. "error.noname" is fetched as
   * TRANSLATION_PREFIX + "error.noname". MessageFormat runs only when substitutes are given, so a
   * translation with no arguments is returned exactly as stored.
   */
  protected static String getClassString(String key, Object... substitutes) {
    String translation = TestscenarioEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
    if ( substitutes.length > 0 ) {
      translation = MessageFormat.format(translation, substitutes);
    }
    return translation;
  }

  /**
   * Starts as an empty string so getValidationMessage can call isEmpty even before any typing;
   * createControl copies it into the field only when it is not null.
   */
  private String testcaseName = ""; //$NON-NLS-1$
  private IFile interfaceFile;
  /**
   * Snapshot of the name shown when the control was built; with allowInitialName set, validation
   * skips the duplicate check while the name still equals this value.
   */
  private String initialTestcaseName;
  private IResource initialSelection;
  private IProject projectRestriction;
  private boolean enableInterfaceSelection = true;
  private boolean allowInitialName = true;
  private List<Testcase> testcases;

  /**
   * A set, so a listener added twice is called once; iteration in notifyListeners runs over a
   * snapshot, so listeners may add or remove validators while being notified.
   */
  private final CopyOnWriteArraySet<Listener> validators = new CopyOnWriteArraySet<Listener>();
  private Composite body;
  private EltatorFileSelection interfaceSelection;

  /**
   * Uses a two-column grid: the label and the text field share one row, and the optional picker
   * spans both columns. Setters other than setProjectRestriction must be called before this to
   * have any effect on the widgets.
   */
  public Control createControl(Composite parent) {
    body = new Composite(parent, SWT.NONE);
    body.setLayout(new GridLayout(2, false));
    body.setLayoutData(GridDataCreator.fill());

    Label testcaseLabel = new Label(body, SWT.NONE);
    testcaseLabel.setLayoutData(GridDataCreator.normal());
    testcaseLabel.setText(getClassString("testcaseLabel")); //$NON-NLS-1$

    final Text testcaseText = new Text(body, SWT.BORDER);
    testcaseText.setLayoutData(GridDataCreator.horizontalFill());
    // The only place initialTestcaseName is set, so it reflects the name at build time, not later
    // setTestcaseName calls.
    if ( testcaseName != null ) {
      initialTestcaseName = testcaseName;
      testcaseText.setText(testcaseName);
    }
    // SWT also raises Modify for programmatic setText, so the auto-fill in the picker listener
    // updates testcaseName and notifies validators through this listener too.
    testcaseText.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(ModifyEvent e) {
        testcaseName = testcaseText.getText();
        notifyListeners();
      }
    });

    if ( enableInterfaceSelection ) {
      interfaceSelection = new EltatorFileSelection();
      interfaceSelection.setTypes(new EltatorTypeEnum[] {EltatorTypeEnum.INTERFACE});
      interfaceSelection.setProjectRestriction(projectRestriction);
      interfaceSelection.setInitialSelection(initialSelection);

      interfaceSelection.addSelectionChangedListener(new ISelectionChangedListener() {
        // Holds the interface that was selected before the current one, so its derived name can be
        // compared with the field's text.
        private IFile lastFile;

        @Override
        public void selectionChanged(SelectionChangedEvent event) {
          IFile file = interfaceSelection.getSelectedFile();
          if ( file != null ) {
            lastFile = interfaceFile;
            interfaceFile = file;
            // Example: with an empty field, picking "tests/Login.xml" fills "Login"; then picking
            // "Logout.xml" replaces "Login" with "Logout" because it matches lastFile's derived
            // name, but a typed "MyCase" is kept. The && binds tighter than ||.
            if ( testcaseText.getText().isEmpty() || lastFile != null && testcaseText.getText().equals(getTestcaseName(lastFile)) ) {
              testcaseText.setText(getTestcaseName(interfaceFile));
            }
          } else {
            // Clearing the selection clears interfaceFile, so validation reports the missing
            // interface.
            interfaceFile = null;
          }
          notifyListeners();
        }

        private String getTestcaseName(IFile file) {
          // Takes the project-relative path without its extension and keeps the last segment, e.g.
          // "tests/Login.xml" becomes "Login".
          return file.getProjectRelativePath().removeFileExtension().lastSegment();
        }
      });

      Control interfaceSelectionControl = interfaceSelection.createControl(body, SWT.OPEN);
      interfaceSelectionControl.setLayoutData(GridDataCreator.horizontalSpan(GridDataCreator.fill(), 2));
      // moveAbove(null) puts the picker first in the composite's child order, so it is laid out
      // above the label and name field.
      interfaceSelectionControl.moveAbove(null);
    }
    
    return body;
  }

  /**
   * Checks run in order and the first failure wins: the interface must be set and exist when
   * selection is enabled, the name must be non-empty, and it must not match any name in testcases.
   * A rename with initial "A" passes with "A" unchanged, while with allowInitialName false the
   * same "A" is reported as a duplicate.
   */
  public String getValidationMessage() {
    if ( enableInterfaceSelection && (interfaceFile == null || !interfaceFile.exists()) ) {
      return getClassString("error.nointerface"); //$NON-NLS-1$
    }
    if ( testcaseName.isEmpty() ) {
      return getClassString("error.noname"); //$NON-NLS-1$
    }
    if ( testcases != null && (!allowInitialName || !testcaseName.equals(initialTestcaseName)) ) {
      for ( Testcase testcase : testcases ) {
        if ( testcaseName.equals(testcase.getName()) ) {
          return getClassString("error.samename"); //$NON-NLS-1$
        }
      }
    }
    return null;
  }

  /**
   * Each listener gets a fresh, empty Event; it carries no data, so listeners must call
   * getValidationMessage themselves.
   */
  private void notifyListeners() {
    for ( Listener listener : validators ) {
      listener.handleEvent(new Event());
    }
  }

  /**
   * @return the body
   * @Note This component must be created using {@link #createControl(Composite)}.
   */
  public Control getControl() {
    return body;
  }

  /**
   * Adds the given listener to the event chain of this component.
   *
   * @param listener Add this listener
   */
  public void addValidator(Listener listener) {
    validators.add(listener);
  }

  /**
   * Removes the given listener from the event chain of this component.
   *
   * @param listener Remove this listener
   */
  public void removeValidator(Listener listener) {
    validators.remove(listener);
  }

  /**
   * @param projectRestriction Restriction to select resource in this project
   */
  public void setProjectRestriction(IProject projectRestriction) {
    this.projectRestriction = projectRestriction;
    // Also pushes the restriction to the live picker when the control already exists, unlike
    // initialSelection, which is only read in createControl.
    if ( interfaceSelection != null ) {
      interfaceSelection.setProjectRestriction(projectRestriction);
    }
  }

  /**
   * @param enableInterfaceSelection True to allow to select an interface file.
   */
  public void setEnableInterfaceSelection(boolean enableInterfaceSelection) {
    // Read by createControl to decide whether to build the picker, and by every
    // getValidationMessage call to decide whether an interface is required.
    this.enableInterfaceSelection = enableInterfaceSelection;
  }

  /**
   * @param allowInitialName True to allow to select the same testcase name.
   */
  public void setAllowInitialName(boolean allowInitialName) {
    this.allowInitialName = allowInitialName;
  }

  /**
   * @param testcases List of testcases to compare with the choosen testcase name during validation.
   */
  public void setTestcases(List<Testcase> testcases) {
    // Kept as given and scanned on each validation call; null turns off the duplicate check.
    this.testcases = testcases;
  }

  /**
   * @param testcaseName Initial Name
   */
  public void setTestcaseName(String testcaseName) {
    // Only shown in the field if set before createControl; afterwards typing overwrites it.
    this.testcaseName = testcaseName;
  }

  /**
   * @return the selected name for the testcase
   */
  public String getTestcaseName() {
    return testcaseName;
  }

  /**
   * @return the selected interface
   */
  public IFile getInterfaceFile() {
    return interfaceFile;
  }

  public void setInitialSelection(IResource initialSelection) {
    this.initialSelection = initialSelection;
  }

  /**
   * @return the initialSelection
   */
  public IResource getInitialSelection() {
    return initialSelection;
  }

}
