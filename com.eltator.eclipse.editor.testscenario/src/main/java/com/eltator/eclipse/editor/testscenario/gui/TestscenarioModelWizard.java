/*
 * Builds a new test scenario model file from an interface the user picks, through a three-page
 * Eclipse new-file wizard. init stores the workbench and selection. addPages creates the
 * alias/description page, the interface and testcase-name page and the file creation page, and
 * presets the project, folder and interface from the first selected resource. performFinish runs a
 * workspace operation that calls createInitialModel, which chains into createTestscenario and
 * createTestcase, saves the resource as UTF-8 and then opens the default editor on the file.
 * createTestcase derives the input arguments, the optional result and the default check conditions
 * from the interface; other editors can call it directly to add testcases.
 */
package com.eltator.eclipse.editor.testscenario.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.DefaultEltatorWizardPage;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.AssertEnum;
import com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcaseFactory;
import com.eltator.eclipse.core.model.xml.testcase.util.BuildTestcaseDataVisitor;
import com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testscenario.Testcases;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioFactory;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage;
import com.eltator.eclipse.core.model.xml.testscenario.provider.TestscenarioEditPlugin;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.CommonPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * This is a simple wizard for creating a new model file.
 */
public class TestscenarioModelWizard extends Wizard implements INewWizard {

  /**
   * Prepended to short keys to form this wizard's resource keys, e.g. "complextestname" becomes
   * the prefix followed by "complextestname"; getClassString and createTestcase both rely on it.
   */
  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.testscenario.gui.TestscenarioModelWizard.";    
  
  /**
   * Assembles DocumentRoot, then Testscenario, then Testcases, with empty Properties, and adds
   * exactly one testcase whose id is savvyID + '#' + testcaseName. For example, "tests/a.tsc" and
   * "tc1" give "tests/a.tsc#tc1" before encoding. Alias and description are set only when
   * non-null, and any exception from loading the interface propagates to the caller.
   */
  private static DocumentRoot createTestscenario(IFile interfaceFile, String savvyID, String savvyAlias,  String savvyDescription, 
      String testcaseName) throws Exception {
    Testcases testcases = TestscenarioFactory.eINSTANCE.createTestcases();
    Testscenario testscenario = TestscenarioFactory.eINSTANCE.createTestscenario();
    DocumentRoot root = TestscenarioFactory.eINSTANCE.createDocumentRoot();
    
    // create the upper part of the file
    testscenario.setTestcases(testcases);
    testscenario.setProperties(PropertiesFactory.eINSTANCE.createProperties());
    root.setTestscenario(testscenario);
    
    // add the timestamp
    String version = Eltator.getVersion();
    // The timestamp uses the default locale's medium date and time format, so the generated
    // comment text differs between locales.
    String timeStamp = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(Calendar.getInstance().getTime());
    // The version and the timestamp are passed as the first and second format arguments of the
    // global "xmltimestamp" pattern.
    String comment = MessageFormat.format(Eltator.getGlobalString("xmltimestamp", new Object[0]), version, timeStamp);
    // Inserting at indexes 0 and 1 puts the processing instruction first and the comment second,
    // ahead of everything already in the root's mixed content.
    FeatureMapUtil.addProcessingInstruction(root.getMixed(), 0, "eltatorVersion", version);
    FeatureMapUtil.addComment(root.getMixed(), 1, comment);
    
    // now, add an initial, blank testcase
    testscenario.setId(URI.encodeOpaquePart(savvyID, true));
    if (savvyAlias != null) {
      testscenario.setAlias(savvyAlias);
    }
    if (savvyDescription != null) {
      testscenario.setDescription(savvyDescription);
    }
    
    // create the testcase
    Testcase testcase = createTestcase(interfaceFile, savvyID + '#' + testcaseName);
    testcases.getTestcases().add(testcase);
    
    return root;
  }
  
  /**
   * Loads the Interface model from the file (with null as the second argument) and delegates to
   * the Interface overload; load failures surface as exceptions.
   */
  public static Testcase createTestcase(IFile interfaceFile, String testcaseID) throws Exception {
    return createTestcase(EditingUtility.loadInterface(interfaceFile, null), testcaseID);
  }
  
