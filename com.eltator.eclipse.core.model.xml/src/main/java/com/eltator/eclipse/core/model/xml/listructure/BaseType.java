package com.eltator.eclipse.core.model.xml.listructure;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.properties.Properties;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object 'Base Type': the common part of every structure element.
 */
public interface BaseType extends EObject {

	Properties getProperties();

	void setProperties(Properties value);

	String getAlias();

	void setAlias(String value);

	/**
	 * hidden and usage are unsettable: unsetHidden and unsetUsage drop the explicit value, and
	 * isSetHidden and isSetUsage report whether one was given.
	 */
	boolean isHidden();

	void setHidden(boolean value);

	void unsetHidden();

	boolean isSetHidden();

	String getId();

	void setId(String value);

	String getInitial();

	void setInitial(String value);

	/**
	 * Held as a BigInteger, so the length has no fixed upper bound.
	 */
	BigInteger getLength();

	void setLength(BigInteger value);

	String getName();

	void setName(String value);

	UsageType getUsage();

	void setUsage(UsageType value);

	void unsetUsage();

	boolean isSetUsage();

	/**
	 * Returns the id this element should have: its name, prefixed by the parent's id and a dot.
	 */
	String computeId();

	/**
	 * Sets the id of this element to prefix + name and updates the ids of its children.
	 */
	void updateId(String prefix);

	Data convertToData();

	/**
	 * Creates a data element for this type; arrays get their full length when initializeArrays is set.
	 */
	Data convertToData(boolean initializeArrays);

} // BaseType
