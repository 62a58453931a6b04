package com.eltator.eclipse.core.model.xml.data.provider;

import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.DataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.eltator.eclipse.core.model.xml.data.ContainerData} object.
 */
public class ContainerDataItemProvider extends DataItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public ContainerDataItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The elements of the container are its children.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The feature list is built once. Inherited children features come first, then the
		// elements.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(DataPackage.Literals.CONTAINER_DATA__ELEMENTS);
		}
		return childrenFeatures;
	}

	/**
	 * Wraps the element entries in {@link CustomFeatureMapEntryWrapperItemProvider}s, so that their values can be edited.
	 */
	@Override
	protected Object createWrapper(EObject object, EStructuralFeature feature, Object value, int index) {
		// Only feature-map features get the custom wrapper, and that feature must be an
		// EAttribute. Other features keep the default wrapper.
		if (FeatureMapUtil.isFeatureMap(feature)) {
			return new CustomFeatureMapEntryWrapperItemProvider((FeatureMap.Entry)value, object, (EAttribute)feature, index, adapterFactory, getResourceLocator());
		}
		return super.createWrapper(object, feature, value, index);
	}

	/**
	 * A change of the elements refreshes the children and the label (element count).
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Any feature ID from CONTAINER_DATA__ELEMENTS upward counts as an element change. It
		// refreshes both the children and the label, whose element count changes with them.
		if (notification.getFeatureID(ContainerData.class) >= DataPackage.CONTAINER_DATA__ELEMENTS) {
			updateChildren(notification);
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, true));
			return;
		}
		super.notifyChanged(notification);
	}

}
