package com.eltator.eclipse.core.model.xml.data.provider;

import com.eltator.eclipse.core.model.xml.data.Atomic;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a String, Number or Boolean, adding the descriptor of its value.
 */
public class AtomicItemProvider extends DataItemProvider {
	/**
	 * The value feature of the adapted class.
	 */
	protected final EAttribute valueFeature;

	/**
	 * This constructs an instance from a factory and the value feature of the adapted class.
	 */
	public AtomicItemProvider(AdapterFactory adapterFactory, EAttribute valueFeature) {
		super(adapterFactory);
		this.valueFeature = valueFeature;
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached. The super call fills the list first, so the value
		// descriptor always follows the inherited ones.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Value feature.
	 */
	protected void addValuePropertyDescriptor(Object object) {
		// Label keys come from the containing class name. For example, a class named Number gives
		// "_UI_Number_value_feature".
		String type = valueFeature.getEContainingClass().getName();
		// The adapter factory must be a ComposeableAdapterFactory, or this cast fails. The flags
		// make the value settable, single-line and without sorted choices.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_" + type + "_value_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_" + type + "_value_feature", "_UI_" + type + "_type"),
			valueFeature, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Column 1 shows the value.
	 */
	@Override
	public String getColumnText(Object object, int columnIndex) {
		if (columnIndex == 1) {
			Object value = ((Atomic) object).getValue();
			// A null value shows as an empty cell, not "null".
			return value == null ? "" : value.toString();
		}
		return super.getColumnText(object, columnIndex);
	}

	/**
	 * A change of the value updates the label.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		if (notification.getFeature() == valueFeature) {
			// A value change only needs a label update, with no content refresh. Returning here
			// skips the superclass handling.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}
}
