/*
 * Runs a two-page EMF editor for a stub model: a tree page whose second column edits atomic values
 * in place, and a page with additional stub information. Each model load goes through createModel,
 * which first resyncs the stub ID through the command stack, then throws if resources are missing,
 * then migrates element names. The tree and the content outline share label provider, filters and
 * input, and each pushes its selection to the other under one recursion flag. When the underlying
 * resources change, the model is rebuilt and the old expansion and selection are matched onto the
 * new objects by model identity rather than object identity.
 */
package com.eltator.eclipse.editor.stub.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.actions.CollapseAction;
import com.eltator.eclipse.common.actions.ExpandAction;
import com.eltator.eclipse.common.license.License;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.InOutViewerFilter;
import com.eltator.eclipse.common.util.MissingResourceUtil;
import com.eltator.eclipse.common.util.ToolTipHandler;
import com.eltator.eclipse.common.util.UtilityFunctions;
import com.eltator.eclipse.common.util.editing.CutCopyPasteKeyListener;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.impl.AtomicImpl;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.stub.DocumentRoot;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.stub.StubPackage;
import com.eltator.eclipse.core.model.xml.stub.impl.StubImpl;
import com.eltator.eclipse.core.model.xml.stub.util.StubElementMigrationInfo;
import com.eltator.eclipse.editor.stub.actions.AddArrayAction;
import com.eltator.eclipse.editor.stub.actions.DuplicateArrayAction;
import com.eltator.eclipse.editor.stub.actions.RemoveArrayAction;
import com.eltator.eclipse.editor.stub.migration.StubElementMigration;
import com.eltator.eclipse.editor.stub.migration.StubElementMigrationDialog;
import com.eltator.eclipse.editor.stub.preferences.EltatorPreferencesPage;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.regex.Matcher;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.ui.ViewerPane;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.DelegatingWrapperItemProvider;
import org.eclipse.emf.edit.provider.Disposable;
import org.eclipse.emf.edit.provider.IUpdateableItemText;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.emf.edit.ui.celleditor.AdapterFactoryTreeEditor;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.IElementComparer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ViewForm;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * Eltator Stub Editor GUI. 
 */
public class EltatorStubEditor extends StubEditor {
	// Translation prefix to avoid writing package directory again and again.
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.stub.gui.EltatorStubEditor."; //$NON-NLS-1$

	/**
	 * Get translated string for this class.
	 * 
	 * @param key name of the translation key (w/o prefix)
	 * @return translated value of the translation key.
	 */
	private static String getClassString(final String key) {
		// Prepends the class prefix so callers pass short keys such as "pagetitle"; the lookup
		// itself is done by the inherited getString.
		return getString(TRANSLATION_PREFIX + key);
	}

	/**
	 * Tree viewer content provider for stub GUI.
	 */
	private static class EditDataContentProvider extends AdapterFactoryContentProvider {
		public EditDataContentProvider(final AdapterFactory adapterFactory) {
			super(adapterFactory);
		}

		/**
		 * The tree's input is the list returned by the stub's getOutputUi, so collections are
		 * turned straight into their elements instead of being handed to the adapter factory.
		 */
		public Object[] getElements(final Object object) {
			if (object instanceof Collection<?>) {
			    final Collection<?> thecollection = (Collection<?>) object;
				return thecollection.toArray();
			}
			return super.getElements(object);
		}

		/**
		 * After the default handling, ADD and REMOVE refresh the notified element together with
		 * its subtree and labels, while SET only redraws that one element's label. The cast holds
		 * because this provider is set only on TreeViewers, the main tree and the outline tree.
		 */
		public void notifyChanged(final Notification notification) {
			super.notifyChanged(notification);

			if (notification instanceof IViewerNotification) {
			    final IViewerNotification noti = (IViewerNotification) notification;
				if ((noti.getEventType() == IViewerNotification.REMOVE) || (noti.getEventType() == IViewerNotification.ADD)) {
					((TreeViewer) viewer).refresh(noti.getElement(), true);
				} else if (noti.getEventType() == Notification.SET) {
					((TreeViewer) viewer).update(noti.getElement(), null);
				}
			}
		}
	}

	/**
	 * Check for unknown resources in this editor.
	 * If unknown resources are found no editor page is created. Instead an exception is thrown.
	 * Otherwise all editor pages are created.
	 * 
	 * @param stub stub to check for unknown resources
	 * @param shell shell for message box (don't show unless EclipseVersion 4.x is detected)
	 * @throws MissingResourceException if unknown resources are used in this stub.
	 */
	private static void checkMissingResources(final Stub stub, final Shell shell) {
		// Any missing resource makes this throw, which aborts createModel and with it createPages,
		// so the editor never opens on a stub whose resources are missing.
		EltatorSettings.INSTANCE.getLogger().log("Checking for missing resources in stub: " + stub.getName(), LogLevel.DEBUG, EltatorStubEditor.class);
		final Map<EObject, EltatorTypeEnum> missingResources = MissingResourceUtil.checkMissingResourcesForStub(stub);

		if (missingResources.isEmpty()) {
			EltatorSettings.INSTANCE.getLogger().log("All resources are present.", LogLevel.DEBUG, EltatorStubEditor.class);
			return;
		}

		// The missing entries are joined with line breaks, so each one gets its own line in the
		// dialog and in the log.
		final String missingResourcesString = MissingResourceUtil.buildMissingResourcesString(missingResources, "\n");

		final String msg = MessageFormat.format(getClassString("error.missingResource"), missingResourcesString);
		final MissingResourceException e = new MissingResourceException(msg, null, null);

		// The exception is logged before the optional dialog, so it is recorded even when no
		// dialog is shown.
		EltatorSettings.INSTANCE.getLogger().log(e, EltatorStubEditor.class);

		// Show the error dialog only on Eclipse 4.x.
		if (Eltator.getEclipseVersion().getMajor() == 4) {
			MessageDialog.openError(shell, Eltator.getGlobalString("error"), msg);
		}

		// Thrown on every Eclipse version; only the dialog depends on the major version being 4.
		throw e;
	}

	/**
	 * Tree viewer where the main stub editing is done.
	 */
	protected TreeViewer editDataTreeViewer;

	/**
	 * Viewer pane toolbar actions. 
	 */
	protected Map<ColumnViewer, IToolBarManager> toolbars = new HashMap<ColumnViewer, IToolBarManager>(5);

	/**
	 * Prevent recursion in selection changed listeners.
	 */
	private boolean selectionRecursionPreventer = false;

