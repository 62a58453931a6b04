package com.eltator.eclipse.core.model.xml.listructure.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc --> The <b>Resource </b> associated with the package. <!-- end-user-doc -->
 *
 *
 * @see ListructureResourceFactoryImpl
 * @generated
 */
public class ListructureResourceImpl extends XMLResourceImpl {
	/**
	 * <!-- begin-user-doc --> Creates an instance of the resource. <!-- end-user-doc -->
	 *
	 * @param uri
	 *            the URI of the new resource.
	 * @generated
	 */
	public ListructureResourceImpl(URI uri) {
		super(uri);
	}
}
