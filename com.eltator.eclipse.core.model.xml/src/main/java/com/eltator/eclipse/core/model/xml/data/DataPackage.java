/*
 * Holds the metadata of the data model: its name, namespace URI and prefix, integer IDs for each
 * classifier and feature, accessors returning the EClass, EAttribute and EReference objects, and a
 * Literals interface that caches those objects as constants. Implementation classes switch on the
 * feature IDs in eGet, eSet, eUnset and eIsSet and pass unmatched IDs to their superclass, as
 * NumberImpl does with NUMBER__VALUE. For that reason the numbering has to follow the class
 * hierarchy.
 */
package com.eltator.eclipse.core.model.xml.data;

import com.eltator.eclipse.core.model.xml.data.impl.DataPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The Package for the model: meta object ids, accessors and literals.
 */
public interface DataPackage extends EPackage {

	java.lang.String eNAME = "data";

	/**
	 * Namespace URI identifying this package; EMF uses it to look the package up and as the XML
	 * namespace of serialized data.
	 */
	java.lang.String eNS_URI = "http://www.eltator.com/model/xml/data";

	java.lang.String eNS_PREFIX = "data";

	/**
	 * Package instance obtained from DataPackageImpl.init(); the Literals constants below are read
	 * from it.
	 */
	DataPackage eINSTANCE = DataPackageImpl.init();

	/**
	 * Classifier IDs run 0 to 11 for the classes in alphabetical order, then 12 for the
	 * BOOLEAN_TYPE data type.
	 */
	int ARGUMENT = 0;
	int ARGUMENT__PARAMETERS = 0;
	int ARGUMENT__LISTRUCTURE = 1;

	int ARRAY = 1;

	/**
	 * Atomic inherits Data's features 0 to 6, so its own features start at 7 and end at 11.
	 */
	int ATOMIC = 2;
	int ATOMIC__EFFECTIVE_VALUE = 7;
	int ATOMIC__INITIAL_VALUE = 8;
	int ATOMIC__FIXED_VALUE = 9;
	int ATOMIC__INPUT_VALUE = 10;
	int ATOMIC__OUTPUT_VALUE = 11;

	int BOOLEAN = 3;
	/**
	 * Boolean comes after Atomic's 7 to 11, so its value is 12; NUMBER__VALUE and STRING__VALUE
	 * get 12 the same way.
	 */
	int BOOLEAN__VALUE = 12;

	int CONTAINER_DATA = 4;
	/**
	 * ContainerData also starts at 7 after Data's 0 to 6; IDs need only be unique within one class
	 * and its ancestors, so sharing 7 with ATOMIC__EFFECTIVE_VALUE does not clash.
	 */
	int CONTAINER_DATA__ELEMENTS = 7;
	int CONTAINER_DATA__STRING = 8;
	int CONTAINER_DATA__NUMBER = 9;
	int CONTAINER_DATA__BOOLEAN = 10;
	int CONTAINER_DATA__ARRAY = 11;
	int CONTAINER_DATA__STRUCT = 12;

	int DATA = 5;
	/**
	 * Data's features start at 0 and its subclasses continue from 7; inserting a feature here
	 * would shift every subclass ID.
	 */
	int DATA__ASSIGNATION_VOLATILE_DATA = 0;
	int DATA__ASSIGNATION_SUPPLIES_VOLATILE_DATA = 1;
	int DATA__BASE_TYPE = 2;
	int DATA__BASE_TYPE_EXTENSION = 3;
	int DATA__EMPTY = 4;
	int DATA__NAME = 5;
	int DATA__PERSISTENT_DATA = 6;

	int DOCUMENT_ROOT = 6;
	/**
	 * DocumentRoot does not extend Data, so its numbering restarts at 0; ARGUMENT at 3 is kept
	 * inside the mixed map by DocumentRootImpl.
	 */
	int DOCUMENT_ROOT__MIXED = 0;
	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;
	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;
	int DOCUMENT_ROOT__ARGUMENT = 3;

	int NUMBER = 7;
	int NUMBER__VALUE = 12;

	int PARAMETERS = 8;
	/**
	 * Parameters restarts at 0 as well: the feature map is 0 and the typed lists are 1 to 5.
	 */
	int PARAMETERS__PARAMETERS = 0;
	int PARAMETERS__STRING = 1;
	int PARAMETERS__NUMBER = 2;
	int PARAMETERS__BOOLEAN = 3;
	int PARAMETERS__ARRAY = 4;
	int PARAMETERS__STRUCT = 5;

	int PERSISTENT_DATA = 9;
	int PERSISTENT_DATA__PROPERTIES = 0;
	int PERSISTENT_DATA__VOLATILE_DATA = 1;
	int PERSISTENT_DATA__BASE_TYPE = 2;
	int PERSISTENT_DATA__ID = 3;

	int STRING = 10;
	int STRING__VALUE = 12;

	int STRUCT = 11;

	int BOOLEAN_TYPE = 12;

	EClass getArgument();

	EReference getArgument_Listructure();

	EReference getArgument_Parameters();

	EClass getArray();

