/*
 * Object implementation of Interfacestructure: it inherits every Listructure feature from
 * ListructureImpl and adds a single cross-reference to another Listructure. The reflective methods
 * handle only the ref feature id and pass every other id to the superclass, so Listructure
 * features keep working through eGet and eSet.
 */
package com.eltator.eclipse.core.model.xml.iface.impl;

import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.iface.Interfacestructure;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.impl.ListructureImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Structure</b></em>'.
 */
public class InterfacestructureImpl extends ListructureImpl implements Interfacestructure
{
	/**
	 * May hold an unresolved proxy until getRef replaces it; null means unset.
	 */
	protected Listructure ref;

	protected InterfacestructureImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return InterfacePackage.Literals.INTERFACESTRUCTURE;
	}

	public Listructure getRef()
	{
		// For a proxy, eResolveProxy looks up the real object; if a different object comes back,
		// ref is overwritten and listeners get a RESOLVE notification carrying the proxy as old
		// value. When resolution fails the proxy itself is returned, so nothing changes or is
		// sent.
		if (ref != null && ref.eIsProxy())
		{
			InternalEObject oldRef = (InternalEObject)ref;
			ref = (Listructure)eResolveProxy(oldRef);
			if (ref != oldRef)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, InterfacePackage.INTERFACESTRUCTURE__REF, oldRef, ref));
			}
		}
		return ref;
	}

	public Listructure basicGetRef()
	{
		return ref;
	}

	public void setRef(Listructure newRef)
	{
		Listructure oldRef = ref;
		ref = newRef;
		// A SET notification goes out even when newRef is the same object as before.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfacePackage.INTERFACESTRUCTURE__REF, oldRef, ref));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		if (featureID == InterfacePackage.INTERFACESTRUCTURE__REF)
		{
			// resolve selects between the proxy-resolving getter and the raw field.
			if (resolve) return getRef();
			return basicGetRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		if (featureID == InterfacePackage.INTERFACESTRUCTURE__REF)
		{
			setRef((Listructure)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		if (featureID == InterfacePackage.INTERFACESTRUCTURE__REF)
		{
			setRef((Listructure)null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		if (featureID == InterfacePackage.INTERFACESTRUCTURE__REF)
		{
			// A proxy counts as set, since only null is treated as unset.
			return ref != null;
		}
		return super.eIsSet(featureID);
	}

} //InterfacestructureImpl
