package com.eltator.eclipse.core.model.xml.listructure.impl;

import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.Properties;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Base Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.listructure.impl.BaseTypeImpl#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.listructure.impl.BaseTypeImpl#getAlias <em>Alias</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.listructure.impl.BaseTypeImpl#isHidden <em>Hidden</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.listructure.impl.BaseTypeImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.listructure.impl.BaseTypeImpl#getInitial <em>Initial</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.listructure.impl.BaseTypeImpl#getLength <em>Length</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.listructure.impl.BaseTypeImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.listructure.impl.BaseTypeImpl#getUsage <em>Usage</em>}</li>
 * </ul>
 * </p>
 */
public abstract class BaseTypeImpl extends EObjectImpl implements BaseType {
	/**
	 * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getProperties()
	 */
	protected Properties properties;

	/**
	 * The default value of the '{@link #getAlias() <em>Alias</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getAlias()
	 */
	protected static final String ALIAS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAlias() <em>Alias</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getAlias()
	 */
	protected String alias = ALIAS_EDEFAULT;

	/**
	 * The default value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #isHidden()
	 */
	protected static final boolean HIDDEN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #isHidden()
	 */
	protected boolean hidden = HIDDEN_EDEFAULT;

	/**
	 * This is true if the Hidden attribute has been set.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #isHidden()
	 */
	protected boolean hiddenESet;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getInitial() <em>Initial</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getInitial()
	 */
	protected static final String INITIAL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInitial() <em>Initial</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getInitial()
	 */
	protected String initial = INITIAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getLength()
	 */
	protected static final BigInteger LENGTH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getLength()
	 */
	protected BigInteger length = LENGTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getUsage()
	 */
	protected static final UsageType USAGE_EDEFAULT = UsageType.INOUT;

	/**
	 * The cached value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getUsage()
	 */
	protected UsageType usage = USAGE_EDEFAULT;

