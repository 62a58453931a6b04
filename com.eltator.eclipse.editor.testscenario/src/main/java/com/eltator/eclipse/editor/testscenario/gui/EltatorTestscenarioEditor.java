/*
 * Implements a multi-page EMF editor for a test scenario document made of testcases: one page for
 * each testcase's data tree, one for its stubs, one each for simple and complex checkconditions,
 * and one read-only information page. createPages first calls createModel, which fills in missing
 * stubs containers, corrects the scenario id, stops with an exception when referenced files are
 * missing, hooks a model listener, and links or migrates checkcondition data references. Each page
 * then gets a testcase list on one side of a sash. Choosing a testcase goes through setTestcase,
 * which points every viewer, the stubs selector, the checkconditions page, the interface details
 * and the outline at that testcase. Model changes run as commands on the editing domain's command
 * stack and are gated by checkEditing for read-only files. Two boolean flags stop selection and
 * stubs updates from echoing back into the code that caused them.
 */
package com.eltator.eclipse.editor.testscenario.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.actions.CollapseAction;
import com.eltator.eclipse.common.actions.ExpandAction;
import com.eltator.eclipse.common.components.QuickFilter;
import com.eltator.eclipse.common.components.QuickFilterComponent;
import com.eltator.eclipse.common.license.License;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.DeepAdapter;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.InOutViewerFilter;
import com.eltator.eclipse.common.util.MissingResourceUtil;
import com.eltator.eclipse.common.util.SimpleXPathEvaluator;
import com.eltator.eclipse.common.util.ToolTipHandler;
import com.eltator.eclipse.common.util.UtilityFunctions;
import com.eltator.eclipse.common.util.editing.CheckingPropertyEditingSupport;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.common.util.editing.ElementTreeSelectionDialogWithContextMenu;
import com.eltator.eclipse.common.util.editing.TablePropertyEditingSupport;
import com.eltator.eclipse.common.util.editing.duallistselector.DualListListener;
import com.eltator.eclipse.common.util.editing.duallistselector.ElementInformation;
import com.eltator.eclipse.common.util.editing.duallistselector.TreeFileSelector;
import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.data.impl.AtomicImpl;
import com.eltator.eclipse.core.model.xml.data.provider.AssignationCommand;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.testcase.AssertEnum;
import com.eltator.eclipse.core.model.xml.testcase.Checkconditions;
import com.eltator.eclipse.core.model.xml.testcase.ComplexCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.Expectation;
import com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.Stubs;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcaseFactory;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.core.model.xml.testcase.impl.TestcaseImpl;
import com.eltator.eclipse.core.model.xml.testcase.provider.SimpleCheckconditionCreateChildCommand;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseElementMigrationInfo;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseUtil;
import com.eltator.eclipse.core.model.xml.testscenario.DocumentRoot;
import com.eltator.eclipse.core.model.xml.testscenario.Testcases;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage;
import com.eltator.eclipse.editor.testscenario.actions.AbstractAddCheckconditionAction;
import com.eltator.eclipse.editor.testscenario.actions.AddArrayAction;
import com.eltator.eclipse.editor.testscenario.actions.AddComplexCheckconditionAction;
import com.eltator.eclipse.editor.testscenario.actions.AddSimpleCheckconditionAction;
import com.eltator.eclipse.editor.testscenario.actions.CopyCanonicalNameAction;
import com.eltator.eclipse.editor.testscenario.actions.DuplicateArrayAction;
import com.eltator.eclipse.editor.testscenario.actions.RemoveArrayAction;
import com.eltator.eclipse.editor.testscenario.actions.RemoveCheckconditionAction;
import com.eltator.eclipse.editor.testscenario.actions.RunTestscenarioContributionItem;
import com.eltator.eclipse.editor.testscenario.gui.provider.TestcaseContentProvider;
import com.eltator.eclipse.editor.testscenario.gui.provider.TestcaseDataValueEditor;
import com.eltator.eclipse.editor.testscenario.gui.provider.TestcaseLabelProvider;
import com.eltator.eclipse.editor.testscenario.gui.provider.TestcaseToolTipHandler;
import com.eltator.eclipse.editor.testscenario.gui.views.EltatorTestscenarioCheckconditionsView;
import com.eltator.eclipse.editor.testscenario.migration.TestscenarioElementMigration;
import com.eltator.eclipse.editor.testscenario.migration.TestscenarioElementMigrationDialog;
import com.eltator.eclipse.editor.testscenario.preferences.EltatorPreferencesPage;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.regex.Matcher;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.ui.ViewerPane;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.command.CreateChildCommand;
import org.eclipse.emf.edit.command.DragAndDropCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.Disposable;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IWrapperItemProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.emf.edit.ui.dnd.EditingDomainViewerDropAdapter;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.IElementComparer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.ViewForm;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.TextActionHandler;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.ui.forms.HyperlinkGroup;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.services.IEvaluationService;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.PropertyColumnLabelProvider;

public class EltatorTestscenarioEditor extends TestscenarioEditor {
	/**
	 * Names of the dialog-settings sections in which the assignation and element selection dialogs
	 * keep their location and size between openings.
	 */
	private static final String ASSIGNATION_DIALOG_SETTING = "AssignationDialog";
	private static final String ELEMENT_DIALOG_SETTING = "ElementDialog";

	/**
	 * The constructor looks for this bundle; only when it is installed do the page toolbars get a
	 * run-testscenario item.
	 */
	private static final String RUNNER_BUNDLE_ID = "com.eltator.eclipse.runner";
	/**
	 * getClassString prepends this to every key, so a key such as "pagestubs.pagetitle" resolves
	 * to this prefix followed by that key.
	 */
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor.";

	/**
	 * Collects the actions created for the pages and the outline, so that dispose can release them
	 * all in one call.
	 */
	protected Disposable disposable = new Disposable();
	protected TreeViewer editDataTreeViewer;
	protected TableViewer complexCheckconditionTableViewer;
	protected TableViewer simpleCheckconditionTableViewer;
	/**
	 * Filled on demand by getToolBarManager, so each viewer's toolbar is wrapped by exactly one
	 * manager however often a page asks for it.
	 */
	protected Map<ColumnViewer, IToolBarManager> toolbars = new HashMap<ColumnViewer, IToolBarManager>(5);
	/**
	 * Set while the editor copies a selection between a page viewer and the outline; the listeners
	 * on the other side see it and return, so the copied selection is not sent back again.
	 */
	private boolean selectionRecursionPreventer = false;
	/**
	 * Created on demand by getCheckconditionCreationPage and replaced once its control has been
	 * disposed.
	 */
	protected EltatorTestscenarioCheckconditionsPage checkconditionPage;

	// ui
	private final Color colorForeground;
	private final Color colorError;
	private final Color colorDefault;
	private final Color colorIrrelevant;
	private final Font fontForeground;
	/**
	 * Refreshed from the workspace file in init and handleActivate; checkEditing, updateManager
	 * and handleMigration all branch on it.
	 */
	private boolean readOnly;
	/**
	 * Shared guard for TestcaseAdapter, the stubs selector listeners, setToStubsFiles and the sash
	 * resize listener; while it is true, model and widget events caused by the editor itself are
	 * ignored.
	 */
	private boolean recursionPreventer = false;
	/**
	 * Both flags are computed once in the constructor, so installing the runner bundle or changing
	 * the licence only takes effect when the editor is reopened.
	 */
	private final boolean runnerAvailable;
	private final boolean stubAvailable;

	// stubs
	private ScrolledComposite stubsScrollComp;
	private Composite stubsComp;
	/**
	 * Dual-list widget on the stubs page; setTestcase unlocks it only when stubs are licensed and
	 * a testcase is shown.
	 */
	private TreeFileSelector stubsSelector;

	// information
	private AdditionalTestscenarioInformation testscenarioInformation;
	/**
	 * Interface fields on the information page, refilled by setInterfaceInformation whenever the
	 * testcase changes.
	 */
	private Hyperlink interfaceNameHyperlink;
	private Text interfaceAliasText;
	private Text interfaceDescriptionText;
	private Text interfaceTargetText;
	private Text interfaceListructuresText;

	// testcase management
	private Testcase currentTestcase;
	/**
	 * Holds the testcase list pane of every page; setTestcase selects the same testcase in each,
	 * and the sash resize listener copies weights between them.
	 */
	private final Set<ViewerPane> testcasePanes = new HashSet<ViewerPane>();
	/**
	 * The model listeners of the testcase lists; handleChangedResources attaches them to the
	 * freshly loaded scenario after a reload.
	 */
	private final List<DeepAdapter> testcasePaneAdapters = new ArrayList<DeepAdapter>();
	/**
	 * Per-testcase memory of the data tree's expanded paths and selection. It is saved when
	 * leaving a testcase and restored when returning to it. The keys are Testcase objects, so
	 * entries from before a reload no longer match the new objects.
	 */
	private final Map<Testcase, TreePath[]> testcaseTreeExpansion = new HashMap<Testcase, TreePath[]>();
	private final Map<Testcase, ISelection> testcaseTreeSelection = new HashMap<Testcase, ISelection>();
	/**
	 * Listens to the testcase list and the stubs containers; replaced every time createModel runs
	 * and disposed with the editor.
	 */
	private TestcaseAdapter testcaseTreeExpansionAdapter;
	/**
	 * Holds both the toolbar and the context-menu add actions of the two checkcondition pages, so
	 * that setTestcase can retarget every one of them.
	 */
	private final List<AbstractAddCheckconditionAction> addCheckconditionActions = new ArrayList<AbstractAddCheckconditionAction>();

	// element tree dialog
	private Testcase elementTreeDialogTestcase;
	private Object[] elementTreeDialogExpandedElements;

	// tabs
	private int pageIndexData = -1;
	private int pageIndexSimpleCheckconditions = -1;
	private int pageIndexComplexCheckconditions = -1;
	private int pageIndexStubs = -1;
	private int pageIndexInformation = -1;
	/**
	 * Two-way lookups between tab enum and page index, filled by createPages after all pages
	 * exist; getActiveTab and setActiveTab rely on them.
	 */
	private final EnumMap<TestscenarioEditorTabs, Integer> enumTab2IndexTabMap = new EnumMap<TestscenarioEditorTabs, Integer>(TestscenarioEditorTabs.class);
	private final HashMap<Integer, TestscenarioEditorTabs> indexTab2EnumTabMap = new HashMap<Integer, TestscenarioEditorTabs>();

	public static enum TestscenarioEditorTabs {
		TESTSCENARIO, STUBS, SIMPLE_CHECKCONDITION, COMPLEX_CHECKCONDITION, INFORMATION
	}

	/**
	 * Looks up TRANSLATION_PREFIX + key in the plugin's resources. Only when substitutes are given
	 * is the text passed through MessageFormat, so {0} is filled with the first argument; without
	 * substitutes the text comes back unformatted, including any quote characters.
	 */
	protected static String getClassString(String key, Object... substitutes) {
		String translation;
		translation = TestscenarioEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
		if (substitutes.length > 0) {
			translation = MessageFormat.format(translation, substitutes);
		}
		return translation;
	}

	/**
	 * Flat content provider that lists one checkcondition feature of a Checkconditions object;
	 * both checkcondition tables and the outline use it, each with its own feature.
	 */
	protected static final class CheckconditionsContentProvider extends AdapterFactoryContentProvider {
		private final EStructuralFeature feature;

		public CheckconditionsContentProvider(AdapterFactory adapterFactory, EStructuralFeature feature) {
			super(adapterFactory);
			this.feature = feature;
		}

		/**
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
		 */
		@Override
		public boolean hasChildren(Object object) {
			// Always false, so even the outline's tree viewer shows the checkconditions as a flat
			// list without expand arrows.
			return false;
		}

		/**
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		@SuppressWarnings("boxing")
		@Override
		public Object[] getElements(Object object) {
			// Any other input, including the null input set when no testcase is shown, yields an
			// empty row list.
			if (!(object instanceof Checkconditions)) {
				return new Object[0];
			}
			Checkconditions conditions = (Checkconditions) object;
			// The feature literals are compared by identity; a feature matching none of the three
			// branches also yields no rows.
			if (feature == TestcasePackage.Literals.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS) {
				return conditions.getSimpleCheckconditions().toArray();
			} else if (feature == TestcasePackage.Literals.CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS) {
				return conditions.getComplexCheckconditions().toArray();
			} else if (feature == TestcasePackage.Literals.CHECKCONDITIONS__CHECKCONDITIONS) {
				return conditions.getCheckconditions().toArray();
			}
			return new Object[0];
		}

		@Override
		public void notifyChanged(Notification notification) {
			// Changes to assert, value or type are sent by the Expectation, which is not a row
			// itself. They are re-sent as a label-only ViewerNotification on the containing
			// SimpleCheckcondition, so that row's cells repaint. The cast assumes that every such
			// Expectation sits directly in a SimpleCheckcondition.
			if (notification.getFeature() == TestcasePackage.Literals.EXPECTATION__ASSERT || notification.getFeature() == TestcasePackage.Literals.EXPECTATION__VALUE
					|| notification.getFeature() == TestcasePackage.Literals.EXPECTATION__TYPE) {
				Expectation exp = (Expectation) notification.getNotifier();
				SimpleCheckcondition sc = (SimpleCheckcondition) exp.eContainer();
				super.notifyChanged(new ViewerNotification(notification, sc, false, true));
			} else {
				super.notifyChanged(notification);
			}
		}

	}

	/**
	 * Asks MissingResourceUtil for every unresolved reference in the scenario. If there is none,
	 * it only logs. Otherwise it logs the joined list, shows an error dialog only when the
	 * platform's major version is 4, and throws the exception, which ends createModel before the
	 * model listener and migration are set up.
	 */
	private static void checkMissingResources(Testscenario testscenario, Shell shell) {
		EltatorSettings.INSTANCE.getLogger().log("Checking for missing resources in testscenario: " + testscenario.getName(), LogLevel.DEBUG, EltatorTestscenarioEditor.class);
		Map<EObject, EltatorTypeEnum> missingResources = MissingResourceUtil.checkMissingResourcesForTestscenario(testscenario);
		if (missingResources.isEmpty()) {
			EltatorSettings.INSTANCE.getLogger().log("All resources are present.", LogLevel.DEBUG, EltatorTestscenarioEditor.class);
			return;
		}

		String missingResourcesString = MissingResourceUtil.buildMissingResourcesString(missingResources, "\n");
		String msg = getClassString("error.missingResource", missingResourcesString);

		// The class name and key are both null; only the message carries the list of missing
		// resources.
		MissingResourceException e = new MissingResourceException(msg, null, null);
		EltatorSettings.INSTANCE.getLogger().log(e, EltatorTestscenarioEditor.class);

		if (Eltator.getEclipseVersion().getMajor() == 4) {
			MessageDialog.openError(shell, Eltator.getGlobalString("error"), msg);
		}

		throw e;
	}

	/**
	 * Model listener registered on the scenario's Testcases container and on each testcase's Stubs
	 * container. It empties the pages when the shown testcase is removed, and it reloads the stubs
	 * selector when the shown testcase's stubs list changes.
	 */
	private final class TestcaseAdapter extends AdapterImpl implements IDisposable {
		private final Testscenario testscenario;

		private TestcaseAdapter(Testscenario testscenario) {
			super();
			if (testscenario == null) {
				throw new IllegalArgumentException("Testscenario must not be null.");
			}
			this.testscenario = testscenario;
			// Registration happens in the constructor, so a new adapter is active at once;
			// createModel disposes the previous one before creating the next, so no container
			// collects duplicates.
			testscenario.getTestcases().eAdapters().add(this);
			for (Testcase testcase : testscenario.getTestcases().getTestcases()) {
				testcase.getStubs().eAdapters().add(this);
			}
		}

		@Override
		public void dispose() {
			testscenario.getTestcases().eAdapters().remove(this);
			for (Testcase testcase : testscenario.getTestcases().getTestcases()) {
				// The constructor does not check for null, but dispose skips any testcase whose
				// stubs container is null at that point.
				if (testcase.getStubs() != null) {
					testcase.getStubs().eAdapters().remove(this);
				}
			}
		}

		@Override
		public void notifyChanged(Notification notification) {
			// Stubs edits made from the selector run while recursionPreventer is set, so their
			// notifications are skipped here instead of being written back into the selector.
			if (recursionPreventer) {
				return;
			}

			if (notification.getFeature() == TestscenarioPackage.Literals.TESTCASES__TESTCASES) {
				switch (notification.getEventType()) {
					case Notification.ADD: {
						// A single added testcase gets the listener on its stubs; this call
						// assumes its stubs container is not null.
						Testcase newTestcase = (Testcase) notification.getNewValue();
						newTestcase.getStubs().eAdapters().add(this);
						break;
					}
					case Notification.REMOVE: {
						Testcase oldTestcase = (Testcase) notification.getOldValue();
						// Removing the shown testcase clears every page through setTestcase(null,
						// false) before the listener is detached.
						if (currentTestcase == oldTestcase) {
							setTestcase(null, false);
						}
						oldTestcase.getStubs().eAdapters().remove(this);
						break;
					}
					// For bulk adds and removes only a log line is written; no listener is
					// attached to or removed from the stubs of those testcases here.
					case Notification.ADD_MANY: {
						EltatorSettings.INSTANCE.getLogger().log("Adding many testcases: " + notification.getNewValue(), LogLevel.DEBUG, this);

						break;
					}
					case Notification.REMOVE_MANY: {
						EltatorSettings.INSTANCE.getLogger().log("Removing many testcases: " + notification.getOldValue(), LogLevel.DEBUG, this);
						break;
					}
					default: {
						break;
					}
				}
			} else if (notification.getFeature() == TestcasePackage.Literals.STUBS__STUBS) {
				switch (notification.getEventType()) {
					case Notification.ADD:
					case Notification.ADD_MANY:
					case Notification.REMOVE:
					case Notification.REMOVE_MANY:
					case Notification.MOVE: {
						// Only a change to the shown testcase's stubs reloads the selector; other
						// testcases are loaded fresh by setTestcase when they are selected.
						if (((Stubs) notification.getNotifier()).eContainer() == currentTestcase) {
							setToStubsFiles(currentTestcase.getStubs().getStubs());
						}
						break;
					}
					default: {
						break;
					}
				}
			}
		}
	}

