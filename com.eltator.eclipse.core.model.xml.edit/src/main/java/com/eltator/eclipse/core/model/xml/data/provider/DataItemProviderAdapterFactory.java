package com.eltator.eclipse.core.model.xml.data.provider;

import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.util.DataAdapterFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;

/**
 * This is the factory that is used to provide the interfaces needed to support Viewers; classes without an own item provider
 * get a {@link ReflectiveItemProvider}.
 */
public class DataItemProviderAdapterFactory extends DataAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {
	/**
	 * This keeps track of the root adapter factory that delegates to this adapter factory.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * This is used to implement {@link org.eclipse.emf.edit.provider.IChangeNotifier}.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * This keeps track of all the supported types checked by {@link #isFactoryForType isFactoryForType}.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * This constructs an instance.
	 */
	public DataItemProviderAdapterFactory() {
		// Only these viewer interfaces, plus the model types known to the superclass, are accepted
		// by isFactoryForType; adapt returns null for anything else.
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
		supportedTypes.add(ITableItemLabelProvider.class);
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.eltator.eclipse.core.model.xml.data.Array} instances.
	 */
	protected ArrayItemProvider arrayItemProvider;

	/**
	 * This creates an adapter for a {@link com.eltator.eclipse.core.model.xml.data.Array}.
	 */
	@Override
	public Adapter createArrayAdapter() {
		// One provider is created lazily and shared by all Array instances. dispose releases only
		// the providers that were actually created.
		if (arrayItemProvider == null) {
			arrayItemProvider = new ArrayItemProvider(this);
		}
		return arrayItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.eltator.eclipse.core.model.xml.data.Struct} instances.
	 */
	protected ContainerDataItemProvider containerDataItemProvider;

	/**
	 * This creates an adapter for a {@link com.eltator.eclipse.core.model.xml.data.Struct}.
	 */
	@Override
	public Adapter createStructAdapter() {
		if (containerDataItemProvider == null) {
			// Struct objects are handled by ContainerDataItemProvider, one shared instance.
			containerDataItemProvider = new ContainerDataItemProvider(this);
		}
		return containerDataItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.eltator.eclipse.core.model.xml.data.Atomic} instances.
	 */
	protected DataItemProvider dataItemProvider;

	/**
	 * This creates an adapter for a {@link com.eltator.eclipse.core.model.xml.data.Atomic} (String, Number and Boolean).
	 */
	@Override
	public Adapter createAtomicAdapter() {
		if (dataItemProvider == null) {
			// Atomic objects fall back to DataItemProvider; String, Number and Boolean have their
			// own providers below.
			dataItemProvider = new DataItemProvider(this);
		}
		return dataItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.eltator.eclipse.core.model.xml.data.String} instances.
	 */
	protected AtomicItemProvider stringItemProvider;

	/**
	 * This creates an adapter for a {@link com.eltator.eclipse.core.model.xml.data.String}.
	 */
	@Override
	public Adapter createStringAdapter() {
		if (stringItemProvider == null) {
			// Each atomic kind gets a separate AtomicItemProvider because each instance is bound
			// to a different value feature.
			stringItemProvider = new AtomicItemProvider(this, DataPackage.Literals.STRING__VALUE);
		}
		return stringItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.eltator.eclipse.core.model.xml.data.Number} instances.
	 */
	protected AtomicItemProvider numberItemProvider;

	/**
	 * This creates an adapter for a {@link com.eltator.eclipse.core.model.xml.data.Number}.
	 */
	@Override
	public Adapter createNumberAdapter() {
		if (numberItemProvider == null) {
			numberItemProvider = new AtomicItemProvider(this, DataPackage.Literals.NUMBER__VALUE);
		}
		return numberItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.eltator.eclipse.core.model.xml.data.Boolean} instances.
	 */
	protected AtomicItemProvider booleanItemProvider;

	/**
	 * This creates an adapter for a {@link com.eltator.eclipse.core.model.xml.data.Boolean}.
	 */
	@Override
	public Adapter createBooleanAdapter() {
		if (booleanItemProvider == null) {
			booleanItemProvider = new AtomicItemProvider(this, DataPackage.Literals.BOOLEAN__VALUE);
		}
		return booleanItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.eltator.eclipse.core.model.xml.data.Parameters} instances.
	 */
	protected ReflectiveItemProvider parametersItemProvider;

	/**
	 * This creates an adapter for a {@link com.eltator.eclipse.core.model.xml.data.Parameters}, wrapping its entries in
	 * {@link CustomFeatureMapEntryWrapperItemProvider}s as the containers do, so that their values can be edited.
	 */
	@Override
	public Adapter createParametersAdapter() {
		if (parametersItemProvider == null) {
			// Entry wrapping is overridden so parameter entries are editable. The casts assume
			// every wrapped value is a FeatureMap.Entry and every feature is an EAttribute; any
			// other value throws ClassCastException.
			parametersItemProvider = new ReflectiveItemProvider(this) {
				@Override
				protected Object createWrapper(EObject object, EStructuralFeature feature, Object value, int index) {
					// adapterFactory here is the provider's own field, which refers to this
					// factory.
					return new CustomFeatureMapEntryWrapperItemProvider((FeatureMap.Entry) value, object, (EAttribute) feature, index, adapterFactory, getResourceLocator());
				}
			};
		}
		return parametersItemProvider;
	}

	/**
	 * This keeps track of the one reflective adapter used for all other objects.
	 */
	protected ReflectiveItemProvider reflectiveItemProvider;

	/**
	 * This creates a reflective adapter for the objects without an own item provider.
	 */
	@Override
	public Adapter createEObjectAdapter() {
		// Any model object without a dedicated create method gets this single shared reflective
		// provider.
		if (reflectiveItemProvider == null) {
			reflectiveItemProvider = new ReflectiveItemProvider(this);
		}
		return reflectiveItemProvider;
	}

	/**
	 * This returns the root adapter factory that contains this factory.
	 */
	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Walks up to the outermost composed factory, so descriptors and children resolve adapters
		// across every factory composed with this one. Without a parent, this factory is the root.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	/**
	 * This sets the composed adapter factory that contains this factory.
	 */
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	/**
	 * This implementation substitutes the factory itself as the key for the adapter.
	 */
	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// Adapters are keyed by this factory, not by the requested type. A notifier therefore gets
		// one adapter from this factory that serves all supported types.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// The adapter is returned only if it implements the requested class. Non-class type
			// keys are returned unchecked, and unsupported types yield null.
			if (!(type instanceof Class<?>) || (((Class<?>)type).isInstance(adapter))) {
				return adapter;
			}
		}
		return null;
	}

	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	/**
	 * This delegates to {@link #changeNotifier} and to {@link #parentAdapterFactory}.
	 */
	public void fireNotifyChanged(Notification notification) {
		// Local listeners are notified first, then the parent, so listeners on the composed
		// factory also see changes from this factory's providers.
		changeNotifier.fireNotifyChanged(notification);

		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	/**
	 * This disposes all of the item providers created by this factory.
	 */
	public void dispose() {
		if (arrayItemProvider != null) arrayItemProvider.dispose();
		if (containerDataItemProvider != null) containerDataItemProvider.dispose();
		if (dataItemProvider != null) dataItemProvider.dispose();
		if (stringItemProvider != null) stringItemProvider.dispose();
		if (numberItemProvider != null) numberItemProvider.dispose();
		if (booleanItemProvider != null) booleanItemProvider.dispose();
		if (parametersItemProvider != null) parametersItemProvider.dispose();
		if (reflectiveItemProvider != null) reflectiveItemProvider.dispose();
	}

}
