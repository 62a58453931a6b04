/*
 * Holds four features of a data object: a properties child that this object contains, two plain
 * references (volatileData and baseType) that are resolved from proxies when read, and an id
 * string. Setting properties keeps both ends of the containment in step through eInverseRemove and
 * eInverseAdd, queues the resulting notifications in one chain and dispatches them together. The
 * two references and the id are set without inverse bookkeeping and notify listeners only when
 * eNotificationRequired is true. The reflective eGet, eSet, eUnset and eIsSet methods switch on
 * the feature id and call the typed accessors, so reflective changes also notify.
 */
package com.eltator.eclipse.core.model.xml.data.impl;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.properties.Properties;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object 'Persistent Data'.
 */
public class PersistentDataImpl extends EObjectImpl implements PersistentData {

	protected Properties properties;

	protected Data volatileData;

	protected BaseType baseType;

	/**
	 * The default is null, so eIsSet treats id as set exactly when it is non-null.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected PersistentDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DataPackage.Literals.PERSISTENT_DATA;
	}

	public Properties getProperties() {
		return properties;
	}

	/**
	 * Stores the new value without touching the child's side of the containment and returns the
	 * chain for the caller to dispatch; setProperties and eInverseRemove both rely on this.
	 */
	public NotificationChain basicSetProperties(Properties newProperties, NotificationChain msgs) {
		Properties oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DataPackage.PERSISTENT_DATA__PROPERTIES, oldProperties, newProperties);
			// The first notification becomes the chain itself; later ones are appended to it.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setProperties(Properties newProperties) {
		// Compares by identity; setting the same object again skips the inverse steps and only
		// sends a SET notification whose old and new values are equal.
		if (newProperties != properties) {
			NotificationChain msgs = null;
			// The old child is detached from this container first, so it no longer names this
			// object as its container once the field changes.
			if (properties != null)
				msgs = ((InternalEObject)properties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DataPackage.PERSISTENT_DATA__PROPERTIES, null, msgs);
			// The new child is attached to this container; in EMF this also removes it from any
			// container it had before.
			if (newProperties != null)
				msgs = ((InternalEObject)newProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DataPackage.PERSISTENT_DATA__PROPERTIES, null, msgs);
			msgs = basicSetProperties(newProperties, msgs);
			// All notifications gathered from the inverse steps and the field change are sent
			// together, after both ends are consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.PERSISTENT_DATA__PROPERTIES, newProperties, newProperties));
	}

	public Data getVolatileData() {
		// A proxy is resolved on read and the field is overwritten with the result; a RESOLVE
		// notification is sent only if resolution produced a different object.
		if (volatileData != null && volatileData.eIsProxy()) {
			InternalEObject oldVolatileData = (InternalEObject)volatileData;
			volatileData = (Data)eResolveProxy(oldVolatileData);
			if (volatileData != oldVolatileData) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DataPackage.PERSISTENT_DATA__VOLATILE_DATA, oldVolatileData, volatileData));
			}
		}
		return volatileData;
	}

	/**
	 * Returns the field as stored, possibly still a proxy; eGet uses this when resolve is false.
	 */
	public Data basicGetVolatileData() {
		return volatileData;
	}

	/**
	 * A plain reference: the Data object is not adopted as a child, so no inverse call is made.
	 */
	public void setVolatileData(Data newVolatileData) {
		Data oldVolatileData = volatileData;
		volatileData = newVolatileData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.PERSISTENT_DATA__VOLATILE_DATA, oldVolatileData, volatileData));
	}

	public BaseType getBaseType() {
		if (baseType != null && baseType.eIsProxy()) {
			InternalEObject oldBaseType = (InternalEObject)baseType;
			baseType = (BaseType)eResolveProxy(oldBaseType);
			if (baseType != oldBaseType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DataPackage.PERSISTENT_DATA__BASE_TYPE, oldBaseType, baseType));
			}
		}
		return baseType;
	}

	public BaseType basicGetBaseType() {
		return baseType;
	}

	public void setBaseType(BaseType newBaseType) {
		BaseType oldBaseType = baseType;
		baseType = newBaseType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.PERSISTENT_DATA__BASE_TYPE, oldBaseType, baseType));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.PERSISTENT_DATA__ID, oldId, id));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DataPackage.PERSISTENT_DATA__PROPERTIES:
				// Called when the contained properties object leaves this container; the field is
				// cleared without calling back into the child.
				return basicSetProperties(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DataPackage.PERSISTENT_DATA__PROPERTIES:
				return getProperties();
			case DataPackage.PERSISTENT_DATA__VOLATILE_DATA:
				// The resolve flag decides whether a stored proxy is resolved before it is
				// returned.
				if (resolve) return getVolatileData();
				return basicGetVolatileData();
			case DataPackage.PERSISTENT_DATA__BASE_TYPE:
				if (resolve) return getBaseType();
				return basicGetBaseType();
			case DataPackage.PERSISTENT_DATA__ID:
				return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DataPackage.PERSISTENT_DATA__PROPERTIES:
				setProperties((Properties)newValue);
				return;
			case DataPackage.PERSISTENT_DATA__VOLATILE_DATA:
				setVolatileData((Data)newValue);
				return;
			case DataPackage.PERSISTENT_DATA__BASE_TYPE:
				setBaseType((BaseType)newValue);
				return;
			case DataPackage.PERSISTENT_DATA__ID:
				setId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DataPackage.PERSISTENT_DATA__PROPERTIES:
				// Unsetting goes through setProperties with null, so the old child is detached and
				// listeners are notified just as for an explicit set.
				setProperties((Properties)null);
				return;
			case DataPackage.PERSISTENT_DATA__VOLATILE_DATA:
				setVolatileData((Data)null);
				return;
			case DataPackage.PERSISTENT_DATA__BASE_TYPE:
				setBaseType((BaseType)null);
				return;
			case DataPackage.PERSISTENT_DATA__ID:
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DataPackage.PERSISTENT_DATA__PROPERTIES:
				return properties != null;
			case DataPackage.PERSISTENT_DATA__VOLATILE_DATA:
				return volatileData != null;
			case DataPackage.PERSISTENT_DATA__BASE_TYPE:
				return baseType != null;
			case DataPackage.PERSISTENT_DATA__ID:
				// With a null default this reduces to id != null; the equals branch applies only
				// if the default is changed to a non-null value.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		// Only id is printed; the references and properties are left out.
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //PersistentDataImpl
