/*
 * Implements a testsuite with description, alias and id text values, a contained properties object
 * and a list of referenced test scenarios. The string setters keep the old value and send a SET
 * notification only when adapters are listening. The name feature has no storage: getName derives
 * it from id on every call. The reflective eGet, eSet, eUnset and eIsSet methods switch on the
 * TESTSUITE feature IDs and hand off to the typed accessors.
 */
package com.eltator.eclipse.core.model.xml.testsuite.impl;

import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;
import com.eltator.eclipse.core.model.xml.testsuite.TestsuitePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Testsuite</b></em>'.
 */
public class TestsuiteImpl extends EObjectImpl implements Testsuite {
	/**
	 * Default for description; eIsSet compares against it, so with a null default a description
	 * counts as set once it is non-null.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * Contained properties object; setProperties keeps the containment link in step with this
	 * field.
	 */
	protected Properties properties;

	/**
	 * Built lazily by getTestscenarios; both null and empty count as unset.
	 */
	protected EList<Testscenario> testscenarios;

	protected static final String ALIAS_EDEFAULT = null;

	protected String alias = ALIAS_EDEFAULT;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	/**
	 * Used only by eIsSet for the derived name; no field backs name.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected TestsuiteImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TestsuitePackage.Literals.TESTSUITE;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		// Skips building the notification when nothing listens, but the field is updated either
		// way.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TestsuitePackage.TESTSUITE__DESCRIPTION, oldDescription, description));
	}

	@Override
	public Properties getProperties() {
		return properties;
	}

	/**
	 * Swaps the field and adds a SET notification to msgs without touching the containment link.
	 * It returns the chain, which is the new notification alone when msgs was null, for the caller
	 * to dispatch.
	 */
	public NotificationChain basicSetProperties(Properties newProperties, NotificationChain msgs) {
		Properties oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TestsuitePackage.TESTSUITE__PROPERTIES, oldProperties, newProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setProperties(Properties newProperties) {
		// This is an identity check. Passing the current object again only sends a SET
		// notification whose old and new values are the same object.
		if (newProperties != properties) {
			NotificationChain msgs = null;
			// Detaches the old object first, then attaches the new one, collecting both inverse
			// updates and the field change in one chain that is dispatched once.
			// EOPPOSITE_FEATURE_BASE minus the feature ID tells the other end this is a reference
			// with no declared opposite.
			if (properties != null)
				msgs = ((InternalEObject)properties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TestsuitePackage.TESTSUITE__PROPERTIES, null, msgs);
			if (newProperties != null)
				msgs = ((InternalEObject)newProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TestsuitePackage.TESTSUITE__PROPERTIES, null, msgs);
			msgs = basicSetProperties(newProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TestsuitePackage.TESTSUITE__PROPERTIES, newProperties, newProperties));
	}

	@Override
	public EList<Testscenario> getTestscenarios() {
		if (testscenarios == null) {
			// A non-containment list that resolves proxies when elements are read; this list does
			// not contain the scenarios it refers to.
			testscenarios = new EObjectResolvingEList<Testscenario>(Testscenario.class, this, TestsuitePackage.TESTSUITE__TESTSCENARIOS);
		}
		return testscenarios;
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
			eNotify(new ENotificationImpl(this, Notification.SET, TestsuitePackage.TESTSUITE__ALIAS, oldAlias, alias));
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
			eNotify(new ENotificationImpl(this, Notification.SET, TestsuitePackage.TESTSUITE__ID, oldId, id));
	}

	@Override
	public String getName() {
		// An object with no id has no name.
		if (id == null) {
			return null;
		}

		// Example: id "suites/smoke%20tests.testsuite" loses the extension to become
		// "suites/smoke%20tests", keeps the part after the last slash, "smoke%20tests", and
		// decodes to "smoke tests". The extension match takes the last occurrence anywhere in the
		// id, not only at the end.
		String name = id;
		int indexExtension = name.lastIndexOf(".testsuite");
		if (indexExtension != -1) {
			name = name.substring(0, indexExtension);
		}

		// A name with no slash is kept whole.
		int indexLastPart = name.lastIndexOf('/');
		if (indexLastPart != -1) {
			name = name.substring(indexLastPart + 1);
		}

		// name might be URL encoded
		return URI.decode(name);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when the contained properties object is detached from the other side; only the
		// field and its notification change here.
		switch (featureID) {
			case TestsuitePackage.TESTSUITE__PROPERTIES:
				return basicSetProperties(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TestsuitePackage.TESTSUITE__DESCRIPTION:
				return getDescription();
			case TestsuitePackage.TESTSUITE__PROPERTIES:
				return getProperties();
			case TestsuitePackage.TESTSUITE__TESTSCENARIOS:
				return getTestscenarios();
			case TestsuitePackage.TESTSUITE__ALIAS:
				return getAlias();
			case TestsuitePackage.TESTSUITE__ID:
				return getId();
			// Computed from id on each read.
			case TestsuitePackage.TESTSUITE__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TestsuitePackage.TESTSUITE__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case TestsuitePackage.TESTSUITE__PROPERTIES:
				setProperties((Properties)newValue);
				return;
			// Replaces the whole list by clearing it first and then adding every element of the
			// given collection in order; a value that is not a Collection throws
			// ClassCastException.
			case TestsuitePackage.TESTSUITE__TESTSCENARIOS:
				getTestscenarios().clear();
				getTestscenarios().addAll((Collection<? extends Testscenario>)newValue);
				return;
			case TestsuitePackage.TESTSUITE__ALIAS:
				setAlias((String)newValue);
				return;
			case TestsuitePackage.TESTSUITE__ID:
				setId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TestsuitePackage.TESTSUITE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			// Goes through setProperties so the containment link is released as well.
			case TestsuitePackage.TESTSUITE__PROPERTIES:
				setProperties((Properties)null);
				return;
			case TestsuitePackage.TESTSUITE__TESTSCENARIOS:
				getTestscenarios().clear();
				return;
			case TestsuitePackage.TESTSUITE__ALIAS:
				setAlias(ALIAS_EDEFAULT);
				return;
			case TestsuitePackage.TESTSUITE__ID:
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TestsuitePackage.TESTSUITE__DESCRIPTION:
				// With a null default this is just a null check; alias, id and name follow the
				// same pattern.
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case TestsuitePackage.TESTSUITE__PROPERTIES:
				return properties != null;
			case TestsuitePackage.TESTSUITE__TESTSCENARIOS:
				return testscenarios != null && !testscenarios.isEmpty();
			case TestsuitePackage.TESTSUITE__ALIAS:
				return ALIAS_EDEFAULT == null ? alias != null : !ALIAS_EDEFAULT.equals(alias);
			case TestsuitePackage.TESTSUITE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case TestsuitePackage.TESTSUITE__NAME:
				// Calls getName, so name counts as set exactly when id is non-null.
				return NAME_EDEFAULT == null ? getName() != null : !NAME_EDEFAULT.equals(getName());
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form; the derived name and the references are left out.
		if (eIsProxy()) return super.toString();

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

} //TestsuiteImpl
