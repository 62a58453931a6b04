package com.eltator.eclipse.editor.testscenario.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.actions.CollapseAction;
import com.eltator.eclipse.common.actions.ExpandAction;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.ToolTipHandler;
import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.impl.AtomicImpl;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.Checkcondition;
import com.eltator.eclipse.core.model.xml.testcase.Checkconditions;
import com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcaseFactory;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.core.model.xml.testcase.provider.SimpleCheckconditionCreateChildCommand;
import com.eltator.eclipse.editor.testscenario.actions.AddArrayAction;
import com.eltator.eclipse.editor.testscenario.actions.CopyCanonicalNameAction;
import com.eltator.eclipse.editor.testscenario.actions.RemoveArrayAction;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.Page;

/**
 * This class creates the checkconditions page of the {@link EltatorTestscenarioEditor}.
 * 
 */
public class EltatorTestscenarioCheckconditionsPage extends Page {
    /** Prefix for all translated names of this class. */
    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioCheckconditionsPage.";
    /** The id for a {@link TreeViewer}. */
    public static final int TREEVIEW = 0;
    /** The id for a {@link TableViewer}. */
    public static final int TABLEVIEW = 1;

    /**
     * Gets the translated {@link String} for the given key in dependency of the {@link #TRANSLATION_PREFIX}
     * constant.
     * 
     * @param key
     *            the key to find the {@link String}
     * @return the translated {@link String}
     */
    private static final String getClassString(String key) {
        // The key is appended to the class prefix, so "tooltipid" looks up TRANSLATION_PREFIX +
        // "tooltipid".
        return TestscenarioEditorPlugin.INSTANCE.getString(new StringBuilder(TRANSLATION_PREFIX).append(key)
                .toString());
    }

    /**
     * Creates a {@link Command} to add a new {@link SimpleCheckcondition} to the {@link Checkconditions}.
     * 
     * @param editingDomain
     *            the {@link EditingDomain} to get the stack from
     * @param data
     *            the {@link Atomic} data
     * @param checkconditions
     *            the {@link Checkconditions} to add the new {@link SimpleCheckcondition}
     * @param selection
     *            the current selection
     * @return a new {@link Command} to add a new {@link SimpleCheckcondition} to the {@link Checkconditions}
     */
    public static final Command addSimpleCheckcondition(EditingDomain editingDomain, Atomic data,
            Checkconditions checkconditions, Collection<?> selection) {
        // The steps run in order as one undoable unit: create the child, point it at the data,
        // then fill a default name and message if they are empty.
        CompoundCommand cc = new CompoundCommand();
        SimpleCheckcondition sc = TestcaseFactory.eINSTANCE.createSimpleCheckcondition();
        Command create = new SimpleCheckconditionCreateChildCommand(editingDomain, checkconditions,
                TestcasePackage.Literals.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS, sc, selection);
        // This works on sc before it is in the model because sc is created here in memory and
        // create runs before set.
        Command set = new SetCommand(editingDomain, sc, TestcasePackage.Literals.CHECKCONDITION__VOLATILE_DATA_REFERENCE,
                data);
        cc.append(create);
        cc.append(set);
        // The name and message of the new sc are checked now, while the commands are built, so the
        // defaults are appended whenever they are empty at this point.
        addNameMsg(editingDomain, sc, data.getName(), cc);
        return cc;
    }

    /**
     * Adds a default name and a default message for the {@link Checkcondition}.
     * 
     * @param editingDomain
     *            the {@link EditingDomain} to get the stack from
     * @param checkcondition
     *            the {@link Checkcondition}
     * @param dataName
     *            the name of the {@link Data}
     * @param cc
     *            the {@link CompoundCommand}
     */
    private static final void addNameMsg(EditingDomain editingDomain, Checkcondition checkcondition,
            String dataName, CompoundCommand cc) {
        // add name
        if ((checkcondition.getName() == null) || (checkcondition.getName().length() == 0)) {
            // Existing non-empty names are kept. The default text gets the data name as argument
            // {0} of the translated pattern.
            String nameStr = MessageFormat.format(
                    TestscenarioEditorPlugin.INSTANCE.getString("com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor.pagesimplecheckconditions.checkconditiondefaultname"), dataName);
            Command name = new SetCommand(editingDomain, checkcondition,
                    TestcasePackage.Literals.CHECKCONDITION__NAME, nameStr);
            cc.append(name);
        }
        // add message
        if ((checkcondition.getMessage() == null) || (checkcondition.getMessage().length() == 0)) {
            // As with the name, only a null or empty message is replaced. The data name is
            // argument {0}.
            String msgStr = MessageFormat
                    .format(TestscenarioEditorPlugin.INSTANCE
                            .getString("com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor.pagesimplecheckconditions.checkconditiondefaultmessage"), dataName);
            Command msg = new SetCommand(editingDomain, checkcondition,
                    TestcasePackage.Literals.CHECKCONDITION__MESSAGE, msgStr);
            cc.append(msg);
        }
    }

