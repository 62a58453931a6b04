/*
 * Shows a workspace tree of projects and resources filtered by project nature, an optional project
 * restriction and a set of Eltator types, and publishes the chosen resources as an
 * ISelectionProvider. createControl(parent, style) fixes the mode and multi flags, then the
 * overridable createControl(parent) builds the viewer. The viewer's selection events flow into
 * setNewSelection, which stores the selection and notifies listeners only when it differs.
 * Subclasses narrow the tree by overriding select and read results through the typed
 * getSelectedResource helpers.
 */
package com.eltator.eclipse.common.components.selection;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.ContainerContentProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class AbstractEltatorSelection implements ISelectionProvider {

	private IResource initialSelection;
	private IStructuredSelection selection = StructuredSelection.EMPTY;
	private boolean multi;
	/**
	 * Holds only the SAVE or OPEN bit of the creation style.
	 */
	private int mode;
	private Control control;
	private TreeViewer viewer;
	private IProject projectRestriction;
	private EltatorTypeEnum[] types = EltatorTypeEnum.values();
	private final CopyOnWriteArraySet<ISelectionChangedListener> listeners = new CopyOnWriteArraySet<>();
	/**
	 * Controls restyled by setFont and setColor; subclasses register their extra widgets here.
	 */
	private final ArrayList<Control> styledControls = new ArrayList<>();

	public AbstractEltatorSelection() {}

	// creation
	public Control createControl(final Composite parent, final int selectStyle) {
		// Only these three styles pass, so SWT.SAVE | SWT.MULTI is rejected and multi-selection
		// exists in OPEN mode only.
		if (selectStyle != SWT.SAVE && selectStyle != SWT.OPEN && selectStyle != (SWT.OPEN | SWT.MULTI)) { throw new IllegalArgumentException(
				"'SelectStyle' must be one of: SWT.SAVE, SWT.OPEN"); } //$NON-NLS-1$
		// Example: SWT.OPEN | SWT.MULTI gives mode SWT.OPEN and multi true; both must be set
		// before createControl(parent), which reads multi for the tree style.
		this.mode = selectStyle & (SWT.SAVE | SWT.OPEN);
		this.multi = (selectStyle & SWT.MULTI) == SWT.MULTI;

		this.control = this.createControl(parent);
		return this.control;
	}

	protected Control createControl(final Composite parent) {

		this.viewer = new TreeViewer(parent, (this.multi ? SWT.MULTI : SWT.SINGLE) | SWT.BORDER);
		this.viewer.setContentProvider(new ContainerContentProvider());
		this.viewer.setLabelProvider(new WorkbenchLabelProvider());
		// setProjectRestriction reuses this level when it re-expands the tree.
		this.viewer.setAutoExpandLevel(3);
		// sort projects first, then containers, then other resources
		this.viewer.setComparator(new ViewerComparator() {
			@Override
			public int category(final Object element) {
				if (element instanceof IProject) {
					return 0;
				} else if (element instanceof IContainer) { return 1; }
				return 2;
			}
		});
		// Non-resource elements are hidden, and a container rejected here hides its whole subtree,
		// since the tree does not show children of filtered elements.
		this.viewer.addFilter(new ViewerFilter() {
			@Override
			public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
				if (!(element instanceof IResource)) { return false; }
				return AbstractEltatorSelection.this.select((IResource) element);
			}
		});

		this.viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				AbstractEltatorSelection.this.setNewSelection((IStructuredSelection) event.getSelection());
			}
		});

		// Input must come before the initial selection, because the viewer can only select
		// elements it already holds; setInitialSelection therefore matters only when called before
		// createControl.
		this.viewer.setInput(ResourcesPlugin.getWorkspace());
		if (this.getInitialSelection() != null) {
			this.viewer.setSelection(new StructuredSelection(this.getInitialSelection()), true);
		}

		this.addStyledControl(this.viewer.getControl());
		return this.viewer.getControl();
	}

	protected boolean select(final IResource element) {
		// Projects are shown only with the Eltator nature and, when a restriction is set, only if
		// equal to it; any other resource is shown when at least one configured type accepts it.
		if (element.getType() == IResource.PROJECT) {
			if (!Eltator.hasEltatorNature((IProject) element)) {
				return false;
			} else if (this.getProjectRestriction() != null && !this.getProjectRestriction().equals(element)) { return false; }
			return true;
		} else {
			// double-check supported type
			for (final EltatorTypeEnum type : this.types) {
				if (type.isType(element)) { return true; }
			}
			return false;
		}
	}

	protected void setNewSelection(final IStructuredSelection newSelection) {
		final IStructuredSelection oldSelection = this.selection;
		this.selection = newSelection;

		this.notifyListeners(newSelection, oldSelection);
	}

	private void notifyListeners(final IStructuredSelection newSelection, final IStructuredSelection oldSelection) {
		// only notify if the selection has changed
		if (!newSelection.equals(oldSelection)) {
			// Re-selecting equal elements sends no event; listeners get this provider as the event
			// source.
			final SelectionChangedEvent event = new SelectionChangedEvent(this, newSelection);
			for (final ISelectionChangedListener listener : this.listeners) {
				listener.selectionChanged(event);
			}
		}
	}

	/**
	 * Setting the input again rebuilds the tree from the workspace, picking up resources added or
	 * removed since creation.
	 */
	public void refresh() {
		if (this.viewer != null) {
			this.viewer.setInput(ResourcesPlugin.getWorkspace());
		}
	}

	public void setTypes(final EltatorTypeEnum... types) {
		this.types = types;
		// Null or no types fall back to all enum values, so the filter never runs with an empty
		// type list.
		if (types == null || types.length == 0) {
			this.types = EltatorTypeEnum.values();
		}
		if (this.viewer != null) {
			this.viewer.refresh();
		}
	}

	public EltatorTypeEnum[] getTypes() {
		return this.types;
	}

	public void setProjectRestriction(final IProject projectRestriction) {
		this.projectRestriction = projectRestriction;
		if (this.viewer != null) {
			this.viewer.refresh();
			this.viewer.expandToLevel(this.viewer.getAutoExpandLevel());
		}
	}

	public IProject getProjectRestriction() {
		return this.projectRestriction;
	}

	public Control getControl() {
		return this.control;
	}

	protected IResource getSelectedResource() {
		// Returns null for an empty selection and, when multi is off, for a selection of more than
		// one element.
		if (this.selection.isEmpty()) { return null; } else if (!this.multi && this.selection.size() > 1) { return null; }
		return (IResource) this.selection.getFirstElement();
	}

	protected IResource[] getSelectedResources() {
		final List<IResource> resources = new ArrayList<>(this.selection.size());
		for (final Iterator<?> iter = this.selection.iterator(); iter.hasNext();) {
			resources.add((IResource) iter.next());
		}
		return resources.toArray(new IResource[resources.size()]);
	}

	protected IResource getSelectedResource(final int resourceType) {
		final IResource resource = this.getSelectedResource();
		// Example: a selected folder queried with IResource.FILE yields null rather than a
		// resource of another type.
		if (resource != null && resource.getType() == resourceType) { return resource; }
		return null;
	}

	/**
	 * Keeps selection order and drops other types, so the array may be shorter than the selection
	 * or empty.
	 */
	protected IResource[] getSelectedResources(final int resourceType) {
		final List<IResource> resources = new ArrayList<>(this.selection.size());
		for (final Iterator<?> iter = this.selection.iterator(); iter.hasNext();) {
			final IResource resource = (IResource) iter.next();
			if (resource.getType() == resourceType) {
				resources.add(resource);
			}
		}
		return resources.toArray(new IResource[resources.size()]);
	}

	public void setInitialSelection(final IResource initialSelection) {
		this.initialSelection = initialSelection;
	}

	public IResource getInitialSelection() {
		return this.initialSelection;
	}

	@Override
	public void addSelectionChangedListener(final ISelectionChangedListener listener) {
		this.listeners.add(listener);
	}

	@Override
	public ISelection getSelection() {
		return this.selection;
	}

	@Override
	public void removeSelectionChangedListener(final ISelectionChangedListener listener) {
		this.listeners.remove(listener);
	}

	@Override
	public void setSelection(final ISelection selection) {
		// Goes through the viewer, whose selection listener updates this.selection and notifies
		// listeners; createControl must have run first.
		this.viewer.setSelection(selection != null? selection: StructuredSelection.EMPTY, true);
	}

	/**
	 * Applies only to controls registered so far; widgets added later keep their own font and
	 * color.
	 */
	public void setFont(final Font font) {
		for (final Control control : this.styledControls) {
			control.setFont(font);
		}
	}

	public void setColor(final Color color) {
		for (final Control control : this.styledControls) {
			control.setForeground(color);
		}
	}

	public TreeViewer getTreeViewer() {
		return this.viewer;
	}

	public int getMode() {
		return this.mode;
	}

	public boolean isMultiSelect() {
		return this.multi;
	}

	protected void addStyledControl(final Control control) {
		this.styledControls.add(control);
	}

}