  /**
   * Helper method to create a new testcase for a given interface
   */
  public static Testcase createTestcase(Interface iface, String testcaseID) throws Exception {
    // A fresh testcase gets the encoded id, the interface reference, empty stubs and properties,
    // one input argument per interface argument, a result when the interface has one, and default
    // check conditions.
    Testcase testcase = TestcaseFactory.eINSTANCE.createTestcase();

    // test case
    testcase.setId(URI.encodeOpaquePart(testcaseID, true));
    testcase.setInterface(iface);

    // setup the stubs
    testcase.setStubs(TestcaseFactory.eINSTANCE.createStubs());

    // setup the properties
    testcase.setProperties(PropertiesFactory.eINSTANCE.createProperties());
    
    // arguments passed to UUT
    for (int i = 0; i < iface.getArguments().size(); i++) {
      // The base name is passed to the data visitor; the argument at index 2, for example, gets
      // "input.arg2". The result visitor below receives no base name.
      String baseName = "input.arg" + i;

      // get the interface arg
      Argument argument = iface.getArguments().get(i);

      // create the new testcase arg
      com.eltator.eclipse.core.model.xml.testcase.Argument arg = TestcaseFactory.eINSTANCE.createArgument();

      // copy the listructure
      arg.setListructure(argument.getListructure());

      // build the listructure using a visitor
      com.eltator.eclipse.core.model.xml.data.Argument dataArg = argument.getListructure().convertToArgument();
      // The visitor walks the data argument converted from the listructure and produces the
      // PersistentData list that becomes this argument's data.
      BuildTestcaseDataVisitor testDataVisitor = new BuildTestcaseDataVisitor(dataArg, baseName);
      
      // get the data
      List<PersistentData> theList = testDataVisitor.getTestcaseData();

      // add it to the testcase
      arg.getDatas().addAll(theList);
      // Inputs are appended in the interface's argument order, because the loop index i drives
      // both the lookup and the base name.
      testcase.getInput().add(arg);
    }

    // result
    if (iface.getResult() != null && iface.getResult().getListructure() != null) {
      // create the result
      com.eltator.eclipse.core.model.xml.testcase.Argument arg = TestcaseFactory.eINSTANCE.createArgument();
      
      // copy the listructure
      arg.setListructure(iface.getResult().getListructure());

      // build the listructure using a visitor
      com.eltator.eclipse.core.model.xml.data.Argument dataArg = iface.getResult().getListructure().convertToArgument();
      // Reached only when the interface has a result with a listructure; otherwise the testcase is
      // left without a result argument.
      BuildTestcaseDataVisitor testDataVisitor = new BuildTestcaseDataVisitor(dataArg);
      
      // get the data
      List<PersistentData> theList = testDataVisitor.getTestcaseData();

      // add it to the testcase
      arg.getDatas().addAll(theList);
      testcase.setResult(arg);
    }

    // complex checkconditions
    testcase.setCheckconditions(TestcaseFactory.eINSTANCE.createCheckconditions());
    // Exactly one complex check condition is created, with a translated name and message.
    ComplexCheckcondition complexCheckcondition = TestcaseFactory.eINSTANCE.createComplexCheckcondition();
    complexCheckcondition.setName(getString(TRANSLATION_PREFIX+"complextestname"));
    complexCheckcondition.setMessage(getString(TRANSLATION_PREFIX+"complextestmsg"));
    testcase.getCheckconditions().getComplexCheckconditions().add(complexCheckcondition);
    
    // scan for outbound data to generate simple test conditions
    ArrayList<Atomic> dataList = new ArrayList<Atomic>();
    // Only the inputs are scanned, through their data-model view from getInputUi. Each top-level
    // parameter is handed to gatherOutData, which collects outbound atomic values in depth-first
    // order.
    for (com.eltator.eclipse.core.model.xml.data.Argument arg : testcase.getInputUi()) {
      for (Object obj : arg.getParameters().getParameters()) {
        gatherOutData(obj, dataList);
      }
    }
    
    // If any OUT or INOUT atomic values were found, each one gets its own simple condition with
    // NOASSERT. Otherwise a single generic condition expecting "0" with EQ is created.
    if (!dataList.isEmpty()) {
      ArrayList<SimpleCheckcondition> simples = new ArrayList<SimpleCheckcondition>(dataList.size());
      // Each condition points at its data item through a volatile reference and starts with no
      // assertion, so the user must choose one later.
      for (Atomic data : dataList) {
        SimpleCheckcondition simpleCheckcondition = TestcaseFactory.eINSTANCE.createSimpleCheckcondition();
        simpleCheckcondition.setExpectation(TestcaseFactory.eINSTANCE.createExpectation());
        simpleCheckcondition.getExpectation().setAssert(AssertEnum.NOASSERT);
        simpleCheckcondition.setVolatileDataReference(data);
        // The data item's name fills the first placeholder of both the name pattern and the
        // message pattern.
        String nameStr = MessageFormat.format(TestscenarioEditorPlugin.INSTANCE.getString(
            "com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor.pagesimplecheckconditions.checkconditiondefaultname"), data.getName());
        simpleCheckcondition.setName(nameStr);
        String msgStr = MessageFormat.format( TestscenarioEditorPlugin.INSTANCE.getString(
            "com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor.pagesimplecheckconditions.checkconditiondefaultmessage"), data.getName());
        simpleCheckcondition.setMessage(msgStr);
        
        // add the default check condition
        testcase.getCheckconditions().getSimpleCheckconditions().add(simpleCheckcondition);
      }
      
      testcase.getCheckconditions().getSimpleCheckconditions().addAll(simples);
    
    } else {
      // simple checkcondition
      SimpleCheckcondition simpleCheckcondition = TestcaseFactory.eINSTANCE.createSimpleCheckcondition();
      // This fallback condition has no data reference, only an expectation of value "0" with an EQ
      // assertion.
      simpleCheckcondition.setExpectation(TestcaseFactory.eINSTANCE.createExpectation());
      simpleCheckcondition.getExpectation().setValue("0");
      simpleCheckcondition.getExpectation().setAssert(AssertEnum.EQ);
      testcase.getCheckconditions().getSimpleCheckconditions().add(simpleCheckcondition);
    }

    // return
    return testcase;
  }
  
