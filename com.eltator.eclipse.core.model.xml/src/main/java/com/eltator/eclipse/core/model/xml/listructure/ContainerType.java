package com.eltator.eclipse.core.model.xml.listructure;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object 'Container Type'.
 */
public interface ContainerType extends BaseType {

	/**
	 * Shared by structs and arrays; its child lists mirror those of Listructure, so both nest the
	 * same five kinds.
	 */
	FeatureMap getElements();

	EList<StringType> getString();

	EList<NumberType> getNumber();

	EList<BooleanType> getBoolean();

	EList<StructType> getStruct();

	EList<ArrayType> getArray();

} // ContainerType
