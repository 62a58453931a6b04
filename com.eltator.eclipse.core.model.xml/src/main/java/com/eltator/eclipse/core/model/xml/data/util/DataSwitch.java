package com.eltator.eclipse.core.model.xml.data.util;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.DocumentRoot;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.Struct;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the
 * switch. <!-- end-user-doc -->
 * 
 * @see com.eltator.eclipse.core.model.xml.data.DataPackage
 * @generated
 */
public class DataSwitch<T> {
    /**
     * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected static DataPackage modelPackage;

    /**
     * Creates an instance of the switch. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    public DataSwitch() {
        if (modelPackage == null) {
            modelPackage = DataPackage.eINSTANCE;
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a
     * non null result; it yields that result. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    public T doSwitch(EObject theEObject) {
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a
     * non null result; it yields that result. <!-- begin-user-doc --> <!--
     * end-user-doc -->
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
     * Calls <code>caseXXX</code> for each class of the model until one returns a
     * non null result; it yields that result. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 0: {
                Argument argument = (Argument) theEObject;
                T result = caseArgument(argument);
                if (result == null) result = defaultCase(theEObject);
                return result;

            }
            case 1: {
                Array array = (Array) theEObject;
                T result = caseArray(array);
                if (result == null) result = caseContainerData(array);
                if (result == null) result = caseData(array);
                if (result == null) result = defaultCase(theEObject);
                return result;

            }
            case 2: {
                Atomic atomic = (Atomic) theEObject;
                T result = caseAtomic(atomic);
                if (result == null) result = caseData(atomic);
                if (result == null) result = defaultCase(theEObject);
                return result;

            }
            case 3: {
                com.eltator.eclipse.core.model.xml.data.Boolean boolean_ = (com.eltator.eclipse.core.model.xml.data.Boolean) theEObject;
                T result = caseBoolean(boolean_);
                if (result == null) result = caseAtomic(boolean_);
                if (result == null) result = caseData(boolean_);
                if (result == null) result = defaultCase(theEObject);
                return result;

            }
            case 4: {
                ContainerData containerData = (ContainerData) theEObject;
                T result = caseContainerData(containerData);
                if (result == null) result = caseData(containerData);
                if (result == null) result = defaultCase(theEObject);
                return result;

            }
            case 5: {
                Data data = (Data) theEObject;
                T result = caseData(data);
                if (result == null) result = defaultCase(theEObject);
                return result;

            }
            case 6: {
                DocumentRoot documentRoot = (DocumentRoot) theEObject;
                T result = caseDocumentRoot(documentRoot);
                if (result == null) result = defaultCase(theEObject);
                return result;

            }
            case 7: {
                com.eltator.eclipse.core.model.xml.data.Number number = (com.eltator.eclipse.core.model.xml.data.Number) theEObject;
                T result = caseNumber(number);
                if (result == null) result = caseAtomic(number);
                if (result == null) result = caseData(number);
                if (result == null) result = defaultCase(theEObject);
                return result;

            }
            case 8: {
                Parameters parameters = (Parameters) theEObject;
                T result = caseParameters(parameters);
                if (result == null) result = defaultCase(theEObject);
                return result;

            }
            case 9: {
                PersistentData persistentData = (PersistentData) theEObject;
                T result = casePersistentData(persistentData);
                if (result == null) result = defaultCase(theEObject);
                return result;

            }
            case 10: {
                com.eltator.eclipse.core.model.xml.data.String string = (com.eltator.eclipse.core.model.xml.data.String) theEObject;
                T result = caseString(string);
                if (result == null) result = caseAtomic(string);
                if (result == null) result = caseData(string);
                if (result == null) result = defaultCase(theEObject);
                return result;

            }
            case 11: {
                Struct struct = (Struct) theEObject;
                T result = caseStruct(struct);
                if (result == null) result = caseContainerData(struct);
                if (result == null) result = caseData(struct);
                if (result == null) result = defaultCase(theEObject);
                return result;

            }
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Data</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseData(Data object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '
     * <em>Argument</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Argument</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseArgument(Argument object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Array</em>
     * '. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Array</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseArray(Array object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '
     * <em>Atomic</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Atomic</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAtomic(Atomic object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '
     * <em>Boolean</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Boolean</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseBoolean(com.eltator.eclipse.core.model.xml.data.Boolean object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Struct</em>
     * '. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Struct</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseStruct(Struct object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Document Root</em>
     * '. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Document Root</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDocumentRoot(DocumentRoot object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Number</em>
     * '. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Number</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseNumber(com.eltator.eclipse.core.model.xml.data.Number object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '
     * <em>Parameters</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Parameters</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseParameters(Parameters object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Persistent Data</em>
     * '. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Persistent Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePersistentData(PersistentData object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '
     * <em>String</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>String</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseString(com.eltator.eclipse.core.model.xml.data.String object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Container Data</em>
     * '. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>Container Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseContainerData(ContainerData object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>
     * '. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch, but this is the last case
     * anyway. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     *         <em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T defaultCase(EObject object) {
        return null;
    }
}
