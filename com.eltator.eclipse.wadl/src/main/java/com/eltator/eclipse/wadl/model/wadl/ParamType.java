package com.eltator.eclipse.wadl.model.wadl;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object 'Param Type'.
 */
public interface ParamType extends EObject {

	String getName();

	void setName(String value);

	ParamStyle getStyle();

	void setStyle(ParamStyle value);

	/**
	 * The declared XML schema type as a qualified name, or null if absent.
	 */
	QName getType();

	void setType(QName value);

	String getDefault();

	void setDefault(String value);

} // ParamType
