/*
 * Declares the metamodel of the structure model: integer ids for each classifier and feature,
 * accessors returning the matching Ecore objects, and cached literals. eINSTANCE is built once by
 * ListructurePackageImpl.init when the interface is first initialised, and the nested Literals
 * interface reads its fields from that instance. Each id must match the position of its classifier
 * or feature in the package that init builds.
 */
package com.eltator.eclipse.core.model.xml.listructure;

import com.eltator.eclipse.core.model.xml.listructure.impl.ListructurePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The Package for the model: meta object ids, accessors and literals.
 */
public interface ListructurePackage extends EPackage {

	String eNAME = "listructure";

	String eNS_URI = "http://www.eltator.com/model/xml/listructure";

	String eNS_PREFIX = "listructure";

	/**
	 * Initialised on first use of the interface; Literals depends on it being ready.
	 */
	ListructurePackage eINSTANCE = ListructurePackageImpl.init();

	/**
	 * Classifier ids number every class, enum and data type of the package from 0 (ArrayType) to
	 * 11 (UsageTypeObject).
	 */
	int ARRAY_TYPE = 0;

	int ATOMIC_TYPE = 1;

	int BASE_TYPE = 2;
	/**
	 * BaseType feature ids 0 to 7 are inherited unchanged by every subtype, so the alias of a
	 * BooleanType is also feature 1.
	 */
	int BASE_TYPE__PROPERTIES = 0;
	int BASE_TYPE__ALIAS = 1;
	int BASE_TYPE__HIDDEN = 2;
	int BASE_TYPE__ID = 3;
	int BASE_TYPE__INITIAL = 4;
	int BASE_TYPE__LENGTH = 5;
	int BASE_TYPE__NAME = 6;
	int BASE_TYPE__USAGE = 7;

	int BOOLEAN_TYPE = 3;

	int CONTAINER_TYPE = 4;
	/**
	 * Container feature ids continue after the eight inherited BaseType features: ContainerType
	 * extends BaseType, so elements is feature 8 and array is feature 13 of any container, such as
	 * an ArrayType.
	 */
	int CONTAINER_TYPE__ELEMENTS = 8;
	int CONTAINER_TYPE__STRING = 9;
	int CONTAINER_TYPE__NUMBER = 10;
	int CONTAINER_TYPE__BOOLEAN = 11;
	int CONTAINER_TYPE__STRUCT = 12;
	int CONTAINER_TYPE__ARRAY = 13;

	int DOCUMENT_ROOT = 5;
	int DOCUMENT_ROOT__MIXED = 0;
	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;
	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;
	int DOCUMENT_ROOT__LISTRUCTURE = 3;

	int LISTRUCTURE = 6;
	/**
	 * Listructure extends no model class, so its ids restart at 0; it repeats the container lists
	 * and adds properties, alias, id and name, but has no hidden, initial, length or usage.
	 */
	int LISTRUCTURE__ELEMENTS = 0;
	int LISTRUCTURE__STRING = 1;
	int LISTRUCTURE__NUMBER = 2;
	int LISTRUCTURE__BOOLEAN = 3;
	int LISTRUCTURE__STRUCT = 4;
	int LISTRUCTURE__ARRAY = 5;
	int LISTRUCTURE__PROPERTIES = 6;
	int LISTRUCTURE__ALIAS = 7;
	int LISTRUCTURE__ID = 8;
	int LISTRUCTURE__NAME = 9;

	int NUMBER_TYPE = 7;

	int STRING_TYPE = 8;

	int STRUCT_TYPE = 9;

	/**
	 * UsageType is an enum and UsageTypeObject a data type, as the EEnum and EDataType accessors
	 * below show.
	 */
	int USAGE_TYPE = 10;

	int USAGE_TYPE_OBJECT = 11;

	EClass getArrayType();

	EClass getAtomicType();

	EClass getBaseType();

	EReference getBaseType_Properties();

	EAttribute getBaseType_Alias();

	EAttribute getBaseType_Hidden();

	EAttribute getBaseType_Id();

