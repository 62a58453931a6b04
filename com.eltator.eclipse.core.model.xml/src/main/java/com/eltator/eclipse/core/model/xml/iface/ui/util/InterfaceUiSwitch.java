/*
 * Dispatches an object to caseInterfaceUi only when its class is exactly the InterfaceUi
 * metaclass, otherwise to defaultCase; subclasses override the case methods, and a null case
 * result also falls through to defaultCase.
 */
package com.eltator.eclipse.core.model.xml.iface.ui.util;

import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUi;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUiPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 */
public class InterfaceUiSwitch<T> {
	protected static InterfaceUiPackage modelPackage;

	public InterfaceUiSwitch() {
		if (modelPackage == null) {
			modelPackage = InterfaceUiPackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject theEObject) {
		if (theEObject.eClass() == modelPackage.getInterfaceUi()) {
			T result = caseInterfaceUi((InterfaceUi)theEObject);
			if (result != null) return result;
		}
		return defaultCase(theEObject);
	}

	public T caseInterfaceUi(InterfaceUi object) {
		return null;
	}

	public T defaultCase(EObject object) {
		return null;
	}

} //InterfaceUiSwitch
