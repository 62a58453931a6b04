/*
 * Builds instances of the data model's classes and converts its one data type to and from text,
 * acting as the EMF factory for the data package. The generic create, createFromString and
 * convertToString methods switch on the classifier ID of the requested EClass or EDataType. They
 * then delegate to typed create and conversion methods, each of which constructs the matching Impl
 * class. init prefers a factory already registered in the global EPackage registry under the
 * package's namespace URI and builds a fresh one only when none can be obtained.
 */
package com.eltator.eclipse.core.model.xml.data.impl;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.DataFactory;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.DocumentRoot;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.Struct;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DataFactoryImpl extends EFactoryImpl implements DataFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static DataFactory init() {
		// Any failure during the registry lookup is logged and falls through to building a new
		// factory. This includes a ClassCastException when the registered factory is not a
		// DataFactory.
		try {
			DataFactory theDataFactory = (DataFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.eltator.com/model/xml/data"); 
			if (theDataFactory != null) {
				return theDataFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered under the URI or the lookup failed; the new instance
		// is not registered by this method.
		return new DataFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public DataFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// For example, an EClass with ID 7 yields a new NumberImpl, while IDs with no case, such
		// as 2, 4 and 5, throw IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			case 0: return createArgument();
			case 1: return createArray();
			case 3: return createBoolean();
			case 6: return createDocumentRoot();
			case 7: return createNumber();
			case 8: return createParameters();
			case 9: return createPersistentData();
			case 10: return createString();
			case 11: return createStruct();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only data type ID 12 can be parsed; it goes through the Boolean-type helper below, and
		// every other ID throws.
		switch (eDataType.getClassifierID()) {
			case 12:
				return createBooleanTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 12:
				return convertBooleanTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public Argument createArgument() {
		ArgumentImpl argument = new ArgumentImpl();
		return argument;
	}

	public Array createArray() {
		ArrayImpl array = new ArrayImpl();
		return array;
	}

	/**
	 * The model's Boolean, Number and String types are fully qualified because the unqualified
	 * names in this file mean the java.lang classes.
	 */
	public com.eltator.eclipse.core.model.xml.data.Boolean createBoolean() {
		BooleanImpl boolean_ = new BooleanImpl();
		return boolean_;
	}

	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	public com.eltator.eclipse.core.model.xml.data.Number createNumber() {
		NumberImpl number = new NumberImpl();
		return number;
	}

	public Parameters createParameters() {
		ParametersImpl parameters = new ParametersImpl();
		return parameters;
	}

	public PersistentData createPersistentData() {
		PersistentDataImpl persistentData = new PersistentDataImpl();
		return persistentData;
	}

	public com.eltator.eclipse.core.model.xml.data.String createString() {
		StringImpl string = new StringImpl();
		return string;
	}

	public Struct createStruct() {
		StructImpl struct = new StructImpl();
		return struct;
	}

	/**
	 * Here Boolean is java.lang.Boolean: parsing is left to EFactoryImpl's default string
	 * conversion, and its result is cast.
	 */
	public Boolean createBooleanTypeFromString(EDataType eDataType, String initialValue) {
		return (Boolean)super.createFromString(eDataType, initialValue);
	}

	public String convertBooleanTypeToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public DataPackage getDataPackage() {
		// The cast succeeds only when the EPackage this factory is attached to is a DataPackage.
		return (DataPackage)getEPackage();
	}

	@Deprecated
	public static DataPackage getPackage() {
		// Returns the static package singleton rather than the package this particular factory
		// instance is attached to.
		return DataPackage.eINSTANCE;
	}

} //DataFactoryImpl
