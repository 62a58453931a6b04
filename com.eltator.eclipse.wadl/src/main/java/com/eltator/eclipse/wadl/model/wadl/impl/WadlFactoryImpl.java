/*
 * Creates objects of the WADL model and turns its two enumerations and its Method union type into
 * and out of strings, choosing each branch by the classifier ID constants of WadlPackage. init
 * looks up the factory already registered for the package namespace URI and falls back to a new
 * instance when the lookup gives null or throws. The generic create, createFromString and
 * convertToString entry points, which EMF uses when it builds or loads models reflectively,
 * delegate to the typed methods further down. The enumerations parse strictly, while Method keeps
 * any token that is not an HTTPMethods literal.
 */
package com.eltator.eclipse.wadl.model.wadl.impl;

import com.eltator.eclipse.wadl.model.wadl.ApplicationType;
import com.eltator.eclipse.wadl.model.wadl.DocumentRoot;
import com.eltator.eclipse.wadl.model.wadl.HTTPMethods;
import com.eltator.eclipse.wadl.model.wadl.MethodType;
import com.eltator.eclipse.wadl.model.wadl.ParamStyle;
import com.eltator.eclipse.wadl.model.wadl.ParamType;
import com.eltator.eclipse.wadl.model.wadl.RepresentationType;
import com.eltator.eclipse.wadl.model.wadl.RequestType;
import com.eltator.eclipse.wadl.model.wadl.ResourceType;
import com.eltator.eclipse.wadl.model.wadl.ResourcesType;
import com.eltator.eclipse.wadl.model.wadl.ResponseType;
import com.eltator.eclipse.wadl.model.wadl.WadlFactory;
import com.eltator.eclipse.wadl.model.wadl.WadlPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model Factory.
 */
public class WadlFactoryImpl extends EFactoryImpl implements WadlFactory {
	/**
	 * Reuses the factory found in the global package registry for the namespace URI, and only
	 * builds a new WadlFactoryImpl when the registry gives null or the lookup fails.
	 */
	public static WadlFactory init() {
		try {
			WadlFactory theWadlFactory = (WadlFactory)EPackage.Registry.INSTANCE.getEFactory(WadlPackage.eNS_URI);
			if (theWadlFactory != null) {
				return theWadlFactory;
			}
		}
		catch (Exception exception) {
			// A failing lookup is logged through the Ecore plugin and not rethrown, so init still
			// returns a usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new WadlFactoryImpl();
	}

	public WadlFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Each listed ID yields a new object of the matching Impl class. Any other ID, such as
		// that of an EClass with no case here, ends in an IllegalArgumentException that names the
		// class.
		switch (eClass.getClassifierID()) {
			case WadlPackage.DOCUMENT_ROOT: return createDocumentRoot();
			case WadlPackage.APPLICATION_TYPE: return createApplicationType();
			case WadlPackage.METHOD_TYPE: return createMethodType();
			case WadlPackage.PARAM_TYPE: return createParamType();
			case WadlPackage.REPRESENTATION_TYPE: return createRepresentationType();
			case WadlPackage.REQUEST_TYPE: return createRequestType();
			case WadlPackage.RESOURCES_TYPE: return createResourcesType();
			case WadlPackage.RESOURCE_TYPE: return createResourceType();
			case WadlPackage.RESPONSE_TYPE: return createResponseType();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the three data types of this package are parsed here. For example, HTTP_METHODS
		// goes to the strict enumeration parser and METHOD goes to the lenient union parser.
		switch (eDataType.getClassifierID()) {
			case WadlPackage.HTTP_METHODS:
				return createHTTPMethodsFromString(eDataType, initialValue);
			case WadlPackage.PARAM_STYLE:
				return createParamStyleFromString(eDataType, initialValue);
			case WadlPackage.METHOD:
				return createMethodFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case WadlPackage.HTTP_METHODS:
			case WadlPackage.PARAM_STYLE:
			case WadlPackage.METHOD:
				// Null stays null and any other value is rendered by its toString. A Method value
				// kept as a plain String, such as "PATCH", is therefore written back unchanged.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed create method returns a new instance of its Impl class that is not yet contained
	 * in any other object.
	 */
	@Override
	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	@Override
	public ApplicationType createApplicationType() {
		ApplicationTypeImpl applicationType = new ApplicationTypeImpl();
		return applicationType;
	}

	@Override
	public MethodType createMethodType() {
		MethodTypeImpl methodType = new MethodTypeImpl();
		return methodType;
	}

	@Override
	public ParamType createParamType() {
		ParamTypeImpl paramType = new ParamTypeImpl();
		return paramType;
	}

	@Override
	public RepresentationType createRepresentationType() {
		RepresentationTypeImpl representationType = new RepresentationTypeImpl();
		return representationType;
	}

	@Override
	public RequestType createRequestType() {
		RequestTypeImpl requestType = new RequestTypeImpl();
		return requestType;
	}

	@Override
	public ResourcesType createResourcesType() {
		ResourcesTypeImpl resourcesType = new ResourcesTypeImpl();
		return resourcesType;
	}

	@Override
	public ResourceType createResourceType() {
		ResourceTypeImpl resourceType = new ResourceTypeImpl();
		return resourceType;
	}

	@Override
	public ResponseType createResponseType() {
		ResponseTypeImpl responseType = new ResponseTypeImpl();
		return responseType;
	}

	public HTTPMethods createHTTPMethodsFromString(EDataType eDataType, String initialValue) {
		// When no literal matches, the lookup gives null, which becomes an
		// IllegalArgumentException quoting both the value and the data type name.
		HTTPMethods result = HTTPMethods.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public ParamStyle createParamStyleFromString(EDataType eDataType, String initialValue) {
		// Follows the same strict rule as HTTPMethods: an unknown style text is rejected, not
		// kept.
		ParamStyle result = ParamStyle.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * The union 'Method': an {@link HTTPMethods} literal, or else the NMTOKEN itself.
	 */
	public Object createMethodFromString(EDataType eDataType, String initialValue) {
		// Tries the enumeration first. "GET" gives an HTTPMethods literal if it matches one, while
		// a token with no matching literal, such as "PATCH", comes back as the same String.
		HTTPMethods result = HTTPMethods.get(initialValue);
		return result != null ? result : initialValue;
	}

	@Override
	public WadlPackage getWadlPackage() {
		// Casts the package that owns this factory to its WADL interface type.
		return (WadlPackage)getEPackage();
	}

} //WadlFactoryImpl
