package com.eltator.eclipse.wadl.wizard.page;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.actions.CollapseAction;
import com.eltator.eclipse.common.actions.ExpandAction;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.InOutViewerFilter;
import com.eltator.eclipse.common.util.WizardPageValidator;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseUtil;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioFactory;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuiteFactory;
import com.eltator.eclipse.editor.testscenario.actions.AddArrayAction;
import com.eltator.eclipse.editor.testscenario.actions.DuplicateArrayAction;
import com.eltator.eclipse.editor.testscenario.actions.RemoveArrayAction;
import com.eltator.eclipse.editor.testscenario.gui.TestscenarioModelWizard;
import com.eltator.eclipse.editor.testscenario.gui.provider.TestcaseContentProvider;
import com.eltator.eclipse.editor.testscenario.gui.provider.TestcaseDataValueEditor;
import com.eltator.eclipse.editor.testscenario.gui.provider.TestcaseLabelProvider;
import com.eltator.eclipse.editor.testscenario.gui.provider.TestcaseToolTipHandler;
import com.eltator.eclipse.remote.rest.RestConnector;
import com.eltator.eclipse.runner.RunnerInformation;
import com.eltator.eclipse.runner.connector.Connection;
import com.eltator.eclipse.runner.connector.ConnectionManager;
import com.eltator.eclipse.runner.connector.ConnectorException;
import com.eltator.eclipse.runner.connector.IConnection;
import com.eltator.eclipse.wadl.WadlPlugin;
import com.eltator.eclipse.wadl.wizard.ImportInfo;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.EnumSet;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Page to select the listructure file of the output / result of an
 * interface's operation.
 * 
 */
public class OutputParametersPage extends AbstractImportInfoPage {
  
  /**
   * The prefix for internationalization.
   */
  private static final String TRANSLATION_PREFIX = 
      OutputParametersPage.class.getName() + ".";
  
  /**
   * Resolves internationalization for the class.
   */
  private static String getClassString(String key, Object... substitutes) {
    String translation = WadlPlugin.INSTANCE.getString(
        TRANSLATION_PREFIX + key);

    // Translations are passed through MessageFormat only when arguments are given. Without
    // arguments, apostrophes and braces in the text stay as written.
    if (substitutes.length > 0) {
      translation = MessageFormat.format(translation, substitutes);
    }

    return translation;
  }
  
  /** The editing domain. */
  private final AdapterFactoryEditingDomain editingDomain = 
      EditingUtility.createDefaultEditingDomain();
  
  /** The validator for the page. */
  private WizardPageValidator validator;
  
  /** The testcase needed to generate the listructure. */
  private Testcase inputTestcase;
  
  /**
   * Creates a new wizard page.
   * 
   * @param info The information provider to fill information about the import.
   * @param pageName The name of the wizard page.
   */
  public OutputParametersPage(final ImportInfo info, final String pageName) {
    // Default file name gets the ".output." infix before the listructure extension.
    super(info, pageName, createDefaultFilename(info, ".output." 
        + EltatorTypeEnum.LISTRUCTURE.fileextension));
    
    validator = new WizardPageValidator(this) {
      /**  {@inheritDoc} */
      @Override
      protected String internalValidate() {
        ImportInfo.OutputInfo outputInfo = getSubInfo();
        // A missing listructure is an error only when the page is asked to create one. Otherwise
        // only the selected file's existence is checked.
        if (outputInfo.create && (outputInfo.listructure == null)) {
          return getClassString("errors.listructure");
        }
        
        return checkFileExistence(outputInfo.parametersFile);
      }
      
      /**  {@inheritDoc} */
      @Override
      public void validate() {
        ImportInfo.OutputInfo outputInfo = getSubInfo();
        // The overwrite warning applies only to a file this page will write. When create is off,
        // no file is passed.
        OutputParametersPage.this.setMessage(
            checkFileOverwrite(outputInfo.create ? outputInfo.parametersFile : null), 
            IMessageProvider.WARNING);
              
        super.validate();
      }
    };
    
    getFileSelectionComponent().addSelectionChangedListener(
        new ISelectionChangedListener() {
          /**  {@inheritDoc} */
          @Override
          public void selectionChanged(final SelectionChangedEvent event) {
            ImportInfo.OutputInfo outputInfo = getSubInfo();
            outputInfo.parametersFile = getFileSelectionComponent().getSelectedFile();
            
            // Keep the id of a created listructure in sync with the selected file.
            if ((outputInfo.listructure != null) && outputInfo.create) {
              outputInfo.listructure.setId(EditingUtility.getIdForFile(outputInfo.parametersFile));
            }
            
            validator.validate();
          }
        });
  }
  
