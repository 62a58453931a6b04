package com.eltator.eclipse.core.model.xml.testsuite.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * The <b>Resource</b> associated with the package.
 */
public class TestsuiteResourceImpl extends XMLResourceImpl {
	/**
	 * Adds nothing to XMLResourceImpl. TestsuiteResourceFactoryImpl sets its options.
	 */
	public TestsuiteResourceImpl(URI uri) {
		super(uri);
	}

} //TestsuiteResourceImpl
