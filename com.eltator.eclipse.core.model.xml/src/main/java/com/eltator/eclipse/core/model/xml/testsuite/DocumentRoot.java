/*
 * Root of a test suite XML document, holding its mixed content, the namespace prefix and schema
 * location maps, and the top-level Testsuite element.
 */
package com.eltator.eclipse.core.model.xml.testsuite;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object '<em><b>Document Root</b></em>'.
 */
public interface DocumentRoot extends EObject {
	FeatureMap getMixed();

	EMap<String, String> getXMLNSPrefixMap();

	EMap<String, String> getXSISchemaLocation();

	Testsuite getTestsuite();

	void setTestsuite(Testsuite value);

} // DocumentRoot
