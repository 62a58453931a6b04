package com.eltator.eclipse.core.model.xml.listructure.provider;

import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.ContainerType;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.listructure.impl.BaseTypeImpl;

import java.util.HashMap;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Command to set a Usage on an object and any children or parents as needed.
 *
 */
public class UsageSetCommand extends CompoundCommand
{
	protected EditingDomain domain;
	protected EObject owner;
	protected EStructuralFeature feature;
	protected Object value;
	protected int index;
	/**
	 * This map records the usage chosen for each node during one prepare. The set commands have
	 * not run yet, so getUsage would still return the old values.
	 */
	private HashMap<BaseType,UsageType> map = new HashMap<BaseType,UsageType>();

	/**
	 * Creates the command for the given domain, owner, feature and value.
	 */
	public UsageSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value)
	{
		this(domain, owner, feature, value, CommandParameter.NO_INDEX);
	}

	/**
	 * Creates the command for the given domain, owner, feature and value.
	 * The given index is ignored; the set commands always use no index.
	 */
	public UsageSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value, int index)
	{
		this.domain = domain;
		this.owner = owner;
		this.feature = feature;
		this.value = value;
		this.index = CommandParameter.NO_INDEX;
	}

	/**
	 * Overridden to prepare the sub-commands that set the usage on the owner
	 * and on its children and parents.
	 */
	@Override
	protected boolean prepare()
	{
		if (owner instanceof BaseType && value instanceof UsageType)
		{
			// The map is cleared on both sides so no usages from an earlier prepare leak into this
			// pass or stay held afterwards.
			map.clear();
			// The owner starts both walks: first down through its children, then up through its
			// ancestors.
			setUsageRecursively((BaseType)owner,(UsageType)value,true,true);
			map.clear();
		}
		return super.prepare();
	}
	
	protected void setUsageRecursively(BaseType node, UsageType newUsage, 
			boolean traverseUp, boolean traverseDown)
	{
		// if its a container, make sure all the children are updated
		if (traverseDown && node instanceof ContainerType)
		{
			FeatureMap.ValueListIterator<Object> iter = ((ContainerType)node).getElements().valueListIterator();
			while (iter.hasNext())
			{
				Object child = iter.next();
				if (child instanceof BaseType)
				{
					// Children walk only downward, so they never climb back to this node. Their
					// commands are appended before this node's command.
					setUsageRecursively((BaseType)child,newUsage,false,true);
				}
			}
		}
		
		// determine the usage for this node
		UsageType usage = null;
		if (traverseDown)
		{
			usage = newUsage;
		}
		else // we're in the parent traverse condition so determine the usage from the children
		{
			boolean inFound = false;
			boolean outFound = false;
			boolean fixFound = false;
			boolean noneFound = false;
			FeatureMap.ValueListIterator<Object> iter = ((ContainerType)node).getElements().valueListIterator();
			// The loop stops early once out and either in or fix have been seen, because the
			// result is then INOUT whatever comes next.
			while (iter.hasNext() && ((!inFound && !fixFound) || !outFound))
			{
				BaseTypeImpl child = (BaseTypeImpl)iter.next();
				UsageType testUsage = map.get(child);
				if (testUsage == null)
				{
					testUsage = child.getUsage();
				}
				switch(testUsage)
				{
				case IN:
					inFound = true;
					break;
				case OUT:
					outFound = true;
					break;
				case INOUT:
					inFound = true;
					outFound = true;
					break;
				case FIX:
					fixFound = true;
					break;
				case NONE:
					noneFound = true;
					break;
				default:
					throw new IllegalArgumentException();
				}
			}
			// Children IN, OUT and NONE give INOUT, and FIX with OUT also gives INOUT. FIX with
			// NONE gives FIX, and only NONE gives NONE. With no children an
			// IllegalArgumentException is thrown.
			if ((inFound || fixFound) && outFound) 
			{
				usage = UsageType.INOUT;
			}
			else if (inFound)
			{
				usage = UsageType.IN;
			}
			else if (outFound)
			{
				usage = UsageType.OUT;
			}
			else if (fixFound)
			{
				usage = UsageType.FIX;
			}
			else if (noneFound)
			{
				usage = UsageType.NONE;
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}
		
		map.put(node,usage);
		SetCommand setCommand = 
			new SetCommand(domain,node,feature,usage,index);
		append(setCommand);
		
		if (traverseUp)
		{
			// set the parent if we've made it up to a container
			EObject obj = node.eContainer();
			if (obj instanceof BaseType)
			{
				BaseType parent = (BaseType)obj;
				// The climb stops at the first ancestor whose stored usage already matches, so
				// ancestors above it get no commands.
				if (parent.getUsage() != usage) 
					setUsageRecursively(parent,usage,true,false);
			}
		}
	}
}
