package com.eltator.eclipse.core.model.xml.listructure;

/**
 * A representation of the model object 'String Type'.
 */
public interface StringType extends AtomicType {
} // StringType
