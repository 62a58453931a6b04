package com.eltator.eclipse.core.model.xml.listructure;

/**
 * A representation of the model object 'Number Type'.
 */
public interface NumberType extends AtomicType {
} // NumberType
