/*
 * Holds one interface of the model: five strings (description, alias, callType, id, target), a
 * list of argument children, a single result argument child and a properties child. The name is
 * not stored: getName derives it from id each time, so it has no setter, and eSet and eUnset have
 * no case for it. The single-valued children use the same containment steps as other objects here,
 * with eInverseRemove and eInverseAdd queueing notifications that are dispatched together. The
 * reflective eGet, eSet, eUnset and eIsSet methods switch on the feature id and call the typed
 * accessors.
 */
package com.eltator.eclipse.core.model.xml.iface.impl;

import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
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
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Interface</b></em>'.
 */
public class InterfaceImpl extends EObjectImpl implements Interface
{
	/**
	 * All string defaults are null, so each eIsSet string case reduces to a non-null check on its
	 * field.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;
	protected String description = DESCRIPTION_EDEFAULT;
	/**
	 * Null until getArguments is called; eIsSet reads the field so a query does not create the
	 * list.
	 */
	protected EList<Argument> arguments;
	protected Argument result;
	protected Properties properties;
	protected static final String ALIAS_EDEFAULT = null;
	protected String alias = ALIAS_EDEFAULT;
	protected static final String CALL_TYPE_EDEFAULT = null;
	protected String callType = CALL_TYPE_EDEFAULT;
	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;
	protected static final String NAME_EDEFAULT = null;
	/**
	 * Has no matching field because the name is computed from id in getName.
	 */
	protected static final String TARGET_EDEFAULT = null;
	protected String target = TARGET_EDEFAULT;

