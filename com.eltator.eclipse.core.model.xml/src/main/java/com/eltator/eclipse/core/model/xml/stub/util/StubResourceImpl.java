package com.eltator.eclipse.core.model.xml.stub.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc --> The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 *
 * @see StubResourceFactoryImpl
 */
public class StubResourceImpl extends XMLResourceImpl {
    /**
     * Parameterized constructor.
     *
     * @param uri the URI of the resource.
     */
    public StubResourceImpl (URI uri) {
        // Adds no behaviour of its own. All load and save defaults come from
        // StubResourceFactoryImpl.
        super(uri);
    }
}
