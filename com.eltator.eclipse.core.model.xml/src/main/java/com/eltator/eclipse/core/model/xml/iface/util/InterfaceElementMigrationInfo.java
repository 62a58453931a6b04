/*
 * Holds what a migration pass found for one argument: extensions created for base types that had
 * none, extensions that matched no base type, and the copied base type each new extension was made
 * for. InterfaceUtils.createListructureUi fills these collections in place.
 */
package com.eltator.eclipse.core.model.xml.iface.util;

import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class InterfaceElementMigrationInfo implements Cloneable {
	
	public final Argument argument;
	public final Set<BaseTypeExtension> addedElements;
	public final Set<BaseTypeExtension> unusedElements;
	public final Map<BaseTypeExtension,BaseType> mapExtension2UIBaseType;  
	
	public InterfaceElementMigrationInfo(Argument argument) {
		this(argument, null, null, null);
	}
	
	/**
	 * Null collections become empty insertion-ordered ones; non-null ones are stored as given, not
	 * copied, so changes through either reference are seen by both.
	 */
	public InterfaceElementMigrationInfo(Argument argument, Set<BaseTypeExtension> addedElements, Set<BaseTypeExtension> unusedElements, 
			Map<BaseTypeExtension,BaseType> uiMap)  {
		this.argument = argument;
		if(addedElements==null) {
			this.addedElements = new LinkedHashSet<>();
		}
		else {
			this.addedElements = addedElements;
		}
		if(unusedElements==null) {
			this.unusedElements = new LinkedHashSet<>();
		}
		else {
			this.unusedElements = unusedElements;
		}
		if(uiMap==null) {
			this.mapExtension2UIBaseType = new LinkedHashMap<>();
		}
		else {
			this.mapExtension2UIBaseType = uiMap;
		}
	}
	
	/**
	 * The argument plays no part; only the three collections decide emptiness.
	 */
	public boolean isEmpty() {
		if(this.addedElements.isEmpty() && this.unusedElements.isEmpty() && this.mapExtension2UIBaseType.isEmpty()) {
			return true;
		}
		else {
			return false;	
		}
	}
	
	public String toString() {
		StringBuilder b = new StringBuilder(500);
		b.append("Added extensions: ");
		b.append(this.addedElements.toString());
		b.append("; Unused extensions: ");
		b.append(this.unusedElements.toString());
		b.append("; Mapping: ");
		b.append(this.mapExtension2UIBaseType.toString());
		return b.toString();
	}
	
	@Override
	public InterfaceElementMigrationInfo clone() {
		// Fresh collections receive copies of the entries, so the clone's collections change
		// independently while the argument, extension and base type objects stay shared.
		InterfaceElementMigrationInfo newIEM = new InterfaceElementMigrationInfo(this.argument);
		newIEM.addedElements.addAll(this.addedElements);
		newIEM.unusedElements.addAll(this.unusedElements);
		newIEM.mapExtension2UIBaseType.putAll(this.mapExtension2UIBaseType);
		return newIEM;
	}
	

}
