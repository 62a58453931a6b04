/*
 * Keeps one mixed, ordered sequence of parameter values of five kinds (string, number, boolean,
 * array, struct) inside a single lazily created feature map. Each typed getter returns a filtered
 * view of that same map, so values added through different getters keep their relative order in
 * the map. The reflective eGet, eSet, eUnset and eIsSet methods and eInverseRemove switch on the
 * feature id and delegate to the whole map or to the matching view.
 */
package com.eltator.eclipse.core.model.xml.data.impl;

import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.Struct;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object 'Parameters'.
 */
public class ParametersImpl extends EObjectImpl implements Parameters {

	/**
	 * Null until getParameters is first called; eIsSet and toString read this field directly so
	 * that they do not create the map.
	 */
	protected FeatureMap parameters;

	protected ParametersImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DataPackage.Literals.PARAMETERS;
	}

	public FeatureMap getParameters() {
		if (parameters == null) {
			// The map is bound to this owner and to the PARAMETERS__PARAMETERS feature id, so
			// changes made through it or any of its views notify as changes of this object.
			parameters = new BasicFeatureMap(this, DataPackage.PARAMETERS__PARAMETERS);
		}
		return parameters;
	}

	public EList<com.eltator.eclipse.core.model.xml.data.String> getString() {
		// The returned list is a view over the shared map, not a separate list: adding a string
		// appends an entry to the map after any numbers or structs already there, and calling this
		// also creates the map if it was absent.
		return getParameters().list(DataPackage.Literals.PARAMETERS__STRING);
	}

	public EList<com.eltator.eclipse.core.model.xml.data.Number> getNumber() {
		return getParameters().list(DataPackage.Literals.PARAMETERS__NUMBER);
	}

	public EList<com.eltator.eclipse.core.model.xml.data.Boolean> getBoolean() {
		return getParameters().list(DataPackage.Literals.PARAMETERS__BOOLEAN);
	}

	public EList<Array> getArray() {
		return getParameters().list(DataPackage.Literals.PARAMETERS__ARRAY);
	}

	public EList<Struct> getStruct() {
		return getParameters().list(DataPackage.Literals.PARAMETERS__STRUCT);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DataPackage.PARAMETERS__PARAMETERS:
				// Removal through the whole map and removal through a typed view act on the same
				// entries; the typed cases only narrow which entries are searched.
				return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
			case DataPackage.PARAMETERS__STRING:
				return ((InternalEList<?>)getString()).basicRemove(otherEnd, msgs);
			case DataPackage.PARAMETERS__NUMBER:
				return ((InternalEList<?>)getNumber()).basicRemove(otherEnd, msgs);
			case DataPackage.PARAMETERS__BOOLEAN:
				return ((InternalEList<?>)getBoolean()).basicRemove(otherEnd, msgs);
			case DataPackage.PARAMETERS__ARRAY:
				return ((InternalEList<?>)getArray()).basicRemove(otherEnd, msgs);
			case DataPackage.PARAMETERS__STRUCT:
				return ((InternalEList<?>)getStruct()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DataPackage.PARAMETERS__PARAMETERS:
				// With coreType the raw FeatureMap is returned; otherwise the map's wrapper is
				// returned for generic reflective callers.
				if (coreType) return getParameters();
				return ((FeatureMap.Internal)getParameters()).getWrapper();
			case DataPackage.PARAMETERS__STRING:
				return getString();
			case DataPackage.PARAMETERS__NUMBER:
				return getNumber();
			case DataPackage.PARAMETERS__BOOLEAN:
				return getBoolean();
			case DataPackage.PARAMETERS__ARRAY:
				return getArray();
			case DataPackage.PARAMETERS__STRUCT:
				return getStruct();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DataPackage.PARAMETERS__PARAMETERS:
				((FeatureMap.Internal)getParameters()).set(newValue);
				return;
			case DataPackage.PARAMETERS__STRING:
				// Replaces only the string entries; entries of the other four kinds stay in the
				// map. newValue must be a Collection, or the cast on the next line throws
				// ClassCastException.
				getString().clear();
				getString().addAll((Collection<? extends com.eltator.eclipse.core.model.xml.data.String>)newValue);
				return;
			case DataPackage.PARAMETERS__NUMBER:
				getNumber().clear();
				getNumber().addAll((Collection<? extends com.eltator.eclipse.core.model.xml.data.Number>)newValue);
				return;
			case DataPackage.PARAMETERS__BOOLEAN:
				getBoolean().clear();
				getBoolean().addAll((Collection<? extends com.eltator.eclipse.core.model.xml.data.Boolean>)newValue);
				return;
			case DataPackage.PARAMETERS__ARRAY:
				getArray().clear();
				getArray().addAll((Collection<? extends Array>)newValue);
				return;
			case DataPackage.PARAMETERS__STRUCT:
				getStruct().clear();
				getStruct().addAll((Collection<? extends Struct>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DataPackage.PARAMETERS__PARAMETERS:
				// Clearing the whole map also empties all five typed views, because they hold no
				// entries of their own.
				getParameters().clear();
				return;
			case DataPackage.PARAMETERS__STRING:
				getString().clear();
				return;
			case DataPackage.PARAMETERS__NUMBER:
				getNumber().clear();
				return;
			case DataPackage.PARAMETERS__BOOLEAN:
				getBoolean().clear();
				return;
			case DataPackage.PARAMETERS__ARRAY:
				getArray().clear();
				return;
			case DataPackage.PARAMETERS__STRUCT:
				getStruct().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DataPackage.PARAMETERS__PARAMETERS:
				// Checks the field rather than calling getParameters, so an object whose map was
				// never touched answers false without allocating one.
				return parameters != null && !parameters.isEmpty();
			case DataPackage.PARAMETERS__STRING:
				// The typed cases go through the getter and so create the map if needed; an empty
				// view, for example one with only numbers in the map, answers false here.
				return !getString().isEmpty();
			case DataPackage.PARAMETERS__NUMBER:
				return !getNumber().isEmpty();
			case DataPackage.PARAMETERS__BOOLEAN:
				return !getBoolean().isEmpty();
			case DataPackage.PARAMETERS__ARRAY:
				return !getArray().isEmpty();
			case DataPackage.PARAMETERS__STRUCT:
				return !getStruct().isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy is described only by the inherited text, without the parameter contents.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (parameters: ");
		// Appends "null" when the map was never created.
		result.append(parameters);
		result.append(')');
		return result.toString();
	}

} //ParametersImpl
