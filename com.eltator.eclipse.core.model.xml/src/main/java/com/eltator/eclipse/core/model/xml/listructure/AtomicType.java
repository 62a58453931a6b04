package com.eltator.eclipse.core.model.xml.listructure;

/**
 * A representation of the model object 'Atomic Type'.
 */
public interface AtomicType extends BaseType {
} // AtomicType
