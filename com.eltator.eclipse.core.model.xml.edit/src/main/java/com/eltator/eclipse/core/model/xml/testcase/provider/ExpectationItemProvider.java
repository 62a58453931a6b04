/*
 * Adapts Expectation model objects for EMF viewers and property sheets. It supplies a label built
 * from the expectation's value and three editable property descriptors, for its value, assert and
 * type features. The descriptors are built lazily on the first getPropertyDescriptors call and
 * then cached in the inherited list. Every label and descriptor string comes from the testcase
 * edit plugin's resource locator.
 */
package com.eltator.eclipse.core.model.xml.testcase.provider;

import com.eltator.eclipse.core.model.xml.testcase.Expectation;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * This is the item provider adapter for a {@link com.eltator.eclipse.core.model.xml.testcase.Expectation} object.
 */
public class ExpectationItemProvider
  extends ItemProviderAdapter
  implements IEditingDomainItemProvider,
    IStructuredItemContentProvider,
    ITreeItemContentProvider,
    IItemLabelProvider,
    IItemPropertySource,
    ITableItemLabelProvider {
  /**
   * This constructs an instance from a factory.
   */
  public ExpectationItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * This returns the property descriptors for the adapted class.
   */
  @Override
  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
    // The null check builds the descriptors only once. The super call must run first, because it
    // creates the empty list that addPropertyDescriptor appends to.
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);

      addPropertyDescriptor(TestcasePackage.Literals.EXPECTATION__VALUE, "_UI_Expectation_value_feature");
      addPropertyDescriptor(TestcasePackage.Literals.EXPECTATION__ASSERT, "_UI_Expectation_assert_feature");
      addPropertyDescriptor(TestcasePackage.Literals.EXPECTATION__TYPE, "_UI_Expectation_type_feature");
    }
    return itemPropertyDescriptors;
  }

  /**
   * This adds a property descriptor for the given attribute.
   */
  protected void addPropertyDescriptor(EStructuralFeature feature, String featureKey) {
    // The cast requires the factory to be a ComposeableAdapterFactory, otherwise it throws
    // ClassCastException. The flags make the property settable, single-line and not sorted by
    // choice, with no category or filter flags.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
         (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
          getResourceLocator(),
          getString(featureKey),
          getString("_UI_PropertyDescriptor_description", featureKey, "_UI_Expectation_type"),
          feature,
          true,
          false,
          false,
          ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
          null,
          null));
  }

  /**
   * This returns the label text for the adapted class.
   */
  @Override
  public String getText(Object object) {
    // A null or empty value gives just the type name; otherwise the value follows after a space,
    // so a value "42" gives the type name, a space, then "42".
    String label = ((Expectation)object).getValue();
    return label == null || label.length() == 0 ?
      getString("_UI_Expectation_type") :
      getString("_UI_Expectation_type") + " " + label;
  }

  /**
   * Return the resource locator for this item provider's resources.
   */
  @Override
  public ResourceLocator getResourceLocator() {
    return TestcaseEditPlugin.INSTANCE;
  }

}
