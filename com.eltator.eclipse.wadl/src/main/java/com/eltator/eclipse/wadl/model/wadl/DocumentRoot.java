/*
 * Root of a loaded WADL document: its mixed content, the namespace-prefix and schema-location
 * maps, and the single application element.
 */
package com.eltator.eclipse.wadl.model.wadl;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object 'Document Root'.
 */
public interface DocumentRoot extends EObject {

	FeatureMap getMixed();

	EMap<String, String> getXMLNSPrefixMap();

	EMap<String, String> getXSISchemaLocation();

	ApplicationType getApplication();

	void setApplication(ApplicationType value);

} // DocumentRoot