	EClass getAtomic();

	EAttribute getAtomic_EffectiveValue();

	EAttribute getAtomic_InitialValue();

	EAttribute getAtomic_FixedValue();

	EAttribute getAtomic_InputValue();

	EAttribute getAtomic_OutputValue();

	EClass getBoolean();

	EAttribute getBoolean_Value();

	EClass getContainerData();

	EAttribute getContainerData_Elements();

	EReference getContainerData_String();

	EReference getContainerData_Number();

	EReference getContainerData_Boolean();

	EReference getContainerData_Array();

	EReference getContainerData_Struct();

	EClass getData();

	EReference getData_AssignationVolatileData();

	EReference getData_AssignationSuppliesVolatileData();

	EReference getData_BaseType();

	EReference getData_BaseTypeExtension();

	EAttribute getData_Empty();

	EAttribute getData_Name();

	EReference getData_PersistentData();

	EClass getDocumentRoot();

	EAttribute getDocumentRoot_Mixed();

	EReference getDocumentRoot_XMLNSPrefixMap();

	EReference getDocumentRoot_XSISchemaLocation();

	EReference getDocumentRoot_Argument();

	EClass getNumber();

	EAttribute getNumber_Value();

	EClass getParameters();

	EAttribute getParameters_Parameters();

	EReference getParameters_String();

	EReference getParameters_Number();

	EReference getParameters_Boolean();

	EReference getParameters_Array();

	EReference getParameters_Struct();

	EClass getPersistentData();

	EReference getPersistentData_Properties();

	EReference getPersistentData_VolatileData();

	EReference getPersistentData_BaseType();

	EAttribute getPersistentData_Id();

	EClass getString();

	EAttribute getString_Value();

	EClass getStruct();

	EDataType getBooleanType();

	DataFactory getDataFactory();

	/**
	 * The constants are filled by calling eINSTANCE accessors when Literals is first used, so
	 * reading any literal requires the package instance; DocumentRootImpl.eStaticClass and
	 * getArgument read these constants.
	 */
	interface Literals {
		EClass ARGUMENT = eINSTANCE.getArgument();
		EClass ARRAY = eINSTANCE.getArray();
		EClass ATOMIC = eINSTANCE.getAtomic();
		EClass BOOLEAN = eINSTANCE.getBoolean();
		EAttribute BOOLEAN__VALUE = eINSTANCE.getBoolean_Value();
		EClass CONTAINER_DATA = eINSTANCE.getContainerData();
		EAttribute CONTAINER_DATA__ELEMENTS = eINSTANCE.getContainerData_Elements();
		EReference CONTAINER_DATA__STRING = eINSTANCE.getContainerData_String();
		EReference CONTAINER_DATA__NUMBER = eINSTANCE.getContainerData_Number();
		EReference CONTAINER_DATA__BOOLEAN = eINSTANCE.getContainerData_Boolean();
		EReference CONTAINER_DATA__ARRAY = eINSTANCE.getContainerData_Array();
		EReference CONTAINER_DATA__STRUCT = eINSTANCE.getContainerData_Struct();
		EClass DATA = eINSTANCE.getData();
		EReference DATA__ASSIGNATION_VOLATILE_DATA = eINSTANCE.getData_AssignationVolatileData();
		EReference DATA__ASSIGNATION_SUPPLIES_VOLATILE_DATA = eINSTANCE.getData_AssignationSuppliesVolatileData();
		EReference DATA__BASE_TYPE_EXTENSION = eINSTANCE.getData_BaseTypeExtension();
		EAttribute DATA__EMPTY = eINSTANCE.getData_Empty();
		EAttribute DATA__NAME = eINSTANCE.getData_Name();
		EReference DATA__PERSISTENT_DATA = eINSTANCE.getData_PersistentData();
		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();
		EReference DOCUMENT_ROOT__ARGUMENT = eINSTANCE.getDocumentRoot_Argument();
		EClass NUMBER = eINSTANCE.getNumber();
		EAttribute NUMBER__VALUE = eINSTANCE.getNumber_Value();
		EClass PARAMETERS = eINSTANCE.getParameters();
		EReference PARAMETERS__STRING = eINSTANCE.getParameters_String();
		EReference PARAMETERS__NUMBER = eINSTANCE.getParameters_Number();
		EReference PARAMETERS__BOOLEAN = eINSTANCE.getParameters_Boolean();
		EReference PARAMETERS__ARRAY = eINSTANCE.getParameters_Array();
		EReference PARAMETERS__STRUCT = eINSTANCE.getParameters_Struct();
		EClass PERSISTENT_DATA = eINSTANCE.getPersistentData();
		EReference PERSISTENT_DATA__VOLATILE_DATA = eINSTANCE.getPersistentData_VolatileData();
		EAttribute PERSISTENT_DATA__ID = eINSTANCE.getPersistentData_Id();
		EClass STRING = eINSTANCE.getString();
		EAttribute STRING__VALUE = eINSTANCE.getString_Value();
		EClass STRUCT = eINSTANCE.getStruct();
	}

} // DataPackage
