/*
 * Walks a listructure type tree depth-first. Either a Listructure or a container type has its
 * elements FeatureMap iterated, and each entry is routed by its structural feature to the typed
 * visit overload. String, number and boolean overloads end in visitAtomic. Struct and array
 * overloads end in visitContainer, which recurses into the children. Subclasses override these two
 * hooks, since the walk itself throws away every child result.
 */
package com.eltator.eclipse.core.model.xml.listructure.impl;

import com.eltator.eclipse.core.model.xml.listructure.ArrayType;
import com.eltator.eclipse.core.model.xml.listructure.AtomicType;
import com.eltator.eclipse.core.model.xml.listructure.BaseTypeVisitor;
import com.eltator.eclipse.core.model.xml.listructure.BooleanType;
import com.eltator.eclipse.core.model.xml.listructure.ContainerType;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.NumberType;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.listructure.StructType;

import java.util.Iterator;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.FeatureMap;

public class BaseTypeVisitorImpl implements BaseTypeVisitor {
	/**
	 * {@inheritDoc}
	 * @throws Exception 
	 */
	public Object visit(final StringType string) throws Exception {
		return visitAtomic(string);
	}

	/**
	 * {@inheritDoc}
	 * @throws Exception 
	 */
	public Object visit(final NumberType number) throws Exception {
		return visitAtomic(number);
	}

	/**
	 * {@inheritDoc}
	 * @throws Exception 
	 */
	public Object visit(final BooleanType bool) throws Exception {
		return visitAtomic(bool);
	}
	
	/**
	 * {@inheritDoc}
	 * @throws Exception 
	 */
	public Object visit(final StructType struct) throws Exception {
		return visitContainer(struct);
	}

	/**
	 * {@inheritDoc}
	 * @throws Exception 
	 */
	public Object visit(final ArrayType array) throws Exception {
		return visitContainer(array);
	}
	
	/**
	 * Leaf hook shared by the string, number and boolean overloads. By default it returns null and
	 * does nothing, so leaf types are skipped unless a subclass overrides it.
	 */
	protected Object visitAtomic(final AtomicType atomic) throws Exception {
		return null;
	}
	
	/**
	 * Recurses into the container's own feature map, so a struct nested in an array nested in a
	 * struct is reached at every depth. The result is always null unless visit(FeatureMap) is
	 * overridden.
	 */
	protected Object visitContainer(final ContainerType container) throws Exception {
		return visit( container.getElements() );
	}

	/**
	 * Visit a listructure.
	 * 
	 * @param listructure The listructure to be visited.
	 * @return The result of visiting the listructure's elements.
	 * @throws Exception On error from visitors.
	 */
	public Object visit(final Listructure listructure) throws Exception {
		return visit( listructure.getElements() );
	}
	
	/**
	 * Entries are visited in feature-map order, and each entry's return value is dropped. Null is
	 * always returned, so a subclass that needs results must gather them in its own fields.
	 */
	public Object visit(final FeatureMap map) throws Exception {
		for (final Iterator<FeatureMap.Entry> iterator = map.iterator(); iterator.hasNext();) {
			visit( iterator.next() );
		}
		return null;
	}
	
	/**
	 * Features are compared by identity, and the match picks both the cast and the overload.
	 * Container-level and listructure-level features of the same kind reach the same overload. An
	 * entry matching none of the eight checks returns null without being visited.
	 */
	public Object visit(final FeatureMap.Entry entry) throws Exception {
		final EStructuralFeature feature = entry.getEStructuralFeature();
		if ( feature == ListructurePackage.Literals.CONTAINER_TYPE__STRING ) {
			return visit( (StringType)entry.getValue() );
		}
		if ( feature == ListructurePackage.Literals.CONTAINER_TYPE__NUMBER ) {
			return visit( (NumberType)entry.getValue() );
		}
		if ( feature == ListructurePackage.Literals.CONTAINER_TYPE__STRUCT ) {
			return visit( (StructType)entry.getValue() );
		}
		if ( feature == ListructurePackage.Literals.CONTAINER_TYPE__ARRAY ) {
			return visit( (ArrayType)entry.getValue() );
		}
		if ( feature == ListructurePackage.Literals.LISTRUCTURE__STRING ) {
			return visit( (StringType)entry.getValue() );
		}
		if ( feature == ListructurePackage.Literals.LISTRUCTURE__NUMBER ) {
			return visit( (NumberType)entry.getValue() );
		}
		if ( feature == ListructurePackage.Literals.LISTRUCTURE__STRUCT ) {
			return visit( (StructType)entry.getValue() );
		}
		if ( feature == ListructurePackage.Literals.LISTRUCTURE__ARRAY ) {
			return visit( (ArrayType)entry.getValue() );
		}
		return null;
	}
}