	EAttribute getBaseType_Initial();

	EAttribute getBaseType_Length();

	EAttribute getBaseType_Name();

	EAttribute getBaseType_Usage();

	EClass getBooleanType();

	EClass getContainerType();

	EAttribute getContainerType_Elements();

	EReference getContainerType_String();

	EReference getContainerType_Number();

	EReference getContainerType_Boolean();

	EReference getContainerType_Struct();

	EReference getContainerType_Array();

	EClass getListructure();

	EAttribute getListructure_Elements();

	EReference getListructure_String();

	EReference getListructure_Number();

	EReference getListructure_Boolean();

	EReference getListructure_Struct();

	EReference getListructure_Array();

	EReference getListructure_Properties();

	EAttribute getListructure_Alias();

	EAttribute getListructure_Id();

	EAttribute getListructure_Name();

	EClass getDocumentRoot();

	EAttribute getDocumentRoot_Mixed();

	EReference getDocumentRoot_XMLNSPrefixMap();

	EReference getDocumentRoot_XSISchemaLocation();

	EReference getDocumentRoot_Listructure();

	EClass getNumberType();

	EClass getStringType();

	EClass getStructType();

	EEnum getUsageType();

	EDataType getUsageTypeObject();

	ListructureFactory getListructureFactory();

	/**
	 * Fields are evaluated when Literals is first used, each by calling an eINSTANCE accessor;
	 * only some features have a literal, and the rest are reached through the accessors above.
	 */
	interface Literals {
		EClass ARRAY_TYPE = eINSTANCE.getArrayType();
		EClass ATOMIC_TYPE = eINSTANCE.getAtomicType();
		EClass BASE_TYPE = eINSTANCE.getBaseType();
		EAttribute BASE_TYPE__ALIAS = eINSTANCE.getBaseType_Alias();
		EAttribute BASE_TYPE__INITIAL = eINSTANCE.getBaseType_Initial();
		EAttribute BASE_TYPE__NAME = eINSTANCE.getBaseType_Name();
		EAttribute BASE_TYPE__USAGE = eINSTANCE.getBaseType_Usage();
		EClass BOOLEAN_TYPE = eINSTANCE.getBooleanType();
		EClass CONTAINER_TYPE = eINSTANCE.getContainerType();
		EAttribute CONTAINER_TYPE__ELEMENTS = eINSTANCE.getContainerType_Elements();
		EReference CONTAINER_TYPE__STRING = eINSTANCE.getContainerType_String();
		EReference CONTAINER_TYPE__NUMBER = eINSTANCE.getContainerType_Number();
		EReference CONTAINER_TYPE__BOOLEAN = eINSTANCE.getContainerType_Boolean();
		EReference CONTAINER_TYPE__STRUCT = eINSTANCE.getContainerType_Struct();
		EReference CONTAINER_TYPE__ARRAY = eINSTANCE.getContainerType_Array();
		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();
		EReference DOCUMENT_ROOT__LISTRUCTURE = eINSTANCE.getDocumentRoot_Listructure();
		EClass LISTRUCTURE = eINSTANCE.getListructure();
		EAttribute LISTRUCTURE__ELEMENTS = eINSTANCE.getListructure_Elements();
		EReference LISTRUCTURE__STRING = eINSTANCE.getListructure_String();
		EReference LISTRUCTURE__NUMBER = eINSTANCE.getListructure_Number();
		EReference LISTRUCTURE__BOOLEAN = eINSTANCE.getListructure_Boolean();
		EReference LISTRUCTURE__STRUCT = eINSTANCE.getListructure_Struct();
		EReference LISTRUCTURE__ARRAY = eINSTANCE.getListructure_Array();
		EClass NUMBER_TYPE = eINSTANCE.getNumberType();
		EClass STRING_TYPE = eINSTANCE.getStringType();
		EClass STRUCT_TYPE = eINSTANCE.getStructType();
		EEnum USAGE_TYPE = eINSTANCE.getUsageType();
	}

} // ListructurePackage
