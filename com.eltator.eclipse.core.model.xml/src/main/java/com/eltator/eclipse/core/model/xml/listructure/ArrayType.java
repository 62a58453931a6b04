package com.eltator.eclipse.core.model.xml.listructure;

/**
 * A representation of the model object 'Array Type'.
 */
public interface ArrayType extends ContainerType {
} // ArrayType
