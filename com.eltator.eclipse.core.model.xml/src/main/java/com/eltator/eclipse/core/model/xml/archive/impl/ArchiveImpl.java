package com.eltator.eclipse.core.model.xml.archive.impl;

import com.eltator.eclipse.core.model.xml.archive.Archive;
import com.eltator.eclipse.core.model.xml.archive.ArchivePackage;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.result.Result;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.core.model.xml.testsuite.Testsuite;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Archive</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.impl.ArchiveImpl#getListructures <em>Listructures</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.impl.ArchiveImpl#getInterfaces <em>Interfaces</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.impl.ArchiveImpl#getStubs <em>Stubs</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.impl.ArchiveImpl#getTestcases <em>Testcases</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.impl.ArchiveImpl#getTestscenarios <em>Testscenarios</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.impl.ArchiveImpl#getTestsuite <em>Testsuite</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.impl.ArchiveImpl#getResult <em>Result</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.impl.ArchiveImpl#getProperties <em>Properties</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ArchiveImpl extends EObjectImpl implements Archive {
	/**
	 * The cached value of the '{@link #getListructures() <em>Listructures</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getListructures()
	 * @generated
	 * @ordered
	 */
	protected EList<Listructure> listructures;

	/**
	 * The cached value of the '{@link #getInterfaces() <em>Interfaces</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInterfaces()
	 * @generated
	 * @ordered
	 */
	protected EList<Interface> interfaces;

	/**
	 * The cached value of the '{@link #getStubs() <em>Stubs</em>}' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStubs()
	 * @generated
	 * @ordered
	 */
	protected EList<Stub> stubs;

	/**
	 * The cached value of the '{@link #getTestcases() <em>Testcases</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTestcases()
	 * @generated
	 * @ordered
	 */
	protected EList<Testcase> testcases;

	/**
	 * The cached value of the '{@link #getTestscenarios() <em>Testscenarios</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTestscenarios()
	 * @generated
	 * @ordered
	 */
	protected EList<Testscenario> testscenarios;

	/**
	 * The cached value of the '{@link #getTestsuite() <em>Testsuite</em>}' containment reference. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getTestsuite()
	 * @generated
	 * @ordered
	 */
	protected Testsuite testsuite;

	/**
	 * The cached value of the '{@link #getResult() <em>Result</em>}' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getResult()
	 * @generated
	 * @ordered
	 */
	protected Result result;

	/**
	 * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getProperties()
	 * @generated
	 * @ordered
	 */
	protected Properties properties;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ArchiveImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ArchivePackage.Literals.ARCHIVE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<Listructure> getListructures() {
		if (listructures == null) {
			listructures = new EObjectContainmentEList<Listructure>(Listructure.class, this, ArchivePackage.ARCHIVE__LISTRUCTURES);
		}
		return listructures;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<Interface> getInterfaces() {
		if (interfaces == null) {
			interfaces = new EObjectContainmentEList<Interface>(Interface.class, this, ArchivePackage.ARCHIVE__INTERFACES);
		}
		return interfaces;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<Testcase> getTestcases() {
		if (testcases == null) {
			testcases = new EObjectContainmentEList<Testcase>(Testcase.class, this, ArchivePackage.ARCHIVE__TESTCASES);
		}
		return testcases;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<Testscenario> getTestscenarios() {
		if (testscenarios == null) {
			testscenarios = new EObjectContainmentEList<Testscenario>(Testscenario.class, this, ArchivePackage.ARCHIVE__TESTSCENARIOS);
		}
		return testscenarios;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Testsuite getTestsuite() {
		return testsuite;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetTestsuite(Testsuite newTestsuite, NotificationChain msgs) {
		Testsuite oldTestsuite = testsuite;
		testsuite = newTestsuite;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArchivePackage.ARCHIVE__TESTSUITE, oldTestsuite, newTestsuite);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTestsuite(Testsuite newTestsuite) {
		if (newTestsuite != testsuite) {
			NotificationChain msgs = null;
			if (testsuite != null) {
				msgs = ((InternalEObject) testsuite).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
						- ArchivePackage.ARCHIVE__TESTSUITE, null, msgs);
			}
			if (newTestsuite != null) {
				msgs = ((InternalEObject) newTestsuite).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
						- ArchivePackage.ARCHIVE__TESTSUITE, null, msgs);
			}
			msgs = basicSetTestsuite(newTestsuite, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ArchivePackage.ARCHIVE__TESTSUITE, newTestsuite,
					newTestsuite));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Result getResult() {
		return result;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetResult(Result newResult, NotificationChain msgs) {
		Result oldResult = result;
		result = newResult;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArchivePackage.ARCHIVE__RESULT, oldResult, newResult);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setResult(Result newResult) {
		if (newResult != result) {
			NotificationChain msgs = null;
			if (result != null) {
				msgs = ((InternalEObject) result).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArchivePackage.ARCHIVE__RESULT, null, msgs);
			}
			if (newResult != null) {
				msgs = ((InternalEObject) newResult).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArchivePackage.ARCHIVE__RESULT, null, msgs);
			}
			msgs = basicSetResult(newResult, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ArchivePackage.ARCHIVE__RESULT, newResult, newResult));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Properties getProperties() {
		return properties;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetProperties(Properties newProperties, NotificationChain msgs) {
		Properties oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArchivePackage.ARCHIVE__PROPERTIES, oldProperties,
					newProperties);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setProperties(Properties newProperties) {
		if (newProperties != properties) {
			NotificationChain msgs = null;
			if (properties != null) {
				msgs = ((InternalEObject) properties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArchivePackage.ARCHIVE__PROPERTIES, null, msgs);
			}
			if (newProperties != null) {
				msgs = ((InternalEObject) newProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArchivePackage.ARCHIVE__PROPERTIES, null, msgs);
			}
			msgs = basicSetProperties(newProperties, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ArchivePackage.ARCHIVE__PROPERTIES, newProperties, newProperties));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<Stub> getStubs() {
		if (stubs == null) {
			stubs = new EObjectContainmentEList<Stub>(Stub.class, this, ArchivePackage.ARCHIVE__STUBS);
		}
		return stubs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ArchivePackage.ARCHIVE__LISTRUCTURES:
			return ((InternalEList<?>) getListructures()).basicRemove(otherEnd, msgs);
		case ArchivePackage.ARCHIVE__INTERFACES:
			return ((InternalEList<?>) getInterfaces()).basicRemove(otherEnd, msgs);
		case ArchivePackage.ARCHIVE__STUBS:
			return ((InternalEList<?>) getStubs()).basicRemove(otherEnd, msgs);
		case ArchivePackage.ARCHIVE__TESTCASES:
			return ((InternalEList<?>) getTestcases()).basicRemove(otherEnd, msgs);
		case ArchivePackage.ARCHIVE__TESTSCENARIOS:
			return ((InternalEList<?>) getTestscenarios()).basicRemove(otherEnd, msgs);
		case ArchivePackage.ARCHIVE__TESTSUITE:
			return basicSetTestsuite(null, msgs);
		case ArchivePackage.ARCHIVE__RESULT:
			return basicSetResult(null, msgs);
		case ArchivePackage.ARCHIVE__PROPERTIES:
			return basicSetProperties(null, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ArchivePackage.ARCHIVE__LISTRUCTURES:
			return getListructures();
		case ArchivePackage.ARCHIVE__INTERFACES:
			return getInterfaces();
		case ArchivePackage.ARCHIVE__STUBS:
			return getStubs();
		case ArchivePackage.ARCHIVE__TESTCASES:
			return getTestcases();
		case ArchivePackage.ARCHIVE__TESTSCENARIOS:
			return getTestscenarios();
		case ArchivePackage.ARCHIVE__TESTSUITE:
			return getTestsuite();
		case ArchivePackage.ARCHIVE__RESULT:
			return getResult();
		case ArchivePackage.ARCHIVE__PROPERTIES:
			return getProperties();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ArchivePackage.ARCHIVE__LISTRUCTURES:
			getListructures().clear();
			getListructures().addAll((Collection<? extends Listructure>) newValue);
			return;
		case ArchivePackage.ARCHIVE__INTERFACES:
			getInterfaces().clear();
			getInterfaces().addAll((Collection<? extends Interface>) newValue);
			return;
		case ArchivePackage.ARCHIVE__STUBS:
			getStubs().clear();
			getStubs().addAll((Collection<? extends Stub>) newValue);
			return;
		case ArchivePackage.ARCHIVE__TESTCASES:
			getTestcases().clear();
			getTestcases().addAll((Collection<? extends Testcase>) newValue);
			return;
		case ArchivePackage.ARCHIVE__TESTSCENARIOS:
			getTestscenarios().clear();
			getTestscenarios().addAll((Collection<? extends Testscenario>) newValue);
			return;
		case ArchivePackage.ARCHIVE__TESTSUITE:
			setTestsuite((Testsuite) newValue);
			return;
		case ArchivePackage.ARCHIVE__RESULT:
			setResult((Result) newValue);
			return;
		case ArchivePackage.ARCHIVE__PROPERTIES:
			setProperties((Properties) newValue);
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
	public void eUnset(int featureID) {
		switch (featureID) {
		case ArchivePackage.ARCHIVE__LISTRUCTURES:
			getListructures().clear();
			return;
		case ArchivePackage.ARCHIVE__INTERFACES:
			getInterfaces().clear();
			return;
		case ArchivePackage.ARCHIVE__STUBS:
			getStubs().clear();
			return;
		case ArchivePackage.ARCHIVE__TESTCASES:
			getTestcases().clear();
			return;
		case ArchivePackage.ARCHIVE__TESTSCENARIOS:
			getTestscenarios().clear();
			return;
		case ArchivePackage.ARCHIVE__TESTSUITE:
			setTestsuite((Testsuite) null);
			return;
		case ArchivePackage.ARCHIVE__RESULT:
			setResult((Result) null);
			return;
		case ArchivePackage.ARCHIVE__PROPERTIES:
			setProperties((Properties) null);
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
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ArchivePackage.ARCHIVE__LISTRUCTURES:
			return listructures != null && !listructures.isEmpty();
		case ArchivePackage.ARCHIVE__INTERFACES:
			return interfaces != null && !interfaces.isEmpty();
		case ArchivePackage.ARCHIVE__STUBS:
			return stubs != null && !stubs.isEmpty();
		case ArchivePackage.ARCHIVE__TESTCASES:
			return testcases != null && !testcases.isEmpty();
		case ArchivePackage.ARCHIVE__TESTSCENARIOS:
			return testscenarios != null && !testscenarios.isEmpty();
		case ArchivePackage.ARCHIVE__TESTSUITE:
			return testsuite != null;
		case ArchivePackage.ARCHIVE__RESULT:
			return result != null;
		case ArchivePackage.ARCHIVE__PROPERTIES:
			return properties != null;
		}
		return super.eIsSet(featureID);
	}

} // ArchiveImpl
