/*
 * Holds the ordered list of property children of a properties element. The list is a containment
 * list, so adding a Property makes this object its container and removing it clears that link. The
 * reflective methods map the single feature ID onto getProperties, and the list is created on
 * first access.
 */
package com.eltator.eclipse.core.model.xml.properties.impl;

import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.properties.Property;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object 'Properties'.
 */
public class PropertiesImpl extends EObjectImpl implements Properties {
	protected EList<Property> properties;

	protected PropertiesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.PROPERTIES;
	}

	@Override
	public EList<Property> getProperties() {
		if (properties == null) {
			// Built with this object and its feature ID so that container links and notifications
			// point back here.
			properties = new EObjectContainmentEList<Property>(Property.class, this, PropertiesPackage.PROPERTIES__PROPERTIES);
		}
		return properties;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PropertiesPackage.PROPERTIES__PROPERTIES:
				// Called when a child is moved elsewhere; it removes the child without firing
				// another inverse update.
				return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PropertiesPackage.PROPERTIES__PROPERTIES:
				return getProperties();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PropertiesPackage.PROPERTIES__PROPERTIES:
				// Replaces the whole list: the old children are removed first, then newValue,
				// which must be a collection of Property, is added in order.
				getProperties().clear();
				getProperties().addAll((Collection<? extends Property>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PropertiesPackage.PROPERTIES__PROPERTIES:
				getProperties().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PropertiesPackage.PROPERTIES__PROPERTIES:
				// Reads the field directly so an untouched object reports unset without creating
				// an empty list.
				return properties != null && !properties.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //PropertiesImpl
