/*
 * Number data element holding a BigDecimal value. setValue stores the value and notifies
 * listeners, and the reflective methods handle NUMBER__VALUE (12) and pass other IDs to
 * AtomicImpl. The effective, input and output values come from AtomicImpl and are cast to
 * BigDecimal. The initial and fixed values arrive as strings and are parsed by
 * convertString2Number.
 */
package com.eltator.eclipse.core.model.xml.data.impl;

import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.DataVisitor;

import java.math.BigDecimal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object 'Number'.
 */
public class NumberImpl extends AtomicImpl implements com.eltator.eclipse.core.model.xml.data.Number {

	/**
	 * The default is null, so eIsSet reduces to value != null and eUnset restores null.
	 */
	protected static final BigDecimal VALUE_EDEFAULT = null;

	protected BigDecimal value = VALUE_EDEFAULT;

	protected NumberImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DataPackage.Literals.NUMBER;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal newValue) {
		BigDecimal oldValue = value;
		value = newValue;
		// The notification carries the old and new value, for example SET from null to 3.5.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataPackage.NUMBER__VALUE, oldValue, value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DataPackage.NUMBER__VALUE:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DataPackage.NUMBER__VALUE:
				setValue((BigDecimal)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DataPackage.NUMBER__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DataPackage.NUMBER__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

	public Object accept(DataVisitor visitor) throws Exception {
		// Overload resolution picks visit(Number), because this is a Number here.
		return visitor.visit(this);
	}

	@Override
	public BigDecimal getEffectiveValue() {
		return (BigDecimal) super.getEffectiveValue();
	}

	@Override
	public BigDecimal getFixedValue() {
		// The inherited value must be a String or null; it is parsed into a BigDecimal.
		return convertString2Number((String) super.getFixedValue());
	}

	@Override
	public BigDecimal getInitialValue() {
		return convertString2Number((String) super.getInitialValue());
	}

	@Override
	public BigDecimal getInputValue() {
		return (BigDecimal) super.getInputValue();
	}

	@Override
	public BigDecimal getOutputValue() {
		return (BigDecimal) super.getOutputValue();
	}

	private BigDecimal convertString2Number(String number) {
		// null or an empty string gives null; "12.50" gives 12.50 with scale 2; a non-numeric
		// string makes the BigDecimal constructor throw NumberFormatException.
		if (number != null && number.length() > 0) {
			return new BigDecimal(number);
		}
		return null;
	}

} //NumberImpl