  /**
   * Recursively collects outbound atomic data into coll. Edit-domain wrappers are unwrapped first,
   * and anything that is not Data is ignored. A container is descended only when its own usage is
   * OUT or INOUT, so children of an IN container are never collected, whatever their own usage.
   */
  private static void gatherOutData(Object obj, Collection<Atomic> coll) {
    // unwrap removes any edit-domain wrapper around the object, so the instanceof checks below see
    // the model object itself.
    obj = AdapterFactoryEditingDomain.unwrap(obj);
    
    // no intermediates
    if (!(obj instanceof Data)) {
      return;
    }
    Data data = (Data)obj;
    
    // get the usage of the data
    UsageType usage = PropertiesUtils.getUsage(data.getBaseTypeExtension().getProperties());
    if (UsageType.OUT == usage || UsageType.INOUT == usage) {
      // Atomic items marked FILLER are skipped, and a missing flag counts as false, so the item is
      // collected.
      if(obj instanceof Atomic && !PropertiesUtils.getBooleanProperty(((Data)obj).getBaseType().getProperties(), PropertiesUtils.PropertyEnum.FILLER, false)) {
        coll.add((Atomic)obj);
      }
      // Containers fall through to recursion over their elements, in element order.
      if (obj instanceof ContainerData) {
        ContainerData data2 = (ContainerData)obj;
        for (Object child : data2.getElements()) {
          gatherOutData(child, coll);
        }
      }
    }
  }
  
  /**
   * Gets a translated string
   */
  protected static String getString(String key) {
    // Delegates to the editor's translation lookup, so all wizard strings share its resource
    // bundle.
    return TestscenarioEditor.getString(key);
  }  
  
  /**
   * Gets a translated string for a key relative to this class
   */
  private static String getClassString(String key) {
    // Example: getClassString("complextestmsg") looks up TRANSLATION_PREFIX + "complextestmsg".
    return getString(TRANSLATION_PREFIX + key);
  }
  
