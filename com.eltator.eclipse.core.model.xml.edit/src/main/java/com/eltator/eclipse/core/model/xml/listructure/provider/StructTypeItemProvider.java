package com.eltator.eclipse.core.model.xml.listructure.provider;

import com.eltator.eclipse.core.model.xml.listructure.StructType;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITableItemColorProvider;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a {@link com.eltator.eclipse.core.model.xml.listructure.StructType} object.
 */
public class StructTypeItemProvider
	extends ContainerTypeItemProvider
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
	public StructTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once by the superclass and cached in
		// itemPropertyDescriptors. Later calls return that same list, so this type adds no
		// descriptors of its own.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the icon image for the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		// The StructType icon is passed through overlayImage so any overlay the framework applies
		// still decorates it.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/StructType"));
	}

	/**
	 * This returns the type name followed by the name of the adapted object.
	 */
	public String getTextGen(Object object) {
		// An empty name counts as no name. For a name "header" the label is the
		// _UI_StructType_type string, a space, then "header".
		String label = ((StructType)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_StructType_type") :
			getString("_UI_StructType_type") + " " + label;
	}

	/**
	 * This returns the alias of the adapted object, or its name if no alias is set.
	 */
	@Override
	public String getText(Object object) {
		// An empty alias counts as unset. The name is then returned as it is, so the label can
		// still be null or empty.
		String alias = ((StructType)object).getAlias();
		return alias != null && alias.length() > 0? alias : ((StructType)object).getName();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and then passing the notification on to the superclass.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before super forwards the notification, so listeners never
		// see stale children.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * Move, add and remove commands are not executable on a struct;
	 * all other commands are created by the superclass.
	 */
	@Override
	public Command createCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass, CommandParameter commandParameter)
	{
		// The match uses equals, so only these exact command classes are blocked. Subclasses of
		// them, and every other class including set, go on to the superclass.
		if (commandClass.equals(MoveCommand.class) ||
				commandClass.equals(AddCommand.class) ||
				commandClass.equals(RemoveCommand.class))
		{
			// UnexecutableCommand reports that it cannot execute, so the action shows as
			// unavailable instead of changing the struct's elements.
			return UnexecutableCommand.INSTANCE;
		}

		return super.createCommand(object,domain,commandClass,commandParameter);
	}

}
