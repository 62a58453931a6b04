package com.eltator.eclipse.common.util.editing.duallistselector;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.util.GridDataCreator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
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

/**
 * This class is a dual list selector. This class provides the user a way to select
 * between to opposing list that all are unique (no duplicates).
 * Certain modes are provides where multiple copies of the same information can be selected.
 * Careful consideration should be taken as selection of the same object of the same layer
 * could cause multiplicity when setting a selection.
 * 
 * @param <T> The generic type used to define the data within the viewer.
 */
public class DualListSelector<T>
{
	/** The prefix text for translation values.*/
	private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.util.editing.duallistselector.DualListSelector."; //$NON-NLS-1$
	
	/**
	 * This function gets a language string associated with this class.
	 * @param key The key to use for language translation.
	 * @return The language string.
	 */
	private static String getClassString(String key)
	{
		return Eltator.getString(TRANSLATION_PREFIX + key);
	}
	
	/**
	 * The label provider class used for this control.
	 */
	protected class DualListLabelProvider implements ILabelProvider
	{
		/**
		 * The real label provider used by this control.
		 * @see #realLabelProvider
		 */
		public final ILabelProvider realLabelProvider;
		
		/**
		 * Creates a new label provider for this control.
		 * @param realLabelProvider The real label provider to use.
		 */
		public DualListLabelProvider(ILabelProvider realLabelProvider)
		{
			Assert.isNotNull(realLabelProvider, "Label Provider");
			this.realLabelProvider = realLabelProvider;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void addListener(ILabelProviderListener listener) {
			realLabelProvider.addListener(listener);
		}

		@Override
		public void dispose() {
			realLabelProvider.dispose();
		}

		@SuppressWarnings("unchecked")
		@Override
		public boolean isLabelProperty(Object element, String property) {
			// Every element in either viewer is a wrapper, so label queries are passed on for the
			// wrapped object.
			DualListWrapper<T> wrapper = (DualListWrapper<T>)element;
			return realLabelProvider.isLabelProperty(wrapper.wrappedObject, property);
		}

		@SuppressWarnings("unchecked")
		@Override
		public void removeListener(ILabelProviderListener listener) {
			realLabelProvider.removeListener(listener);
		}

		@Override
		public Image getImage(Object element) {
			DualListWrapper<T> wrapper = (DualListWrapper<T>)element;
			return realLabelProvider.getImage(wrapper.wrappedObject);
		}

		@Override
		public String getText(Object element) {
			DualListWrapper<T> wrapper = (DualListWrapper<T>)element;
			return realLabelProvider.getText(wrapper.wrappedObject);
		}
		
	}
	
	/**
	 * The comparator used for this control.
	 */
	protected class DualListComparator extends ViewerComparator
	{
		/**
		 * The real comparator used for this control.
		 */
		public final ViewerComparator realComparator;
		
		/**
		 * Creates a new comparator for this control.
		 * @param realComparator The real comparator to use for sorting.
		 */
		public DualListComparator(ViewerComparator realComparator)
		{
			Assert.isNotNull(realComparator, "Comparator");
			this.realComparator = realComparator;
		}

		@SuppressWarnings("unchecked")
		@Override
		public int category(Object element) {
			return realComparator.category(((DualListWrapper<T>)element).wrappedObject);
		}

		@SuppressWarnings("unchecked")
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			T o1 = ((DualListWrapper<T>)e1).wrappedObject;
			T o2 = ((DualListWrapper<T>)e2).wrappedObject;
			return realComparator.compare(viewer, o1, o2);
		}

		@SuppressWarnings("unchecked")
		@Override
		public boolean isSorterProperty(Object element, String property) {
			return realComparator.isSorterProperty(((DualListWrapper<T>)element).wrappedObject, property);
		}

		@SuppressWarnings("unchecked")
		@Override
		public void sort(Viewer viewer, Object[] elements) {
			Object[] unwrapped = null;
			if(elements != null)
			{
				unwrapped = new Object[elements.length];
				for(int i = 0; i < elements.length; i++)
					unwrapped[i] = ((DualListWrapper<T>)elements[i]).wrappedObject;
			}
			realComparator.sort(viewer, unwrapped);
		}
		
	}
	
	/**
	 * This comparator compares the wrapped objects by their hash codes.
	 * Wrappers without an object are sorted last.
	 * @see #isMultipleElements()
	 * @see #setMultipleItems(boolean)
	 */
	protected final Comparator<DualListWrapper<T>> wrappedObjectComp = new Comparator<DualListWrapper<T>>()
			{
				// Order depends only on the wrapped objects' hash codes; equals is never
				// consulted, so lookups through this comparator match on hash code. Wrappers that
				// are null or hold a null object sort after all others.
				public int compare(DualListWrapper<T> o1, DualListWrapper<T> o2) 
				{
					if(o1 == null || o1.wrappedObject == null)
						if(o2 == null || o2.wrappedObject == null)
							return 0;
						else
							return 1;
					else if(o2 == null || o2.wrappedObject == null)
						return -1;
					
					int hash1 = o1.wrappedObject.hashCode(); 
					int hash2 = o2.wrappedObject.hashCode();
					
					if(hash1 < hash2)
						return -1;
					
					if(hash2 < hash1)
						return 1;
					
					return 0;
				}
			};
	
	/**
	 * This comparator compares the wrapped objects by their index.
	 * Null wrappers are sorted last.
	 */
	protected final Comparator<DualListWrapper<T>> wrappedIndexComp = new Comparator<DualListWrapper<T>>()
			{
				public int compare(DualListWrapper<T> o1, DualListWrapper<T> o2) 
				{
					if(o1 == null)
						if(o2 == null)
							return 0;
						else
							return 1;
					else if(o2 == null)
						return -1;
					 
					// Indices are list positions and never negative, so the subtraction cannot
					// overflow.
					return o1.getIndex() - o2.getIndex();
				}
			};
	
