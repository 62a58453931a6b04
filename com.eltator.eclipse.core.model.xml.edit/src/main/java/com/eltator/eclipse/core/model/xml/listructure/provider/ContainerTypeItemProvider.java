package com.eltator.eclipse.core.model.xml.listructure.provider;

import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This is the item provider adapter for a {@link com.eltator.eclipse.core.model.xml.listructure.ContainerType} object.
 */
public class ContainerTypeItemProvider extends BaseTypeItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public ContainerTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The elements of the container are its children.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The list is built once and cached on this provider. The superclass fills in the
		// inherited features first, so the elements come after them in the children order.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(ListructurePackage.Literals.CONTAINER_TYPE__ELEMENTS);
		}
		return childrenFeatures;
	}

}
