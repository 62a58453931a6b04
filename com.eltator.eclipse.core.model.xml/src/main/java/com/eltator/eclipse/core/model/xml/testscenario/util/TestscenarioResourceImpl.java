package com.eltator.eclipse.core.model.xml.testscenario.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * The <b>Resource</b> associated with the package.
 */
public class TestscenarioResourceImpl extends XMLResourceImpl {
	/**
	 * Creating this resource directly skips the load and save options set in
	 * TestscenarioResourceFactoryImpl.
	 */
	public TestscenarioResourceImpl(URI uri) {
		super(uri);
	}

} //TestscenarioResourceImpl
