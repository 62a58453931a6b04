/*
 * Top-level element of a result document, pairing one TestsuiteResult with a Properties object.
 */
package com.eltator.eclipse.core.model.xml.result;

import com.eltator.eclipse.core.model.xml.properties.Properties;

import org.eclipse.emf.ecore.EObject;

public interface Result extends EObject {
    TestsuiteResult getTestsuiteResult();

    void setTestsuiteResult(TestsuiteResult value);

    Properties getProperties();

    void setProperties(Properties value);
}
