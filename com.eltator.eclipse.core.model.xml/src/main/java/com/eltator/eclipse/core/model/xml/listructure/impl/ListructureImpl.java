/*
 * Implements a listructure: an ordered collection of typed element definitions (string, number,
 * boolean, struct, array) kept in one feature map, plus a contained Properties object, an alias
 * and an id from which a display name is derived. The five typed getters are filtered views of
 * that map, so the order across kinds is visible only through getElements. convertToArgument walks
 * the elements in that order, converts each one to data and sorts the results into a Parameters
 * object by kind, then wraps it in an Argument that links back to this listructure. The reflective
 * methods dispatch by feature id to these accessors.
 */
package com.eltator.eclipse.core.model.xml.listructure.impl;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataFactory;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.listructure.ArrayType;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.BooleanType;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.NumberType;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.listructure.StructType;
import com.eltator.eclipse.core.model.xml.properties.Properties;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object 'Listructure'.
 */
public class ListructureImpl extends EObjectImpl implements Listructure {
	/**
	 * Null until getElements first runs; the typed getters all create it on demand through that
	 * method.
	 */
	protected FeatureMap elements;

	/**
	 * Contained Properties; setProperties keeps this field and the child's container link in step.
	 */
	protected Properties properties;

	/**
	 * The default is null, so eIsSet reports alias as set exactly when it is non-null; the same
	 * holds for id below.
	 */
	protected static final String ALIAS_EDEFAULT = null;

