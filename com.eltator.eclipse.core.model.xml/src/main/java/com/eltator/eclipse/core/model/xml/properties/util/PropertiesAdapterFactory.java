/*
 * Builds EMF adapters for objects of the properties model. createAdapter sends the target through
 * a PropertiesSwitch, which calls the create method for the target's model class, or
 * createEObjectAdapter for other classes. Every create method here returns null, and a subclass
 * can override the ones it needs. isFactoryForType accepts the package instance itself, or an
 * EObject whose EClass belongs to that package.
 */
package com.eltator.eclipse.core.model.xml.properties.util;

import com.eltator.eclipse.core.model.xml.properties.DocumentRoot;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.properties.Property;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class PropertiesAdapterFactory extends AdapterFactoryImpl
{
  /**
   * This is static and shared by all instances, and the first constructor sets it to the package
   * singleton.
   */
  protected static PropertiesPackage modelPackage;

  public PropertiesAdapterFactory()
  {
    if (modelPackage == null)
    {
      modelPackage = PropertiesPackage.eINSTANCE;
    }
  }

  @Override
  public boolean isFactoryForType(Object object)
  {
    // This is an identity check against the package instance.
    if (object == modelPackage)
    {
      return true;
    }
    if (object instanceof EObject)
    {
      if (((EObject)object).eClass().getEPackage() == modelPackage)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    return false;
  }

  protected PropertiesSwitch<Adapter> modelSwitch =
    new PropertiesSwitch<Adapter>()
    {
      @Override
      public Adapter caseDocumentRoot(DocumentRoot object)
      {
        return createDocumentRootAdapter();
      }
      @Override
      public Adapter caseProperties(Properties object)
      {
        return createPropertiesAdapter();
      }
      @Override
      public Adapter caseProperty(Property object)
      {
        return createPropertyAdapter();
      }
      @Override
      public Adapter defaultCase(EObject object)
      {
        return createEObjectAdapter();
      }
    };


  @Override
  public Adapter createAdapter(Notifier target)
  {
    // The target must be an EObject, or the cast throws ClassCastException.
    return modelSwitch.doSwitch((EObject)target);
  }

  public Adapter createDocumentRootAdapter()
  {
    return null;
  }

  public Adapter createPropertiesAdapter()
  {
    return null;
  }

  public Adapter createPropertyAdapter()
  {
    return null;
  }

  public Adapter createEObjectAdapter()
  {
    return null;
  }

}