	/**
	 * This is true if the Usage attribute has been set.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @see #getUsage()
	 */
	protected boolean usageESet;

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	protected BaseTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ListructurePackage.Literals.BASE_TYPE;
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Properties getProperties() {
		return properties;
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetProperties(final Properties newProperties, NotificationChain msgs) {
		final Properties oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ListructurePackage.BASE_TYPE__PROPERTIES, oldProperties, newProperties);
			if (msgs == null) {
				msgs = notification;
			}
			else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProperties(final Properties newProperties) {
		if (newProperties != properties) {
			NotificationChain msgs = null;
			if (properties != null) {
				msgs = ((InternalEObject)properties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ListructurePackage.BASE_TYPE__PROPERTIES, null, msgs);
			}
			if (newProperties != null) {
				msgs = ((InternalEObject)newProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ListructurePackage.BASE_TYPE__PROPERTIES, null, msgs);
			}
			msgs = basicSetProperties(newProperties, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		}
		else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ListructurePackage.BASE_TYPE__PROPERTIES, newProperties,
				newProperties));
		}
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getAlias() {
		return alias;
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAlias(final String newAlias) {
		final String oldAlias = alias;
		alias = newAlias;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ListructurePackage.BASE_TYPE__ALIAS, oldAlias, alias));
		}
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isHidden() {
		return hidden;
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setHidden(final boolean newHidden) {
		final boolean oldHidden = hidden;
		hidden = newHidden;
		final boolean oldHiddenESet = hiddenESet;
		hiddenESet = true;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ListructurePackage.BASE_TYPE__HIDDEN, oldHidden, hidden, !oldHiddenESet));
		}
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void unsetHidden() {
		final boolean oldHidden = hidden;
		final boolean oldHiddenESet = hiddenESet;
		hidden = HIDDEN_EDEFAULT;
		hiddenESet = false;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, ListructurePackage.BASE_TYPE__HIDDEN, oldHidden, HIDDEN_EDEFAULT, oldHiddenESet));
		}
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSetHidden() {
		return hiddenESet;
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setId(final String newId) {
		final String oldId = id;
		id = newId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ListructurePackage.BASE_TYPE__ID, oldId, id));
		}
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getInitial() {
		return initial;
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInitial(final String newInitial) {
		final String oldInitial = initial;
		initial = newInitial;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ListructurePackage.BASE_TYPE__INITIAL, oldInitial, initial));
		}
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BigInteger getLength() {
		return length;
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLength(final BigInteger newLength) {
		final BigInteger oldLength = length;
		length = newLength;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ListructurePackage.BASE_TYPE__LENGTH, oldLength, length));
		}
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setName(final String newName) {
		final String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ListructurePackage.BASE_TYPE__NAME, oldName, name));
		}
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public UsageType getUsage() {
		return usage;
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUsage(final UsageType newUsage) {
		final UsageType oldUsage = usage;
		usage = newUsage == null ? USAGE_EDEFAULT : newUsage;
		final boolean oldUsageESet = usageESet;
		usageESet = true;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ListructurePackage.BASE_TYPE__USAGE, oldUsage, usage, !oldUsageESet));
		}
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void unsetUsage() {
		final UsageType oldUsage = usage;
		final boolean oldUsageESet = usageESet;
		usage = USAGE_EDEFAULT;
		usageESet = false;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, ListructurePackage.BASE_TYPE__USAGE, oldUsage, USAGE_EDEFAULT, oldUsageESet));
		}
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSetUsage() {
		return usageESet;
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
			case ListructurePackage.BASE_TYPE__PROPERTIES:
				return basicSetProperties(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case ListructurePackage.BASE_TYPE__PROPERTIES:
				return getProperties();
			case ListructurePackage.BASE_TYPE__ALIAS:
				return getAlias();
			case ListructurePackage.BASE_TYPE__HIDDEN:
				return isHidden();
			case ListructurePackage.BASE_TYPE__ID:
				return getId();
			case ListructurePackage.BASE_TYPE__INITIAL:
				return getInitial();
			case ListructurePackage.BASE_TYPE__LENGTH:
				return getLength();
			case ListructurePackage.BASE_TYPE__NAME:
				return getName();
			case ListructurePackage.BASE_TYPE__USAGE:
				return getUsage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case ListructurePackage.BASE_TYPE__PROPERTIES:
				setProperties((Properties)newValue);
				return;
			case ListructurePackage.BASE_TYPE__ALIAS:
				setAlias((String)newValue);
				return;
			case ListructurePackage.BASE_TYPE__HIDDEN:
				setHidden((Boolean)newValue);
				return;
			case ListructurePackage.BASE_TYPE__ID:
				setId((String)newValue);
				return;
			case ListructurePackage.BASE_TYPE__INITIAL:
				setInitial((String)newValue);
				return;
			case ListructurePackage.BASE_TYPE__LENGTH:
				setLength((BigInteger)newValue);
				return;
			case ListructurePackage.BASE_TYPE__NAME:
				setName((String)newValue);
				return;
			case ListructurePackage.BASE_TYPE__USAGE:
				setUsage((UsageType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case ListructurePackage.BASE_TYPE__PROPERTIES:
				setProperties((Properties)null);
				return;
			case ListructurePackage.BASE_TYPE__ALIAS:
				setAlias(ALIAS_EDEFAULT);
				return;
			case ListructurePackage.BASE_TYPE__HIDDEN:
				unsetHidden();
				return;
			case ListructurePackage.BASE_TYPE__ID:
				setId(ID_EDEFAULT);
				return;
			case ListructurePackage.BASE_TYPE__INITIAL:
				setInitial(INITIAL_EDEFAULT);
				return;
			case ListructurePackage.BASE_TYPE__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
			case ListructurePackage.BASE_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ListructurePackage.BASE_TYPE__USAGE:
				unsetUsage();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case ListructurePackage.BASE_TYPE__PROPERTIES:
				return properties != null;
			case ListructurePackage.BASE_TYPE__ALIAS:
				return ALIAS_EDEFAULT == null ? alias != null : !ALIAS_EDEFAULT.equals(alias);
			case ListructurePackage.BASE_TYPE__HIDDEN:
				return isSetHidden();
			case ListructurePackage.BASE_TYPE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case ListructurePackage.BASE_TYPE__INITIAL:
				return INITIAL_EDEFAULT == null ? initial != null : !INITIAL_EDEFAULT.equals(initial);
			case ListructurePackage.BASE_TYPE__LENGTH:
				return LENGTH_EDEFAULT == null ? length != null : !LENGTH_EDEFAULT.equals(length);
			case ListructurePackage.BASE_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ListructurePackage.BASE_TYPE__USAGE:
				return isSetUsage();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (alias: ");
		result.append(alias);
		result.append(", hidden: ");
		if (hiddenESet) {
			result.append(hidden);
		}
		else {
			result.append("<unset>");
		}
		result.append(", id: ");
		result.append(id);
		result.append(", initial: ");
		result.append(initial);
		result.append(", length: ");
		result.append(length);
		result.append(", name: ");
		result.append(name);
		result.append(", usage: ");
		if (usageESet) {
			result.append(usage);
		}
		else {
			result.append("<unset>");
		}
		result.append(')');
		return result.toString();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String computeId() {
		String newId = getName();
		if ( eContainer() != null && eContainer() instanceof BaseType ) {
			final BaseType parent = (BaseType)eContainer();
			final String parentId = parent.computeId();
			newId = parentId + "." + newId;
		}
		return newId;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateId(final String prefix) {
		setId(prefix + getName());
		if ( eContents() != null && eContents().size() > 0 ) {
			for (final EObject element : eContents() ) {
				if ( element instanceof BaseType ) {
					final BaseType type = (BaseType)element;
					type.updateId(getId() + ".");
				}
			}
		}
	}
}
