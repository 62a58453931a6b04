/*
 * Creates the objects of the interface model package. init prefers the factory already registered
 * in the EMF package registry for the package namespace URI and falls back to a new instance, and
 * create maps an EClass's classifier id to the matching concrete implementation.
 */
package com.eltator.eclipse.core.model.xml.iface.impl;

import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.iface.DocumentRoot;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.iface.Interfacestructure;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class InterfaceFactoryImpl extends EFactoryImpl implements InterfaceFactory {
	/**
	 * A failure while looking up the registry is logged and then treated like a missing entry, so
	 * init always returns a factory, either the registered one or a new one.
	 */
	public static InterfaceFactory init() {
		try {
			InterfaceFactory theInterfaceFactory = (InterfaceFactory)EPackage.Registry.INSTANCE.getEFactory(InterfacePackage.eNS_URI);
			if (theInterfaceFactory != null) return theInterfaceFactory;
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new InterfaceFactoryImpl();
	}

	public InterfaceFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatch is by classifier id; for example an EClass of another package whose id happens
		// to equal one of these five would still get an object of this package, while an id
		// outside the five throws IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case InterfacePackage.ARGUMENT: return createArgument();
			case InterfacePackage.BASE_TYPE_EXTENSION: return createBaseTypeExtension();
			case InterfacePackage.DOCUMENT_ROOT: return createDocumentRoot();
			case InterfacePackage.INTERFACE: return createInterface();
			case InterfacePackage.INTERFACESTRUCTURE: return createInterfacestructure();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Argument createArgument() {
		return new ArgumentImpl();
	}

	public BaseTypeExtension createBaseTypeExtension() {
		return new BaseTypeExtensionImpl();
	}

	public DocumentRoot createDocumentRoot() {
		return new DocumentRootImpl();
	}

	public Interface createInterface() {
		return new InterfaceImpl();
	}

	public Interfacestructure createInterfacestructure() {
		return new InterfacestructureImpl();
	}

	public InterfacePackage getInterfacePackage() {
		// Casts the package this factory belongs to; the cast fails if that package is not an
		// InterfacePackage.
		return (InterfacePackage)getEPackage();
	}

} // InterfaceFactoryImpl
