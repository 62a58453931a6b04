package com.eltator.eclipse.editor.iface.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.IEltatorWizardPage;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.SimpleXPathEvaluator;
import com.eltator.eclipse.common.util.WizardPageValidator;
import com.eltator.eclipse.common.util.editing.duallistselector.DualListAdapter;
import com.eltator.eclipse.common.util.editing.duallistselector.ElementInformation;
import com.eltator.eclipse.common.util.editing.duallistselector.TreeFileSelector;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/** First page of the Interface Model Creation Wizard. 
 * 
 * <p>This page is a client page of {@link IEltatorWizardPage}
 * which makes it content-aware.
 * It allows users to select the target function and the parameter listructures.</p>
 * 
 *
 */
public class EltatorInterfaceWizardPage extends WizardPage implements
    IEltatorWizardPage {

  /** Classstring infrastructure. */
  private static final String TRANSLATION_PREFIX =
    "com.eltator.eclipse.editor.iface.gui.EltatorInterfaceWizardPage."; //$NON-NLS-1$

  /** Wizard page validator. */
  private WizardPageValidator validator;

  /** String access wrapper for subclasses of the Interface editor. */
  protected static String getString(String key) {
    // All page strings are looked up through the Interface editor's string table, using keys that
    // start with this class's prefix.
    return InterfaceEditor.getString(key);
  }

  /** String access wrapper for this class. */
  private static String getClassString(String key) {
    return getString(TRANSLATION_PREFIX + key);
  }

  /** The container is the area where this page sits until reparenting. */
  private Composite container;

  /** The Interface target text widget. */
  private Text interfaceTargetText;
  /** The Interface argument file selector. */
  private TreeFileSelector tfs;

  /** The project into which the solution should go. */
  private IProject containingProject = null;

  /** The File Page to set name and location for. */
  private InterfaceModelWizard.InterfaceModelWizardNewFileCreationPage filepage = null;

  /** This is the list of Listructures that should be preset in the tree
   *  file selector when the page is opened. */
  private List<IFile> preSetFiles;

  /** The file that should be opened after the wizard is executed successfully. */
  private IFile resultFile;

  /** Return target component from this page.
   * 
    * @return the function to decorate
   */
  public String getInterfaceTarget() {
    // The text is trimmed, the same way the validator trims it, so a target of only blanks reads
    // as empty.
    return interfaceTargetText.getText().trim();
  }
  
  /** Return the area files selected as parameters.
   * 
   * @return the parameter area files, or <code>null</code> if the page
   *         has not been created yet.
   */
  public List<IFile> getListructureFilenames() {
    // The selector exists only after createControl, so this is null before the page is shown.
    if (tfs == null) {
      return null;
    } else {
      return tfs.getSelected();
    }
  }
  
  /** Return the result file that should be opened.
   * 
   * @return the result file, or <code>null</code>
   *         if the wizard did not run successfully.
   */
  public IFile getResultFile() {
    return resultFile;
  }

  /** Set the areas that should be preselected as parameters.
   * 
   * If the page is not yet created, they are kept until it is.
   * 
   * @param areas the areas to preselect as parameters.
   */
  public void setListructureFilenames(List<IFile> areas) {
    // Once the page has been created, presets go straight to the selector; before that, the list
    // is kept and applied in createControl.
    if (tfs != null) {
      //Page has been displayed
      tfs.setSelected(areas);
    } else {
      // The first call copies the caller's list, so later changes to that list do not change the
      // preset.
      if (preSetFiles == null) {
        //This is the first time.
        preSetFiles = new ArrayList<IFile>(areas);
      } else {
        //This has happened already at least once.
        preSetFiles.clear();
        // The existing list is reused and refilled, so only the last call before creation counts.
        // A null list fails in both branches.
        preSetFiles.addAll(areas);
      }
    }
  }
  
  /**
   * Constructor for EltatorWizardPage.
   * @param pageName the name for this page
   */
  public EltatorInterfaceWizardPage(String pageName) {
    super(pageName);
  }

  @Override
  public void dispose() {
    // The selector is disposed only if createControl ran, because it is never built otherwise.
    super.dispose();
    if (tfs != null) {
      tfs.dispose();
    }
  }

  /** Instructs the page to display itself.
   * 
   * @param parent  the parent composite to contain the page group
   */
  public void createControl(Composite parent) {
    
    //The validator for page completeness
    validator = new WizardPageValidator(this) {
      
      /** Internal validation for a target and selected parameters.
       * 
       * @return <code>null</code> if a target is given and parameters are
       *         selected, an error message otherwise
       */
      @Override
      protected String internalValidate() {
        // An empty target is reported before the parameter check, so the user sees that message
        // first.
        String target = interfaceTargetText.getText().trim();
        if (target.isEmpty()) {
          return getClassString("error.target"); //$NON-NLS-1$
        }
        // The selector is built later in createControl, but no Modify event is fired before that,
        // so it exists by the time this runs.
        if (tfs.isNothingSelected()) {
          return getClassString("error.parameters"); //$NON-NLS-1$
        }
        
        //Nope, everything is fine.
        return null;
      }
      
      /** Create IFile from String path.
       * 
       * @param pathToFile the path to the file
       * @return the IFile
       */
      private IFile makeIFile(String pathToFile) {
        IPath aPath = Path.fromOSString(pathToFile);
        IFile iFile =
          ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(aPath);
        return iFile;
      }
    };
    
    Font font =
      EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");
    Color color =
      EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");

    // A single-column GridLayout stacks its children in creation order, so the three groups appear
    // as target, parameters and information.
    container = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    container.setLayout(layout);
 
    Group groupTarget = new Group(container, SWT.SHADOW_ETCHED_IN);
    Group groupInterface = new Group(container, SWT.SHADOW_ETCHED_IN);
    Group groupInformation = new Group(container, SWT.SHADOW_ETCHED_IN);

    // The information widgets are created here, before the selector listener is declared, because
    // that anonymous listener uses them as local variables.
    Label labelAlias = new Label(groupInformation, SWT.NONE);
    Text textAlias = new Text(groupInformation, SWT.BORDER | SWT.READ_ONLY
        | SWT.SINGLE);
    Label labelFolder = new Label(groupInformation, SWT.NONE);
    Text textFolder = new Text(groupInformation, SWT.BORDER | SWT.READ_ONLY
        | SWT.SINGLE);
    Label labelProject = new Label(groupInformation, SWT.NONE);
    Text textProject = new Text(groupInformation, SWT.BORDER | SWT.READ_ONLY
        | SWT.SINGLE);
    
    ////////////////////////////////////////////////////////////////////////////
    //The target widget
    groupTarget.setText(getClassString("target")); //$NON-NLS-1$
    groupTarget.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));
    groupTarget.setLayout(new GridLayout(1, false));
    groupTarget.setFont(font);
    groupTarget.setForeground(color);
    
    interfaceTargetText = new Text(groupTarget, SWT.BORDER);
    interfaceTargetText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    // Every edit of the target revalidates the page.
    interfaceTargetText.addListener(SWT.Modify, validator);
    interfaceTargetText.setFont(font);
    interfaceTargetText.setForeground(color);
    
    ////////////////////////////////////////////////////////////////////////////
    //The listructure selector
    groupInterface.setText(getClassString("grouplistructures")); //$NON-NLS-1$;
    groupInterface.setLayoutData(GridDataCreator.horizontalFill());
    groupInterface.setLayout(new GridLayout(2, false));
    groupInterface.setFont(font);
    groupInterface.setForeground(color);
    
    tfs = new TreeFileSelector(groupInterface, SWT.NONE);
    tfs.setFont(font);
    tfs.setColor(color);
    tfs.getControl().setLayoutData(GridDataCreator.fill());
    tfs.setFileTypes(new EltatorTypeEnum[] { EltatorTypeEnum.LISTRUCTURE });
    // This uses the project passed to updateProject before creation, or null if none was set;
    // later changes go through updateProject.
    tfs.setProjectRestriction(containingProject);
    tfs.addDualListListener(new DualListAdapter<IFile>() {
      @Override
      public void selectionEvent(int side, List<ElementInformation<IFile>> elements) {
        // The information fields are filled only for exactly one element that still exists in the
        // workspace. No selection, several elements or a deleted file clear all three fields.
        if (elements != null && elements.size() == 1
            && elements.get(0).element.exists()) {
          IFile file = elements.get(0).element;
          SimpleXPathEvaluator parser =
            new SimpleXPathEvaluator();
          parser.setDocumentSecure(file);
          parser.setXPath(SimpleXPathEvaluator.XPATH_ALIAS);
          String alias = parser.evaluateXPathForStringSecure();
          // A missing alias is shown as an empty field instead of failing.
          textAlias.setText(alias == null ? "" : alias); //$NON-NLS-1$
          // The parent folder is relative to the project: for "data/sub/file" this shows
          // "data/sub", and for a file at the project root it shows "".
          textFolder.setText(file.getProjectRelativePath()
            .removeLastSegments(1).toString());
          textProject.setText(file.getProject().getName());
        } else {
          textAlias.setText(""); //$NON-NLS-1$
          textFolder.setText(""); //$NON-NLS-1$
          textProject.setText(""); //$NON-NLS-1$
        }
      }
      
      /** {@inheritDoc}.
       * 
       * Also queries the validator, since the tfs selection may have changed.
       */
      @Override
      public void movementEvent(int side, List<ElementInformation<IFile>> elements) {
        // Only moving elements changes the chosen parameters, so only movement revalidates the
        // page; selection just updates the information fields.
        validator.validate();
      }
    });

    
    ////////////////////////////////////////////////////////////////////////////
    //Display information of selected listructure
    groupInformation.setText(getClassString("groupinfo")); //$NON-NLS-1$
    groupInformation.setLayoutData(GridDataCreator.horizontalFill());
    groupInformation.setLayout(new GridLayout(2, false));
    groupInformation.setFont(font);
    groupInformation.setForeground(color);
    
    labelAlias.setText(getClassString("infoalias")); //$NON-NLS-1$
    labelAlias.setLayoutData(GridDataCreator.normal());
    labelAlias.setFont(font);
    labelAlias.setForeground(color);
    
    textAlias.setLayoutData(GridDataCreator.horizontalFill());
    textAlias.setFont(font);
    textAlias.setForeground(color);
    
    labelFolder.setText(getClassString("infofolder")); //$NON-NLS-1$
    labelFolder.setLayoutData(GridDataCreator.normal());
    labelFolder.setFont(font);
    labelFolder.setForeground(color);
    
    textFolder.setLayoutData(GridDataCreator.horizontalFill());
    textFolder.setFont(font);
    textFolder.setForeground(color);
    
    labelProject.setText(getClassString("infoproject")); //$NON-NLS-1$
    labelProject.setLayoutData(GridDataCreator.normal());
    labelProject.setFont(font);
    labelProject.setForeground(color);
    
    textProject.setLayoutData(GridDataCreator.horizontalFill());
    textProject.setFont(font);
    textProject.setForeground(color);

    //Initialize
    if (preSetFiles != null) {
      // The presets are applied once and then dropped, so later calls to setListructureFilenames
      // go straight to the selector. An empty preset list selects nothing.
      if (!preSetFiles.isEmpty()) {
        tfs.setSelected(preSetFiles);
        preSetFiles.clear();
      }
      preSetFiles = null;
    }
    
    //Find File Page
    IWizardPage page = getNextPage();
    // The file page is found only if it directly follows this page. Otherwise filepage stays null,
    // and updateName and updateProject leave the file page unchanged.
    if (page instanceof InterfaceModelWizard.InterfaceModelWizardNewFileCreationPage) {
      filepage = (InterfaceModelWizard.InterfaceModelWizardNewFileCreationPage)page;
    }
    
    //Complete
    container.pack();
    setControl(container);

    //Query page completeness
    validator.validate();
    validator.setDisplayError(true);

    //set contexthelp
    Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", //$NON-NLS-1$
        new Control[] {getControl()});
  }

  /** Attempts to properly set the name of the NewFile page. 
   * 
   * <p>This name is on creation gleaned from the initial resource selection.
   * 
   * @param name the new base name, it will have a suffix appended according to
   *        content.
   */
  public void updateName(String name) {
    if (filepage != null) {
      // Only the first registered extension is used, so "model" becomes "model." followed by that
      // extension.
      filepage.setFileName(name + '.'
          + InterfaceModelWizard.FILE_EXTENSIONS.get(0));
      // The file page is revalidated and the wizard buttons are refreshed, so Next and Finish
      // reflect the new name.
      filepage.setPageComplete(filepage.validatePage());
      filepage.getWizard().getContainer().updateButtons();
    }
  }

  /** Attempts to set the project of the NewFile page. 
   * 
   * <p>The folder is changed to the designated folder of the new project.
   * The TFS is brought in sync with the new project information.</p>
   * 
   * @param project the project to select
   */
  public void updateProject(IProject project) {
    // The project is stored even before creation, so createControl applies it as the selector's
    // restriction.
    containingProject = project;
    if (tfs != null) {
      // Earlier selections may come from the old project, so they are cleared before the
      // restriction changes. The revalidation then marks the page incomplete until parameters are
      // chosen again.
      tfs.deselectAll();
      tfs.setProjectRestriction(containingProject);
      validator.validate();
      if (filepage != null) {
        // The file page gets the default interface folder of the new project and is revalidated,
        // so the wizard buttons match the new path.
        filepage.setContainerFullPath(EltatorTypeEnum.INTERFACE.getDefaultFolder(containingProject).getFullPath());
        filepage.setPageComplete(filepage.validatePage());
        filepage.getWizard().getContainer().updateButtons();
      }
    }
  }
}