    /** The model of the defined test case. */
    private Testcase testcase = null;
    /** The {@link Composite} that holds the {@link Viewer}. */
    private Composite baseComp = null;
    /** The {@link EltatorTestscenarioEditor} that holds this page. */
    private EltatorTestscenarioEditor savvyEditor = null;
    /** The preference store to store the last used values. */
    private final IPreferenceStore prefStore;
    /**
     * The current viewer that is shown. Since there is only one viewer visible at a given time this variable holds
     * either a {@link #tree} or a {@link #table} viewer.
     */
    private Viewer currentViewer = null;
    /** The internal {@link TreeViewer}. */
    private TreeViewer tree = null;
    /** The internal {@link TableViewer}. */
    private TableViewer table = null;
    /** Flag to verify if the {@link #table} has been shown. */
    private boolean tableUsed = false;
    /** Generic {@link Adapter} sub classing {@link AdapterImpl} to update {@link Array}s. */
    private final Adapter arrayUpdater = new AdapterImpl() {
        // Adapter added to every Array the table content provider meets, so that adding or
        // removing array elements refreshes the flat table.
        @Override
        public void notifyChanged(Notification msg) {
            // Once the page is disposed, table is null. Any notification still arriving detaches
            // the adapter from its notifier.
            if (EltatorTestscenarioCheckconditionsPage.this.table == null) {
                ((Array)msg.getNotifier()).eAdapters().remove(this);
            } else if (msg.getEventType() == Notification.ADD) {
                // Newly added elements may be arrays or contain arrays at any depth. Each gets the
                // adapter so later changes inside them are also seen.
                Object obj = msg.getNewValue();
                if (obj instanceof EObject) {
                    if (obj instanceof Array) {
                        ((Array)obj).eAdapters().add(this);
                    }
                    EObject eobj = (EObject)obj;
                    TreeIterator<EObject> iter = eobj.eAllContents();
                    while (iter.hasNext()) {
                        EObject iterObj = iter.next();
                        if (iterObj instanceof Array) {
                            iterObj.eAdapters().add(this);
                        }
                    }
                }
                // The refresh is queued on the display thread instead of running now, so it
                // happens after the current change has been handled.
                EltatorTestscenarioCheckconditionsPage.this.table.getControl().getShell().getDisplay()
                        .asyncExec(new Runnable() {
                            @Override
                            public void run() {
                                EltatorTestscenarioCheckconditionsPage.this.table.refresh(false);
                            }
                        });
            } else if (msg.getEventType() == Notification.REMOVE) {
                // A removed subtree is walked the same way as an added one, so no removed Array
                // keeps this adapter.
                Object obj = msg.getOldValue();
                if (obj instanceof EObject) {
                    if (obj instanceof Array) {
                        ((Array)obj).eAdapters().remove(this);
                    }
                    EObject eobj = (EObject)obj;
                    TreeIterator<EObject> iter = eobj.eAllContents();
                    while (iter.hasNext()) {
                        EObject iterObj = iter.next();
                        if (iterObj instanceof Array) {
                            iterObj.eAdapters().remove(this);
                        }
                    }
                }
                EltatorTestscenarioCheckconditionsPage.this.table.getControl().getShell().getDisplay()
                        .asyncExec(new Runnable() {
                            @Override
                            public void run() {
                                EltatorTestscenarioCheckconditionsPage.this.table.refresh(false);
                            }
                        });
            }
        }
    };

    /**
     * Creates a new {@link EltatorTestscenarioCheckconditionsPage} for the {@link Checkconditions}.
     * 
     * @param savvyEditor
     *            the {@link EltatorTestscenarioEditor} that holds this fragment
     */
    public EltatorTestscenarioCheckconditionsPage(EltatorTestscenarioEditor savvyEditor) {
        this.savvyEditor = savvyEditor;
        this.prefStore = TestscenarioEditorPlugin.getPreferenceStore();
    }

