package com.eltator.eclipse.core.model.xml.stub.util;

import com.eltator.eclipse.core.model.xml.stub.Argument;
import com.eltator.eclipse.core.model.xml.stub.DocumentRoot;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.stub.StubPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The Adapter Factory for the model. It provides an adapter <code>createXXX</code> method for each class of the model.
 */
public class StubAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     */
    protected static StubPackage modelPackage;


    /**
     * Creates an instance of the adapter factory.
     */
    public StubAdapterFactory () {
        // The package is cached in a static field shared by all instances, so only the first
        // construction assigns it.
        if (modelPackage == null) {
            modelPackage = StubPackage.eINSTANCE;
        }
    }


    /**
     * Returns whether this factory is applicable for the type of the object. This implementation returns
     * <code>true</code> if the object is either the model's package or is an instance object of the model.
     *
     * @return whether this factory is applicable for the type of the object.
     */
    @Override
    public boolean isFactoryForType (Object object) {
        // The package object itself counts as applicable, as well as any instance of a class in
        // that package.
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            // Objects that are not EObjects, or whose class belongs to another package, are
            // rejected.
            if (((EObject)object).eClass ().getEPackage () == modelPackage) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     */
    protected StubSwitch<Adapter> modelSwitch = new StubSwitch<Adapter> () {
        @Override
        public Adapter caseArgument (Argument object) {
            return createArgumentAdapter ();
        }


        @Override
        public Adapter caseDocumentRoot (DocumentRoot object) {
            return createDocumentRootAdapter ();
        }


        @Override
        public Adapter caseStub (Stub object) {
            return createStubAdapter ();
        }


        // Reached for any object that none of the cases above handles.
        @Override
        public Adapter defaultCase (EObject object) {
            return createEObjectAdapter ();
        }
    };


    /**
     * Creates an adapter for the <code>target</code>.
     *
     * @param target the object to adapt.
     *
     * @return the adapter for the <code>target</code>.
     */
    @Override
    public Adapter createAdapter (Notifier target) {
        // The target must be an EObject. Any other Notifier makes this cast throw a
        // ClassCastException.
        return modelSwitch.doSwitch ((EObject)target);
    }


    /**
     * Creates a new adapter for an object of class ' {@link com.eltator.eclipse.core.model.xml.stub.Argument
     * Argument}'. This default implementation returns null so that we can easily ignore cases; it's useful to ignore a
     * case when inheritance will catch all the cases anyway.
     *
     * @return the new adapter.
     *
     * @see com.eltator.eclipse.core.model.xml.stub.Argument
     */
    public Adapter createArgumentAdapter () {
        // Returning null means no adapter is created for this class. Subclasses override this to
        // supply one.
        return null;
    }


    /**
     * Creates a new adapter for an object of class ' {@link com.eltator.eclipse.core.model.xml.stub.DocumentRoot
     * DocumentRoot}'. This default implementation returns null so that we can easily ignore cases; it's useful to ignore
     * a case when inheritance will catch all the cases anyway.
     *
     * @return the new adapter.
     *
     * @see com.eltator.eclipse.core.model.xml.stub.DocumentRoot
     */
    public Adapter createDocumentRootAdapter () {
        return null;
    }


    /**
     * Creates a new adapter for an object of class ' {@link com.eltator.eclipse.core.model.xml.stub.Stub Stub}'. This
     * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     *
     * @return the new adapter.
     *
     * @see com.eltator.eclipse.core.model.xml.stub.Stub
     */
    public Adapter createStubAdapter () {
        return null;
    }


    /**
     * Creates a new adapter for the default case. This default implementation returns null.
     *
     * @return the new adapter.
     */
    public Adapter createEObjectAdapter () {
        // Override this to provide one adapter for every object that no more specific method
        // covers.
        return null;
    }
}