	/**
	 * Table editing support whose canEdit also calls checkEditing. The superclass check runs
	 * first, so cells that cannot be edited anyway never open the read-only prompt.
	 */
	private class DefaultTableEditingSupport extends TablePropertyEditingSupport {

		public DefaultTableEditingSupport(TableViewer viewer, IPropertySourceProvider propertySourceProvider, Object propertyID, int columnIndex) {
			super(viewer, propertySourceProvider, propertyID, columnIndex);
		}

		@Override
		protected boolean canEdit(Object object) {
			if (!super.canEdit(object)) {
				return false;
			}

			return checkEditing();
		}
	}

	/**
	 * Colours and the font come from the shared settings by key; every page and dialog reuses
	 * these fields instead of looking them up again.
	 */
	public EltatorTestscenarioEditor() {
		colorForeground = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");
		colorError = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorConflicting");
		colorDefault = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorInherited");
		colorIrrelevant = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorIrrelevant");

		fontForeground = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");
		runnerAvailable = Platform.getBundle(RUNNER_BUNDLE_ID) != null;
		// When stubs are not licensed, the stubs page shows a warning and setTestcase never
		// unlocks the selector.
		stubAvailable = License.getInstance().isOptionStubsLicensed();
	}

	@Override
	public void dispose() {
		// The collected actions are released first, then the model listener, and then the
		// superclass tears down the pages.
		disposable.dispose();
		if (testcaseTreeExpansionAdapter != null) {
			testcaseTreeExpansionAdapter.dispose();
		}
		super.dispose();
	}

	@Override
	public void init(IEditorSite site, IEditorInput editorInput) {
		// readOnly is worked out only after super.init has stored the input; input that does not
		// adapt to IFile counts as writable.
		super.init(site, editorInput);
		IFile file = (IFile) editorInput.getAdapter(IFile.class);
		readOnly = file != null && file.isReadOnly();

		// Check licensing status after super.init()
		IStatus licenseErrorMessage = License.getInstance().getLicenseStatus();

		// A licence problem only puts an error in the status line; the editor still opens.
		if (!licenseErrorMessage.isOK()) {
			getActionBarContributor().getActionBars().getStatusLineManager().setErrorMessage(licenseErrorMessage.getMessage());
		}
	}

	@Override
	public void createModel() {
		super.createModel();

		// Assumes that the first resource holds a DocumentRoot as its first content object;
		// getTestscenario and createPageStubs make the same assumption.
		Resource resource = editingDomain.getResourceSet().getResources().get(0);
		DocumentRoot doc = (DocumentRoot) resource.getContents().get(0);
		Testscenario testscenario = doc.getTestscenario();
		// ensure every testcase has a stubs container
		for (Testcase testcase : testscenario.getTestcases().getTestcases()) {
			if (testcase.getStubs() == null) {
				// The container is set directly on the model, not through the command stack, so
				// the change cannot be undone. The stubs code later calls getStubs() without a
				// null check.
				testcase.setStubs(TestcaseFactory.eINSTANCE.createStubs());
			}
		}

		// The id correction runs before the missing-resource check, so it is applied even when
		// that check then throws.
		updateManager(resource);

		// Throws when references cannot be resolved; in that case no model listener is attached
		// and migration is skipped.
		checkMissingResources(testscenario, getSite().getShell());
		if (testcaseTreeExpansionAdapter != null) {
			testcaseTreeExpansionAdapter.dispose();
		}
		// Rebuilt on every load so that it listens to the new model objects and not the replaced
		// ones.
		testcaseTreeExpansionAdapter = new TestcaseAdapter(testscenario);

		// Once handleMigration returns false, which happens for read-only files, later testcases
		// are not migrated during this load.
		boolean doMigration = true;
		for (Testcase testcase : testscenario.getTestcases().getTestcases()) {
			TestcaseElementMigrationInfo info = new TestcaseElementMigrationInfo();
			// Builds a map from data id to Data for this testcase; the info object collects
			// whatever later needs migration.
			Map<String, Data> dataIdMap = ((TestcaseImpl) testcase).getDataIdMap(info);
			for (SimpleCheckcondition checkcondition : testcase.getCheckconditions().getSimpleCheckconditions()) {
				// Each stored data reference id is resolved to the live Data object. An id that is
				// not in the map, for example a reference to an element that has since been
				// renamed, puts the checkcondition into info for migration. Checkconditions
				// without a stored reference are skipped.
				String id = checkcondition.getPersistentDataReference() != null ? checkcondition.getPersistentDataReference().getId() : null;
				if (id != null) {
					Data data = dataIdMap.get(id);
					if (data != null) {
						checkcondition.setVolatileDataReference(data);
					} else {
						info.checkconditions.add(checkcondition);
					}
				}
			}
			if (doMigration && !info.isEmpty()) {
				doMigration = handleMigration(info, testcase, resource);
			}
		}
	}

	/**
	 * Migrates the given testcase's unresolved checkcondition references and returns whether later
	 * testcases may be migrated too. A read-only file is never changed here. Instead the user is
	 * asked to make it writable, and false is returned in every case. If editing is granted, a
	 * timer marks the resource as changed and calls handleActivate, so the reload runs createModel
	 * and this migration again on the now-writable file.
	 */
	private boolean handleMigration(TestcaseElementMigrationInfo info, Testcase testcase, final Resource resource) {
		if (isReadOnly()) {
			// abort and ask user to checkout, then reopen.
			MessageDialog.openInformation(getSite().getShell(), getClassString("migrationInfoTitle"), getClassString("migrationInfoMessage"));
			EltatorSettings.INSTANCE.getLogger().log("Migration detected. Found editor in read only state.", LogLevel.DEBUG, this);
			IFile file = (IFile) getEditorInput().getAdapter(IFile.class);
			IStatus status = EditingUtility.checkEditing(file, getSite().getShell());
			if (status.getSeverity() == IStatus.CANCEL || status.getSeverity() == IStatus.ERROR) {
				EltatorSettings.INSTANCE.getLogger().log("Migration aborted. Status: " + status, LogLevel.DEBUG, this);
				return false;
			} else {
				// we own the file, editing allowed, probably it was locked, so run first change check and then readOnly check
				getSite().getShell().getDisplay().timerExec(200, new Runnable() {

					@Override
					public void run() {
						if (!changedResources.contains(resource)) {
							changedResources.add(resource);
						}
						EltatorSettings.INSTANCE.getLogger().log("Running delayed handleActivate because of migration.", LogLevel.DEBUG, this);
						handleActivate();
					}
				});
				return false;
			}
		}
		EltatorSettings.INSTANCE.getLogger().log("Doing migration for " + testcase.getName() + ". Migration info: " + info, LogLevel.DEBUG, this);

		TestscenarioElementMigration migration = new TestscenarioElementMigration(info);
		// The computed mapping is shown for review only when it is not empty, but applyMap runs
		// after the dialog either way.
		migration.compute();
		if (!migration.migrationMap.isEmpty()) {
			TestscenarioElementMigrationDialog dialog = new TestscenarioElementMigrationDialog(getSite().getShell(), migration);
			dialog.open();
		}
		migration.applyMap(getEditingDomain(), testcase);

		return true;
	}

	@Override
	protected void handleActivate() {
		// The read-only state is re-read before super.handleActivate, so a reload started from
		// there already sees the new value.
		boolean oldReadOnly = readOnly;

		IFile file = (IFile) getEditorInput().getAdapter(IFile.class);
		readOnly = file != null && file.isReadOnly();
		if (oldReadOnly != readOnly) {
			EltatorSettings.INSTANCE.getLogger().log("Read only status changed to: " + readOnly, LogLevel.DEBUG, this);
		}
		super.handleActivate();
	}

	@Override
	protected void handleChangedResources() {
		super.handleChangedResources();
		if (!changedResources.isEmpty()) {
			// changed must have happened to Resourceset
			createModel();
			// Selection and expansion are captured before any input is replaced, because replacing
			// the input would reset them.
			ISelection oldSelection = editDataTreeViewer.getSelection();
			TreePath[] oldTreePaths = editDataTreeViewer.getExpandedTreePaths();

			EList<Testcase> testcases = getTestscenario().getTestcases().getTestcases();
			// set root element
			for (ViewerPane viewerPane : testcasePanes) {
				viewerPane.getViewer().setInput(testcases);
			}
			for (DeepAdapter paneAdapter : testcasePaneAdapters) {
				paneAdapter.addToObject(getTestscenario());
			}

			// Without a current testcase the first one is taken. Otherwise the first testcase with
			// an equal name is taken; if none matches, the pages are emptied. The name check
			// assumes that the current testcase has a name.
			Testcase testcase = null;
			if (!testcases.isEmpty()) {
				if (currentTestcase != null) {
					String testcaseName = currentTestcase.getName();
					for (Testcase search : testcases) {
						if (testcaseName.equals(search.getName())) {
							testcase = search;
							break;
						}
					}
				} else {
					testcase = testcases.get(0);
				}
			}

			// refresh is true, so the pages reload even if the same object is selected again.
			setTestcase(testcase, true);

			// create a new IElementComparer to make tree paths stable over resource change.
			final IElementComparer expandedComparer = new IElementComparer() {

				@Override
				public int hashCode(Object element) {
					Object unwrapped = AdapterFactoryEditingDomain.unwrap(element);
					if (unwrapped instanceof Data) {
						return ((Data) unwrapped).calculateId().hashCode();
					} else if (unwrapped instanceof Parameters) {
						return hashCode(((Parameters) unwrapped).eContainer());
					} else if (unwrapped instanceof Argument) {
						return getIndex((Argument) unwrapped);
					}
					return element.hashCode();
				}

				@Override
				public boolean equals(Object a, Object b) {
					Object ea = AdapterFactoryEditingDomain.unwrap(a);
					Object eb = AdapterFactoryEditingDomain.unwrap(b);

					// Objects of different classes are never equal; this check also makes the
					// casts in the branches below safe.
					if (ea.getClass() != eb.getClass()) {
						return false;
					}

					if (ea instanceof Data) {
						Data da = (Data) ea;
						Data db = (Data) eb;
						if (!da.getName().equals(db.getName())) {
							return false;
						}
						// Recurses up the containment chain, so two Data nodes match only if every
						// pair of ancestors matches as well, up to a Parameters/Argument pair or
						// to objects compared with equals.
						return equals(da.eContainer(), db.eContainer());
					} else if (ea instanceof Parameters) {
						return equals(((Parameters) ea).eContainer(), ((Parameters) eb).eContainer());
					} else if (ea instanceof Argument) {
						Argument aa = (Argument) ea;
						Argument ab = (Argument) eb;
						// Arguments match on listructure id and index. hashCode uses only the
						// index, which stays consistent because equal arguments always have equal
						// indices.
						if (!aa.getListructure().getId().equals(ab.getListructure().getId())) {
							return false;
						}
						if (getIndex(aa) == getIndex(ab)) {
							return true;
						}
						return false;
					} else {
						return a.equals(b);
					}
				}

				private int getIndex(Argument argument) {
					// Assumes that an Argument sits directly in a Testcase, in its input UI list.
					Testcase ta = (Testcase) argument.eContainer();
					return ta.getInputUi().indexOf(argument);
				}
			};
			// backup and replace old comparer
			IElementComparer oldComparer = editDataTreeViewer.getComparer();
			editDataTreeViewer.setComparer(expandedComparer);
			editDataTreeViewer.setExpandedTreePaths(oldTreePaths);
			editDataTreeViewer.setSelection(oldSelection, true);
			// restore old comparer
			editDataTreeViewer.setComparer(oldComparer);

			// Re-syncs the outline with the page that is now active, since its input was built
			// from the old model.
			pageChange(getActivePage());
		}
	}

