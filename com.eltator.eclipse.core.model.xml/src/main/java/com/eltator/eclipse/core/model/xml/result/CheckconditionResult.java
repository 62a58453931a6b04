/*
 * Records the outcome of one check condition: a link to its Checkcondition plus expression,
 * message, name and a ResultEnum result, which is unsettable so isSetResult separates absent from
 * explicit.
 */
package com.eltator.eclipse.core.model.xml.result;

import com.eltator.eclipse.core.model.xml.testcase.Checkcondition;

import org.eclipse.emf.ecore.EObject;

public interface CheckconditionResult extends EObject {
    Checkcondition getCheckcondition();

    void setCheckcondition(Checkcondition value);

    String getExpression();

    void setExpression(String value);

    String getMessage();

    void setMessage(String value);

    String getName();

    void setName(String value);

    ResultEnum getResult();

    void setResult( ResultEnum value);

    void unsetResult();

    boolean isSetResult();
}
