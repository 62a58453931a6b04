package com.eltator.eclipse.wadl.model.wadl.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * The resource of a WADL file; WADL parts the model does not hold (doc, grammars, ...) are recorded, not rejected.
 */
public class WadlResourceImpl extends XMLResourceImpl {

	public WadlResourceImpl(URI uri) {
		super(uri);
		// Elements and attributes without a model feature are kept, so loading them does not fail.
		getDefaultLoadOptions().put(XMLResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
	}

}
