/*
 * Lets the user pick which output atomic data of each test case become check conditions. Each time
 * the page is shown, updateData refills dataMap from the scenarios chosen on the
 * TestscenarioSelectionPage and puts every atomic that the usage visitor reaches into its test
 * case's set. updateControls then rebuilds the controls as one tab per scenario, each holding one
 * tab per test case with a checkbox tree over the output arguments. Check events add atomics to
 * the same map entries, or remove them, through CheckconditionDataVisitor, and getData hands that
 * live map to callers.
 */
package com.eltator.eclipse.editor.result.gui.wizard;

import com.eltator.eclipse.common.actions.CollapseAction;
import com.eltator.eclipse.common.actions.ExpandAction;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.InOutViewerFilter;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.InputOutputDualism;
import com.eltator.eclipse.core.model.xml.data.impl.UsageDataVisitor;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.editor.result.gui.DetailPage;
import com.eltator.eclipse.editor.result.gui.ResultEditorPlugin;

import java.text.MessageFormat;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

public class CheckconditionSelectionPage extends WizardPage {

    private static final String TRANSLATION_PREFIX=
        "com.eltator.eclipse.editor.result.gui.wizard.CheckconditionSelectionPage."; //$NON-NLS-1$
    
    /**
     * Looks up TRANSLATION_PREFIX plus the key, so "structure" becomes the key ending in
     * "CheckconditionSelectionPage.structure". MessageFormat runs only when substitutes are given,
     * so plain strings come back unchanged, quotes and braces included.
     */
    private static String getClassString(String key, Object... substitutes) {
        String translation=ResultEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX+key);
        if (substitutes.length>0) translation=MessageFormat.format(translation, substitutes);
        return translation;
    }
    
    /**
     * Adds each atomic it reaches to one shared set, or removes it, depending on the add flag. The
     * same class fills the set at first and then mirrors later check changes.
     */
    private static final class CheckconditionDataVisitor extends UsageDataVisitor {

        private final Set<Atomic> data;
        private final boolean add;
        
        public CheckconditionDataVisitor(Set<Atomic> data, boolean add) {
            // Uses the same INOUT and OUT usage types as InitialSelectionVisitor, so the initial
            // fill and later toggles work on the same usage scope.
            super(EnumSet.of(UsageType.INOUT,UsageType.OUT));
            this.data=data;
            this.add=add;
        }
        
        @Override
        protected Object visitAtomic(Atomic atomic) {
            if (add)
                data.add(atomic);
            else
                data.remove(atomic);
            // Callers here ignore the return value; the effect is the change to the set.
            return null;
        }
        
    }
    
    /**
     * Answers, as a Boolean, whether an argument leads to at least one atomic that the base
     * visitor reaches, and stops at the first one found.
     */
    private static final class InitialSelectionVisitor extends UsageDataVisitor {

        public InitialSelectionVisitor() {
            super(EnumSet.of(UsageType.INOUT,UsageType.OUT));
        }
        
        @Override
        public Object visit(FeatureMap map) throws Exception {
            // Returns true as soon as one entry yields true, and false for an empty map.
            for (Iterator<FeatureMap.Entry> it=map.iterator();it.hasNext();)
                if ((Boolean) visit(it.next())) return true;
            return false;
        }
        
        @Override
        public Object visit(FeatureMap.Entry entry) throws Exception {
            // A null result from the base visit becomes false, so the Boolean casts in the loops
            // never unbox null.
            Object ret=super.visit(entry);
            if (ret!=null) return ret;
            return false;
        }
        
        @Override
        protected Object visitContainer(ContainerData container) throws Exception {
            for (Iterator<FeatureMap.Entry> it=container.getElements().iterator();it.hasNext();)
                if ((Boolean) visit(it.next())) return true;
            return false;
        }
        
        @Override
        protected Object visitAtomic(Atomic atomic) throws Exception {
            // Reaching any single atomic is enough to report a hit.
            return true;
        }
        
    }
    
    
    /**
     * Maps each scenario to its test cases and each test case to its checked atomics.
     * LinkedHashMap keeps scenarios in the order the selection page returned them, which is also
     * the order of the outer tabs.
     */
    private final Map<Testscenario,Map<Testcase,Set<Atomic>>> dataMap=
            new LinkedHashMap<Testscenario, Map<Testcase,Set<Atomic>>>();
    
    /**
     * A single OUTPUT content provider that every tree viewer built by the page shares.
     */
    private final DetailPage.DataContentProvider provider=new DetailPage.DataContentProvider(InputOutputDualism.OUTPUT);
    
    /**
     * Outer folder with one tab per scenario; its contents are disposed and rebuilt on every
     * showing.
     */
    private TabFolder mainTab;
    
    protected CheckconditionSelectionPage(String pageName) {
        super(pageName);
    }

    /**
     * Builds only the empty outer folder here, because the scenario selection is known only when
     * the page is shown.
     */
    public void createControl(Composite parent) {
        Composite body=new Composite(parent, SWT.NONE);
        body.setLayout(new GridLayout());
        
        setControl(body);
        
        mainTab=new TabFolder(body, SWT.NONE);
        mainTab.setLayoutData(GridDataCreator.fill());
    }
    
    @Override
    public void setVisible(boolean visible) {
        // Rebuilding on every show picks up changes from the scenario page, and it also resets any
        // checks made earlier on this page.
        if (visible) {
            updateData();
            updateControls();
        }
        super.setVisible(visible);
    }
    
    /**
     * Clears dataMap, then preselects everything: each test case of each selected scenario gets a
     * fresh set holding every atomic the visitor reaches under its output arguments. The wizard
     * must hold a TestscenarioSelectionPage under that name, or the lookup or cast fails.
     */
    void updateData() {
        getData().clear();
        TestscenarioSelectionPage page=(TestscenarioSelectionPage) getWizard().getPage("TestscenarioSelectionPage"); //$NON-NLS-1$
        for (Testscenario testscenario : page.getFiles().keySet()) {
            Map<Testcase, Set<Atomic>> dataTestcaseMap=
                new HashMap<Testcase, Set<Atomic>>();
            getData().put(testscenario, dataTestcaseMap);
            for (Testcase testcase : testscenario.getTestcases().getTestcases()) {
                Set<Atomic> atomics=new HashSet<Atomic>();
                dataTestcaseMap.put(testcase, atomics);
                CheckconditionDataVisitor visitor=new CheckconditionDataVisitor(atomics, true);
                for (Argument argument : testcase.getOutputUi()) {
                    try {
                        visitor.visit(argument);
                    } catch (Exception e) {
                        // The visitor throws checked exceptions, so they are wrapped and rethrown
                        // unchecked.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
    
    private void updateControls() {
        // Disposes the tab items first, then the scenario folders they showed, so no trees from
        // the previous showing remain.
        for (TabItem item : mainTab.getItems())
            item.dispose();
        for (Control child : mainTab.getChildren())
            child.dispose();

        // One adapter factory serves the label providers of all trees built in this pass.
        AdapterFactory adapterFactory=EditingUtility.createDefaultAdapterFactory();
        for (final Testscenario testscenario : getData().keySet()) {
            TabFolder testcaseFolder=new TabFolder(mainTab, SWT.NONE);
            for (final Testcase testcase : testscenario.getTestcases().getTestcases()) {
                Composite comp=new Composite(testcaseFolder, SWT.NONE);
                comp.setLayout(new GridLayout());
                
                ContainerCheckedTreeViewer viewer=new ContainerCheckedTreeViewer(comp, SWT.V_SCROLL);
                
                viewer.setContentProvider(provider);

                viewer.setLabelProvider(new AdapterFactoryLabelProvider(adapterFactory));
                // The tree roots are the test case's output arguments, the same list that
                // updateData visited.
                viewer.setInput(testcase.getOutputUi());
                
                // The filter is given every usage type except INOUT and OUT.
                viewer.addFilter(new InOutViewerFilter(EnumSet.complementOf(EnumSet.of(
                        UsageType.INOUT,UsageType.OUT))));                               
                
                // Reads the set from dataMap when the event arrives. The captured scenario and
                // test case are keys there because both this method and updateData walk the same
                // scenarios and test cases.
                ICheckStateListener checkStateListener=new ICheckStateListener() {
                    
                    public void checkStateChanged(CheckStateChangedEvent event) {
                        Set<Atomic> data=dataMap.get(testscenario).get(testcase);
                        CheckconditionDataVisitor visitor=new CheckconditionDataVisitor(data,event.getChecked());
                        // Data nodes are visited through accept and argument roots through visit;
                        // any other element type throws.
                        if (event.getElement() instanceof Data)
                            try {
                                ((Data)event.getElement()).accept(visitor);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        else if (event.getElement() instanceof Argument) {
                            Argument argument=(Argument)event.getElement();
                            try {
                                visitor.visit(argument);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                        else
                            throw new IllegalArgumentException("Can't handle the given element: "+event.getElement()); //$NON-NLS-1$
                            
                    }
                };
                viewer.addCheckStateListener(checkStateListener);
                
                // Checks an argument only if it leads to at least one atomic, and the
                // container-aware viewer then shows its descendants checked too. Programmatic
                // setChecked fires no check listener, so dataMap keeps what updateData put there.
                InitialSelectionVisitor visitor=new InitialSelectionVisitor();
                for (Argument argument : testcase.getOutputUi()) {
                    try {
                        Boolean checked=(Boolean)visitor.visit(argument);
                        if (checked)
                            viewer.setChecked(argument,true);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                                
                Tree tree=viewer.getTree();
                tree.setLayoutData(GridDataCreator.fill());
                tree.setHeaderVisible(true);
                tree.setLinesVisible(true);
                
                // Structure column starts at 300 pixels and the value column at 200; the user can
                // resize both.
                TreeColumn structureColumn=new TreeColumn(tree, SWT.LEFT);
                structureColumn.setText(getClassString("structure")); //$NON-NLS-1$
                structureColumn.setWidth(300);
                structureColumn.setResizable(true);
                
                TreeColumn valueColumn=new TreeColumn(tree, SWT.LEFT);
                valueColumn.setText(getClassString("value")); //$NON-NLS-1$
                valueColumn.setWidth(200);
                valueColumn.setResizable(true);
                
                ToolBarManager manager=new ToolBarManager();
                manager.add(new ExpandAction(viewer, true));
                manager.add(new CollapseAction(viewer, true));

                ToolBar toolBar=manager.createControl(comp);
                toolBar.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
                // The toolbar is created after the tree, so moving it above all siblings puts it
                // at the top of the composite, aligned to the end by its GridData.
                toolBar.moveAbove(null);
                
                // Separate action instances for the context menu, built with false where the
                // toolbar instances use true.
                ExpandAction expandAction=new ExpandAction(viewer, false);
                CollapseAction collapseAction=new CollapseAction(viewer, false);
                createContextMenu(viewer, expandAction, collapseAction);
                
                // Each test case gets its own tab in the scenario's inner folder, labeled with the
                // test case name.
                TabItem testcaseItem=new TabItem(testcaseFolder, SWT.NONE);
                testcaseItem.setText(testcase.getName());
                testcaseItem.setControl(comp);
            }
            
            TabItem testscenarioItem=new TabItem(mainTab, SWT.NONE);
            testscenarioItem.setText(testscenario.getName());
            testscenarioItem.setControl(testcaseFolder);
        }
        // a tab folder places its pages when it is resized
        mainTab.setSize(0, 0);
        // Lays out the whole subtree again so the new folders and trees get their sizes.
        mainTab.getParent().layout(true, true);
    }
    
    /**
     * Fills a pop-up menu with the given actions, in the order given, and installs it on the
     * viewer's control.
     */
    private void createContextMenu(Viewer viewer, IAction... actions) {
        MenuManager contextMenu = new MenuManager("#PopUp"); //$NON-NLS-1$
        for (IAction action : actions)
            contextMenu.add(action);
        Menu menu = contextMenu.createContextMenu(viewer.getControl());
        viewer.getControl().setMenu(menu);
    }
    
    /**
     * Returns the field itself, not a copy, so callers see the sets change as check events arrive.
     */
    public Map<Testscenario, Map<Testcase, Set<Atomic>>> getData() {
        return dataMap;
    }
}
