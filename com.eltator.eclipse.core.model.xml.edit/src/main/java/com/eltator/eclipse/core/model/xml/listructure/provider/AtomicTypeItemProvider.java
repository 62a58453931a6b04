package com.eltator.eclipse.core.model.xml.listructure.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * This is the item provider adapter for a {@link com.eltator.eclipse.core.model.xml.listructure.AtomicType} object.
 */
public class AtomicTypeItemProvider extends BaseTypeItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public AtomicTypeItemProvider(AdapterFactory adapterFactory) {
		// Adds nothing; AtomicType objects use the BaseType descriptors, labels, columns and usage
		// command unchanged.
		super(adapterFactory);
	}

}
