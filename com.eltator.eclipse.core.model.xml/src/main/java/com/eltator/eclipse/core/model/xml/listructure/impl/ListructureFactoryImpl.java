/*
 * Creates objects of the listructure model classes and converts the UsageType datatype to and from
 * strings. init returns the factory registered for the package namespace URI and otherwise builds
 * a new one. create dispatches on the classifier id to the typed creators. createFromString and
 * convertToString handle only the two usage-type datatypes and reject every other datatype with an
 * IllegalArgumentException.
 */
package com.eltator.eclipse.core.model.xml.listructure.impl;

import com.eltator.eclipse.core.model.xml.listructure.ArrayType;
import com.eltator.eclipse.core.model.xml.listructure.BooleanType;
import com.eltator.eclipse.core.model.xml.listructure.DocumentRoot;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructureFactory;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.NumberType;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.listructure.StructType;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model Factory.
 */
public class ListructureFactoryImpl extends EFactoryImpl implements ListructureFactory {
	/**
	 * An exception thrown by the registry lookup is logged and not rethrown, so in that case a new
	 * factory is also returned.
	 */
	public static ListructureFactory init() {
		try {
			ListructureFactory theListructureFactory = (ListructureFactory)EPackage.Registry.INSTANCE.getEFactory(ListructurePackage.eNS_URI);
			if (theListructureFactory != null) {
				return theListructureFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ListructureFactoryImpl();
	}

	public ListructureFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Example: an EClass whose classifier id equals ListructurePackage.STRUCT_TYPE yields a
		// new StructTypeImpl; any id outside these seven cases throws.
		switch (eClass.getClassifierID()) {
			case ListructurePackage.ARRAY_TYPE: return createArrayType();
			case ListructurePackage.BOOLEAN_TYPE: return createBooleanType();
			case ListructurePackage.DOCUMENT_ROOT: return createDocumentRoot();
			case ListructurePackage.LISTRUCTURE: return createListructure();
			case ListructurePackage.NUMBER_TYPE: return createNumberType();
			case ListructurePackage.STRING_TYPE: return createStringType();
			case ListructurePackage.STRUCT_TYPE: return createStructType();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			// The enum datatype and its object form share the same parsing.
			case ListructurePackage.USAGE_TYPE:
			case ListructurePackage.USAGE_TYPE_OBJECT:
				return createUsageTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case ListructurePackage.USAGE_TYPE:
			case ListructurePackage.USAGE_TYPE_OBJECT:
				// A UsageType prints as its literal, so IN becomes "in", the inverse of
				// createUsageTypeFromString; a null value stays null.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed creator returns a freshly constructed object with default field values.
	 */
	@Override
	public ArrayType createArrayType() {
		ArrayTypeImpl arrayType = new ArrayTypeImpl();
		return arrayType;
	}

	@Override
	public BooleanType createBooleanType() {
		BooleanTypeImpl booleanType = new BooleanTypeImpl();
		return booleanType;
	}

	@Override
	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	@Override
	public Listructure createListructure() {
		ListructureImpl listructure = new ListructureImpl();
		return listructure;
	}

	@Override
	public NumberType createNumberType() {
		NumberTypeImpl numberType = new NumberTypeImpl();
		return numberType;
	}

	@Override
	public StringType createStringType() {
		StringTypeImpl stringType = new StringTypeImpl();
		return stringType;
	}

	@Override
	public StructType createStructType() {
		StructTypeImpl structType = new StructTypeImpl();
		return structType;
	}

	public UsageType createUsageTypeFromString(EDataType eDataType, String initialValue) {
		// UsageType.get matches the literal exactly, so "inout" gives INOUT, while "INOUT", an
		// unknown string or null finds nothing and throws below.
		UsageType result = UsageType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	@Override
	public ListructurePackage getListructurePackage() {
		// The cast relies on the package this factory belongs to being a ListructurePackage.
		return (ListructurePackage)getEPackage();
	}

} //ListructureFactoryImpl