	/**
	 * Returns true for a writable file. For a read-only file it asks the user to make it editable,
	 * and it returns false even when this is granted; handleActivate then refreshes readOnly so
	 * that the next attempt passes. A null status from the utility also lets the edit through.
	 */
	public boolean checkEditing() {
		if (isReadOnly()) {
			IFile file = (IFile) getEditorInput().getAdapter(IFile.class);
			IStatus status = EditingUtility.checkEditing(file, getSite().getShell());
			if (status != null) {
				// if editing was granted, refresh the read only state; the current edit is refused either way
				if (status.getSeverity() != IStatus.CANCEL && status.getSeverity() != IStatus.ERROR) {
					handleActivate();
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Wraps the ToolBar in the top-right slot of the viewer's parent ViewForm and caches the
	 * manager per viewer. EMF's ViewerPane places its viewer in such a ViewForm; for any other
	 * parent the result is null.
	 */
	protected IToolBarManager getToolBarManager(ColumnViewer viewer) {
		IToolBarManager toolBarManager = toolbars.get(viewer);
		if (toolBarManager == null) {
			Composite parent = viewer.getControl().getParent();
			if (parent instanceof ViewForm) {
				Control bar = ((ViewForm) parent).getTopRight();
				if (bar instanceof ToolBar) {
					toolBarManager = new ToolBarManager((ToolBar) bar);
					toolbars.put(viewer, toolBarManager);
				}
			}
		}
		return toolBarManager;
	}

	@Override
	public void createPages() {
		createModel();
		if (!getEditingDomain().getResourceSet().getResources().isEmpty()) {
			createPageTestscenario();
			createPageStubs();
			createPageSimpleCheckconditions();
			createPageComplexCheckconditions();
			createPageInformation();
		}
		// remember the index and the related page enum element
		enumTab2IndexTabMap.put(TestscenarioEditorTabs.TESTSCENARIO, pageIndexData);
		enumTab2IndexTabMap.put(TestscenarioEditorTabs.STUBS, pageIndexStubs);
		enumTab2IndexTabMap.put(TestscenarioEditorTabs.SIMPLE_CHECKCONDITION, pageIndexSimpleCheckconditions);
		enumTab2IndexTabMap.put(TestscenarioEditorTabs.COMPLEX_CHECKCONDITION, pageIndexComplexCheckconditions);
		enumTab2IndexTabMap.put(TestscenarioEditorTabs.INFORMATION, pageIndexInformation);
		indexTab2EnumTabMap.put(pageIndexData, TestscenarioEditorTabs.TESTSCENARIO);
		indexTab2EnumTabMap.put(pageIndexStubs, TestscenarioEditorTabs.STUBS);
		indexTab2EnumTabMap.put(pageIndexSimpleCheckconditions, TestscenarioEditorTabs.SIMPLE_CHECKCONDITION);
		indexTab2EnumTabMap.put(pageIndexComplexCheckconditions, TestscenarioEditorTabs.COMPLEX_CHECKCONDITION);
		indexTab2EnumTabMap.put(pageIndexInformation, TestscenarioEditorTabs.INFORMATION);

		// The guard keeps a resize that hideTabs itself triggers from calling hideTabs again.
		getContainer().addControlListener(new ControlAdapter() {
			boolean guard = false;

			@Override
			public void controlResized(ControlEvent event) {
				if (!guard) {
					guard = true;
					hideTabs();
					guard = false;
				}
			}

		});
		// Problem markers are shown only after page creation has returned and the UI queue runs
		// the posted task.
		getSite().getShell().getDisplay().asyncExec(new Runnable() {

			@Override
			public void run() {
				updateProblemIndication();
			}
		});

		// currentTestcase is still null here, so selecting the first testcase really loads it into
		// every page.
		setActiveTab(TestscenarioEditorTabs.TESTSCENARIO);
		// Load testcase
		EList<Testcase> testcases = getTestscenario().getTestcases().getTestcases();
		if (!testcases.isEmpty()) {
			// select the first testcase
			setTestcase(testcases.get(0), false);
		}
		// DEV help popups
		Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", getContainer());
	}

	/**
	 * Returns true when the text exceeds the length of the base type of a data String element.
	 * Text matching the hex pattern is measured in bytes as half the digit count of group 1
	 * (rounded down), anything else in characters. Example with length 4: ten hex digits give 5 >
	 * 4, so true; nine digits give 4, so false. Other element types, a missing base type or
	 * length, and null text all give false.
	 */
	private boolean isStringLengthTooLong(Object object, String text) {
		if (text != null) {
			Object obj = AdapterFactoryEditingDomain.unwrap(object);
			if (obj instanceof com.eltator.eclipse.core.model.xml.data.String) {
				BaseType bt = ((com.eltator.eclipse.core.model.xml.data.String) obj).getBaseType();
				if (bt != null) {
					BigInteger length = bt.getLength();
					if (length != null) {
						Matcher hex = Eltator.HEX_NUMBER.matcher(text);
						if (hex.matches()) {
							if (hex.group(1).length() / 2 > length.intValue()) {
								return true;
							}
						} else {
							if (text.length() > length.intValue()) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	protected void createPageTestscenario() {
		// requestActivation also makes this pane the current one, so the editor's global actions
		// act on its viewer.
		ViewerPane viewerPane = new ViewerPane(getSite().getPage(), this) {
			@Override
			public Viewer createViewer(Composite composite) {
				return new TreeViewer(composite, SWT.FULL_SELECTION);
			}

			@Override
			public void requestActivation() {
				super.requestActivation();
				setCurrentViewerPane(this);
			}
		};
		// The sash holds the testcase list first and the tree's wrapper second;
		// configureTestcaseManagementPane may swap them according to the placement preference.
		final SashForm sashForm = createTestcaseManagementPane(getContainer());
		Composite wrappingComposite = new Composite(sashForm, SWT.NONE);

		configureTestcaseManagementPane(sashForm);

		GridLayout wrappingLayout = new GridLayout();
		wrappingLayout.marginWidth = 0;
		wrappingLayout.marginHeight = 0;
		wrappingComposite.setLayout(wrappingLayout);

		viewerPane.createControl(wrappingComposite);
		viewerPane.getControl().setLayoutData(GridDataCreator.fill());

		QuickFilterComponent quickFilterComponent = new QuickFilterComponent();
		quickFilterComponent.createControl(wrappingComposite).setLayoutData(GridDataCreator.horizontalFill());
		// After filtering, the tree is refreshed without label updates and fully expanded, so
		// matches deep in the tree become visible.
		QuickFilter quickFilter = new QuickFilter() {

			@Override
			public void filter(String filterString) {
				super.filter(filterString);
				editDataTreeViewer.refresh(false);
				editDataTreeViewer.expandAll();
			}
		};
		quickFilterComponent.addQuickFilterListener(quickFilter);

		IPreferenceStore prefStore = TestscenarioEditorPlugin.getPreferenceStore();

		editDataTreeViewer = (TreeViewer) viewerPane.getViewer();
		editDataTreeViewer.setAutoExpandLevel(4);
		editDataTreeViewer.addFilter(quickFilter);
		// The set given to the filter is every UsageType except INOUT and IN; the data selection
		// dialog's filter gets every type except INOUT and OUT.
		editDataTreeViewer.addFilter(new InOutViewerFilter(EnumSet.complementOf(EnumSet.of(UsageType.INOUT, UsageType.IN))));

		editDataTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// The outline may not exist yet. The equality check avoids a redundant set, and
				// the flag stops the outline's listener from sending the selection back.
				if (selectionRecursionPreventer || contentOutlineViewer == null) {
					return;
				}
				if (!contentOutlineViewer.getSelection().equals(event.getSelection())) {
					selectionRecursionPreventer = true;
					contentOutlineViewer.setSelection(event.getSelection(), true);
					selectionRecursionPreventer = false;
				}
			}
		});

		Tree tree = editDataTreeViewer.getTree();
		tree.setFont(fontForeground);
		tree.setForeground(colorForeground);
		tree.setLayoutData(new FillLayout());
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

		// Column widths are read from the preference array at indices 0 to 2, and each resize
		// writes the width back, so the array order must match the column order.
		final TreeViewerColumn treeColumn = new TreeViewerColumn(editDataTreeViewer, SWT.NONE);
		treeColumn.getColumn().setText(getClassString("pagetestscenario.column.structure"));
		treeColumn.getColumn().setResizable(true);
		treeColumn.getColumn().setWidth(prefStore.getInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[0]));
		// handler to save the preference
		treeColumn.getColumn().addListener(SWT.Resize, new Listener() {

			@Override
			public void handleEvent(Event event) {
				saveRowPreference(EltatorPreferencesPage.TESTSCENARIO_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[0], treeColumn.getColumn().getWidth());
			}
		});

		final TreeViewerColumn valueColumn = new TreeViewerColumn(editDataTreeViewer, SWT.NONE);
		valueColumn.getColumn().setText(getClassString("pagetestscenario.column.value"));
		valueColumn.getColumn().setResizable(true);
		valueColumn.getColumn().setWidth(prefStore.getInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[1]));
		// handler to save the preference
		valueColumn.getColumn().addListener(SWT.Resize, new Listener() {

			@Override
			public void handleEvent(Event event) {
				saveRowPreference(EltatorPreferencesPage.TESTSCENARIO_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[1], valueColumn.getColumn().getWidth());
			}
		});

		final TreeViewerColumn assignationColumn = new TreeViewerColumn(editDataTreeViewer, SWT.NONE);
		assignationColumn.getColumn().setText(getClassString("pagetestscenario.column.assignation"));
		assignationColumn.getColumn().setResizable(true);
		assignationColumn.getColumn().setWidth(prefStore.getInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[2]));
		// handler to save the preference
		assignationColumn.getColumn().addListener(SWT.Resize, new Listener() {

			@Override
			public void handleEvent(Event event) {
				saveRowPreference(EltatorPreferencesPage.TESTSCENARIO_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[2], assignationColumn.getColumn().getWidth());
			}
		});

		editDataTreeViewer.setColumnProperties(new String[] { "ColumnStructure", "ColumnValue", "ColumnAssignation" });

		// The label provider colours cells with the default, error and irrelevant colours; the
		// same instance is reused for copying, tooltips and the assignation editor.
		final TestcaseLabelProvider labelProvider = new TestcaseLabelProvider(adapterFactory);
		labelProvider.setColors(colorDefault, colorError, colorIrrelevant);
		editDataTreeViewer.setLabelProvider(labelProvider);
		editDataTreeViewer.setContentProvider(new TestcaseContentProvider(adapterFactory));
		// In-place value editor on column 1; its editing hook goes through checkEditing, like the
		// other columns.
		TestcaseDataValueEditor treeEditor = new TestcaseDataValueEditor(editDataTreeViewer, adapterFactory);
		treeEditor.grabHorizontal = true;
		treeEditor.setColumn(1);
		treeEditor.setCheckEditing(new TestcaseDataValueEditor.ICheckEditing() {

			@Override
			public boolean checkEditing(TreeItem item) {
				return EltatorTestscenarioEditor.this.checkEditing();
			}
		});

		// The assignation column edits the feature DATA__ASSIGNATION_VOLATILE_DATA through a
		// dialog rather than typed text.
		assignationColumn.setEditingSupport(new SimplePropertyEditingSupport(editDataTreeViewer, new AdapterFactoryContentProvider(adapterFactory), DataPackage.Literals.DATA__ASSIGNATION_VOLATILE_DATA.getName()) {

			// Keeps a reference to this editing support so that the anonymous cell editor below
			// can pass it into the dialog.
			final SimplePropertyEditingSupport dialogEditingSupport = this;

			@Override
			protected CellEditor getCellEditor(final Object object) {
				final EObject theCurrentValue = (EObject) getValue(object);
				CellEditor editor = new DialogCellEditor() {

					@Override
					protected Object openDialogBox(Control cellEditorWindow) {
						// Only testcases that come before the current one are offered, because the
						// loop stops at the current testcase. Example: with A, B, C and B shown,
						// only A is offered; with the first testcase shown, the list is empty.
						List<Testcase> testscases = getTestscenario().getTestcases().getTestcases();
						List<Testcase> selectableTestcases = new ArrayList<Testcase>(testscases.size());
						for (Testcase testcase : testscases) {
							if (testcase == currentTestcase) {
								break;
							} else {
								selectableTestcases.add(testcase);
							}
						}

						// The flags allow containers, show the clear option and show the testcase
						// combo.
						final DeselectableElementDialog dialog = getDataSelectionDialog(dialogEditingSupport, this, object, theCurrentValue, true, true, true, selectableTestcases.toArray(new Testcase[] {}));
						dialog.setTitle(getClassString("dataselectiondialog.ref.title"));
						dialog.setMessage(getClassString("dataselectiondialog.ref.message"));
						// The dialog's bounds are stored in a section that is created on first
						// use.
						IDialogSettings pluginSettings = TestscenarioEditorPlugin.getPlugin().getDialogSettings();
						IDialogSettings dialogSettings = pluginSettings.getSection(ASSIGNATION_DIALOG_SETTING);
						if (dialogSettings == null) {
							dialogSettings = pluginSettings.addNewSection(ASSIGNATION_DIALOG_SETTING);
						}
						dialog.setDialogBoundsSettings(dialogSettings, Dialog.DIALOG_PERSISTLOCATION | Dialog.DIALOG_PERSISTSIZE);
						// 19 is returned when the value was cleared
						if (dialog.open() == 19) {
							// Clearing goes through the cell editor's setValue(null), so applying
							// the editor sets the assignation to null.
							setValue(null);
						}
						// The dialog's testcase and expansion are remembered so that the next
						// assignation or attribute dialog reopens there.
						elementTreeDialogTestcase = dialog.getInput();
						elementTreeDialogExpandedElements = dialog.getExpandedElements();
						Object result = dialog.getFirstResult();
						return result;
					}

					@Override
					protected void updateContents(Object value) {
						// The label shows the provider's text for the chosen element, or an empty
						// string when there is none.
						if (getDefaultLabel() == null) {
							return;
						}

						String text = "";

						if (value != null) {
							text = labelProvider.getText(value);
						}
						getDefaultLabel().setText(text);
					}
				};

				editor.create((Composite) getViewer().getControl());
				return editor;
			}

			@Override
			public void setValue(Object object, Object value) {
				// Stores the chosen Data as the assignation of the edited Data. Rows that are not
				// Data, values that are neither null nor Data, and values equal to the current one
				// are ignored. A null value clears the assignation.
				Object unwrappedObject = AdapterFactoryEditingDomain.unwrap(object);
				Object unwrappedValue = AdapterFactoryEditingDomain.unwrap(value);
				if (!(unwrappedObject instanceof Data) || !(unwrappedValue == null || unwrappedValue instanceof Data) || !isUpdateNeeded(unwrappedObject, unwrappedValue)) {
					return;
				}

				// Each of execute, undo and redo updates only the edited row afterwards, so the
				// assignation column shows the current state.
				final AssignationCommand command = new AssignationCommand(getEditingDomain(), (Data) unwrappedObject, (Data) unwrappedValue) {
					/**
					 * Updating table after executing assignation command
					 */
					@Override
					public void execute() {
						super.execute();
						editDataTreeViewer.update(object, null);
					}

					/**
					 * Updating table after undo assignation command
					 */
					@Override
					public void undo() {
						super.undo();
						editDataTreeViewer.update(object, null);
					}

					/**
					 * Updating table after redo assignation command
					 */
					@Override
					public void redo() {
						super.redo();
						editDataTreeViewer.update(object, null);
					}
				};
				if (command.canExecute()) {
					getEditingDomain().getCommandStack().execute(command);
				}
			}

		});

		IToolBarManager manager = getToolBarManager(editDataTreeViewer);
		// The run item appears only for file-based input and when the runner bundle is installed.
		if (getEditorInput() instanceof FileEditorInput && runnerAvailable) {
			RunTestscenarioContributionItem runTestscenarioItem = new RunTestscenarioContributionItem(((FileEditorInput) getEditorInput()).getFile(), this);
			manager.add(runTestscenarioItem);
			manager.add(new Separator());
		}
		ExpandAction expandAllAction = new ExpandAction(editDataTreeViewer, true);
		manager.add(expandAllAction);
		CollapseAction collapseAllAction = new CollapseAction(editDataTreeViewer, true);
		manager.add(collapseAllAction);
		manager.update(true);

		// The array actions use the tree's label provider at column 0 and are collected for
		// disposal.
		AddArrayAction addArrayAction = new AddArrayAction(getEditingDomain(), editDataTreeViewer);
		addArrayAction.setLabelProvider((AdapterFactoryLabelProvider) editDataTreeViewer.getLabelProvider(), 0);
		disposable.add(addArrayAction);

		DuplicateArrayAction duplicateArrayAction = new DuplicateArrayAction(getEditingDomain(), editDataTreeViewer);
		duplicateArrayAction.setLabelProvider((AdapterFactoryLabelProvider) editDataTreeViewer.getLabelProvider(), 0);
		disposable.add(duplicateArrayAction);

		RemoveArrayAction removeArrayAction = new RemoveArrayAction(getEditingDomain(), editDataTreeViewer);
		removeArrayAction.setLabelProvider((AdapterFactoryLabelProvider) editDataTreeViewer.getLabelProvider(), 0);
		disposable.add(removeArrayAction);

		CollapseAction collapseAction = new CollapseAction(editDataTreeViewer, false);
		ExpandAction expandAction = new ExpandAction(editDataTreeViewer, false);

		// Copies the value-column text of a single selected row to the clipboard as plain text.
		// Multiple selections and empty text copy nothing, and the clipboard handle is released
		// right away.
		Action copyAction = new Action(getClassString("pagetestscenario.copyaction")) {

			private final Transfer[] transfer = new Transfer[] { TextTransfer.getInstance() };

			@Override
			public void run() {
				IStructuredSelection selection = (IStructuredSelection) editDataTreeViewer.getSelection();
				if (selection.size() == 1) {
					Object element = selection.getFirstElement();
					String text = labelProvider.getColumnText(element, 1);
					if (text != null && !text.isEmpty()) {
						Clipboard clipboard = new Clipboard(editDataTreeViewer.getControl().getDisplay());
						clipboard.setContents(new String[] { text }, transfer);
						clipboard.dispose();
					}
				}
			}
		};

		createContextMenu(editDataTreeViewer, addArrayAction, duplicateArrayAction, removeArrayAction, expandAction, collapseAction, copyAction);

		TestcaseToolTipHandler toolTipHandler = new TestcaseToolTipHandler(tree.getShell());
		toolTipHandler.setLabelProvider(labelProvider);
		toolTipHandler.activateHoverHelp(tree);

		int pageIndex = addPage(sashForm);
		setPageText(pageIndex, getClassString("pagetestscenario.pagetitle"));
		pageIndexData = pageIndex;
	}

	/**
	 * Resolved anew on each call, so after a reload it returns the scenario of the new model.
	 */
	public Testscenario getTestscenario() {
		Resource resource = editingDomain.getResourceSet().getResources().get(0);
		DocumentRoot doc = (DocumentRoot) resource.getContents().get(0);
		Testscenario testscenario = doc.getTestscenario();
		return testscenario;
	}

	protected void createPageComplexCheckconditions() {
		ViewerPane viewerPane = new ViewerPane(getSite().getPage(), this) {
			@Override
			public Viewer createViewer(Composite composite) {
				return new TableViewer(composite, SWT.FULL_SELECTION);
			}

			@Override
			public void requestActivation() {
				super.requestActivation();
				setCurrentViewerPane(this);
			}
		};
		SashForm sashForm = createTestcaseManagementPane(getContainer());
		viewerPane.createControl(sashForm);

		configureTestcaseManagementPane(sashForm);

		IPreferenceStore prefStore = TestscenarioEditorPlugin.getPreferenceStore();

		complexCheckconditionTableViewer = (TableViewer) viewerPane.getViewer();

		// Unlike the data tree's listener, this one forwards every selection without an equality
		// check, and it clears the flag in a finally block.
		complexCheckconditionTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				if (selectionRecursionPreventer) {
					return;
				}
				if (contentOutlineViewer != null) {
					try {
						selectionRecursionPreventer = true;
						contentOutlineViewer.setSelection(event.getSelection());
					} finally {
						selectionRecursionPreventer = false;
					}
				}
			}
		});

		final Table table = complexCheckconditionTableViewer.getTable();
		table.setFont(fontForeground);
		table.setForeground(colorForeground);
		table.setLayoutData(new FillLayout());
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		final TableViewerColumn nameColumn = new TableViewerColumn(complexCheckconditionTableViewer, SWT.NONE);
		nameColumn.getColumn().setText(getClassString("pagecomplexcheckconditions.column.name"));
		nameColumn.getColumn().setResizable(true);
		nameColumn.getColumn().setWidth(prefStore.getInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_COMPLEX_COLUMNS_PREFERENCES[0]));
		// The column reads the property whose id is the name of the TESTSCENARIO__NAME feature
		// from each row's property source; getImage returning null suppresses icons.
		nameColumn.setLabelProvider(new PropertyColumnLabelProvider(new AdapterFactoryContentProvider(adapterFactory), TestscenarioPackage.Literals.TESTSCENARIO__NAME.getName()) {
			@Override
			public Image getImage(Object object) {
				return null;
			}
		});
		// handler to save the preference
		nameColumn.getColumn().addListener(SWT.Resize, new Listener() {

			@Override
			public void handleEvent(Event event) {
				saveRowPreference(EltatorPreferencesPage.TESTSCENARIO_EDITOR_COMPLEX_COLUMNS_PREFERENCES[0], nameColumn.getColumn().getWidth());
			}

		});

		// Each column of this table skips values that did not change, stores the value through the
		// superclass, and then ensures a trailing empty row.
		final DefaultTableEditingSupport nameEditing = new DefaultTableEditingSupport(complexCheckconditionTableViewer, new AdapterFactoryContentProvider(adapterFactory),
				TestscenarioPackage.Literals.TESTSCENARIO__NAME.getName(), 0) {
			@Override
			protected void setValue(Object object, Object value) {
				if (!isUpdateNeeded(object, value)) {
					return;
				}

				super.setValue(object, value);
				checkAndAddEmptyComplexCheckcondition(object);
			}

		};
		nameEditing.setBounds(0, 3);
		nameColumn.setEditingSupport(nameEditing);

		final TableViewerColumn expressionColumn = new TableViewerColumn(complexCheckconditionTableViewer, SWT.NONE);
		expressionColumn.getColumn().setText(getClassString("pagecomplexcheckconditions.column.expression"));
		expressionColumn.getColumn().setResizable(true);
		expressionColumn.getColumn().setWidth(prefStore.getInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_COMPLEX_COLUMNS_PREFERENCES[1]));
		expressionColumn.setLabelProvider(new PropertyColumnLabelProvider(new AdapterFactoryContentProvider(adapterFactory), TestcasePackage.Literals.CHECKCONDITION__EXPRESSION.getName()) {
			@Override
			public Image getImage(Object object) {
				return null;
			}
		});
		// handler to save the preference
		expressionColumn.getColumn().addListener(SWT.Resize, new Listener() {

			@Override
			public void handleEvent(Event event) {
				saveRowPreference(EltatorPreferencesPage.TESTSCENARIO_EDITOR_COMPLEX_COLUMNS_PREFERENCES[1], expressionColumn.getColumn().getWidth());
			}
		});

		final DefaultTableEditingSupport expressionEditing = new DefaultTableEditingSupport(complexCheckconditionTableViewer, new AdapterFactoryContentProvider(adapterFactory),
				TestcasePackage.Literals.CHECKCONDITION__EXPRESSION.getName(), 1) {

			@Override
			protected void setValue(Object object, Object value) {
				if (!isUpdateNeeded(object, value)) {
					return;
				}

				super.setValue(object, value);
				checkAndAddEmptyComplexCheckcondition(object);
			}
		};
		expressionEditing.setBounds(0, 3);
		expressionColumn.setEditingSupport(expressionEditing);

