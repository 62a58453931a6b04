/*
 * Declares a model object that carries an Interface's data alongside UI-side Listructure values:
 * an ordered argument list, a single result, and the wrapped Interface itself.
 */
package com.eltator.eclipse.core.model.xml.iface.ui;

import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface InterfaceUi extends EObject, Interface
{
  EList<Listructure> getArgumentsUi();

  Listructure getResultUi();

  void setResultUi(Listructure value);

  void setInterface(Interface iface);
  Interface getInterface();
  
}
