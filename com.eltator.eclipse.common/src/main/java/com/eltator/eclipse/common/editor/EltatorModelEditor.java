/*
 * Base of a multi-page EMF editor that loads the edited file as the first resource of its resource
 * set and keeps editor state in step with the workspace. An adapter on the resource set records a
 * diagnostic for each resource whose load problems change, and updateProblemIndication shows them
 * on a ProblemEditorPart as the last page. A workspace listener collects changed and removed files
 * off the UI thread and hands them to the display thread, where handleActivate reloads them or
 * closes the editor. doSave marks its resource in savedResources so that the change event its own
 * save causes is skipped. init must run before createModel, because analyzing problems reads the
 * site's plug-in id.
 */
package com.eltator.eclipse.common.editor;

import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.editing.EditingUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.ui.ViewerPane;
import org.eclipse.emf.common.ui.editor.ProblemEditorPart;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;
import org.eclipse.emf.edit.ui.util.EditUIUtil;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * Shared base of the Eltator EMF editors: editing domain, reload of changed files, problem page, save and selection.
 */
public abstract class EltatorModelEditor extends MultiPageEditorPart implements IEditingDomainProvider, ISelectionProvider {

	/** This keeps track of the editing domain that is used to track all changes to the model. */
	public final AdapterFactoryEditingDomain editingDomain = EditingUtility.createDefaultEditingDomain();

	/** This is the one adapter factory used for providing views of the model. */
	public final ComposedAdapterFactory adapterFactory = (ComposedAdapterFactory) editingDomain.getAdapterFactory();

	protected TreeViewer contentOutlineViewer;

	protected IContentOutlinePage contentOutlinePage;

	protected IStatusLineManager contentOutlineStatusLineManager;

	protected ViewerPane currentViewerPane;

	/**
	 * Filled on the display thread by the workspace listener and drained by handleActivate; it may
	 * hold duplicates, which handleChangedResources drops.
	 */
	protected Collection<Resource> changedResources = new ArrayList<Resource>();

	/**
	 * Holds only diagnostics that are not OK; insertion order sets the order of the entries on the
	 * problem page.
	 */
	protected Map<Resource, Diagnostic> resourceToDiagnosticMap = new LinkedHashMap<Resource, Diagnostic>();

	/**
	 * The listener only ever adds the edited file (resource 0) here, so a non-empty list means
	 * that file was deleted.
	 */
	private final Collection<Resource> removedResources = new ArrayList<Resource>();

	/**
	 * doSave adds a resource before saving, and the listener removes it again when the matching
	 * change arrives, which keeps an own save from being treated as an outside change.
	 */
	private final Collection<Resource> savedResources = new ArrayList<Resource>();

	private final Collection<ISelectionChangedListener> selectionChangedListeners = new ArrayList<ISelectionChangedListener>();

	/**
	 * Forwards the selection of the current viewer to the editor's own selection listeners.
	 */
	private final ISelectionChangedListener selectionChangedListener = event -> setSelection(event.getSelection());

	private ISelection editorSelection = StructuredSelection.EMPTY;

	private Viewer currentViewer;

	/**
	 * When false, problem notifications still update resourceToDiagnosticMap but no page update is
	 * posted; reload and dispose switch it off.
	 */
	private boolean updateProblemIndication = true;

	/** The editor plug-in that holds the texts. */
	private final ResourceLocator resourceLocator;