  /**
   * This caches an instance of the model package.
   */
  protected TestscenarioPackage testscenarioPackage = TestscenarioPackage.eINSTANCE;
  
  /**
   * This caches an instance of the model factory.
   */
  protected TestscenarioFactory testscenarioFactory = testscenarioPackage.getTestscenarioFactory();

  /**
   * This is the file creation page.
   */
  protected TestscenarioModelWizardNewFileCreationPage newFileCreationPage;
  
  /**
   * This page selects the interface and the testcase name.
   */
  protected EltatorTestscenarioWizardPage eltatorPage;
  
  /**
   * This is the initial object creation page.
   */
  protected TestscenarioModelWizardInitialObjectCreationPage initialObjectCreationPage;

  /**
   * First page. It supplies the alias and description for createInitialModel and receives the
   * project preset in addPages.
   */
  protected DefaultEltatorWizardPage defaultPage;
  
  /**
   * Remember the selection during initialization for populating the default container.
   */
  protected IStructuredSelection selection;

  /**
   * Remember the workbench during initialization.
   */
  protected IWorkbench workbench;

  /**
   * Caches the names of the types that can be created as the root object.
   */
  protected List<String> initialObjectNames;

  /**
   * This just records the information.
   */
  public void init(IWorkbench workbench, IStructuredSelection selection) {
    // Must run before addPages, which reads the stored selection to preset the project, folder and
    // interface.
    this.workbench = workbench;
    this.selection = selection;
    setWindowTitle(TestscenarioEditorPlugin.INSTANCE.getString("_UI_Wizard_label")); //$NON-NLS-1$
    setDefaultPageImageDescriptor(ExtendedImageRegistry.INSTANCE.getImageDescriptor(TestscenarioEditorPlugin.INSTANCE.getImage("full/wizban/NewTestscenario"))); //$NON-NLS-1$
  }

  /**
   * Returns the names of the types that can be created as the root object.
   */
  protected Collection<String> getInitialObjectNames() {
    // Built lazily on first call and cached, so the metadata scan and the sort happen only once
    // per wizard instance.
    if (initialObjectNames == null) {
      initialObjectNames = new ArrayList<String>();
      // Only changeable document-root elements whose type is a concrete EClass are offered, and
      // each is listed by its feature name.
      for (EStructuralFeature eStructuralFeature : ExtendedMetaData.INSTANCE.getAllElements(ExtendedMetaData.INSTANCE.getDocumentRoot(testscenarioPackage))) {
        if (eStructuralFeature.isChangeable()) {
          EClassifier eClassifier = eStructuralFeature.getEType();
          if (eClassifier instanceof EClass) {
            EClass eClass = (EClass)eClassifier;
            if (!eClass.isAbstract()) {
              initialObjectNames.add(eStructuralFeature.getName());
            }
          }
        }
      }
      // The names are sorted with EMF's common comparator for a stable display order.
      Collections.sort(initialObjectNames, CommonPlugin.INSTANCE.getComparator());
    }
    return initialObjectNames;
  }

  /**
   * Create a new model. subclasses may override
   */
  protected EObject createInitialModel() throws Exception {

    // This reads state from three pages, so it is only valid after addPages has run and the user
    // has filled them in; performFinish is the caller.
    IFile interfaceFile = eltatorPage.getInterfaceFile();
    // The scenario id is the model file's project-relative path; for example, file tests/a.tsc in
    // project P gives "tests/a.tsc".
    String savvyID = getModelFile().getProjectRelativePath().toString();
    String savvyAlias = defaultPage.getEltatorAlias();
    String savvyDesc = defaultPage.getEltatorDescription();
    String testcaseName = eltatorPage.getTestcaseName();
    
    return createTestscenario(interfaceFile, savvyID, savvyAlias, savvyDesc, testcaseName);
  }