  /**  {@inheritDoc} */
  @Override
  protected EltatorTypeEnum getType() {
    return EltatorTypeEnum.LISTRUCTURE;
  }

  /**
   * Returns the output information of the import.
   * 
   * @return The output information.
   */
  @Override
  protected ImportInfo.OutputInfo getSubInfo() {
    return getInfo().outputInfo;
  }
  
  /**  {@inheritDoc} */
  @Override
  public void createControl(final Composite parent) {
    Color color = getEltatorColor();
    Font font = getEltatorFont();
    
    Composite body = new Composite(parent, SWT.NONE);
    body.setLayout(new FillLayout(SWT.VERTICAL));
    setControl(body);
    
    Group selectionGroup = new Group(body, SWT.NONE);
    selectionGroup.setLayout(new FillLayout());
    selectionGroup.setText(getClassString("selectionGroup"));
    selectionGroup.setFont(font);

    getFileSelectionComponent().createControl(selectionGroup, SWT.SAVE);
    getFileSelectionComponent().setColor(color);
    getFileSelectionComponent().setFont(font);
    
    Group outputGroup = new Group(body, SWT.NONE);
    outputGroup.setLayout(new GridLayout());
    outputGroup.setText(getClassString("outputGroup"));
    outputGroup.setFont(font);
    
    // The page supports only JSON and plain-text outputs. Any other media type aborts control
    // creation.
    if ("application/json".equals(getSubInfo().mediaType)) {
      Button createButton = createCreationButton(outputGroup, getSubInfo(), 
          getOriginalListructure(), getClassString("createJsonButton"), font, color);
      createButton.setLayoutData(GridDataCreator.normal());
      
      Composite jsonComp = createJsonComp(outputGroup, createButton, font, color);
      jsonComp.setLayoutData(GridDataCreator.fill());
      
    } else if ("text/plain".equals(getSubInfo().mediaType)) {
      Button createButton = createCreationButton(outputGroup, getSubInfo(), 
          getOriginalListructure(), getClassString("createTextButton"), font, color);
      createButton.setLayoutData(GridDataCreator.normal());
      
      createButton.addSelectionListener(new SelectionAdapter() {
        /**  {@inheritDoc} */
        @Override
        public void widgetSelected(final SelectionEvent event) {
          validator.validate();
        }
      });
      
      TreeViewer listructureViewer = createListructureViewer(outputGroup, font, color);
      listructureViewer.getTree().setLayoutData(GridDataCreator.fill());
      listructureViewer.setInput(getSubInfo().listructure);

    } else {
      throw new IllegalArgumentException("Unknown media type to handle: " + getSubInfo().mediaType);
    }
    
    // The initial state is validated before error display is switched on.
    validator.validate();
    validator.setDisplayError(true);
  }
  
