/*
 * Describes the WADL model to the modeling framework. Each class, enum and data type has an
 * integer id, and each feature has an integer id within its class. The implementation classes
 * switch on these feature ids in eGet, eSet, eUnset, eIsSet and eInverseRemove. The Literals
 * constants hand out the same meta objects for use in eStaticClass and in feature-map access. A
 * renumbered id must stay in step with the package implementation that builds the meta objects.
 */
package com.eltator.eclipse.wadl.model.wadl;

import com.eltator.eclipse.wadl.model.wadl.impl.WadlPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The Package for the WADL 2009 model (the part the import reads): meta object ids, accessors and literals.
 */
public interface WadlPackage extends EPackage {

	String eNAME = "wadl";

	/**
	 * The namespace URI of the WADL elements this package describes.
	 */
	String eNS_URI = "http://wadl.dev.java.net/2009/02";

	String eNS_PREFIX = "wadl";

	/**
	 * Set up by WadlPackageImpl.init on first use. The Literals constants below read from it, so
	 * it must exist before they are used.
	 */
	WadlPackage eINSTANCE = WadlPackageImpl.init();

	/**
	 * Class ids run 0 to 8 in the order of the classes below. Each feature id counts from 0 within
	 * its own class, so DOCUMENT_ROOT__MIXED and DOCUMENT_ROOT are both 0 without conflict.
	 */
	int DOCUMENT_ROOT = 0;
	int DOCUMENT_ROOT__MIXED = 0;
	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;
	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;
	/**
	 * The application element is kept inside the mixed feature map, not in a field of its own (see
	 * DocumentRootImpl).
	 */
	int DOCUMENT_ROOT__APPLICATION = 3;

	int APPLICATION_TYPE = 1;
	int APPLICATION_TYPE__RESOURCES = 0;

	int METHOD_TYPE = 2;
	int METHOD_TYPE__REQUEST = 0;
	int METHOD_TYPE__RESPONSE = 1;
	int METHOD_TYPE__ID = 2;
	int METHOD_TYPE__NAME = 3;

	int PARAM_TYPE = 3;
	int PARAM_TYPE__NAME = 0;
	int PARAM_TYPE__STYLE = 1;
	int PARAM_TYPE__TYPE = 2;
	int PARAM_TYPE__DEFAULT = 3;

	int REPRESENTATION_TYPE = 4;
	int REPRESENTATION_TYPE__MEDIA_TYPE = 0;

	int REQUEST_TYPE = 5;
	int REQUEST_TYPE__PARAM = 0;
	int REQUEST_TYPE__REPRESENTATION = 1;

	int RESOURCES_TYPE = 6;
	int RESOURCES_TYPE__RESOURCE = 0;
	int RESOURCES_TYPE__BASE = 1;

	int RESOURCE_TYPE = 7;
	int RESOURCE_TYPE__PARAM = 0;
	int RESOURCE_TYPE__METHOD = 1;
	int RESOURCE_TYPE__RESOURCE = 2;
	int RESOURCE_TYPE__PATH = 3;

	int RESPONSE_TYPE = 8;
	int RESPONSE_TYPE__REPRESENTATION = 0;

	/**
	 * The enum and data-type ids continue after the last class id: 9 and 10 for the enums, 11 for
	 * the data type.
	 */
	int HTTP_METHODS = 9;

	int PARAM_STYLE = 10;

	/**
	 * Id of the data type returned by getMethod, used for a method name that may be an HTTPMethods
	 * literal or any other token.
	 */
	int METHOD = 11;

	EClass getDocumentRoot();

	EAttribute getDocumentRoot_Mixed();

	EReference getDocumentRoot_XMLNSPrefixMap();

	EReference getDocumentRoot_XSISchemaLocation();

	EReference getDocumentRoot_Application();

	EClass getApplicationType();

	EReference getApplicationType_Resources();

	EClass getMethodType();

	EReference getMethodType_Request();

	EReference getMethodType_Response();

	EAttribute getMethodType_Id();

	EAttribute getMethodType_Name();

	EClass getParamType();

	EAttribute getParamType_Name();

	EAttribute getParamType_Style();

	EAttribute getParamType_Type();

	EAttribute getParamType_Default();

	EClass getRepresentationType();

	EAttribute getRepresentationType_MediaType();

	EClass getRequestType();

	EReference getRequestType_Param();

	EReference getRequestType_Representation();

	EClass getResourcesType();

	EReference getResourcesType_Resource();

	EAttribute getResourcesType_Base();

	EClass getResourceType();

	EReference getResourceType_Param();

	EReference getResourceType_Method();

	EReference getResourceType_Resource();

	EAttribute getResourceType_Path();

	EClass getResponseType();

	EReference getResponseType_Representation();

	EEnum getHTTPMethods();

	EEnum getParamStyle();

	EDataType getMethod();

	WadlFactory getWadlFactory();

	/**
	 * Each constant is read from eINSTANCE when Literals is first used, so touching Literals also
	 * sets up the package.
	 */
	interface Literals {
		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();
		EReference DOCUMENT_ROOT__APPLICATION = eINSTANCE.getDocumentRoot_Application();
		EClass APPLICATION_TYPE = eINSTANCE.getApplicationType();
		EClass METHOD_TYPE = eINSTANCE.getMethodType();
		EClass PARAM_TYPE = eINSTANCE.getParamType();
		EClass REPRESENTATION_TYPE = eINSTANCE.getRepresentationType();
		EClass REQUEST_TYPE = eINSTANCE.getRequestType();
		EClass RESOURCES_TYPE = eINSTANCE.getResourcesType();
		EClass RESOURCE_TYPE = eINSTANCE.getResourceType();
		EClass RESPONSE_TYPE = eINSTANCE.getResponseType();
	}

} // WadlPackage
