package com.eltator.eclipse.common.util.editing;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.PropertyEditingSupport;

/**
 * PropertyEditingSupport class which checks to see if the update is needed.
 * Updates will not occur if setValue() is called with a value that is equal to
 * the original.
 *
 */
public class CheckingPropertyEditingSupport extends PropertyEditingSupport {

	/**
	 * Constructor
	 * 
	 * @param viewer
	 *            the viewer.
	 * @param propertySourceProvider
	 *            the propertySourceProvider.
	 * @param propertyID
	 *            the propertyID.
	 */
	public CheckingPropertyEditingSupport(ColumnViewer viewer, IPropertySourceProvider propertySourceProvider,
			Object propertyID) {
		super(viewer, propertySourceProvider, propertyID);
	}

	/**
	 * Checks to see if the update is needed.
	 * 
	 * @param element
	 *            the element.
	 * @param value
	 *            the value.
	 * @return <code>true</code> if update is needed.
	 */
	protected boolean isUpdateNeeded(Object element, Object value) {
		// The current value is read back through the property source, so it is compared in the
		// same form that a later set would store.
		Object originalValue = getValue(element);
		// A null original cannot call equals, so this branch handles it: two nulls mean no change,
		// and a non-null value against null means an update.
		if (originalValue == null) {
			if (originalValue == value) {
				return false;
			} else {
				return true;
			}
		}
		// A null value against a non-null original always counts as a change, because equals(null)
		// returns false.
		return !originalValue.equals(value);
	}

	/**
	 * Only performs the update if needed.
	 * 
	 * @param element
	 *            the element.
	 * @param value
	 *            the value.
	 */
	@Override
	protected void setValue(Object element, Object value) {

		/* Only update if value has changed. */
		if (isUpdateNeeded(element, value)) {
			// Values equal to the current one never reach the property source, so setting an
			// unchanged value performs no set at all.
			super.setValue(element, value);
		}

	}

}