	/** Records the load problems of every resource of the resource set. */
	protected EContentAdapter problemIndicationAdapter = new EContentAdapter() {
		@Override
		public void notifyChanged(Notification notification) {
			// Notifications from model objects go to the superclass so that the content adapter
			// keeps following the contents.
			if (!(notification.getNotifier() instanceof Resource)) {
				super.notifyChanged(notification);
				return;
			}
			// Only the load state and the error and warning lists of a resource recompute its
			// diagnostic; any other resource feature is ignored.
			switch (notification.getFeatureID(Resource.class)) {
				case Resource.RESOURCE__IS_LOADED:
				case Resource.RESOURCE__ERRORS:
				case Resource.RESOURCE__WARNINGS:
					final Resource resource = (Resource) notification.getNotifier();
					final Diagnostic diagnostic = analyzeResourceProblems(resource, null);
					if (diagnostic.getSeverity() != Diagnostic.OK) {
						resourceToDiagnosticMap.put(resource, diagnostic);
					} else {
						resourceToDiagnosticMap.remove(resource);
					}
					if (updateProblemIndication) {
						// Runs the page update later on the display thread rather than inside the
						// notification.
						getSite().getShell().getDisplay().asyncExec(() -> updateProblemIndication());
					}
					break;
				default:
					break;
			}
		}

		// basicSetTarget only records the target, without attaching the adapter to the resource's
		// contents, so it stays on the resource set and its resources.
		@Override
		protected void setTarget(Resource target) {
			basicSetTarget(target);
		}

		@Override
		protected void unsetTarget(Resource target) {
			basicUnsetTarget(target);
		}
	};

	private final IPartListener2 partListener = new IPartListener2() {
		@Override
		public void partActivated(IWorkbenchPartReference partRef) {
			// The listener is registered for the whole page, so it acts only when this editor is
			// the part that was activated.
			if (partRef.getPart(false) == EltatorModelEditor.this) {
				handleActivate();
			}
		}
	};

	/**
	 * Collects the changed files of the resource set, ignoring the editor's own saves. Only the removal of the
	 * edited file closes the editor; a removed referenced file is reloaded like a changed one, which lets the
	 * subclasses' missing-resource checks run.
	 */
	private final IResourceChangeListener resourceChangeListener = event -> {
		final Collection<Resource> changed = new ArrayList<Resource>();
		final Collection<Resource> removed = new ArrayList<Resource>();
		try {
			event.getDelta().accept(delta -> {
				// Non-file resources such as projects and folders return true so that the visitor
				// descends into them.
				if (delta.getResource().getType() != IResource.FILE) {
					return true;
				}
				// A change whose flags are exactly MARKERS is skipped; a change that also carries
				// content flags passes.
				if (delta.getKind() == IResourceDelta.REMOVED
						|| delta.getKind() == IResourceDelta.CHANGED && delta.getFlags() != IResourceDelta.MARKERS) {
					// With loadOnDemand false, files that are not in the resource set give null
					// and are ignored.
					final Resource resource = editingDomain.getResourceSet().getResource(
							URI.createPlatformResourceURI(delta.getFullPath().toString(), true), false);
					if (resource != null) {
						// Only the removal of resource 0 counts as a removal; a removed referenced
						// file falls through to the changed case.
						if (delta.getKind() == IResourceDelta.REMOVED
								&& resource == editingDomain.getResourceSet().getResources().get(0)) {
							removed.add(resource);
						} else if (!savedResources.remove(resource)) {
							changed.add(resource);
						}
					}
				}
				// Files have no children, so the visitor stops here.
				return false;
			});
		} catch (CoreException exception) {
			EltatorSettings.INSTANCE.getLogger().log(exception, this);
		}
		if (!changed.isEmpty() || !removed.isEmpty()) {
			// The collections are handed over on the display thread, where the editor state is
			// read and changed.
			getSite().getShell().getDisplay().asyncExec(() -> {
				removedResources.addAll(removed);
				changedResources.addAll(changed);
				// A deleted edited file closes a clean editor at once; otherwise an active editor
				// handles the change now, and an inactive one waits for its next activation.
				if (!removed.isEmpty() && !isDirty()) {
					getSite().getPage().closeEditor(EltatorModelEditor.this, false);
				} else if (getSite().getPage().getActiveEditor() == EltatorModelEditor.this) {
					handleActivate();
				}
			});
		}
	};

	/**
	 * Creates the editor with the editing domain of {@link EditingUtility}.
	 *
	 * @param resourceLocator - The editor plug-in, source of the generated-editor texts.
	 */
	protected EltatorModelEditor(ResourceLocator resourceLocator) {
		this.resourceLocator = resourceLocator;
		// Every command stack change posts a dirty-state update, so the save state shown follows
		// isDirty.
		editingDomain.getCommandStack().addCommandStackListener(
				event -> getSite().getShell().getDisplay().asyncExec(() -> firePropertyChange(PROP_DIRTY)));
	}

