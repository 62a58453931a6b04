package com.eltator.eclipse.core.model.xml.data.impl;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;

import java.util.EnumSet;

import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Visits only entries whose Data passes isValid. A rejected entry returns null without calling
 * super, so its whole subtree is skipped. Entries whose value is not Data are always visited.
 */
public class UsageDataVisitor extends DataVisitorImpl {

	/** The {@link UsageType} to be visited. **/
	private final EnumSet<UsageType> visitUsages;

	/** The filler visiting flag. **/
	private final boolean visitFiller;

	/**
	 * Constructs the instance with the given {@link UsageType} instances.
	 *
	 * @param visitUsages
	 *            The {@link UsageType} instances.
	 */
	public UsageDataVisitor(EnumSet<UsageType> visitUsages) {
		this(visitUsages, false);
	}

	/**
	 * Constructs the instance with the given {@link UsageType} instances.
	 *
	 * @param visitUsages
	 *            The {@link UsageType} instances.
	 * @param showFiller
	 *            The {@code true} if you want to visit {@link Data} nodes which are filler; {@code false} otherwise.
	 */
	public UsageDataVisitor(EnumSet<UsageType> visitUsages, boolean showFiller) {
		// Copied so that later changes to the caller's set do not alter filtering. A null set
		// throws NullPointerException.
		this.visitUsages = EnumSet.copyOf(visitUsages);
		this.visitFiller = showFiller;
	}

	@Override
	public Object visit(FeatureMap.Entry entry) throws Exception {
		// See if this is valid
		if (entry.getValue() instanceof Data) {
			if (!isValid((Data)entry.getValue())) {
				return null;
			}
		}

		return super.visit(entry);
	}

	/**
	 * Determines if the element is one which should be included for tracing.
	 *
	 * @param data
	 *            The {@link Data} instance to check.
	 * @return {@code true} if the {@link Data} instance should be used; {@code false} otherwise.
	 */
	protected boolean isValid(Data data) {
		if (data == null) {
			return false;
		}

		BaseTypeExtension bte = data.getBaseTypeExtension();
		BaseType bt = data.getBaseType();

		// A node without a base type extension or a base type never passes, whatever usages were
		// requested.
		if ((bte == null) || (bt == null)) {
			return false;
		}

		// Retrieve the argument property
		UsageType type = UsageType.getByName(PropertiesUtils.getStringProperty(bte.getProperties(), PropertiesUtils.PropertyEnum.USAGE));
		// A base type without the FILLER property counts as not filler.
		boolean isFiller = PropertiesUtils.getBooleanProperty(bt.getProperties(), PropertiesUtils.PropertyEnum.FILLER, false);

		// ----------
		// See if we pass on fill nodes
		// ----------
		boolean passFiller = visitFiller || !isFiller;

		// ----------
		// At this point, see if the usage is acceptable for searching
		// ----------
		boolean passUsageType = visitUsages.contains(type);

		// If no usage type is found for the property (type is null), EnumSet.contains returns
		// false and the node is rejected.
		if (passUsageType && passFiller) {
			return true;
		}

		return false;
	}

}
