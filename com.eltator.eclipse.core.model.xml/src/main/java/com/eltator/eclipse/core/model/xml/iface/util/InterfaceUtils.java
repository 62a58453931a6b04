/*
 * Links a listructure's base types with per-argument base type extensions whose properties carry
 * usage, initial value and alias. fillInterface builds arguments for listructures and, through
 * createBaseTypeExtension, one extension per base type, nested ones included. createListructureUi
 * goes the other way: it copies an argument's listructure, applies the extensions' properties to
 * the copy, and records missing and unmatched extensions. updateListrucure applies extension
 * properties in place. Extensions are matched to base types by base type id through
 * createBaseTypeExtensionMap.
 */
package com.eltator.eclipse.core.model.xml.iface.util;

import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.ContainerType;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.listructure.util.ListructureUtils;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMap;

public class InterfaceUtils {

	/**
	 * Keys each extension by its base type's id; when two extensions share an id, the later one in
	 * iteration order replaces the earlier.
	 */
	public static Map<String,BaseTypeExtension> createBaseTypeExtensionMap(Collection<BaseTypeExtension> list) {
		Map<String,BaseTypeExtension> baseTypeExtensionMap = new HashMap<>();
		for(BaseTypeExtension baseTypeExtension : list) {
			baseTypeExtensionMap.put(baseTypeExtension.getBaseType().getId(),baseTypeExtension);
		}
		return baseTypeExtensionMap;
	}
	
	/**
	 * Changes the given listructure in place, visiting every contained object, not just top-level
	 * elements; base types with no extension in the map are left untouched.
	 */
	public static void updateListrucure(Listructure listructure,Map<String,BaseTypeExtension> map, boolean updateInitialValueFromBaseType, boolean updateAliasFromBaseType) {
		TreeIterator<EObject> iterator = EcoreUtil.getAllProperContents(listructure, true);
		
		while(iterator.hasNext()) {
			EObject object = iterator.next();
			if(object instanceof BaseType) {
				BaseType baseType = (BaseType)object;
				BaseTypeExtension ext = map.get(baseType.getId());
				if(ext!=null) {
					String usageStr = PropertiesUtils.getStringProperty(ext.getProperties(), PropertiesUtils.PropertyEnum.USAGE);
					// An unrecognized usage literal yields null and keeps the base type's current
					// usage.
					UsageType usage = UsageType.get(usageStr);
					if(usage!=null) {
						baseType.setUsage(usage);
					}
					
					if(updateInitialValueFromBaseType) {
						String fixedValue = PropertiesUtils.getPropertyValue(ext.getProperties(), PropertiesUtils.PropertyEnum.VALUE);
						// Null or empty property values are skipped, so they never clear an
						// existing initial value or alias.
						if(fixedValue != null && fixedValue.length()>0) {
							baseType.setInitial(fixedValue);
						}
					}
					
					if(updateAliasFromBaseType) {
						String aliasValue = PropertiesUtils.getStringProperty(ext.getProperties(), PropertiesUtils.PropertyEnum.ALIAS);
						if(aliasValue != null && aliasValue.length()>0) {
							baseType.setAlias(aliasValue);
						}
					}
					
				}
			}
		}
	}
	
	
	/**
	 * Creates a copy of the listructure of the given argument. Updates the base types of the copy from the properties of the extensions attached to them (by id).
	 * Base types without an extension get a new one, which is recorded in the migration info; extensions that match no base type are recorded as unused.
	 * @param argument
	 * @param migration
	 * @return the new listructure
	 */
	public static Listructure createListructureUi(Argument argument, InterfaceElementMigrationInfo migration) {
		Listructure orgListructure = argument.getListructure();
		final Listructure uiListructure = (Listructure)EcoreUtil.copy(orgListructure);
		Map<String,BaseTypeExtension> map = createBaseTypeExtensionMap(argument.getBaseTypeExtensions());
		
		// Starts with every extension and drops each one matched below; the rest become
		// unusedElements, in the unfixed iteration order of a HashSet.
		HashSet<BaseTypeExtension> unused = new HashSet<BaseTypeExtension>(argument.getBaseTypeExtensions());
		
		// Both trees are walked in step, which relies on the copy having the same containment
		// order as the original, so orgObject is always the original counterpart of object.
		TreeIterator<EObject> iterator = EcoreUtil.getAllProperContents(uiListructure, true);
		TreeIterator<EObject> orgIterator = EcoreUtil.getAllProperContents(orgListructure, true);
		
		
		while(iterator.hasNext()) {
			EObject object = iterator.next();
			EObject orgObject = orgIterator.next();
			
			if(object instanceof BaseType) {
				
				
				BaseType baseType = (BaseType)object;
				
				BaseTypeExtension ext = map.get(baseType.getId());
				
				// The new extension points at the original base type, as stored extensions do,
				// while the mapping records the copied base type it was made for; it is not
				// attached to the argument here.
				if(ext==null) {
					ext = InterfaceFactory.eINSTANCE.createBaseTypeExtension();
					ext.setProperties(PropertiesFactory.eINSTANCE.createProperties());
					ext.setBaseType((BaseType)orgObject);
					migration.addedElements.add(ext);
					migration.mapExtension2UIBaseType.put(ext, baseType);
				}
				else {
					unused.remove(ext);
				}
				
				// Runs for matched and newly created extensions alike; a new extension has empty
				// properties and so supplies no values.
				ListructureUtils.updateBaseTypeFromProperties(baseType, ext.getProperties());
			}
		}

		migration.unusedElements.addAll(unused);
		
		return uiListructure;
	}
	