	/**
	 * Default foreground color.
	 */
	private final Color colorForeground = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");

    /**
     * Error color.
     */
    private final Color colorError = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorConflicting");

    /**
     * Default value color.
     */
    private final Color colorDefault = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorInherited");

	/**
	 * Default foreground font.
	 */
	private final Font fontForeground = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");

	/**
	 * Indicates if stub used by the editor is read only.
	 */
	private boolean readOnly;

	/**
	 * Page index of the stub (tree) editor.
	 */
	private int stubPageIndex = -1;

	/**
	 * Page index of the additional information page.
	 */
	private int infoPageIndex = -1;

	/**
	 * Constructor for a new stub editor that lets the user edit stubs.
	 */
	public EltatorStubEditor() {
		// Nothing is built here; the model and the pages are created later by createPages.
		super();
	}

	/**
	 * Disposables of the array actions.
	 */   
	protected Disposable disposable = new Disposable();

	/**
	 * The array actions registered in createPageStub are released before the base editor tears
	 * down.
	 */
	@Override
	public void dispose() {
		disposable.dispose();
		super.dispose();
	}

	/**
	 * Initialize this editor. Stores the read only state and shows a license error in the status line if needed.
	 * {@inheritDoc}
	 */
	@Override
	public void init(final IEditorSite site, final IEditorInput editorInput) {
		// Inputs that cannot be adapted to an IFile count as writable, so readOnly is true only
		// for a workspace file that is marked read only.
		super.init(site, editorInput);
		final IFile file = (IFile) editorInput.getAdapter(IFile.class);
		readOnly = (file != null) && file.isReadOnly();
		
		final IStatus licenseErrorMessage = License.getInstance().getLicenseStatus();
		// A license problem does not block opening; its message is only shown in the status line.
		if (!licenseErrorMessage.isOK()) {
			getActionBarContributor().getActionBars().getStatusLineManager().setErrorMessage(licenseErrorMessage.getMessage());
		}
	}

	/**
	 * Extends base class method. Checks for missing resources. Handles migration. {@inheritDoc}
	 */
	@Override
	public void createModel() {
		// The first resource and its first content object are assumed to be the stub's
		// DocumentRoot, so the superclass must already have loaded it.
		super.createModel();

		final Resource resource = (Resource) editingDomain.getResourceSet().getResources().get(0);
		final DocumentRoot doc = (DocumentRoot) resource.getContents().get(0);

		// The ID resync runs before the missing-resource check, so a stub that then fails the
		// check may already have an ID update on the command stack.
		updateManager(resource);

		checkMissingResources(doc.getStub(), getSite().getShell());

		// Check for migration.
		final Stub stub = doc.getStub();
		// The stub's getOutputUi is called with false and an info object only to collect migration
		// info; the list it returns is not used here. A non-empty info means some element names
		// need migrating.
		StubElementMigrationInfo info = new StubElementMigrationInfo();
		((StubImpl) stub).getOutputUi(false, info);

		if (!info.isEmpty()) {
			handleMigration(info, stub, resource);
		}
	}

	/**
	 * Handle migration info for stub element names.
	 * 
	 * @param info Migration info.
	 * @param stub Stub that is migrated.
	 * @param resource Resource where the stub is contained in.
	 * @return <b>true</b> if migration was successfully done.
	 *         <b>false</b> if migration was aborted (e.g. read only).
	 */
	private boolean handleMigration(final StubElementMigrationInfo info, final Stub stub, final Resource resource) {
		// A read-only editor cannot apply the migration. It informs the user and asks
		// EditingUtility for edit access. Unless that request ends with CANCEL or ERROR, it
		// schedules a re-activation 200 ms later on the UI thread. It returns false either way.
		if (isReadOnly()) {
			MessageDialog.openInformation(getSite().getShell(), getClassString("migrationInfoTitle"), getClassString("migrationInfoMessage"));
			EltatorSettings.INSTANCE.getLogger().log("Migration detected. Found editor in read only state.", LogLevel.DEBUG, this);
			final IFile file = (IFile) getEditorInput().getAdapter(IFile.class);
			final IStatus status = EditingUtility.checkEditing(file, getSite().getShell());
			if (status.getSeverity() != IStatus.CANCEL && status.getSeverity() != IStatus.ERROR) {
				// Run handleActivate delayed.
				getSite().getShell().getDisplay().timerExec(200, new Runnable() {
					public void run() {
						// Mark the resource as changed so that the model is reloaded.
						if (!changedResources.contains(resource)) {
							changedResources.add(resource);
						}
						
						EltatorSettings.INSTANCE.getLogger().log("Running delayed handleActivate because of migration.", LogLevel.DEBUG, this);
						// Re-reads the read-only flag from the file, so a file made writable by
						// the edit request is treated as writable from then on.
						handleActivate();
					}
				});
			} else {
				EltatorSettings.INSTANCE.getLogger().log("Migration aborted. Status: " + status, LogLevel.DEBUG, this);
			}

			return false;
		}

		EltatorSettings.INSTANCE.getLogger().log("Doing migration for " + stub.getName() + ". Migration info: " + info, LogLevel.DEBUG, this);
		// compute fills the migration map. The dialog only opens when the map has entries, but
		// applyMap always runs against the editing domain.
		final StubElementMigration migration = new StubElementMigration(info);
		migration.compute();

		if (!migration.migrationMap.isEmpty()) {
			final StubElementMigrationDialog dialog = new StubElementMigrationDialog(getSite().getShell(), migration);
			dialog.open();
		}

		migration.applyMap(getEditingDomain(), stub);

		return true;
	};

	/**
	 * Need to handle read only status change and write it to the log.
	 * {@inheritDoc}
	 */
	@Override
	protected void handleActivate() {
		// The read-only flag is refreshed before super.handleActivate, so the base activation
		// logic already sees the current file state.
		final boolean oldReadOnly = readOnly;
		final IFile file = (IFile) getEditorInput().getAdapter(IFile.class);
		readOnly = (file != null) && file.isReadOnly();
		if (oldReadOnly != readOnly) {
			EltatorSettings.INSTANCE.getLogger().log("Read only status changed to: " + readOnly, LogLevel.DEBUG, this);
		}

		super.handleActivate();
	}

