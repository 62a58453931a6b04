package com.eltator.eclipse.core.model.xml.testcase.provider;

import com.eltator.eclipse.core.model.xml.testcase.Expectation;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.TestcaseFactory;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class SimpleCheckconditionItemProvider
  extends CheckconditionItemProvider
  implements IEditingDomainItemProvider,
    IStructuredItemContentProvider,
    ITreeItemContentProvider,
    IItemLabelProvider,
    IItemPropertySource,
    ITableItemLabelProvider {
	
	List<IItemPropertyDescriptor> additionalItemPropertyDescriptors;
	
  /**
   * This constructs an instance from a factory and a notifier.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public SimpleCheckconditionItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }
  
  /**
   * This returns the property descriptors for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public List<IItemPropertyDescriptor> getPropertyDescriptorsGen(Object object) {
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);
    }
    return itemPropertyDescriptors;
  }
  
  @Override
  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
	  
	  if(itemPropertyDescriptors == null) getPropertyDescriptorsGen(object);
	  
	  SimpleCheckcondition scc = (SimpleCheckcondition)object;
	  
	  additionalItemPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>(itemPropertyDescriptors);
	  
		  
	// Add the expectation attributes	  
	  addExpectationProperties(scc.getExpectation(), getString("_UI_SimpleCheckcondition_expectation_feature"));
	  
	  return additionalItemPropertyDescriptors;
  }

  
  /**
   * Collects the children features of the SimpleCheckcondition class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
    if (childrenFeatures == null) {
      super.getChildrenFeatures(object);
      childrenFeatures.add(TestcasePackage.Literals.SIMPLE_CHECKCONDITION__EXPECTATION);
    }
    return childrenFeatures;
  }
  
  @Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

  /**
   * This returns SimpleCheckcondition.gif.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object getImage(Object object) {
    return overlayImage(object, getResourceLocator().getImage("full/obj16/SimpleCheckcondition"));
  }

  /**
   * This returns the label text for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getText(Object object) {
    String label = ((SimpleCheckcondition)object).getName();
    return label == null || label.length() == 0 ?
      getString("_UI_SimpleCheckcondition_type") :
      getString("_UI_SimpleCheckcondition_type") + " " + label;
  }


  /**
   * This handles model notifications by calling {@link #updateChildren} to update any cached
   * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void notifyChanged(Notification notification) {
    updateChildren(notification);

    // Feature ID 6 is the expectation containment
    switch (notification.getFeatureID(SimpleCheckcondition.class)) {
      case 6:
        fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
        return;
    }
    super.notifyChanged(notification);
  }

  /**
   * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
   * that can be created under this object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
    super.collectNewChildDescriptors(newChildDescriptors, object);

    newChildDescriptors.add
    (createChildParameter
       (TestcasePackage.Literals.SIMPLE_CHECKCONDITION__EXPECTATION,
        TestcaseFactory.eINSTANCE.createExpectation()));
  }
  
  @Override
  public String getColumnText(Object object, int columnIndex) {
  	
	  SimpleCheckcondition sc = (SimpleCheckcondition)object;
	  Expectation e = sc.getExpectation();
	  
	  switch(columnIndex) {
	  	case 0:
	  		return sc.getVolatileDataReference() != null ? 
	  				sc.getVolatileDataReference().getBaseType().getName() : null;
	  	case 1:
	  		return e != null ? e.getAssert().getName() : null;
	  	case 2:
	  		return e != null ? e.getValue() : null;
	  	case 3:
	  		return sc.getName();
	  	case 4:
	  		return sc.getMessage();
	  	default:
			return getText(object);
	  }
  }
  
  protected void addExpectationProperties(Expectation expectation, final String expectationFeature) {

	  if (expectation == null) return;

	  List<IItemPropertyDescriptor> propertyDescriptors = 
			  ((ExpectationItemProvider)adapterFactory.adapt(expectation, IItemPropertySource.class)).getPropertyDescriptors(expectation);
	  
	  for(IItemPropertyDescriptor propertyDescriptor : propertyDescriptors) {
		  additionalItemPropertyDescriptors.add(new ItemPropertyDescriptorDecorator(expectation, propertyDescriptor) {
			  	public String getCategory(Object object) {
			  		return expectationFeature;
			  	}
		  });
	  }
  }

  

}
