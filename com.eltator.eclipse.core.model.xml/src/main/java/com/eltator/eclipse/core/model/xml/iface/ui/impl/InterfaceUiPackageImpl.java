/*
 * Builds and registers the runtime metamodel for the ui package. init runs once per class load: it
 * reuses an instance already in the registry or constructs one, makes sure the Interface package
 * is initialized, then creates the InterfaceUi class with its two references, fills in names,
 * types and bounds, and freezes the result. Both build steps carry their own guards, so repeated
 * calls do no extra work.
 */
package com.eltator.eclipse.core.model.xml.iface.ui.impl;

import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUi;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUiFactory;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUiPackage;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class InterfaceUiPackageImpl extends EPackageImpl implements InterfaceUiPackage
{
  /**
   * Stays null until createPackageContents runs.
   */
  private EClass interfaceUiEClass = null;
  
  private InterfaceUiPackageImpl()
  {
    super(eNS_URI, InterfaceUiFactory.eINSTANCE);
  }

  private static boolean isInited = false;

  public static InterfaceUiPackage init()
  {
    if (isInited) return (InterfaceUiPackage)EPackage.Registry.INSTANCE.getEPackage(InterfaceUiPackage.eNS_URI);
  
    // An instance already registered under the namespace URI is reused only if it is this
    // implementation; otherwise a new one is built.
    InterfaceUiPackageImpl theInterfaceUiPackage = (InterfaceUiPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(InterfaceUiPackage.eNS_URI) instanceof InterfaceUiPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(InterfaceUiPackage.eNS_URI) : new InterfaceUiPackageImpl());
  
    // The flag is set before the contents are built, so a reentrant init call during dependency
    // setup returns early instead of recursing.
    isInited = true;
  
    // Touching eClass forces the Interface package to initialize before this one is filled in.
    InterfacePackage.eINSTANCE.eClass();
  
    theInterfaceUiPackage.createPackageContents();
  
    theInterfaceUiPackage.initializePackageContents();
  
    // Freezing marks the metadata as complete so it is not changed afterward.
    theInterfaceUiPackage.freeze();
  
  
    return theInterfaceUiPackage;
  }

  @Override
  public EClass getInterfaceUi()
  {
    return interfaceUiEClass;
  }

  @Override
  public EReference getInterfaceUi_ArgumentsUi()
  {
    // Features are read by position, matching the order createPackageContents adds them: 0 is
    // argumentsUi and 1 is resultUi.
    return (EReference)interfaceUiEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EReference getInterfaceUi_ResultUi()
  {
    return (EReference)interfaceUiEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public InterfaceUiFactory getInterfaceUiFactory()
  {
    return (InterfaceUiFactory)getEFactoryInstance();
  }

  private boolean isCreated = false;

  public void createPackageContents()
  {
    if (isCreated) return;
    isCreated = true;

    interfaceUiEClass = createEClass(INTERFACE_UI);
    createEReference(interfaceUiEClass, INTERFACE_UI__ARGUMENTS_UI);
    createEReference(interfaceUiEClass, INTERFACE_UI__RESULT_UI);
  }

  private boolean isInitialized = false;

  public void initializePackageContents()
  {
    if (isInitialized) return;
    isInitialized = true;

    setName(eNAME);
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);

    // The Listructure package must already be registered under this URI, since its Listructure
    // class types both references below.
    ListructurePackage theListructurePackage = (ListructurePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eltator.com/model/xml/listructure");

    initEClass(interfaceUiEClass, InterfaceUi.class, "InterfaceUi", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Bounds 1 to -1 mean at least one argument and no upper limit, while resultUi allows 0 to 1;
    // both are composite, so the referenced Listructure objects are contained.
    initEReference(getInterfaceUi_ArgumentsUi(), theListructurePackage.getListructure(), null, "argumentsUi", null, 1, -1, InterfaceUi.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    initEReference(getInterfaceUi_ResultUi(), theListructurePackage.getListructure(), null, "resultUi", null, 0, 1, InterfaceUi.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

    // Attaches the package to a resource named by its namespace URI.
    createResource(eNS_URI);
  }

}
