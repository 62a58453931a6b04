/*
 * Walks the type tree of a Listructure, whose top-level elements sit in a feature map and whose
 * container types nest further elements, to index types by id, to clear or set initial values and
 * usage, and to move values between types and property objects. Each tree-wide method casts every
 * entry value to BaseType and descends only into ContainerType nodes. The Listructure-level
 * variants call the per-type variants with recursion turned on. One property helper copies usage,
 * value and alias from a Properties object into a type; the other builds a Property holding a
 * type's initial value.
 */
package com.eltator.eclipse.core.model.xml.listructure.util;

import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.BooleanType;
import com.eltator.eclipse.core.model.xml.listructure.ContainerType;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.NumberType;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Utilities for LISTRUCTURE model objects.
 */
public class ListructureUtils {
	/**
	 * Flattens top-level and nested types into one id map; because put overwrites, when two types
	 * share an id the one visited last in depth-first element order wins.
	 */
	public static Map<String, BaseType> createBaseTypeMap(Listructure listructure) {
		Map<String, BaseType> baseTypeMap = new HashMap<>();
		for (FeatureMap.Entry entry : listructure.getElements()) {
			buildBaseTypeMap(baseTypeMap, (BaseType) entry.getValue());
		}
		return baseTypeMap;
	}

	/**
	 * Records the parent before its children, so a child with the same id as its parent replaces
	 * it.
	 */
	private static void buildBaseTypeMap(Map<String, BaseType> baseTypeMap, BaseType baseType) {
		baseTypeMap.put(baseType.getId(), baseType);
		if (baseType instanceof ContainerType) {
			ContainerType container = (ContainerType) baseType;
			for (FeatureMap.Entry entry : container.getElements()) {
				buildBaseTypeMap(baseTypeMap, (BaseType) entry.getValue());
			}
		}
	}

	public static void clearInitialValue(Listructure listructure) {
		for (FeatureMap.Entry entry : listructure.getElements()) {
			BaseType baseType = (BaseType) entry.getValue();
			clearInitialValue(baseType, true);
		}
	}

	/**
	 * With recursive false only this node is cleared, even when it is a container.
	 */
	public static void clearInitialValue(BaseType baseType, boolean recursive) {
		baseType.setInitial(null);
		if (baseType instanceof ContainerType && recursive) {
			ContainerType container = (ContainerType) baseType;
			for (FeatureMap.Entry entry : container.getElements()) {
				clearInitialValue((BaseType) entry.getValue(), recursive);
			}
		}
	}

	public static void clearUsage(Listructure listructure) {
		for (FeatureMap.Entry entry : listructure.getElements()) {
			BaseType baseType = (BaseType) entry.getValue();
			clearUsage(baseType, true);
		}
	}

	/**
	 * Uses unset rather than setting a value, so the usage attribute goes back to its unset state
	 * instead of holding an explicit value.
	 */
	public static void clearUsage(BaseType baseType, boolean recursive) {
		baseType.unsetUsage();
		if (recursive && baseType instanceof ContainerType) {
			ContainerType container = (ContainerType) baseType;
			for (FeatureMap.Entry entry : container.getElements()) {
				clearUsage((BaseType) entry.getValue(), recursive);
			}
		}
	}

	public static void setUsage(Listructure listructure, UsageType usage) {
		for (FeatureMap.Entry entry : listructure.getElements()) {
			BaseType baseType = (BaseType) entry.getValue();
			setUsage(baseType, usage, true);
		}
	}

	/**
	 * Every descendant receives the same usage value, whatever its kind.
	 */
	public static void setUsage(BaseType baseType, UsageType usage, boolean recursive) {
		baseType.setUsage(usage);
		if (recursive && baseType instanceof ContainerType) {
			ContainerType container = (ContainerType) baseType;
			for (FeatureMap.Entry entry : container.getElements()) {
				setUsage((BaseType) entry.getValue(), usage, recursive);
			}
		}
	}

	/**
	 * Usage changes only when the USAGE property is present, but initial value and alias are
	 * overwritten on every call with whatever the two lookups return.
	 */
	public static void updateBaseTypeFromProperties(BaseType baseType, Properties props) {
		if (PropertiesUtils.hasProperty(props, PropertiesUtils.PropertyEnum.USAGE)) {
			baseType.setUsage(PropertiesUtils.getUsage(props));
		}
		String fixedValue = PropertiesUtils.getPropertyValue(props, PropertiesUtils.PropertyEnum.VALUE);
		baseType.setInitial(fixedValue);
		String aliasValue = PropertiesUtils.getStringProperty(props, PropertiesUtils.PropertyEnum.ALIAS);
		baseType.setAlias(aliasValue);
	}

	/**
	 * Chooses the property name and type from the atomic kind, testing string, then number, then
	 * boolean; a container or any other type throws IllegalArgumentException.
	 */
	public static final Property createInitialProperty(BaseType baseType) {
		Property propFixedValue = PropertiesFactory.eINSTANCE.createProperty();
		if (baseType instanceof StringType) {
			propFixedValue.setName(PropertiesUtils.PropertyEnum.VALUE_STRING.getName());
			propFixedValue.setType(PropertiesUtils.PropertyEnum.VALUE_STRING.getType());
		} else if (baseType instanceof NumberType) {
			propFixedValue.setName(PropertiesUtils.PropertyEnum.VALUE_NUMBER.getName());
			propFixedValue.setType(PropertiesUtils.PropertyEnum.VALUE_NUMBER.getType());
		} else if (baseType instanceof BooleanType) {
			propFixedValue.setName(PropertiesUtils.PropertyEnum.VALUE_BOOLEAN.getName());
			propFixedValue.setType(PropertiesUtils.PropertyEnum.VALUE_BOOLEAN.getType());
		} else {
			throw new IllegalArgumentException("Unknown base type to create property for: " + baseType);
		}
		propFixedValue.setValue(baseType.getInitial());
		return propFixedValue;
	}
}
