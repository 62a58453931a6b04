package com.eltator.eclipse.core.model.xml.listructure.provider;

import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITableItemColorProvider;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.eltator.eclipse.core.model.xml.listructure.BaseType} object.
 */
public class BaseTypeItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource,
		ITableItemLabelProvider,
		ITableItemColorProvider,
		IItemColorProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public BaseTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Descriptors are built once per provider and shared by every adapted object. Alias,
			// initial and usage are appended after any added by the superclass.
			super.getPropertyDescriptors(object);

			addPropertyDescriptor(ListructurePackage.Literals.BASE_TYPE__ALIAS, "_UI_BaseType_alias_feature");
			addPropertyDescriptor(ListructurePackage.Literals.BASE_TYPE__INITIAL, "_UI_BaseType_initial_feature");
			addPropertyDescriptor(ListructurePackage.Literals.BASE_TYPE__USAGE, "_UI_BaseType_usage_feature");
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the given attribute.
	 */
	protected void addPropertyDescriptor(EStructuralFeature feature, String featureKey) {
		// The feature key is used both as the display name and inside the description, together
		// with "_UI_BaseType_type". All three features are settable, single-line and unsorted.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString(featureKey),
				 getString("_UI_PropertyDescriptor_description", featureKey, "_UI_BaseType_type"),
				 feature,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the alias of the adapted object, or its name if no alias is set.
	 */
	@Override
	public String getText(Object object) {
		String alias = ((BaseType)object).getAlias();
		// An empty alias counts as unset, so the name is shown instead. The name itself may be
		// null.
		return alias != null && alias.length() > 0? alias : ((BaseType)object).getName();
	}

	/**
	 * Column 1 shows the usage, column 2 the initial value, all others the label text.
	 */
	@Override
	public String getColumnText(Object object, int columnIndex) {
		switch (columnIndex) {
			case 1:
				// Column 1 requires a non-null usage, because its literal is read directly.
				return ((BaseType)object).getUsage().getLiteral();
			case 2:
				// Column 2 returns the initial value as stored, which may be null.
				return ((BaseType)object).getInitial();
			default:
				return getText(object);
		}
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Alias, initial and usage changes refresh only the label of the changed object.
		switch (notification.getFeatureID(BaseType.class)) {
			case ListructurePackage.BASE_TYPE__ALIAS:
			case ListructurePackage.BASE_TYPE__INITIAL:
			case ListructurePackage.BASE_TYPE__USAGE:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any other feature goes to the default handling.
		super.notifyChanged(notification);
	}

	/**
	 * The usage is set by a {@link UsageSetCommand}, which also updates children and parents.
	 */
	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value, int index) {
		// Usage changes go through UsageSetCommand; every other feature uses the default set
		// command.
		if (feature == ListructurePackage.Literals.BASE_TYPE__USAGE) {
			return new UsageSetCommand(domain, owner, feature, value, index);
		}
		return super.createSetCommand(domain, owner, feature, value, index);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return ListructureEditPlugin.INSTANCE;
	}

}