	protected String alias = ALIAS_EDEFAULT;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	/**
	 * Name has no field of its own: getName computes it from id, and this default is used only by
	 * eIsSet.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected ListructureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ListructurePackage.Literals.LISTRUCTURE;
	}

	@Override
	public FeatureMap getElements() {
		if (elements == null) {
			elements = new BasicFeatureMap(this, ListructurePackage.LISTRUCTURE__ELEMENTS);
		}
		return elements;
	}

	@Override
	public EList<StringType> getString() {
		// The returned list is a live view over the entries of this feature in elements; adding to
		// it appends an entry to elements, and removing from it removes that entry.
		return getElements().list(ListructurePackage.Literals.LISTRUCTURE__STRING);
	}

	@Override
	public EList<NumberType> getNumber() {
		return getElements().list(ListructurePackage.Literals.LISTRUCTURE__NUMBER);
	}

	@Override
	public EList<BooleanType> getBoolean() {
		return getElements().list(ListructurePackage.Literals.LISTRUCTURE__BOOLEAN);
	}

	@Override
	public EList<StructType> getStruct() {
		return getElements().list(ListructurePackage.Literals.LISTRUCTURE__STRUCT);
	}

	@Override
	public EList<ArrayType> getArray() {
		return getElements().list(ListructurePackage.Literals.LISTRUCTURE__ARRAY);
	}

	@Override
	public Properties getProperties() {
		return properties;
	}

	/**
	 * Only swaps the field and records a SET notification, leaving the child's container link
	 * alone; setProperties calls it after the inverse calls, and eInverseRemove calls it with
	 * null.
	 */
	public NotificationChain basicSetProperties(Properties newProperties, NotificationChain msgs) {
		Properties oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ListructurePackage.LISTRUCTURE__PROPERTIES, oldProperties, newProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setProperties(Properties newProperties) {
		// When the value changes, the old child is detached via eInverseRemove and the new one
		// attached via eInverseAdd, and all notifications are batched and dispatched once. Setting
		// the same value still sends a SET whose old and new values are equal.
		if (newProperties != properties) {
			NotificationChain msgs = null;
			if (properties != null)
				msgs = ((InternalEObject)properties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ListructurePackage.LISTRUCTURE__PROPERTIES, null, msgs);
			if (newProperties != null)
				msgs = ((InternalEObject)newProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ListructurePackage.LISTRUCTURE__PROPERTIES, null, msgs);
			msgs = basicSetProperties(newProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ListructurePackage.LISTRUCTURE__PROPERTIES, newProperties, newProperties));
	}

	@Override
	public String getAlias() {
		return alias;
	}

	@Override
	public void setAlias(String newAlias) {
		String oldAlias = alias;
		alias = newAlias;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ListructurePackage.LISTRUCTURE__ALIAS, oldAlias, alias));
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ListructurePackage.LISTRUCTURE__ID, oldId, id));
	}

	/**
	 * Example: id "models/my%20list.listructure" loses everything from the last ".listructure" to
	 * give "models/my%20list", then everything up to the last '/' to give "my%20list", which
	 * decodes to "my list". The extension is found anywhere in the id, so "a.listructure.bak" also
	 * becomes "a".
	 */
	@Override
	public String getName() {
		if (id == null) {
			return null;
		}
		String name = id;
		int indexExtension = name.lastIndexOf(".listructure");
		if (indexExtension != -1) {
			name = name.substring(0, indexExtension);
		}
		int indexLastPart = name.lastIndexOf('/');
		if (indexLastPart != -1) {
			name = name.substring(indexLastPart + 1);
		}
		// name might be URL encoded
		return URI.decode(name);
	}

	@Override
	public Argument convertToArgument() {
		// Arrays are not initialised by default.
		return convertToArgument(false);
	}

	@Override
	public Argument convertToArgument(boolean initializeArrays) {
		// A new Parameters object is built on each call, so repeated calls give independent
		// results.
		Parameters parameters = DataFactory.eINSTANCE.createParameters();
		for (FeatureMap.Entry entry : getElements()) {
			// Every entry value must be a BaseType, or this cast throws; the initializeArrays flag
			// is passed on to each element's conversion.
			Data data = ((BaseType) entry.getValue()).convertToData(initializeArrays);
			// The data String, Number and Boolean types are fully qualified because their simple
			// names clash with java.lang.
			if (data instanceof com.eltator.eclipse.core.model.xml.data.String) {
				parameters.getString().add((com.eltator.eclipse.core.model.xml.data.String) data);
			} else if (data instanceof com.eltator.eclipse.core.model.xml.data.Number) {
				parameters.getNumber().add((com.eltator.eclipse.core.model.xml.data.Number) data);
			} else if (data instanceof com.eltator.eclipse.core.model.xml.data.Boolean) {
				parameters.getBoolean().add((com.eltator.eclipse.core.model.xml.data.Boolean) data);
			} else if (data instanceof Array) {
				parameters.getArray().add((Array) data);
			} else if (data instanceof Struct) {
				parameters.getStruct().add((Struct) data);
			} else {
				// Null data also reaches this branch, because instanceof is false for null, and
				// the message then reads "null".
				throw new UnsupportedOperationException("Unsupported data type: " + data);
			}
		}
		Argument argument = DataFactory.eINSTANCE.createArgument();
		argument.setParameters(parameters);
		// The argument keeps a reference back to this listructure, alongside the converted
		// parameters.
		argument.setListructure(this);
		return argument;
	}

	@Override
	public void updateIdsOfAllElements() {
		// Only top-level entries are visited here; any descent into nested elements is left to
		// each element's updateId.
		for (FeatureMap.Entry entry : getElements()) {
			((BaseType) entry.getValue()).updateId("");
		}
	}

	/**
	 * Each typed case removes through its filtered view, which also drops the entry from elements;
	 * the properties case clears the field without a second inverse call.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ListructurePackage.LISTRUCTURE__ELEMENTS:
				return ((InternalEList<?>)getElements()).basicRemove(otherEnd, msgs);
			case ListructurePackage.LISTRUCTURE__STRING:
				return ((InternalEList<?>)getString()).basicRemove(otherEnd, msgs);
			case ListructurePackage.LISTRUCTURE__NUMBER:
				return ((InternalEList<?>)getNumber()).basicRemove(otherEnd, msgs);
			case ListructurePackage.LISTRUCTURE__BOOLEAN:
				return ((InternalEList<?>)getBoolean()).basicRemove(otherEnd, msgs);
			case ListructurePackage.LISTRUCTURE__STRUCT:
				return ((InternalEList<?>)getStruct()).basicRemove(otherEnd, msgs);
			case ListructurePackage.LISTRUCTURE__ARRAY:
				return ((InternalEList<?>)getArray()).basicRemove(otherEnd, msgs);
			case ListructurePackage.LISTRUCTURE__PROPERTIES:
				return basicSetProperties(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Name is derived and read-only: eSet and eUnset have no case for it and pass it to the
	 * superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ListructurePackage.LISTRUCTURE__ELEMENTS:
				if (coreType) return getElements();
				return ((FeatureMap.Internal)getElements()).getWrapper();
			case ListructurePackage.LISTRUCTURE__STRING:
				return getString();
			case ListructurePackage.LISTRUCTURE__NUMBER:
				return getNumber();
			case ListructurePackage.LISTRUCTURE__BOOLEAN:
				return getBoolean();
			case ListructurePackage.LISTRUCTURE__STRUCT:
				return getStruct();
			case ListructurePackage.LISTRUCTURE__ARRAY:
				return getArray();
			case ListructurePackage.LISTRUCTURE__PROPERTIES:
				return getProperties();
			case ListructurePackage.LISTRUCTURE__ALIAS:
				return getAlias();
			case ListructurePackage.LISTRUCTURE__ID:
				return getId();
			case ListructurePackage.LISTRUCTURE__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Each typed list is replaced by clear then addAll; clearing a view removes only entries of
	 * that kind, so the other kinds stay in elements.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ListructurePackage.LISTRUCTURE__ELEMENTS:
				((FeatureMap.Internal)getElements()).set(newValue);
				return;
			case ListructurePackage.LISTRUCTURE__STRING:
				getString().clear();
				getString().addAll((Collection<? extends StringType>)newValue);
				return;
			case ListructurePackage.LISTRUCTURE__NUMBER:
				getNumber().clear();
				getNumber().addAll((Collection<? extends NumberType>)newValue);
				return;
			case ListructurePackage.LISTRUCTURE__BOOLEAN:
				getBoolean().clear();
				getBoolean().addAll((Collection<? extends BooleanType>)newValue);
				return;
			case ListructurePackage.LISTRUCTURE__STRUCT:
				getStruct().clear();
				getStruct().addAll((Collection<? extends StructType>)newValue);
				return;
			case ListructurePackage.LISTRUCTURE__ARRAY:
				getArray().clear();
				getArray().addAll((Collection<? extends ArrayType>)newValue);
				return;
			case ListructurePackage.LISTRUCTURE__PROPERTIES:
				setProperties((Properties)newValue);
				return;
			case ListructurePackage.LISTRUCTURE__ALIAS:
				setAlias((String)newValue);
				return;
			case ListructurePackage.LISTRUCTURE__ID:
				setId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Alias and id return to their null defaults; properties is removed through setProperties, so
	 * the child's container link is cleared too.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ListructurePackage.LISTRUCTURE__ELEMENTS:
				getElements().clear();
				return;
			case ListructurePackage.LISTRUCTURE__STRING:
				getString().clear();
				return;
			case ListructurePackage.LISTRUCTURE__NUMBER:
				getNumber().clear();
				return;
			case ListructurePackage.LISTRUCTURE__BOOLEAN:
				getBoolean().clear();
				return;
			case ListructurePackage.LISTRUCTURE__STRUCT:
				getStruct().clear();
				return;
			case ListructurePackage.LISTRUCTURE__ARRAY:
				getArray().clear();
				return;
			case ListructurePackage.LISTRUCTURE__PROPERTIES:
				setProperties((Properties)null);
				return;
			case ListructurePackage.LISTRUCTURE__ALIAS:
				setAlias(ALIAS_EDEFAULT);
				return;
			case ListructurePackage.LISTRUCTURE__ID:
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The elements case reads the field directly and creates nothing, but the typed cases call
	 * their getters, which create the map if it is missing. Name counts as set when getName
	 * returns non-null, which requires a non-null id.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ListructurePackage.LISTRUCTURE__ELEMENTS:
				return elements != null && !elements.isEmpty();
			case ListructurePackage.LISTRUCTURE__STRING:
				return !getString().isEmpty();
			case ListructurePackage.LISTRUCTURE__NUMBER:
				return !getNumber().isEmpty();
			case ListructurePackage.LISTRUCTURE__BOOLEAN:
				return !getBoolean().isEmpty();
			case ListructurePackage.LISTRUCTURE__STRUCT:
				return !getStruct().isEmpty();
			case ListructurePackage.LISTRUCTURE__ARRAY:
				return !getArray().isEmpty();
			case ListructurePackage.LISTRUCTURE__PROPERTIES:
				return properties != null;
			case ListructurePackage.LISTRUCTURE__ALIAS:
				return ALIAS_EDEFAULT == null ? alias != null : !ALIAS_EDEFAULT.equals(alias);
			case ListructurePackage.LISTRUCTURE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case ListructurePackage.LISTRUCTURE__NAME:
				return NAME_EDEFAULT == null ? getName() != null : !NAME_EDEFAULT.equals(getName());
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description; otherwise elements, alias and id are appended,
		// and properties is left out.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (elements: ");
		result.append(elements);
		result.append(", alias: ");
		result.append(alias);
		result.append(", id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //ListructureImpl
