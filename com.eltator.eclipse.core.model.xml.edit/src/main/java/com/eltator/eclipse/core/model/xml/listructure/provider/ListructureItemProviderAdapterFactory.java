package com.eltator.eclipse.core.model.xml.listructure.provider;

import com.eltator.eclipse.core.model.xml.listructure.util.ListructureAdapterFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITableItemColorProvider;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;

/**
 * This is the factory that is used to provide the interfaces needed to support Viewers; classes without an own item provider
 * get a {@link ReflectiveItemProvider}.
 */
public class ListructureItemProviderAdapterFactory extends ListructureAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {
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
	public ListructureItemProviderAdapterFactory() {
		// These interfaces, together with whatever the superclass accepts, decide
		// isFactoryForType. Asking adapt for any other interface returns null. Table label and
		// colour providers are included.
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
		supportedTypes.add(ITableItemLabelProvider.class);
		supportedTypes.add(ITableItemColorProvider.class);
		supportedTypes.add(IItemColorProvider.class);
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.eltator.eclipse.core.model.xml.listructure.ArrayType} instances.
	 */
	protected ContainerTypeItemProvider containerTypeItemProvider;

	/**
	 * This creates an adapter for a {@link com.eltator.eclipse.core.model.xml.listructure.ArrayType}.
	 */
	@Override
	public Adapter createArrayTypeAdapter() {
		// Every ArrayType object shares one ContainerTypeItemProvider. It is created on the first
		// request and reused afterwards, so it must not hold state for a single object.
		if (containerTypeItemProvider == null) {
			containerTypeItemProvider = new ContainerTypeItemProvider(this);
		}
		return containerTypeItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.eltator.eclipse.core.model.xml.listructure.BooleanType} instances.
	 */
	protected AtomicTypeItemProvider atomicTypeItemProvider;

	/**
	 * This creates an adapter for a {@link com.eltator.eclipse.core.model.xml.listructure.BooleanType}.
	 */
	@Override
	public Adapter createBooleanTypeAdapter() {
		// BooleanType objects get the shared AtomicTypeItemProvider. It is created lazily on first
		// request.
		if (atomicTypeItemProvider == null) {
			atomicTypeItemProvider = new AtomicTypeItemProvider(this);
		}
		return atomicTypeItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.eltator.eclipse.core.model.xml.listructure.NumberType} instances.
	 */
	protected NumberTypeItemProvider numberTypeItemProvider;

	/**
	 * This creates an adapter for a {@link com.eltator.eclipse.core.model.xml.listructure.NumberType}.
	 */
	@Override
	public Adapter createNumberTypeAdapter() {
		// One NumberTypeItemProvider is created lazily and shared by all number objects.
		if (numberTypeItemProvider == null) {
			numberTypeItemProvider = new NumberTypeItemProvider(this);
		}
		return numberTypeItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.eltator.eclipse.core.model.xml.listructure.StringType} instances.
	 */
	protected StringTypeItemProvider stringTypeItemProvider;

	/**
	 * This creates an adapter for a {@link com.eltator.eclipse.core.model.xml.listructure.StringType}.
	 */
	@Override
	public Adapter createStringTypeAdapter() {
		// One StringTypeItemProvider is created lazily and shared by all string objects.
		if (stringTypeItemProvider == null) {
			stringTypeItemProvider = new StringTypeItemProvider(this);
		}
		return stringTypeItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.eltator.eclipse.core.model.xml.listructure.StructType} instances.
	 */
	protected StructTypeItemProvider structTypeItemProvider;

	/**
	 * This creates an adapter for a {@link com.eltator.eclipse.core.model.xml.listructure.StructType}.
	 */
	@Override
	public Adapter createStructTypeAdapter() {
		// One StructTypeItemProvider is created lazily and shared by all struct objects.
		if (structTypeItemProvider == null) {
			structTypeItemProvider = new StructTypeItemProvider(this);
		}
		return structTypeItemProvider;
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
		// This is the fallback for model objects whose class has no create method of its own. One
		// reflective provider serves all of them.
		if (reflectiveItemProvider == null) {
			reflectiveItemProvider = new ReflectiveItemProvider(this);
		}
		return reflectiveItemProvider;
	}

	/**
	 * This returns the root adapter factory that contains this factory.
	 */
	public ComposeableAdapterFactory getRootAdapterFactory() {
		// This walks up to the outermost composed factory. With no parent, this factory is the
		// root.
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
		// A type is accepted either as one of the listed interfaces or as something the superclass
		// recognises.
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	/**
	 * This implementation substitutes the factory itself as the key for the adapter.
	 */
	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// The factory itself is used as the key instead of the requested type. That way one
		// adapter per object serves every interface; keyed per interface, a separate adapter would
		// be attached for each type.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		// Unsupported types give null.
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// A Class type is only answered by an adapter that implements it, otherwise the result
			// is null. A type that is not a Class is returned unchecked.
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
		// Local listeners hear the change first. Forwarding to the parent lets listeners on the
		// composed factory see it too.
		changeNotifier.fireNotifyChanged(notification);

		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	/**
	 * This disposes all of the item providers created by this factory.
	 */
	public void dispose() {
		// Only providers that were actually requested exist. Null fields are skipped.
		if (containerTypeItemProvider != null) containerTypeItemProvider.dispose();
		if (atomicTypeItemProvider != null) atomicTypeItemProvider.dispose();
		if (numberTypeItemProvider != null) numberTypeItemProvider.dispose();
		if (stringTypeItemProvider != null) stringTypeItemProvider.dispose();
		if (structTypeItemProvider != null) structTypeItemProvider.dispose();
		if (reflectiveItemProvider != null) reflectiveItemProvider.dispose();
	}

}
