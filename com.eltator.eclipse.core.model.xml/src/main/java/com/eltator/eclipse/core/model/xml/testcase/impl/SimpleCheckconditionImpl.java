package com.eltator.eclipse.core.model.xml.testcase.impl;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.testcase.Expectation;
import com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Simple Checkcondition</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.eltator.eclipse.core.model.xml.testcase.impl.SimpleCheckconditionImpl#getVolatileDataReference <em>Volatile Data Reference</em>}</li>
 * <li>{@link com.eltator.eclipse.core.model.xml.testcase.impl.SimpleCheckconditionImpl#getExpectation <em>Expectation</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class SimpleCheckconditionImpl extends CheckconditionImpl
		implements SimpleCheckcondition {
	/**
	 * The cached value of the '{@link #getExpectation() <em>Expectation</em>}'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getExpectation()
	 * @generated
	 * @ordered
	 */
	protected Expectation					expectation;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected SimpleCheckconditionImpl () {
		super ();
		} // SimpleCheckconditionImpl

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass () {
		return TestcasePackage.Literals.SIMPLE_CHECKCONDITION;
		}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Expectation getExpectation () {
		return expectation;
		}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetExpectation (Expectation newExpectation,
			NotificationChain msgs) {
		Expectation oldExpectation = expectation;
		expectation = newExpectation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(
					this,
					Notification.SET,
					6,
					oldExpectation, newExpectation);
			if (msgs == null) msgs = notification;
			else msgs.add(notification);
			}
		return msgs;
		}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setExpectation (Expectation newExpectation) {
		if (newExpectation != expectation) {
			NotificationChain msgs = null;
			if (expectation != null)
				msgs = ((InternalEObject) expectation).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- 6,
						null, msgs);
			if (newExpectation != null)
				msgs = ((InternalEObject) newExpectation).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- 6,
						null, msgs);
			msgs = basicSetExpectation(newExpectation, msgs);
			if (msgs != null) msgs.dispatch();
			}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6,
					newExpectation, newExpectation));
		}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove (InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				return basicSetExpectation(null, msgs);
			}
		return super.eInverseRemove(otherEnd, featureID, msgs);
		}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet (int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getExpectation();
			}
		return super.eGet(featureID, resolve, coreType);
		}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet (int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setExpectation((Expectation) newValue);
				return;
			}
		super.eSet(featureID, newValue);
		}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset (int featureID) {
		switch (featureID) {
			case 6:
				setExpectation((Expectation) null);
				return;
			}
		super.eUnset(featureID);
		}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet (int featureID) {
		switch (featureID) {
			case 6:
				return expectation != null;
			}
		return super.eIsSet(featureID);
		}

		@Override
		public void setVolatileDataReference(Data newVolatileDataReference) {
			ExpectationTypeEnum type = null;
			if (newVolatileDataReference != null) {
				if (newVolatileDataReference instanceof com.eltator.eclipse.core.model.xml.data.String) {
					type = ExpectationTypeEnum.STRING;
				}
				else if (newVolatileDataReference instanceof com.eltator.eclipse.core.model.xml.data.Number) {
					type = ExpectationTypeEnum.NUMBER;
				}
				else if (newVolatileDataReference instanceof com.eltator.eclipse.core.model.xml.data.Boolean) {
					type = ExpectationTypeEnum.BOOLEAN;
				}
				else {
					throw new IllegalArgumentException("Argument must be of datatype Boolean, Number or String");
				}
			}
			Expectation exp = getExpectation();
			if (exp != null && type != exp.getType())
				exp.setType(type);
			if (newVolatileDataReference != null)
				setPersistentDataReference(newVolatileDataReference.getPersistentData());
			else
				setPersistentDataReference(null);
			super.setVolatileDataReference(newVolatileDataReference);
		}
	} // SimpleCheckconditionImpl
