package com.eltator.eclipse.common.util;

import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * A filter for viewers, specific to the {@link Data} model.
 */
public class InOutViewerFilter extends ViewerFilter {
	
	/**
	 * The set of container references are used to determine if a 
	 * container's children are to be examined for properties or not.
	 */
	private static final HashSet<EReference> containerReferences = new HashSet<EReference>(4);
	
	static {
		// Only elements held through these four references are treated as containers; the cast to
		// ContainerData in recursiveSelect relies on this.
		containerReferences.add(DataPackage.Literals.CONTAINER_DATA__STRUCT);
		containerReferences.add(DataPackage.Literals.CONTAINER_DATA__ARRAY);
		containerReferences.add(DataPackage.Literals.PARAMETERS__STRUCT);
		containerReferences.add(DataPackage.Literals.PARAMETERS__ARRAY);
	}
	
	private final EnumSet<UsageType> filterUsages;
	
	private final boolean showFiller;
	
	/**
	 * Filtering for usage types only.
	 * @param filterUsages
	 */
	public InOutViewerFilter(EnumSet<UsageType> filterUsages) {
		this(filterUsages, false);
	}
	
	public InOutViewerFilter(EnumSet<UsageType> filterUsages, boolean showFiller) {
		// Copied so later changes to the caller's set do not change this filter; a null set
		// throws.
		this.filterUsages = EnumSet.copyOf(filterUsages);
		this.showFiller = showFiller;
	}
	
	/**
	 * Recursive data selection filter.
	 */
	private boolean recursiveSelect(Data data) {
		BaseTypeExtension bte = data.getBaseTypeExtension();
		BaseType bt = data.getBaseType();
		// Data lacking a base type or its extension is always shown.
		if (bte == null || bt == null) {
			return true;
		}
		UsageType type = PropertiesUtils.getUsage(bte.getProperties());
		// The filler flag comes from the base type data.
		boolean isFiller = PropertiesUtils.getBooleanProperty(bt.getProperties(), 
				PropertiesUtils.PropertyEnum.FILLER, false);
		
		// Check children?
		if ((type == UsageType.INOUT || isFiller) 
				&& containerReferences.contains(data.eContainmentFeature())) {
			boolean visible = false;
			Iterator<FeatureMap.Entry> iter = ((ContainerData)data).getElements().iterator();
			// Stops at the first visible child.
			while (!visible && iter.hasNext()) {
				visible = recursiveSelect((Data)iter.next().getValue());
			}
			return visible;
		}
		
		// Filler is hidden unless showFiller was requested.
		boolean passFiller = showFiller || !isFiller;
		
		// Exclude data whose usage type is among the filtered ones.
		boolean passUsageType = !filterUsages.contains(type);
		if (passUsageType && passFiller) {
			return true;
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Unwrapped so wrapped items are judged by the model object they carry.
		element = AdapterFactoryEditingDomain.unwrap(element);
		if (element instanceof Data) {			
			return recursiveSelect((Data)element);
		}
		//Don't know what we're looking at. Dunno about hiding it.
		return true;
	}
}
