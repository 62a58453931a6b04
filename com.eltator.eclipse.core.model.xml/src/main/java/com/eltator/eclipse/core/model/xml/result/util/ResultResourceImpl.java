package com.eltator.eclipse.core.model.xml.result.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class ResultResourceImpl extends XMLResourceImpl {

	/**
	 * Creates an instance of the resource
	 * 
	 * @param uri
	 *            the URI of the new resource
	 * @generated
	 */
	public ResultResourceImpl(URI uri) {
		super(uri);
	}

} // ResultResourceImpl
