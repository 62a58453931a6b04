/*
 * Creates WADL resources with extended metadata switched on as a default load option. Loading then
 * maps XML names through the package's ExtendedMetaData annotations instead of the Ecore feature
 * names.
 */
package com.eltator.eclipse.wadl.model.wadl.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * The resource factory for WADL files.
 */
public class WadlResourceFactoryImpl extends ResourceFactoryImpl {

	@Override
	public Resource createResource(URI uri) {
		XMLResource result = new WadlResourceImpl(uri);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		return result;
	}

}
