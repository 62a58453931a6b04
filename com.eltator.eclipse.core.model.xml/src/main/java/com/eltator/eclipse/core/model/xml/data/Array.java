package com.eltator.eclipse.core.model.xml.data;

/**
 * A representation of the model object 'Array'.
 */
public interface Array extends ContainerData {
} // Array
