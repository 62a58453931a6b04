/*
 * Factory contract for InterfaceUi objects; the shared eINSTANCE reuses a factory already
 * registered for the package namespace or builds a fresh one.
 */
package com.eltator.eclipse.core.model.xml.iface.ui;

import com.eltator.eclipse.core.model.xml.iface.ui.impl.InterfaceUiFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface InterfaceUiFactory extends EFactory
{
  InterfaceUiFactory eINSTANCE = InterfaceUiFactoryImpl.init();

  InterfaceUi createInterfaceUi();

  InterfaceUiPackage getInterfaceUiPackage();

}