  /**
   * Do the work after everything is specified.
   */
  public boolean performFinish() {
  	// The outer try turns any unexpected exception into a logged error and a false result, which
  	// keeps the wizard open.
  	try {
			// Remember the file.
			//
      final IFile modelFile = getModelFile();

			// Do the work within an operation.
			//
			WorkspaceModifyOperation operation =
				new WorkspaceModifyOperation() {
          @Override
					protected void execute(IProgressMonitor progressMonitor) {
						// Failures while creating or saving are only logged here; they show up
						// afterwards as an inaccessible file.
						try {
							// Create a resource set
							//
							ResourceSet resourceSet = new ResourceSetImpl();

              // Get the URI of the model file.
              //
              URI fileURI = URI.createPlatformResourceURI(modelFile.getFullPath().toString(), true);

              // Create a resource for this file.
              //
              Resource resource = resourceSet.createResource(fileURI);

              // Add the initial model object to the contents.
              //
              EObject rootObject = createInitialModel();
              // Guards against a subclass override of createInitialModel returning null, in which
              // case an empty resource is saved.
              if (rootObject != null) {
                resource.getContents().add(rootObject);
              }

              // Save the contents of the resource to the file system.
              //
              Map<Object, Object> options = new HashMap<Object, Object>();
              // Saves the XML as UTF-8 through EMF's "ENCODING" save option.
              options.put("ENCODING", "UTF-8");
              resource.save(options);
						}
						catch (Exception exception) {
              TestscenarioEditorPlugin.INSTANCE.log(exception);
            }
						finally {
							progressMonitor.done();
						}
					}
				};

			// Runs without forking and without cancellation, so the file has been written, or the
			// error logged, before the accessibility check below.
			getContainer().run(false, false, operation);

			// Make sure the file exists
      if (!modelFile.isAccessible()) {
        // Returning true after the error dialog still closes the wizard, since there is nothing
        // further the pages can correct.
        DefaultEltatorWizardPage.displayFileCreationErrorMessage(getShell()); 
        return true;
      }
      // Open an editor on the new file.
			//
			IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
			final IWorkbenchPage page = workbenchWindow.getActivePage();
			final IWorkbenchPart activePart = page.getActivePart();
			// When the active part, such as a resource navigator, can take a selection, the new
			// file is revealed asynchronously, after the wizard has returned.
			if (activePart instanceof ISetSelectionTarget) {
        final ISelection targetSelection = new StructuredSelection(modelFile);
				getShell().getDisplay().asyncExec
          (new Runnable() {
             public void run() {
               ((ISetSelectionTarget)activePart).selectReveal(targetSelection);
             }
           });
      }

      try { 
          // The editor id is looked up from the default editor registered for the file name.
          page.openEditor(new FileEditorInput(modelFile), workbench.getEditorRegistry().getDefaultEditor(modelFile.getFullPath().toString()).getId());
      }
      catch (PartInitException exception) {
        // Opening failures are shown to the user and return false, so the wizard stays open.
        MessageDialog.openError(workbenchWindow.getShell(), TestscenarioEditorPlugin.INSTANCE.getString("_UI_OpenEditorError_label"), exception.getMessage()); //$NON-NLS-1$
    		return false;
      }

			return true;
		}
		catch (Exception exception) {
			// Any other exception, including those from the editor lookup, is logged and also
			// keeps the wizard open.
			TestscenarioEditorPlugin.INSTANCE.log(exception);
			return false;
		}
	}

	/**
	 * This is the file creation page.
	 */
	public class TestscenarioModelWizardNewFileCreationPage extends WizardNewFileCreationPage {

		/**
		 * Pass in the selection.
		 */
		public TestscenarioModelWizardNewFileCreationPage(String pageId, IStructuredSelection selection) {
			// File creation page. In addition to the superclass checks, it requires one of the
			// accepted extensions and resolves the chosen path to a workspace file.
			super(pageId, selection);
		}