  /**
   * Creates the composite to provide json data creation.
   * 
   * @param parent The parent composite.
   * @param createButton The creation button controlling structure creation.
   * @param font The font to use for the controls.
   * @param color The foreground color to use for the controls.
   * @return The json composite.
   */
  private Composite createJsonComp(final Composite parent, final Button createButton, final Font font, final Color color) {
    Composite jsonComp = new Composite(parent, SWT.NONE);
    GridLayout jsonCompLayout = new GridLayout(2, true);
    jsonCompLayout.marginHeight = 0;
    jsonCompLayout.marginWidth = 0;
    jsonComp.setLayout(jsonCompLayout);
    
    Label dataStructureLabel = new Label(jsonComp, SWT.NONE);
    dataStructureLabel.setLayoutData(GridDataCreator.normal());
    dataStructureLabel.setText(getClassString("dataStructureLabel"));
    Label generatedListructureLabel = new Label(jsonComp, SWT.NONE);
    generatedListructureLabel.setLayoutData(GridDataCreator.normal());
    generatedListructureLabel.setText(getClassString("generatedListructureLabel"));
    
    TreeViewer dataViewer = createInputViewer(jsonComp);
    dataViewer.getTree().setLayoutData(GridDataCreator.fill());
    createButton.addSelectionListener(new SelectionAdapter() {
      /**  {@inheritDoc} */
      @Override
      public void widgetSelected(final SelectionEvent event) {
        // Cleared on every toggle. Unchecking drops the testcase, so the connect button then does
        // nothing and the input viewer empties.
        inputTestcase = null;
        getSubInfo().create = createButton.getSelection();
        validator.validate();
        
        if (getSubInfo().create) {
          try {
            // Create testcase model, but disable the generation of a listructure.
            getSubInfo().needed = false;
            inputTestcase = createTestcase();
            // Enable the listructure generation again.
            getSubInfo().needed = true;
            
            // Add the testcase to a dummy resource of the editing domain.
            Resource resource = editingDomain.createResource("dummy.testcase");
            resource.getContents().add(inputTestcase);
          } catch (Exception e) {
            EltatorSettings.INSTANCE.getLogger().log(e, this);
          }
        }
        
        dataViewer.setInput(inputTestcase != null ? inputTestcase.getInputUi() : null);
      }
    });
    
    TreeViewer listructureViewer = createListructureViewer(jsonComp, font, color);
    listructureViewer.getTree().setLayoutData(GridDataCreator.fill());
    
    Button connectButton = new Button(jsonComp, SWT.PUSH);
    connectButton.setLayoutData(GridDataCreator.end());
    connectButton.setText(getClassString("connectButton"));
    connectButton.setForeground(color);
    connectButton.setFont(font);

    connectButton.addSelectionListener(new SelectionAdapter() {
      /**  {@inheritDoc} */
      @Override
      public void widgetSelected(final SelectionEvent event) {
        // Nothing to run without a testcase model.
        if (inputTestcase == null) {
          return;
        }
        
        // Wrap the testcase in a test scenario and test suite.
        createTestsuite();
        
        final RestConnector connector = createConnector();
        
        ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(getShell());
        progressMonitorDialog.setOpenOnRun(true);
        try {
          // fork=true runs the runnable outside the UI thread. So it touches no widgets, and the
          // viewer is updated only after run returns.
          progressMonitorDialog.run(true, true, new IRunnableWithProgress() {
            /**  {@inheritDoc} */
            @Override
            public void run(final IProgressMonitor monitor)
                throws InvocationTargetException, InterruptedException {
              String jsonStructure = getJsonStructure(connector, monitor);
              
              parseStructure(jsonStructure);
            }

            /**
             * Runs the testcase and retrieves the json structure.
             * 
             * @param connector The REST connector to run the testcase.
             * @param monitor The progress monitor.
             * @return The json structure for the input data.
             * @throws InvocationTargetException The target testcase operation threw an exception.
             */
            private String getJsonStructure(final RestConnector connector,
                final IProgressMonitor monitor) throws InvocationTargetException {
              String jsonStructure;
              try {
                jsonStructure = connector.runTestcase(inputTestcase, monitor);
              } catch (ConnectorException e) {
                // The failing URL in the message is basePath followed by the testcase target.
                String fullTarget = getInfo().basePath + TestcaseUtil.getTarget(inputTestcase);
                EltatorSettings.INSTANCE.getLogger().log(e, this);
                String message = getClassString("errors.connector", 
                    e.getLocalizedMessage(), fullTarget);
                // The message given here is what the error dialog and the page error show below.
                throw new InvocationTargetException(e, message);
              }
              return jsonStructure;
            }

            /**
             * Parses and stores the json structure as listructure.
             * 
             * @param jsonStructure
             *          The json structure as String.
             * @throws InvocationTargetException
             *           The parsing of the json structure threw an exception.
             */
            private void parseStructure(final String jsonStructure)
                throws InvocationTargetException {
              ImportInfo.OutputInfo outputInfo = getSubInfo();
              // Cleared only once a reply has arrived. A connector failure or cancellation leaves
              // the previous listructure in place, but a parse failure leaves it null.
              outputInfo.listructure = null;
              ListructureBuilder builder = new ListructureBuilder();
              builder.setUsage(UsageType.OUT);
              try {
                outputInfo.listructure = builder.buildListructure(jsonStructure, 
                    ListructureBuilder.JsonType.DATA);
                // The id follows the selected file, as the file selection listener does on later
                // changes.
                outputInfo.listructure.setId(EditingUtility.getIdForFile(outputInfo.parametersFile));
              } catch (IOException e) {
                EltatorSettings.INSTANCE.getLogger().log(e, this);
                String message = getClassString("errors.jsonparse", e.getLocalizedMessage());
                throw new InvocationTargetException(e, message);
              }
            }
          });
        } catch (InvocationTargetException e) {
          setErrorMessage(e.getMessage());
          // After a failed run the page stays incomplete until a later successful run triggers
          // validation again.
          setPageComplete(false);
          MessageDialog.openError(getShell(), Eltator.getGlobalString("error"), e.getMessage());
        } catch (InterruptedException e) {
          // Progress dialog canceled.
          EltatorSettings.INSTANCE.getLogger().log(e, this);
        }
        listructureViewer.setInput(getSubInfo().listructure);
        // Validation runs only when a listructure exists. After a failure the error state set
        // above stays.
        if (getSubInfo().listructure != null) {
          validator.validate();
        }
      }

      /**
       * Creates the test suite/scenario model for the testcase.
       */
      private void createTestsuite() {
        Testscenario testscenario = TestscenarioFactory.eINSTANCE.createTestscenario();
        testscenario.setTestcases(TestscenarioFactory.eINSTANCE.createTestcases());
        testscenario.getTestcases().getTestcases().add(inputTestcase);
        testscenario.setProperties(PropertiesFactory.eINSTANCE.createProperties());
        Testsuite testsuite = TestsuiteFactory.eINSTANCE.createTestsuite();
        testsuite.getTestscenarios().add(testscenario);
        testsuite.setProperties(PropertiesFactory.eINSTANCE.createProperties());
      }

      /**
       * Creates the connector to run the testcase.
       * 
       * @return The connector.
       */
      private RestConnector createConnector() {
        IConnection connection = getConnection(getFileSelectionComponent().getProjectRestriction(),
            getInfo().basePath);
        EltatorSettings.INSTANCE.getLogger().log("Used connection: " + connection.getName(), LogLevel.INFO, this);
        
        RunnerInformation information = new RunnerInformation();
        information.cleanUp = true;
        information.databaseReset = true;
        information.connection = connection;
        
        RestConnector connector = new RestConnector();
        connector.setRunnerInformation(information);
        
        return connector;
      }
      
      /**
       * Checks for a suitable connection to call the REST API at the current base URL.
       * This method implicitly handles the creation of a fallback connection.
       * 
       * @param project
       *          The project for the connection.
       * @param basePath
       *          The base URL the connection should connect to.
       * @return The found suitable connection or a fallback connection.
       */
      private IConnection getConnection(final IProject project, final String basePath) {
        try {
          // Lookup order: the project's default connection, then any project connection, then a
          // new fallback. A BackingStoreException also leads to the fallback.
          IConnection connection = ConnectionManager.getInstance().getDefaultConnection(project);
          if (isSuitableConnection(connection, basePath)) {
            return connection;
          }
          
          for (IConnection iterConnection : ConnectionManager.getInstance().getConnections(project)) {
            if (isSuitableConnection(iterConnection, basePath)) {
              return iterConnection;
            }
          }
        } catch (BackingStoreException e) {
          EltatorSettings.INSTANCE.getLogger().log(e, this);
        }
        
        return createFallbackConnection(project, basePath);
      }

      /**
       * Checks a connection for suitability to call the REST API at the current base URL.
       * 
       * @param connection The connection to check.
       * @param basePath The base URL the connection should connect to.
       * @return Indicator if the check passed and the connection is suitable.
       */
      private boolean isSuitableConnection(final IConnection connection, final String basePath) {
        // The connection must use the REST connector, and its "target" must start with basePath.
        // For example, target "X/api/v1" suits basePath "X/api". A missing target counts as "",
        // which matches only an empty basePath.
        if (connection != null 
            && connection.getConnectorId().equals("com.eltator.eclipse.remote.rest")
            && ((String) connection.getParameters().getOrDefault("target", "")).startsWith(basePath)) {
          return true;
        }
        
        return false;
      }
      
      /**
       * Creates a fallback REST connection targeting the base URL.
       * 
       * @param project
       *          The project for the connection.
       * @param basePath
       *          The base URL the connection should connect to.
       * @return The fallback connection.
       */
      private IConnection createFallbackConnection(final IProject project, final String basePath) {
        Connection connection = new Connection();
        connection.setConnectorId("com.eltator.eclipse.remote.rest");
        connection.setName("Discover REST API");
        connection.setDescription("Discovers the reply structure for a REST API.");
        connection.setProject(project);
        // Target equals basePath, so this connection itself meets the suitability rule above.
        connection.getParameters().put("target", basePath);
        
        return connection;
      }
    });
    
    return jsonComp;
  }
  
