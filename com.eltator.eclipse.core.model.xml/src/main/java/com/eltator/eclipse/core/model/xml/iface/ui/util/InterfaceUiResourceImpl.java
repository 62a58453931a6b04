package com.eltator.eclipse.core.model.xml.iface.ui.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc --> The <b>Resource </b> associated with the package
 * <!-- end-user-doc -->
 * 
 * @see com.eltator.eclipse.core.model.xml.iface.ui.util.InterfaceUiResourceFactoryImpl#createResource(URI)
 * @generated
 */
public class InterfaceUiResourceImpl extends XMLResourceImpl {
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public InterfaceUiResourceImpl(URI uri) {
		super(uri);
	}

} // InterfaceUiResourceImpl
