package com.eltator.eclipse.core.model.xml.data.impl;

import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.DataVisitor;
import com.eltator.eclipse.core.model.xml.data.String;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>String</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.StringImpl#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class StringImpl extends AtomicImpl implements String {

	private static java.lang.String LOW_VALUE_EXPRESSION = "^[xX]'(:?00)+'$|^[xX]\"(:?00)+\"$"; //$NON-NLS-1$
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected static final java.lang.String VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 *
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected java.lang.String value = VALUE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected StringImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DataPackage.Literals.STRING;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public java.lang.String getValue() {
		return value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setValue(java.lang.String newValue) {
		java.lang.String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldValue, value));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 12:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 12:
				setValue((java.lang.String)newValue);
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
	public void eUnset(int featureID) {
		switch (featureID) {
			case 12:
				setValue(VALUE_EDEFAULT);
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
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 12:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public java.lang.String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: "); //$NON-NLS-1$
		result.append(value);
		result.append(')');
		return result.toString();
	}

	public Object accept(DataVisitor visitor) throws Exception {
		return visitor.visit(this);
	}

	/**
	 * <p>
	 * After validation of the values of [{@link #getInitialValue}] and {@link #getFixedValue} this returns the
	 * resulting effective value.
	 * </p>
	 *
	 * @return The effective value.
	 */
	@Override
	public java.lang.String getEffectiveValue() {
		return (java.lang.String)super.getEffectiveValue();
	}

	/**
	 * Retrieves the value from the {@link String} type interface argument description.
	 *
	 * @return The value (may be {@code null}).
	 * @see com.eltator.eclipse.core.model.xml.data.Atomic#getFixedValue()
	 */
	@Override
	public java.lang.String getFixedValue() {
		return (java.lang.String)super.getFixedValue();
	}

	/**
	 * <p>
	 * This gets the {@link #getInitialValue} of the {@link Atomic}.
	 * </p>
	 *
	 * @return The {@link #getInitialValue} of the {@link Atomic}.
	 */
	@Override
	public java.lang.String getInitialValue() {
		return (java.lang.String)super.getInitialValue();
	}

	/**
	 * <p>
	 * This gets the {@link #getValue} of the {@link Atomic} if the argument is an <em>input</em> or <em>inout</em> type.
	 * Otherwise {@code null} is returned.
	 * </p>
	 *
	 * @return The {@link #getValue} of the {@link Atomic} (or possibly {@code null}).
	 */
	@Override
	public java.lang.String getInputValue() {
		return (java.lang.String)super.getInputValue();
	}

	/**
	 * <p>
	 * This gets the {@link #getValue} of the {@link Atomic} if the argument is an <em>output</em> or <em>inout</em> type.
	 * Otherwise {@code null} is returned.
	 * </p>
	 *
	 * @return The {@link #getValue} of the {@link Atomic} (or possibly {@code null}).
	 */
	@Override
	public java.lang.String getOutputValue() {
		return (java.lang.String)super.getOutputValue();
	}

	/**
	 * Determines if the object is {@code null} or an empty {@link java.lang.String}.
	 *
	 * @param object
	 *            The object to check.
	 * @return <code>true</code> if the object is null or empty; <code>false</code> otherwise.
	 */
	@Override
	protected boolean isEmptyValue(Object object) {
		if ((object == null) || (((java.lang.String)object).length() == 0)) {
			return true;
		}

		return false;
	}

	/* (non-Javadoc)
	 * @see com.eltator.eclipse.core.model.xml.data.impl.LeafDataImpl#isEmpty()
	 */
	@Override
	public boolean isEmpty() {
		// If any of the parent implementation checks made it
		if (super.isEmpty())
			return true;

		// If any of the defined values exist, check them and set accordingly
		java.lang.String value = getEffectiveValue();
		if ((value != null) && (value.length() != 0) && !value.matches("^\\s+$") && !value.matches(LOW_VALUE_EXPRESSION)) { //$NON-NLS-1$
			return false;
		}

		// All checks have been made, this is empty
		return true;
	}
} // StringImpl
