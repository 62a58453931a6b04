/*
 * Groups parameter values as a feature map plus one typed list each for String, Number, Boolean,
 * Array and Struct elements.
 */
package com.eltator.eclipse.core.model.xml.data;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object 'Parameters'.
 */
public interface Parameters extends EObject {

	FeatureMap getParameters();

	EList<String> getString();

	EList<Number> getNumber();

	EList<Boolean> getBoolean();

	EList<Array> getArray();

	EList<Struct> getStruct();

} // Parameters
