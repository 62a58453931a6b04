/*
 * Represents one test scenario: a description, an optional alias and id, and two owned children, a
 * Properties object and a Testcases holder, kept as containment references. Setting a child goes
 * through basicSet methods that collect notifications into a chain. That way the detach and attach
 * steps on the old and new children and this object's own change are dispatched together. The name
 * is not stored: getName derives it from id on each call. The reflective methods expose the name
 * for reading and eIsSet but never accept it in eSet or eUnset.
 */
package com.eltator.eclipse.core.model.xml.testscenario.impl;

import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.testscenario.Testcases;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testscenario.TestscenarioPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Testscenario</b></em>'.
 */
public class TestscenarioImpl extends EObjectImpl implements Testscenario {
	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected Properties properties;

	protected Testcases testcases;

	protected static final String ALIAS_EDEFAULT = null;

	protected String alias = ALIAS_EDEFAULT;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	/**
	 * NAME has a default constant but no field, since getName computes the value from id.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected TestscenarioImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TestscenarioPackage.Literals.TESTSCENARIO;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TestscenarioPackage.TESTSCENARIO__DESCRIPTION, oldDescription, description));
	}

	@Override
	public Properties getProperties() {
		return properties;
	}

	/**
	 * Only assigns the field and adds a SET notification to msgs, or starts a chain when msgs is
	 * null. It leaves the child's container link untouched; setProperties and eInverseRemove
	 * handle that around it.
	 */
	public NotificationChain basicSetProperties(Properties newProperties, NotificationChain msgs) {
		Properties oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TestscenarioPackage.TESTSCENARIO__PROPERTIES, oldProperties, newProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setProperties(Properties newProperties) {
		// When the new child differs, the old child is detached from this container and the new
		// one attached before the field changes, and all notifications go out in one dispatch at
		// the end. Setting the same object again still sends a SET notification with equal old and
		// new values.
		if (newProperties != properties) {
			NotificationChain msgs = null;
			if (properties != null)
				msgs = ((InternalEObject)properties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TestscenarioPackage.TESTSCENARIO__PROPERTIES, null, msgs);
			if (newProperties != null)
				msgs = ((InternalEObject)newProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TestscenarioPackage.TESTSCENARIO__PROPERTIES, null, msgs);
			msgs = basicSetProperties(newProperties, msgs);
			// msgs stays null when nothing needed notifying, for example when no listeners are
			// attached.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TestscenarioPackage.TESTSCENARIO__PROPERTIES, newProperties, newProperties));
	}

	@Override
	public Testcases getTestcases() {
		return testcases;
	}

	/**
	 * Same pattern as basicSetProperties, applied to the testcases child.
	 */
	public NotificationChain basicSetTestcases(Testcases newTestcases, NotificationChain msgs) {
		Testcases oldTestcases = testcases;
		testcases = newTestcases;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TestscenarioPackage.TESTSCENARIO__TESTCASES, oldTestcases, newTestcases);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTestcases(Testcases newTestcases) {
		if (newTestcases != testcases) {
			NotificationChain msgs = null;
			if (testcases != null)
				msgs = ((InternalEObject)testcases).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TestscenarioPackage.TESTSCENARIO__TESTCASES, null, msgs);
			if (newTestcases != null)
				msgs = ((InternalEObject)newTestcases).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TestscenarioPackage.TESTSCENARIO__TESTCASES, null, msgs);
			msgs = basicSetTestcases(newTestcases, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TestscenarioPackage.TESTSCENARIO__TESTCASES, newTestcases, newTestcases));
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
			eNotify(new ENotificationImpl(this, Notification.SET, TestscenarioPackage.TESTSCENARIO__ALIAS, oldAlias, alias));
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
			eNotify(new ENotificationImpl(this, Notification.SET, TestscenarioPackage.TESTSCENARIO__ID, oldId, id));
	}

	@Override
	public String getName() {
		// A null id gives a null name, which also makes eIsSet report the NAME feature as unset.
		if (id == null) {
			return null;
		}

		String name = id;
		// Cuts at the last ".testscenario" wherever it occurs, then keeps the text after the last
		// slash and percent-decodes it. For example, "suites/My%20Case.testscenario" becomes
		// "suites/My%20Case", then "My%20Case", then "My Case". An id with no extension and no
		// slash only goes through the decoding.
		int indexExtension = name.lastIndexOf(".testscenario");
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

	/**
	 * Called on this container when a contained child is moved elsewhere; it only clears the
	 * matching field through basicSet, without calling back into the child.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TestscenarioPackage.TESTSCENARIO__PROPERTIES:
				return basicSetProperties(null, msgs);
			case TestscenarioPackage.TESTSCENARIO__TESTCASES:
				return basicSetTestcases(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TestscenarioPackage.TESTSCENARIO__DESCRIPTION:
				return getDescription();
			case TestscenarioPackage.TESTSCENARIO__PROPERTIES:
				return getProperties();
			case TestscenarioPackage.TESTSCENARIO__TESTCASES:
				return getTestcases();
			case TestscenarioPackage.TESTSCENARIO__ALIAS:
				return getAlias();
			case TestscenarioPackage.TESTSCENARIO__ID:
				return getId();
			case TestscenarioPackage.TESTSCENARIO__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TestscenarioPackage.TESTSCENARIO__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case TestscenarioPackage.TESTSCENARIO__PROPERTIES:
				setProperties((Properties)newValue);
				return;
			case TestscenarioPackage.TESTSCENARIO__TESTCASES:
				setTestcases((Testcases)newValue);
				return;
			case TestscenarioPackage.TESTSCENARIO__ALIAS:
				setAlias((String)newValue);
				return;
			case TestscenarioPackage.TESTSCENARIO__ID:
				setId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TestscenarioPackage.TESTSCENARIO__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case TestscenarioPackage.TESTSCENARIO__PROPERTIES:
				// Unsetting a child reference goes through the public setter, so the old child is
				// also detached.
				setProperties((Properties)null);
				return;
			case TestscenarioPackage.TESTSCENARIO__TESTCASES:
				setTestcases((Testcases)null);
				return;
			case TestscenarioPackage.TESTSCENARIO__ALIAS:
				setAlias(ALIAS_EDEFAULT);
				return;
			case TestscenarioPackage.TESTSCENARIO__ID:
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TestscenarioPackage.TESTSCENARIO__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case TestscenarioPackage.TESTSCENARIO__PROPERTIES:
				return properties != null;
			case TestscenarioPackage.TESTSCENARIO__TESTCASES:
				return testcases != null;
			case TestscenarioPackage.TESTSCENARIO__ALIAS:
				return ALIAS_EDEFAULT == null ? alias != null : !ALIAS_EDEFAULT.equals(alias);
			case TestscenarioPackage.TESTSCENARIO__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case TestscenarioPackage.TESTSCENARIO__NAME:
				// Recomputes getName, so NAME counts as set exactly when id is non-null.
				return NAME_EDEFAULT == null ? getName() != null : !NAME_EDEFAULT.equals(getName());
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The text omits properties, testcases and the derived name.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", alias: ");
		result.append(alias);
		result.append(", id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //TestscenarioImpl
