/*
 * Root object of a data XML document, holding mixed content, namespace prefix and schema location
 * maps, and the top-level Argument element, which DocumentRootImpl keeps inside the mixed map.
 */
package com.eltator.eclipse.core.model.xml.data;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object 'Document Root'.
 */
public interface DocumentRoot extends EObject {

	FeatureMap getMixed();

	EMap<java.lang.String, java.lang.String> getXMLNSPrefixMap();

	EMap<java.lang.String, java.lang.String> getXSISchemaLocation();

	Argument getArgument();

	void setArgument(Argument value);

} // DocumentRoot