	@Override
	public void init(IEditorSite site, IEditorInput editorInput) {
		setSite(site);
		setInputWithNotify(editorInput);
		setPartName(editorInput.getName());
		// Makes the editor the selection provider of its site, so setSelection reaches the
		// workbench.
		site.setSelectionProvider(this);
		site.getPage().addPartListener(partListener);
		// Only POST_CHANGE events are received; dispose removes the listener again.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceChangeListener, IResourceChangeEvent.POST_CHANGE);
	}

	/** Loads the edited file as resource 0 and starts recording load problems. */
	public void createModel() {
		final URI resourceURI = EditUIUtil.getURI(getEditorInput());
		Exception exception = null;
		Resource resource;
		try {
			// The resource set is expected to be empty here, so this resource becomes index 0,
			// which doSave and the workspace listener rely on.
			resource = editingDomain.getResourceSet().getResource(resourceURI, true);
		} catch (Exception e) {
			exception = e;
			// After a failed load, looking up without loading returns the resource object that the
			// failed load created, so its diagnostic can still be recorded.
			resource = editingDomain.getResourceSet().getResource(resourceURI, false);
		}
		final Diagnostic diagnostic = analyzeResourceProblems(resource, exception);
		if (diagnostic.getSeverity() != Diagnostic.OK) {
			resourceToDiagnosticMap.put(resource, diagnostic);
		}
		// The check keeps repeated calls from adding the adapter twice.
		if (!editingDomain.getResourceSet().eAdapters().contains(problemIndicationAdapter)) {
			editingDomain.getResourceSet().eAdapters().add(problemIndicationAdapter);
		}
	}

	/** Returns a diagnostic describing the errors and warnings of the resource. */
	public Diagnostic analyzeResourceProblems(Resource resource, Exception exception) {
		// With no errors or warnings and a null exception the result is OK_INSTANCE; otherwise the
		// top diagnostic is always ERROR, even when the resource has only warnings.
		final boolean problems = !resource.getErrors().isEmpty() || !resource.getWarnings().isEmpty();
		if (!problems && exception == null) {
			return Diagnostic.OK_INSTANCE;
		}
		final BasicDiagnostic basicDiagnostic = new BasicDiagnostic(Diagnostic.ERROR, getSite().getPluginId(), 0,
				resourceLocator.getString("_UI_CreateModelError_message", new Object[] {resource.getURI()}),
				new Object[] {exception == null ? (Object) resource : exception});
		if (problems) {
			basicDiagnostic.merge(EcoreUtil.computeDiagnostic(resource, true));
		}
		return basicDiagnostic;
	}

	/** Handles what happened to the files while the editor was inactive. */
	protected void handleActivate() {
		// Clearing the map makes the editing domain work out read-only state afresh.
		editingDomain.getResourceToReadOnlyMap().clear();
		// Re-fires the current selection so listeners such as the action bar contributor update on
		// activation.
		setSelection(getSelection());
		if (!removedResources.isEmpty()) {
			// A yes answer closes the editor without saving; a no keeps the edits and drops all
			// pending changes.
			if (handleDirtyConflict()) {
				getSite().getPage().closeEditor(this, false);
			} else {
				removedResources.clear();
				changedResources.clear();
				savedResources.clear();
			}
		} else if (!changedResources.isEmpty()) {
			// Skips resources that this editor saved itself.
			changedResources.removeAll(savedResources);
			handleChangedResources();
			changedResources.clear();
			savedResources.clear();
		}
	}

