/*
 * Wraps an Interface and adds UI-side Listructure values as contained EMF features. Every
 * Interface accessor forwards to the wrapped object, so reads and writes of id, name, target and
 * the rest act on it directly. The two UI features, an argument list and a single result, are
 * stored here and reached through typed getters or the feature-ID dispatch in eGet, eSet, eUnset
 * and eIsSet, with other IDs passed to the superclass. setInterface must run before any forwarding
 * call, because each one dereferences the wrapped object.
 */
package com.eltator.eclipse.core.model.xml.iface.ui.impl;

import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUi;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUiPackage;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.properties.Properties;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class InterfaceUiImpl extends EObjectImpl implements InterfaceUi
{
	/**
	 * Not one of the package's features, so reflective access and change notifications from this
	 * object do not cover it.
	 */
	protected Interface iface;
  /**
   * Created lazily by getArgumentsUi; null means the list was never requested, which eIsSet treats
   * the same as empty.
   */
  protected EList<Listructure> argumentsUi;
  /**
   * Contained result value; null when unset.
   */
  protected Listructure resultUi;

	/**
	 * Target reads and writes go straight to the wrapped interface, and this object raises no
	 * notification of its own for them.
	 */
	@Override public String getTarget()
	{
		return this.iface.getTarget();
	}
	@Override public void setTarget(String value)
	{
		this.iface.setTarget(value);
	}
	@Override public String getCallType()
	{
    return this.iface.getCallType();
  }
  @Override public void setCallType(String value)
  {
    this.iface.setCallType(value);
  }
  public void setInterface(Interface iface)
  {
    this.iface = iface;
  }
  public Interface getInterface()
  {
    return this.iface;
  }
  @Override public String getAlias()
  {
    return this.iface.getAlias();
  }
  /**
   * Returns whatever list the wrapped interface holds, which is separate from argumentsUi.
   */
  @Override public EList<Argument> getArguments()
  {
    return this.iface.getArguments();
  }
  @Override public String getId()
  {
    return this.iface.getId();
  }
  @Override public String getName()
  {
    return this.iface.getName();
  }
  @Override public Argument getResult()
  {
    return this.iface.getResult();
  }
  @Override public String getDescription()
  {
    return this.iface.getDescription();
  }
  @Override public Properties getProperties()
  {
    return this.iface.getProperties();
  }
  @Override public void setAlias(String value)
  {
    this.iface.setAlias(value);
  }
  @Override public void setId(String value)
  {
    this.iface.setId(value);
  }
  @Override public void setResult(Argument value)
  {
    this.iface.setResult(value);
  }
  @Override public void setDescription(String value)
  {
    this.iface.setDescription(value);
  }
  @Override public void setProperties(Properties value)
  {
    this.iface.setProperties(value);
  }
  /**
   * Instances are made through the factory's createInterfaceUi rather than directly.
   */
  protected InterfaceUiImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {

    return InterfaceUiPackage.Literals.INTERFACE_UI;
  }

  @Override
  public EList<Listructure> getArgumentsUi()
  {
    if (argumentsUi == null)
    {
      // A containment list makes this object the container of each added Listructure under feature
      // ID 0, so adding an element held by another container moves it here.
      argumentsUi = new EObjectContainmentEList<Listructure>(Listructure.class, this, InterfaceUiPackage.INTERFACE_UI__ARGUMENTS_UI);
    }
    return argumentsUi;
  }

  @Override
  public Listructure getResultUi()
  {
    return resultUi;
  }

  /**
   * Swaps the field without touching the child's side and, when listeners exist, adds a SET
   * notification with old and new values to msgs or starts the chain if msgs is null; the caller
   * must dispatch the returned chain.
   */
  public NotificationChain basicSetResultUi(Listructure newResultUi, NotificationChain msgs)
  {
    Listructure oldResultUi = resultUi;
    resultUi = newResultUi;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, InterfaceUiPackage.INTERFACE_UI__RESULT_UI, oldResultUi, newResultUi);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setResultUi(Listructure newResultUi)
  {
    // On a real change the old result is detached from this container first, then the new one is
    // attached, which removes it from any previous container, and only then is the field set, so
    // all notifications go out together in one dispatch.
    if (newResultUi != resultUi)
    {
      NotificationChain msgs = null;
      if (resultUi != null)
        msgs = ((InternalEObject)resultUi).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - InterfaceUiPackage.INTERFACE_UI__RESULT_UI, null, msgs);
      if (newResultUi != null)
        msgs = ((InternalEObject)newResultUi).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - InterfaceUiPackage.INTERFACE_UI__RESULT_UI, null, msgs);
      msgs = basicSetResultUi(newResultUi, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, InterfaceUiPackage.INTERFACE_UI__RESULT_UI, newResultUi, newResultUi));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    // Called when a contained child leaves: it is removed from the list without further inverse
    // calls, or the result field is cleared; other IDs go to the superclass.
    switch (featureID)
    {
      case InterfaceUiPackage.INTERFACE_UI__ARGUMENTS_UI:
        return ((InternalEList<?>)getArgumentsUi()).basicRemove(otherEnd, msgs);
      case InterfaceUiPackage.INTERFACE_UI__RESULT_UI:
        return basicSetResultUi(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case InterfaceUiPackage.INTERFACE_UI__ARGUMENTS_UI:
        return getArgumentsUi();
      case InterfaceUiPackage.INTERFACE_UI__RESULT_UI:
        return getResultUi();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      // Replaces the whole list by clearing it and then adding each element, so newValue must be a
      // Collection or a ClassCastException is thrown.
      case InterfaceUiPackage.INTERFACE_UI__ARGUMENTS_UI:
        getArgumentsUi().clear();
        getArgumentsUi().addAll((Collection<? extends Listructure>)newValue);
        return;
      case InterfaceUiPackage.INTERFACE_UI__RESULT_UI:
        setResultUi((Listructure)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      // Unsetting empties the list but keeps the list object itself.
      case InterfaceUiPackage.INTERFACE_UI__ARGUMENTS_UI:
        getArgumentsUi().clear();
        return;
      case InterfaceUiPackage.INTERFACE_UI__RESULT_UI:
        setResultUi((Listructure)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      // An empty list counts as unset, exactly like a list that was never created.
      case InterfaceUiPackage.INTERFACE_UI__ARGUMENTS_UI:
        return argumentsUi != null && !argumentsUi.isEmpty();
      case InterfaceUiPackage.INTERFACE_UI__RESULT_UI:
        return resultUi != null;
    }
    return super.eIsSet(featureID);
  }

}
