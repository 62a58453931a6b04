/*
 * Holds the features shared by every data node as an abstract EMF object: a name, one-way
 * references to a base type, a base type extension and persistent data, and a two-way pairing
 * between assignationVolatileData and the assignationSuppliesVolatileData list. Typed getters and
 * setters keep these fields and fire change notifications. eGet, eSet, eUnset and eIsSet expose
 * the same fields through feature IDs 0 to 6 for reflective access. eInverseAdd and eInverseRemove
 * are the callbacks through which the other end of the pairing keeps both sides consistent. The
 * calculate*Id methods run a GenerateIdVisitor over the node and return the id it collects.
 */
package com.eltator.eclipse.core.model.xml.data.impl;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.util.GenerateIdVisitor;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.DataImpl#getAssignationVolatileData <em>Assignation Volatile Data</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.DataImpl#getAssignationSuppliesVolatileData <em>Assignation Supplies Volatile Data</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.DataImpl#getBaseType <em>Base Type</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.DataImpl#getBaseTypeExtension <em>Base Type Extension</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.DataImpl#isEmpty <em>Empty</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.DataImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.DataImpl#getPersistentData <em>Persistent Data</em>}</li>
 * </ul>
 */
public abstract class DataImpl extends EObjectImpl implements Data {
	/**
	 * The cached value of the '{@link #getAssignationVolatileData() <em>Assignation Volatile Data</em>}' reference.
	 * @see #getAssignationVolatileData()
	 */
	protected Data assignationVolatileData;

	/**
	 * The cached value of the '{@link #getAssignationSuppliesVolatileData() <em>Assignation Supplies Volatile Data</em>}' reference list.
	 * @see #getAssignationSuppliesVolatileData()
	 */
	protected EList<Data> assignationSuppliesVolatileData;

	/**
	 * The cached value of the '{@link #getBaseType() <em>Base Type</em>}' reference.
	 * @see #getBaseType()
	 */
	protected BaseType baseType;

	/**
	 * The cached value of the '{@link #getBaseTypeExtension() <em>Base Type Extension</em>}' reference.
	 * @see #getBaseTypeExtension()
	 */
	protected BaseTypeExtension baseTypeExtension;

