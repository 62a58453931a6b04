/*
 * Provides a two-pane file picker: a file tree on the left offers candidate files, and a list on
 * the right holds the chosen files in an order the user sets. Chosen files are kept as
 * DualListWrapper objects in the list that is the right viewer's own input, and each wrapper
 * carries its index. Every add, remove or reorder edits that list, renumbers the indices and then
 * refreshes the viewer. Buttons, double-clicks and arrow or Return keys route into addElements,
 * removeElements and movePosition, which report each change to DualListListener objects with old
 * and new indices, using side 1 for the right list and side 2 for the tree. The undo methods take
 * those same reports and reverse them, while a shared preventRecursion flag stops the two panes'
 * selection handlers from re-triggering each other.
 */
package com.eltator.eclipse.common.util.editing.duallistselector;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.components.selection.EltatorFileSelection;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class TreeFileSelector {
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.util.editing.duallistselector.TreeListSelector.";

	/**
	 * Looks up a localized string by appending the key to TRANSLATION_PREFIX, so "up" reads the
	 * entry named by the prefix followed by "up".
	 */
	private static String getClassString(String key) {
		return Eltator.getString(TRANSLATION_PREFIX + key);
	}

	/**
	 * Lets a plain file label provider render the right-hand list, whose elements are
	 * DualListWrapper objects: each call unwraps the element and passes the wrapped file on. An
	 * element that isn't a wrapper fails the cast.
	 */
	protected class DualListLabelProvider implements ILabelProvider {
		public final ILabelProvider realLabelProvider;

		public DualListLabelProvider(ILabelProvider realLabelProvider) {
			Assert.isNotNull(realLabelProvider, "Label Provider");
			this.realLabelProvider = realLabelProvider;
		}

		@Override
		public void addListener(ILabelProviderListener listener) {
			realLabelProvider.addListener(listener);
		}

		@Override
		public void dispose() {
			realLabelProvider.dispose();
		}

		@Override
		public boolean isLabelProperty(Object element, String property) {
			@SuppressWarnings("unchecked")
			DualListWrapper<IFile> wrapper = (DualListWrapper<IFile>) element;
			return realLabelProvider.isLabelProperty(wrapper.wrappedObject, property);
		}

		@Override
		public void removeListener(ILabelProviderListener listener) {
			realLabelProvider.removeListener(listener);
		}

		@Override
		public Image getImage(Object element) {
			@SuppressWarnings("unchecked")
			DualListWrapper<IFile> wrapper = (DualListWrapper<IFile>) element;
			return realLabelProvider.getImage(wrapper.wrappedObject);
		}

		@Override
		public String getText(Object element) {
			@SuppressWarnings("unchecked")
			DualListWrapper<IFile> wrapper = (DualListWrapper<IFile>) element;
			return realLabelProvider.getText(wrapper.wrappedObject);
		}

	}

	/**
	 * Adapts a file ViewerComparator to wrapped elements in the same way, unwrapping each
	 * DualListWrapper before delegating the category, compare and sorter-property checks.
	 */
	protected class DualListComparator extends ViewerComparator {
		public final ViewerComparator realComparator;

		public DualListComparator(ViewerComparator realComparator) {
			Assert.isNotNull(realComparator, "Comparator");
			this.realComparator = realComparator;
		}

		@Override
		public int category(Object element) {
			@SuppressWarnings("unchecked")
			DualListWrapper<IFile> wrapper = (DualListWrapper<IFile>) element;
			return realComparator.category(wrapper.wrappedObject);
		}

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			@SuppressWarnings("unchecked")
			IFile o1 = ((DualListWrapper<IFile>) e1).wrappedObject;
			@SuppressWarnings("unchecked")
			IFile o2 = ((DualListWrapper<IFile>) e2).wrappedObject;
			return realComparator.compare(viewer, o1, o2);
		}

		@Override
		public boolean isSorterProperty(Object element, String property) {
			@SuppressWarnings("unchecked")
			DualListWrapper<IFile> wrapper = (DualListWrapper<IFile>) element;
			return realComparator.isSorterProperty(wrapper.wrappedObject, property);
		}

		@Override
		public void sort(Viewer viewer, Object[] elements) {
			Object[] unwrapped = null;
			if (elements != null) {
				unwrapped = new Object[elements.length];
				for (int i = 0; i < elements.length; ++i) {
					@SuppressWarnings("unchecked")
					DualListWrapper<IFile> wrapper = (DualListWrapper<IFile>) elements[i];
					unwrapped[i] = wrapper.wrappedObject;
				}
			}
			realComparator.sort(viewer, unwrapped);
		}

	}

	/**
	 * Orders wrappers by the hash code of their file, with null wrappers or null files sorted
	 * last. findWrapped both sorts by this and binary-searches with it, so a key wrapper built
	 * from a file alone lands on the wrapper holding that same file.
	 */
	protected final Comparator<DualListWrapper<IFile>> wrappedObjectComp = new Comparator<DualListWrapper<IFile>>() {

		@Override
		public int compare(DualListWrapper<IFile> o1, DualListWrapper<IFile> o2) {
			if (o1 == null || o1.wrappedObject == null) {
				if (o2 == null || o2.wrappedObject == null) {
					return 0;
				} else {
					return 1;
				}
			} else {
				if (o2 == null || o2.wrappedObject == null) {
					return -1;
				}
			}

			// Both are non-null at this point.
			final int hash1 = o1.wrappedObject.hashCode();
			final int hash2 = o2.wrappedObject.hashCode();

			// TODO: We could do another comparison if for some reason the
			// hash codes are the same.
			if (hash1 < hash2) {
				return -1;
			}

			if (hash2 < hash1) {
				return 1;
			}

			return 0;
		}
	};

	/**
	 * Orders wrappers by their stored index, ascending, with nulls last. movePosition uses it,
	 * reversed when moving down, so that the entry furthest in the direction of travel is handled
	 * first.
	 */
	protected final Comparator<DualListWrapper<IFile>> wrappedIndexComp = new Comparator<DualListWrapper<IFile>>() {

		@Override
		public int compare(DualListWrapper<IFile> o1, DualListWrapper<IFile> o2) {
			if (o1 == null) {
				if (o2 == null) {
					return 0;
				}
				return 1;
			} else {
				if (o2 == null) {
					return -1;
				}
			}

			// Both are non-null at this point.
			return o1.getIndex() - o2.getIndex();
		}
	};

	/**
	 * Stays null until the first listener is added and goes back to null when the last one is
	 * removed, so every notification site checks for null before looping. The copy-on-write set
	 * ignores duplicate listeners and iterates over a snapshot.
	 */
	private CopyOnWriteArraySet<DualListListener<IFile>> listeners;
	private Composite mainComp;
	private Composite moveButtonComp;
	private EltatorFileSelection unselectedList;
	private ListViewer selectedList;

	/**
	 * Set while one pane's selection is changed programmatically, so the other pane's selection
	 * listener returns at once instead of clearing this pane back and firing a second
	 * selectionEvent. The traverse listeners also set it around adding or removing.
	 */
	private boolean preventRecursion;

	// Other properties
	private boolean readOnly;

	/**
	 * Defaults to true, which lets addElements append a file that is already in the right-hand
	 * list; when false, addElements first looks for requested files that are already present.
	 */
	private boolean multiple = true;

	/**
	 * Controls that setFont and setColor update: the two pane labels, the two lists and the four
	 * buttons, collected as createControl builds them.
	 */
	private final ArrayList<Control> fontColorControls = new ArrayList<Control>();

	private Button deselectButton;

	private Button moveUpButton;

	private Button selectButton;

	private Button moveDownButton;

	/**
	 * Builds all widgets at once; callers place the result through getControl.
	 */
	public TreeFileSelector(Composite parent, int style) {
		createControl(parent, style);
	}

	/**
	 * Disposing the outer composite also disposes every child widget, and the check makes a second
	 * call do nothing.
	 */
	public void dispose() {
		if (mainComp != null && !mainComp.isDisposed()) {
			mainComp.dispose();
		}
	}

	/**
	 * Builds a FormLayout shell holding a two-column grid of equal width. The left cell has the
	 * file tree and a column with the select button, and the right cell has the chosen-file list
	 * and a column with the remove, up and down buttons. Each list wires selection, double-click
	 * and keyboard handlers that funnel into addElements, removeElements and movePosition.
	 */
	private void createControl(Composite parent, int style) {
		mainComp = new Composite(parent, style);
		mainComp.setLayout(new FormLayout());

		Composite innerMainComp = new Composite(mainComp, SWT.NULL);
		GridLayout imcLayout = new GridLayout(2, true);
		imcLayout.marginWidth = 0;
		imcLayout.marginHeight = 0;
		innerMainComp.setLayout(imcLayout);

		Composite innerMainCompLeft = new Composite(innerMainComp, SWT.NULL);
		innerMainCompLeft.setLayoutData(GridDataCreator.fill());
		innerMainCompLeft.setLayout(new GridLayout(2, false));

		Composite innerMainCompRight = new Composite(innerMainComp, SWT.NULL);
		innerMainCompRight.setLayoutData(GridDataCreator.fill());
		innerMainCompRight.setLayout(new GridLayout(2, false));

		Composite unselectedComp = new Composite(innerMainCompLeft, SWT.NULL);
		unselectedComp.setLayoutData(GridDataCreator.fill());
		unselectedComp.setLayout(new GridLayout());

		Label unselectedLabel = new Label(unselectedComp, SWT.NULL);
		unselectedLabel.setLayoutData(GridDataCreator.center());
		unselectedLabel.setText(getClassString("deselectlabel"));
		fontColorControls.add(unselectedLabel);

		unselectedList = new EltatorFileSelection();
		unselectedList.createControl(unselectedComp, SWT.OPEN | SWT.MULTI);
		unselectedList.getControl().setLayoutData(GridDataCreator.fill());
		// Selecting in the tree clears the right list's selection and reports the tree's selected
		// files to listeners as side 2. The finally block clears the guard even on the early
		// return taken when no listener is registered.
		unselectedList.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				if (preventRecursion) {
					return;
				}

				try {
					preventRecursion = true;

					selectedList.setSelection(StructuredSelection.EMPTY);

					if (listeners == null) {
						return;
					}

					IFile[] files = unselectedList.getSelectedFiles();

					// Tree files have no position in the right list, so both positions are -1. The
					// sort by new position then compares equal values and, being stable, keeps the
					// tree's order.
					final ArrayList<ElementInformation<IFile>> elements = new ArrayList<ElementInformation<IFile>>(files.length);
					for (IFile file : files) {
						elements.add(new ElementInformation<IFile>(-1, -1, file));
					}

					Collections.sort(elements, ElementInformation.newPos);

					// side 2: unselected list
					for (DualListListener<IFile> listener : listeners) {
						listener.selectionEvent(2, elements);
					}
				} finally {
					preventRecursion = false;
				}
			}
		});
		// Double-clicking in the tree adds the clicked elements to the right list unless
		// read-only.
		unselectedList.getTreeViewer().addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				if (isReadOnly()) {
					return;
				}
				if (!event.getSelection().isEmpty()) {
					addElements(((IStructuredSelection) event.getSelection()).toList());
				}
			}
		});
		// Right arrow or Return in the tree adds its selected files. The guard stays set
		// throughout, so the selection changes made by addElements don't fire selectionEvent.
		unselectedList.getTreeViewer().getTree().addTraverseListener(new TraverseListener() {

			@Override
			public void keyTraversed(TraverseEvent e) {
				preventRecursion = true;
				if (e.detail == SWT.TRAVERSE_ARROW_NEXT && e.keyCode == SWT.ARROW_RIGHT || e.detail == SWT.TRAVERSE_RETURN) {
					IFile[] files = unselectedList.getSelectedFiles();
					if (!isReadOnly() && files.length != 0) {
						addElements(Arrays.asList(files));

						// Replaces the traversal with none while keeping doit set, so the key is
						// taken by this action instead of moving focus.
						e.detail = SWT.TRAVERSE_NONE;
						e.doit = true;
					}
				}
				preventRecursion = false;
			}
		});
		fontColorControls.add(unselectedList.getControl());

		Composite selectButtonComp = new Composite(innerMainCompLeft, SWT.NULL);
		selectButtonComp.setLayoutData(GridDataCreator.center());
		// With pack turned off, the row layout gives every button in the column one common size.
		RowLayout sbcLayout = new RowLayout(SWT.VERTICAL);
		sbcLayout.pack = false;
		selectButtonComp.setLayout(sbcLayout);

		Composite selectedComp = new Composite(innerMainCompRight, SWT.NULL);
		selectedComp.setLayoutData(GridDataCreator.fill());
		selectedComp.setLayout(new GridLayout());

		Label selectedLabel = new Label(selectedComp, SWT.NULL);
		selectedLabel.setLayoutData(GridDataCreator.center());
		selectedLabel.setText(getClassString("selectlabel"));
		fontColorControls.add(selectedLabel);

		selectedList = new ListViewer(selectedComp);
		selectedList.getControl().setLayoutData(GridDataCreator.fill());
		selectedList.setContentProvider(new ArrayContentProvider());
		selectedList.setLabelProvider(new DualListLabelProvider(new WorkbenchLabelProvider()));
		// This empty list becomes the single store of chosen files: getList returns it, and every
		// change edits it in place before calling refresh(false).
		selectedList.setInput(new ArrayList<DualListWrapper<IFile>>(0));
		// Selecting in the right list clears the tree selection and reports the chosen wrappers to
		// listeners as side 1. Both positions are set to each wrapper's current index, since a
		// selection is not a move.
		selectedList.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				if (preventRecursion) {
					return;
				}

				preventRecursion = true;

				unselectedList.setSelection(StructuredSelection.EMPTY);

				if (listeners != null) {
					IStructuredSelection sel = (IStructuredSelection) event.getSelection();

					final ArrayList<ElementInformation<IFile>> elements = new ArrayList<ElementInformation<IFile>>(sel.size());
					for (Iterator<DualListWrapper<IFile>> iter = sel.iterator(); iter.hasNext();) {
						DualListWrapper<IFile> wrapped = iter.next();
						elements.add(new ElementInformation<IFile>(wrapped.getIndex(), wrapped.getIndex(), wrapped.wrappedObject));
					}

					// Now we need sort elements according to position
					Collections.sort(elements, ElementInformation.newPos);

					// side 1: selected list
					for (DualListListener<IFile> listener : listeners) {
						listener.selectionEvent(1, elements);
					}
				}

				preventRecursion = false;
			}
		});
		// Double-clicking in the right list removes the clicked entries unless read-only.
		selectedList.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				if (isReadOnly()) {
					return;
				}
				if (!event.getSelection().isEmpty()) {
					removeElements(((IStructuredSelection) event.getSelection()).toList());
				}
			}
		});
		// Left arrow or Return in the right list removes the selected entries, mirroring the
		// tree's key handler, with the guard set around the removal.
		selectedList.getList().addTraverseListener(new TraverseListener() {

			@Override
			public void keyTraversed(TraverseEvent e) {
				preventRecursion = true;

				if (e.detail == SWT.TRAVERSE_ARROW_PREVIOUS && e.keyCode == SWT.ARROW_LEFT || e.detail == SWT.TRAVERSE_RETURN) {
					IStructuredSelection sel = (IStructuredSelection) selectedList.getSelection();

					if (!isReadOnly() && !sel.isEmpty()) {
						removeElements(sel.toList());

						e.detail = SWT.TRAVERSE_NONE;
						e.doit = true;
					}
				}

				preventRecursion = false;
			}
		});
		fontColorControls.add(selectedList.getControl());

		moveButtonComp = new Composite(innerMainCompRight, SWT.NONE);
		moveButtonComp.setLayoutData(GridDataCreator.center());
		RowLayout mbcLayout = new RowLayout(SWT.VERTICAL);
		mbcLayout.pack = false;
		moveButtonComp.setLayout(mbcLayout);

		deselectButton = new Button(moveButtonComp, SWT.PUSH);
		deselectButton.setEnabled(!isReadOnly());
		// The button handlers don't check read-only themselves. setReadOnly disables the buttons
		// instead, and movePosition also refuses to run when read-only.
		deselectButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				IStructuredSelection sel = (IStructuredSelection) selectedList.getSelection();

				if (!sel.isEmpty()) {
					removeElements(sel.toList());
				}
			}
		});
		fontColorControls.add(deselectButton);
		moveUpButton = new Button(moveButtonComp, SWT.PUSH);
		moveUpButton.setEnabled(!isReadOnly());
		moveUpButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				IStructuredSelection sel = (IStructuredSelection) selectedList.getSelection();

				if (!sel.isEmpty()) {
					movePosition(selectedList, sel.toList(), SWT.UP);
				}
			}
		});
		fontColorControls.add(moveUpButton);
		selectButton = new Button(selectButtonComp, SWT.PUSH);
		selectButton.setEnabled(!isReadOnly());
		selectButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				IFile[] files = unselectedList.getSelectedFiles();
				if (files.length != 0) {
					addElements(Arrays.asList(files));
				}
			}
		});
		fontColorControls.add(selectButton);
		moveDownButton = new Button(moveButtonComp, SWT.PUSH);
		moveDownButton.setEnabled(!isReadOnly());
		moveDownButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				IStructuredSelection sel = (IStructuredSelection) selectedList.getSelection();

				if (!sel.isEmpty()) {
					movePosition(selectedList, sel.toList(), SWT.DOWN);
				}
			}
		});
		fontColorControls.add(moveDownButton);

		selectButton.setText(getClassString("select"));
		deselectButton.setText(getClassString("deselect"));
		moveDownButton.setText(getClassString("down"));
		moveUpButton.setText(getClassString("up"));

		// The grid fills the whole form. Its FormData height hint starts at the select-button
		// column's preferred height and is recalculated by setFont.
		FormData fd = new FormData(SWT.DEFAULT, selectButtonComp.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		fd.top = new FormAttachment(0, 0);
		fd.left = new FormAttachment(0, 0);
		fd.right = new FormAttachment(100, 0);
		fd.bottom = new FormAttachment(100, 0);
		innerMainComp.setLayoutData(fd);
	}

	public Control getControl() {
		return mainComp;
	}

	/**
	 * Returns a new list of the chosen files in their displayed order; changing it doesn't change
	 * the selector.
	 */
	public List<IFile> getSelected() {
		return unwrapList(getList(selectedList));
	}

	/**
	 * Replaces the chosen files. Read-only is lifted just for deselectAll, which would otherwise
	 * return early, and then the files are added back. addElements ignores read-only, so the
	 * second step runs either way. Listeners see a side 2 movement for the removed files and a
	 * side 1 movement for the added ones.
	 */
	public void setSelected(Collection<IFile> selected) {
		final boolean wasReadOnly = readOnly;
		readOnly = false;
		deselectAll();
		readOnly = wasReadOnly;
		moveToSelected(selected);
	}

	public boolean isNothingSelected() {
		return getList(selectedList).isEmpty();
	}

	/**
	 * Returns the right viewer's input list itself, not a copy, so callers change the display by
	 * editing it and refreshing.
	 */
	@SuppressWarnings("unchecked")
	private List<DualListWrapper<IFile>> getList(ListViewer viewer) {
		return (List<DualListWrapper<IFile>>) viewer.getInput();
	}

	private List<IFile> unwrapList(Collection<DualListWrapper<IFile>> wrappedList) {
		final ArrayList<IFile> unwrappedList = new ArrayList<IFile>(wrappedList.size());

		for (DualListWrapper<IFile> wrapper : wrappedList) {
			unwrappedList.add(wrapper.wrappedObject);
		}

		return unwrappedList;
	}

	/**
	 * Wraps files in iteration order with indices 0, 1, 2 and so on.
	 */
	private List<DualListWrapper<IFile>> wrapList(Collection<IFile> unwrappedList) {
		final ArrayList<DualListWrapper<IFile>> wrappedList = new ArrayList<DualListWrapper<IFile>>(unwrappedList.size());

		int index = 0;
		for (Iterator<IFile> iter = unwrappedList.iterator(); iter.hasNext();) {
			wrappedList.add(new DualListWrapper<IFile>(iter.next(), index++));
		}

		return wrappedList;
	}

	/**
	 * Renumbers every wrapper to its list position after a removal or insertion, so [A0, C2, D3]
	 * becomes [A0, C1, D2].
	 */
	private void streamlineIndicies(List<DualListWrapper<IFile>> list) {
		int index = 0;
		for (DualListWrapper<IFile> wrapper : list) {
			wrapper.setIndex(index++);
		}
	}

	/**
	 * Clears the right list in place unless read-only. Each removed file is reported to listeners
	 * as a side 2 movement from its old index to -1.
	 */
	public void deselectAll() {
		if (isReadOnly()) {
			return;
		}

		List<DualListWrapper<IFile>> sel = getList(selectedList);
		final ArrayList<ElementInformation<IFile>> elements = new ArrayList<ElementInformation<IFile>>(sel.size());

		for (DualListWrapper<IFile> wrapper : sel) {
			elements.add(new ElementInformation<IFile>(wrapper.getIndex(), -1, wrapper.wrappedObject));
		}

		sel.clear();

		selectedList.refresh(false);

		if (listeners == null) {
			return; // early out
		}

		for (DualListListener<IFile> listener : listeners) {
			listener.movementEvent(2, elements);
		}
	}

	public void moveToSelected(Collection<IFile> elements) {
		addElements(elements);
	}

	/**
	 * Looks up the wrappers holding the given files first, so only files present in the right list
	 * are removed.
	 */
	public void moveToUnselected(Collection<IFile> elements) {
		removeElements(findWrapped(getList(selectedList), elements));
	}

	/**
	 * Returns, in the order of c, the wrapper from searchIn holding each file in c, and skips
	 * files that aren't found. A hash-ordered copy is binary-searched, so each lookup takes
	 * logarithmic time, using a key wrapper built from the file alone. A null or empty searchIn
	 * gives an empty list.
	 */
	private List<DualListWrapper<IFile>> findWrapped(Collection<DualListWrapper<IFile>> searchIn, Collection<IFile> c) {
		final ArrayList<DualListWrapper<IFile>> list = new ArrayList<DualListWrapper<IFile>>(c.size());

		if (searchIn == null || searchIn.isEmpty()) {
			return list; // early out
		}

		ArrayList<DualListWrapper<IFile>> copy = new ArrayList<DualListWrapper<IFile>>(searchIn);
		Collections.sort(copy, wrappedObjectComp);

		for (IFile element : c) {
			int index = Collections.binarySearch(copy, new DualListWrapper<IFile>(element), wrappedObjectComp);
			if (index >= 0) {
				list.add(copy.get(index));
			}
		}

		return list;
	}

	// Filters out duplicates
	private Set<DualListWrapper<IFile>> findUniqueWrapped(Collection<DualListWrapper<IFile>> searchIn, Collection<IFile> c) {
		// A file requested twice maps to the same wrapper, and the linked set keeps one copy of it
		// in first-seen order.
		return new LinkedHashSet<DualListWrapper<IFile>>(findWrapped(searchIn, c));
	}

	/**
	 * Maps each found file to its wrapper in request order. addElements uses the keys to skip
	 * files already chosen and the values to select them.
	 */
	private Map<IFile, DualListWrapper<IFile>> findUniqueWrappedMap(Collection<DualListWrapper<IFile>> searchIn, Collection<IFile> c) {
		Set<DualListWrapper<IFile>> set = findUniqueWrapped(searchIn, c);
		Map<IFile, DualListWrapper<IFile>> map = new LinkedHashMap<IFile, DualListWrapper<IFile>>();

		for (DualListWrapper<IFile> wrapper : set) {
			map.put(wrapper.wrappedObject, wrapper);
		}

		return map;
	}

	/**
	 * Appends the given files to the right list, skipping files that don't exist, then selects the
	 * new entries and focuses that list. Each new wrapper gets the list size before it is
	 * appended: with three entries present, adding X and Y gives indices 3 and 4, and listener
	 * entries moving from -1 to 3 and from -1 to 4. No listener event fires when nothing was
	 * added.
	 */
	private void addElements(Collection<IFile> elements) {
		final List<DualListWrapper<IFile>> to = getList(selectedList);
		final ArrayList<ElementInformation<IFile>> listenerList = new ArrayList<ElementInformation<IFile>>(elements.size());

		final ArrayList<DualListWrapper<IFile>> newSelList = new ArrayList<DualListWrapper<IFile>>(elements.size());

		// Don't need to do all this fancy logic if we potentially add multiple
		// elements
		Set<IFile> duplicateElements = null;
		if (!multiple) {
			// See if the selected list contains the elements. If all of them
			// are already there, just select them. Otherwise, only the ones
			// not yet contained are added.
			final Map<IFile, DualListWrapper<IFile>> duplicateMap = findUniqueWrappedMap(to, elements);
			duplicateElements = duplicateMap.keySet();

			// When every requested file is already chosen, nothing is added. The existing entries
			// are selected instead, and the method returns without a listener event.
			if (duplicateElements.size() == elements.size()) { // make sure both
																// list's are the
																// same length
				ISelection newSel = new StructuredSelection(new ArrayList<DualListWrapper<IFile>>(duplicateMap.values()));

				unselectedList.setSelection(StructuredSelection.EMPTY);
				selectedList.setSelection(newSel, true);
				selectedList.getList().setFocus();

				return; // early out
			}
		}

		// TODO: should we re-order these alphabetically?
		for (IFile element : elements) {
			if (!element.exists() || (duplicateElements != null && duplicateElements.contains(element))) {
				continue;
			}

			DualListWrapper<IFile> wrapper = new DualListWrapper<IFile>(element, to.size());

			listenerList.add(new ElementInformation<IFile>(-1, to.size(), element));
			to.add(wrapper);

			newSelList.add(wrapper);
		}

		final ISelection newSel = new StructuredSelection(newSelList);

		unselectedList.setSelection(StructuredSelection.EMPTY);

		selectedList.refresh(false);

		selectedList.setSelection(newSel, true);
		selectedList.getList().setFocus();

		if (listeners == null || listenerList.isEmpty()) {
			return; // early out
		}

		for (DualListListener<IFile> listener : listeners) {
			listener.movementEvent(1, listenerList);
		}
	}

	/**
	 * Removes the given wrappers from the right list, renumbers the rest, clears both selections
	 * and moves focus to the tree. The removed wrappers are no longer in the list, so renumbering
	 * leaves their indices alone. Each listener entry therefore reports the index it held, moving
	 * to -1, as a side 2 movement.
	 */
	private void removeElements(Collection<DualListWrapper<IFile>> elements) {
		List<DualListWrapper<IFile>> list = getList(selectedList);

		list.removeAll(elements);
		streamlineIndicies(list);

		unselectedList.setSelection(StructuredSelection.EMPTY);
		selectedList.setSelection(StructuredSelection.EMPTY);
		selectedList.refresh(false);
		unselectedList.getTreeViewer().getTree().setFocus();

		final ArrayList<ElementInformation<IFile>> listenerList = new ArrayList<ElementInformation<IFile>>(elements.size());
		for (DualListWrapper<IFile> element : elements) {
			listenerList.add(new ElementInformation<IFile>(element.getIndex(), -1, element.wrappedObject));
		}

		if (listeners == null || listenerList.isEmpty()) {
			return; // early out
		}

		for (DualListListener<IFile> listener : listeners) {
			listener.movementEvent(2, listenerList);
		}
	}

	/**
	 * Null listeners are ignored, and the set is created on first use.
	 */
	public void addDualListListener(DualListListener<IFile> listener) {
		if (listener == null) {
			return; // early out
		}

		if (listeners == null) {
			listeners = new CopyOnWriteArraySet<DualListListener<IFile>>();
		}

		listeners.add(listener);
	}

	public void removeDualListListener(DualListListener<IFile> listener) {
		if (listener == null || listeners == null) {
			return; // early out
		}

		listeners.remove(listener);

		// We don't need to keep an empty set around
		if (listeners.isEmpty()) {
			listeners = null;
		}
	}

	/**
	 * Moves the entries holding the given files up one place each. Files not in the right list are
	 * ignored, and nothing moves when read-only.
	 */
	public void moveUp(Collection<IFile> elements) {
		if (elements == null || elements.isEmpty()) {
			return; // early out
		}

		Set<DualListWrapper<IFile>> wrapped = findUniqueWrapped(getList(selectedList), elements);
		if (!wrapped.isEmpty()) {
			movePosition(selectedList, wrapped, SWT.UP);
		}
	}

	public void moveDown(Collection<IFile> elements) {
		if (elements == null || elements.isEmpty()) {
			return; // early out
		}

		Set<DualListWrapper<IFile>> wrapped = findUniqueWrapped(getList(selectedList), elements);
		if (!wrapped.isEmpty()) {
			movePosition(selectedList, wrapped, SWT.DOWN);
		}
	}

	/**
	 * Swaps each given entry with its neighbour in the direction of travel and reports each swap
	 * as a side 1 position event. The entry furthest in that direction goes first: for [A, B, C,
	 * D] moving A and B down, B swaps with C and then A swaps with C, giving [C, A, B, D].
	 * Handling A first would swap it with B and then swap B back with A, leaving the list
	 * unchanged. An entry already at the edge stays put and is not reported.
	 */
	private void movePosition(ListViewer viewer, Collection<DualListWrapper<IFile>> elements, int direction) {
		if (viewer == null || elements == null || !(direction == SWT.UP || direction == SWT.DOWN) || isReadOnly()) {
			return; // early out
		}

		// Need to go from greatest to least if we are moving down and go from
		// least to greatest if we are moving up
		ArrayList<DualListWrapper<IFile>> copy = new ArrayList<DualListWrapper<IFile>>(elements);
		Collections.sort(copy, direction == SWT.DOWN ? Collections.reverseOrder(wrappedIndexComp) : wrappedIndexComp);

		int indexOffset = direction == SWT.UP ? -1 : 1;

		final ArrayList<ElementInformation<IFile>> listenerList = new ArrayList<ElementInformation<IFile>>(elements.size());

		List<DualListWrapper<IFile>> list = getList(viewer);
		for (DualListWrapper<IFile> wrapped : copy) {
			int index = wrapped.getIndex();
			if ((direction == SWT.UP && index > 0) || (direction == SWT.DOWN && index < (list.size() - 1))) {
				final int newIndex = index + indexOffset;

				// Both wrappers swap their stored indices as well as their slots, which keeps each
				// index equal to its list position for the next swap.
				final DualListWrapper<IFile> swapNewPosition = list.get(newIndex);
				swapNewPosition.setIndex(index);

				final DualListWrapper<IFile> swapOldPosition = list.get(index);
				swapOldPosition.setIndex(newIndex);

				list.set(newIndex, swapOldPosition);
				list.set(index, swapNewPosition);

				listenerList.add(new ElementInformation<IFile>(index, newIndex, wrapped.wrappedObject));
			}
		}

		viewer.refresh(false);

		if (listeners == null || listenerList.isEmpty()) {
			return; // early out
		}

		// need to sort by oldPos
		Collections.sort(listenerList, direction == SWT.DOWN ? Collections.reverseOrder(ElementInformation.oldPos) : ElementInformation.oldPos);

		for (DualListListener<IFile> listener : listeners) {
			listener.positionEvent(1, listenerList);
		}
	}

	/**
	 * Reverses a movement event. Side 1 reverses an addition: it takes the wrappers now at each
	 * entry's new position and removes them, which fires a side 2 event. Any other side reverses a
	 * removal: each file is reinserted at its old position and the list is renumbered. For
	 * example, B from 1 and D from 3 go back into [A, C] as [A, B, C] and then [A, B, C, D].
	 * Listener entries swap the positions, reporting a side 1 move from -1 to the restored index.
	 */
	public void undoMovement(int side, List<ElementInformation<IFile>> elements) {
		List<DualListWrapper<IFile>> selected = getList(selectedList);

		if (side == 1) { // selected list
			List<DualListWrapper<IFile>> wrapped = new ArrayList<DualListWrapper<IFile>>(elements.size());

			for (ElementInformation<IFile> element : elements) {
				wrapped.add(selected.get(element.newPosition));
			}

			removeElements(wrapped);
		} else { // unselected list
			final List<DualListWrapper<IFile>> newSelList = new ArrayList<DualListWrapper<IFile>>(elements.size());
			final List<ElementInformation<IFile>> listenerList = new ArrayList<ElementInformation<IFile>>(elements.size());

			for (ElementInformation<IFile> element : elements) {
				DualListWrapper<IFile> wrapper = new DualListWrapper<IFile>(element.element, element.oldPosition);

				selected.add(element.oldPosition, wrapper);
				newSelList.add(wrapper);

				listenerList.add(new ElementInformation<IFile>(element.newPosition, element.oldPosition, element.element));
			}

			streamlineIndicies(selected);

			ISelection newSel = new StructuredSelection(newSelList);

			unselectedList.setSelection(StructuredSelection.EMPTY);

			selectedList.refresh(false);

			selectedList.setSelection(newSel, true);
			selectedList.getList().setFocus();

			if (listeners == null || listenerList.isEmpty()) {
				return; // early out
			}

			for (DualListListener<IFile> listener : listeners) {
				listener.movementEvent(1, listenerList);
			}
		}
	}

	/**
	 * Reverses a side 1 position event; other sides and an empty list are ignored. The direction
	 * comes from the first entry alone: if it moved down (its new position is above its old one)
	 * the entries move up, otherwise down. Wrappers are found at their new positions, so B
	 * reported from 1 to 2 is taken at 2 and moved back to 1. The reverse move fires its own
	 * position event.
	 */
	public void undoPosition(int side, List<ElementInformation<IFile>> elements) {
		if (side != 1 || elements.isEmpty()) {
			return; // early out
		}

		final int moveDirection = elements.get(0).newPosition > elements.get(0).oldPosition ? SWT.UP : SWT.DOWN;

		final List<DualListWrapper<IFile>> selected = getList(selectedList);
		final List<DualListWrapper<IFile>> move = new ArrayList<DualListWrapper<IFile>>(elements.size());

		for (ElementInformation<IFile> element : elements) {
			move.add(selected.get(element.newPosition));
		}

		movePosition(selectedList, move, moveDirection);
	}

	/**
	 * Refreshes the tree pane; the right list is refreshed by each method that edits it.
	 */
	public void refresh() {
		unselectedList.refresh();
	}

	/**
	 * Applies the font to every control in fontColorControls. It then sets the grid's height hint
	 * to 2.5 times the move-button column's preferred height under the new font, so a 100-pixel
	 * column gives 250, and lays out again. The grandparent of moveButtonComp is the grid
	 * composite that holds this FormData.
	 */
	public void setFont(Font font) {
		for (Control control : fontColorControls) {
			control.setFont(font);
		}

		FormData formData = (FormData) moveButtonComp.getParent().getParent().getLayoutData();
		formData.height = (int) (moveButtonComp.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).y * 2.5);

		mainComp.layout();
	}

	/**
	 * Sets the foreground of the same controls that setFont changes.
	 */
	public void setColor(Color color) {
		for (Control control : fontColorControls) {
			control.setForeground(color);
		}
	}

	/**
	 * Does nothing when the value is unchanged; otherwise it enables or disables all four buttons.
	 * The double-click and key handlers check isReadOnly on each event instead.
	 */
	public void setReadOnly(boolean readOnly) {
		if (this.readOnly == readOnly) {
			return;
		}

		this.readOnly = readOnly;

		if (moveButtonComp != null) {
			deselectButton.setEnabled(!readOnly);
			selectButton.setEnabled(!readOnly);
			moveUpButton.setEnabled(!readOnly);
			moveDownButton.setEnabled(!readOnly);
		}
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public boolean isMultiple() {
		return multiple;
	}

	/**
	 * On switching to single mode, rebuilds the chosen list through setSelected, so the files pass
	 * through addElements again under the new setting. Listeners see a side 2 movement for the
	 * cleared entries and a side 1 movement for the re-added ones.
	 */
	public void setMultiple(boolean multiple) {
		this.multiple = multiple;

		// Might need to deselect extra files
		if (!multiple) {
			List<IFile> selectedFiles = getSelected();
			setSelected(selectedFiles);
		}
	}

	/**
	 * File types and the project restriction are passed straight to the tree pane, and the getters
	 * read them back from it.
	 */
	public void setFileTypes(EltatorTypeEnum ... fileTypes) {
		unselectedList.setTypes(fileTypes);
	}

	public EltatorTypeEnum[] getFileTypes() {
		return unselectedList.getTypes();
	}

	public void setProjectRestriction(IProject project) {
		unselectedList.setProjectRestriction(project);
	}

	public IProject getProjectRestriction() {
		return unselectedList.getProjectRestriction();
	}
}
