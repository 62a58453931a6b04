package com.eltator.eclipse.core.model.xml.data;

/**
 * A representation of the model object 'Struct'.
 */
public interface Struct extends ContainerData {
} // Struct
