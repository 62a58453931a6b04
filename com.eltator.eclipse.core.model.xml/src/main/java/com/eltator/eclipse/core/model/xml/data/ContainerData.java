package com.eltator.eclipse.core.model.xml.data;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object 'Container Data'.
 */
public interface ContainerData extends Data {

	/**
	 * The elements feature map has feature ID 7, and the typed lists below follow at IDs 8 to 12.
	 */
	FeatureMap getElements();

	EList<String> getString();

	EList<Number> getNumber();

	EList<Boolean> getBoolean();

	EList<Array> getArray();

	EList<Struct> getStruct();

} // ContainerData