	/**
	 * Recreates the model after changed resources and adapts the viewers to it,
	 * keeping expanded elements and selection.
	 * {@inheritDoc}
	 */
	@Override
	protected void handleChangedResources() {
		// The superclass handles the changed resources first. The rebuild below runs only if
		// resources are still queued as changed afterwards.
		super.handleChangedResources();
		if (!changedResources.isEmpty()) {
			// recreate model if it has been changed
			createModel();

			final Resource resource = (Resource) editingDomain.getResourceSet().getResources().get(0);
			final DocumentRoot doc = (DocumentRoot) resource.getContents().get(0);
			final Stub stub = doc.getStub();

			// Tree
			final ISelection oldSelection = editDataTreeViewer.getSelection();
			final TreePath[] oldTreePaths = editDataTreeViewer.getExpandedTreePaths();
			// The new model holds new objects, so the default identity comparer would match none
			// of the captured paths. This comparer matches elements by model identity instead.
			editDataTreeViewer.setInput(stub.getOutputUi());
			// Set expanded elements in new model.
			final IElementComparer expandedComparer = new IElementComparer() {
				@Override
				public int hashCode(final Object element) {
					// Data hashes by its calculated ID and Parameters by their containing
					// Argument. An Argument hashes by its position in the stub's output UI list,
					// so the hash stays the same across a reload when the structure is unchanged.
					final Object unwrapped = AdapterFactoryEditingDomain.unwrap(element);
					if (unwrapped instanceof Data) {
						final Data data = (Data)unwrapped;
						return data.calculateId().hashCode();
					} else if (unwrapped instanceof Parameters) {
						return this.hashCode(((Parameters)unwrapped).eContainer());
					} else if (unwrapped instanceof Argument) {
						return this.getIndex((Argument)unwrapped);
					} else {
						return element.hashCode();
					}
				}
				
				@Override
				public boolean equals(final Object a, final Object b) {
					final Object ea = AdapterFactoryEditingDomain.unwrap(a);
					final Object eb = AdapterFactoryEditingDomain.unwrap(b);
					// Data is equal when the names match along the whole container chain, and
					// Parameters are equal when their Arguments are equal. Arguments must have the
					// same structure ID and the same output UI index. Any other type, including
					// the containing Stub reached through recursion, falls back to its own equals.
					if (ea.getClass() != eb.getClass()) return false;
					if (ea instanceof Data) {
						final Data da, db;
						da = (Data)ea;
						db = (Data)eb;
						if (!da.getName().equals(db.getName())) return false;
						return this.equals(da.eContainer(), db.eContainer());
					} else if (ea instanceof Parameters) {
						return this.equals(((Parameters)ea).eContainer(), ((Parameters)eb).eContainer());
					} else if (ea instanceof Argument) {
						final Argument aa, ab;
						aa = (Argument)ea;
						ab = (Argument)eb;
						if (!aa.getListructure().getId().equals(ab.getListructure().getId())) return false;
						if (this.getIndex(aa) == this.getIndex(ab)) return true;
						return false;
					} else {
						return a.equals(b);
					}
				}
				
				private int getIndex(final Argument argument) {
					final Stub sa = (Stub) argument.eContainer();
					return sa.getOutputUi().indexOf(argument);
				}
			};
			// The model comparer is installed only while the old paths and selection are applied,
			// and the viewer's own comparer is put back right after.
			final IElementComparer oldComparer = editDataTreeViewer.getComparer();
			editDataTreeViewer.setComparer(expandedComparer);
			editDataTreeViewer.setExpandedTreePaths(oldTreePaths);
			editDataTreeViewer.setSelection(oldSelection, true);
			editDataTreeViewer.setComparer(oldComparer);

			if (infoPageIndex != -1) {
				// Refresh the information page.
				((AdditionalStubInformation) getControl(infoPageIndex)).refresh();
			}

			// Re-running pageChange for the active page resets the outline's providers, filters
			// and input to the rebuilt model.
			pageChange(getActivePage());
		}
	}

	/**
	 * Check if editing is allowed.
	 * @return true if editing is allowed.
	 *         false if editing is not allowed.
	 */
	protected boolean checkEditing() {
		// Writable editors may always edit. For a read-only editor a non-null status abandons this
		// edit attempt even when access was granted. In that case handleActivate re-reads the
		// flag, so the next attempt can succeed.
		if (isReadOnly()) {
			final IFile file = (IFile) getEditorInput().getAdapter(IFile.class);
			final IStatus status = EditingUtility.checkEditing(file, getSite().getShell());
			if (status != null) {
				if (status.getSeverity() != IStatus.CANCEL && status.getSeverity() != IStatus.ERROR) {
					handleActivate();
				}

				return false;
			}
		}

		return true;
	}

	/**
	 * Maintain toolbars for viewers.
	 * 
	 * @param viewer viewer to get tool bar for. 
	 */
	protected IToolBarManager getToolBarManager(final ColumnViewer viewer) {
		// Creates the manager lazily around the ToolBar in the top-right slot of the viewer's
		// ViewForm parent. It returns null, and caches nothing, when the parent is not a ViewForm
		// or that slot holds no ToolBar.
		IToolBarManager toolBarManager = toolbars.get(viewer);
		if (toolBarManager == null) {
			Composite parent = viewer.getControl().getParent();
			if (parent instanceof ViewForm) {
				final Control bar = ((ViewForm) parent).getTopRight();
				if (bar instanceof ToolBar) {
					toolBarManager = new ToolBarManager((ToolBar) bar);
					toolbars.put(viewer, toolBarManager);
				}
			}
		}
		return toolBarManager;
	}

