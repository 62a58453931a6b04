/*
 * Persistent side of a data element, holding properties, a base type, a string id and a link to a
 * volatile Data; Data links the other way through getPersistentData.
 */
package com.eltator.eclipse.core.model.xml.data;

import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.properties.Properties;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object 'Persistent Data'.
 */
public interface PersistentData extends EObject {

	Properties getProperties();

	void setProperties(Properties value);

	Data getVolatileData();

	void setVolatileData(Data value);

	BaseType getBaseType();

	void setBaseType(BaseType value);

	java.lang.String getId();

	void setId(java.lang.String value);

} // PersistentData