	protected InterfaceImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return InterfacePackage.Literals.INTERFACE;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String newDescription)
	{
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfacePackage.INTERFACE__DESCRIPTION, oldDescription, description));
	}

	public EList<Argument> getArguments()
	{
		if (arguments == null)
		{
			// As a containment list it makes this object the container of each added argument and
			// removes the argument from any container it had before.
			arguments = new EObjectContainmentEList<Argument>(Argument.class, this, InterfacePackage.INTERFACE__ARGUMENTS);
		}
		return arguments;
	}

	public Argument getResult()
	{
		return result;
	}

	/**
	 * Stores the new result without touching the child's side of the containment and returns the
	 * chain for setResult or eInverseRemove to dispatch.
	 */
	public NotificationChain basicSetResult(Argument newResult, NotificationChain msgs)
	{
		Argument oldResult = result;
		result = newResult;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, InterfacePackage.INTERFACE__RESULT, oldResult, newResult);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setResult(Argument newResult)
	{
		// Compares by identity; setting the same argument again only sends a SET notification with
		// equal old and new values.
		if (newResult != result)
		{
			NotificationChain msgs = null;
			// The old result is detached first so it no longer names this interface as its
			// container.
			if (result != null)
				msgs = ((InternalEObject)result).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - InterfacePackage.INTERFACE__RESULT, null, msgs);
			// The new result is attached, which in EMF also removes it from any earlier container.
			if (newResult != null)
				msgs = ((InternalEObject)newResult).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - InterfacePackage.INTERFACE__RESULT, null, msgs);
			msgs = basicSetResult(newResult, msgs);
			// Notifications from both inverse steps and the field change go out together once both
			// ends agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfacePackage.INTERFACE__RESULT, newResult, newResult));
	}

	public Properties getProperties()
	{
		return properties;
	}

	/**
	 * Same pattern as basicSetResult, for the properties child.
	 */
	public NotificationChain basicSetProperties(Properties newProperties, NotificationChain msgs)
	{
		Properties oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, InterfacePackage.INTERFACE__PROPERTIES, oldProperties, newProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setProperties(Properties newProperties)
	{
		if (newProperties != properties)
		{
			NotificationChain msgs = null;
			// The old properties child is detached before the new one is attached, and all
			// notifications are dispatched together after the field is set.
			if (properties != null)
				msgs = ((InternalEObject)properties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - InterfacePackage.INTERFACE__PROPERTIES, null, msgs);
			if (newProperties != null)
				msgs = ((InternalEObject)newProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - InterfacePackage.INTERFACE__PROPERTIES, null, msgs);
			msgs = basicSetProperties(newProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfacePackage.INTERFACE__PROPERTIES, newProperties, newProperties));
	}

	public String getAlias()
	{
		return alias;
	}

	public void setAlias(String newAlias)
	{
		String oldAlias = alias;
		alias = newAlias;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfacePackage.INTERFACE__ALIAS, oldAlias, alias));
	}

	public String getCallType()
	{
		return callType;
	}

	public void setCallType(String newCallType)
	{
		String oldCallType = callType;
		callType = newCallType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfacePackage.INTERFACE__CALL_TYPE, oldCallType, callType));
	}

	public String getId()
	{
		return id;
	}

	public void setId(String newId)
	{
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfacePackage.INTERFACE__ID, oldId, id));
	}

	/**
	 * The name is derived from the id: without folder and ".interface", URL-decoded.
	 */
	public String getName()
	{
		// Without an id there is no name; callers get null rather than an empty string.
		if (id == null)
		{
			return null;
		}

		String name = id;
		// The last occurrence anywhere in the id is cut, not only a suffix; for
		// "lib/My%20Call.interface" this leaves "lib/My%20Call".
		int indexExtension = name.lastIndexOf(".interface");
		if (indexExtension != -1)
		{
			name = name.substring(0, indexExtension);
		}

		// Keeps only the part after the last slash, so "lib/My%20Call" becomes "My%20Call"; an id
		// with no slash is kept whole.
		int indexLastPart = name.lastIndexOf('/');
		if (indexLastPart != -1)
		{
			name = name.substring(indexLastPart + 1);
		}

		// Decodes %-escapes, so "My%20Call" is returned as "My Call".
		return URI.decode(name);
	}

	public String getTarget()
	{
		return target;
	}

	public void setTarget(String newTarget)
	{
		String oldTarget = target;
		target = newTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfacePackage.INTERFACE__TARGET, oldTarget, target));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case InterfacePackage.INTERFACE__ARGUMENTS:
				// Removes the argument from the contained list when it leaves this interface,
				// without calling back into it.
				return ((InternalEList<?>)getArguments()).basicRemove(otherEnd, msgs);
			case InterfacePackage.INTERFACE__RESULT:
				return basicSetResult(null, msgs);
			case InterfacePackage.INTERFACE__PROPERTIES:
				return basicSetProperties(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case InterfacePackage.INTERFACE__DESCRIPTION:
				return getDescription();
			case InterfacePackage.INTERFACE__ARGUMENTS:
				return getArguments();
			case InterfacePackage.INTERFACE__RESULT:
				return getResult();
			case InterfacePackage.INTERFACE__PROPERTIES:
				return getProperties();
			case InterfacePackage.INTERFACE__ALIAS:
				return getAlias();
			case InterfacePackage.INTERFACE__CALL_TYPE:
				return getCallType();
			case InterfacePackage.INTERFACE__ID:
				return getId();
			case InterfacePackage.INTERFACE__NAME:
				// The derived name can be read reflectively even though it cannot be set.
				return getName();
			case InterfacePackage.INTERFACE__TARGET:
				return getTarget();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case InterfacePackage.INTERFACE__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case InterfacePackage.INTERFACE__ARGUMENTS:
				// Replaces the whole argument list; newValue must be a Collection of Argument, or
				// the cast throws ClassCastException.
				getArguments().clear();
				getArguments().addAll((Collection<? extends Argument>)newValue);
				return;
			case InterfacePackage.INTERFACE__RESULT:
				setResult((Argument)newValue);
				return;
			case InterfacePackage.INTERFACE__PROPERTIES:
				setProperties((Properties)newValue);
				return;
			case InterfacePackage.INTERFACE__ALIAS:
				setAlias((String)newValue);
				return;
			case InterfacePackage.INTERFACE__CALL_TYPE:
				setCallType((String)newValue);
				return;
			case InterfacePackage.INTERFACE__ID:
				setId((String)newValue);
				return;
			case InterfacePackage.INTERFACE__TARGET:
				setTarget((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case InterfacePackage.INTERFACE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case InterfacePackage.INTERFACE__ARGUMENTS:
				getArguments().clear();
				return;
			case InterfacePackage.INTERFACE__RESULT:
				// Unsetting goes through setResult with null, so the old result is detached and
				// listeners are notified.
				setResult((Argument)null);
				return;
			case InterfacePackage.INTERFACE__PROPERTIES:
				setProperties((Properties)null);
				return;
			case InterfacePackage.INTERFACE__ALIAS:
				setAlias(ALIAS_EDEFAULT);
				return;
			case InterfacePackage.INTERFACE__CALL_TYPE:
				setCallType(CALL_TYPE_EDEFAULT);
				return;
			case InterfacePackage.INTERFACE__ID:
				setId(ID_EDEFAULT);
				return;
			case InterfacePackage.INTERFACE__TARGET:
				setTarget(TARGET_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case InterfacePackage.INTERFACE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case InterfacePackage.INTERFACE__ARGUMENTS:
				return arguments != null && !arguments.isEmpty();
			case InterfacePackage.INTERFACE__RESULT:
				return result != null;
			case InterfacePackage.INTERFACE__PROPERTIES:
				return properties != null;
			case InterfacePackage.INTERFACE__ALIAS:
				return ALIAS_EDEFAULT == null ? alias != null : !ALIAS_EDEFAULT.equals(alias);
			case InterfacePackage.INTERFACE__CALL_TYPE:
				return CALL_TYPE_EDEFAULT == null ? callType != null : !CALL_TYPE_EDEFAULT.equals(callType);
			case InterfacePackage.INTERFACE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case InterfacePackage.INTERFACE__NAME:
				// Calls getName, so whether the name counts as set follows from id rather than
				// from a stored field.
				return NAME_EDEFAULT == null ? getName() != null : !NAME_EDEFAULT.equals(getName());
			case InterfacePackage.INTERFACE__TARGET:
				return TARGET_EDEFAULT == null ? target != null : !TARGET_EDEFAULT.equals(target);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		// Inside toString, result is this local StringBuffer and hides the Argument field of the
		// same name; the result, arguments and properties children are not printed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", alias: ");
		result.append(alias);
		result.append(", callType: ");
		result.append(callType);
		result.append(", id: ");
		result.append(id);
		result.append(", target: ");
		result.append(target);
		result.append(')');
		return result.toString();
	}

} //InterfaceImpl
