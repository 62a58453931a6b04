/*
 * An XML resource for properties documents that only passes its URI to XMLResourceImpl.
 */
package com.eltator.eclipse.core.model.xml.properties.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class PropertiesResourceImpl extends XMLResourceImpl
{

  public PropertiesResourceImpl(URI uri)
  {
    super(uri);
  }
  
}
