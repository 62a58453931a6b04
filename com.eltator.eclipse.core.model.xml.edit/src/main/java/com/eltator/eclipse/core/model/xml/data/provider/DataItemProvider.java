/*
 * Acts as the EMF edit-layer provider for Data model objects. It supplies property-sheet
 * descriptors, tree and table labels, and viewer refreshes. It also swaps in custom commands for
 * some edits so that persistent data records stay consistent with the model. Property descriptors
 * are built once, on the first request, and kept in the inherited itemPropertyDescriptors list.
 * Labels prefer the alias property of the base type extension, then the name, then a localized
 * placeholder. Setting a Number, String or Boolean value goes through SetDataCommand. Removing
 * container elements goes through RemoveDataCommand; every other set or remove uses the default
 * EMF command.
 */
package com.eltator.eclipse.core.model.xml.data.provider;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;

import java.util.Collection;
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
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class DataItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
    IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource, ITableItemLabelProvider {

    /**
     * Prepended to every key passed to getClassString. For example, "unnamed" is looked up as this
     * prefix followed by "unnamed" in the DataEditPlugin resources.
     */
    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.core.model.xml.data.provider.DataItemProvider."; //$NON-NLS-1$

    /**
     * Resolves a class-scoped key through the plugin's resource bundle rather than the generated
     * _UI_ keys used by getString.
     */
    private static String getClassString(String key) {
        return DataEditPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
    }

    /**
     * This constructs an instance from a factory.
     */
    public DataItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The list is null only on the first call, so descriptors are built once per provider
        // instance. Later calls return the same list whatever object is passed, so the descriptors
        // must not depend on a particular object.
        if (itemPropertyDescriptors == null) {
            // The superclass call creates the empty list that the add methods below append to.
            // Without it, the first add would hit a null list.
            super.getPropertyDescriptors(object);

            addAssignationVolatileDataPropertyDescriptor(object);
            addAssignationSuppliesVolatileDataPropertyDescriptor(object);
            addBaseTypeExtensionPropertyDescriptor(object);
            addEmptyPropertyDescriptor(object);
            addNamePropertyDescriptor(object);
            addPersistentDataPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Assignation Volatile Data feature.
     */
    protected void addAssignationVolatileDataPropertyDescriptor(Object object) {
        // The root adapter factory cast requires that this provider was created by a
        // ComposeableAdapterFactory. The flags make the feature settable, single-line and sorted
        // in its choice list, with no static image, category or filter flags.
        itemPropertyDescriptors
            .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Data_assignationVolatileData_feature"), getString("_UI_PropertyDescriptor_description", //$NON-NLS-1$ //$NON-NLS-2$
                    "_UI_Data_assignationVolatileData_feature", "_UI_Data_type"), //$NON-NLS-1$ //$NON-NLS-2$
                DataPackage.Literals.DATA__ASSIGNATION_VOLATILE_DATA, true, false, true, null, null, null));
    }

    /**
     * This adds a property descriptor for the Assignation Supplies Volatile Data feature.
     */
    protected void addAssignationSuppliesVolatileDataPropertyDescriptor(Object object) {
        itemPropertyDescriptors
            .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Data_assignationSuppliesVolatileData_feature"), //$NON-NLS-1$
                getString("_UI_PropertyDescriptor_description", "_UI_Data_assignationSuppliesVolatileData_feature", //$NON-NLS-1$ //$NON-NLS-2$
                    "_UI_Data_type"), //$NON-NLS-1$
                DataPackage.Literals.DATA__ASSIGNATION_SUPPLIES_VOLATILE_DATA, true, false, true, null, null, null));
    }

    /**
     * This adds a property descriptor for the Base Type Extension feature.
     */
    protected void addBaseTypeExtensionPropertyDescriptor(Object object) {
        itemPropertyDescriptors
            .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Data_baseTypeExtension_feature"), //$NON-NLS-1$
                getString("_UI_PropertyDescriptor_description", "_UI_Data_baseTypeExtension_feature", "_UI_Data_type"), //$NON-NLS-1$ //$NON-NLS-2$
                DataPackage.Literals.DATA__BASE_TYPE_EXTENSION, true, false, true, null, null, null));
    }

    /**
     * This adds a property descriptor for the Empty feature.
     */
    protected void addEmptyPropertyDescriptor(Object object) {
        // Read-only: not settable, with a boolean value image, so the Empty feature is shown but
        // cannot be edited from the property sheet.
        itemPropertyDescriptors
            .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Data_empty_feature"), //$NON-NLS-1$
                getString("_UI_PropertyDescriptor_description", "_UI_Data_empty_feature", "_UI_Data_type"), //$NON-NLS-1$ //$NON-NLS-2$
                DataPackage.Literals.DATA__EMPTY, false, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Name feature.
     */
    protected void addNamePropertyDescriptor(Object object) {
        // Read-only like Empty, but shown with the generic value image. The name can therefore
        // only be changed through other commands, not the property sheet.
        itemPropertyDescriptors
            .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Data_name_feature"), getString("_UI_PropertyDescriptor_description", "_UI_Data_name_feature", //$NON-NLS-1$ //$NON-NLS-2$
                    "_UI_Data_type"), //$NON-NLS-1$
                DataPackage.Literals.DATA__NAME, false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Persistent Data feature.
     */
    protected void addPersistentDataPropertyDescriptor(Object object) {
        itemPropertyDescriptors
            .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Data_persistentData_feature"), //$NON-NLS-1$
                getString("_UI_PropertyDescriptor_description", "_UI_Data_persistentData_feature", "_UI_Data_type"), //$NON-NLS-1$ //$NON-NLS-2$
                DataPackage.Literals.DATA__PERSISTENT_DATA, true, false, true, null, null, null));
    }

    /**
     * This returns the label text for the adapted class.
     */
    @Override
    public String getText(Object object) {
        // The cast assumes this provider is only adapted to Data instances; any other object
        // raises ClassCastException.
        Data data = (Data) object;

        BaseTypeExtension bte = data.getBaseTypeExtension();

        if (bte != null) {
            String alias = PropertiesUtils.getStringProperty(bte.getProperties(), PropertiesUtils.PropertyEnum.ALIAS);

            // An empty alias is treated like a missing one. For example, alias "" with name "x"
            // yields the label "x".
            if (alias != null && alias.length() > 0) {
                return alias;
            }
        }

        String name = data.getName();

        if (name != null && name.length() > 0) {
            return name;
        }

        // Reached when there is no non-empty alias and the name is null or empty.
        return getClassString("unnamed"); //$NON-NLS-1$
    }

    /**
     * Column 0 shows the label text.
     */
    @Override
    public String getColumnText(Object object, int columnIndex) {
        // Only column 0 is customized. Every other column falls back to ItemProviderAdapter's
        // default column text.
        return columnIndex == 0 ? getText(object) : super.getColumnText(object, columnIndex);
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating a viewer
     * notification, which it passes to {@link #fireNotifyChanged}.
     */
    @Override
    public void notifyChanged(Notification notification) {
        // Cached children are updated before any viewer notification is fired, so viewers never
        // refresh against stale children.
        updateChildren(notification);

        // For feature IDs 4 and 5, only a label update is fired (content refresh false, label
        // update true) and the superclass handling is skipped. All other features go to the
        // default handling.
        switch (notification.getFeatureID(Data.class)) {
            case 4:
            case 5:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
            default:
                super.notifyChanged(notification);
        }
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    @Override
    public ResourceLocator getResourceLocator() {
        // getString and the descriptors above resolve their _UI_ keys against this locator.
        return DataEditPlugin.INSTANCE;
    }

    @Override
    protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value, int index) {
        // Features are compared by identity with the package literals. A match yields a
        // SetDataCommand, which after the plain set may also rewrite the VALUE property of the
        // matching persistent data record.
        if (feature == DataPackage.Literals.NUMBER__VALUE || feature == DataPackage.Literals.STRING__VALUE
            || feature == DataPackage.Literals.BOOLEAN__VALUE) {
            return new SetDataCommand(domain, owner, feature, value, index);
        } else {
            return super.createSetCommand(domain, owner, feature, value, index);
        }
    }

    @Override
    protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
        // Removing container elements is wrapped in RemoveDataCommand. That command cascades the
        // removal and, for arrays, renumbers the persistent ids of the remaining elements.
        if (feature == DataPackage.Literals.CONTAINER_DATA__ELEMENTS) {
            return new RemoveDataCommand(domain, owner, feature, collection);
        } else {
            return super.createRemoveCommand(domain, owner, feature, collection);
        }
    }
}