	/** Reloads the changed resources; clears {@link #changedResources} when the user keeps the own changes. */
	protected void handleChangedResources() {
		if (changedResources.isEmpty()) {
			return;
		}
		// A dirty editor asks first; a no keeps the user's edits and discards the pending reloads.
		if (isDirty()) {
			if (!handleDirtyConflict()) {
				changedResources.clear();
				return;
			}
			// After a yes, every resource of the set is reloaded, dropping the unsaved edits.
			changedResources.addAll(editingDomain.getResourceSet().getResources());
		}
		// Flushes the undo history, since the commands in it would refer to unloaded objects.
		editingDomain.getCommandStack().flush();
		// Suppressed so that the many notifications of unload and load post no page updates; one
		// update follows at the end.
		updateProblemIndication = false;
		// The set removes duplicates, so a resource changed twice is reloaded once.
		for (Resource resource : new LinkedHashSet<Resource>(changedResources)) {
			if (resource.isLoaded()) {
				resource.unload();
				try {
					resource.load(Collections.EMPTY_MAP);
				} catch (IOException exception) {
					// putIfAbsent keeps a diagnostic the adapter may already have recorded for
					// this resource.
					resourceToDiagnosticMap.putIfAbsent(resource, analyzeResourceProblems(resource, exception));
				}
			}
		}
		// A selection holding objects from unloaded resources is replaced by the empty selection.
		if (AdapterFactoryEditingDomain.isStale(editorSelection)) {
			setSelection(StructuredSelection.EMPTY);
		}
		updateProblemIndication = true;
		updateProblemIndication();
	}

	private boolean handleDirtyConflict() {
		return MessageDialog.openQuestion(getSite().getShell(), resourceLocator.getString("_UI_FileConflict_label"),
				resourceLocator.getString("_WARN_FileConflict"));
	}

	/** Shows the load problems on a {@link ProblemEditorPart} as last page, once the editor has its pages. */
	protected void updateProblemIndication() {
		// Does nothing while suppressed or before the editor has any pages.
		if (!updateProblemIndication || getPageCount() == 0) {
			return;
		}
		// The root starts as OK and add raises its severity to that of its worst child.
		final BasicDiagnostic diagnostic = new BasicDiagnostic(Diagnostic.OK, getSite().getPluginId(), 0, null,
				new Object[] {editingDomain.getResourceSet()});
		for (Diagnostic childDiagnostic : resourceToDiagnosticMap.values()) {
			if (childDiagnostic.getSeverity() != Diagnostic.OK) {
				diagnostic.add(childDiagnostic);
			}
		}
		final int lastEditorPage = getPageCount() - 1;
		// An existing problem page is reused; it is brought to the front only when there are
		// problems.
		if (getEditor(lastEditorPage) instanceof ProblemEditorPart) {
			((ProblemEditorPart) getEditor(lastEditorPage)).setDiagnostic(diagnostic);
			if (diagnostic.getSeverity() != Diagnostic.OK) {
				setActivePage(lastEditorPage);
			}
		} else if (diagnostic.getSeverity() != Diagnostic.OK) {
			final ProblemEditorPart problemEditorPart = new ProblemEditorPart();
			problemEditorPart.setDiagnostic(diagnostic);
			try {
				// The first problem creates the page after the last one and shows the tab row,
				// since there are now at least two pages.
				addPage(lastEditorPage + 1, problemEditorPart, getEditorInput());
				setPageText(lastEditorPage + 1, problemEditorPart.getPartName());
				setActivePage(lastEditorPage + 1);
				showTabs();
			} catch (PartInitException exception) {
				EltatorSettings.INSTANCE.getLogger().log(exception, this);
			}
		}
	}

	/** Hides the tab row while the editor has a single page. */
	protected void hideTabs() {
		// Shrinks the tabs to one pixel and grows the container by 6 pixels; showTabs takes the
		// same 6 pixels back, so calls must be paired.
		if (getPageCount() <= 1) {
			setPageText(0, "");
			if (getContainer() instanceof CTabFolder) {
				((CTabFolder) getContainer()).setTabHeight(1);
				final Point point = getContainer().getSize();
				getContainer().setSize(point.x, point.y + 6);
			}
		}
	}

	private void showTabs() {
		// Only restores the tabs when more than one page exists.
		if (getPageCount() > 1 && getContainer() instanceof CTabFolder) {
			((CTabFolder) getContainer()).setTabHeight(SWT.DEFAULT);
			final Point point = getContainer().getSize();
			getContainer().setSize(point.x, point.y - 6);
		}
	}

