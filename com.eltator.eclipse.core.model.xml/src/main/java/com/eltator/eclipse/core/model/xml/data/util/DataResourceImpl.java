package com.eltator.eclipse.core.model.xml.data.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see com.eltator.eclipse.core.model.xml.data.util.DataResourceFactoryImpl
 * @generated
 */
public class DataResourceImpl extends XMLResourceImpl {
	/**
	 * <!-- begin-user-doc -->
	 * Creates an instance of the resource.
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public DataResourceImpl(URI uri) {
		super(uri);
	}
} //DataResourceImpl