		final TableViewerColumn messageColumn = new TableViewerColumn(complexCheckconditionTableViewer, SWT.NONE);
		messageColumn.getColumn().setText(getClassString("pagecomplexcheckconditions.column.errormessage"));
		messageColumn.getColumn().setResizable(true);
		messageColumn.getColumn().setWidth(prefStore.getInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_COMPLEX_COLUMNS_PREFERENCES[2]));
		messageColumn.setLabelProvider(new PropertyColumnLabelProvider(new AdapterFactoryContentProvider(adapterFactory), TestcasePackage.Literals.CHECKCONDITION__MESSAGE.getName()) {
			@Override
			public Image getImage(Object object) {
				return null;
			}
		});
		// handler to save the preference
		messageColumn.getColumn().addListener(SWT.Resize, new Listener() {

			@Override
			public void handleEvent(Event event) {
				saveRowPreference(EltatorPreferencesPage.TESTSCENARIO_EDITOR_COMPLEX_COLUMNS_PREFERENCES[2], messageColumn.getColumn().getWidth());
			}
		});

		final DefaultTableEditingSupport messageEditing = new DefaultTableEditingSupport(complexCheckconditionTableViewer, new AdapterFactoryContentProvider(adapterFactory),
				TestcasePackage.Literals.CHECKCONDITION__MESSAGE.getName(), 2) {
			@Override
			protected void setValue(Object object, Object value) {
				if (!isUpdateNeeded(object, value)) {
					return;
				}
				super.setValue(object, value);
				checkAndAddEmptyComplexCheckcondition(object);
			}
		};
		messageEditing.setBounds(0, 3);
		messageColumn.setEditingSupport(messageEditing);

		complexCheckconditionTableViewer.setContentProvider(new CheckconditionsContentProvider(adapterFactory, TestcasePackage.Literals.CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS));

		IToolBarManager manager = getToolBarManager(complexCheckconditionTableViewer);
		if (getEditorInput() instanceof FileEditorInput && runnerAvailable) {
			RunTestscenarioContributionItem runTestscenarioItem = new RunTestscenarioContributionItem(((FileEditorInput) getEditorInput()).getFile(), this);
			manager.add(runTestscenarioItem);
			manager.add(new Separator());
		}
		// Two separate add actions are created, one for the toolbar and one for the context menu;
		// both are registered so that setTestcase retargets both.
		AddComplexCheckconditionAction addItem = new AddComplexCheckconditionAction(editingDomain);
		addCheckconditionActions.add(addItem);
		disposable.add(addItem);
		manager.add(addItem);
		manager.update(true);

		AddComplexCheckconditionAction addAction = new AddComplexCheckconditionAction(editingDomain);
		addCheckconditionActions.add(addAction);
		disposable.add(addAction);

		RemoveCheckconditionAction removeAction = new RemoveCheckconditionAction(editingDomain, complexCheckconditionTableViewer);
		disposable.add(removeAction);