	/**
	 * Create pages.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void createPages() {
		// Create the model for the editor.
		createModel();

		// No pages are created when createModel produced no resource. The container listener and
		// the problem indication below are still set up.
		if (!getEditingDomain().getResourceSet().getResources().isEmpty()) {
			// Only try to create pages if we have a proper resource.

			// Create stub editor page
			createPageStub();

			// Create info page
			createPageInformation();

			// Set active page as front page.
			getSite().getShell().getDisplay().asyncExec(new Runnable() {
				public void run() {
					setActivePage(0);
				}
			});
		}

		getContainer().addControlListener(new ControlAdapter() {
			// The guard keeps a resize caused inside hideTabs from calling hideTabs again while it
			// is still running.
			boolean guard = false;

			@Override
			public void controlResized(final ControlEvent event) {
				if (!guard) {
					guard = true;
					hideTabs();
					guard = false;
				}
			}
		});
		getSite().getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				updateProblemIndication();
			}
		});
	}

	/**
	 * Returns true only for an Atomic whose base type has a length and whose text exceeds it. Text
	 * matching the shared hex pattern is measured as half its first group, using integer division.
	 * For example, a 7-character group counts as 3 and passes a length of 3. Any other text is
	 * measured by its character count.
	 */
	private boolean isStringLengthTooLong(final Object object, final String text) {
		if (text != null) {
			final Object obj = AdapterFactoryEditingDomain.unwrap(object);
			if (obj instanceof Atomic) {
			    final Atomic atomic = (Atomic) obj;
			    final BaseType bt = atomic.getBaseType();
			    if (bt != null) {
			        final BigInteger length = bt.getLength();
			        if (length != null) {
			            final Matcher hex = Eltator.HEX_NUMBER.matcher(text);
			            if (hex.matches()) {
			                if ((hex.group(1).length() / 2) > length.intValue()) {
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

	/**
	 * Create stub (data) editor page part of {@link EltatorStubEditor} main GUI.
	 */
	protected void createPageStub() {
		License.getInstance().isOptionStubsLicensed();
		final ViewerPane viewerPane = new ViewerPane(getSite().getPage(), this) {
			@Override
			public Viewer createViewer(final Composite composite) {
				return new TreeViewer(composite, SWT.FULL_SELECTION);
			}

			@Override
			public void requestActivation() {
				super.requestActivation();
				setCurrentViewerPane(this);
			}
		};

		Control mainPageControl;
		// When stubs are licensed, the viewer pane is the page control. Otherwise the page is a
		// margin-free grid with the pane filling it and a red notice label beneath. The tree stays
		// editable in both cases.
		if (License.getInstance().isOptionStubsLicensed()) {
			viewerPane.createControl(getContainer());
			mainPageControl = viewerPane.getControl();
		} else {
			final Composite body = new Composite(getContainer(), SWT.NONE);
			final GridLayout bodyLayout = new GridLayout();
			bodyLayout.marginWidth = 0;
			bodyLayout.marginHeight = 0;
			bodyLayout.marginBottom = 5;
			body.setLayout(bodyLayout);
			mainPageControl = body;
			viewerPane.createControl(body);
			viewerPane.getControl().setLayoutData(GridDataCreator.fill());
			final Label notLicensedLabel = new Label(body, SWT.NONE);
			final GridData labelLayout = GridDataCreator.horizontalFill();
			labelLayout.horizontalIndent = 5;
			notLicensedLabel.setLayoutData(labelLayout);
			notLicensedLabel.setText(getClassString("stubsNotLicensed"));
			notLicensedLabel.setForeground(colorError);
			notLicensedLabel.setFont(fontForeground);
		}

		final IPreferenceStore prefStore = StubEditorPlugin.getPreferenceStore();

		editDataTreeViewer = (TreeViewer) viewerPane.getViewer();
		// New input is expanded four levels deep on its own.
		editDataTreeViewer.setAutoExpandLevel(4);

		// Filter to not display inout usage variables
		editDataTreeViewer.addFilter(
				new InOutViewerFilter(EnumSet.complementOf(EnumSet.of(UsageType.INOUT, UsageType.OUT)))
				);

		editDataTreeViewer.addSelectionChangedListener(
			new ISelectionChangedListener() {
				public void selectionChanged(final SelectionChangedEvent event) {
					// Forwards tree selection to the outline only when the outline exists and
					// shows a different selection. The flag is held while forwarding so the
					// outline's selection listener does not push it back.
					if ((selectionRecursionPreventer == false) && (contentOutlineViewer != null)) {
						if (!contentOutlineViewer.getSelection().equals(event.getSelection())) {
							selectionRecursionPreventer = true;
							contentOutlineViewer.setSelection(event.getSelection(), true);
							selectionRecursionPreventer = false;
						}
					}
				}
			}
		);

		final Tree tree = editDataTreeViewer.getTree();
		tree.setFont(fontForeground);
		tree.setForeground(colorForeground);
		tree.setLayoutData(new FillLayout());
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

		final TreeViewerColumn treeColumn = new TreeViewerColumn(editDataTreeViewer, SWT.NONE);
		treeColumn.getColumn().setText(getClassString("column.structure"));
		treeColumn.getColumn().setResizable(true);
		// Column widths come from the preference keys at index 0 and 1. Every resize writes the
		// new width back, so widths carry over to later sessions.
		treeColumn.getColumn().setWidth(prefStore.getInt(EltatorPreferencesPage.STUB_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[0]));

		treeColumn.getColumn().addListener(SWT.Resize, new Listener() {
			public void handleEvent(final Event event) {
				saveRowPreference(EltatorPreferencesPage.STUB_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[0], treeColumn.getColumn().getWidth());
			}
		});	

		final TreeViewerColumn valueColumn = new TreeViewerColumn(editDataTreeViewer, SWT.NONE);
		valueColumn.getColumn().setText(getClassString("column.value"));
		valueColumn.getColumn().setResizable(true);
		valueColumn.getColumn().setWidth(prefStore.getInt(EltatorPreferencesPage.STUB_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[1]));

		valueColumn.getColumn().addListener(SWT.Resize, new Listener() {
			public void handleEvent(final Event event) {
				saveRowPreference(EltatorPreferencesPage.STUB_EDITOR_MAINEDIT_COLUMNS_PREFERENCES[1], valueColumn.getColumn().getWidth());
			}
		});	

		editDataTreeViewer.setColumnProperties(new String[] { "ColumnStructure", "ColumnValue" });

		// Provides both columns of the tree. Column 0 shows structure names, extended with
		// aliases, and column 1 shows atomic values. The outline reuses this provider.
		class TreeLabelProvider extends AdapterFactoryLabelProvider implements ITableColorProvider {
			private final HashSet<EReference> allowedReferences = new HashSet<EReference>(4);

			public TreeLabelProvider(final AdapterFactory adapterFactory) {
				super(adapterFactory);
				allowedReferences.add(DataPackage.Literals.CONTAINER_DATA__NUMBER);
				allowedReferences.add(DataPackage.Literals.CONTAINER_DATA__STRING);
				allowedReferences.add(DataPackage.Literals.PARAMETERS__NUMBER);
				allowedReferences.add(DataPackage.Literals.PARAMETERS__STRING);
			}

			public Color getForeground(final Object object, final int columnIndex) {
				// Length errors are checked on the displayed effective value. The default color is
				// used when the label text without the override below is empty, so values with no
				// stored text of their own are shown in the inherited color.
				if (columnIndex == 1) {
					final String text = getColumnText(object, columnIndex);
					if (isStringLengthTooLong(object, text)) {
						return colorError;
					} else {
					    final String value = super.getColumnText(object, columnIndex);
					    if ((value == null) || (value.length() == 0)) {
					        return colorDefault;
					    }
                    }
                }

				return null;
			}

			public Color getBackground(final Object object, final int columnIndex) {
				return null;
			}

			public String getText(final Object object) {
				return this.getColumnText(object, 0);
			}

			public String getColumnText(final Object object, final int columnIndex) {
				if (columnIndex == 0) {
					// Wrapped data shows its base-type alias in place of its label when one is
					// set; otherwise it falls through to the normal label.
					if (object instanceof DelegatingWrapperItemProvider) {
						final DelegatingWrapperItemProvider wrapper = (DelegatingWrapperItemProvider) object;
						final Data data = (Data) wrapper.getEditableValue(object);
						if (data.getBaseTypeExtension() != null) {
							final String alias = PropertiesUtils.getStringProperty(data.getBaseTypeExtension().getProperties(), PropertiesUtils.PropertyEnum.ALIAS);
							if ((alias != null) && (alias.length() > 0)) {
								return alias;
							}
						}
					} else if (object instanceof Argument) {
						final Argument arg = (Argument) object;
						final String name = arg.getListructure().getName();
						if ((name != null) && (name.length() > 0)) {
							return super.getColumnText(object, columnIndex) + ' ' + name;
						}
					} else if (object instanceof Parameters) {
						final Parameters param = (Parameters) object;
						// A Parameters node looks up the interface argument at the same index its
						// Argument has in the stub's output UI list, and appends that argument's
						// alias.
						final Argument arg = (Argument) param.eContainer();
						final Stub stub = (Stub) arg.eContainer();
						final int index = stub.getOutputUi().indexOf(arg);
						final com.eltator.eclipse.core.model.xml.iface.Argument argI = stub.getInterface().getArguments().get(index);
						final String alias = PropertiesUtils.getStringProperty(argI.getProperties(), PropertiesUtils.PropertyEnum.ALIAS);
						if ((alias != null) && (alias.length() > 0)) {
							return super.getColumnText(object, columnIndex) + ' ' + alias;
						}
					}
				} else if (columnIndex == 1) {
					// For atomics, column 1 shows the effective value, which may not be a value
					// stored on the element itself, or nothing when there is none.
					Object obj = AdapterFactoryEditingDomain.unwrap(object);
					if (obj instanceof Atomic) {
						obj = ((Atomic) obj).getEffectiveValue();
						if (obj != null) {
							return obj.toString();
						} else {
							return null;
						}
					}
				}

				return super.getColumnText(object, columnIndex);
			}
		}

		editDataTreeViewer.setLabelProvider(new TreeLabelProvider(adapterFactory));
		editDataTreeViewer.setContentProvider(new EditDataContentProvider(adapterFactory));

		class TreeEditor extends AdapterFactoryTreeEditor {
			private final AdapterFactoryLabelProvider labelProvider;
			private final int columnIndex;

			public TreeEditor(final Tree tree, final AdapterFactory adapterFactory, final AdapterFactoryLabelProvider labelProvider, final int columnIndex) {
				super(tree, adapterFactory);
				this.labelProvider = labelProvider;
				this.columnIndex = columnIndex;
			}

			/**
			 * Finds the next item to edit from sibling within parent, moving backwards or
			 * forwards. A null sibling starts at the first child, or at the last child when moving
			 * backwards. Stepping past either end climbs to the parent's own siblings. Once the
			 * parent is null, meaning the walk has left the top-level items, navigation stops.
			 */
			private void nextToEdit(final TreeItem sibling, final TreeItem parent, final boolean backwards) {
				if (parent == null) {
					return;
				}

				int nextIndex;
				if (backwards) {
					if (sibling == null) {
						nextIndex = parent.getItemCount() - 1;
					} else {
						nextIndex = parent.indexOf(sibling) - 1;
					}
				} else {
					if (sibling == null) {
						nextIndex = 0;
					} else {
						nextIndex = parent.indexOf(sibling) + 1;
					}
				}

				// For example, moving forward from the last of three children gives index 3, which
				// is not below 3, so the search continues after parent inside the grandparent.
				if ((nextIndex < 0) || (nextIndex >= parent.getItemCount())) {
					this.nextToEdit(parent, parent.getParentItem(), backwards);
					return;
				}

				final TreeItem next = parent.getItem(nextIndex);

				final Object obj = AdapterFactoryEditingDomain.unwrap(next.getData());
				if (obj instanceof EObject) {
					final EObject editable = (EObject) obj;
					// The action depends on the containing feature ID of the found item. For 8 and
					// 9 the item is edited. For 11 and 12 it is expanded one level and the search
					// moves into its children. For any other ID the search stops without editing.
					final int featureID = editable.eContainingFeature().getFeatureID();

					// Decide by the containing feature whether to edit the item or to descend into it.
					switch (featureID) {
					case 9:
					case 8:

						// The edit runs 100 ms later. It re-selects the item first so that the
						// viewer selection matches the item being edited.
						Display.getCurrent().timerExec(100, new Runnable() {
							public void run() {
								// Ensure the correct item is selected
								editDataTreeViewer.setSelection(new StructuredSelection(next.getData()), true);
								TreeEditor.this.editItem(next);
							}
						});
						break;

					case 11:
					case 12:
						editDataTreeViewer.expandToLevel(next.getData(), 1);
						this.nextToEdit(null, next, backwards);
						break;
					default:
						break;
					}
				}
			}

			protected void editItem(final TreeItem treeItem) {
				final Object object = treeItem.getData();
				// Only items whose adapter supports updateable text can be edited; a null text
				// means there is no value to edit.
				final IUpdateableItemText updateableItemText = (IUpdateableItemText) adapterFactory.adapt(object, IUpdateableItemText.class);
				if (updateableItemText != null) {
					final EObject obj = (EObject) AdapterFactoryEditingDomain.unwrap(object);

					final String string = updateableItemText.getUpdateableText(object);
					if (string == null) {
						// There is no edit value.
						return;
					}

					// Make sure we have proper rights to edit the selected item.
					if (!checkEditing()) {
						return;
					}

					horizontalAlignment = SWT.LEFT;
					// The editor is left-aligned and at least 50 pixels wide, or as wide as the
					// item's bounds when that is larger.
					minimumWidth = Math.max(50, treeItem.getBounds().width);

					this.tree.showItem(treeItem);

					final Text text = new Text(tree, SWT.BORDER);
					text.setFont(tree.getFont());
					text.setForeground(tree.getForeground());
					text.setBackground(tree.getBackground());
					this.setEditor(text, treeItem);
					text.setFocus();
					text.setText(string);
					// The whole current value starts selected, so typing replaces it.
					text.setSelection(0, string.length());

					// Special key listener for cut/copy/paste.
					text.addKeyListener(new CutCopyPasteKeyListener() {

						public void paste() {
							text.paste();
						}

						public void cut() {
							text.cut();
						}

						public void copy() {
							text.copy();
						}
					});

					text.addFocusListener(new FocusAdapter() {
						public void focusLost(final FocusEvent event) {
							// Losing focus always commits, without the validity check that Enter
							// and Tab apply.
							updateObject(updateableItemText, object, text.getText());
							TreeEditor.this.setEditor(null);
							text.dispose();
						}
					});

					text.addKeyListener(new KeyAdapter() {
						public void keyPressed(final KeyEvent event) {
							// Enter commits, closes the editor and moves forward only when the
							// text is valid; invalid text keeps the editor open. Escape closes it
							// without calling updateObject.
							if (event.character == '\r' || event.character == '\n') {
								if (isValid(obj, text.getText())) {
									updateObject(updateableItemText, object, text.getText());
									TreeEditor.this.setEditor(null);
									text.dispose();
									nextToEdit(treeItem, treeItem.getParentItem(), false);
								}
							} else if (event.character == SWT.ESC) {
								// Cancel editing.
								TreeEditor.this.setEditor(null);
								text.dispose();
							}
						}
					});

					text.addTraverseListener(new TraverseListener() {
						public void keyTraversed(final TraverseEvent e) {
							// Tab and Shift+Tab move to the next or previous editable item, but
							// only while the current text is valid.
							if (e.detail == SWT.TRAVERSE_TAB_NEXT || e.detail == SWT.TRAVERSE_TAB_PREVIOUS) {
								final TreeItem item = TreeEditor.this.getItem();
								if ((item != null) && isValid(obj, text.getText())) {
									if (e.detail == SWT.TRAVERSE_TAB_NEXT) {
										nextToEdit(item, item.getParentItem(), false);
									} else {
										nextToEdit(item, item.getParentItem(), true);
									}
								}
							}
						}
					});
				}
			}

			private boolean isValid(final Object object, final String text) {
				// Text that is empty after trimming is valid; it clears the value. Length is
				// checked on the trimmed text. For Number elements the untrimmed text must parse
				// as a BigDecimal, so "1e3" is accepted and "12,5" is rejected.
				final String formattedText = formatText(text);
				if ((formattedText == null) || formattedText.isEmpty()) {
					// Empty string is generally valid;
					return true;
				}

				if (isStringLengthTooLong(object, formattedText)) {
					return false;
				}
				if (object instanceof com.eltator.eclipse.core.model.xml.data.Number) {
					try {
						new BigDecimal(text);
					} catch (NumberFormatException e) {
						return false;
					}
				}

				return true;
			}

			private void updateObject(final IUpdateableItemText item, final Object object, final String text) {
				final String formattedText = formatText(text);

				// An unchanged value is not written. Empty text clears the value through setText
				// with null.
				if (item.getUpdateableText(object).equals(formattedText)) {
					return;
				}

				if (formattedText == null || formattedText.length() == 0) {
					item.setText(object, null);
				} else {
					// A value equal to the displayed column text is not stored. For example, with
					// no stored text and an effective value "0" shown, typing "0" stores nothing.
					if (!formattedText.equals(labelProvider.getColumnText(object, this.columnIndex))) {
						item.setText(object, formattedText);
					}
				}
			}

			private String formatText(final String text) {
				// Trailing whitespace is removed. Input made only of spaces becomes one space, so
				// it is not read as empty and does not clear the value.
				String retString = UtilityFunctions.rightTrim(text);
				if (retString.length() == 0 && text.length() > 0) {
					retString = " ";
				}
				return retString;
			}
		}

		// The editor works on column 1, the value column, and stretches across its full width.
		final TreeEditor treeEditor = new TreeEditor(editDataTreeViewer.getTree(), adapterFactory, (AdapterFactoryLabelProvider) editDataTreeViewer.getLabelProvider(), 1);
		treeEditor.grabHorizontal = true;
		treeEditor.setColumn(1);

		final Resource resource = (Resource) editingDomain.getResourceSet().getResources().get(0);
		final DocumentRoot doc = (DocumentRoot) resource.getContents().get(0);
		// The tree shows the stub's output UI list, which EditDataContentProvider expands into
		// elements.
		editDataTreeViewer.setInput(doc.getStub().getOutputUi());

		// The toolbar comes from the ViewForm of the pane created above. Expand all and collapse
		// all go there, and per-item actions go into the context menu.
		final IToolBarManager manager = getToolBarManager(editDataTreeViewer);

		final ExpandAction expandAllAction = new ExpandAction(editDataTreeViewer, true);
		manager.add(expandAllAction);
		final CollapseAction collapseAllAction = new CollapseAction(editDataTreeViewer, true);
		manager.add(collapseAllAction);
		manager.update(true);

		final AddArrayAction addArrayAction = new AddArrayAction(this.getEditingDomain(), editDataTreeViewer);
		addArrayAction.setLabelProvider(((AdapterFactoryLabelProvider) editDataTreeViewer.getLabelProvider()), 0);
		// The array actions are added to disposable so that dispose releases them with the editor.
		disposable.add(addArrayAction);
		final DuplicateArrayAction duplicateArrayAction = new DuplicateArrayAction(this.getEditingDomain(), editDataTreeViewer);
		duplicateArrayAction.setLabelProvider(((AdapterFactoryLabelProvider) editDataTreeViewer.getLabelProvider()), 0);
		disposable.add(duplicateArrayAction);
		final RemoveArrayAction removeArrayAction = new RemoveArrayAction(this.getEditingDomain(), editDataTreeViewer);
		removeArrayAction.setLabelProvider(((AdapterFactoryLabelProvider) editDataTreeViewer.getLabelProvider()), 0);
		disposable.add(removeArrayAction);
		final ExpandAction expandAction = new ExpandAction(editDataTreeViewer, false);
		final CollapseAction collapseAction = new CollapseAction(editDataTreeViewer, false);
		this.createContextMenu(editDataTreeViewer, addArrayAction, duplicateArrayAction, removeArrayAction, expandAction, collapseAction);

		final ToolTipHandler toolTipHandler = new ToolTipHandler(tree.getShell()) {
			// Tooltips apply only to atomics. Column 0 shows the calculated element ID. Column 1
			// shows the structure type and the maximum length, one per line, or whichever of the
			// two exists.
			public String getHoverText(final Object object, final int column) {
				String hoverText = null;
				final Object unwrapped = AdapterFactoryEditingDomain.unwrap(object);
				if (unwrapped instanceof Atomic) {
					final Atomic atomic = (Atomic) unwrapped;
					switch (column) {
					case 0:
						final String id = ((AtomicImpl) atomic).calculateId();
						hoverText = MessageFormat.format(getClassString("tooltipid"), id);
						break;
					case 1:
						String liType = PropertiesUtils.getStringProperty(atomic.getBaseType().getProperties(), PropertiesUtils.PropertyEnum.LI_TYPE);
						if (liType != null) {
							liType = MessageFormat.format(getClassString("tooltiplistructure"), liType);
						}
						String maxLength = null;
						final BigInteger bigInt = atomic.getBaseType().getLength();
						if (bigInt != null) {
							maxLength = MessageFormat.format(getClassString("tooltiplength"), bigInt);
						}
						if ((liType != null) && (maxLength != null)) {
							hoverText = liType + '\n' + maxLength;
						} else if (liType != null) {
							hoverText = liType;
						} else if (maxLength != null) {
							hoverText = maxLength;
						}
						break;
					default:
						break;
					}

				}
				return hoverText;
			}

			public Image getHoverImage(final Object object, final int column) {
				Image hoverImage = null;
				if (AdapterFactoryEditingDomain.unwrap(object) instanceof Atomic) {
					// The hover image is the atomic's own tree icon, taken from the shared label
					// provider.
					final TreeLabelProvider labelProvider = (TreeLabelProvider) editDataTreeViewer.getLabelProvider();
					hoverImage = labelProvider.getImage(object);
				}
				return hoverImage;
			}
		};
		toolTipHandler.activateHoverHelp(tree);

		// The stub page is added before the information page; pageChange relies on that order by
		// treating page 0 as the tree page.
		stubPageIndex = addPage(mainPageControl);
		setPageText(stubPageIndex, getClassString("pagetitle"));

		Eltator.setDynamicHelp("com.eltator.eclipse.help.DefaultContextHelp", new Control[] { tree, mainPageControl });
	}

	/**
	 * Create page with additional information for the stub used in this editor.
	 */
	private void createPageInformation() {
		// Added second, so pageChange clears the outline when this page is shown.
		final AdditionalStubInformation info = new AdditionalStubInformation(this, getContainer(), SWT.NONE);
		info.init();
		infoPageIndex = addPage(info);
		setPageText(infoPageIndex, getClassString("infopagetitle"));
	}

	/**
	 * Get the {@link IContentOutlinePage} for Eltator. InheritDoc
	 */
	@Override
	public IContentOutlinePage getContentOutlinePage() {
		// The outline page is built once and reused on later calls.
		if (contentOutlinePage == null) {
			class MyContentOutlinePage extends ContentOutlinePage {
				@Override
				public void createControl(final Composite parent) {
					super.createControl(parent);
					// contentOutlineViewer stays null until the outline control exists; the tree's
					// selection listener and pageChange test for that.
					contentOutlineViewer = getTreeViewer();
					contentOutlineViewer.getTree().setFont(EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal"));
					contentOutlineViewer.getTree().setForeground(EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground"));
					contentOutlineViewer.addSelectionChangedListener(this);

					// Set up the tree viewer.
					contentOutlineViewer.setLabelProvider(editDataTreeViewer.getLabelProvider());
					// The outline shares the tree's label provider and filters and has its own
					// content provider instance, so both trees show the same filtered structure.
					contentOutlineViewer.setContentProvider(new EditDataContentProvider(adapterFactory));
					contentOutlineViewer.setFilters(editDataTreeViewer.getFilters());
					contentOutlineViewer.setInput(editDataTreeViewer.getInput());

					final ExpandAction expandAction = new ExpandAction(contentOutlineViewer, false);
					final CollapseAction collapseAction = new CollapseAction(contentOutlineViewer, false);
					createContextMenu(contentOutlineViewer, expandAction, collapseAction);

					// The outline starts with the first resource selected, whenever a resource is
					// loaded.
					if (!editingDomain.getResourceSet().getResources().isEmpty()) {
						contentOutlineViewer.setSelection(new StructuredSelection(editingDomain.getResourceSet().getResources().get(0)), true);
					}
				}

				@Override
				public void makeContributions(final IMenuManager menuManager, final IToolBarManager toolBarManager, final IStatusLineManager statusLineManager) {
					super.makeContributions(menuManager, toolBarManager, statusLineManager);
					// The status line manager is kept for use outside this method.
					contentOutlineStatusLineManager = statusLineManager;

					// Toolbar actions
					final ExpandAction expandAllAction = new ExpandAction(contentOutlineViewer, true);
					expandAllAction.setId("expandAll");
					toolBarManager.add(expandAllAction);
					final CollapseAction collapseAllAction = new CollapseAction(contentOutlineViewer, true);
					collapseAllAction.setId("collapseAll");
					toolBarManager.add(collapseAllAction);
					toolBarManager.update(true);
				}

				@Override
				public void setActionBars(final IActionBars actionBars) {
					super.setActionBars(actionBars);
					getActionBarContributor().shareGlobalActions(this, actionBars);
				};
			}

			contentOutlinePage = new MyContentOutlinePage();

			// Listen to selection so that we can handle it
			contentOutlinePage.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(final SelectionChangedEvent event) {
					handleContentOutlineSelection(event.getSelection());
				}
			});
		}

		return contentOutlinePage;
	}

	/**
	 * This accepts a selection that was received from the content outline viewer and it performs a
	 * selection in the viewer if required.
	 */
	@Override
	public void handleContentOutlineSelection(final ISelection selection) {
		// Ignores selections that this editor is pushing into the outline itself. The finally
		// block resets the flag even when setting the selection throws.
		if (!selectionRecursionPreventer) {
			try {
				selectionRecursionPreventer = true;
				if ((currentViewerPane != null) && (selection instanceof IStructuredSelection)) {
					// Selection goes to the main tree when its pane is active, unless it already
					// shows that selection. Any other active pane is treated as a TableViewer.
					if (currentViewerPane.getViewer() == editDataTreeViewer) {
						if (!editDataTreeViewer.getSelection().equals(selection)) {
							editDataTreeViewer.setSelection(selection, true);
						}
					} else {
						final TableViewer checkconditionsViewer = (TableViewer) currentViewerPane.getViewer();
						checkconditionsViewer.setSelection(selection);
					}
				}
			} finally {
				selectionRecursionPreventer = false;
			}
		}
	}

	/**
	 * Updates the content outline viewer for the selected page.
	 * {@inheritDoc}
	 */
	@Override
	protected void pageChange(final int pageIndex) {
		// The outline may not exist yet. When it does, its input is cleared before providers and
		// filters change, so new providers never run against the previous input.
		if (contentOutlineViewer != null) {
			// Clear the input before switching providers.
			contentOutlineViewer.setInput(null);

			// Restore filter & viewer settings for the page
			switch (pageIndex) {
			// Page 0 restores the tree's label provider, filters and input; the information page
			// and any other index leave the outline empty.
			case 0:
				contentOutlineViewer.setLabelProvider(editDataTreeViewer.getLabelProvider(0));
				contentOutlineViewer.setContentProvider(new EditDataContentProvider(adapterFactory));
				contentOutlineViewer.setFilters(editDataTreeViewer.getFilters());
				contentOutlineViewer.setInput(editDataTreeViewer.getInput());
				break;

			case 1:
				contentOutlineViewer.setInput(null);
				break;

			default:
				System.err.println("Unkown page index: " + pageIndex);
				contentOutlineViewer.setInput(null);
				break;
			}
		}

		super.pageChange(pageIndex);
	}

	/**
	 * Content provider that passes collections and arrays through as elements.
	 */
	public class CollectionPassThroughAdapterFactoryContentProvider extends AdapterFactoryContentProvider {
		public CollectionPassThroughAdapterFactoryContentProvider(final AdapterFactory adapterFactory) {
 			super(adapterFactory);
		}

		/**
		 * Like EditDataContentProvider, but it also returns Object arrays as their own elements.
		 */
		public Object[] getElements(final Object object) {
			if (object instanceof Collection<?>) {
			    final Collection<?> theCollection = (Collection<?>) object;
				return theCollection.toArray();
			} else if (object instanceof Object[]) {
			    final Object[] theArray = (Object[]) object;
				return theArray;
			} else {
			    return super.getElements(object);
            }
		}
	}

	/**
	 * Store row preference for the given preference store path.
	 * This is done so when the next Eltator is started the current displayed width is remembered.
	 * 
	 * @param storePath full path of preference store.
	 * @param width the width of the column in pixel.
	 */
	private void saveRowPreference(final String storePath, final int width) {
		// Writes straight into the plugin's preference store; the keys are the column keys read in
		// createPageStub.
		final IPreferenceStore store = StubEditorPlugin.getPreferenceStore();
		store.setValue(storePath, width);
	}

	/**
	 * Creates context menu for viewer.
	 * @param viewer Tree Viewer
	 * @param actions Actions.
	 */
	private void createContextMenu(final Viewer viewer, final IAction... actions) {
		// Actions are added in the order given, and the menu is attached to the viewer's control,
		// replacing any menu set there before.
		final MenuManager contextMenu = new MenuManager("#PopUp");

		for (final IAction action : actions) {
			contextMenu.add(action);
		}
		final Menu menu = contextMenu.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}

	/**
	 * Returns the current read only.
	 * 
	 * @return the current read only.
	 */
	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * Update the resource if necessary and put this in the command stack. Nothing is done for read only editors.
	 * 
	 * @param resource resource to update
	 */
	protected void updateManager(final Resource resource) {
		// Read-only editors are never changed here, so a stale stub ID stays as it is until the
		// file becomes writable.
		if (this.isReadOnly()) {
			EltatorSettings.INSTANCE.getLogger().log("Editor read only. No update.", LogLevel.DEBUG, this);
			return;
		}

		EltatorSettings.INSTANCE.getLogger().log("Checking for updates.", LogLevel.DEBUG, this);

		final CompoundCommand cc = new CompoundCommand();
		// appendIfCanExecute drops the unexecutable placeholder that checkId returns when no
		// update is needed. An EMF compound with no commands cannot execute, so nothing reaches
		// the command stack then.
		cc.appendIfCanExecute(checkId(resource));

		if (cc.canExecute()) {
			EltatorSettings.INSTANCE.getLogger().log("Executing updates.", LogLevel.INFO, this);
			// Running through the command stack makes the ID change undoable and marks the editor
			// dirty, like a user edit.
			this.getEditingDomain().getCommandStack().execute(cc);
			EltatorSettings.INSTANCE.getLogger().log("Updates successfully finished.", LogLevel.INFO, this);
		} else {
			EltatorSettings.INSTANCE.getLogger().log("No updates found.", LogLevel.DEBUG, this);
		}
	}

	/**
	 * Check for update of stub ID.
	 * 
	 * @param resource resource to be checked
	 * @return a command element if executed will recreate the stub id (implementation in this method).
	 */
	private Command checkId(final Resource resource) {
		EltatorSettings.INSTANCE.getLogger().log("Checking for update of stub ID.", LogLevel.DEBUG, this);

		final DocumentRoot root = (DocumentRoot) resource.getContents().get(0);

		final IEditorInput input = this.getEditorInput();
		if (input instanceof FileEditorInput) {
		    final IFile file = ((FileEditorInput) input).getFile();
			// The expected ID is the project-relative path encoded as an opaque URI part. For
			// example, stubs/a b.xml becomes stubs/a%20b.xml, and the stub ID must match that text
			// exactly.
			final String filepath = URI.encodeOpaquePart(file.getProjectRelativePath().toString(), true);

			final String currentId = root.getStub().getId();
			if (!filepath.equals(currentId)) {
				EltatorSettings.INSTANCE.getLogger().log("Filename: " + filepath + ". Stubg ID: " + currentId + ". Need to update.", LogLevel.DEBUG, this);
				// Returns a SetCommand without running it; updateManager decides whether and how
				// it runs.
				return new SetCommand(this.getEditingDomain(), root.getStub(), StubPackage.Literals.STUB__ID, filepath);
			} else {
				EltatorSettings.INSTANCE.getLogger().log("No update needed.", LogLevel.DEBUG, this);
			}
		} else {
			EltatorSettings.INSTANCE.getLogger().log("Editor input is not a file, can't check for change.", LogLevel.DEBUG, this);
		}

		return UnexecutableCommand.INSTANCE;
	}
}
