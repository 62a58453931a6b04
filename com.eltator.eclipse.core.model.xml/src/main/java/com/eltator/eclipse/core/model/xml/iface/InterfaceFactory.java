package com.eltator.eclipse.core.model.xml.iface;

import com.eltator.eclipse.core.model.xml.iface.impl.InterfaceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.eltator.eclipse.core.model.xml.iface.InterfacePackage
 * @generated
 */
public interface InterfaceFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    InterfaceFactory eINSTANCE = InterfaceFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Argument</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Argument</em>'.
     * @generated
     */
    Argument createArgument();

    /**
     * Returns a new object of class '<em>Base Type Extension</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Base Type Extension</em>'.
     * @generated
     */
    BaseTypeExtension createBaseTypeExtension();

    /**
     * Returns a new object of class '<em>Document Root</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Document Root</em>'.
     * @generated
     */
    DocumentRoot createDocumentRoot();

    /**
     * Returns a new object of class '<em>Interface</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Interface</em>'.
     * @generated
     */
    Interface createInterface();

    /**
     * Returns a new object of class '<em>Structure</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Structure</em>'.
     * @generated
     */
    Interfacestructure createInterfacestructure();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    InterfacePackage getInterfacePackage();

} //InterfaceFactory
