/*
 * Creates InterfaceUi objects for the ui package and supplies the factory singleton. init prefers
 * a factory already in the global package registry and builds a new one otherwise. create maps an
 * EClass to a concrete object by its classifier ID, so reflective loaders and direct callers get
 * the same implementation.
 */
package com.eltator.eclipse.core.model.xml.iface.ui.impl;

import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUi;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUiFactory;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUiPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class InterfaceUiFactoryImpl extends EFactoryImpl implements InterfaceUiFactory
{
  public static InterfaceUiFactory init()
  {
    try
    {
      // Looking up the registry first means every caller shares one factory once the package is
      // registered; a failed lookup or cast is logged and falls through.
      InterfaceUiFactory theInterfaceUiFactory = (InterfaceUiFactory)EPackage.Registry.INSTANCE.getEFactory(InterfaceUiPackage.eNS_URI);
      if (theInterfaceUiFactory != null)
      {
        return theInterfaceUiFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    // Reached when nothing is registered yet or the lookup threw, so a usable factory is still
    // returned.
    return new InterfaceUiFactoryImpl();
  }

  @Override
  public EObject create(EClass eClass)
  {
    // Only classifier ID 0, InterfaceUi, is supported; any other EClass raises
    // IllegalArgumentException naming that class.
    switch (eClass.getClassifierID())
    {
      case InterfaceUiPackage.INTERFACE_UI: return createInterfaceUi();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public InterfaceUi createInterfaceUi()
  {
    InterfaceUiImpl interfaceUi = new InterfaceUiImpl();
    return interfaceUi;
  }

  @Override
  public InterfaceUiPackage getInterfaceUiPackage()
  {
    return (InterfaceUiPackage)getEPackage();
  }

  @Deprecated
  public static InterfaceUiPackage getPackage()
  {
    return InterfaceUiPackage.eINSTANCE;
  }

}