    /**
     * The framework calls this to see if the file is correct.
     */
    @Override
		protected boolean validatePage() {
			// The extension check runs only after the superclass validation passes, so the
			// superclass's own error message wins when both fail.
			if (super.validatePage()) {
				// A name with no dot yields a null extension, which is rejected just like an
				// unknown one; the comparison is case-sensitive.
				String extension = new Path(getFileName()).getFileExtension();
				if (extension == null || !FILE_EXTENSIONS.contains(extension)) {
					// The warning key is picked by count: with a single accepted extension, e.g.
					// "a.xml" against one entry, the singular message is used, otherwise the
					// plural one listing all extensions.
					String key = FILE_EXTENSIONS.size() > 1 ? "_WARN_FilenameExtensions" : "_WARN_FilenameExtension";
					setErrorMessage(TestscenarioEditorPlugin.INSTANCE.getString(key, new Object [] { FORMATTED_FILE_EXTENSIONS }));
					return false;
				}
				return true;
			} 
      return false;
    }

    /**
     * Get the file known by this page
     */
    public IFile getModelFile() {
      // Returns a workspace file handle for the container path plus file name; the file need not
      // exist yet.
      return ResourcesPlugin.getWorkspace().getRoot().getFile(getContainerFullPath().append(getFileName()));
    }
  }

	/**
	 * This is the page where the type of object to create is selected.
	 */
	public class TestscenarioModelWizardInitialObjectCreationPage extends WizardPage {
    /**
		 * Creates the page with the given id.
		 */
    public TestscenarioModelWizardInitialObjectCreationPage(String pageId) {
			// Page that offers a combo of root object types and a combo of XML encodings. It is
			// complete only when both combo texts match known entries.
			super(pageId);
		}

    /**
		 * The framework calls this to create the contents of the wizard.
		 */
    public void createControl(Composite parent) {

      // Create a composite with standard margins and spacing.
			//
			Composite composite = new Composite(parent, SWT.NONE);
			// A single column stacks each label above its combo, with 12 pixels between rows.
			GridLayout layout = new GridLayout();
			layout.numColumns = 1;
			layout.verticalSpacing = 12;
      composite.setLayout(layout);
			GridData d = new GridData();
			d.verticalAlignment = GridData.FILL;
		  d.grabExcessVerticalSpace = true;
		  d.horizontalAlignment = GridData.FILL;
			composite.setLayoutData(d);

			Label containerLabel = new Label(composite, SWT.LEFT);
      containerLabel.setText(TestscenarioEditorPlugin.INSTANCE.getString("_UI_ModelObject"));
      d = new GridData();
			d.horizontalAlignment = GridData.FILL;
			containerLabel.setLayoutData(d);
			initialObjectField =  new Combo(composite, SWT.BORDER);
			d = new GridData();
			d.horizontalAlignment = GridData.FILL;
			d.grabExcessHorizontalSpace = true;
      initialObjectField.setLayoutData(d);

			// The combo shows translated labels; getInitialObjectName maps the label back to a
			// feature name.
			for (String objectName : getInitialObjectNames()) {
				initialObjectField.add(getLabel(objectName));
			}

      // When there is exactly one choice it is preselected, so the page can be complete without
      // user input.
      if (initialObjectField.getItemCount() == 1) {
				initialObjectField.select(0);
			}
			initialObjectField.addModifyListener(validator);

			Label encodingLabel = new Label(composite, SWT.LEFT);
			encodingLabel.setText(TestscenarioEditorPlugin.INSTANCE.getString("_UI_XMLEncoding"));
      d = new GridData();
			d.horizontalAlignment = GridData.FILL;
			encodingLabel.setLayoutData(d);
			encodingField =  new Combo(composite, SWT.BORDER);
			d = new GridData();
			d.horizontalAlignment = GridData.FILL;
			d.grabExcessHorizontalSpace = true;
      encodingField.setLayoutData(d);

			for (String encoding : getEncodings()) {
				encodingField.add(encoding);
			}
			// The first listed encoding is the default. An empty choices string leaves nothing to
			// select, and the page stays incomplete.
			encodingField.select(0);
			encodingField.addModifyListener(validator);

			// Completeness is computed once before the control is installed; after that the shared
			// validator keeps it current.
			setPageComplete(validatePage());
			setControl(composite);
		}

		/**
		 * Revalidates the page whenever a field changes.
		 */
		protected ModifyListener validator = new ModifyListener() {
			// Both combos share this listener, so editing either one re-runs the full validation.
			public void modifyText(ModifyEvent e) {
				setPageComplete(validatePage());
			}
		};

