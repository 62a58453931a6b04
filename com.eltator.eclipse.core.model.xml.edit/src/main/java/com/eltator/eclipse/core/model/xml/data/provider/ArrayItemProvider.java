package com.eltator.eclipse.core.model.xml.data.provider;

import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.listructure.ArrayType;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a
 * {@link com.eltator.eclipse.core.model.xml.data.Array} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class ArrayItemProvider extends ContainerDataItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource,
		ITableItemLabelProvider {
	/**
	 * This constructs an instance from a factory and a notifier. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ArrayItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns Array.gif. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/Array"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		return super.getText(object);
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors, Object object) {
		Array array = (Array) object;
		ArrayType arrayType = (ArrayType) array.getBaseType();
		FeatureMap.Entry fmEntry = arrayType.getElements().get(0);
		BaseType baseType = (BaseType) fmEntry.getValue();

		int currentArraySize = array.getElements().size();
		int maxArraySize = arrayType.getLength().intValue();
		if (currentArraySize < maxArraySize) {
			Data data = baseType.convertToData();
			EStructuralFeature feature = null;

			// Add a string data to the array
			if (fmEntry.getEStructuralFeature().equals(
					ListructurePackage.Literals.CONTAINER_TYPE__STRING)) {
				feature = DataPackage.Literals.CONTAINER_DATA__STRING;
			}
			// Add a number data to the array
			else if (fmEntry.getEStructuralFeature().equals(
					ListructurePackage.Literals.CONTAINER_TYPE__NUMBER)) {
				feature = DataPackage.Literals.CONTAINER_DATA__NUMBER;
			}
			// Add an array data to the array
			else if (fmEntry.getEStructuralFeature().equals(
					ListructurePackage.Literals.CONTAINER_TYPE__ARRAY)) {
				feature = DataPackage.Literals.CONTAINER_DATA__ARRAY;
			}
			// Add a struct data to the array
			else if (fmEntry.getEStructuralFeature().equals(
					ListructurePackage.Literals.CONTAINER_TYPE__STRUCT)) {
				feature = DataPackage.Literals.CONTAINER_DATA__STRUCT;
			}
			// Default to no child can be add yet.
			else {
				return;
			}

			newChildDescriptors.add(createChildParameter(
					DataPackage.Literals.CONTAINER_DATA__ELEMENTS,
					FeatureMapUtil.createEntry(feature, data)));
		}
	}

	@Override
	public String getColumnText(Object object, int columnIndex) {
		Array array = (Array) object;
		switch (columnIndex) {
		case 0:
			// Column 0 shows the label text
			return getText(object);
		case 1:
			int currentSize = array.getElements().size();
			int maxValue = ((ArrayType)array.getBaseType()).getLength().intValue();
			return Integer.toString(currentSize) + '/' + Integer.toString(maxValue) + ' ' + getString("_UI_ContainerData_elements_feature");
		default:
			// Fall back to the label text
			return getText(object);
		}
	}

	@Override
	public Object getColumnImage(Object object, int columnIndex) {
		return columnIndex == 0 ? getImage(object) : null;
	}

	@Override
	protected Command createAddCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Collection<?> collection, int index) {
		return new AddArrayCommand(domain, owner, feature, collection, index);
	}
}