    @Override
    public void createControl(Composite parent) {
        // Only a double click on an atomic data element inserts a checkcondition. Empty selections
        // and containers are ignored.
        IDoubleClickListener doubleClickListener = new IDoubleClickListener() {
            @Override
            public void doubleClick(DoubleClickEvent event) {
                IStructuredSelection sel = (IStructuredSelection)event.getSelection();
                if (!sel.isEmpty()) {
                    Object unwrapped = AdapterFactoryEditingDomain.unwrap(sel.getFirstElement());
                    if (unwrapped instanceof Atomic) {
                        insertCheckcondition((Atomic)unwrapped, sel.toList());
                    }
                }
            }
        };
        // Both viewers share this composite. Only currentViewer is kept at the full client area,
        // and a hidden one is sized 0x0 in setViewer.
        baseComp = new Composite(parent, SWT.NONE);
        baseComp.addListener(SWT.Resize, new Listener() {
            /**
             * {@inheritDoc}
             * 
             * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
             */
            @Override
            public void handleEvent(Event event) {
                if (currentViewer != null) {
                    currentViewer.getControl().setBounds(baseComp.getClientArea());
                }
            }
        });
        // Both viewers are built up front but neither is sized or given input until setViewer
        // chooses one.
        tree = createTree();
        tree.addDoubleClickListener(doubleClickListener);
        table = createTable();
        table.addDoubleClickListener(doubleClickListener);

        Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp",
                new Control[] {table.getControl(), tree.getControl(), baseComp});
    }

    /**
     * Creates the internal {@link TreeViewer}.
     * 
     * @return the {@link TreeViewer}
     */
    private TreeViewer createTree() {
        Font font = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");
        Color color = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");
        final TreeViewer viewer = new TreeViewer(baseComp, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        // Four levels are expanded when input is set. Deeper items may not exist yet, which is why
        // copySelection can need expandAll.
        viewer.setAutoExpandLevel(4);
        viewer.setContentProvider(new AdapterFactoryContentProvider(savvyEditor.adapterFactory) {
            @SuppressWarnings("unchecked")
            @Override
            public Object[] getElements(Object object) {
                // The input is the list returned by Testcase.getInputUi().
                return ((List<Argument>)object).toArray();
            }
        });
        viewer.setLabelProvider(savvyEditor.editDataTreeViewer.getLabelProvider(0));
        // Hides data that cannot serve as a checkcondition target. It is applied on every level,
        // so a hidden container hides its whole subtree.
        viewer.addFilter(new ViewerFilter() {
            /** A set of containers where it has to be checked if there is something available to select. */
            private HashSet<EReference> containerReferences = new HashSet<EReference>(8);
            {
                containerReferences.add(DataPackage.Literals.CONTAINER_DATA__STRUCT);
                containerReferences.add(DataPackage.Literals.CONTAINER_DATA__ARRAY);
                containerReferences.add(DataPackage.Literals.PARAMETERS__STRUCT);
                containerReferences.add(DataPackage.Literals.PARAMETERS__ARRAY);
            }

            /**
             * Selects output data that is no filler, and filler containers that hold at least one selectable
             * child.
             * 
             * @param data
             *            the {@link Data}
             * @return true if the data is selectable, false otherwise
             */
            private boolean recursiveSelect(Data data) {
                // Rules: data without a base type or base type extension is always shown. A filler
                // container under a struct or array reference is shown only if some descendant is
                // shown. Non-filler OUT or INOUT data is shown. Everything else is hidden,
                // including IN containers whose children are outputs.
                BaseTypeExtension bte = data.getBaseTypeExtension();
                BaseType bt = data.getBaseType();
                if ((bte != null) && (bt != null)) {
                    UsageType type = UsageType.getByName(PropertiesUtils.getStringProperty(bte.getProperties(),
                            PropertiesUtils.PropertyEnum.USAGE));
                    Boolean bool = PropertiesUtils.getBooleanProperty(bt.getProperties(),
                            PropertiesUtils.PropertyEnum.FILLER);
                    boolean isFiller = (bool != null) && bool.booleanValue();
                    if (isFiller && (containerReferences.contains(data.eContainmentFeature()))) {
                        boolean visible = false;
                        // The cast relies on data held under these struct and array references
                        // being ContainerData. The loop stops at the first visible child.
                        Iterator<FeatureMap.Entry> iter = ((ContainerData)data).getElements().iterator();
                        while (!visible && iter.hasNext()) {
                            visible = recursiveSelect((Data)iter.next().getValue());
                        }
                        return visible;
                    } else if (((type == UsageType.OUT) || (type == UsageType.INOUT)) && !isFiller) {
                        return true;
                    } else {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public boolean select(Viewer viewer, Object parentElement, Object element) {
                // Anything that is not Data, such as an Argument, is always shown.
                Object unwrapped = AdapterFactoryEditingDomain.unwrap(element);
                if (unwrapped instanceof Data) {
                    return recursiveSelect((Data)unwrapped);
                }
                return true;
            }
        });
        viewer.getTree().setFont(font);
        viewer.getTree().setForeground(color);
        // add the actions
        AddArrayAction addArrayAction = new AddArrayAction(savvyEditor.getEditingDomain(), viewer);
        RemoveArrayAction removeArrayAction = new RemoveArrayAction(savvyEditor.getEditingDomain(), viewer);
        CopyCanonicalNameAction copyCanonicalNameAction = new CopyCanonicalNameAction(viewer);
        ExpandAction expandAction = new ExpandAction(viewer, false);
        CollapseAction collapseAction = new CollapseAction(viewer, false);
        // add the context menu to the tree
        createContextMenu(viewer, addArrayAction, removeArrayAction, copyCanonicalNameAction, expandAction, collapseAction);
        // by adding of this handler tool tips for treeviewer are handled automatically
        ToolTipHandler toolTipHandler = new ToolTipHandler(viewer.getTree().getShell()) {
            @Override
            public String getHoverText(Object object, int column) {
                // Only atomic elements get a tooltip. It shows the calculated id of the atomic.
                String hoverText = null;
                Object unwrapped = AdapterFactoryEditingDomain.unwrap(object);
                if (unwrapped instanceof Atomic) {
                    Atomic atomic = (Atomic)unwrapped;
                    String id = ((AtomicImpl)atomic).calculateId();
                    hoverText = MessageFormat.format(getClassString("tooltipid"), id);
                }
                return hoverText;
            }

            @Override
            public Image getHoverImage(Object object, int column) {
                Image hoverImage = null;
                if (AdapterFactoryEditingDomain.unwrap(object) instanceof Atomic) {
                    ILabelProvider labelProvider = (ILabelProvider)viewer.getLabelProvider();
                    hoverImage = labelProvider.getImage(object);
                }
                return hoverImage;
            }

        };
        toolTipHandler.activateHoverHelp(viewer.getTree());
        return viewer;
    }

    /**
     * Creates the internal {@link TableViewer}.
     * 
     * @return the {@link TableViewer}
     */
    private TableViewer createTable() {
        Font font = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");
        Color color = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");
        // Unlike the tree, the table has no SWT.SINGLE, so several rows can be selected.
        final TableViewer viewer = new TableViewer(baseComp,
                SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        final Table table = viewer.getTable();
        table.setFont(font);
        table.setForeground(color);
        table.setLinesVisible(true);
        table.setHeaderVisible(true);

        final TableViewerColumn shortNameColumn = new TableViewerColumn(viewer, SWT.NONE);
        shortNameColumn.getColumn().setText(getClassString("table.column0.name"));
        shortNameColumn.getColumn().setToolTipText(getClassString("table.column0.tooltip"));
        shortNameColumn.getColumn().setWidth(200);
        shortNameColumn.getColumn().addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Clicking flips the table-wide direction: DOWN becomes UP, and UP or NONE becomes
                // DOWN, so the first click on an unsorted table sorts descending. The direction is
                // not tracked per column.
                int sortingColumn = table.indexOf(shortNameColumn.getColumn());
                int sortingDirection = table.getSortDirection() == SWT.DOWN ? SWT.UP : SWT.DOWN;
                setSorting(sortingColumn, sortingDirection);
            }
        });
        shortNameColumn.setLabelProvider(new CellLabelProvider() {
            @Override
            public void update(ViewerCell cell) {
                cell.setText(tableLabelProvider(cell.getElement(), 0));
            }
        });
        final TableViewerColumn longNameColumn = new TableViewerColumn(viewer, SWT.NONE);
        longNameColumn.getColumn().setText(getClassString("table.column1.name"));
        longNameColumn.getColumn().setToolTipText(getClassString("table.column1.tooltip"));
        longNameColumn.getColumn().setWidth(400);
        longNameColumn.getColumn().addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                int sortingColumn = table.indexOf(longNameColumn.getColumn());
                int sortingDirection = table.getSortDirection() == SWT.DOWN ? SWT.UP : SWT.DOWN;
                setSorting(sortingColumn, sortingDirection);
            }
        });
        longNameColumn.setLabelProvider(new CellLabelProvider() {
            @Override
            public void update(ViewerCell cell) {
                cell.setText(tableLabelProvider(cell.getElement(), 1));
            }
        });
        // Flattens the argument trees into a list of only the output atomics, in content provider
        // order.
        viewer.setContentProvider(new AdapterFactoryContentProvider(savvyEditor.adapterFactory) {

            /**
             * Collects all {@link Atomic}s for the given iterator.
             * 
             * @param iter
             *            the iterator
             * @param list
             *            the list to add all {@link Atomic}s
             */
            private void collectAtomics(Iterator<?> iter, List<Object> list) {
                while (iter.hasNext()) {
                    Object wrapped = iter.next();
                    // The wrapped object is what gets added, so selection and labels match the
                    // items the tree viewer uses.
                    Object value = AdapterFactoryEditingDomain.unwrap(wrapped);
                    if (value instanceof Data) {
                        BaseTypeExtension baseTypeExtension = ((Data)value).getBaseTypeExtension();
                        // Data without a base type extension has no usage and is skipped, together
                        // with all its children.
                        if (baseTypeExtension == null) {
                            continue;
                        }
                        UsageType type = PropertiesUtils.getUsage(baseTypeExtension.getProperties());
                        // IN data is skipped. An IN container's whole subtree is left out even if
                        // it holds outputs.
                        if ((type == UsageType.INOUT) || (type == UsageType.OUT)) {
                            if (value instanceof Atomic) {
                                list.add(wrapped);
                            } else if (value instanceof ContainerData) {
                                if (value instanceof Array) {
                                    Array array = (Array)value;
                                    // Arrays can change length, so they are watched to refresh
                                    // this flat list.
                                    array.eAdapters().add(arrayUpdater);
                                }
                                ITreeItemContentProvider cp = (ITreeItemContentProvider)adapterFactory.adapt(wrapped,
                                        ITreeItemContentProvider.class);
                                if (cp != null) {
                                    Collection<?> coll = cp.getChildren(wrapped);
                                    if (!coll.isEmpty()) {
                                        collectAtomics(coll.iterator(), list);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object[] getElements(Object object) {
                // get the elements from the input
                ArrayList<Object> atomics = new ArrayList<Object>(100);
                // The input is the list from Testcase.getInputUi(). Each argument's Parameters
                // children seed the walk.
                List<Argument> args = (List<Argument>)object;
                for (Argument arg : args) {
                    Parameters paras = arg.getParameters();
                    ITreeItemContentProvider cp = (ITreeItemContentProvider)adapterFactory.adapt(paras,
                            ITreeItemContentProvider.class);
                    if (cp != null) {
                        Collection<?> coll = cp.getChildren(paras);
                        if (!coll.isEmpty()) {
                            collectAtomics(coll.iterator(), atomics);
                        }
                    }
                }
                return atomics.toArray();
            }
        });
        viewer.setComparator(new ViewerComparator() {
            @Override
            public int compare(Viewer viewer, Object e1, Object e2) {
                // Rows are compared by the same text the columns display. Without a sort column or
                // with direction NONE, the content provider order is kept.
                TableColumn sortColumn = table.getSortColumn();
                int sortDirection = table.getSortDirection();
                if ((sortColumn != null) && (sortDirection != SWT.NONE)) {
                    String label1;
                    String label2;
                    if (sortColumn == shortNameColumn.getColumn()) {
                        label1 = tableLabelProvider(e1, 0);
                        label2 = tableLabelProvider(e2, 0);
                    } else if (sortColumn == longNameColumn.getColumn()) {
                        label1 = tableLabelProvider(e1, 1);
                        label2 = tableLabelProvider(e2, 1);
                    } else {
                        // Any column other than the two defined ones leaves the order unchanged.
                        System.err.println("Unkown column to sort.");
                        return 0;
                    }
                    switch (table.getSortDirection()) {
                    case SWT.UP:
                        return label1.compareTo(label2);
                    case SWT.DOWN:
                        return label2.compareTo(label1);
                    default:
                        return 0;
                    }
                }

                return 0;
            }
        });
        // The saved sort is restored only if both values are valid. Unset int preferences read as
        // 0, so column 0 with direction 0 (SWT.NONE) leaves the table unsorted.
        int sortingColumn = prefStore.getInt("EltatorTestscenarioCheckconditionsView/MainEdit/SortColumn");
        int sortingDirection = prefStore.getInt("EltatorTestscenarioCheckconditionsView/MainEdit/SortDirection");
        if ((sortingColumn >= 0) && (sortingColumn < table.getColumnCount())
                && ((sortingDirection == SWT.UP) || (sortingDirection == SWT.DOWN))) {
            table.setSortColumn(table.getColumn(sortingColumn));
            table.setSortDirection(sortingDirection);
            viewer.refresh(false, true);
        }
        CopyCanonicalNameAction copyCanonicalNameAction = new CopyCanonicalNameAction(viewer);
        createContextMenu(viewer, copyCanonicalNameAction);
        return viewer;
    }

    @Override
    public void dispose() {
        // Array adapters are recorded by tableUsed, so the removal walk over the input parameters
        // runs only when the table was shown.
        if ((testcase != null) && tableUsed) {
            for (Argument arg : testcase.getInputUi()) {
                TreeIterator<EObject> iter = arg.getParameters().eAllContents();
                while (iter.hasNext()) {
                    EObject eobj = iter.next();
                    if (eobj instanceof Array) {
                        eobj.eAdapters().remove(arrayUpdater);
                    }
                }
            }
        }
        testcase = null;
        // A null table also makes arrayUpdater detach itself on any later notification.
        table = null;
        tree = null;
        super.dispose();
    }

    @Override
    public Control getControl() {
        return baseComp;
    }

    @Override
    public void setFocus() {
        if (currentViewer != null) {
            currentViewer.getControl().setFocus();
        }
    }

    /**
     * Sets the input of the testcase.
     * 
     * @param testcase
     *            the {@link Testcase} used for input
     */
    public void setInput(Testcase testcase) {
        this.testcase = testcase;
        if (tree != null) {
            // Both existing viewers get the new input so switching views later needs no reload.
            tree.setInput(testcase == null ? null : testcase.getInputUi());
        }
        if (table != null) {
            table.setInput(testcase == null ? null : testcase.getInputUi());
        }
    }

    /**
     * Gets the input of the testcase.
     * 
     * @return the {@link Testcase} used as input or <code>null</code> if there is currently no input set
     */
    public Testcase getInput() {
        return testcase;
    }

    /**
     * Sets the type of the internal viewer.
     * 
     * @param viewerType
     *            the type: can only be {@link #TREEVIEW} or {@link #TABLEVIEW}.
     */
    public void setViewer(int viewerType) {
        // Values other than TREEVIEW and TABLEVIEW are ignored and leave the current viewer in
        // place.
        switch (viewerType) {
        case TREEVIEW:
            setViewer(tree);
            break;
        case TABLEVIEW:
            setViewer(table);
            break;
        }
    }

    /**
     * Sets the internal {@link Viewer} and updates the layout and the content.
     * 
     * @param viewer
     *            the {@link Viewer} to be shown in this tab
     */
    protected void setViewer(Viewer viewer) {
        if (viewer != currentViewer) {
            Viewer oldViewer = this.currentViewer;
            if (this.currentViewer != null) {
                // The old viewer is hidden by shrinking it to 0x0, not by disposing it, so its
                // state survives for a later switch back.
                this.currentViewer.getControl().setSize(0, 0);
            }
            this.currentViewer = viewer;
            if (this.currentViewer != null) {
                this.currentViewer.getControl().setBounds(baseComp.getClientArea());
                // Input is set lazily, only if this viewer has none yet.
                if (this.currentViewer.getInput() == null) {
                    this.currentViewer.setInput(testcase == null ? null : testcase.getInputUi());
                }
                if (currentViewer == table) {
                    // Recorded so dispose knows array adapters may have been added by the table
                    // content provider.
                    tableUsed = true;
                }
            }
            // The selection is copied after the switch so the newly shown viewer reveals it.
            copySelection(oldViewer, viewer);
        }
    }

    /**
     * Copies the selection from the old {@link Viewer} to the new one.
     * 
     * @param oldViewer
     *            the old {@link Viewer}
     * @param newViewer
     *            the new {@link Viewer}
     */
    private void copySelection(Viewer oldViewer, Viewer newViewer) {
        // Nothing is copied on the first display, when there was no old viewer, or when switching
        // to no viewer.
        if ((oldViewer == null) || (newViewer == null)) {
            return;
        }
        ISelection selection = oldViewer.getSelection();
        newViewer.setSelection(selection, true);
        // if the tree did not take over the selection, expand it completely and try again
        if ((newViewer == tree) && !newViewer.getSelection().equals(selection)) {
            tree.expandAll();
            tree.setSelection(selection, true);
        }
    }

    /**
     * Inserts a new {@link SimpleCheckcondition} or {@link ComplexCheckcondition} for the given data to the
     * checkcondition.
     * 
     * @param data
     *            the data to insert the checkcondition
     * @param selection
     *            the current selection
     */
    protected void insertCheckcondition(Atomic data, Collection<?> selection) {
        // This does nothing without a test case, or when the editor refuses editing.
        if (testcase == null) {
            return;
        }
        if (!savvyEditor.checkEditing()) {
            return;
        }
        Checkconditions conditions = testcase.getCheckconditions();
        // search the current page
        if (savvyEditor.getActiveTab() == EltatorTestscenarioEditor.TestscenarioEditorTabs.COMPLEX_CHECKCONDITION) {
            CompoundCommand cc = new CompoundCommand();
            // need to create a new complex checkcondition
            EList<ComplexCheckcondition> ccs = conditions.getComplexCheckconditions();
            // it comes to no valid state when we have a checkcondition without expression. In this case we just
            // need to fill in an expression
            if ((ccs.size() > 0)
                    && ((ccs.get(ccs.size() - 1).getExpression() == null) || (ccs.get(ccs.size() - 1)
                            .getExpression().length() == 0))) {
                setComplexCheckcondition(data, ccs.get(ccs.size() - 1), cc);
            } else {
                // add a complex checkcondition and then set a default expression
                addComplexCheckcondition(data, ccs, selection, cc);
            }
            ComplexCheckcondition ccc = TestcaseFactory.eINSTANCE.createComplexCheckcondition();
            Command add = new AddCommand(savvyEditor.editingDomain, ccs, ccc);
            cc.append(add);
            // All commands run as one compound on the command stack, so a single undo reverts
            // them. If it cannot execute, nothing changes and an error is logged.
            if (cc.canExecute()) {
                savvyEditor.editingDomain.getCommandStack().execute(cc);
            } else {
                EltatorSettings.INSTANCE.getLogger().log(
                        "Could not create for the data (" + data + ") a complex checkcondition." , LogLevel.ERROR,
                        this);
            }
        } else {
            // we are on another page: just create a new simple checkcondition
            if (savvyEditor.getActiveTab() != EltatorTestscenarioEditor.TestscenarioEditorTabs.SIMPLE_CHECKCONDITION) {
                savvyEditor.setActiveTab(EltatorTestscenarioEditor.TestscenarioEditorTabs.SIMPLE_CHECKCONDITION);
            }
            CompoundCommand cc = new CompoundCommand();
            // need to create a new simple checkcondition
            EList<SimpleCheckcondition> scs = conditions.getSimpleCheckconditions();
            // it comes to no valid state when we have a checkcondition without volatile data. In this case we just
            // need to fill in the volatile data
            if ((scs.size() > 0) && (scs.get(scs.size() - 1).getVolatileDataReference() == null)) {
                setSimpleCheckcondition(data, scs.get(scs.size() - 1), cc);
            } else {
                // add a simple checkcondition and then set the volatile data
                addSimpleCheckcondition(data, conditions, selection, cc);
            }
            SimpleCheckcondition sc = TestcaseFactory.eINSTANCE.createSimpleCheckcondition();
            Command create = new SimpleCheckconditionCreateChildCommand(savvyEditor.editingDomain, conditions,
                    TestcasePackage.Literals.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS, sc, selection);
            cc.append(create);
            if (cc.canExecute()) {
                savvyEditor.editingDomain.getCommandStack().execute(cc);
            } else {
                EltatorSettings.INSTANCE.getLogger().log(
                        "Could not create for the data (" + data + ") a simple checkcondition." , LogLevel.ERROR,
                        this);
            }
        }
    }

    /**
     * Adds a new {@link SimpleCheckcondition} and sets the {@link Data}.
     * 
     * @param data
     *            the data corresponding to the {@link SimpleCheckcondition}
     * @param checkconditions
     *            the {@link Checkconditions} to add the new {@link SimpleCheckcondition}
     * @param selection
     *            the current selection
     * @param cc
     *            the {@link CompoundCommand} to execute more {@link Command}s
     */
    protected void addSimpleCheckcondition(Atomic data, Checkconditions checkconditions, Collection<?> selection,
            CompoundCommand cc) {
        // The static builder's compound is nested in cc, so it executes and undoes with the other
        // steps.
        cc.append(addSimpleCheckcondition(savvyEditor.editingDomain, data, checkconditions, selection));
    }

    /**
     * Sets the values for the given {@link SimpleCheckcondition} and sets the name and message from the property file.
     * 
     * @param data
     *            the data corresponding to the {@link SimpleCheckcondition}
     * @param checkcondition
     *            the {@link SimpleCheckcondition} to alter the {@link Data}
     * @param cc
     *            the {@link CompoundCommand} to extend
     */
    protected void setSimpleCheckcondition(Atomic data, SimpleCheckcondition checkcondition, CompoundCommand cc) {
        // The name and message are filled only where empty. The data reference is always replaced.
        addNameMsg(savvyEditor.editingDomain, checkcondition, data.getName(), cc);
        // add data reference
        Command setCmd = new SetCommand(savvyEditor.editingDomain, checkcondition,
                TestcasePackage.Literals.CHECKCONDITION__VOLATILE_DATA_REFERENCE, data);
        cc.append(setCmd);
    }

    /**
     * Adds a new {@link ComplexCheckcondition} and sets the expression to this one.
     * 
     * @param data
     *            the data corresponding to the {@link ComplexCheckcondition}
     * @param checkconditions
     *            the {@link EList} with the {@link ComplexCheckcondition}s to add the new {@link ComplexCheckcondition}
     * @param selection
     *            the current selection
     * @param cc
     *            the {@link CompoundCommand} to execute more {@link Command}s
     */
    protected void addComplexCheckcondition(Atomic data, EList<ComplexCheckcondition> checkconditions,
            Collection<?> selection, CompoundCommand cc) {
        ComplexCheckcondition ccc = TestcaseFactory.eINSTANCE.createComplexCheckcondition();
        Command add = new AddCommand(savvyEditor.editingDomain, checkconditions, ccc);
        // The expression is "output." followed by the data's calculated id, so an id "x" gives
        // "output.x".
        Command set = new SetCommand(savvyEditor.editingDomain, ccc,
                TestcasePackage.Literals.CHECKCONDITION__EXPRESSION, "output." + data.calculateId());
        // The add comes before the set because both run in the order they are appended.
        cc.append(add);
        cc.append(set);
        addNameMsg(savvyEditor.editingDomain, ccc, data.getName(), cc);
    }

    /**
     * Sets the values for the given {@link ComplexCheckcondition} and sets the name and message from the property file.
     * 
     * @param data
     *            the data corresponding to the {@link ComplexCheckcondition}
     * @param checkcondition
     *            the {@link ComplexCheckcondition} to alter the expression
     * @param cc
     *            the {@link CompoundCommand} to extend
     */
    protected void setComplexCheckcondition(Atomic data, ComplexCheckcondition checkcondition, CompoundCommand cc) {
        addNameMsg(savvyEditor.editingDomain, checkcondition, data.getName(), cc);
        // set the expression
        Command setCmd = new SetCommand(savvyEditor.editingDomain, checkcondition,
                TestcasePackage.Literals.CHECKCONDITION__EXPRESSION, "output." + data.calculateId());
        cc.append(setCmd);
    }

    /**
     * Gets a {@link String} for the given object that is shown a the given column.
     * 
     * @param obj
     *            the object to be shown
     * @param column
     *            the column number
     * @return the {@link String} to be shown
     */
    private String tableLabelProvider(Object obj, int column) {
        // Null and non-atomic elements get an empty label. Column 0 is the name and column 1 is
        // the calculated id. The comparator uses the same text, so sort order matches what is
        // shown.
        if (obj == null) {
            return "";
        }
        Object unwrapped = AdapterFactoryEditingDomain.unwrap(obj);
        if (unwrapped instanceof Atomic) {
            Atomic atomic = (Atomic)unwrapped;
            switch (column) {
            case 0:
                return atomic.getName();
            case 1:
                return atomic.calculateId();
            default:
                return "Column not defined";
            }
        } else {
            return "";
        }
    }

    /**
     * Sets the sorting column and direction in the table view.
     * 
     * @param index
     *            the column index
     * @param direction
     *            the direction of sorting which can be {@link SWT#DOWN} for descending sorting, {@link SWT#UP} for
     *            ascending sorting and {@link SWT#NONE} for not sorted.
     */
    public void setSorting(int index, int direction) {
        // save the new value and check
        // if change of order
        if ((prefStore.getInt("EltatorTestscenarioCheckconditionsView/MainEdit/SortColumn") == index)
                && (prefStore.getInt("EltatorTestscenarioCheckconditionsView/MainEdit/SortDirection") == direction)) {
            return;
        }
        // Preferences are saved even when there is no table yet. createTable applies them on
        // creation.
        prefStore.setValue("EltatorTestscenarioCheckconditionsView/MainEdit/SortColumn", index);
        prefStore.setValue("EltatorTestscenarioCheckconditionsView/MainEdit/SortDirection", direction);
        if (table == null) {
            return;
        }
        final Table innerTable = this.table.getTable();
        // check the range
        if ((index >= 0) && (index < innerTable.getColumnCount())) {
            innerTable.setSortColumn(innerTable.getColumn(index));
        } else {
            innerTable.setSortColumn(null);
        }
        switch (direction) {
        case SWT.UP:
        case SWT.DOWN:
            innerTable.setSortDirection(direction);
            break;
        default:
            innerTable.setSortDirection(SWT.NONE);
        }

        table.refresh(false, true);
    }

    /**
     * Creates a context menu and attaches it to the given {@link Viewer}.
     * 
     * @param viewer
     *            the viewer this menu is attached
     * @param actions
     *            {@link IAction}s that have to be activated when the context menu is used
     */
    private void createContextMenu(Viewer viewer, IAction... actions) {
        // One popup menu per viewer holds the given actions in argument order.
        MenuManager contextMenu = new MenuManager("#PopUp");
        for (IAction action : actions) {
            contextMenu.add(action);
        }
        Menu menu = contextMenu.createContextMenu(viewer.getControl());
        viewer.getControl().setMenu(menu);
    }

    /**
     * Expands the internal tree.
     */
    public void expandTree() {
        if (tree != null) {
            tree.expandAll();
        }
    }

    /**
     * Collapse the internal tree.
     */
    public void collapseTree() {
        if (tree != null) {
            tree.collapseAll();
        }
    }
}
