/*
 * Hides viewer elements whose label text lacks the quick filter string, but keeps any element that
 * has a matching descendant, so the path to a match stays visible. filter receives the string from
 * the component, stores it and clears the per-element cache. The viewer then calls select for each
 * element. select asks the protected select for SHOW, HIDE or CHECK_CHILDREN and, for the last,
 * recurses into the tree content provider's children, caching each answer.
 */
package com.eltator.eclipse.common.components;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This is a {@link ViewerFilter} to use in conjunction with a {@link QuickFilterComponent}.
 */
public class QuickFilter extends ViewerFilter implements QuickFilterComponent.IQuickFilterListener {

	/**
	 * Outcome of matching one element on its own; the base matching step returns only SHOW or
	 * CHECK_CHILDREN, so HIDE is left for overriding versions.
	 */
	protected static enum Filter {
		SHOW, HIDE, CHECK_CHILDREN
	}

	private String filterString = ""; //$NON-NLS-1$
	private boolean caseSensitive;

	// cache of computed results per element
	private boolean useMap = true;
	/**
	 * HashMap keys compare with equals/hashCode, so equal elements share one answer, and a cached
	 * answer is reused whatever parent the caller passes.
	 */
	private final Map<Object, Boolean> displayMap = new HashMap<>();

	public QuickFilter() {}

	@Override
	public void filter(final String filterString) {
		this.filterString = filterString;
		this.clearMap();
	}

	@Override
	public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
		// initialize
		if (this.filterString.isEmpty()) { return true; }
		if (this.isUseMap() && this.displayMap.containsKey(element)) {
			return this.displayMap.get(element).booleanValue();
		}

		boolean boolFilter = false;
		final Filter filter = this.select((StructuredViewer) viewer, parentElement, element, this.filterString);
		if (filter == Filter.SHOW) {
			// show this item
			boolFilter = true;
		} else if (filter == Filter.HIDE) {
			// hide this item
			boolFilter = false;
		} else {
			// check the children
			final Object[] children = this.getChildren((StructuredViewer) viewer, element);
			// A leaf, or any element in a viewer without a tree content provider (getChildren
			// gives null), is hidden when its own labels do not match.
			if (children == null || children.length == 0) {
				boolFilter = false;
			} else {
				// by default hide this unless child shows
				boolFilter = false;
				// The first visible child ends the loop, so later siblings are neither evaluated
				// nor cached in this pass.
				for (final Object child : children) {
					if (this.select(viewer, element, child)) {
						// if any matching children then we're done
						boolFilter = true;
						break;
					}
				}
			}
		}

		if (this.isUseMap()) {
			this.displayMap.put(element, boolFilter);
		}
		return boolFilter;
	}

	// NOTE: separating this method out allows for this filter to be extended to include other
	// criteria in addition to the labels

	protected Filter select(final StructuredViewer viewer, final Object parentElement, final Object element, final String filterString) {
		final IBaseLabelProvider labelProvider = viewer.getLabelProvider();
		// Every column is tested and one match is enough; example: filter "ab" against columns "x"
		// and "cab" shows the row at column 1.
		if (labelProvider instanceof ITableLabelProvider) {
			final ITableLabelProvider tableLabelProvider = (ITableLabelProvider) labelProvider;
			// check each column in the tree row
			final int columns = this.getColumnCount(viewer);
			for (int i = 0; i < columns; i++) {
				final String labelString = tableLabelProvider.getColumnText(element, i);
				if (this.show(labelString, filterString)) { return Filter.SHOW; }
			}
		} else if (labelProvider instanceof ILabelProvider) {
			final ILabelProvider simpleLabelProvider = (ILabelProvider) labelProvider;
			if (this.show(simpleLabelProvider.getText(element), filterString)) { return Filter.SHOW; }
		}
		return Filter.CHECK_CHILDREN;
	}

	/**
	 * Only table and tree viewers report columns; any other viewer gives 0, so a table label
	 * provider there matches nothing and the element falls through to its children.
	 */
	private int getColumnCount(final StructuredViewer viewer) {
		if (viewer instanceof TableViewer) {
			return ((TableViewer) viewer).getTable().getColumnCount();
		} else if (viewer instanceof TreeViewer) { return ((TreeViewer) viewer).getTree().getColumnCount(); }
		return 0;
	}

	/**
	 * Substring test; when not case-sensitive both sides are lowercased, so filter "Foo" matches
	 * label "myfoo". A null label never matches.
	 */
	private boolean show(final String labelString, final String filterString) {
		if (labelString != null) {
			// check case-sensitive and then check contains
			if (this.isCaseSensitive()) {
				if (labelString.contains(filterString)) { return true; }
			} else if (labelString.toLowerCase().contains(filterString.toLowerCase())) { return true; }
		}
		return false;
	}

	protected Object[] getChildren(final StructuredViewer viewer, final Object element) {
		if (viewer.getContentProvider() instanceof ITreeContentProvider) { return ((ITreeContentProvider) viewer.getContentProvider()).getChildren(element); }
		return null;
	}

	public void clearMap() {
		this.displayMap.clear();
	}

	public void setUseMap(final boolean useMap) {
		this.useMap = useMap;
		if (!useMap) {
			this.displayMap.clear();
		}
	}

	public boolean isUseMap() {
		return this.useMap;
	}

	/**
	 * Changing this does not clear the cache, so elements already cached keep their earlier answer
	 * until filter or clearMap runs.
	 */
	public void setCaseSensitive(final boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public boolean isCaseSensitive() {
		return this.caseSensitive;
	}

}