		protected boolean validatePage() {
			// Free text typed into either combo fails unless it exactly matches a label or an
			// encoding from the lists.
			return
				getInitialObjectName() != null &&
				getEncodings().contains(encodingField.getText());
		}

		/**
     * The framework calls this when the page is shown or hidden
		 */
    @Override
		public void setVisible(boolean visible) {
			super.setVisible(visible);
			// Focus goes to the combo the user still has to decide on: the encoding combo when the
			// object is already fixed, otherwise the object combo.
			if (visible) {
        if (initialObjectField.getItemCount() == 1) {
					initialObjectField.clearSelection();
					encodingField.setFocus();
				} else {
					encodingField.clearSelection();
					initialObjectField.setFocus();
				}
      }
    }

		/**
		 * The framework calls this to get the name of the initial object
		 */
		public String getInitialObjectName() {
			// Performs a reverse lookup by comparing each name's translated label with the combo
			// text, and returns null when nothing matches.
			String label = initialObjectField.getText();

      for (String name : getInitialObjectNames()) {
				if (getLabel(name).equals(label)) {
          return name;
        }
      }
      return null;
		}

		/**
		 * The framework calls this to get the encoding
		 */
		public String getEncoding() {
			return encodingField.getText();
		}

		/**
		 * Returns the label of the given feature, or the feature name if no label is found.
		 */
		protected String getLabel(String featureName) {
			try {
		  	// Labels come from the edit plugin under "_UI_DocumentRoot_<feature>_feature".
		  	return TestscenarioEditPlugin.INSTANCE.getString("_UI_DocumentRoot_" + featureName + "_feature");
			}
			catch(MissingResourceException mre) {
				// A missing label is logged, and the raw feature name is used as the label
				// instead.
				TestscenarioEditorPlugin.INSTANCE.log(mre);
			}
			return featureName;
		}

		/**
		 * Returns the encodings offered for selection.
		 */
		protected Collection<String> getEncodings() {
			// Parsed lazily from a whitespace-separated resource string, and then cached.
			if (encodings == null) {
				encodings = new ArrayList<String>();
	  		StringTokenizer stringTokenizer = new StringTokenizer(TestscenarioEditorPlugin.INSTANCE.getString("_UI_XMLEncodingChoices"));
				while (stringTokenizer.hasMoreTokens()) {
					encodings.add(stringTokenizer.nextToken());
				}
			}
			return encodings;
		}

    /**
     * Created in createControl, so validatePage, setVisible and the getters must not be called
     * before that.
     */
    protected Combo initialObjectField;

    /**
     * Null until the first call to getEncodings.
     */
    protected List<String> encodings;

    /**
     * Created in createControl, like initialObjectField.
     */
    protected Combo encodingField;
    
	}

