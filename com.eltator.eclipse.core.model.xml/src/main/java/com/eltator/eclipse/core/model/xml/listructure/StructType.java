package com.eltator.eclipse.core.model.xml.listructure;

/**
 * A representation of the model object 'Struct Type'.
 */
public interface StructType extends ContainerType {
} // StructType
