/*
 * Root of an XML result document: it carries the mixed content, namespace prefix and
 * schemaLocation maps, and holds the single top-level Result.
 */
package com.eltator.eclipse.core.model.xml.result;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface DocumentRoot extends EObject {
    FeatureMap getMixed();

    EMap<String, String> getXMLNSPrefixMap();

    EMap<String, String> getXSISchemaLocation();

    Result getResult();

    void setResult(Result value);
}