		createContextMenu(complexCheckconditionTableViewer, addAction, removeAction);
		int pageIndex = addPage(sashForm);
		setPageText(pageIndex, getClassString("pagecomplexcheckconditions.pagetitle"));
		pageIndexComplexCheckconditions = pageIndex;
	}

	protected void createPageSimpleCheckconditions() {
		ViewerPane viewerPane = new ViewerPane(getSite().getPage(), this) {
			@Override
			public Viewer createViewer(Composite composite) {
				return new TableViewer(composite, SWT.FULL_SELECTION);
			}

			@Override
			public void requestActivation() {
				super.requestActivation();
				setCurrentViewerPane(this);
			}
		};

		SashForm sashForm = createTestcaseManagementPane(getContainer());
		viewerPane.createControl(sashForm);

		configureTestcaseManagementPane(sashForm);

		IPreferenceStore prefStore = TestscenarioEditorPlugin.getPreferenceStore();

		simpleCheckconditionTableViewer = (TableViewer) viewerPane.getViewer();

		simpleCheckconditionTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				if (selectionRecursionPreventer) {
					return;
				}
				if (contentOutlineViewer != null) {
					try {
						selectionRecursionPreventer = true;
						contentOutlineViewer.setSelection(event.getSelection());
					} finally {
						selectionRecursionPreventer = false;
					}
				}
			}
		});

		final Table table = simpleCheckconditionTableViewer.getTable();
		table.setFont(fontForeground);
		table.setForeground(colorForeground);
		table.setLayoutData(new FillLayout());
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		final TableViewerColumn attributeColumn = new TableViewerColumn(simpleCheckconditionTableViewer, SWT.NONE);
		attributeColumn.getColumn().setText(getClassString("pagesimplecheckconditions.column.attribute"));
		attributeColumn.getColumn().setResizable(true);
		attributeColumn.getColumn().setWidth(prefStore.getInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[0]));
		// Edits the checkcondition's data reference through a selection dialog and derives the
		// expression, name and message from the chosen element.
		attributeColumn.setEditingSupport(new SimplePropertyEditingSupport(simpleCheckconditionTableViewer, new AdapterFactoryContentProvider(adapterFactory),
				TestcasePackage.Literals.CHECKCONDITION__VOLATILE_DATA_REFERENCE.getName()) {

			final SimplePropertyEditingSupport dialogEditingSupport = this;

			@Override
			protected CellEditor getCellEditor(final Object object) {
				final EObject theCurrentValue = (EObject) getValue(object);
				CellEditor editor = new DialogCellEditor() {
					protected ILabelProvider labelProvider = new AdapterFactoryLabelProvider(adapterFactory);

					@Override
					protected Object openDialogBox(Control cellEditorWindow) {

						// This dialog allows no containers, so the validator requires an Atomic.
						// It has no clear option and no combo, and it shows only the current
						// testcase.
						final DeselectableElementDialog dialog = getDataSelectionDialog(dialogEditingSupport, this, object, theCurrentValue, false, false, false, currentTestcase);
						dialog.setTitle(getClassString("dataselectiondialog.scc.title"));
						dialog.setMessage(getClassString("dataselectiondialog.scc.message"));
						IDialogSettings pluginSettings = TestscenarioEditorPlugin.getPlugin().getDialogSettings();
						IDialogSettings dialogSettings = pluginSettings.getSection(ELEMENT_DIALOG_SETTING);
						if (dialogSettings == null) {
							dialogSettings = pluginSettings.addNewSection(ELEMENT_DIALOG_SETTING);
						}
						dialog.setDialogBoundsSettings(dialogSettings, Dialog.DIALOG_PERSISTLOCATION | Dialog.DIALOG_PERSISTSIZE);

						dialog.open();

						elementTreeDialogTestcase = dialog.getInput();
						elementTreeDialogExpandedElements = dialog.getExpandedElements();

						Object result = dialog.getFirstResult();
						return result;
					}

					@Override
					protected void updateContents(Object value) {
						if (getDefaultLabel() == null) {
							return;
						}

						String text = "";

						if (value != null) {
							text = labelProvider.getText(value);
						}
						getDefaultLabel().setText(text);
					}
				};

				editor.create((Composite) getViewer().getControl());
				return editor;
			}

			@Override
			public void setValue(Object object, Object value) {
				// The comparison uses the unwrapped value, so choosing the element that is already
				// referenced does nothing.
				if (!isUpdateNeeded(object, AdapterFactoryEditingDomain.unwrap(value))) {
					return;
				}

				// Wrapper providers are unwrapped before storing, including a FeatureMap.Entry
				// inside a wrapper, so that the model gets the plain data object.
				if (value instanceof IWrapperItemProvider) {
					Object unwrappedValue = ((IWrapperItemProvider) value).getValue();
					if (unwrappedValue instanceof FeatureMap.Entry) {
						super.setValue(object, ((FeatureMap.Entry) unwrappedValue).getValue());
					} else {
						super.setValue(object, ((IWrapperItemProvider) value).getValue());
					}
				} else {
					super.setValue(object, value);
				}

				// The row is cast without unwrapping; this relies on the table's rows being plain
				// SimpleCheckcondition objects.
				SimpleCheckcondition sc = (SimpleCheckcondition) object;

				// The expression is recomputed from the new reference. Defaults for an empty name
				// and an empty message are added to the same compound command and filled from
				// templates with the referenced data's name as {0}.
				String jexlExp = TestcaseUtil.computeExpression(sc);
				CompoundCommand cc = new CompoundCommand();
				Command jexlCommand = SetCommand.create(editingDomain, object, TestcasePackage.eINSTANCE.getCheckcondition_Expression(), jexlExp);
				cc.append(jexlCommand);

				// With a null value, existing or empty names and messages are left untouched.
				if (value != null && (sc.getName() == null || sc.getName().length() == 0)) {
					String str = MessageFormat.format(getClassString("pagesimplecheckconditions.checkconditiondefaultname"), sc.getVolatileDataReference().getName());
					Command nameCommand = SetCommand.create(editingDomain, object, TestcasePackage.eINSTANCE.getCheckcondition_Name(), str);
					cc.append(nameCommand);
				}
				if (value != null && (sc.getMessage() == null || sc.getMessage().length() == 0)) {
					String str = MessageFormat.format(getClassString("pagesimplecheckconditions.checkconditiondefaultmessage"), sc.getVolatileDataReference().getName());
					Command messageCommand = SetCommand.create(editingDomain, object, TestcasePackage.eINSTANCE.getCheckcondition_Message(), str);
					cc.append(messageCommand);
				}

				if (cc.canExecute()) {
					editingDomain.getCommandStack().execute(cc);
				}

				// Editing the last row appends a fresh empty row, so the table always has a blank
				// line to fill.
				checkAndAddEmptySimpleCheckcondition(object);
			}
		});
		attributeColumn.setLabelProvider(new PropertyColumnLabelProvider(new AdapterFactoryContentProvider(adapterFactory), TestcasePackage.Literals.CHECKCONDITION__VOLATILE_DATA_REFERENCE
				.getName()));
		// handler to save the preference
		attributeColumn.getColumn().addListener(SWT.Resize, new Listener() {

			@Override
			public void handleEvent(Event event) {
				saveRowPreference(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[0], attributeColumn.getColumn().getWidth());
			}
		});

		final TableViewerColumn equationColumn = new TableViewerColumn(simpleCheckconditionTableViewer, SWT.NONE);
		equationColumn.getColumn().setText(getClassString("pagesimplecheckconditions.column.equation"));
		equationColumn.getColumn().setResizable(true);
		equationColumn.getColumn().setWidth(prefStore.getInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[1]));

		final TablePropertyEditingSupport equationEditing = new DefaultTableEditingSupport(simpleCheckconditionTableViewer, new AdapterFactoryContentProvider(adapterFactory),
				TestcasePackage.Literals.EXPECTATION__ASSERT.getName(), 1) {

			@Override
			protected void setValue(Object object, Object value) {
				// Here no unchanged-value check comes first: after the assert is set, the
				// expression is recomputed from the checkcondition and stored with its own
				// command.
				super.setValue(object, value);
				SimpleCheckcondition sc = (SimpleCheckcondition) AdapterFactoryEditingDomain.unwrap(object);
				String jexlExp = TestcaseUtil.computeExpression(sc);
				Command command = SetCommand.create(editingDomain, object, TestcasePackage.eINSTANCE.getCheckcondition_Expression(), jexlExp);
				if (command.canExecute()) {
					editingDomain.getCommandStack().execute(command);
				}
			}

		};
		equationEditing.setBounds(1, 5);
		equationColumn.setEditingSupport(equationEditing);
		equationColumn.setLabelProvider(new PropertyColumnLabelProvider(new AdapterFactoryContentProvider(adapterFactory), TestcasePackage.Literals.EXPECTATION__ASSERT.getName()) {
			// Builds a resource key from the enum's class name and literal name. For example, the
			// literal EQ of AssertEnum gives "_UI_AssertEnum_EQ_literal", whose translation
			// becomes the cell text.
			@Override
			public String getText(Object object) {
				SimpleCheckcondition sc = (SimpleCheckcondition) object;
				AssertEnum ae = sc.getExpectation().getAssert();
				String resourceString = "_UI_" + ae.getClass().getSimpleName() + '_' + ae.getName() + "_literal";
				return getString(resourceString);
			}

			@Override
			public Image getImage(Object object) {
				return null;
			}

		});
		// handler to save the preference
		equationColumn.getColumn().addListener(SWT.Resize, new Listener() {

			@Override
			public void handleEvent(Event event) {
				saveRowPreference(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[1], equationColumn.getColumn().getWidth());
			}
		});

		final TableViewerColumn valueColumn = new TableViewerColumn(simpleCheckconditionTableViewer, SWT.NONE);
		valueColumn.getColumn().setText(getClassString("pagesimplecheckconditions.column.value"));
		valueColumn.getColumn().setResizable(true);
		valueColumn.getColumn().setWidth(prefStore.getInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[2]));
		valueColumn.setLabelProvider(new PropertyColumnLabelProvider(new AdapterFactoryContentProvider(adapterFactory), TestcasePackage.Literals.EXPECTATION__VALUE.getName()) {

			@Override
			public void update(ViewerCell cell) {
				// Colours the value cell. With NOASSERT or SAME, any non-empty value is shown in
				// the irrelevant colour. For NUMBER, the error colour appears when the value is
				// null or BigDecimal cannot parse it. For STRING, the error colour appears when
				// isStringLengthTooLong says so. Everything else uses the normal colour.
				super.update(cell);

				SimpleCheckcondition sc = (SimpleCheckcondition) cell.getElement();
				AssertEnum ae = sc.getExpectation().getAssert();
				String value = sc.getExpectation().getValue();
				if (ae == AssertEnum.NOASSERT || ae == AssertEnum.SAME) {
					if (value != null && value.length() != 0) {
						cell.setForeground(colorIrrelevant);
					} else {
						cell.setForeground(colorForeground);
					}
				} else {
					if (sc.getExpectation().getType() == ExpectationTypeEnum.NUMBER) {
						if (value != null) {
							try {
								// Only the parse result matters. For example, "1,5" fails and
								// turns red, while "1.5" passes; edits through formatText already
								// turn commas into dots.
								new BigDecimal(value);
								cell.setForeground(colorForeground);
							} catch (NumberFormatException e) {
								cell.setForeground(colorError);
							}
						} else {
							cell.setForeground(colorError);
						}
					} else if (sc.getExpectation().getType() == ExpectationTypeEnum.STRING) {
						if (isStringLengthTooLong(sc.getVolatileDataReference(), value)) {
							cell.setForeground(colorError);
						} else {
							cell.setForeground(colorForeground);
						}
					} else {
						cell.setForeground(colorForeground);
					}
				}
			}

			@Override
			public Image getImage(Object object) {
				return null;
			}
		});
		// handler to save the preference
		valueColumn.getColumn().addListener(SWT.Resize, new Listener() {

			@Override
			public void handleEvent(Event event) {
				saveRowPreference(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[2], valueColumn.getColumn().getWidth());
			}
		});

		final TablePropertyEditingSupport valueEditing = new DefaultTableEditingSupport(simpleCheckconditionTableViewer, new AdapterFactoryContentProvider(adapterFactory),
				TestcasePackage.Literals.EXPECTATION__VALUE.getName(), 2) {
			// Trims trailing whitespace. Text made only of blanks becomes a single space, so it
			// stays distinct from empty text. For NUMBER, commas become dots. Examples: "3,14 "
			// becomes "3.14", and "   " becomes " ".
			private String formatText(SimpleCheckcondition sc, String text) {
				String retString = UtilityFunctions.rightTrim(text);
				if (retString.length() == 0 && text.length() > 0) {
					retString = " ";
				}
				if (sc.getExpectation().getType() == ExpectationTypeEnum.NUMBER) {
					retString = retString.replace(',', '.');
				}
				return retString;
			}

			@Override
			protected void setValue(Object object, Object value) {
				// The formatted text is compared and stored, so input that differs from the stored
				// value only by trailing blanks is not stored again.
				String formattedText = formatText((SimpleCheckcondition) object, (String) value);
				if (!isUpdateNeeded(object, formattedText)) {
					return;
				}

				super.setValue(object, formattedText);

				SimpleCheckcondition sc = (SimpleCheckcondition) AdapterFactoryEditingDomain.unwrap(object);

				Command command;
				if (sc.getExpectation() != null && sc.getExpectation().getAssert() == AssertEnum.NOASSERT) {
					// forced equals, since no_assert does not produce any correct code
					Expectation exp = sc.getExpectation();
					// The assert and the expression change in one compound command, so a single
					// undo reverts both.
					CompoundCommand cc = new CompoundCommand();

					String jexlExp = TestcaseUtil.computeExpression(sc.getVolatileDataReference(), AssertEnum.EQ, exp.getValue(), exp.getType());
					cc.append(SetCommand.create(editingDomain, exp, TestcasePackage.Literals.EXPECTATION__ASSERT, AssertEnum.EQ));
					cc.append(SetCommand.create(editingDomain, object, TestcasePackage.Literals.CHECKCONDITION__EXPRESSION, jexlExp));
					command = cc;
				} else {
					// For every other assert, the expression is simply recomputed from the updated
					// checkcondition.
					String jexlExp = TestcaseUtil.computeExpression(sc);
					command = SetCommand.create(editingDomain, object, TestcasePackage.Literals.CHECKCONDITION__EXPRESSION, jexlExp);
				}

				if (command.canExecute()) {
					editingDomain.getCommandStack().execute(command);
				}
				checkAndAddEmptySimpleCheckcondition(object);
			}
		};
		valueEditing.setBounds(1, 5);
		valueColumn.setEditingSupport(valueEditing);

		final TableViewerColumn nameColumn = new TableViewerColumn(simpleCheckconditionTableViewer, SWT.NONE);
		nameColumn.getColumn().setText(getClassString("pagesimplecheckconditions.column.name"));
		nameColumn.getColumn().setResizable(true);
		nameColumn.getColumn().setWidth(prefStore.getInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[3]));
		nameColumn.setLabelProvider(new PropertyColumnLabelProvider(new AdapterFactoryContentProvider(adapterFactory), TestscenarioPackage.Literals.TESTSCENARIO__NAME.getName()) {
			@Override
			public Image getImage(Object object) {
				return null;
			}
		});
		// handler to save the preference
		nameColumn.getColumn().addListener(SWT.Resize, new Listener() {

			@Override
			public void handleEvent(Event event) {
				saveRowPreference(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[3], nameColumn.getColumn().getWidth());
			}
		});

		final TablePropertyEditingSupport nameEditing = new DefaultTableEditingSupport(simpleCheckconditionTableViewer, new AdapterFactoryContentProvider(adapterFactory),
				TestscenarioPackage.Literals.TESTSCENARIO__NAME.getName(), 3) {
			@Override
			protected void setValue(Object object, Object value) {
				if (!isUpdateNeeded(object, value)) {
					return;
				}

				super.setValue(object, value);
				checkAndAddEmptySimpleCheckcondition(object);
			}
		};
		nameEditing.setBounds(1, 5);
		nameColumn.setEditingSupport(nameEditing);

		final TableViewerColumn messageColumn = new TableViewerColumn(simpleCheckconditionTableViewer, SWT.NONE);
		messageColumn.getColumn().setText(getClassString("pagesimplecheckconditions.column.errormessage"));
		messageColumn.getColumn().setResizable(true);
		messageColumn.getColumn().setWidth(prefStore.getInt(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[4]));
		messageColumn.setLabelProvider(new PropertyColumnLabelProvider(new AdapterFactoryContentProvider(adapterFactory), TestcasePackage.Literals.CHECKCONDITION__MESSAGE.getName()) {
			@Override
			public Image getImage(Object object) {
				return null;
			}
		});
		// handler to save the preference
		messageColumn.getColumn().addListener(SWT.Resize, new Listener() {

			@Override
			public void handleEvent(Event event) {
				saveRowPreference(EltatorPreferencesPage.TESTSCENARIO_EDITOR_SIMPLE_COLUMNS_PREFERENCES[4], messageColumn.getColumn().getWidth());
			}
		});

		final TablePropertyEditingSupport messageEditing = new DefaultTableEditingSupport(simpleCheckconditionTableViewer, new AdapterFactoryContentProvider(adapterFactory),
				TestcasePackage.Literals.CHECKCONDITION__MESSAGE.getName(), 4) {

			@Override
			protected void setValue(Object object, Object value) {
				if (!isUpdateNeeded(object, value)) {
					return;
				}

				super.setValue(object, value);
				checkAndAddEmptySimpleCheckcondition(object);
			}
		};
		messageEditing.setBounds(1, 5);
		messageColumn.setEditingSupport(messageEditing);

		simpleCheckconditionTableViewer.setContentProvider(new CheckconditionsContentProvider(adapterFactory, TestcasePackage.Literals.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS));

		// On column 0 the tooltip shows the calculated id of an Atomic reference; other columns
		// and non-Atomic references show no text.
		ToolTipHandler toolTipHandler = new ToolTipHandler(table.getShell()) {

			@Override
			public String getHoverText(final Object object, final int column) {
				String hoverText = null;

				switch (column) {
					case 0: {
						final Object unwrapped = AdapterFactoryEditingDomain.unwrap(object);
						if (unwrapped instanceof SimpleCheckcondition) {
							final SimpleCheckcondition checkcondition = (SimpleCheckcondition) unwrapped;
							final Data reference = checkcondition.getVolatileDataReference();
							if (reference instanceof Atomic) {
								final Atomic atomic = (Atomic) reference;
								final String id = ((AtomicImpl) atomic).calculateId();
								hoverText = MessageFormat.format(getClassString("tooltipid"), id);
							}
						}
						break;
					}
				}
				return hoverText;
			}

			@Override
			public Image getHoverImage(final Object object, final int column) {
				Image hoverImage = null;
				// An image is taken from column 0's label provider only when the hovered element
				// itself unwraps to an Atomic.
				if (AdapterFactoryEditingDomain.unwrap(object) instanceof Atomic) {
					final PropertyColumnLabelProvider labelProvider = (PropertyColumnLabelProvider) simpleCheckconditionTableViewer.getLabelProvider(0);
					hoverImage = labelProvider.getImage(object);
				}
				return hoverImage;
			}
		};
		toolTipHandler.activateHoverHelp(table);

		IToolBarManager manager = getToolBarManager(simpleCheckconditionTableViewer);
		if (getEditorInput() instanceof FileEditorInput && runnerAvailable) {
			RunTestscenarioContributionItem runTestscenarioItem = new RunTestscenarioContributionItem(((FileEditorInput) getEditorInput()).getFile(), this);
			manager.add(runTestscenarioItem);
			manager.add(new Separator());
		}
		AddSimpleCheckconditionAction addItem = new AddSimpleCheckconditionAction(editingDomain);
		addCheckconditionActions.add(addItem);
		disposable.add(addItem);
		manager.add(addItem);
		manager.update(true);

		AddSimpleCheckconditionAction addAction = new AddSimpleCheckconditionAction(editingDomain);
		addCheckconditionActions.add(addAction);
		disposable.add(addAction);
		// The simple table's context menu offers add, copy canonical name and remove.
		CopyCanonicalNameAction copyAction = new CopyCanonicalNameAction(simpleCheckconditionTableViewer);
		disposable.add(copyAction);
		RemoveCheckconditionAction removeAction = new RemoveCheckconditionAction(editingDomain, simpleCheckconditionTableViewer);
		disposable.add(removeAction);

		createContextMenu(simpleCheckconditionTableViewer, addAction, copyAction, removeAction);
		int pageIndex = addPage(sashForm);
		setPageText(pageIndex, getClassString("pagesimplecheckconditions.pagetitle"));
		pageIndexSimpleCheckconditions = pageIndex;
	}

	protected void createPageStubs() {
		// Segment 1 of a platform resource URI is the project, since the segments of
		// "platform:/resource/Proj/dir/file" are resource, Proj, dir and file. It is decoded, so
		// "My%20Proj" becomes "My Proj"; the selector then only lists files of that project.
		Resource resource = editingDomain.getResourceSet().getResources().get(0);
		String projectname = URI.decode(resource.getURI().segments()[1]);
		IProject containingProject = ResourcesPlugin.getWorkspace().getRoot().getProject(projectname);

		SashForm sashForm = createTestcaseManagementPane(getContainer());
		ViewForm viewForm = new ViewForm(sashForm, SWT.FLAT);
		CLabel label = new CLabel(viewForm, SWT.NONE);
		viewForm.setTopLeft(label);
		viewForm.setTopRight(new ToolBar(viewForm, SWT.NONE));

		configureTestcaseManagementPane(sashForm);

		// The scrolled area expands in both directions and holds stubsComp, which stacks the stubs
		// group above the information group.
		stubsScrollComp = new ScrolledComposite(viewForm, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		stubsScrollComp.setLayoutData(GridDataCreator.fill());
		stubsScrollComp.setExpandHorizontal(true);
		stubsScrollComp.setExpandVertical(true);

		stubsComp = new Composite(stubsScrollComp, SWT.NONE);
		stubsComp.setLayout(new GridLayout(1, false));

		stubsScrollComp.setContent(stubsComp);
		viewForm.setContent(stubsScrollComp);

		final Group groupStubs = new Group(stubsComp, SWT.SHADOW_ETCHED_IN);
		final Group groupInformation = new Group(stubsComp, SWT.SHADOW_ETCHED_IN);

		final Label labelAlias = new Label(groupInformation, SWT.NONE);
		final Text textAlias = new Text(groupInformation, SWT.READ_ONLY | SWT.SINGLE | SWT.BORDER);

		final Label labelFolder = new Label(groupInformation, SWT.NONE);
		final Text textFolder = new Text(groupInformation, SWT.READ_ONLY | SWT.SINGLE | SWT.BORDER);

		final Label labelProject = new Label(groupInformation, SWT.NONE);
		final Text textProject = new Text(groupInformation, SWT.READ_ONLY | SWT.SINGLE | SWT.BORDER);

		groupStubs.setText(getClassString("pagestubs.groupstubs"));
		groupStubs.setLayoutData(GridDataCreator.fill());
		groupStubs.setLayout(new GridLayout(2, false));
		groupStubs.setForeground(colorForeground);
		groupStubs.setFont(fontForeground);

		stubsSelector = new TreeFileSelector(groupStubs, SWT.NONE);
		stubsSelector.getControl().setLayoutData(GridDataCreator.fill());
		// The selector starts read-only and shows only STUB files of the containing project;
		// setTestcase decides later whether it becomes editable.
		stubsSelector.setReadOnly(true);
		stubsSelector.setProjectRestriction(containingProject);
		stubsSelector.setFileTypes(new EltatorTypeEnum[] { EltatorTypeEnum.STUB });
		stubsSelector.setColor(colorForeground);
		stubsSelector.setFont(fontForeground);
		stubsSelector.addDualListListener(new DualListListener<IFile>() {

			@Override
			public void selectionEvent(int side, List<ElementInformation<IFile>> elements) {
				if (elements != null && elements.size() == 1) {
					IFile file = elements.iterator().next().element;

					SimpleXPathEvaluator parser = new SimpleXPathEvaluator();
					parser.setDocumentSecure(file);
					parser.setXPath(SimpleXPathEvaluator.XPATH_ALIAS);
					String alias = parser.evaluateXPathForStringSecure();
					textAlias.setText(alias == null ? "" : alias);
					textFolder.setText(file.getProjectRelativePath().removeLastSegments(1).toString());
					textProject.setText(file.getProject().getName());
				} else {
					textAlias.setText("");
					textFolder.setText("");
					textProject.setText("");
				}
			}

			@Override
			public void movementEvent(int side, List<ElementInformation<IFile>> elements) {
				if (recursionPreventer) {
					return;
				}
				try {
					recursionPreventer = true;
					if (!checkEditing()) {
						stubsSelector.undoMovement(side, elements);
						return;
					}
					setToStubsModel(stubsSelector.getSelected(), currentTestcase.getStubs());
				} finally {
					recursionPreventer = false;
				}
			}

			@Override
			public void positionEvent(int side, List<ElementInformation<IFile>> elements) {
				if (recursionPreventer) {
					return;
				}
				try {
					recursionPreventer = true;
					if (!checkEditing()) {
						stubsSelector.undoPosition(side, elements);
						return;
					}
					setToStubsModel(stubsSelector.getSelected(), currentTestcase.getStubs());
				} finally {
					recursionPreventer = false;
				}
			}
		});

		groupInformation.setText(getClassString("pagestubs.groupinfo"));
		groupInformation.setLayoutData(GridDataCreator.horizontalFill());
		groupInformation.setLayout(new GridLayout(2, false));
		groupInformation.setForeground(colorForeground);
		groupInformation.setFont(fontForeground);

		labelAlias.setText(getClassString("pagestubs.infoalias"));
		labelAlias.setLayoutData(GridDataCreator.normal());
		labelAlias.setForeground(colorForeground);
		labelAlias.setFont(fontForeground);

		textAlias.setLayoutData(GridDataCreator.horizontalFill());
		textAlias.setForeground(colorForeground);
		textAlias.setFont(fontForeground);

		labelFolder.setText(getClassString("pagestubs.infofolder"));
		labelFolder.setLayoutData(GridDataCreator.normal());
		labelFolder.setForeground(colorForeground);
		labelFolder.setFont(fontForeground);

		textFolder.setLayoutData(GridDataCreator.horizontalFill());
		textFolder.setForeground(colorForeground);
		textFolder.setFont(fontForeground);

		labelProject.setText(getClassString("pagestubs.infoproject"));
		labelProject.setLayoutData(GridDataCreator.normal());
		labelProject.setForeground(colorForeground);
		labelProject.setFont(fontForeground);

		textProject.setLayoutData(GridDataCreator.horizontalFill());
		textProject.setForeground(colorForeground);
		textProject.setFont(fontForeground);

		// This page has no ViewerPane, so its toolbar manager is created directly and is not
		// stored in the toolbars map.
		if (getEditorInput() instanceof FileEditorInput && runnerAvailable) {
			Control bar = viewForm.getTopRight();
			if (bar instanceof ToolBar) {
				ToolBarManager manager = new ToolBarManager((ToolBar) bar);
				RunTestscenarioContributionItem runTestscenarioItem = new RunTestscenarioContributionItem(((FileEditorInput) getEditorInput()).getFile(), this);
				manager.add(runTestscenarioItem);
				manager.update(true);
			}
		}

		// Without a stubs licence, a warning in the error colour is added under the groups.
		if (!stubAvailable) {
			Label warningLabel = new Label(stubsComp, SWT.NONE);
			warningLabel.setLayoutData(GridDataCreator.horizontalFill());
			warningLabel.setText(getClassString("pagestubs.stubsNotAvailable"));
			warningLabel.setForeground(colorError);
			warningLabel.setFont(fontForeground);
		}

		int pageIndex = addPage(sashForm);
		setPageText(pageIndex, getClassString("pagestubs.pagetitle"));
		pageIndexStubs = pageIndex;
	}

	private void createPageInformation() {
		SashForm sashForm = createTestcaseManagementPane(getContainer());
		ViewForm viewForm = new ViewForm(sashForm, SWT.FLAT);
		CLabel label = new CLabel(viewForm, SWT.NONE);
		viewForm.setTopLeft(label);
		viewForm.setTopRight(new ToolBar(viewForm, SWT.NONE));

		configureTestcaseManagementPane(sashForm);

		ScrolledComposite scrolledComposite = new ScrolledComposite(viewForm, SWT.V_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		Composite body = new Composite(scrolledComposite, SWT.NONE);
		body.setLayout(new GridLayout());
		scrolledComposite.setContent(body);
		viewForm.setContent(scrolledComposite);

		Group testscenarioGroup = new Group(body, SWT.NONE);
		testscenarioGroup.setLayout(new FillLayout());
		testscenarioGroup.setLayoutData(GridDataCreator.horizontalFill());
		testscenarioGroup.setText(getClassString("pageinformation.grouptestscenario"));
		testscenarioGroup.setFont(fontForeground);
		// Scenario-wide details are handled by this component; setInterfaceInformation refreshes
		// it when the pages are reloaded.
		testscenarioInformation = new AdditionalTestscenarioInformation(this, testscenarioGroup, SWT.NONE);
		testscenarioInformation.init();

		Group testcaseGroup = new Group(body, SWT.NONE);
		testcaseGroup.setLayoutData(GridDataCreator.horizontalFill());
		testcaseGroup.setLayout(new GridLayout());
		testcaseGroup.setText(getClassString("pageinformation.grouptestcase"));
		testcaseGroup.setFont(fontForeground);

		Group interfaceNameGroup = new Group(testcaseGroup, SWT.NONE);
		interfaceNameGroup.setLayoutData(GridDataCreator.horizontalFill());
		interfaceNameGroup.setLayout(new GridLayout());
		interfaceNameGroup.setText(getClassString("pageinformation.labelinterfacename"));
		interfaceNameGroup.setFont(fontForeground);
		interfaceNameHyperlink = new Hyperlink(interfaceNameGroup, SWT.NONE);
		interfaceNameHyperlink.setLayoutData(GridDataCreator.horizontalFill());
		interfaceNameHyperlink.setText("");
		interfaceNameHyperlink.addHyperlinkListener(new HyperlinkAdapter() {

			// The link's href is the interface resource URI set by setInterfaceInformation. Only
			// platform resource URIs open an editor; a failure to open one is shown and logged.
			@Override
			public void linkActivated(HyperlinkEvent event) {
				URI uri = (URI) interfaceNameHyperlink.getHref();
				if (uri == null) {
					return;
				}
				if (uri.isPlatformResource()) {
					String platformString = uri.toPlatformString(true);
					IFile file = (IFile) ResourcesPlugin.getWorkspace().getRoot().findMember(platformString);

					try {
						IDE.openEditor(getSite().getPage(), file);
					} catch (PartInitException e) {
						MessageDialog.openError(getSite().getShell(), Eltator.getGlobalString("error"), getClassString("pageinformation.openeditorfailed", platformString, e.getLocalizedMessage()));
						EltatorSettings.INSTANCE.getLogger().log(e, this);
					}
				}
			}
		});
		HyperlinkGroup hyperlinkGroup = new HyperlinkGroup(sashForm.getDisplay());
		hyperlinkGroup.add(interfaceNameHyperlink);

		Group interfaceAliasGroup = new Group(testcaseGroup, SWT.NONE);
		interfaceAliasGroup.setLayoutData(GridDataCreator.horizontalFill());
		interfaceAliasGroup.setLayout(new GridLayout());
		interfaceAliasGroup.setText(getClassString("pageinformation.labelinterfacealias"));
		interfaceAliasGroup.setFont(fontForeground);
		interfaceAliasText = new Text(interfaceAliasGroup, SWT.READ_ONLY | SWT.BORDER);
		interfaceAliasText.setLayoutData(GridDataCreator.horizontalFill());
		interfaceAliasText.setFont(fontForeground);
		interfaceAliasText.setForeground(colorForeground);

		Group interfaceDescriptionGroup = new Group(testcaseGroup, SWT.NONE);
		interfaceDescriptionGroup.setLayoutData(GridDataCreator.horizontalFill());
		interfaceDescriptionGroup.setLayout(new GridLayout());
		interfaceDescriptionGroup.setText(getClassString("pageinformation.labelinterfacedescription"));
		interfaceDescriptionGroup.setFont(fontForeground);
		interfaceDescriptionText = new Text(interfaceDescriptionGroup, SWT.READ_ONLY | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		interfaceDescriptionText.setFont(fontForeground);
		interfaceDescriptionText.setForeground(colorForeground);
		GridData gdDescription = GridDataCreator.horizontalFill();
		// Three times the single-line computed height; for example, a 20 px line gives a minimum
		// and preferred height of 60 px.
		gdDescription.minimumHeight = interfaceDescriptionText.computeSize(SWT.DEFAULT, SWT.DEFAULT).y * 3;
		gdDescription.heightHint = gdDescription.minimumHeight;
		interfaceDescriptionText.setLayoutData(gdDescription);

		Group interfaceTargetGroup = new Group(testcaseGroup, SWT.NONE);
		interfaceTargetGroup.setLayoutData(GridDataCreator.horizontalFill());
		interfaceTargetGroup.setLayout(new GridLayout());
		interfaceTargetGroup.setText(getClassString("pageinformation.labelinterfacetarget"));
		interfaceTargetGroup.setFont(fontForeground);
		interfaceTargetText = new Text(interfaceTargetGroup, SWT.READ_ONLY | SWT.BORDER);
		interfaceTargetText.setLayoutData(GridDataCreator.horizontalFill());
		interfaceTargetText.setFont(fontForeground);
		interfaceTargetText.setForeground(colorForeground);

		Group interfaceListructuresGroup = new Group(testcaseGroup, SWT.NONE);
		interfaceListructuresGroup.setLayoutData(GridDataCreator.horizontalFill());
		interfaceListructuresGroup.setLayout(new GridLayout());
		interfaceListructuresGroup.setText(getClassString("pageinformation.labellistructures"));
		interfaceListructuresGroup.setFont(fontForeground);
		interfaceListructuresText = new Text(interfaceListructuresGroup, SWT.READ_ONLY | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		interfaceListructuresText.setFont(fontForeground);
		interfaceListructuresText.setForeground(colorForeground);
		GridData gdListructures = GridDataCreator.horizontalFill();
		gdListructures.minimumHeight = interfaceListructuresText.computeSize(SWT.DEFAULT, SWT.DEFAULT).y * 3;
		gdListructures.heightHint = gdListructures.minimumHeight;
		interfaceListructuresText.setLayoutData(gdListructures);

		// The read-only fields are registered with the scenario component's cut/copy/paste
		// handler, so that global copy works in them.
		TextActionHandler textActionHandler = testscenarioInformation.getCutCopyPasteHandler();
		textActionHandler.addText(interfaceAliasText);
		textActionHandler.addText(interfaceDescriptionText);
		textActionHandler.addText(interfaceListructuresText);
		textActionHandler.addText(interfaceTargetText);

		if (getEditorInput() instanceof FileEditorInput && runnerAvailable) {
			Control bar = viewForm.getTopRight();
			if (bar instanceof ToolBar) {
				ToolBarManager manager = new ToolBarManager((ToolBar) bar);
				RunTestscenarioContributionItem runTestscenarioItem = new RunTestscenarioContributionItem(((FileEditorInput) getEditorInput()).getFile(), this);
				manager.add(runTestscenarioItem);
				manager.update(true);
			}
		}

		// The minimum height comes from the body's preferred height, so a vertical scrollbar
		// appears once the page is smaller than that.
		scrolledComposite.setMinHeight(body.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);

		int pageIndex = addPage(sashForm);
		setPageText(pageIndex, getClassString("pageinformation.pagetitle"));
		pageIndexInformation = pageIndex;
	}

	@Override
	public IContentOutlinePage getContentOutlinePage() {
		// Created on first request. Its createControl stores the tree in contentOutlineViewer and
		// fills it for the active page through handleContentOutlineInputChange.
		if (contentOutlinePage == null) {
			class MyContentOutlinePage extends ContentOutlinePage {
				@Override
				public void createControl(Composite parent) {
					super.createControl(parent);
					contentOutlineViewer = getTreeViewer();
					contentOutlineViewer.getTree().setFont(EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal"));
					contentOutlineViewer.getTree().setForeground(EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground"));
					// The page listens to its own tree, which the base page uses to pass tree
					// selections to its listeners; the listener added below then calls
					// handleContentOutlineSelection.
					contentOutlineViewer.addSelectionChangedListener(this);

					ExpandAction expandAction = new ExpandAction(contentOutlineViewer, false);
					disposable.add(expandAction);
					CollapseAction collapseAction = new CollapseAction(contentOutlineViewer, false);
					disposable.add(collapseAction);
					CopyCanonicalNameAction copyAction = new CopyCanonicalNameAction(contentOutlineViewer);
					disposable.add(copyAction);
					createContextMenu(contentOutlineViewer, expandAction, collapseAction, copyAction);

					handleContentOutlineInputChange(getActivePage());
				}

				@Override
				public void makeContributions(IMenuManager menuManager, IToolBarManager toolBarManager, IStatusLineManager statusLineManager) {
					super.makeContributions(menuManager, toolBarManager, statusLineManager);

					// The outline's status line manager is kept; toolbar actions get the ids
					// expandAll and collapseAll.
					contentOutlineStatusLineManager = statusLineManager;
					ExpandAction expandAllAction = new ExpandAction(contentOutlineViewer, true);
					expandAllAction.setId("expandAll");
					toolBarManager.add(expandAllAction);
					CollapseAction collapseAllAction = new CollapseAction(contentOutlineViewer, true);
					collapseAllAction.setId("collapseAll");
					toolBarManager.add(collapseAllAction);
					toolBarManager.update(true);
				}

				@Override
				public void setActionBars(IActionBars actionBars) {
					super.setActionBars(actionBars);
					getActionBarContributor().shareGlobalActions(this, actionBars);
				}
			}
			contentOutlinePage = new MyContentOutlinePage();
			contentOutlinePage.addSelectionChangedListener(new ISelectionChangedListener() {

				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					handleContentOutlineSelection(event.getSelection());
				}
			});
		}
		return contentOutlinePage;
	}

	@Override
	public void handleContentOutlineSelection(ISelection selection) {
		// Copies an outline selection into the active page's viewer. The data tree and both
		// checkcondition tables take part; the stubs and information pages do nothing. The flag
		// stops the viewer's own listener from echoing the selection back.
		if (selectionRecursionPreventer) {
			return;
		}
		try {
			selectionRecursionPreventer = true;

			if (selection instanceof IStructuredSelection) {
				int activePageIndex = getActivePage();
				if (activePageIndex != -1) {
					// Set the selection to the widget.
					//
					if (activePageIndex == pageIndexData) {
						editDataTreeViewer.setSelection(selection, true);
					} else if (activePageIndex == pageIndexSimpleCheckconditions) {
						simpleCheckconditionTableViewer.setSelection(selection, true);
					} else if (activePageIndex == pageIndexComplexCheckconditions) {
						complexCheckconditionTableViewer.setSelection(selection, true);
					}
				}
			}
		} finally {
			selectionRecursionPreventer = false;
		}
	}

	/**
	 * This ensures that content outline viewer input and content is correctly set when the an appropriate page is shown.
	 */
	private void handleContentOutlineInputChange(int pageIndex) {
		// Redraw is turned off during the switch, and the old input is cleared before providers
		// are swapped, so a new provider never sees the previous page's input. The outline copies
		// each page viewer's filters and input so that it lists the same visible elements, and
		// redraw is turned back on in the finally block.
		if (contentOutlineViewer != null) {
			try {
				contentOutlineViewer.getControl().setRedraw(false);
				if (contentOutlineViewer.getInput() != null) {
					contentOutlineViewer.setInput(null);
				}
				if (pageIndex != -1) {
					if (pageIndex == pageIndexData) {
						contentOutlineViewer.setLabelProvider(editDataTreeViewer.getLabelProvider(0));
						contentOutlineViewer.setContentProvider(new TestcaseContentProvider(adapterFactory));
						contentOutlineViewer.setFilters(editDataTreeViewer.getFilters());
						contentOutlineViewer.setInput(editDataTreeViewer.getInput());
						contentOutlineViewer.setSelection(editDataTreeViewer.getSelection(), true);
					} else if (pageIndex == pageIndexSimpleCheckconditions) {
						contentOutlineViewer.setLabelProvider(simpleCheckconditionTableViewer.getLabelProvider(0));
						contentOutlineViewer.setContentProvider(new CheckconditionsContentProvider(adapterFactory, TestcasePackage.Literals.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS));
						contentOutlineViewer.setFilters(simpleCheckconditionTableViewer.getFilters());
						contentOutlineViewer.setInput(simpleCheckconditionTableViewer.getInput());
						contentOutlineViewer.setSelection(simpleCheckconditionTableViewer.getSelection(), true);
					} else if (pageIndex == pageIndexComplexCheckconditions) {
						contentOutlineViewer.setLabelProvider(complexCheckconditionTableViewer.getLabelProvider(0));
						contentOutlineViewer.setContentProvider(new CheckconditionsContentProvider(adapterFactory, TestcasePackage.Literals.CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS));
						contentOutlineViewer.setFilters(complexCheckconditionTableViewer.getFilters());
						contentOutlineViewer.setInput(complexCheckconditionTableViewer.getInput());
						contentOutlineViewer.setSelection(complexCheckconditionTableViewer.getSelection(), true);
					} else if (pageIndex == pageIndexStubs || pageIndex == pageIndexInformation) {
						// no content outline page up to now

					} else {
						EltatorSettings.INSTANCE.getLogger().log("Unknown page index for content outline viewer: " + pageIndex, LogLevel.WARNING, this);
					}
				}
			} finally {
				contentOutlineViewer.getControl().setRedraw(true);
				contentOutlineViewer.getControl().redraw();
			}
		}
	}

	/**
	 * Updates the content outline for the new page before the page is switched.
	 */
	@Override
	protected void pageChange(int pageIndex) {
		handleContentOutlineInputChange(pageIndex);
		super.pageChange(pageIndex);
	}

	/**
	 * If the key is {@link EltatorTestscenarioCheckconditionsView}, it returns the {@link EltatorTestscenarioCheckconditionsPage} for this {@link EltatorTestscenarioEditor}. Otherwise, it delegates to the
	 * super class.
	 * 
	 * @see org.eclipse.ui.part.MultiPageEditorPart#getAdapter(java.lang.Class)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class key) {
		if (EltatorTestscenarioCheckconditionsView.class.equals(key)) {
			return getCheckconditionCreationPage();
		} else {
			return super.getAdapter(key);
		}
	}

	/**
	 * This returns the {@link EltatorTestscenarioCheckconditionsPage} for this {@link EltatorTestscenarioEditor}, creating it if necessary.
	 */
	public EltatorTestscenarioCheckconditionsPage getCheckconditionCreationPage() {
		// A new page is created when none exists or its control was disposed; a page whose control
		// was never created is kept. A new page starts on the current testcase.
		if (checkconditionPage == null || checkconditionPage.getControl() != null && checkconditionPage.getControl().isDisposed()) {
			checkconditionPage = new EltatorTestscenarioCheckconditionsPage(this);
			if (currentTestcase != null) {
				checkconditionPage.setInput(currentTestcase);
			}
		}
		return checkconditionPage;
	}

	/**
	 * Content provider that passes collections and arrays through as elements.
	 */
	public class CollectionPassThroughAdapterFactoryContentProvider extends AdapterFactoryContentProvider {

		public CollectionPassThroughAdapterFactoryContentProvider(AdapterFactory adapterFactory) {
			super(adapterFactory);
		}

		/**
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		@Override
		public Object[] getElements(Object object) {
			// Lets a list or array input, such as a testcase's input UI list, become the tree's
			// top-level elements; any other input goes to the adapter factory.
			if (object instanceof Collection<?>) {
				return ((Collection<?>) object).toArray();
			} else if (object instanceof Object[]) {
				return (Object[]) object;
			} else {
				return super.getElements(object);
			}
		}
	}

	/**
	 * Stores a column width under the given key; the page builders read it back as the initial
	 * width the next time.
	 */
	private void saveRowPreference(String storePath, int width) {
		IPreferenceStore store = TestscenarioEditorPlugin.getPreferenceStore();
		store.setValue(storePath, width);
	}

	/**
	 * Builds a fixed pop-up menu from the given actions in order; the contents are set once and
	 * never rebuilt.
	 */
	private void createContextMenu(Viewer viewer, IAction... actions) {
		MenuManager contextMenu = new MenuManager("#PopUp");
		for (IAction action : actions) {
			contextMenu.add(action);
		}
		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}

	/**
	 * Overload for contribution items, such as the command items of the testcase list.
	 */
	private void createContextMenu(Viewer viewer, IContributionItem... items) {
		MenuManager contextMenu = new MenuManager("#PopUp");
		for (IContributionItem item : items) {
			contextMenu.add(item);
		}
		Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}

	/**
	 * Property editing support whose canEdit also calls checkEditing; setValue is public so that
	 * the data selection dialog's cell editor listener can call it.
	 */
	private class SimplePropertyEditingSupport extends CheckingPropertyEditingSupport {

		public SimplePropertyEditingSupport(ColumnViewer viewer, IPropertySourceProvider propertySourceProvider, Object propertyID) {
			super(viewer, propertySourceProvider, propertyID);
		}

		@Override
		public void setValue(Object object, Object value) {
			super.setValue(object, value);
		}

		@Override
		protected boolean canEdit(Object object) {
			if (!super.canEdit(object)) {
				return false;
			}

			return checkEditing();
		}
	}

	static final class DeselectableElementDialog extends ElementTreeSelectionDialogWithContextMenu {
		private boolean showDeselectable = true;
		/**
		 * Set from the dialog's clear checkbox; when true, OK clears the value and the validator
		 * accepts any selection.
		 */
		boolean deselect;
		private Testcase[] testcases;
		/**
		 * The testcase whose input UI list the tree shows; it must be set through setInput.
		 */
		Testcase inputTestcase;
		private Object[] initialExpandedElements;
		private Object[] expandedElements;

		public DeselectableElementDialog(Shell parent, ILabelProvider labelProvider, ITreeContentProvider contentProvider) {
			super(parent, labelProvider, contentProvider);
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
		 */
		@Override
		protected Control createDialogArea(Composite parent) {
			// When a testcase list was given, a label and combo are created and moved above the
			// tree. Choosing a testcase in the combo switches the tree's input, and the combo
			// starts on inputTestcase.
			Composite body = (Composite) super.createDialogArea(parent);
			if (testcases != null) {
				GridLayout layoutCompLayout = new GridLayout(2, false);
				layoutCompLayout.marginWidth = 0;
				layoutCompLayout.marginHeight = 0;
				Composite layoutComp = new Composite(body, SWT.NONE);
				layoutComp.setLayoutData(GridDataCreator.horizontalFill());
				layoutComp.setLayout(layoutCompLayout);
				layoutComp.moveAbove(null);
				// create combo viewer with label
				Label label = new Label(layoutComp, SWT.NONE);
				label.setLayoutData(GridDataCreator.normal());
				label.setText(getClassString("dataselectiondialog.combolabel"));
				ComboViewer comboViewer = new ComboViewer(layoutComp);
				Control combo = comboViewer.getControl();
				combo.setLayoutData(GridDataCreator.horizontalFill());
				comboViewer.setContentProvider(new ArrayContentProvider());
				// labels for the selectable testcases
				comboViewer.setLabelProvider(new TestcaseNameLabelProvider(this));
				comboViewer.setInput(testcases);
				// shows the data of the selected testcase
				comboViewer.addSelectionChangedListener(new TestcaseInputSelectionListener(this));
				if (inputTestcase != null) {
					comboViewer.setSelection(new StructuredSelection(inputTestcase));
				}
			}
			// The clear checkbox exists only when showDeselectable is set, which the assignation
			// column does and the attribute column does not.
			if (showDeselectable) {
				Button deselectButton = new Button(body, SWT.CHECK);
				deselectButton.setLayoutData(GridDataCreator.horizontalFill());
				deselectButton.setText(getClassString("dataselectiondialog.clearbutton"));
				// toggles clearing of the current value
				deselectButton.addSelectionListener(new DeselectButtonListener(this, deselectButton));
			}
			// Restores the expansion kept from the previous dialog; the comparer set by the caller
			// lets elements from the old wrappers match.
			if (initialExpandedElements != null) {
				getTreeViewer().setExpandedElements(initialExpandedElements);
			}
			return body;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
		 */
		@Override
		protected void buttonPressed(int buttonId) {
			// Expansion is captured for every button, including Cancel, so the caller can remember
			// it either way.
			expandedElements = getTreeViewer().getExpandedElements();
			// OK with clearing ticked sets a null result and the special return code instead of
			// the normal OK handling.
			if (buttonId == IDialogConstants.OK_ID && deselect) {
				this.setResult(null);
				// 19 tells the caller that the value was cleared
				this.setReturnCode(19);
				close();
			} else {
				super.buttonPressed(buttonId);
			}
		}

		@Override
		public void setInput(Object input) {
			// Only a Testcase is accepted; the tree itself receives that testcase's input UI list.
			if (!(input instanceof Testcase)) {
				throw new IllegalArgumentException("Only a testcase is allowed for input");
			}
			this.inputTestcase = (Testcase) input;
			super.setInput(inputTestcase.getInputUi());
		}

		public Testcase getInput() {
			return inputTestcase;
		}

		public void setTestcases(Testcase... testcases) {
			this.testcases = testcases;
		}

		/**
		 * @param show whether the clear option is shown
		 */
		public void setShowDeselectable(boolean show) {
			this.showDeselectable = show;
		}

		public Object[] getExpandedElements() {
			return expandedElements;
		}

		public void setInitialExpandedElements(Object[] initialExpandedElements) {
			this.initialExpandedElements = initialExpandedElements;
		}

		@Override
		protected TreeViewer getTreeViewer() {
			return super.getTreeViewer();
		}

		@Override
		protected void updateOKStatus() {
			super.updateOKStatus();
		}

	}

	/**
	 * Builds the data selection dialog used by the assignation and attribute columns. It shares
	 * the data tree's column 0 label provider, uses a comparer based on stable ids, filters by
	 * usage, and validates the selected element's shape. It also adds an array action whose later
	 * cell-editor events are passed to the given editing support.
	 */
	private DeselectableElementDialog getDataSelectionDialog(final SimplePropertyEditingSupport editingSupport, final CellEditor editor, final Object object, EObject initialSelection,
			boolean allowContainer, boolean showDeselectable, boolean showTestcaseSelection, Testcase... testcases) {

		final DeselectableElementDialog dialog = new DeselectableElementDialog(editor.getControl().getShell(), (ILabelProvider) editDataTreeViewer.getLabelProvider(0),
				new CollectionPassThroughAdapterFactoryContentProvider(adapterFactory));
		dialog.setAutoExpandLevel(4);
		dialog.setFont(fontForeground);
		dialog.setForeground(colorForeground);
		dialog.setAllowMultiple(false);
		dialog.setShowDeselectable(showDeselectable);
		dialog.setInitialExpandedElements(elementTreeDialogExpandedElements);
		// Data is identified by calculated id, and by name up through its containers; Testcase is
		// identified by its id. This lets remembered expansion and initial selection match
		// elements wrapped differently.
		dialog.setComparer(new IElementComparer() {

			@Override
			public int hashCode(Object element) {
				Object unwrapped = AdapterFactoryEditingDomain.unwrap(element);
				if (unwrapped instanceof Data) {
					return ((Data) unwrapped).calculateId().hashCode();
				} else if (unwrapped instanceof Testcase) {
					return ((Testcase) unwrapped).getId().hashCode();
				} else {
					return element.hashCode();
				}
			}

			@Override
			public boolean equals(Object a, Object b) {
				Object ea = AdapterFactoryEditingDomain.unwrap(a);
				Object eb = AdapterFactoryEditingDomain.unwrap(b);

				if (ea.getClass() != eb.getClass()) {
					return false;
				}

				if (ea instanceof Data) {
					Data da = (Data) ea;
					Data db = (Data) eb;
					if (!da.getName().equals(db.getName())) {
						return false;
					}
					return equals(da.eContainer(), db.eContainer());
				} else if (ea instanceof Testcase) {
					Testcase ta = (Testcase) ea;
					Testcase tb = (Testcase) eb;
					return ta.getId().equals(tb.getId());
				} else {
					return a.equals(b);
				}
			}
		});

		if (showTestcaseSelection) {
			dialog.setTestcases(testcases);
		}
		// The set given to the filter is every UsageType except INOUT and OUT.
		dialog.addFilter(new InOutViewerFilter(EnumSet.complementOf(EnumSet.of(UsageType.INOUT, UsageType.OUT))));
		dialog.setValidator(new ISelectionStatusValidator() {

			@Override
			public IStatus validate(Object[] selection) {
				// An empty selection or a ticked clear option is always valid. With containers
				// allowed, the selection must be a Data whose shape matches the edited one;
				// otherwise it must be an Atomic.
				if (!dialog.deselect) {
					Object obj = getSelection(selection);
					if (obj != null) {
						if (allowContainer) {
							if (!(obj instanceof Data)) {
								return new Status(IStatus.ERROR, "com.eltator.eclipse.editor.testscenario.EltatorTestscenarioEditorID", getClassString("dataselectiondialog.validator.errorData"));
							}
							Data targetData = (Data) obj;
							// The source is the Data of the row being edited, unwrapped from its
							// viewer wrapper.
							Data sourceData = (Data) AdapterFactoryEditingDomain.unwrap(object);

							IStatus status = getContainerStatus(targetData, sourceData);
							if (status != null) {
								return status;
							}
						} else {
							if (!(obj instanceof Atomic)) {
								return new Status(IStatus.ERROR, "com.eltator.eclipse.editor.testscenario.EltatorTestscenarioEditorID", getClassString("dataselectiondialog.validator.errorAtomic"));
							}
						}
					}
				}
				return new Status(IStatus.OK, "com.eltator.eclipse.editor.testscenario.EltatorTestscenarioEditorID", "");
			}

			@SuppressWarnings("boxing")
			private IStatus getContainerStatus(Data target, Data source) {
				if (source instanceof Array) {
					if (!(target instanceof Array)) {
						return new Status(IStatus.ERROR, "com.eltator.eclipse.core.model.xml.testscenario.presentation.MyTestscenarioEditorID", getClassString("dataselectiondialog.validator.errorArray"));
					}
					BigDecimal targetOccurs = PropertiesUtils.getNumberProperty(target.getBaseType().getProperties(), PropertiesUtils.PropertyEnum.OCCURS);
					BigDecimal sourceOccurs = PropertiesUtils.getNumberProperty(source.getBaseType().getProperties(), PropertiesUtils.PropertyEnum.OCCURS);
					if (targetOccurs == null || sourceOccurs == null || !targetOccurs.equals(sourceOccurs)) {
						return new Status(IStatus.ERROR, "com.eltator.eclipse.core.model.xml.testscenario.presentation.MyTestscenarioEditorID", getClassString("dataselectiondialog.validator.errorOccurs"));
					}

					BigDecimal targetLength = PropertiesUtils.getNumberProperty(target.getBaseType().getProperties(), PropertiesUtils.PropertyEnum.STORAGE_LENGTH);
					BigDecimal sourceLength = PropertiesUtils.getNumberProperty(source.getBaseType().getProperties(), PropertiesUtils.PropertyEnum.STORAGE_LENGTH);
					if (targetLength == null || sourceLength == null || !targetLength.equals(sourceLength)) {
						return new Status(IStatus.ERROR, "com.eltator.eclipse.core.model.xml.testscenario.presentation.MyTestscenarioEditorID", getClassString("dataselectiondialog.validator.errorLength"));
					}
				} else if (source instanceof Struct) {
					if (!(target instanceof Struct)) {
						return new Status(IStatus.ERROR, "com.eltator.eclipse.core.model.xml.testscenario.presentation.MyTestscenarioEditorID", getClassString("dataselectiondialog.validator.errorStruct"));
					}

					BigDecimal targetLength = PropertiesUtils.getNumberProperty(target.getBaseType().getProperties(), PropertiesUtils.PropertyEnum.STORAGE_LENGTH);
					BigDecimal sourceLength = PropertiesUtils.getNumberProperty(source.getBaseType().getProperties(), PropertiesUtils.PropertyEnum.STORAGE_LENGTH);
					if (targetLength == null || sourceLength == null || !targetLength.equals(sourceLength)) {
						return new Status(IStatus.ERROR, "com.eltator.eclipse.core.model.xml.testscenario.presentation.MyTestscenarioEditorID", getClassString("dataselectiondialog.validator.errorLength"));
					}
				} else {
					if (!(target instanceof Atomic)) {
						return new Status(IStatus.ERROR, "com.eltator.eclipse.core.model.xml.testscenario.presentation.MyTestscenarioEditorID", getClassString("dataselectiondialog.validator.errorAtomic"));
					}
				}
				return null;
			}

			private Object getSelection(Object[] selection) {
				if (selection != null && selection.length > 0) {
					return AdapterFactoryEditingDomain.unwrap(selection[0]);
				} else {
					return null;
				}
			}
		});
		Testcase testcase = null;
		// The input testcase is chosen in this order: the testcase that holds the current value,
		// then the last dialog's testcase, then the first offered testcase. If none applies, no
		// input is set.
		if (initialSelection != null) {
			dialog.setInitialSelection(initialSelection);
			testcase = (Testcase) UtilityFunctions.adapt(initialSelection, Testcase.class);
		}
		if (testcase == null) {
			testcase = elementTreeDialogTestcase;
		}
		if (testcase == null && testcases.length > 0) {
			testcase = testcases[0];
		}
		if (testcase != null) {
			dialog.setInput(testcase);
		}
		MenuManager contextMenu = new MenuManager("#PopUp");
		// After the array action runs, a listener is added to the cell editor. When the editor
		// later applies its value, that value goes to the editing support; cancelling the editor
		// cancels editing in the viewer.
		AddArrayAction addArrayAction = new AddArrayAction(editingDomain, dialog) {

			private final ICellEditorListener cellListener;
			{
				cellListener = new ICellEditorListener() {

					@Override
					public void editorValueChanged(boolean oldValidState, boolean newValidState) {
						// Don't need to take care of the state right here
					}

					@Override
					public void cancelEditor() {
						editingSupport.getViewer().cancelEditing();
					}

					@Override
					public void applyEditorValue() {
						editingSupport.setValue(object, editor.getValue());
					}

				};
			}

			@Override
			public void run() {
				super.run();
				editor.addListener(cellListener);
			}
		};
		addArrayAction.setLabelProvider((AdapterFactoryLabelProvider) editDataTreeViewer.getLabelProvider(), 0);
		contextMenu.add(addArrayAction);
		dialog.setContextManager(contextMenu);
		return dialog;
	}

	/**
	 * When the edited row is the last complex checkcondition, an empty one is appended by command.
	 * For example, with 3 rows, editing index 2 gives 2 + 1 == 3 and a row is added. A row not in
	 * the list gives index -1, which adds a row only when the list is empty.
	 */
	protected void checkAndAddEmptyComplexCheckcondition(Object object) {
		Testcase testcase = currentTestcase;
		if (testcase == null) {
			return;
		}
		Checkconditions conditions = testcase.getCheckconditions();
		EList<ComplexCheckcondition> ccs = conditions.getComplexCheckconditions();
		int index = ccs.indexOf(AdapterFactoryEditingDomain.unwrap(object));
		if (index + 1 == ccs.size()) {
			// it is the last element
			ComplexCheckcondition cc = TestcaseFactory.eINSTANCE.createComplexCheckcondition();
			Command create = new CreateChildCommand(editingDomain, conditions, TestcasePackage.Literals.CHECKCONDITIONS__COMPLEX_CHECKCONDITIONS, cc, null);
			if (create.canExecute()) {
				editingDomain.getCommandStack().execute(create);
			} else {
				EltatorSettings.INSTANCE.getLogger().log("Could not create a new, empty complex checkcondition.", LogLevel.ERROR, this);
			}
		}
	}

	/**
	 * Same rule for simple checkconditions, using their own create-child command.
	 */
	protected void checkAndAddEmptySimpleCheckcondition(Object object) {
		Testcase testcase = currentTestcase;
		if (testcase == null) {
			return;
		}
		Checkconditions conditions = testcase.getCheckconditions();
		EList<SimpleCheckcondition> scs = conditions.getSimpleCheckconditions();
		int index = scs.indexOf(AdapterFactoryEditingDomain.unwrap(object));
		if (index + 1 == scs.size()) {
			// it is the last element
			SimpleCheckcondition sc = TestcaseFactory.eINSTANCE.createSimpleCheckcondition();
			Command create = new SimpleCheckconditionCreateChildCommand(editingDomain, conditions, TestcasePackage.Literals.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS, sc, null);
			if (create.canExecute()) {
				editingDomain.getCommandStack().execute(create);
			} else {
				EltatorSettings.INSTANCE.getLogger().log("Could not create a new, empty simple checkcondition.", LogLevel.ERROR, this);
			}
		}
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * Does nothing for read-only files. The only update is the id check, and appendIfCanExecute
	 * drops the unexecutable placeholder, so with nothing to fix the compound command cannot
	 * execute and "No updates found" is logged.
	 */
	protected void updateManager(Resource resource) {
		if (isReadOnly()) {
			EltatorSettings.INSTANCE.getLogger().log("Editor read only. No update.", LogLevel.DEBUG, this);
			return;
		}

		EltatorSettings.INSTANCE.getLogger().log("Checking for updates.", LogLevel.DEBUG, this);
		CompoundCommand cc = new CompoundCommand();
		cc.appendIfCanExecute(checkId(resource));

		if (cc.canExecute()) {
			EltatorSettings.INSTANCE.getLogger().log("Executing updates.", LogLevel.INFO, this);
			getEditingDomain().getCommandStack().execute(cc);
			EltatorSettings.INSTANCE.getLogger().log("Updates successfully finished.", LogLevel.INFO, this);
		} else {
			EltatorSettings.INSTANCE.getLogger().log("No updates found.", LogLevel.DEBUG, this);
		}
	}

	/**
	 * The scenario id is expected to equal the file's project-relative path, encoded as an opaque
	 * URI part (a space becomes %20). A mismatch yields a SetCommand; a match or non-file input
	 * yields UnexecutableCommand.INSTANCE.
	 */
	private Command checkId(Resource resource) {
		EltatorSettings.INSTANCE.getLogger().log("Checking for update of testscenario ID.", LogLevel.DEBUG, this);
		DocumentRoot root = (DocumentRoot) resource.getContents().get(0);
		IEditorInput input = getEditorInput();
		if (input instanceof FileEditorInput) {
			IFile file = ((FileEditorInput) input).getFile();
			String filepath = URI.encodeOpaquePart(file.getProjectRelativePath().toString(), true);
			String currentId = root.getTestscenario().getId();
			if (!filepath.equals(currentId)) {
				EltatorSettings.INSTANCE.getLogger().log("Filename: " + filepath + ". Testscenario ID: " + currentId + ". Need to update.", LogLevel.DEBUG, this);
				return new SetCommand(getEditingDomain(), root.getTestscenario(), TestscenarioPackage.Literals.TESTSCENARIO__ID, filepath);
			} else {
				EltatorSettings.INSTANCE.getLogger().log("No update needed.", LogLevel.DEBUG, this);
			}
		} else {
			EltatorSettings.INSTANCE.getLogger().log("Editor input is not a file, can't check for change.", LogLevel.DEBUG, this);
		}
		return UnexecutableCommand.INSTANCE;
	}

	private void setToStubsModel(List<IFile> files, Stubs stubs) {
		ArrayList<Stub> theStubs = new ArrayList<Stub>(files.size());
		for (IFile file : files) {
			// Each file is loaded into the editing domain's resource set, or taken from it if
			// already loaded. Its root is assumed to be a stub DocumentRoot whose Stub is
			// collected.
			Resource res = editingDomain.getResourceSet().getResource(URI.createPlatformResourceURI(file.getFullPath().toString(), true), true);
			com.eltator.eclipse.core.model.xml.stub.DocumentRoot stubDoc = (com.eltator.eclipse.core.model.xml.stub.DocumentRoot) res.getContents().get(0);
			theStubs.add(stubDoc.getStub());
		}
		// The whole list is replaced by one SetCommand, so a single undo restores the previous
		// stubs and their order.
		SetCommand command = new SetCommand(editingDomain, stubs, TestcasePackage.Literals.STUBS__STUBS, theStubs);
		if (command.canExecute()) {
			editingDomain.getCommandStack().execute(command);
		}
	}

	private void setToStubsFiles(List<Stub> stubs) {
		try {
			// The flag stays set while the selector is filled, so its movement and position
			// listeners ignore the change.
			recursionPreventer = true;
			ArrayList<IFile> selectedFiles = new ArrayList<IFile>(stubs.size());
			for (Stub stub : stubs) {
				// Each stub is traced back to its workspace file through the platform path of its
				// resource URI.
				String filename = stub.eResource().getURI().toPlatformString(true);
				IFile file = (IFile) ResourcesPlugin.getWorkspace().getRoot().findMember(filename);
				selectedFiles.add(file);
			}
			stubsSelector.setSelected(selectedFiles);
		} finally {
			recursionPreventer = false;
		}
	}

	/**
	 * Creates a page's sash with the testcase list as its first child; the caller adds the page
	 * body as the second child and then calls configureTestcaseManagementPane.
	 */
	private SashForm createTestcaseManagementPane(Composite parent) {
		final SashForm form = new SashForm(parent, SWT.SMOOTH | SWT.HORIZONTAL);
		ViewerPane viewerPane = new ViewerPane(getSite().getPage(), this) {
			@Override
			public Viewer createViewer(Composite composite) {
				return new TableViewer(composite, SWT.SINGLE | SWT.FULL_SELECTION);
			}

			@Override
			public void requestActivation() {
				super.requestActivation();
				setCurrentViewerPane(this);
			}
		};
		viewerPane.createControl(form);
		testcasePanes.add(viewerPane);

		Testscenario testscenario = getTestscenario();
		final TableViewer viewer = (TableViewer) viewerPane.getViewer();
		viewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((Testcase) element).getName();
			}
		});
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setInput(testscenario.getTestcases().getTestcases());
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				// Selecting a testcase switches every page; an empty selection leaves the current
				// testcase in place.
				Testcase testcase = (Testcase) selection.getFirstElement();
				if (testcase != null) {
					setTestcase(testcase, false);
				}
			}
		});
		// Allow drag & drop to reorder the testcases
		viewer.addDragSupport(DND.DROP_MOVE, new Transfer[] { LocalTransfer.getInstance() }, new ViewerDragAdapter(viewer));
		viewer.addDropSupport(DND.DROP_MOVE, new Transfer[] { LocalTransfer.getInstance() }, new EditingDomainViewerDropAdapter(getEditingDomain(), viewer) {

			// Set by dropAccept only after the user confirms removing assignations; when it is
			// null, drop uses the standard EMF behaviour.
			private Map<Data, Data> assignationMap;

			@Override
			public void drop(DropTargetEvent event) {
				if (assignationMap == null) {
					super.drop(event);
					return;
				}

				// The drag-and-drop command is rebuilt the way the base adapter would build it. It
				// is then wrapped with commands that clear every listed assignation, so one undo
				// restores both the order and the assignations; the data tree is refreshed because
				// assignation labels change.
				if (dragAndDropCommandInformation != null) {
					command = dragAndDropCommandInformation.createCommand();
				} else {
					source = extractDragSource(event.data);
					Object target = extractDropTarget(event.item);
					command = DragAndDropCommand.create(domain, target, getLocation(event), event.operations, originalOperation, source);
				}
				// ensure editData refresh if assignation changes.
				CompoundCommand cc = new CompoundCommand() {
					/*
					 * (non-Javadoc)
					 * @see org.eclipse.emf.common.command.CompoundCommand#execute()
					 */
					@Override
					public void execute() {
						super.execute();
						editDataTreeViewer.refresh();
					}

					/*
					 * (non-Javadoc)
					 * @see org.eclipse.emf.common.command.CompoundCommand#undo()
					 */
					@Override
					public void undo() {
						super.undo();
						editDataTreeViewer.refresh();
					}

					/*
					 * (non-Javadoc)
					 * @see org.eclipse.emf.common.command.CompoundCommand#redo()
					 */
					@Override
					public void redo() {
						super.redo();
						editDataTreeViewer.refresh();
					}
				};
				cc.append(command);
				for (Data data : assignationMap.keySet()) {
					cc.append(SetCommand.create(domain, data, DataPackage.eINSTANCE.getData_AssignationVolatileData(), null));
				}
				command = cc;
				if (command.canExecute()) {
					domain.getCommandStack().execute(command);
				} else {
					event.detail = DND.DROP_NONE;
					command.dispose();
				}
				// The adapter's per-drop fields are reset so that the next drag starts clean.
				command = null;
				commandTarget = null;
				source = null;
				dragAndDropCommandInformation = null;
				assignationMap = null;
			}

			@Override
			public void dropAccept(DropTargetEvent event) {
				// The base class has already set commandTarget and source. Only the first dragged
				// testcase is considered, and any earlier map is discarded.
				super.dropAccept(event);
				assignationMap = null;
				if (event.detail == DND.DROP_NONE) {
					return;
				}
				if (commandTarget != null && source != null && !source.isEmpty()) {
					final Testscenario testscenario = getTestscenario();
					final Testcase targetTestcase = (Testcase) commandTarget;
					final Testcase sourceTestcase = (Testcase) source.iterator().next();
					int currentIndex = testscenario.getTestcases().getTestcases().indexOf(sourceTestcase);
					int newIndex = testscenario.getTestcases().getTestcases().indexOf(targetTestcase);

					// A drop in the lower half of a row (location at or above 0.5) lands after it.
					// Example with A, B, C, D: dragging D (index 3) onto B's lower half gives
					// index 2; dragging A (index 0) onto C's upper half gives index 1. Dropping
					// back at the same index is refused.
					if (currentIndex > newIndex && getLocation(event) >= 0.5f) {
						newIndex++;
					} else if (currentIndex < newIndex && getLocation(event) < 0.5f) {
						newIndex--;
					}
					if ((currentIndex == newIndex)) {
						event.detail = DND.DROP_NONE;
						return;
					}

					Map<Data, Data> assignationMap;
					try {
						// Moving down uses the map of assignations the moved testcase supplies,
						// and moving up the map of assignations it uses; a failure to build the
						// map is reported and the drop is refused.
						if (currentIndex < newIndex) {
							assignationMap = TestcaseUtil.getAssignationSuppliesMap(sourceTestcase);
						} else {
							assignationMap = TestcaseUtil.getAssignationMap(sourceTestcase);
						}
					} catch (Exception e) {
						EltatorSettings.INSTANCE.getLogger().log(e, this);
						MessageDialog.openError(getSite().getShell(), Eltator.getGlobalString("error"), getClassString("error.assignationVisitor", e.getLocalizedMessage()));
						event.detail = DND.DROP_NONE;
						return;
					}

					// Caches per testcase whether it is affected, so each testcase's index is
					// looked up only once.
					Map<Testcase, Boolean> affectedTestcases = new HashMap<Testcase, Boolean>();
					Iterator<Map.Entry<Data, Data>> iterator = assignationMap.entrySet().iterator();

					while (iterator.hasNext()) {
						Map.Entry<Data, Data> entry = iterator.next();
						boolean affected;
						// Moving down keeps an entry when the testcase owning its key sits at or
						// before the new index; for example, moving from 1 to 3 keeps keys in
						// testcases 0 to 3. Moving up keeps an entry when the testcase owning its
						// value sits at or after the new index. All other entries are dropped.
						if (currentIndex < newIndex) {
							Testcase testcase = (Testcase) UtilityFunctions.adapt(entry.getKey(), Testcase.class);
							if (!affectedTestcases.containsKey(testcase)) {
								int index = testscenario.getTestcases().getTestcases().indexOf(testcase);
								affected = newIndex >= index;

								affectedTestcases.put(testcase, affected);
							} else {
								affected = affectedTestcases.get(testcase);
							}
						} else {
							Testcase testcase = (Testcase) UtilityFunctions.adapt(entry.getValue(), Testcase.class);
							if (!affectedTestcases.containsKey(testcase)) {
								int index = testscenario.getTestcases().getTestcases().indexOf(testcase);
								affected = index >= newIndex;
								affectedTestcases.put(testcase, affected);
							} else {
								affected = affectedTestcases.get(testcase);
							}
						}
						if (!affected) {
							iterator.remove();
						}
					}

					// Show user assignations to be removed.
					if (!assignationMap.isEmpty()) {
						// Lists each affected assignation as "testcase: data -> testcase: data";
						// confirming stores the map for drop, and declining refuses the drop.
						StringBuilder builder = new StringBuilder(100 * assignationMap.size());
						for (Map.Entry<Data, Data> entry : assignationMap.entrySet()) {
							builder.append('\n');
							builder.append(((Testcase) UtilityFunctions.adapt(entry.getKey(), Testcase.class)).getName());
							builder.append(": ");
							builder.append(entry.getKey().getName());
							builder.append(" -> ");
							builder.append(((Testcase) UtilityFunctions.adapt(entry.getValue(), Testcase.class)).getName());
							builder.append(": ");
							builder.append(entry.getValue().getName());
						}
						if (MessageDialog.openConfirm(getSite().getShell(), getClassString("assignationInfoTitle"), getClassString("assignationInfoMessage", builder.toString()))) {
							this.assignationMap = assignationMap;
						} else {
							event.detail = DND.DROP_NONE;
						}
					}
				}
			}
		});
		TableColumn column = new TableColumn(viewer.getTable(), SWT.CENTER);
		column.setText(getClassString("testcasescolumn"));
		column.setMoveable(false);
		final Table table = viewer.getTable();
		table.setFont(fontForeground);
		table.setForeground(colorForeground);
		table.setHeaderVisible(true);
		table.addListener(SWT.Resize, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// The single column always spans the table's client width.
				column.setWidth(table.getClientArea().width);
			}
		});
		// Double click triggers rename action
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent event) {
				// A double click or Enter runs the rename command with the current evaluation
				// state, but only when the command is enabled.
				ICommandService commandService = (ICommandService) getEditorSite().getService(ICommandService.class);
				org.eclipse.core.commands.Command command = commandService.getCommand("org.eclipse.ui.edit.rename");
				if (command.isEnabled()) {
					try {
						IEvaluationService evaluationService = (IEvaluationService) getEditorSite().getService(IEvaluationService.class);
						ExecutionEvent executionEvent = new ExecutionEvent(command, new HashMap<Object, Object>(0), viewer, evaluationService.getCurrentState());
						command.executeWithChecks(executionEvent);
					} catch (ExecutionException e) {
						e.printStackTrace();
					} catch (NotDefinedException e) {
						e.printStackTrace();
					} catch (NotEnabledException e) {
						e.printStackTrace();
					} catch (NotHandledException e) {
						e.printStackTrace();
					}
				}
			}
		});

		IToolBarManager toolBarManager = getToolBarManager(viewer);
		// The toolbar gets an add-testcase item; the context menu gets add, duplicate, delete and
		// rename, all as commands looked up by id.
		CommandContributionItemParameter parameters = new CommandContributionItemParameter(getEditorSite(), null, "com.eltator.eclipse.common.command.testcase.add", SWT.PUSH);
		CommandContributionItem item = new CommandContributionItem(parameters);
		toolBarManager.add(item);
		toolBarManager.update(true);

		CommandContributionItemParameter addTestcaseParameters = new CommandContributionItemParameter(getEditorSite(), null, "com.eltator.eclipse.common.command.testcase.add", SWT.PUSH);
		CommandContributionItem addTestcaseItem = new CommandContributionItem(addTestcaseParameters);

		CommandContributionItemParameter duplicateTestcaseParameters = new CommandContributionItemParameter(getEditorSite(), null, "com.eltator.eclipse.common.command.testcase.duplicate", SWT.PUSH);
		CommandContributionItem duplicateTestcaseItem = new CommandContributionItem(duplicateTestcaseParameters);

		CommandContributionItemParameter removeTestcaseParameters = new CommandContributionItemParameter(getEditorSite(), null, "org.eclipse.ui.edit.delete", SWT.PUSH);
		CommandContributionItem removeTestcaseItem = new CommandContributionItem(removeTestcaseParameters);

		CommandContributionItemParameter renameTestcaseParameters = new CommandContributionItemParameter(getEditorSite(), null, "org.eclipse.ui.edit.rename", SWT.PUSH);
		CommandContributionItem renameTestcaseItem = new CommandContributionItem(renameTestcaseParameters);

		createContextMenu(viewer, addTestcaseItem, duplicateTestcaseItem, removeTestcaseItem, renameTestcaseItem);

		// Keeps the list in sync: replacing the Testcases container or changing its list resets
		// the input, and a changed testcase id updates that row.
		DeepAdapter adapter = new DeepAdapter() {

			@Override
			protected void notifyChanged(Notification msg) {
				if (msg.getFeature() == null) {
					return;
				}
				if (msg.getFeature() == TestscenarioPackage.eINSTANCE.getTestscenario_Testcases()) {
					viewer.setInput(((Testscenario) msg.getNotifier()).getTestcases().getTestcases());
				} else if (msg.getFeature() == TestscenarioPackage.eINSTANCE.getTestcases_Testcases()) {
					viewer.setInput(((Testcases) msg.getNotifier()).getTestcases());
				} else if (msg.getFeature() == TestcasePackage.eINSTANCE.getTestcase_Id()) {
					viewer.update(msg.getNotifier(), null);
				}
			}

		};
		adapter.addToObject(testscenario);
		testcasePaneAdapters.add(adapter);
		return form;
	}

	/**
	 * Applies the sash preferences. With placement RIGHT, the testcase list is moved behind the
	 * page body. Weights are read as a colon-separated string, and the default string is used when
	 * parsing fails or the count differs from the number of children. Resizing the list saves the
	 * weights and copies them to every other page's sash.
	 */
	private void configureTestcaseManagementPane(final SashForm form) {
		IPreferenceStore prefStore = TestscenarioEditorPlugin.getPreferenceStore();
		Control[] children = form.getChildren();
		int placement = prefStore.getInt("EltatorTestscenarioEditor/Testcase/Placement");
		if (placement == SWT.RIGHT) {
			children[0].moveBelow(null);
		}

		String weightsRepresentation = prefStore.getString("EltatorTestscenarioEditor/Testcase/SashSize");
		int[] weights = extractWeights(weightsRepresentation);
		if (weights == null || children.length != weights.length) {
			weightsRepresentation = prefStore.getDefaultString("EltatorTestscenarioEditor/Testcase/SashSize");
			weights = extractWeights(weightsRepresentation);
		}
		children[0].addListener(SWT.Resize, new Listener() {
			@Override
			public void handleEvent(Event event) {
				if (recursionPreventer) {
					return;
				}
				try {
					recursionPreventer = true;
					int[] weights = form.getWeights();
					storeTestcaseSashFormWeights(weights);
					for (ViewerPane pane : testcasePanes) {
						// A pane's control sits directly in its page's sash, so its parent is the
						// SashForm to update; the guard stops those updates from re-entering this
						// listener.
						SashForm otherForm = (SashForm) pane.getControl().getParent();
						if (otherForm != form) {
							otherForm.setWeights(weights);
						}
					}
				} finally {
					recursionPreventer = false;
				}
			}
		});
		form.setWeights(weights);
	}

	private int[] extractWeights(String weightsRepresentation) {
		// Splits on ":" and parses each part. For example, "30:70" gives [30, 70], while "30:x" or
		// an empty string gives null because one part is not an integer.
		String[] separateWeights = weightsRepresentation.split(":");
		int[] weights = new int[separateWeights.length];
		for (int i = 0; i < weights.length; i++) {
			try {
				weights[i] = Integer.parseInt(separateWeights[i]);
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return weights;
	}

	private void storeTestcaseSashFormWeights(int[] weights) {
		// Joins weights with ":" and cuts the last colon only when there is more than one weight.
		// [30, 70] gives "30:70", and [30] gives "30:", which extractWeights still reads as [30]
		// because split drops the trailing empty part.
		StringBuilder weightRepresentation = new StringBuilder();
		for (int weight : weights) {
			weightRepresentation.append(weight);
			weightRepresentation.append(":");
		}
		if (weights.length > 1) {
			weightRepresentation.deleteCharAt(weightRepresentation.length() - 1);
		}
		IPreferenceStore prefStore = TestscenarioEditorPlugin.getPreferenceStore();
		prefStore.setValue("EltatorTestscenarioEditor/Testcase/SashSize", weightRepresentation.toString());
	}

	private void setTestcase(Testcase testcase, boolean refresh) {
		// The same testcase is ignored unless a refresh is requested. currentTestcase is assigned
		// before the list selections are set, so the list listeners calling back into this method
		// return at once.
		if (testcase == currentTestcase && !refresh) {
			return;
		}
		elementTreeDialogTestcase = null;
		elementTreeDialogExpandedElements = null;
		if (currentTestcase != null) {
			// The old testcase's tree state is saved before the input is replaced, because
			// replacing it would reset expansion and selection.
			testcaseTreeExpansion.put(currentTestcase, editDataTreeViewer.getExpandedTreePaths());
			testcaseTreeSelection.put(currentTestcase, editDataTreeViewer.getSelection());
		}
		currentTestcase = testcase;
		for (AbstractAddCheckconditionAction addCheckcondtionAction : addCheckconditionActions) {
			addCheckcondtionAction.setTestcase(testcase);
		}
		StructuredSelection newSelection = testcase != null ? new StructuredSelection(testcase) : StructuredSelection.EMPTY;
		for (ViewerPane viewerPane : testcasePanes) {
			viewerPane.getViewer().setSelection(newSelection);
		}
		// preload expansions of the editData tree
		try {
			editDataTreeViewer.getControl().setRedraw(false);
			// The tree shows the testcase's input UI list; remembered expansion and selection are
			// restored only for testcases visited before.
			editDataTreeViewer.setInput(testcase == null ? null : testcase.getInputUi());
			if (testcaseTreeExpansion.containsKey(testcase)) {
				editDataTreeViewer.setExpandedTreePaths(testcaseTreeExpansion.get(testcase));
				editDataTreeViewer.setSelection(testcaseTreeSelection.get(testcase), true);
			}
		} finally {
			editDataTreeViewer.getControl().setRedraw(true);
			editDataTreeViewer.getControl().redraw();
		}
		simpleCheckconditionTableViewer.setInput(testcase == null ? null : testcase.getCheckconditions());
		complexCheckconditionTableViewer.setInput(testcase == null ? null : testcase.getCheckconditions());
		// The selector is unlocked so it can be filled, and locked again when no testcase is
		// shown; without a stubs licence it is not touched.
		if (stubAvailable) {
			stubsSelector.setReadOnly(false);
			setToStubsFiles(testcase == null ? new ArrayList<Stub>(0) : testcase.getStubs().getStubs());
			stubsSelector.setReadOnly(testcase == null);
		}
		// This also creates the checkconditions page if it does not exist yet.
		getCheckconditionCreationPage().setInput(testcase);
		setInterfaceInformation(testcase, refresh);
		handleContentOutlineInputChange(getActivePage());
	}

	/**
	 * Fills the interface fields of the information page from the testcase, or blanks them all for
	 * null. On refresh the scenario component is reloaded first.
	 */
	private void setInterfaceInformation(Testcase testcase, boolean refresh) {
		if (refresh) {
			testscenarioInformation.refresh();
		}
		if (testcase == null) {
			interfaceNameHyperlink.setText("");
			interfaceNameHyperlink.setHref(null);
			interfaceAliasText.setText("");
			interfaceDescriptionText.setText("");
			interfaceTargetText.setText("");
			interfaceListructuresText.setText("");
		} else {
			Interface iface = testcase.getInterface();
			// Shows the interface name followed by its decoded id in brackets; the link target is
			// the interface's resource URI.
			interfaceNameHyperlink.setText(iface.getName() + " (" + URI.decode(iface.getId()) + ")");
			interfaceNameHyperlink.setHref(iface.eResource().getURI());
			interfaceAliasText.setText(getNullSafeString(iface.getAlias()));
			interfaceDescriptionText.setText(getNullSafeString(iface.getDescription()));
			interfaceTargetText.setText(getNullSafeString(iface.getTarget()));
			String listructures = "";
			EList<com.eltator.eclipse.core.model.xml.iface.Argument> arguments = iface.getArguments();
			// The listructure field lists the platform path of each argument's listructure
			// resource, one per line.
			for (int i = 0; i < arguments.size(); i++) {
				if (i != 0) {
					listructures += '\n';
				}
				Listructure listructure = arguments.get(i).getListructure();
				listructures += listructure.eResource().getURI().toPlatformString(true);
			}
			interfaceListructuresText.setText(listructures);
		}
	}

	private String getNullSafeString(String string) {
		return string == null ? "" : string;
	}

	public TestscenarioEditorTabs getActiveTab() {
		// Returns null when the active page index has no entry in the map.
		return indexTab2EnumTabMap.get(getActivePage());
	}

	public void setActiveTab(TestscenarioEditorTabs tab) {
		// Pages that were never created keep -1 and are skipped, so the active page stays as it
		// was.
		int index = enumTab2IndexTabMap.get(tab);
		if (index != -1) {
			setActivePage(index);
		}
	}

	public Testcase getActiveTestcase() {
		return currentTestcase;
	}

	public void setActiveTestcase(String id) {
		// Finds the testcase with this id; a null or unknown id empties the pages, unless no
		// testcase was shown anyway.
		Testcase activateTestcase = null;
		if (id != null) {
			for (Testcase testcase : getTestscenario().getTestcases().getTestcases()) {
				if (id.equals(testcase.getId())) {
					activateTestcase = testcase;
					break;
				}
			}
		}
		setTestcase(activateTestcase, false);
	}
}
