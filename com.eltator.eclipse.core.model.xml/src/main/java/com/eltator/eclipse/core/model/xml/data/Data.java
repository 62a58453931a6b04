/*
 * Declares the features that every data element shares: a name, a base type and its extension, a
 * link to persistent data, assignation links to other data, an empty flag, id calculation and a
 * visitor entry point.
 */
package com.eltator.eclipse.core.model.xml.data;

import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object 'Data'.
 */
public interface Data extends EObject {

	Data getAssignationVolatileData();

	void setAssignationVolatileData(Data value);

	EList<Data> getAssignationSuppliesVolatileData();

	BaseType getBaseType();

	void setBaseType(BaseType value);

	BaseTypeExtension getBaseTypeExtension();

	void setBaseTypeExtension(BaseTypeExtension value);

	boolean isEmpty();

	java.lang.String getName();

	void setName(java.lang.String value);

	PersistentData getPersistentData();

	void setPersistentData(PersistentData value);

	java.lang.String calculateId();

	java.lang.String calculateInputId();

	java.lang.String calculateOutputId();

	/**
	 * NumberImpl implements this by calling visitor.visit(this), so the overload for its own type
	 * runs and its result is returned.
	 */
	Object accept(DataVisitor visitor) throws Exception;

} // Data