	/**
	 * The default value of the '{@link #isEmpty() <em>Empty</em>}' attribute.
	 * @see #isEmpty()
	 */
	protected static final boolean EMPTY_EDEFAULT = false;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPersistentData() <em>Persistent Data</em>}' reference.
	 * @see #getPersistentData()
	 */
	protected PersistentData persistentData;

	protected DataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective calls map their numeric feature IDs against the DATA class returned here.
		return DataPackage.Literals.DATA;
	}

	public Data getAssignationVolatileData() {
		// A proxy stands for an object not yet loaded; resolving replaces the cached field with
		// the loaded object. A RESOLVE notification for feature 0 is sent only when resolution
		// produced a different object.
		if (assignationVolatileData != null && assignationVolatileData.eIsProxy()) {
			InternalEObject oldAssignationVolatileData = (InternalEObject)assignationVolatileData;
			assignationVolatileData = (Data)eResolveProxy(oldAssignationVolatileData);
			if (assignationVolatileData != oldAssignationVolatileData) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldAssignationVolatileData, assignationVolatileData));
			}
		}
		return assignationVolatileData;
	}

	/**
	 * Returns the field as stored, possibly an unresolved proxy; eGet uses this when resolve is
	 * false.
	 */
	public Data basicGetAssignationVolatileData() {
		return assignationVolatileData;
	}

	/**
	 * Sets only this side of the pairing and leaves the inverse list to the caller. The SET
	 * notification is appended to msgs, or becomes the chain when msgs is null, so several changes
	 * can be dispatched together.
	 */
	public NotificationChain basicSetAssignationVolatileData(Data newAssignationVolatileData, NotificationChain msgs) {
		Data oldAssignationVolatileData = assignationVolatileData;
		assignationVolatileData = newAssignationVolatileData;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldAssignationVolatileData, newAssignationVolatileData);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAssignationVolatileData(Data newAssignationVolatileData) {
		// Worked case: A, which points at C, is set to B. First C's list drops A through
		// eInverseRemove with feature 1, then B's list gains A through eInverseAdd. Finally A's
		// field becomes B and the collected notifications go out once. Setting the current value
		// again changes nothing and only sends a SET notification with equal old and new values.
		if (newAssignationVolatileData != assignationVolatileData) {
			NotificationChain msgs = null;
			if (assignationVolatileData != null)
				msgs = ((InternalEObject)assignationVolatileData).eInverseRemove(this, 1, Data.class, msgs);
			if (newAssignationVolatileData != null)
				msgs = ((InternalEObject)newAssignationVolatileData).eInverseAdd(this, 1, Data.class, msgs);
			msgs = basicSetAssignationVolatileData(newAssignationVolatileData, msgs);
			// Dispatch waits until both lists and the field are updated, so listeners see a
			// consistent pairing.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newAssignationVolatileData, newAssignationVolatileData));
	}

	public EList<Data> getAssignationSuppliesVolatileData() {
		if (assignationSuppliesVolatileData == null) {
			// Created on first access with owner feature 1 and inverse feature 0. Adding X here
			// therefore makes X's assignationVolatileData point to this object, and removing X
			// clears it. Elements are resolved from proxies when read.
			assignationSuppliesVolatileData = new EObjectWithInverseResolvingEList<Data>(Data.class, this, 1, 0);
		}
		return assignationSuppliesVolatileData;
	}

	public BaseType getBaseType() {
		// Same proxy resolution as getAssignationVolatileData, notifying for feature 2.
		if (baseType != null && baseType.eIsProxy()) {
			InternalEObject oldBaseType = (InternalEObject)baseType;
			baseType = (BaseType)eResolveProxy(oldBaseType);
			if (baseType != oldBaseType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldBaseType, baseType));
			}
		}
		return baseType;
	}

	public BaseType basicGetBaseType() {
		return baseType;
	}

	public void setBaseType(BaseType newBaseType) {
		// A one-way reference: unlike the assignation pairing, no inverse bookkeeping is done on
		// the old or new base type.
		BaseType oldBaseType = baseType;
		baseType = newBaseType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldBaseType, baseType));
	}

	public BaseTypeExtension getBaseTypeExtension() {
		if (baseTypeExtension != null && baseTypeExtension.eIsProxy()) {
			InternalEObject oldBaseTypeExtension = (InternalEObject)baseTypeExtension;
			baseTypeExtension = (BaseTypeExtension)eResolveProxy(oldBaseTypeExtension);
			if (baseTypeExtension != oldBaseTypeExtension) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldBaseTypeExtension, baseTypeExtension));
			}
		}
		return baseTypeExtension;
	}

	public BaseTypeExtension basicGetBaseTypeExtension() {
		return baseTypeExtension;
	}

	public void setBaseTypeExtension(BaseTypeExtension newBaseTypeExtension) {
		BaseTypeExtension oldBaseTypeExtension = baseTypeExtension;
		baseTypeExtension = newBaseTypeExtension;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldBaseTypeExtension, baseTypeExtension));
	}

	public boolean isEmpty() {
		// Always throws in this class, so eGet and eIsSet for feature 4 throw too unless a
		// subclass overrides isEmpty.
		throw new UnsupportedOperationException();
	}

	public String getName() {
		return name;
	}

	/**
	 * Notifies whenever notification is required, even if the new name equals the old one.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldName, name));
	}

	public PersistentData getPersistentData() {
		// Resolved like the other references, notifying for feature 6.
		if (persistentData != null && persistentData.eIsProxy()) {
			InternalEObject oldPersistentData = (InternalEObject)persistentData;
			persistentData = (PersistentData)eResolveProxy(oldPersistentData);
			if (persistentData != oldPersistentData) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldPersistentData, persistentData));
			}
		}
		return persistentData;
	}

	public PersistentData basicGetPersistentData() {
		return persistentData;
	}

	public void setPersistentData(PersistentData newPersistentData) {
		PersistentData oldPersistentData = persistentData;
		persistentData = newPersistentData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPersistentData, persistentData));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by the other end of the pairing when it starts to refer to this object.
		switch (featureID) {
			// Another object's list has taken this object in, so this object first leaves the list
			// of its current target before pointing at otherEnd; otherwise it would sit in two
			// lists at once.
			case 0:
				if (assignationVolatileData != null)
					msgs = ((InternalEObject)assignationVolatileData).eInverseRemove(this, 1, Data.class, msgs);
				return basicSetAssignationVolatileData((Data)otherEnd, msgs);
			case 1:
				// Another object now points at this one, so it is added with basicAdd, which skips
				// the inverse callback that would loop back.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getAssignationSuppliesVolatileData()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// The target's list has already dropped this object, so only the local field is
				// cleared.
				return basicSetAssignationVolatileData(null, msgs);
			case 1:
				return ((InternalEList<?>)getAssignationSuppliesVolatileData()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve chooses between the proxy-resolving getters and the basic getters; feature 1
		// always returns the live list.
		switch (featureID) {
			case 0:
				if (resolve) return getAssignationVolatileData();
				return basicGetAssignationVolatileData();
			case 1:
				return getAssignationSuppliesVolatileData();
			case 2:
				if (resolve) return getBaseType();
				return basicGetBaseType();
			case 3:
				if (resolve) return getBaseTypeExtension();
				return basicGetBaseTypeExtension();
			case 4:
				return isEmpty() ? Boolean.TRUE : Boolean.FALSE;
			case 5:
				return getName();
			case 6:
				if (resolve) return getPersistentData();
				return basicGetPersistentData();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setAssignationVolatileData((Data)newValue);
				return;
			case 1:
				// Clearing first removes every old element, which through the inverse also clears
				// their assignationVolatileData, before the new collection is added.
				getAssignationSuppliesVolatileData().clear();
				getAssignationSuppliesVolatileData().addAll((Collection<? extends Data>)newValue);
				return;
			case 2:
				setBaseType((BaseType)newValue);
				return;
			case 3:
				setBaseTypeExtension((BaseTypeExtension)newValue);
				return;
			// Feature 4 has no case here or in eUnset, so it goes to the superclass handling.
			case 5:
				setName((String)newValue);
				return;
			case 6:
				setPersistentData((PersistentData)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			// Unsetting restores defaults: null references, an empty list, and NAME_EDEFAULT for
			// the name.
			case 0:
				setAssignationVolatileData((Data)null);
				return;
			case 1:
				getAssignationSuppliesVolatileData().clear();
				return;
			case 2:
				setBaseType((BaseType)null);
				return;
			case 3:
				setBaseTypeExtension((BaseTypeExtension)null);
				return;
			case 5:
				setName(NAME_EDEFAULT);
				return;
			case 6:
				setPersistentData((PersistentData)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return assignationVolatileData != null;
			case 1:
				// A list that was never created and an empty list both count as unset.
				return assignationSuppliesVolatileData != null && !assignationSuppliesVolatileData.isEmpty();
			case 2:
				return baseType != null;
			case 3:
				return baseTypeExtension != null;
			case 4:
				return isEmpty() != EMPTY_EDEFAULT;
			case 5:
				// Because NAME_EDEFAULT is null, this reduces to name != null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 6:
				return persistentData != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the superclass form. Otherwise a name x appends " (name: x)", and a
		// null name prints as null.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

	public String calculateId() {
		// The three id methods differ only in the two flags passed to GenerateIdVisitor: both true
		// here, only the first in calculateInputId, and only the second in calculateOutputId.
		return calculateId(new GenerateIdVisitor(true,true));
	}

	public String calculateInputId() {
		return calculateId(new GenerateIdVisitor(true,false));
	}

	public String calculateOutputId() {
		return calculateId(new GenerateIdVisitor(false,true));
	}
	
	private String calculateId(GenerateIdVisitor visitor) {
		try {
			// The visitor gathers state while this node accepts it, and getId reads that state
			// afterwards. A fresh visitor per call keeps the results of different calls apart.
			this.accept(visitor);
			return visitor.getId();
		} catch (Exception e) {
			// Any exception is printed and the method returns null, so callers can receive null
			// instead of an id.
			e.printStackTrace();
		}
		return null;
	}
	
} //DataImpl
