package com.eltator.eclipse.core.model.xml.data;

import com.eltator.eclipse.core.model.xml.listructure.Listructure;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object 'Argument'.
 */
public interface Argument extends EObject {

	/**
	 * Parameters and Listructure are feature IDs 0 and 1 of Argument in DataPackage.
	 */
	Parameters getParameters();

	void setParameters(Parameters value);

	Listructure getListructure();

	void setListructure(Listructure value);

} // Argument