	/** Makes the pane's viewer the source of the editor selection. */
	public void setCurrentViewerPane(ViewerPane viewerPane) {
		// The argument must not be null, because its viewer is read below.
		if (currentViewerPane != viewerPane) {
			if (currentViewerPane != null) {
				currentViewerPane.showFocus(false);
			}
			currentViewerPane = viewerPane;
		}
		final Viewer viewer = currentViewerPane.getViewer();
		// The selection listener moves from the old viewer to the new one, and the new viewer's
		// selection becomes the editor selection.
		if (currentViewer != viewer) {
			if (currentViewer != null) {
				currentViewer.removeSelectionChangedListener(selectionChangedListener);
			}
			if (viewer != null) {
				viewer.addSelectionChangedListener(selectionChangedListener);
			}
			currentViewer = viewer;
			setSelection(viewer == null ? StructuredSelection.EMPTY : viewer.getSelection());
		}
	}

	/** Returns the outline page, which {@link #getAdapter(Class)} hands out. */
	public abstract IContentOutlinePage getContentOutlinePage();

	/** Follows a selection made in the outline; the subclasses sync their viewers. */
	public void handleContentOutlineSelection(ISelection selection) {
	}

	@Override
	public <T> T getAdapter(Class<T> key) {
		// Hands the outline page to the Outline view; all other keys go to the superclass.
		return key.equals(IContentOutlinePage.class) ? key.cast(getContentOutlinePage()) : super.getAdapter(key);
	}

	@Override
	public EditingDomain getEditingDomain() {
		return editingDomain;
	}

	public ComposedAdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	public EditingDomainActionBarContributor getActionBarContributor() {
		// The editor's contributor must be an EditingDomainActionBarContributor, or this cast
		// fails.
		return (EditingDomainActionBarContributor) getEditorSite().getActionBarContributor();
	}

	public IActionBars getActionBars() {
		return getActionBarContributor().getActionBars();
	}

	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangedListeners.add(listener);
	}

	@Override
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangedListeners.remove(listener);
	}

	@Override
	public ISelection getSelection() {
		return editorSelection;
	}

	@Override
	public void setSelection(ISelection selection) {
		editorSelection = selection;
		// Iterates over a copy, so listeners may add or remove listeners while being notified.
		for (ISelectionChangedListener listener : new ArrayList<ISelectionChangedListener>(selectionChangedListeners)) {
			listener.selectionChanged(new SelectionChangedEvent(this, selection));
		}
	}

	@Override
	public boolean isDirty() {
		// Dirty means the command stack has changes since the last saveIsDone.
		return ((BasicCommandStack) editingDomain.getCommandStack()).isSaveNeeded();
	}

	/** Saves the edited file (resource 0) with its document root only, never the referenced files. */
	@Override
	public void doSave(IProgressMonitor progressMonitor) {
		final Resource resource = editingDomain.getResourceSet().getResources().get(0);
		final Map<Object, Object> options = new HashMap<Object, Object>(EditingUtility.DEFAULT_SAVE_OPTIONS);
		// The resource must have contents, and only its first content object is written.
		options.put(XMLResource.OPTION_ROOT_OBJECTS, Collections.singletonList(resource.getContents().get(0)));
		// Added before saving so that the change event the save causes finds it.
		savedResources.add(resource);
		try {
			resource.save(options);
			((BasicCommandStack) editingDomain.getCommandStack()).saveIsDone();
			firePropertyChange(PROP_DIRTY);
		} catch (Exception exception) {
			// On failure the entry is taken back, so a later outside change is not mistaken for
			// this save, and the error shows on the problem page.
			savedResources.remove(resource);
			resourceToDiagnosticMap.put(resource, analyzeResourceProblems(resource, exception));
			updateProblemIndication();
		}
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public void dispose() {
		// Stops pending adapter notifications from updating the pages of the disposed editor.
		updateProblemIndication = false;
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceChangeListener);
		getSite().getPage().removePartListener(partListener);
		adapterFactory.dispose();
		// Detaches the contributor only if it still points at this editor.
		if (getActionBarContributor().getActiveEditor() == this) {
			getActionBarContributor().setActiveEditor(null);
		}
		if (contentOutlinePage != null) {
			contentOutlinePage.dispose();
		}
		super.dispose();
	}
}
