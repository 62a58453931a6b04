/*
 * Wraps the EMF adapter-factory content provider built from EditingUtility's default factory and
 * filters Properties objects out of both top-level elements and children, so the tree never shows
 * them. hasChildren counts only the filtered children, so a node whose only children are
 * Properties shows no expander.
 */
package com.eltator.eclipse.wadl.wizard.page;

import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.properties.Properties;

import java.util.ArrayList;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * Extends the default EMF content provider to display Listructures with
 * Properties objects removed.
 * 
 */
public class ListructureContentProvider extends AdapterFactoryContentProvider {
	public ListructureContentProvider() {
		super(EditingUtility.createDefaultAdapterFactory());
	}

	@Override
	public Object[] getElements(Object object) {
		Object[] objects = super.getElements(object);
		return removeProperties(objects);
	}

	@Override
	public boolean hasChildren(Object object) {
		boolean rval = false;
		if (getChildren(object).length > 0) {
			rval = true;
		}
		return rval;
	}
	
	@Override
	public Object[] getChildren(Object object) {
		Object[] objects = super.getChildren(object);
		return removeProperties(objects);
	}
	
	/**
	 * Each item is unwrapped before the Properties check. The original array is returned when
	 * nothing was removed; otherwise a new array is returned with order kept.
	 */
	private Object[] removeProperties(Object[] objects) {
		ArrayList<Object> list = new ArrayList<Object>(objects.length);

		for (Object obj : objects) {
			Properties properties = null;
			if (AdapterFactoryEditingDomain.unwrap(obj) instanceof Properties) {
				properties = (Properties) AdapterFactoryEditingDomain.unwrap(obj);
			}
			if (properties == null) {
				list.add(obj);
			}
		}
		if (list.size() != objects.length) {
			return list.toArray();
		}
		else {
			return objects;
		}
	}

}
