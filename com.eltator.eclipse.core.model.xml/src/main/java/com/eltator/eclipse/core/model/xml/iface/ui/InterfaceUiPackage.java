/*
 * Describes the metamodel of the ui package: its name, namespace URI and prefix, the numeric IDs
 * of the InterfaceUi class and its two features, and accessors for the matching runtime EClass and
 * EReference objects.
 */
package com.eltator.eclipse.core.model.xml.iface.ui;

import com.eltator.eclipse.core.model.xml.iface.ui.impl.InterfaceUiPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface InterfaceUiPackage extends EPackage
{
  String eNAME = "ui";

  String eNS_URI = "http://www.eltator.com/model/xml/interface/ui";

  String eNS_PREFIX = "interfaceUi";

  InterfaceUiPackage eINSTANCE = InterfaceUiPackageImpl.init();

  int INTERFACE_UI = 0;

  /**
   * Feature IDs follow the order of the class's structural features, so argumentsUi is 0, resultUi
   * is 1 and the feature count is 2.
   */
  int INTERFACE_UI__ARGUMENTS_UI = 0;

  int INTERFACE_UI__RESULT_UI = 1;

  int INTERFACE_UI_FEATURE_COUNT = 2;

  EClass getInterfaceUi();

  EReference getInterfaceUi_ArgumentsUi();

  EReference getInterfaceUi_ResultUi();

  InterfaceUiFactory getInterfaceUiFactory();

  /**
   * These constants read eINSTANCE when Literals is first used, so the package is fully
   * initialized before they resolve.
   */
  interface Literals
  {
    EClass INTERFACE_UI = eINSTANCE.getInterfaceUi();

    EReference INTERFACE_UI__ARGUMENTS_UI = eINSTANCE.getInterfaceUi_ArgumentsUi();

    EReference INTERFACE_UI__RESULT_UI = eINSTANCE.getInterfaceUi_ResultUi();

  }

}
