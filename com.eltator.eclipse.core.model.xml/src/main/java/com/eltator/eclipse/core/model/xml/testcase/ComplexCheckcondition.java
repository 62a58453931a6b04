package com.eltator.eclipse.core.model.xml.testcase;

/**
 * A representation of the model object '
 * <em><b>Complex Checkcondition</b></em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> Complex data validation. <!-- end-model-doc -->
 *
 */
public interface ComplexCheckcondition extends Checkcondition {
} // ComplexCheckcondition