	public static void createBaseTypeExtension(BaseType baseType, Collection<BaseTypeExtension> list) {
		// Defaults to inheriting only the usage property.
		createBaseTypeExtension(baseType, list, EnumSet.of(PropertiesUtils.PropertyEnum.USAGE));
	}
	
	/**
	 * Appends an extension for the base type and then, depth-first, for each element of a
	 * container, so parents precede children: a container X with children y and z adds X, y, z in
	 * that order.
	 */
	public static void createBaseTypeExtension(BaseType baseType, Collection<BaseTypeExtension> list, EnumSet<PropertiesUtils.PropertyEnum> inheritProperties) {
		BaseTypeExtension ext = InterfaceFactory.eINSTANCE.createBaseTypeExtension();
		Properties properties = PropertiesFactory.eINSTANCE.createProperties();
		
		if(inheritProperties.contains(PropertiesUtils.PropertyEnum.USAGE)) {
			// Usage is copied whenever requested, so the base type needs a usage set, while
			// initial value and alias are copied only when non-empty.
			Property property = PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.USAGE, baseType.getUsage().getLiteral());
			properties.getProperties().add(property);
		}
		if(inheritProperties.contains(PropertiesUtils.PropertyEnum.VALUE) && baseType.getInitial()!=null && baseType.getInitial().length()>0) {
			Property property = ListructureUtils.createInitialProperty(baseType);
			properties.getProperties().add(property);
		}
		if(inheritProperties.contains(PropertiesUtils.PropertyEnum.ALIAS) && baseType.getAlias()!=null && baseType.getAlias().length()>0) {
			Property property = PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.ALIAS, baseType.getAlias());
			properties.getProperties().add(property);
		}
		
		ext.setBaseType(baseType);
		ext.setProperties(properties);
		list.add(ext);
		
		if(baseType instanceof ContainerType) {
			ContainerType containerType = (ContainerType)baseType;
			for(FeatureMap.Entry entry : containerType.getElements()) {
				BaseType child = (BaseType)entry.getValue();
				InterfaceUtils.createBaseTypeExtension((BaseType)child, list, inheritProperties);
			}
		}
	}
	
	/**
	 * Fills the interface with arguments for the given listructures
	 * and creates base type extensions for each base type
	 * @param iface
	 * @param listructures
	 * @param result may be null 
	 */
	public static void fillInterface(Interface iface, Collection<Listructure> listructures, Listructure result) {
		fillInterface(iface, listructures, result, EnumSet.of(PropertiesUtils.PropertyEnum.USAGE));
	}
	
	/**
	 * Fills the interface with arguments for the given listructures
	 * and creates base type extensions for each base type
	 * @param iface
	 * @param listructures
	 * @param result may be null 
	 */
	public static void fillInterface(Interface iface, Collection<Listructure> listructures, Listructure result, EnumSet<PropertiesUtils.PropertyEnum> inheritProperties) {
		
		// The result argument gets no Properties object of its own, unlike the ordinary arguments
		// below.
		if(result != null) {
			Argument resultArgument = InterfaceFactory.eINSTANCE.createArgument();
			resultArgument.setListructure((Listructure)result);
			
			List<BaseTypeExtension> baseTypeExtensions = new ArrayList<BaseTypeExtension>();  
			// Only top-level elements are iterated here; nested base types get their extensions
			// through the recursion in createBaseTypeExtension.
			for(FeatureMap.Entry entry : result.getElements()) {
				BaseType baseType = (BaseType)entry.getValue();
				createBaseTypeExtension(baseType, baseTypeExtensions, inheritProperties);
			}
			
			resultArgument.getBaseTypeExtensions().addAll(baseTypeExtensions);
			iface.setResult(resultArgument);
		}
		
		Iterator<Listructure> iterator = listructures.iterator();
		while(iterator.hasNext()) {
			Listructure listructure = iterator.next();
			
			Argument arg = InterfaceFactory.eINSTANCE.createArgument();
			arg.setProperties(PropertiesFactory.eINSTANCE.createProperties()); //TODO check whether it is better to set default properties here
			arg.setListructure((Listructure)listructure);
			
			List<BaseTypeExtension> baseTypeExtensions = new ArrayList<BaseTypeExtension>();  
			for(FeatureMap.Entry entry : listructure.getElements()) {
				BaseType baseType = (BaseType)entry.getValue();
				createBaseTypeExtension(baseType, baseTypeExtensions, inheritProperties);
			}
			
			arg.getBaseTypeExtensions().addAll(baseTypeExtensions);
			// Arguments are appended in the collection's iteration order, after any already
			// present.
			iface.getArguments().add(arg);
		}
		// Existing interface properties are kept; a new empty set is created only when none
		// exists.
		if(iface.getProperties()==null) {
			iface.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		}
	}
	
}
