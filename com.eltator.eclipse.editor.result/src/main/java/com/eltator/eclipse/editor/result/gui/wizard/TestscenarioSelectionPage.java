/*
 * A wizard page that, for a chosen archive file, shows one row per test scenario in the loaded
 * archive, where the user picks or clears a test scenario file from the archive's project.
 * setArchiveFile loads the archive and rebuilds the rows once the page control exists, and
 * createControl builds the body and runs the same rebuild, so either call may come first. Each row
 * is a TestscenarioSelectionComponent that keeps its own chosen file, and getFiles gathers the
 * non-null choices keyed by scenario.
 */
package com.eltator.eclipse.editor.result.gui.wizard;

import com.eltator.eclipse.common.components.selection.EltatorFileSelection;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.archive.Archive;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.editor.result.gui.ResultEditorPlugin;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class TestscenarioSelectionPage extends WizardPage {
   private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.result.gui.wizard.TestscenarioSelectionPage.";
   private IFile archiveFile;
   private Archive archive;
   
   /**
    * One four-column row: a label, a read-only path field, a select button and a clear button. Set
    * the label and project restriction before createControl, because createControl reads them
    * once; setFile works before or after.
    */
   static class TestscenarioSelectionComponent {
      private String label;
      private Control control;
      private Text text;
      private IFile file;
      private IProject projectRestriction;
      
      private TestscenarioSelectionComponent() {
      }
      
      public Control createControl(Composite parent) {
         Composite body = new Composite(parent, SWT.NONE);
         body.setLayout(new GridLayout(4, false));
         control = body;
         
         {
            Label label = new Label(body, SWT.NONE);
            label.setLayoutData(GridDataCreator.normal());
            label.setText(this.label);
         }
         
         {
            text = new Text(body, SWT.READ_ONLY | SWT.BORDER);
            text.setLayoutData(GridDataCreator.horizontalFill());
            // The field shows the project-relative path, or stays empty when no file is set.
            text.setText(file == null ? "" : file.getProjectRelativePath().toString());
         }
         
         {
            Button selectButton = new Button(body, SWT.PUSH);
            selectButton.setLayoutData(GridDataCreator.normal());
            selectButton.setText(getClassString("TestscenarioSelectionComponent.select"));
            selectButton.addSelectionListener(new SelectionAdapter() {
               @Override
               public void widgetSelected(SelectionEvent e) {
                  // selectFile returns null when the dialog is cancelled, so cancelling keeps the
                  // current file.
                  IFile selectedFile = selectFile();
                  if(selectedFile != null) {
                     setFile(selectedFile);
                  }
               }
            });
         }
         
         {
            Button clearButton = new Button(body, SWT.PUSH);
            clearButton.setLayoutData(GridDataCreator.normal());
            clearButton.setText(getClassString("TestscenarioSelectionComponent.clear"));
            clearButton.addSelectionListener(new SelectionAdapter() {
               @Override
               public void widgetSelected(SelectionEvent e) {
                  setFile(null);
               }
            });
         }
         
         return control;
      }
      
      /**
       * Opens a modal dialog whose file selection is limited to test scenario files in
       * projectRestriction, starting at the current file. It returns the selected file only when
       * the dialog ends with OK, otherwise null. It needs createControl to have run first, since
       * the dialog's parent shell comes from control.
       */
      final IFile selectFile() {
         final EltatorFileSelection selection = new EltatorFileSelection();
         selection.setTypes(new EltatorTypeEnum[] { EltatorTypeEnum.TESTSCENARIO });
         selection.setProjectRestriction(projectRestriction);
         selection.setInitialSelection(getFile());
         
         TitleAreaDialog dialog = new TitleAreaDialog(control.getShell()) {
            @Override
            public void create() {
               super.create();
               setTitle(getClassString("TestscenarioSelectionComponent.dialogtitle"));
               setMessage(getClassString("TestscenarioSelectionComponent.dialogmessage"), IMessageProvider.INFORMATION);
            }
            
            @Override
            protected Control createDialogArea(Composite parent) {
               Composite body = (Composite) super.createDialogArea(parent);
               Control control = selection.createControl(body, SWT.OPEN);
               control.setLayoutData(GridDataCreator.fill());
               
               return body;
            }
         };
         if(dialog.open() != Window.OK) {
            return null;
         }
         
         return selection.getSelectedFile();
      }

      public void setLabel(String label) {
         this.label = label;
      }
      
      public void setFile(IFile file) {
         this.file = file;
         
         // Before createControl the field does not exist yet, so only the file is stored, and
         // createControl shows it later.
         if(text != null) {
            text.setText(file == null ? "" : file.getProjectRelativePath().toString());
         }
      }

      public IFile getFile() {
         return file;
      }
      
      public void setProjectRestriction(IProject projectRestriction) {
         this.projectRestriction = projectRestriction;
      }
   }
   
   /**
    * Prefixes the key and reads the translation from the plugin. MessageFormat runs only when
    * substitutes are given, so a string read with no substitutes keeps its quotes and braces
    * exactly as stored.
    */
   static String getClassString(final String key, final Object... substitutes) {
      String translation = ResultEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
      if(substitutes.length > 0) {
         translation = MessageFormat.format(translation, substitutes);
      }
      
      return translation;
   }

   /**
    * Scenario to its row. It is a HashMap, so iterating it does not follow the archive's scenario
    * order.
    */
   private final Map<Testscenario, TestscenarioSelectionComponent> testscenarioMap = new HashMap<Testscenario, TestscenarioSelectionComponent>();
   
   protected TestscenarioSelectionPage(String pageName) {
      super(pageName);
   }
   
   @Override
   public void createControl(Composite parent) {
      Composite body = new Composite(parent, SWT.NONE);
      body.setLayout(new GridLayout());
      setControl(body);
      
      update();
   }
   
   private void update() {
      final Composite body = (Composite) getControl();
      
      // Disposing the old rows and clearing the map lets repeated calls replace the rows instead
      // of adding to them.
      for(Control child: body.getChildren()) {
         child.dispose();
      }
      testscenarioMap.clear();
      
      if(getArchive() != null) {
         for(Testscenario testscenario: getArchive().getTestscenarios()) {
            // getArchiveFile is non-null here, because an archive is only loaded from a non-null
            // archive file.
            IProject project = getArchiveFile().getProject();
            
            TestscenarioSelectionComponent component = new TestscenarioSelectionComponent();
            component.setLabel(testscenario.getName());
            component.setProjectRestriction(project);
            
            // The scenario id is URI-decoded and read as a path inside the project. The row is
            // preset only when that file exists, so otherwise it starts empty.
            IFile file = project.getFile(URI.decode(testscenario.getId()));
            if(file.exists()) {
               component.setFile(file);
            }
            
            Control control = component.createControl(body);
            control.setLayoutData(GridDataCreator.horizontalFill());
            
            testscenarioMap.put(testscenario, component);
         }
      }
      // Re-layout so that rows added after the page was first shown get sized and displayed.
      body.layout();
   }
   
   public void setArchiveFile(IFile archiveFile) {
      this.archiveFile = archiveFile;
      // Every call loads the archive again, and a null file clears both fields.
      this.archive = archiveFile == null ? null : EditingUtility.loadArchive(archiveFile, null);
      
      // Before createControl there is no body to fill, so only the fields are stored and
      // createControl calls update later.
      if(getControl() != null) {
         update();
      }
   }

   public IFile getArchiveFile() {
      return archiveFile;
   }

   public Archive getArchive() {
      return archive;
   }
   
   /**
    * Returns only scenarios whose row has a file, leaving out cleared or unmatched ones. The
    * result is empty when there is no archive or before createControl. The LinkedHashMap keeps the
    * HashMap's iteration order, not the archive order.
    */
   public Map<Testscenario, IFile> getFiles() {
      Map<Testscenario, IFile> files = new LinkedHashMap<Testscenario, IFile>(testscenarioMap.size());
      for(Map.Entry<Testscenario, TestscenarioSelectionComponent> entry: testscenarioMap.entrySet()) {
         IFile file = entry.getValue().getFile();
         if(file != null) {
            files.put(entry.getKey(), file);
         }
      }
      return files;
   }
}
