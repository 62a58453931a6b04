/*
 * Shows one test case's input and output data side by side in two tree viewers and keeps their
 * selections in step. When the editor's selection changes, setSelection resolves the selected
 * model object to a test case and hands its input and output lists to the viewers. Each viewer's
 * content provider then visits every parameter to build maps from computed id to data node and
 * from argument key to argument. Selecting a node in one tree looks up its id in the other
 * provider's maps and selects the match there, while the shared selectionSource field stops that
 * second selection from echoing back. handleChangedResources does nothing until createPage has
 * built the viewers.
 */
package com.eltator.eclipse.editor.result.gui;

import com.eltator.eclipse.common.actions.CollapseAction;
import com.eltator.eclipse.common.actions.ExpandAction;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.core.model.xml.archive.Archive;
import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataVisitor;
import com.eltator.eclipse.core.model.xml.data.InputOutputDualism;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class DetailPage {

  /**
   * Feeds a tree viewer from a list of arguments, an argument's parameters or a container's
   * elements. On each new input it rebuilds the id maps that the opposite viewer's selection
   * listener reads. The usage decides whether ids are computed as input ids or output ids.
   */
  public static class DataContentProvider implements ITreeContentProvider {

    /**
     * Computed id to data node for the current input; null before the first inputChanged and after
     * dispose.
     */
    private Map<String, Data>     dataIdMap;
    /**
     * Key is the text before the first dot of an id found under the argument's parameters, as
     * built in inputChanged.
     */
    private Map<String, Argument> argIdMap;

    private final InputOutputDualism usage;

    public DataContentProvider(final InputOutputDualism usage) {
      this.usage = usage;
    }

    public Map<String, Data> getDataIdMap() {
      return dataIdMap;
    }

    public Map<String, Argument> getArgIdMap() {
      return argIdMap;
    }

    @Override
    public Object[] getElements(final Object inputElement) {
      // A List input is the top level, so its items (the arguments) become the tree roots.
      if (inputElement instanceof List) return ((List<?>) inputElement).toArray();
      // An argument's children are the values of its parameters feature map, each cast to Data.
      if (inputElement instanceof Argument) {
        final List<Data> list = new ArrayList<Data>();
        final Iterator<FeatureMap.Entry> iterator
          = ((Argument) inputElement).getParameters().getParameters().listIterator();
        while (iterator.hasNext()) {
          final FeatureMap.Entry entry = iterator.next();
          list.add((Data) entry.getValue());
        }
        return list.toArray();
      }
      if (inputElement instanceof ContainerData) {
        final List<Data> list = new ArrayList<Data>();
        final Iterator<FeatureMap.Entry> iterator
          = ((ContainerData) inputElement).getElements().listIterator();
        while (iterator.hasNext()) {
          final FeatureMap.Entry entry = iterator.next();
          list.add((Data) entry.getValue());
        }
        return list.toArray();
      }
      // Atomic values and any other object have no children.
      return new Object[ 0 ];
    }

    @Override
    public Object getParent(final Object element) {
      // The parent comes from EMF containment, not from the tree's own structure.
      if (element instanceof EObject) return ((EObject) element).eContainer();
      return null;
    }

    @Override
    public Object[] getChildren(final Object parentElement) {
      // Children are computed exactly like root elements, so a nested argument or container
      // expands the same way it would at the top.
      return getElements(parentElement);
    }

    @Override
    public boolean hasChildren(final Object element) {
      // Builds the whole child array just to test its length; an empty container is shown as a
      // leaf.
      if (getElements(element).length > 0) return true;
      return false;
    }

    @Override
    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
      // Fresh maps on every input change, including a null input, so ids from a previous test case
      // never match in the new one.
      dataIdMap = new HashMap<String, Data>();
      argIdMap = new HashMap<String, Argument>();
      // Only a List is indexed, and the cast to a list of arguments is unchecked; any other input
      // leaves both maps empty.
      if (newInput instanceof List) {
        final List<Argument> input = (List<Argument>) newInput;
        Iterator<Argument> inputIterator = input.iterator();
        while (inputIterator.hasNext()) {
          Argument argument = inputIterator.next();
          Iterator<FeatureMap.Entry> iterator = argument.getParameters().getParameters().iterator();
          String argId = null;
          while (iterator.hasNext()) {
            final Data data = (Data) iterator.next().getValue();
            // A new visitor per parameter, so its map holds only that parameter's subtree and can
            // supply argId below.
            final PopulateDataIdMapVisitor visitor = new PopulateDataIdMapVisitor(usage);
            try {
              data.accept(visitor);
              dataIdMap.putAll(visitor.getDataIdMap());
              if (!visitor.getDataIdMap().keySet().isEmpty()) {
                // Each parameter with at least one id overwrites argId, so the value kept comes
                // from the last such parameter, and within it from whichever key the HashMap
                // iterates first.
                argId = visitor.getDataIdMap().keySet().iterator().next();
              }
            } catch (final Exception e) {
              EltatorSettings.INSTANCE.getLogger().log(e, this);
            }
          }
          // arguments without any resolvable parameter id cannot be mapped
          if (argId != null) {
            // The id is expected to contain a dot; for an id like "a.b.c" the key becomes "a".
            int dotIndex = argId.indexOf(".");
            String argIdKey = argId.substring(0, dotIndex);
            argIdMap.put(argIdKey, argument);
          }
        }
      }
    }

    @Override
    public void dispose() {
      dataIdMap = null;
      argIdMap = null;
    }

  }

  /**
   * Walks one data tree depth-first and records every struct, array and atomic node under its
   * input or output id, as chosen by usage. A later node with an id already present replaces the
   * earlier one.
   */
  private static class PopulateDataIdMapVisitor implements DataVisitor {
    private final Map<String, Data> dataIdMap;

    private final InputOutputDualism usage;

    public PopulateDataIdMapVisitor(final InputOutputDualism usage) {
      this.usage = usage;
      dataIdMap = new HashMap<String, Data>();
    }

    public Map<String, Data> getDataIdMap() {
      return dataIdMap;
    }

    @Override
    public Object visit(final Struct struct) throws Exception {
      String id = null;
      // If usage is neither INPUT nor OUTPUT the id stays null and the node is stored under the
      // null key.
      if (InputOutputDualism.INPUT.equals(usage)) id = struct.calculateInputId();
      else if (InputOutputDualism.OUTPUT.equals(usage)) id = struct.calculateOutputId();
      // The container is stored before its children, so a child with the same id would replace it.
      dataIdMap.put(id, struct);
      final Iterator<FeatureMap.Entry> iterator = struct.getElements().iterator();
      while (iterator.hasNext()) {
        final FeatureMap.Entry entry = iterator.next();
        final Data data = (Data) entry.getValue();
        // accept dispatches back to the visit overload that matches the child's type, which
        // continues the recursion.
        data.accept(this);
      }
      return null;
    }

    @Override
    public Object visit(final Array array) throws Exception {
      String id = null;
      if (InputOutputDualism.INPUT.equals(usage)) id = array.calculateInputId();
      else if (InputOutputDualism.OUTPUT.equals(usage)) id = array.calculateOutputId();
      // Arrays are recorded and descended exactly like structs.
      dataIdMap.put(id, array);
      final Iterator<FeatureMap.Entry> iterator = array.getElements().iterator();
      while (iterator.hasNext()) {
        final FeatureMap.Entry entry = iterator.next();
        final Data data = (Data) entry.getValue();
        data.accept(this);
      }
      return null;
    }

    @Override
    public Object visit(final com.eltator.eclipse.core.model.xml.data.String string) throws Exception {
      // The String, Number and Boolean here are the model's own data types, not the java.lang
      // ones; all three are leaves handled by visitAtomic.
      return visitAtomic(string);
    }

    @Override
    public Object visit(final com.eltator.eclipse.core.model.xml.data.Number number) throws Exception {
      return visitAtomic(number);
    }

    @Override
    public Object visit(final com.eltator.eclipse.core.model.xml.data.Boolean bool) throws Exception {
      return visitAtomic(bool);
    }

    private Object visitAtomic(final Atomic data) {
      String id = null;
      if (InputOutputDualism.INPUT.equals(usage)) id = data.calculateInputId();
      else if (InputOutputDualism.OUTPUT.equals(usage)) id = data.calculateOutputId();
      // Leaves are recorded without recursion.
      dataIdMap.put(id, data);
      return null;
    }

  }

  /**
   * Prepended to every key, so getClassString("reminder") looks up this prefix followed by
   * "reminder".
   */
  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.result.gui.DetailPage."; //$NON-NLS-1$

  /**
   * @param key the key relative to this class's translation prefix
   * @return the translated {@code String} identified by key {@code key}
   */
  private static String getClassString(final String key) {
    return ResultEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
  }

  /**
   * Supplies the archive shown on the page and the adapter factory for both label providers.
   */
  private final EltatorResultEditor editor;

  private TreeViewer outputDataTreeViewer;

  private TreeViewer inputDataTreeViewer;

  private final DataContentProvider inputDataContentProvider
    = new DataContentProvider(InputOutputDualism.INPUT);

  private final DataContentProvider outputDataContentProvider
    = new DataContentProvider(InputOutputDualism.OUTPUT);

  /**
   * Marks which tree started a synchronised selection. Selecting in the input tree sets INPUT, and
   * the call that selects in the output tree fires the output listener at once, which sees INPUT
   * and skips. Each listener resets the field to null when it ends.
   */
  private InputOutputDualism selectionSource;

  public DetailPage(final EltatorResultEditor editor) {
    this.editor = editor;
  }

  public Control createPage(final Composite parent) {
    final Archive archive = this.editor.getArchive();
    // Without an archive an empty composite is returned and the viewers stay null, so
    // handleChangedResources then does nothing.
    if (null == archive) {
      return new Composite(parent, SWT.NONE);
    }

    FormToolkit toolkit = new FormToolkit(parent.getDisplay());

    Composite body = toolkit.createComposite(parent);
    // Two equal-width columns: input on the left, output on the right, and the reminder label
    // spanning both below.
    body.setLayout(new GridLayout(2, true));

    Composite inputComposite = toolkit.createComposite(body, SWT.NONE);
    GridData inputGD = GridDataCreator.fill();
    // Initial height of 150 pixels for each tree area.
    inputGD.heightHint = 150;
    inputComposite.setLayoutData(inputGD);
    inputComposite.setLayout(new FillLayout());
    createInputSection(toolkit, inputComposite);

    Composite outputComposite = toolkit.createComposite(body, SWT.NONE);
    GridData outputGD = GridDataCreator.fill();
    outputGD.heightHint = 150;
    outputComposite.setLayoutData(outputGD);
    outputComposite.setLayout(new FillLayout());
    createOutputSection(toolkit, outputComposite);

    Label reminderLabel = new Label(body, SWT.NONE);
    reminderLabel.setLayoutData(GridDataCreator.horizontalSpan(GridDataCreator.horizontalFill(), 2));
    reminderLabel.setText(getClassString("reminder"));

    toolkit.paintBordersFor(inputComposite);
    toolkit.paintBordersFor(outputComposite);

    // Fills both trees from the archive as soon as the widgets exist.
    handleChangedResources();

    return body;
  }

  public void handleChangedResources() {
    // Skips when the page was never built or its widgets are already disposed.
    if ((null == inputDataTreeViewer) || inputDataTreeViewer.getControl().isDisposed()) return;
    // The archive as selection makes getTestcase descend to the first test case of the suite's
    // first scenario.
    if (null != editor) setSelection(new StructuredSelection(editor.getArchive()));
  }

  private void createInputSection(final FormToolkit toolkit, final Composite parent) {
    final Section artifactSection = toolkit.createSection(parent, Section.TITLE_BAR);
    artifactSection.setText(getClassString("headerinput")); //$NON-NLS-1$
    final Composite artifactComposite = toolkit.createComposite(artifactSection, SWT.NONE);
    toolkit.adapt(artifactComposite);
    GridLayout gridLayout = new GridLayout(1, false);
    gridLayout.marginBottom = 5;
    gridLayout.marginHeight = 2;
    gridLayout.marginWidth = 1;
    artifactComposite.setLayout(gridLayout);
    artifactSection.setClient(artifactComposite);

    this.inputDataTreeViewer = new TreeViewer(artifactComposite, SWT.FULL_SELECTION);
    final Tree tree = this.inputDataTreeViewer.getTree();
    tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    tree.setHeaderVisible(true);
    tree.setLinesVisible(true);
    final TreeViewerColumn dataColumn = new TreeViewerColumn(this.inputDataTreeViewer, SWT.NONE);
    dataColumn.getColumn().setText(getClassString("structure")); //$NON-NLS-1$
    dataColumn.getColumn().setResizable(true);
    dataColumn.getColumn().setWidth(250);
    final TreeViewerColumn valueColumn = new TreeViewerColumn(this.inputDataTreeViewer, SWT.NONE);
    valueColumn.getColumn().setText(getClassString("value")); //$NON-NLS-1$
    valueColumn.getColumn().setResizable(true);
    valueColumn.getColumn().setWidth(125);

    this.inputDataTreeViewer.setColumnProperties(new String[] { "ColumnStructure", "ColumnValue" });
    // Four levels are expanded whenever new input is set.
    this.inputDataTreeViewer.setAutoExpandLevel(4);

    this.inputDataTreeViewer.setContentProvider(this.inputDataContentProvider);
    this.inputDataTreeViewer.setLabelProvider(new AdapterFactoryLabelProvider(this.editor.getAdapterFactory()) {
      @Override
      public String getColumnText(Object object, int columnIndex) {
        // In the value column (index 1) an atomic shows its effective value's text, or nothing
        // when that value is null; all other cells use the adapter factory labels. Only the input
        // tree does this.
        if ((object instanceof Atomic) && (columnIndex == 1)) {
          Object value = ((Atomic) object).getEffectiveValue();
          return (value != null) ? value.toString() : null;
        }
        return super.getColumnText(object, columnIndex);
      }
    });

    this.inputDataTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {

      @Override
      public void selectionChanged(final SelectionChangedEvent event) {
        // Skips when this event was caused by the output listener selecting here.
        if (!InputOutputDualism.OUTPUT.equals(selectionSource)) {
          selectionSource = InputOutputDualism.INPUT;
          IStructuredSelection selection = (IStructuredSelection) event.getSelection();
          Object selectedElement = selection.getFirstElement();

          if (selectedElement instanceof Data) {
            Data selectedData = (Data) selectedElement;
            // The input id of the chosen node is looked up in the output map, which is keyed by
            // output ids, so a match is the output node whose output id equals this input id.
            String id = selectedData.calculateInputId();
            Data d = DetailPage.this.outputDataContentProvider.getDataIdMap().get(id);
            if (null != d) DetailPage.this.outputDataTreeViewer.setSelection(new StructuredSelection(d));
          } else if (selectedElement instanceof Argument) {
            Argument selectedArgument = (Argument) selectedElement;
            // An argument without parameters has no id to match, so the other tree is left as is.
            if (!selectedArgument.getParameters().getParameters().isEmpty()) {
              Data selectedData
                = (Data) ((FeatureMap.Entry) selectedArgument.getParameters().getParameters().get(0)).getValue();
              String id = selectedData.calculateInputId();
              // Same key rule as in inputChanged: the text before the first dot of the first
              // parameter's id.
              String argId = id.substring(0, id.indexOf("."));
              Argument a = DetailPage.this.outputDataContentProvider.getArgIdMap().get(argId);
              if (null != a) DetailPage.this.outputDataTreeViewer.setSelection(new StructuredSelection(a));
            }
          }
        }
        // Reset in every case, including the skipped one, so the next user selection is handled
        // again.
        selectionSource = null;
      }
    });
    toolkit.adapt(this.inputDataTreeViewer.getTree());
    toolkit.paintBordersFor(artifactComposite);

    final CollapseAction collapseAction = new CollapseAction(this.inputDataTreeViewer, false);
    final ExpandAction expandAction = new ExpandAction(this.inputDataTreeViewer, false);

    createContextMenu(this.inputDataTreeViewer, collapseAction, expandAction);
  }

  /**
   * Mirrors the input section, but ids are computed as output ids and looked up in the input
   * provider's maps, and the value column uses the plain adapter factory labels.
   */
  private void createOutputSection(final FormToolkit toolkit, final Composite parent) {
    final Section artifactSection = toolkit.createSection(parent, Section.TITLE_BAR);
    artifactSection.setText(getClassString("headeroutput")); //$NON-NLS-1$
    final Composite artifactComposite = toolkit.createComposite(artifactSection, SWT.NONE);
    toolkit.adapt(artifactComposite);
    GridLayout gridLayout = new GridLayout(1, false);
    gridLayout.marginBottom = 5;
    gridLayout.marginHeight = 2;
    gridLayout.marginWidth = 1;
    artifactComposite.setLayout(gridLayout);
    artifactSection.setClient(artifactComposite);

    this.outputDataTreeViewer = new TreeViewer(artifactComposite, SWT.FULL_SELECTION);
    final Tree tree = this.outputDataTreeViewer.getTree();
    tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    tree.setHeaderVisible(true);
    tree.setLinesVisible(true);
    final TreeViewerColumn dataColumn = new TreeViewerColumn(this.outputDataTreeViewer, SWT.NONE);
    dataColumn.getColumn().setText(getClassString("structure")); //$NON-NLS-1$
    dataColumn.getColumn().setResizable(true);
    dataColumn.getColumn().setWidth(250);
    final TreeViewerColumn valueColumn = new TreeViewerColumn(this.outputDataTreeViewer, SWT.NONE);
    valueColumn.getColumn().setText(getClassString("value")); //$NON-NLS-1$
    valueColumn.getColumn().setResizable(true);
    valueColumn.getColumn().setWidth(125);

    this.outputDataTreeViewer.setColumnProperties(new String[] { "ColumnStructure", "ColumnValue" });
    this.outputDataTreeViewer.setAutoExpandLevel(4);

    this.outputDataTreeViewer.setContentProvider(this.outputDataContentProvider);
    this.outputDataTreeViewer.setLabelProvider(new AdapterFactoryLabelProvider(this.editor.getAdapterFactory()));

    this.outputDataTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {

      @Override
      public void selectionChanged(final SelectionChangedEvent event) {
        // Skips when this event was caused by the input listener selecting here.
        if (!InputOutputDualism.INPUT.equals(selectionSource)) {
          selectionSource = InputOutputDualism.OUTPUT;
          IStructuredSelection selection = (IStructuredSelection) event.getSelection();
          Object selectedElement = selection.getFirstElement();
          if (selectedElement instanceof Data) {
            Data selectedData = (Data) selectedElement;
            // Output id of the chosen node, looked up among the input ids of the input tree.
            String id = selectedData.calculateOutputId();
            Data d = DetailPage.this.inputDataContentProvider.getDataIdMap().get(id);
            if (null != d) DetailPage.this.inputDataTreeViewer.setSelection(new StructuredSelection(d));
          } else if (selectedElement instanceof Argument) {
            Argument selectedArgument = (Argument) selectedElement;
            if (!selectedArgument.getParameters().getParameters().isEmpty()) {
              Data selectedData
                = (Data) ((FeatureMap.Entry) selectedArgument.getParameters().getParameters().get(0)).getValue();
              String id = selectedData.calculateOutputId();
              // Argument key rule as in inputChanged, applied to the output id.
              String argId = id.substring(0, id.indexOf("."));
              Argument a = DetailPage.this.inputDataContentProvider.getArgIdMap().get(argId);
              if (null != a) DetailPage.this.inputDataTreeViewer.setSelection(new StructuredSelection(a));
            }
          }
        }
        // Reset in every case so the next user selection is handled.
        selectionSource = null;
      }
    });

    toolkit.adapt(this.outputDataTreeViewer.getTree());
    toolkit.paintBordersFor(artifactComposite);

    final CollapseAction collapseAction = new CollapseAction(this.outputDataTreeViewer, false);
    final ExpandAction expandAction = new ExpandAction(this.outputDataTreeViewer, false);

    createContextMenu(this.outputDataTreeViewer, collapseAction, expandAction);
  }

  private void createContextMenu(final Viewer viewer, final IAction... actions) {
    // Popup menu holding the given actions in order, attached to the viewer's control.
    final MenuManager menuManager = new MenuManager("#PopUp"); //$NON-NLS-1$
    for (final IAction action : actions)
      menuManager.add(action);
    final Menu menu = menuManager.createContextMenu(viewer.getControl());
    viewer.getControl().setMenu(menu);
  }
  
  public void setSelection(final ISelection selection) {
    // Only the first element counts; it is unwrapped from any editing-domain wrapper, and anything
    // that is not an EObject, including an empty selection, is ignored.
    Object selectedObject = ((IStructuredSelection) selection).getFirstElement();
    Object unwrappedSelectedObject = AdapterFactoryEditingDomain.unwrap(selectedObject);
    if (!(unwrappedSelectedObject instanceof EObject)) { return; }
    
    Testcase testcase = getTestcase((EObject) unwrappedSelectedObject);
    // No reachable test case: both trees are cleared and the current test case is forgotten.
    if (testcase == null) {
      currentTestcase = null;
      inputDataTreeViewer.setInput(null);
      outputDataTreeViewer.setInput(null);
      return;
    }
    // Inputs are replaced only when the test case changes (by identity), so moving within one test
    // case keeps the trees' expansion and id maps.
    if (testcase != currentTestcase) {
      currentTestcase = testcase;
      inputDataTreeViewer.setInput(testcase.getInputUi());
      outputDataTreeViewer.setInput(testcase.getOutputUi());
    }
    if (unwrappedSelectedObject instanceof Data) {
      // A data node chosen elsewhere is selected and revealed in the input tree, which fires the
      // input listener and so also selects its match in the output tree.
      inputDataTreeViewer.setSelection(new StructuredSelection(unwrappedSelectedObject), true);
    }
  }

  /**
   * The test case whose data both trees currently show; null when none.
   */
  private Testcase currentTestcase;
  /**
   * Resolves any model object to a test case: scenarios, suites and archives go down to their
   * first child, while other objects climb eContainer. For example an atomic value inside a test
   * case climbs until the Testcase itself; an object with no container on the way yields null.
   */
  private Testcase getTestcase(final EObject eObject) {
    if (null == eObject) { return null; }
    if (eObject instanceof Testcase) { return (Testcase) eObject; }
    if (eObject instanceof Testscenario) { return (Testcase) ((Testscenario) eObject).getTestcases().getTestcases().get(0); }
    if (eObject instanceof Testsuite) { return getTestcase((EObject) ((Testsuite) eObject).getTestscenarios().get(0)); }
    if (eObject instanceof Archive) { return getTestcase(((Archive) eObject).getTestsuite()); }
    return getTestcase(eObject.eContainer());
  }

}