	/**
	 * The input object used to keep track of the input into this control.
	 * This is used generally so that when the list of items is selected or another class
	 * needs to know the selected set of elements all elements in this object need to be checked.
	 */
	private Object input;

	/** The label provider used for this control.*/
	private DualListSelector<T>.DualListLabelProvider labelProvider;
	/** The comparator used for this control.*/
	private DualListSelector<T>.DualListComparator comparator;
	/** The content provider used for this control.*/
	private IStructuredContentProvider contentProvider;
	/** The listeners used to keep tack of changes inherit within this control.*/
	private CopyOnWriteArraySet<DualListListener<T>> listeners;
	
	/** The main composite for this control.*/
	private Composite mainComp;
	/** The composite used for all the move buttons.*/
	private Composite moveButtonComp;
	/** The list view for the unselected elements.*/
	private ListViewer unselectedList;
	/** The list of the selected elements.*/
	private ListViewer selectedList;
	
	/** 
	 * This flag is used to determine if the list is in the process of selection to
	 * avoid recursion. 
	 */
	private boolean preventRecursion;
	/** Whether or not multiple elements are allowed within the list view.*/
	private boolean multipleElements;
	/** Whether or not this DualListSelector is read only. Defaults to false.*/
	private boolean readOnly;
	
	/** This is the list of controls that are used to ensure the font and color are the same.*/
	private ArrayList<Control> fontColorControls;
	
	/** The button to add elements to the selected list.*/
	private Button selectButton;
	/** The button to remove elements from the selected list.*/
	private Button deselectButton;
	/** The button to move elements up.*/
	private Button moveUpButton;
	/** The button to move elements down.*/
	private Button moveDownButton;
	
	/**
	 * Creates a new DualListSelector within an existing parent composite.
	 * @param parent The parent composite.
	 * @param style The composite style to use for this control.
	 */
	public DualListSelector(Composite parent, int style)
	{
		this.fontColorControls = new ArrayList<Control>();
		
		createControl(parent, style);
	}

	/**
	 * Disposes of this control and any objects that it may have.
	 */
	public void dispose()
	{
		// Both providers given to this control are disposed here too.
		if(contentProvider != null)
			contentProvider.dispose();
		
		if(labelProvider != null)
			labelProvider.dispose();
		
		if(mainComp != null && !mainComp.isDisposed())
			mainComp.dispose();
	}
	
