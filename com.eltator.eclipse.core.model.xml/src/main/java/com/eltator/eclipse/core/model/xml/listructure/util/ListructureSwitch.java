package com.eltator.eclipse.core.model.xml.listructure.util;

import com.eltator.eclipse.core.model.xml.listructure.ArrayType;
import com.eltator.eclipse.core.model.xml.listructure.AtomicType;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.BooleanType;
import com.eltator.eclipse.core.model.xml.listructure.ContainerType;
import com.eltator.eclipse.core.model.xml.listructure.DocumentRoot;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.NumberType;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.listructure.StructType;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link #doSwitch
 * doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the model, starting with the actual
 * class of the object and proceeding up the inheritance hierarchy until a non-null result is returned, which is the
 * result of the switch. <!-- end-user-doc -->
 *
 * @see ListructurePackage
 * @generated
 */
public class ListructureSwitch<T> {
	protected static ListructurePackage modelPackage;

	/**
	 * <!-- begin-user-doc --> Creates an instance of the switch. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public ListructureSwitch() {
		if (modelPackage == null) {
			modelPackage = ListructurePackage.eINSTANCE;
		}
	}

	/**
	 * <!-- begin-user-doc --> Calls <code>caseXXX</code> for each class of the model until one returns a non null
	 * result; it yields that result. <!-- end-user-doc -->
	 *
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * <!-- begin-user-doc --> Calls <code>caseXXX</code> for each class of the model until one returns a non null
	 * result; it yields that result. <!-- end-user-doc -->
	 *
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * <!-- begin-user-doc --> Calls <code>caseXXX</code> for each class of the model until one returns a non null
	 * result; it yields that result. <!-- end-user-doc -->
	 *
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 0: {
			ArrayType arrayType = (ArrayType) theEObject;
			T result = caseArrayType(arrayType);
			if (result == null) {
        result = caseContainerType(arrayType);
      }
			if (result == null) {
        result = caseBaseType(arrayType);
      }
			if (result == null) {
        result = defaultCase(theEObject);
      }
			return result;
		}
		case 1: {
			AtomicType atomicType = (AtomicType) theEObject;
			T result = caseAtomicType(atomicType);
			if (result == null) {
        result = caseBaseType(atomicType);
      }
			if (result == null) {
        result = defaultCase(theEObject);
      }
			return result;
		}
		case 2: {
			BaseType baseType = (BaseType) theEObject;
			T result = caseBaseType(baseType);
			if (result == null) {
        result = defaultCase(theEObject);
      }
			return result;
		}
		case 3: {
			BooleanType booleanType = (BooleanType) theEObject;
			T result = caseBooleanType(booleanType);
			if (result == null) {
        result = caseAtomicType(booleanType);
      }
			if (result == null) {
        result = caseBaseType(booleanType);
      }
			if (result == null) {
        result = defaultCase(theEObject);
      }
			return result;
		}
		case 4: {
			ContainerType containerType = (ContainerType) theEObject;
			T result = caseContainerType(containerType);
			if (result == null) {
        result = caseBaseType(containerType);
      }
			if (result == null) {
        result = defaultCase(theEObject);
      }
			return result;
		}
		case 5: {
			DocumentRoot documentRoot = (DocumentRoot) theEObject;
			T result = caseDocumentRoot(documentRoot);
			if (result == null) {
        result = defaultCase(theEObject);
      }
			return result;
		}
		case 6: {
			Listructure request = (Listructure) theEObject;
			T result = caseListructure(request);
			if (result == null) {
        result = defaultCase(theEObject);
      }
			return result;
		}
		case 7: {
			NumberType numberType = (NumberType) theEObject;
			T result = caseNumberType(numberType);
			if (result == null) {
        result = caseAtomicType(numberType);
      }
			if (result == null) {
        result = caseBaseType(numberType);
      }
			if (result == null) {
        result = defaultCase(theEObject);
      }
			return result;
		}
		case 8: {
			StringType stringType = (StringType) theEObject;
			T result = caseStringType(stringType);
			if (result == null) {
        result = caseAtomicType(stringType);
      }
			if (result == null) {
        result = caseBaseType(stringType);
      }
			if (result == null) {
        result = defaultCase(theEObject);
      }
			return result;
		}
		case 9: {
			StructType structType = (StructType) theEObject;
			T result = caseStructType(structType);
			if (result == null) {
        result = caseContainerType(structType);
      }
			if (result == null) {
        result = caseBaseType(structType);
      }
			if (result == null) {
        result = defaultCase(theEObject);
      }
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns the result of interpreting the object as an instance of '<em>Array</em>'. <!--
	 * begin-model-doc --> A structure which must contain one or more elements of a single Base Type. <!--
	 * end-model-doc --> <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Array</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseArrayType(ArrayType object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> Returns the result of interpreting the object as an instance of '<em>Atomic Type</em>'. <!--
	 * begin-model-doc --> Represents an atomic data element. The base for Number, String, and Boolean types. <!--
	 * end-model-doc --> <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Atomic Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAtomicType(AtomicType object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> Returns the result of interpreting the object as an instance of '<em>Base Type</em>'. <!--
	 * begin-model-doc --> The base of all structural data contining types excluding Unions. <!-- end-model-doc --> <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBaseType(BaseType object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> Returns the result of interpreting the object as an instance of '<em>Boolean</em>'. <!--
	 * begin-model-doc --> Represents an atomic boolean element. The base for a Boolean data element. <!--
	 * end-model-doc --> <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Boolean</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBooleanType(BooleanType object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> Returns the result of interpreting the object as an instance of '<em>Container Type</em>'. <!--
	 * begin-model-doc --> The base of all tree structures excluding Arrays. <!-- end-model-doc --> <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Container Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseContainerType(ContainerType object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> Returns the result of interpreting the object as an instance of '<em>Request</em>'. <!--
	 * begin-model-doc --> The root element <!-- end-model-doc --> <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseListructure(Listructure object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> Returns the result of interpreting the object as an instance of '<em>Document Root</em>'.
	 * <!-- begin-model-doc --> This is the content model for a document that has data associated with it.
	 * <!-- end-model-doc --> <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Document Root</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDocumentRoot(DocumentRoot object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> Returns the result of interpreting the object as an instance of '<em>Number</em>'. <!--
	 * begin-model-doc --> Represents an atomic numeric element. The base for a Number data element. <!--
	 * end-model-doc --> <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Number</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNumberType(NumberType object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> Returns the result of interpreting the object as an instance of '<em>String</em>'. <!--
	 * begin-model-doc --> Represents an atomic string element. The base for a String data element. <!--
	 * end-model-doc --> <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStringType(StringType object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> Returns the result of interpreting the object as an instance of '<em>Structure</em>'. <!--
	 * begin-model-doc --> A collection of mixed types arranged heirachically. A Struct may define List attributes to
	 * determine the selection of some or all of its elements. <!-- end-model-doc --> <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Structure</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStructType(StructType object) {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!--
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last
	 * case anyway. <!-- end-user-doc -->
	 *
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
