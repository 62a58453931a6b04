/*
 * Creates instances of the structure model's classes; AtomicType, BaseType and ContainerType have
 * no create method here, so only their subtypes come from it. eINSTANCE is built by
 * ListructureFactoryImpl.init.
 */
package com.eltator.eclipse.core.model.xml.listructure;

import com.eltator.eclipse.core.model.xml.listructure.impl.ListructureFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the model.
 */
public interface ListructureFactory extends EFactory {

	ListructureFactory eINSTANCE = ListructureFactoryImpl.init();

	ArrayType createArrayType();

	BooleanType createBooleanType();

	DocumentRoot createDocumentRoot();

	Listructure createListructure();

	NumberType createNumberType();

	StringType createStringType();

	StructType createStructType();

	ListructurePackage getListructurePackage();

} // ListructureFactory