	/**
	 * Creates this control so that it can be displayed.
	 * @param parent The parent composite for this control.
	 * @param style The style the composite should be created as.
	 */
	private void createControl(Composite parent, int style)
	{
		mainComp = new Composite(parent, style);
		mainComp.setLayout(new FormLayout());
		
		Composite innerMainComp = new Composite(mainComp, SWT.NONE);
		// Four columns, filled in creation order: unselected list, select button, selected list,
		// then the deselect, up and down buttons.
		GridLayout imcLayout = new GridLayout(4, false);
		imcLayout.marginWidth = 0;
		imcLayout.marginHeight = 0;
		innerMainComp.setLayout(imcLayout);
		
		Composite unselectedComp = new Composite(innerMainComp, SWT.NONE);
		unselectedComp.setLayoutData(GridDataCreator.fill());
		unselectedComp.setLayout(new GridLayout());
		
		Label unselectedLabel = new Label(unselectedComp, SWT.NONE);
		unselectedLabel.setLayoutData(GridDataCreator.center());
		unselectedLabel.setText(getClassString("deselectlabel"));
		fontColorControls.add(unselectedLabel);
		
		unselectedList = new ListViewer(unselectedComp);
		unselectedList.setContentProvider(new ArrayContentProvider());
		unselectedList.getControl().setLayoutData(GridDataCreator.fill());
		unselectedList.addSelectionChangedListener(new ISelectionChangedListener() 
			{
				@Override
				public void selectionChanged(SelectionChangedEvent event) 
				{
					// Clearing the other list's selection below fires that list's listener, which
					// would clear this list in turn. The flag breaks that loop and keeps the clear
					// from reaching DualListListeners.
					if(preventRecursion) // check for recursion. 
						return;
					preventRecursion = true;
					
					// Only one list holds a selection at a time, so the buttons act on a single
					// side.
					selectedList.setSelection(StructuredSelection.EMPTY);
					
					if(listeners != null)
					{
						IStructuredSelection sel = (IStructuredSelection) event.getSelection();
						ArrayList<ElementInformation<T>> elements = new ArrayList<ElementInformation<T>>(sel.size());
						
						Iterator<DualListWrapper<T>> iter = sel.iterator(); 
						while(iter.hasNext())
						{
							DualListWrapper<T> wrapped = iter.next();
							elements.add(new ElementInformation<T>(
									wrapped.getIndex(), wrapped.getIndex(), wrapped.wrappedObject));
						}
						// Listeners get the entries in list order, whatever order the selection
						// reports them in.
						Collections.sort(elements, ElementInformation.newPos);
						
						for(DualListListener<T> listener: listeners)
						{
							// Code 2 stands for the unselected list and 1 for the selected list,
							// the same codes used for movement and position events. Both positions
							// are the current index because nothing moved.
							listener.selectionEvent(2, elements);
						}
					}
					
					preventRecursion = false;
				}
			});
		unselectedList.addDoubleClickListener(new IDoubleClickListener() 
			{
				@Override
				public void doubleClick(DoubleClickEvent event) 
				{
					if(!event.getSelection().isEmpty())
						moveElement(unselectedList, selectedList, ((IStructuredSelection)event.getSelection()).toList());
				}
			});
		unselectedList.getList().addTraverseListener(new TraverseListener() 
			{
				public void keyTraversed(TraverseEvent e) 
				{
					// The flag is raised around the move so the selection changes made by
					// moveElement report no selection events and do not clear the other list.
					preventRecursion = true;
					if((e.detail == SWT.TRAVERSE_ARROW_NEXT && e.keyCode == SWT.ARROW_RIGHT) || // right arrow key. 
							e.detail == SWT.TRAVERSE_RETURN) // enter key.
					{	
						// TRAVERSE_NONE together with doit cancels focus traversal but still
						// delivers the key to the list.
						e.detail = SWT.TRAVERSE_NONE;
						e.doit = true;
						
						IStructuredSelection sel = (IStructuredSelection) unselectedList.getSelection();
						if(!sel.isEmpty())
							moveElement(unselectedList, selectedList, sel.toList());
					}
					preventRecursion = false;
				}
			});
		fontColorControls.add(unselectedList.getControl());
		
		Composite selectButtonComp = new Composite(innerMainComp, SWT.NONE);
		selectButtonComp.setLayoutData(GridDataCreator.center());
		RowLayout sbcLayout = new RowLayout(SWT.VERTICAL);
		sbcLayout.pack = false;
		selectButtonComp.setLayout(sbcLayout);
		
		Composite selectedComp = new Composite(innerMainComp, SWT.NONE);
		selectedComp.setLayoutData(GridDataCreator.fill());
		selectedComp.setLayout(new GridLayout());
		
		Label selectedLabel = new Label(selectedComp, SWT.NONE);
		selectedLabel.setLayoutData(GridDataCreator.center());
		selectedLabel.setText(getClassString("selectlabel"));
		fontColorControls.add(selectedLabel);
		
		selectedList = new ListViewer(selectedComp);
		selectedList.setContentProvider(new ArrayContentProvider());
		selectedList.getControl().setLayoutData(GridDataCreator.fill());
		selectedList.addSelectionChangedListener(new ISelectionChangedListener() 
			{
				@Override
				public void selectionChanged(SelectionChangedEvent event) 
				{
					if(preventRecursion) // check for recursion. 
						return;
					preventRecursion = true;
					
					unselectedList.setSelection(StructuredSelection.EMPTY);
					
					if(listeners != null)
					{
						IStructuredSelection sel = (IStructuredSelection) event.getSelection();
						ArrayList<ElementInformation<T>> elements = new ArrayList<ElementInformation<T>>(sel.size());
						
						Iterator<DualListWrapper<T>> iter = sel.iterator(); 
						while(iter.hasNext())
						{
							DualListWrapper<T> wrapped = iter.next();
							elements.add(new ElementInformation<T>(
									wrapped.getIndex(), wrapped.getIndex(), wrapped.wrappedObject));
						}
						Collections.sort(elements, ElementInformation.newPos);
						
						for(DualListListener<T> listener: listeners)
						{
							listener.selectionEvent(1, elements);
						}
					}
					
					preventRecursion = false;
				}
			});
		selectedList.addDoubleClickListener(new IDoubleClickListener()
			{
				@Override
				public void doubleClick(DoubleClickEvent event) 
				{
					if(!event.getSelection().isEmpty())
						moveElement(selectedList, unselectedList, ((IStructuredSelection)event.getSelection()).toList());
				}
			});
		selectedList.getList().addTraverseListener(new TraverseListener() 
			{
				@Override
				public void keyTraversed(TraverseEvent e) {
					if((e.detail == SWT.TRAVERSE_ARROW_PREVIOUS && e.keyCode == SWT.ARROW_LEFT) || // left arrow key 
							e.detail == SWT.TRAVERSE_RETURN) // enter key
					{
						e.detail = SWT.TRAVERSE_NONE; // cancel the traversal
						e.doit = true;
						
						IStructuredSelection sel = (IStructuredSelection) selectedList.getSelection();
						if(!sel.isEmpty())
							moveElement(selectedList, unselectedList, sel.toList());
					}
				}
			});
		fontColorControls.add(selectedList.getControl());
		
		moveButtonComp = new Composite(innerMainComp, SWT.NONE);
		moveButtonComp.setLayoutData(GridDataCreator.center());
		RowLayout mbcLayout = new RowLayout(SWT.VERTICAL);
		mbcLayout.pack = false;
		moveButtonComp.setLayout(mbcLayout);
		
		deselectButton = new Button(moveButtonComp, SWT.PUSH);
		// isReadOnly is always false at this point because the constructor never sets it;
		// setReadOnly updates the buttons later.
		deselectButton.setEnabled(!isReadOnly());
		deselectButton.addSelectionListener(new SelectionAdapter() 
			{
				@Override
				public void widgetSelected(SelectionEvent e) 
				{
					IStructuredSelection sel = (IStructuredSelection) selectedList.getSelection();
					if(!sel.isEmpty())
						moveElement(selectedList, unselectedList, sel.toList());
				}
			});
		fontColorControls.add(deselectButton);
		
		moveUpButton = new Button(moveButtonComp, SWT.PUSH);
		moveUpButton.setEnabled(!isReadOnly());
		moveUpButton.addSelectionListener(new SelectionAdapter() 
			{
				@Override
				public void widgetSelected(SelectionEvent e) 
				{
					IStructuredSelection sel = (IStructuredSelection) selectedList.getSelection();
					if(!sel.isEmpty())
						movePosition(selectedList, sel.toList(), SWT.UP);
				}
			});
		fontColorControls.add(moveUpButton);
		
		// Placed in selectButtonComp, so it shows between the two lists even though it is built
		// after the move buttons.
		selectButton = new Button(selectButtonComp, SWT.PUSH);
		selectButton.setEnabled(!isReadOnly());
		selectButton.addSelectionListener(new SelectionAdapter() 
			{
				@Override
				public void widgetSelected(SelectionEvent e) 
				{
					IStructuredSelection sel = (IStructuredSelection) unselectedList.getSelection();
					if(!sel.isEmpty())
						moveElement(unselectedList, selectedList, sel.toList());
				}
			});
		fontColorControls.add(selectButton);
		
		// Created last in moveButtonComp, so it shows below the up button.
		moveDownButton = new Button(moveButtonComp, SWT.PUSH);
		moveDownButton.setEnabled(!isReadOnly());
		moveDownButton.addSelectionListener(new SelectionAdapter() 
			{
				@Override
				public void widgetSelected(SelectionEvent e) {
					IStructuredSelection sel = (IStructuredSelection) selectedList.getSelection();
					if(!sel.isEmpty())
						movePosition(selectedList, sel.toList(), SWT.DOWN);
				}
			});
		fontColorControls.add(moveDownButton);
		
		selectButton.setText(getClassString("select"));
		deselectButton.setText(getClassString("deselect"));
		moveDownButton.setText(getClassString("down"));
		moveUpButton.setText(getClassString("up"));
		
		// The starting height is the preferred height of the select button column; setFont later
		// recomputes it from the move button column.
		FormData fd = new FormData(SWT.DEFAULT, selectButtonComp.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		fd.top = new FormAttachment(0, 0);
		fd.left = new FormAttachment(0, 0);
		fd.right = new FormAttachment(100, 0);
		fd.bottom = new FormAttachment(100, 0);
		innerMainComp.setLayoutData(fd);
	}
	
	/**
	 * This function gets the control for this object so that it can be used.
	 * @return The control for this object.
	 */
	public Control getControl()
	{
		return mainComp;
	}
	
	/**
	 * Sets the input for this object and updates the data being used for this constant.
	 * @param input The input to perform content provider functions on so that the objects can be selected.
	 */
	@SuppressWarnings("unchecked")
	public void setInput(Object input)
	{
		// Both providers must be set before any input is given; the label provider casts every
		// element to a wrapper.
		Assert.isNotNull(contentProvider, "Content Provider");
		Assert.isNotNull(labelProvider, "Label Provider");
		
		this.input = input;
		Object[] objs = contentProvider.getElements(input);
		if(objs != null)
		{
			// Through erasure T[] is Object[] at runtime, so this cast succeeds for any object
			// array the provider returns.
			List<DualListWrapper<T>> list = wrapArray((T[]) objs); // perform unchecked cast only time this is used.
			// Every element starts unselected with its index equal to its position in the
			// provider's array; the selected list starts empty.
			unselectedList.setInput(list);
			selectedList.setInput(new ArrayList<DualListWrapper<T>>(list.size()));
		} else {
			// A null element array leaves both lists empty.
			ArrayList<T> empty = new ArrayList<T>(0);
			unselectedList.setInput(empty);
			selectedList.setInput(empty);
		}
	}
	
	/**
	 * Gets the input that was used to set up the content provider for this input.
	 * @return The input object that was given.
	 */
	public Object getInput()
	{
		return input;
	}
	
	/** 
	 * Sets the label provider for this control.
	 * <p><b><font color="red">Note:</font></b> after calling this method it will be up to the user to dispose of the label provider at the correct time.</p>
	 * @param labelProvider The label provider to display the objects.
	 */
	public void setLabelProvider(ILabelProvider labelProvider)
	{
		// Disposing the previous wrapper also disposes the label provider that was passed in
		// before.
		if(this.labelProvider != null)
			this.labelProvider.dispose();
		
		if(labelProvider == null)
			this.labelProvider = null;
		else
			this.labelProvider = new DualListLabelProvider(labelProvider);
		
		selectedList.setLabelProvider(this.labelProvider);
		unselectedList.setLabelProvider(this.labelProvider);
	}
	
	/**
	 * Gets the label provider that is used to display the objects.
	 * @return The label provider that is used to display the objects.
	 * <p>The label provider may be <code>null</code> if passed null or disposed.</p>
	 */
	public ILabelProvider getLabelProvider()
	{
		if(labelProvider == null)
			return null;
		return labelProvider.realLabelProvider;
	}
	
	/**
	 * Sets the comparator used to compare items within this list.
	 * @param comparator The comparator that will be used to sort the items in the list or null for no sorting.
	 */
	public void setComparator(ViewerComparator comparator)
	{
		if(comparator == null)
			this.comparator = null;
		else
			this.comparator = new DualListComparator(comparator);
		
		// Only the unselected list is sorted; the selected list keeps the order set by moves and
		// by moveUp and moveDown.
		unselectedList.setComparator(this.comparator);
	}

	/**
	 * Gets the comparator used to compare items within this view.
	 * @return The comparator used to compare items within this view.
	 */
	public ViewerComparator getComparator()
	{
		if(comparator == null)
			return null;
		else
			return comparator.realComparator;
	}
	
	/**
	 * Sets the content provider used for this connector table so that selected objects can be found.
	 * <p><b>Note:</b> After calling this method it will be the user responsibility
	 * to ensure that the <code>IStructuredContentProvider</code> is disposed of when appropriate.</p>
	 * @param contentProvider The content provider to populate the table.
	 */
	public void setContentProvider(IStructuredContentProvider contentProvider)
	{
		this.contentProvider = contentProvider;
	}
	
	/**
	 * Gets the content provider used to populate this object.
	 * @return The content provider used to populate this object.
	 */
	public IStructuredContentProvider getContentProvider()
	{
		return contentProvider;
	}

	/**
	 * Gets the selected list of items from this list.
	 * @return The list of selected items in order of selected.
	 * @see #isMultipleElements()
	 */
	public List<T> getSelected() 
	{
		return unwrapList(getList(selectedList));
	}
	
	/**
	 * Sets the selected items from the input given.
	 * <p><b>Note:</b> the given list of elements must be a sublist from the list of elements given from the content provider.
	 * Any element that is not in the list will not be selected.
	 * @param selected The selected objects to display. 
	 */
	public void setSelected(Collection<T> selected) 
	{
		// Clearing first makes the result exactly the given elements. In read only mode both steps
		// do nothing.
		deselectAll();
		moveToSelected(selected);
	}

	/**
	 * Gets the list of unselected items in the order they are in.
	 * @return The list of unselected items in order of selection.
	 */
	public List<T> getUnselected() 
	{
		return unwrapList(getList(unselectedList));
	}
	
	/**
	 * Sets the unselected list members from the input given.
	 * <p><b>Note:</b> the given list of elements must be a sublist from the list of elements given from the content provider.
	 * Any element that is not in the list will not be selected.
	 * @param unselected The unselected objects to display. 
	 */
	public void setUnselected(Collection<T> unselected) 
	{
		// Selects everything first, then moves the given elements back to the unselected list.
		selectAll();
		moveToUnselected(unselected);
	}

	/**
	 * Checks if nothing is selected in this control.
	 * @return <code>True</code> if nothing is selected to cause input validation to fail, or
	 * <code>false</code> if anything is selected.
	 */
	public boolean isNothingSelected()
	{
		return getList(selectedList).isEmpty();
	}
	
	/**
	 * Checks if everything is selected in this control.
	 * @return <code>True</code> if everything is selected to cause input validation to fail, or
	 * <code>false</code> if nothing is selected.
	 */
	public boolean isEverythingSelected() 
	{
		if(multipleElements)
		{
			List<T> unselected = unwrapList(getList(unselectedList));
			List<T> selected = unwrapList(getList(selectedList));
			
			// In multiple mode the unselected list keeps every object, so everything counts as
			// selected once each of its objects also appears among the selected ones (by equals).
			return selected.containsAll(unselected);
		} else
			return getList(unselectedList).isEmpty();
	}
	
// // // private simple convenience methods // // //
	
	/**
	 * Gets the list of elements from a viewer.
	 * @param viewer The viewer to get elements from.
	 * @return The list of elements that use this viewer for input.
	 */
	@SuppressWarnings("unchecked")
	private List<DualListWrapper<T>> getList(ListViewer viewer)
	{
		// The input is null until setInput has been called.
		return (List<DualListWrapper<T>>) viewer.getInput();
	}
	
	/**
	 * Convenience method to unwrap a list.
	 * @param wrappedList The list to be unwrapped.
	 * @return the unwrapped list that contains the same data.
	 */
	private List<T> unwrapList(Collection<DualListWrapper<T>> wrappedList)
	{
		ArrayList<T> unwrappedList = new ArrayList<T>(wrappedList.size());
		for(DualListWrapper<T> wrapper: wrappedList)
			unwrappedList.add(wrapper.wrappedObject);
		return unwrappedList;
	}
	
	/**
	 * Convenience method to wrap a list. The index of the list is set as the position in the list.
	 * @param unwrappedList The list to be wrapped.
	 * @return The wrapped array with the given object with the index as the position in the list.
	 */
	private List<DualListWrapper<T>> wrapList(Collection<T> unwrappedList)
	{
		ArrayList<DualListWrapper<T>> wrappedList = new ArrayList<DualListWrapper<T>>(unwrappedList.size());
		Iterator<T> iter = unwrappedList.iterator();
		int index = 0;
		while(iter.hasNext())
			wrappedList.add(new DualListWrapper<T>(iter.next(), index++));
		return wrappedList;
	}
	
	/**
	 * Convenience method to wrap an array of objects.
	 * @param unwrappedArray The array to be wrapped.
	 * @return The wrapped array with the given object with the index as the position in the list.
	 */
	private List<DualListWrapper<T>> wrapArray(T[] unwrappedArray)
	{
		ArrayList<DualListWrapper<T>> wrappedList = new ArrayList<DualListWrapper<T>>(unwrappedArray.length);
		for(int index = 0; index < unwrappedArray.length; index++)
			wrappedList.add(new DualListWrapper<T>(unwrappedArray[index], index));
		return wrappedList;
	}
	
	/**
	 * Convenience method to streamline the indicies of the given list.
	 * @param list The wrapped list to streamline.
	 */
	private void streamlineIndicies(List<DualListWrapper<T>> list)
	{
		int index = 0;
		Iterator<DualListWrapper<T>> iter = list.iterator();
		DualListWrapper<T> wrapper;
		
		while(iter.hasNext())
		{
			wrapper = iter.next();
			wrapper.setIndex(index++);
		}
	}
	
	/**
	 * This method selects all of the elements that can be selected. In multiple items mode
	 * it adds all non-existing elements. In single item mode it moves and non-selected element.
	 * @see #isMultipleElements()
	 */
	public void selectAll()
	{
		if(isReadOnly())
			return;
		
		List<DualListWrapper<T>> sel = getList(selectedList);
		List<DualListWrapper<T>> unsel = getList(unselectedList);
		ArrayList<ElementInformation<T>> elements = new ArrayList<ElementInformation<T>>(unsel.size());
		
		// New selected entries continue the index sequence after the existing ones. Example: with
		// 2 selected and 3 unselected, the new entries get 2, 3 and 4.
		int index = sel.size();
		for(DualListWrapper<T> wrapper : unsel)
		{
			elements.add(new ElementInformation<T>(wrapper.getIndex(), index, wrapper.wrappedObject));
			
			sel.add(new DualListWrapper<T>(wrapper.wrappedObject, index++));
		}
		
		selectedList.refresh(false);
		
		// In multiple mode the unselected entries stay, because that list keeps every choice.
		if(!multipleElements)
		{
			unsel.clear();
			unselectedList.refresh(false);
		}
		
		if(listeners != null && !elements.isEmpty())
			for(DualListListener<T> listener: listeners)
				listener.movementEvent(1, elements);
	}

	/**
	 * This method deselects all of the elements in the selected list. 
	 * In multiple items mode it simple removes all of the elements in the unselected list.
	 * In single item mode it moves the selected elements properly to the unselected list.
	 * @see #isMultipleElements()
	 */
	public void deselectAll()
	{
		if(isReadOnly())
			return;
		
		List<DualListWrapper<T>> sel = getList(selectedList);
		List<DualListWrapper<T>> unsel = getList(unselectedList);
		
		ArrayList<ElementInformation<T>> elements = new ArrayList<ElementInformation<T>>(sel.size());
		
		// A new position of -1 marks an element that left the selected list. In multiple mode the
		// unselected list already holds each object, so only the events are built.
		if(!multipleElements)
		{	
			int index = unsel.size();
			for(DualListWrapper<T> wrapper : sel)
			{
				elements.add(new ElementInformation<T>(wrapper.getIndex(), -1, wrapper.wrappedObject));
				
				unsel.add(new DualListWrapper<T>(wrapper.wrappedObject, index++));
			}

			unselectedList.refresh(false);
		} else
			for(DualListWrapper<T> wrapper : sel)
				elements.add(new ElementInformation<T>(wrapper.getIndex(), -1, wrapper.wrappedObject));
		
		sel.clear();
		selectedList.refresh(false);
		
		// Listeners are notified even when nothing was selected, with an empty list.
		if(listeners != null)
			for(DualListListener<T> listener: listeners)
				listener.movementEvent(2, elements);
	}
	
	/**
	 * Moves the given elements to the selected list if they can be moved.
	 * <p><b>Note:</b> Elements may be moved in a different order than they are given
	 * if the selected list does not support duplicate elements.</p>
	 * @param elements The elements or object copies that find a list item to select (an object .equals one in the list)
	 */
	public void moveToSelected(Collection<T> elements)
	{
		moveElement(unselectedList, selectedList, findWrapped(getList(unselectedList), elements));
	}
	
	/**
	 * Moves the given elements to the unselected list if they can be moved.
	 * @param elements The elements or object copies that find a list item to select (an object .equals one in the list)
	 */
	public void moveToUnselected(Collection<T> elements)
	{
		moveElement(selectedList, unselectedList, findWrapped(getList(selectedList), elements));
	}
	
	/**
	 * This method finds an already wrapped object in a list.
	 * @param searchIn The list of objects to be searched.
	 * @param elements The elements or object copies that find a list item to select (an object .equals one in the list)
	 * @return The list of equivalent elements that were found in the list. If no elements are found it returns an empty list.
	 */
	private List<DualListWrapper<T>> findWrapped(Collection<DualListWrapper<T>> searchIn, Collection<T> elements) 
	{
		ArrayList<DualListWrapper<T>> list = new ArrayList<DualListWrapper<T>>(elements.size());
		if(searchIn == null || searchIn.isEmpty())
			return list;
		
		ArrayList<DualListWrapper<T>> copy = new ArrayList<DualListWrapper<T>>(searchIn);
		// Binary search needs a copy sorted with the same comparator; the viewer's own list order
		// is left untouched.
		Collections.sort(copy, wrappedObjectComp);
		int index;
		
		for(T element: elements)
		{
			// Results follow the order of the given elements. An element given twice is found
			// twice, and an element with no match is skipped.
			index = Collections.binarySearch(copy, new DualListWrapper<T>(element), wrappedObjectComp);
			if(index >= 0)
				list.add(copy.get(index));
		}
		
		return list;
	}
	
	/**
	 * This method finds an already wrapped object in a list.
	 * @param searchIn The list of objects to be searched.
	 * @param elements The elements or object copies that find a list item to select (an object .equals one in the list)
	 * @return The set of equivalent elements that were found in the list. If no elements are found it returns an empty set.
	 */
	private Set<DualListWrapper<T>> findUniqueWrapped(Collection<DualListWrapper<T>> searchIn, Collection<T> elements) 
	{
		// Drops duplicates while keeping the order they were found in.
		return new LinkedHashSet<DualListWrapper<T>>(findWrapped(searchIn, elements));
	}
	
	/**
	 * This must internal function moves the elements from one viewer to another viewer if the elements are valid.
	 * @param fromViewer The viewer to move the elements from.
	 * @param toViewer The viewer to move the elements to.
	 * @param elements The elements to move.
	 */
	private void moveElement(ListViewer fromViewer, ListViewer toViewer, Collection<DualListWrapper<T>> elements)
	{
		if(fromViewer == null || 
				toViewer == null || 
				elements == null || 
				elements.size() == 0 ||
				isReadOnly())
			return;
		
		List<DualListWrapper<T>> from = getList(fromViewer);
		List<DualListWrapper<T>> to = getList(toViewer);
		ArrayList<ElementInformation<T>> listenerList = new ArrayList<ElementInformation<T>>(elements.size());
		
		// Captured before the lists change. In single mode the same wrapper objects move, so this
		// selection can be applied to the target list unchanged.
		ISelection newSel = fromViewer.getSelection();
		
		if(!multipleElements)
		{
			for(DualListWrapper<T> element: elements)
			{
				// Elements not in the source list are skipped.
				if(from.contains(element)) // verifies that the element belongs to the from list.
				{
					// The new position is the target size before the add, which is the slot the
					// element takes. Example: moving into a list of three gives position 3.
					listenerList.add(new ElementInformation<T>(element.getIndex(), to.size(), element.wrappedObject));
					
					element.setIndex(to.size());
					to.add(element);
					from.remove(element);
				}
			}
			
			// Removals leave gaps in the source indices; renumbering restores the 0 to size - 1
			// rule.
			streamlineIndicies(from);
		} else // in a multiple element situation selected and unselected are simple copies.
		{
			ArrayList<DualListWrapper<T>> newSelList = new ArrayList<DualListWrapper<T>>(elements.size());
					
			if(toViewer == selectedList) // if the list is being moved to the selected list
			{
				for(DualListWrapper<T> element: elements)
				{
					// In multiple mode the selected list gets a fresh wrapper, so the same object
					// can appear there several times while its unselected entry stays.
					DualListWrapper<T> wrapper = new DualListWrapper<T>(element.wrappedObject, to.size());
					listenerList.add(new ElementInformation<T>(element.getIndex(), to.size(), element.wrappedObject));
					
					to.add(wrapper);
					newSelList.add(wrapper);
					// do not remove elements from other list.
				}
			} else if(fromViewer == selectedList) // only remove from the selected list, the unselected list keeps its copies
			{
				ArrayList<T> selPreserver = new ArrayList<T>(elements.size());
				for(DualListWrapper<T> element: elements)
				{
					from.remove(element);
					listenerList.add(new ElementInformation<T>(element.getIndex(), -1, element.wrappedObject));
					selPreserver.add(element.wrappedObject);
				}
				
				streamlineIndicies(from);
					
				// select the matching copies in the unselected list
				newSelList.addAll(findUniqueWrapped(to, selPreserver));
			}
			// The new selection is either the new wrappers in the selected list or, when elements
			// left it, the matching unselected entries, deduplicated, in removal order.
			newSel = new StructuredSelection(newSelList);
		}

		// The source selection is cleared before refresh so it no longer refers to elements that
		// have left.
		fromViewer.setSelection(StructuredSelection.EMPTY);
		fromViewer.refresh(false);
		toViewer.refresh(false);
		
		// Reveals the moved elements and focuses the target list, so the keyboard can act on them
		// next.
		toViewer.setSelection(newSel, true);
		toViewer.getList().setFocus();

		// Code 1 means elements went into the selected list, 2 means they went to the unselected
		// list. Nothing fires when no element moved.
		if(listeners != null && !listenerList.isEmpty())
			if(toViewer == selectedList)
				for(DualListListener<T> listener: listeners)
					listener.movementEvent(1, listenerList);
			else
				for(DualListListener<T> listener: listeners)
					listener.movementEvent(2, listenerList);
	}
	
	/**
	 * This listener will be called when the selection is modified in this list.
	 * @param listener The listener that will process modifications.
	 */
	public void addDualListListener(DualListListener<T> listener)
	{
		if(listener == null)
			return;
		
		// A copy-on-write set lets listeners add or remove listeners while being notified, and
		// ignores a listener added twice.
		if(listeners == null)
			listeners = new CopyOnWriteArraySet<DualListListener<T>>();
		
		listeners.add(listener);
	}
	
	/**
	 * This method removes a listener from this object.
	 * @param listener The listener to remove from this selector.
	 */
	public void removeDualListListener(DualListListener<T> listener)
	{
		if(listener == null || listeners == null)
			return;
		
		listeners.remove(listener);
		
		// The set is dropped once empty, so a non-null listeners field always means at least one
		// listener.
		if(listeners.isEmpty())
			listeners = null;
	}

	/**
	 * This method moves objects up in the list.
	 * @param elements The elements to be moved up in the list.
	 */
	public void moveUp(Collection<T> elements)
	{
		if(elements == null || elements.isEmpty())
			return;
		
		Set<DualListWrapper<T>> wrapped = findUniqueWrapped(getList(selectedList), elements);
		if(!wrapped.isEmpty())
			movePosition(selectedList, wrapped, SWT.UP);
	}
	
	/**
	 * This method moves objects down in the list.
	 * @param elements The elements to be moved down in the list.
	 */
	public void moveDown(Collection<T> elements)
	{
		if(elements == null || elements.isEmpty())
			return;
		
		Set<DualListWrapper<T>> wrapped = findUniqueWrapped(getList(selectedList), elements);
		if(!wrapped.isEmpty())
			movePosition(selectedList, wrapped, SWT.DOWN);
	}
	
	/**
	 * This internal method moves items in this list.
	 * @param viewer The viewer to move the elements within.
	 * @param elements The elements to move in the list.
	 * @param direction The direction to move up or down.
	 */
	private void movePosition(ListViewer viewer, Collection<DualListWrapper<T>> elements, int direction)
	{
		if(viewer == null || elements == null || (direction != SWT.UP && direction != SWT.DOWN) || isReadOnly())
			return;
		
		ArrayList<DualListWrapper<T>> copy = new ArrayList<DualListWrapper<T>>(elements);
		// Upward moves start from the lowest index and downward moves from the highest, so a block
		// of neighbouring elements shifts as a block. Example moving rows 2 and 3 up: 2 swaps with
		// 1, then 3 swaps with the new 2, leaving them at 1 and 2.
		Collections.sort(copy, 
				direction == SWT.DOWN ? Collections.reverseOrder(wrappedIndexComp) : wrappedIndexComp);
		
		final int indexOffset = direction == SWT.UP ? -1 : 1;
		
		ArrayList<ElementInformation<T>> listenerList = new ArrayList<ElementInformation<T>>(elements.size());
		
		List<DualListWrapper<T>> list = getList(viewer);
		for(DualListWrapper<T> wrapped: copy)
		{
			// Relies on each wrapper's index equalling its position in the list. Every path that
			// changes a list either swaps indices here or calls streamlineIndicies to keep that
			// true.
			int index = wrapped.getIndex();
			// An element already at the top (index 0) or the bottom (size - 1) stays put and adds
			// no listener entry.
			if( (direction == SWT.UP && index > 0) || 
				(direction == SWT.DOWN && index < list.size() -1))
			{
				int newIndex = index + indexOffset;
				DualListWrapper<T> swapNewPosition = list.get(newIndex);
				// Both wrappers get their new indices before their list slots are swapped, so
				// index and position stay in step.
				swapNewPosition.setIndex(index);
				
				DualListWrapper<T> swapOldPosition = list.get(index);
				swapOldPosition.setIndex(newIndex);
				
				list.set(newIndex, swapOldPosition);
				list.set(index, swapNewPosition);
				
				listenerList.add(new ElementInformation<T>(index, newIndex, wrapped.wrappedObject));
			}
		}
		viewer.refresh(false);
		
		if(listeners != null && !listenerList.isEmpty())
		{
			// Sorted by old position, descending for downward moves, so listeners get entries in
			// the order the swaps were applied.
			Collections.sort(listenerList, 
							direction == SWT.DOWN ? 
									Collections.reverseOrder(ElementInformation.oldPos) :
									ElementInformation.oldPos);
			if(viewer == selectedList)
				for(DualListListener<T> listener: listeners)
					listener.positionEvent(1, listenerList);
			else if (viewer == unselectedList)
				for(DualListListener<T> listener: listeners)
					listener.positionEvent(2, listenerList);
		}
	}
	
	/**
	 * Sets whether multiple items can be displayed in the list.
	 * @param multipleElements Whether multiple items can be displayed in the list.
	 */
	public void setMultipleItems(boolean multipleElements)
	{
		// In read only mode the mode cannot be changed either.
		if(isReadOnly())
			return;
		
		if(this.multipleElements != multipleElements)
		{
			this.multipleElements = multipleElements;
			
			List<DualListWrapper<T>> sel = getList(selectedList);
			List<DualListWrapper<T>> unsel = getList(unselectedList);
			
			// Without input both lists are null; the new mode has still been stored above.
			if(sel == null || unsel == null)
				return;
			
			// Entering multiple mode, the unselected list gets a copy of each selected object it
			// lacks, because in this mode it holds every choice.
			if(multipleElements)
			{
				List<DualListWrapper<T>> sorted = new ArrayList<DualListWrapper<T>>(unsel);
				Collections.sort(sorted, wrappedObjectComp);
				
				boolean found;
				for(DualListWrapper<T> wrapped: sel)
				{
					// The lookup uses the hash code comparator, so an unselected entry with the
					// same hash code counts as present.
					found = Collections.binarySearch(sorted, wrapped, wrappedObjectComp) >= 0;
					if(!found)
						unsel.add(new DualListWrapper<T>(wrapped.wrappedObject, unsel.size()));
				}
				unselectedList.refresh(false);
			} else
			{
				HashMap<T, Integer> unselPositions = new HashMap<T, Integer>(unsel.size() * 2); //multiply by 2 to avoid resizing due to default load factor .75
				boolean[] removeFromUnsel = new boolean[unsel.size()];
				
				for(DualListWrapper<T> wrapped: unsel)
				{
					unselPositions.put(wrapped.wrappedObject, wrapped.getIndex());
					// Indexing this array by wrapper index assumes unselected indices run from 0
					// to size - 1 without gaps.
					removeFromUnsel[wrapped.getIndex()] = false;
				}
					
				HashSet<T> set = new HashSet<T>(sel.size() * 2); //multiply by 2 to avoid resizing due to default load factor .75
				Iterator<DualListWrapper<T>> iter = sel.iterator();
				Integer index;
				DualListWrapper<T> wrapped;
				
				while(iter.hasNext())
				{
					wrapped = iter.next();
					// Keeps only the first selected copy of each object (by equals and hashCode),
					// since single mode holds each object once.
					if(set.add(wrapped.wrappedObject))
					{						
						index = unselPositions.get(wrapped.wrappedObject);
						// An object that is selected leaves the unselected list, so in single mode
						// it ends up in exactly one list.
						if(index != null)
							removeFromUnsel[index] = true;
					} else
						iter.remove();
				}
				
				// Removal runs from the highest index down so that indices still to be removed do
				// not shift. Example: removing 1 and 3 from five entries, 3 goes first and index 1
				// still names the same entry.
				for(int i = removeFromUnsel.length - 1; i >= 0; i--)
					if(removeFromUnsel[i])
						unsel.remove(i);
				
				streamlineIndicies(sel);
				streamlineIndicies(unsel);
				selectedList.refresh(false);
				unselectedList.refresh(false);
			}
		}
	}
	
	/**
	 * Gets whether multiple items can be displayed in the list.
	 * @return Whether multiple items can be displayed in the list.
	 */
	public boolean isMultipleElements()
	{
		return multipleElements;
	}
	
	/**
	 * This method sets the look of the font for this control.
	 * @param font The font to use for this object within the data list.
	 */
	public void setFont(Font font)
	{
		for(Control control: fontColorControls)
			control.setFont(font);
		
		 //get the form data for the parent container. the move buttons should be 1.5 times their height. 
		FormData formData = (FormData) moveButtonComp.getParent().getLayoutData();
		// The move button column's size changes with the font, so the height is recomputed here.
		// Example: a column 60 pixels high gives a height of 90.
		formData.height = (int) (moveButtonComp.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).y * 1.5);
		mainComp.layout();
	}
	
	/**
	 * This method sets the foreground color for this object.
	 * @param color The color to use for the foreground for this object.
	 */
	public void setColor(Color color)
	{
		for(Control control: fontColorControls)
			control.setForeground(color);
	}
	
	/**
	 * This function sets whether the selector is read only or not. If the control is read only then it will
	 * not be able to add or remove any elements from the list of selected objects. By default the selector is not
	 * in read only mode.
	 * @param readOnly If the selector should be in read only mode.
	 */
	public void setReadOnly(boolean readOnly)
	{
		if(this.readOnly == readOnly)
			return;
		
		this.readOnly = readOnly;
		if(moveButtonComp != null)
		{
			deselectButton.setEnabled(!readOnly);
			selectButton.setEnabled(!readOnly);
			moveUpButton.setEnabled(!readOnly);
			moveDownButton.setEnabled(!readOnly);
		}
	}
	
	/**
	 * This function checks if the selector is in a read only mode.
	 * @return If the control is in read only.
	 */
	public boolean isReadOnly()
	{
		return readOnly;
	}
}
