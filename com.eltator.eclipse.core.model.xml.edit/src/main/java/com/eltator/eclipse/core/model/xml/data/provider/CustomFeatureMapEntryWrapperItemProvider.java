package com.eltator.eclipse.core.model.xml.data.provider;

import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.data.impl.UsageDataVisitor;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.EnumSet;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.FeatureMapEntryWrapperItemProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IUpdateableItemText;
import org.eclipse.emf.edit.provider.IWrapperItemProvider;

/**
 * {@link FeatureMapEntryWrapperItemProvider} specialization providing following functionalities :
 * <ul>
 * <li>value editing/changes is performed by {@link IItemPropertyDescriptor} provided for the
 * wrapped element.</li>
 * <li>value can be edited when selecting this element in the tree</li>
 * </ul>
 * 
 * For a {@link Struct}, the edited text is split over its primitive children according
 * to the length of their base types.
 * 
 */
public class CustomFeatureMapEntryWrapperItemProvider extends
		FeatureMapEntryWrapperItemProvider implements IUpdateableItemText {

	/**
	 * Filtered visit values
	 */
	private EnumSet<UsageType> visit = EnumSet.allOf(UsageType.class);

	/**
	 * {@inheritDoc}
	 */
	public CustomFeatureMapEntryWrapperItemProvider(FeatureMap.Entry entry,
			EObject owner, EAttribute feature, int index,
			AdapterFactory adapterFactory, ResourceLocator resourceLocator) {
		super(entry, owner, feature, index, adapterFactory, resourceLocator);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setText(Object object, String string) {
		// select appropriate item property descriptor by name
		IItemPropertySource itemPropertySource = (IItemPropertySource) adapterFactory
				.adapt(object, IItemPropertySource.class);
		// Text is applied to the editable value, not to the wrapper, through the descriptor of
		// that value's type.
		Object editableValue = itemPropertySource.getEditableValue(object);

		// structData are not managed as a single "Text" element...
		IItemPropertyDescriptor itemPropertyDescriptor = null;
		Object value = null;
		if (editableValue instanceof com.eltator.eclipse.core.model.xml.data.String) {
			itemPropertyDescriptor = itemPropertySource.getPropertyDescriptor(
					object, DataPackage.Literals.STRING__VALUE.getName());
			value = string;
		} else if (editableValue instanceof com.eltator.eclipse.core.model.xml.data.Boolean) {
			itemPropertyDescriptor = itemPropertySource.getPropertyDescriptor(
					object, DataPackage.Literals.BOOLEAN__VALUE.getName());
			// A null string leaves value null, so the descriptor clears the flag; any text other
			// than "true", ignoring case, gives false.
			if (string != null) {
				value = Boolean.valueOf(string);
			}
		} else if (editableValue instanceof com.eltator.eclipse.core.model.xml.data.Number) {
			itemPropertyDescriptor = itemPropertySource.getPropertyDescriptor(
					object, DataPackage.Literals.NUMBER__VALUE.getName());
			// The comma is replaced so "3,5" parses as 3.5; text with both separators such as
			// "1.234,5" still fails.
			if (string != null) {
				// first replace , by . otherwise it throws an exception
				String pointText = string.replace(',', '.');

				// Unparsable text leaves value null, and the descriptor below still runs and
				// clears the number.
				try {
					value = new BigDecimal(pointText);
				} catch (NumberFormatException e) {
					// do not throw exception
				}
			}
		} else if (editableValue instanceof Struct) {
			// special management (text split by lengths)
			handleStructText(string, editableValue);
		}

		// after initializing value and property descriptor, set if using
		// genuine data
		if (itemPropertyDescriptor != null) {

			// Struct, handled above, and any other type leave the descriptor null, so nothing is
			// set here.
			itemPropertyDescriptor.setPropertyValue(object, value);
		}

	}

	/**
	 * Set given text to given {@link Struct}.
	 * 
	 * The text is split into segments whose lengths are given by the base types of the
	 * primitive elements of the {@link Struct}, and each segment is set to its element.
	 * 
	 * @param text
	 *            Text string.
	 * @param editableValue
	 *            Editable value (a {@link Struct} expected).
	 */
	private void handleStructText(String text, Object editableValue) {
		EditingDomain editingDomain = AdapterFactoryEditingDomain
				.getEditingDomainFor(editableValue);

		// list for commands to manage usage data value modification
		final CompoundCommand cc = new CompoundCommand();

		// The visitor consumes the text in visit order, filtered by the usage types in visit.
		UsageDataVisitor usageDataVisitor = new UsageDataVisitor(visit) {
			/**
			 * Text not yet assigned.
			 */
			private String remainingText = text;

			public Object visit(com.eltator.eclipse.core.model.xml.data.String element) throws Exception {
				// get the text segment if possible.
				String textSegment = getTextSegment(element.getBaseType());
				if (textSegment == null) {
					return null;
				}
				// set the value.
				cc.append(SetCommand.create(editingDomain, element,
						DataPackage.Literals.STRING__VALUE, textSegment));
				return null;
			}

			public Object visit(com.eltator.eclipse.core.model.xml.data.Number element) throws Exception {
				// get the text segment if possible.
				String textSegment = getTextSegment(element.getBaseType());
				if (textSegment == null) {
					return null;
				}
				// get the number and set the value.
				try {
					// Unlike setText, no comma replacement is done; a segment such as "12a" clears
					// the number to null.
					BigDecimal bigDecimal = new BigDecimal(textSegment);
					cc.append(SetCommand.create(editingDomain, element,
							DataPackage.Literals.NUMBER__VALUE, bigDecimal));
				} catch (NumberFormatException e) {
					// unexpected value.
					cc.append(SetCommand.create(editingDomain, element,
							DataPackage.Literals.NUMBER__VALUE, null));
				}

				return null;
			}

			public Object visit(com.eltator.eclipse.core.model.xml.data.Boolean element) throws Exception {
				// get the text segment if possible.
				String textSegment = getTextSegment(element.getBaseType());
				if (textSegment == null) {
					return null;
				}
				// set the value.
				cc.append(SetCommand.create(editingDomain, element,
						DataPackage.Literals.BOOLEAN__VALUE,
						Boolean.valueOf(textSegment)));
				return null;
			}

			// Entries are skipped once the text is used up; a null text therefore visits nothing,
			// which keeps getTextSegment from reading a null remainingText.
			@Override
			public Object visit(FeatureMap.Entry entry) throws Exception {
				// skip further entries once the text has been consumed
				if (remainingText != null && !remainingText.isEmpty()) {
					return super.visit(entry);
				}
				return null;
			}

			/**
			 * Returns the next text segment related to given {@link BaseType}.
			 * 
			 * @param baseType
			 *            {@link BaseType}
			 * @return String
			 */
			private String getTextSegment(BaseType baseType) {
				// get segment only if a base type.
				if (baseType == null) {
					return null;
				}
				// Elements without a base type or a length consume no text and keep their value.
				BigInteger biLength = baseType.getLength();
				if (biLength == null) {
					return null;
				}
				int length = biLength.intValue();
				// get the text segment.
				String segment = null;
				// E.g. "ABCDE" over lengths 2 and 4 gives "AB", then "CDE" with remainingText
				// null; a length of 0 yields an empty segment and leaves the text unchanged.
				if (length >= remainingText.length()) {
					// can set all the remaining text.
					segment = remainingText;
					remainingText = null;
				} else {
					// get string from length and store the remaining text
					// for next update.
					segment = remainingText.substring(0, (int) length);
					remainingText = remainingText.substring((int) length);
				}
				return segment;
			}
		};

		// Commands collected before an exception are still executed below.
		try {
			usageDataVisitor.visit((Struct) editableValue);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// execute command if needed
		if (!cc.isEmpty()) {
			// All segments run as one compound command, so a single undo reverts the whole struct
			// edit.
			editingDomain.getCommandStack().execute(cc);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public String getUpdateableText(Object object) {
		// return the update value and not a formatted text.
		IItemPropertySource itemPropertySource = (IItemPropertySource) adapterFactory
				.adapt(object, IItemPropertySource.class);
		// The raw effective value is returned so the editor starts from the value, not from the
		// label text.
		Object editableValue = itemPropertySource.getEditableValue(object);

		String value = null;
		boolean editable = false;
		if (editableValue instanceof com.eltator.eclipse.core.model.xml.data.String) {
			value = ((com.eltator.eclipse.core.model.xml.data.String) editableValue).getEffectiveValue();
			editable = true;
		} else if (editableValue instanceof com.eltator.eclipse.core.model.xml.data.Number) {
			BigDecimal bigDecimal = ((com.eltator.eclipse.core.model.xml.data.Number) editableValue).getEffectiveValue();
			if (bigDecimal != null) {
				value = bigDecimal.toString();
			}
			editable = true;
		} else if (editableValue instanceof com.eltator.eclipse.core.model.xml.data.Boolean) {
			Boolean booleanValue = ((com.eltator.eclipse.core.model.xml.data.Boolean) editableValue).getEffectiveValue();
			if (booleanValue != null) {
				value = booleanValue.toString();
			}
			editable = true;
		} else if (editableValue instanceof Struct) {
			// editable, but without text of its own
			editable = true;
		}

		// Editable types without a value give "", a Struct always does; null means the item has no
		// editable text.
		if (editable) {
			if (value != null) {
				return value;
			}
			return "";
		}
		return null;
	}

	@Override
	protected IWrapperItemProvider createWrapper(Object value, Object owner,
			AdapterFactory adapterFactory) {
		// A value that is already such a wrapper is returned as is rather than wrapped again.
		if (value instanceof CustomFeatureMapEntryWrapperItemProvider) {
			return (IWrapperItemProvider) value;
		}
		return super.createWrapper(value, owner, adapterFactory);
	}

	/**
	 * Sets used values for visit method.
	 * 
	 * @param visit
	 *            EnumSet containing {@link UsageType} for exploration.
	 */
	protected void setVisit(EnumSet<UsageType> visit) {
		// Null is rejected because the set is used each time handleStructText builds its visitor;
		// a new set applies to later edits only.
		if (visit == null) {
			throw new IllegalArgumentException("Visit must not be null.");
		}
		this.visit = visit;
	}
}
