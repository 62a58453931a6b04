package com.eltator.eclipse.core.model.xml.listructure;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.properties.Properties;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object 'Listructure': the root of a data structure.
 */
public interface Listructure extends EObject {

	/**
	 * Holds every child element in document order; the five typed lists are filtered views of it,
	 * so changes show in both.
	 */
	FeatureMap getElements();

	EList<StringType> getString();

	EList<NumberType> getNumber();

	EList<BooleanType> getBoolean();

	EList<StructType> getStruct();

	EList<ArrayType> getArray();

	Properties getProperties();

	void setProperties(Properties value);

	String getAlias();

	void setAlias(String value);

	String getId();

	/**
	 * getName is derived from this value, so changing the id also changes the name.
	 */
	void setId(String value);

	/**
	 * Returns the name derived from the id (file name without folder and extension).
	 */
	String getName();

	Argument convertToArgument();

	/**
	 * Creates an argument whose parameters are the data elements of this structure.
	 */
	Argument convertToArgument(boolean initializeArrays);

	/**
	 * Recomputes the ids of all elements from their names.
	 */
	void updateIdsOfAllElements();

} // Listructure