  /**
   * Creates the tree viewer for the testcase view of the input
   * structure.
   * 
   * @param parent
   *          The parent composite of the tree viewer.
   * @return The created tree viewer.
   */
  private TreeViewer createInputViewer(final Composite parent) {
    AdapterFactory adapterFactory = editingDomain.getAdapterFactory();
    
    Color colorForeground = EltatorSettings.INSTANCE.getColor(
        "com.eltator.eclipse.common.colorForeground");
    Color colorDefault = EltatorSettings.INSTANCE.getColor(
        "com.eltator.eclipse.common.colorInherited");
    Color colorError = EltatorSettings.INSTANCE.getColor(
        "com.eltator.eclipse.common.colorConflicting");
    Color colorIrrelevant = EltatorSettings.INSTANCE.getColor(
        "com.eltator.eclipse.common.colorIrrelevant");
    Font fontForeground = EltatorSettings.INSTANCE.getFont(
        "com.eltator.eclipse.common.fontNormal");

    TreeViewer viewer = new TreeViewer(parent, SWT.FULL_SELECTION);
    viewer.setAutoExpandLevel(TreeViewer.ALL_LEVELS);

    // The filter receives every UsageType except IN and INOUT.
    EnumSet<UsageType> usageTypes = EnumSet.of(UsageType.INOUT, UsageType.IN);
    usageTypes = EnumSet.complementOf(usageTypes);
    viewer.addFilter(new InOutViewerFilter(usageTypes));
    
    Tree tree = viewer.getTree();
    tree.setFont(fontForeground);
    tree.setForeground(colorForeground);
    tree.setLayoutData(new FillLayout());
    tree.setHeaderVisible(true);
    tree.setLinesVisible(true);
    
    TreeViewerColumn treeColumn = new TreeViewerColumn(viewer, SWT.NONE);
    treeColumn.getColumn().setText(getClassString("columnStructure"));
    treeColumn.getColumn().setResizable(true);
    treeColumn.getColumn().setWidth(225);
    
    TreeViewerColumn valueColumn = new TreeViewerColumn(viewer, SWT.NONE);
    valueColumn.getColumn().setText(getClassString("columnValue"));
    valueColumn.getColumn().setResizable(true);
    valueColumn.getColumn().setWidth(125);
    
    viewer.setColumnProperties(new String[] { "ColumnStructure", "ColumnValue" });
    TestcaseLabelProvider labelProvider = new TestcaseLabelProvider(adapterFactory);
    labelProvider.setColors(colorDefault, colorError, colorIrrelevant);
    viewer.setLabelProvider(labelProvider);
    viewer.setContentProvider(new TestcaseContentProvider(adapterFactory));
    
    TestcaseDataValueEditor treeEditor = new TestcaseDataValueEditor(viewer, adapterFactory);
    treeEditor.grabHorizontal = true;
    // Values are edited in column 1, the value column. Column 0 holds the structure.
    treeEditor.setColumn(1);
    
    AddArrayAction addArrayAction = new AddArrayAction(editingDomain, viewer);
    // The array actions take their labels from column 0, the structure column.
    addArrayAction.setLabelProvider((AdapterFactoryLabelProvider) viewer.getLabelProvider(), 0);
    DuplicateArrayAction duplicateArrayAction = new DuplicateArrayAction(editingDomain, viewer);
    duplicateArrayAction.setLabelProvider((AdapterFactoryLabelProvider) viewer.getLabelProvider(), 0);
    RemoveArrayAction removeArrayAction = new RemoveArrayAction(editingDomain, viewer);
    removeArrayAction.setLabelProvider((AdapterFactoryLabelProvider) viewer.getLabelProvider(), 0);
    CollapseAction collapseAction = new CollapseAction(viewer, false);
    ExpandAction expandAction = new ExpandAction(viewer, false);
    createContextMenu(viewer, addArrayAction, duplicateArrayAction, removeArrayAction, expandAction, collapseAction);
    
    TestcaseToolTipHandler toolTip = new TestcaseToolTipHandler(tree.getShell());
    toolTip.setLabelProvider(labelProvider);
    toolTip.activateHoverHelp(tree);
    
    // Only the three array actions are disposed with the tree. Collapse and expand get no dispose
    // call here.
    tree.addDisposeListener(new DisposeListener() {
      /**  {@inheritDoc} */
      @Override
      public void widgetDisposed(final DisposeEvent event) {
        addArrayAction.dispose();
        duplicateArrayAction.dispose();
        removeArrayAction.dispose();
      }
    });
    
    return viewer;
  }
  
  /**
   * Creates a context menu with the given actions for a viewer.
   * 
   * @param viewer
   *          The viewer for which the context menu should be added.
   * @param actions
   *          The actions to add to the context menu.
   */
  private void createContextMenu(final Viewer viewer, final IAction... actions) {
    MenuManager contextMenu = new MenuManager("#PopUp");
    for (IAction action : actions) {
      contextMenu.add(action);
    }
    Menu menu = contextMenu.createContextMenu(viewer.getControl());
    viewer.getControl().setMenu(menu);
  }

  /**
   * Creates a temporary testcase to represent the input structure of the REST API
   * operation for which the listructure is being created.
   * 
   * @return
   *          The testcase for the input structure.
   * @throws Exception
   *           Creating the interface or the testcase threw an exception.
   */
  private Testcase createTestcase() throws Exception {
    Interface iface = getInfo().createInterface();

    return TestscenarioModelWizard.createTestcase(iface, "#testcase");
  }
}
