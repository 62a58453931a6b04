/*
 * Factory for creating instances of the data model's classes, with one create method per concrete
 * class plus access to the DataPackage.
 */
package com.eltator.eclipse.core.model.xml.data;

import com.eltator.eclipse.core.model.xml.data.impl.DataFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the model.
 */
public interface DataFactory extends EFactory {

	/**
	 * Single instance held in this constant, obtained from DataFactoryImpl.init() when the
	 * interface is initialized.
	 */
	DataFactory eINSTANCE = DataFactoryImpl.init();

	Argument createArgument();

	Array createArray();

	Boolean createBoolean();

	DocumentRoot createDocumentRoot();

	Number createNumber();

	Parameters createParameters();

	PersistentData createPersistentData();

	String createString();

	Struct createStruct();

	DataPackage getDataPackage();

} // DataFactory
