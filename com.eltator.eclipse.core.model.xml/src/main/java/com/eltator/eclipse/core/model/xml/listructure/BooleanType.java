package com.eltator.eclipse.core.model.xml.listructure;

/**
 * A representation of the model object 'Boolean Type'.
 */
public interface BooleanType extends AtomicType {
} // BooleanType
