/*
 * Shared base for test case, scenario and suite results: a Properties object plus error, failure
 * and test counts, each unsettable so isSet tells an unset count from an explicit zero.
 */
package com.eltator.eclipse.core.model.xml.result;

import com.eltator.eclipse.core.model.xml.properties.Properties;

import org.eclipse.emf.ecore.EObject;

public interface ResultContainer extends EObject {
    Properties getProperties();

    void setProperties(Properties value);

    int getErrorCount();

    void setErrorCount(int value);

    void unsetErrorCount();

    boolean isSetErrorCount();

    int getFailureCount();

    void setFailureCount(int value);

    void unsetFailureCount();

    boolean isSetFailureCount();

    int getTestCount();

    void setTestCount(int value);

    void unsetTestCount();

    boolean isSetTestCount();
}