  /**
   * Pages are shown in the order they are added: alias and description, then the interface and
   * testcase name, then the file location. The presets below then refine the pages from the first
   * element of the selection.
   */
  @Override
  public void addPages() {
    // add pages
    defaultPage = new DefaultEltatorWizardPage("DefPage");
    // All three pages share the same translated wizard title.
    defaultPage.setTitle(TestscenarioEditorPlugin.INSTANCE.getString("_UI_TestscenarioModelWizard_label"));
    defaultPage.setDescription(DefaultEltatorWizardPage.DEFAULT_PAGE_DESCRIPTION);
    addPage(defaultPage);

    // eltator interface selection page
    eltatorPage = new EltatorTestscenarioWizardPage("TMWInterfaceSelection");
    eltatorPage.setTitle(TestscenarioEditorPlugin.INSTANCE.getString("_UI_TestscenarioModelWizard_label"));
    eltatorPage.setDescription(getString("com.eltator.eclipse.editor.testscenario.gui.TestscenarioModelWizard.savvytestpage.description"));
    addPage(eltatorPage);
    
    // testscenario create file
		newFileCreationPage = new TestscenarioModelWizardNewFileCreationPage("TMWNewFile", selection);
		newFileCreationPage.setTitle(TestscenarioEditorPlugin.INSTANCE.getString("_UI_TestscenarioModelWizard_label"));
		newFileCreationPage.setDescription(TestscenarioEditorPlugin.INSTANCE.getString("_UI_TestscenarioModelWizard_description"));
		// The first entry of FILE_EXTENSIONS is the default. That list comes from a
		// comma-separated resource string split around commas with optional spaces, e.g. "tsc ,
		// xml" gives "tsc" and "xml".
		newFileCreationPage.setFileExtension(FILE_EXTENSIONS.get(0));
    // The default file name is the translated base name plus "." and the first extension.
    newFileCreationPage.setFileName(TestscenarioEditorPlugin.INSTANCE.getString("_UI_TestscenarioEditorFilenameDefaultBase") + "." + FILE_EXTENSIONS.get(0));
    addPage(newFileCreationPage);
    
		// init defaults
    IProject defaultProject = null;
    IContainer defaultContainer = null;
    // Only the first selected element is considered, and it must be a workspace resource; any
    // other selection leaves all fields unset.
    if (selection != null && !selection.isEmpty()) {
      Object selectedElement = selection.getFirstElement();
      if (selectedElement instanceof IResource) {
        IResource selectedResource = (IResource)selectedElement;
        
        // The default folder for test scenarios is derived from the selected resource; if it is
        // null, neither the project nor any of the container presets below is applied.
        defaultContainer = EltatorTypeEnum.TESTSCENARIO.getDefaultFolder(selectedResource); 
        if( defaultContainer != null ) {
          defaultProject = defaultContainer.getProject();
          defaultPage.setProject(defaultProject);
          // Once the project is fixed by the selection, the default page hides its project field.
          defaultPage.setHideProject(true); // hide the project field if one was selected
          eltatorPage.updateProject(defaultProject);
          newFileCreationPage.setContainerFullPath(defaultContainer.getFullPath());
        }
        
        // These selection cases run after the default folder was set, so they override its
        // container path.
        if( defaultProject != null ) {
          // An interface file preselects the interface, a test scenario file places the new file
          // beside it, and a test scenario folder receives the new file. Other resource types keep
          // the default folder.
          switch (selectedResource.getType()) {
            case (IResource.FILE):
              if( EltatorTypeEnum.INTERFACE.isType(selectedResource)) {
                // if an interface was selected, preselect it
                eltatorPage.setInterfaceFile((IFile)selectedResource);
              } else if (EltatorTypeEnum.TESTSCENARIO.isType(selectedResource)) {
                // if a testscenario was selected, create the file next to it
                newFileCreationPage.setContainerFullPath(((IFile)selectedResource).getParent().getFullPath());  
              }
              break;
            case (IResource.FOLDER):
              if( EltatorTypeEnum.TESTSCENARIO.isType(selectedResource)) {
                // if the test folder was selected, create the file in it
                newFileCreationPage.setContainerFullPath(((IFolder)selectedResource).getFullPath());  
              }
              break;
          }
        }
      }
    }
    
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.wizard.Wizard#createPageControls(org.eclipse.swt.widgets.Composite)
   */
  @Override
  public void createPageControls(Composite pageContainer) {
  	// The shell exists only after the superclass has created the page controls, so the help
  	// context is attached afterwards.
  	super.createPageControls(pageContainer);
		// Registers the default context help on the wizard's shell.
		Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", new Control []{ this.getShell() });
	}
  
	/**
	 * The file extensions accepted for new files.
	 */
	public static final List<String> FILE_EXTENSIONS =
    Collections.unmodifiableList(Arrays.asList(TestscenarioEditorPlugin.INSTANCE.getString("_UI_TestscenarioEditorFilenameExtensions").split("\\s*,\\s*")));

	/**
	 * The accepted file extensions as a comma separated list for messages.
	 */
	public static final String FORMATTED_FILE_EXTENSIONS =
    TestscenarioEditorPlugin.INSTANCE.getString("_UI_TestscenarioEditorFilenameExtensions").replaceAll("\\s*,\\s*", ", ");
  
  /**
   * Returns the file to be created.
   */
  public IFile getModelFile() {
    // Valid only after addPages has created the file creation page; it returns a handle even if
    // the file does not exist yet.
    return newFileCreationPage.getModelFile();
  }
  
}
