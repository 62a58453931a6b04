/*
 * Holds one expectation of a test case as an EMF object with three attributes: a free string
 * value, an assert kind and an expected type. The value is a plain nullable attribute. assert_ and
 * type are unsettable: each pairs its field with an ESet flag, so "explicitly set to the default"
 * differs from "never set". Each setter stores the new value and then fires a notification with
 * old and new values, but only when listeners need it. The reflective eGet, eSet, eUnset and
 * eIsSet methods route feature IDs to these same accessors.
 */
package com.eltator.eclipse.core.model.xml.testcase.impl;

import com.eltator.eclipse.core.model.xml.testcase.AssertEnum;
import com.eltator.eclipse.core.model.xml.testcase.Expectation;
import com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Expectation</b></em>'.
 */
public class ExpectationImpl extends EObjectImpl implements Expectation {
	protected static final String VALUE_EDEFAULT = null;
	protected String value = VALUE_EDEFAULT;
	protected static final AssertEnum ASSERT_EDEFAULT = AssertEnum.NOASSERT;
	protected AssertEnum assert_ = ASSERT_EDEFAULT;
	/**
	 * True once setAssert has run, even with the default value; only unsetAssert clears it, and
	 * eIsSet and toString read it instead of comparing assert_ with ASSERT_EDEFAULT.
	 */
	protected boolean assertESet;
	protected static final ExpectationTypeEnum TYPE_EDEFAULT = ExpectationTypeEnum.STRING;
	protected ExpectationTypeEnum type = TYPE_EDEFAULT;
	protected boolean typeESet;

	protected ExpectationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TestcasePackage.Literals.EXPECTATION;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.EXPECTATION__VALUE, oldValue, value));
	}

	public AssertEnum getAssert() {
		return assert_;
	}

	public void setAssert(AssertEnum newAssert) {
		AssertEnum oldAssert = assert_;
		// A null argument is stored as NOASSERT, so getAssert never returns null, yet the flag
		// below still records the feature as set.
		assert_ = newAssert == null ? ASSERT_EDEFAULT : newAssert;
		boolean oldAssertESet = assertESet;
		assertESet = true;
		// The last argument tells listeners whether the set state changed; it is true only when
		// the feature was unset before this call.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.EXPECTATION__ASSERT, oldAssert, assert_, !oldAssertESet));
	}

	/**
	 * Restores NOASSERT and clears the flag; the UNSET notification reports the previous value and
	 * whether it had been set.
	 */
	public void unsetAssert() {
		AssertEnum oldAssert = assert_;
		boolean oldAssertESet = assertESet;
		assert_ = ASSERT_EDEFAULT;
		assertESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, TestcasePackage.EXPECTATION__ASSERT, oldAssert, ASSERT_EDEFAULT, oldAssertESet));
	}

	public boolean isSetAssert() {
		return assertESet;
	}

	public ExpectationTypeEnum getType() {
		return type;
	}

	public void setType(ExpectationTypeEnum newType) {
		ExpectationTypeEnum oldType = type;
		// Same null rule as setAssert: null becomes STRING and the feature still counts as set.
		type = newType == null ? TYPE_EDEFAULT : newType;
		boolean oldTypeESet = typeESet;
		typeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TestcasePackage.EXPECTATION__TYPE, oldType, type, !oldTypeESet));
	}

	public void unsetType() {
		ExpectationTypeEnum oldType = type;
		boolean oldTypeESet = typeESet;
		type = TYPE_EDEFAULT;
		typeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, TestcasePackage.EXPECTATION__TYPE, oldType, TYPE_EDEFAULT, oldTypeESet));
	}

	public boolean isSetType() {
		return typeESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TestcasePackage.EXPECTATION__VALUE:
				return getValue();
			case TestcasePackage.EXPECTATION__ASSERT:
				return getAssert();
			case TestcasePackage.EXPECTATION__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TestcasePackage.EXPECTATION__VALUE:
				setValue((String)newValue);
				return;
			case TestcasePackage.EXPECTATION__ASSERT:
				setAssert((AssertEnum)newValue);
				return;
			case TestcasePackage.EXPECTATION__TYPE:
				setType((ExpectationTypeEnum)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TestcasePackage.EXPECTATION__VALUE:
				// value has no ESet flag, so unsetting it stores the null default through
				// setValue, which still notifies listeners.
				setValue(VALUE_EDEFAULT);
				return;
			case TestcasePackage.EXPECTATION__ASSERT:
				unsetAssert();
				return;
			case TestcasePackage.EXPECTATION__TYPE:
				unsetType();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TestcasePackage.EXPECTATION__VALUE:
				// With a null default this reduces to value != null, so an empty string counts as
				// set.
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case TestcasePackage.EXPECTATION__ASSERT:
				return isSetAssert();
			case TestcasePackage.EXPECTATION__TYPE:
				return isSetType();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(", assert: ");
		// Prints <unset> when the flag is clear, even though assert_ then holds NOASSERT.
		if (assertESet) result.append(assert_); else result.append("<unset>");
		result.append(", type: ");
		if (typeESet) result.append(type); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //ExpectationImpl
