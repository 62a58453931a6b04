/*
 * Converts one Woden WSDL 2.0 interface into an EltaTor interface whose arguments are listructures
 * built from the XSD elements of its messages. visitDescription takes the first operation and
 * turns each message reference into a listructure through visitElementDeclaration, which recurses
 * through visitElement, visitSimpleType and visitComplexType to build atomic, struct and array
 * nodes. The field currentUsage is shared state: visitDescription sets it from each message's
 * direction before recursing, and insertDefaults stamps it onto every node created. An optional
 * replacement listructure is marked as input, placed first and flagged as redefined on the
 * resulting interface.
 */
package com.eltator.eclipse.wsdl.wizard;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.ArrayType;
import com.eltator.eclipse.core.model.xml.listructure.AtomicType;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.BooleanType;
import com.eltator.eclipse.core.model.xml.listructure.ContainerType;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructureFactory;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.NumberType;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.listructure.StructType;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.listructure.util.ListructureUtils;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.PropertiesFactory;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;

import java.math.BigInteger;
import java.util.ArrayList;

import org.apache.woden.wsdl20.ElementDeclaration;
import org.apache.woden.wsdl20.InterfaceMessageReference;
import org.apache.woden.wsdl20.InterfaceOperation;
import org.apache.woden.wsdl20.enumeration.Direction;
import org.apache.ws.commons.schema.XmlSchemaComplexType;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaParticle;
import org.apache.ws.commons.schema.XmlSchemaSequence;
import org.apache.ws.commons.schema.XmlSchemaSequenceMember;
import org.apache.ws.commons.schema.XmlSchemaSimpleType;
import org.apache.ws.commons.schema.XmlSchemaType;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ImportWsdlVisitor {

	/**
	 * May be null; when set, it is put into the listructure list before any message listructure.
	 */
	private final Listructure replacementStructure;

	/**
	 * Set in visitDescription before each message is visited and read by insertDefaults, so every
	 * node of one message gets that message's usage.
	 */
	private UsageType currentUsage;

	public ImportWsdlVisitor() {
		this(null);
	}

	public ImportWsdlVisitor(Listructure replacementStructure) {
		this.replacementStructure = replacementStructure;
	}

	/**
	 * Only the first operation is used; with zero operations the log below still runs and then
	 * indexing element 0 throws ArrayIndexOutOfBoundsException. The interface alias is the local
	 * part of the WSDL interface name.
	 */
	public Interface visitDescription(org.apache.woden.wsdl20.Interface iface) {
		final ArrayList<Listructure> listructures = new ArrayList<Listructure>();
		if (replacementStructure != null) {
			// mark all elements of the replaced listructure as input, skipping property subtrees
			for (TreeIterator<EObject> ti = replacementStructure.eAllContents(); ti.hasNext();) {
				final EObject object = ti.next();
				if (object instanceof BaseType) {
					final BaseType baseType = (BaseType) object;
					baseType.setUsage(UsageType.IN);
				} else if (object instanceof Properties) {
					ti.prune();
				}
			}
			listructures.add(replacementStructure);
		}

		// Logs at debug level, e.g. three operations give "3 operations found. Taking first one.".
		if (iface.getInterfaceOperations().length != 1) {
			EltatorSettings.INSTANCE.getLogger().log(
					new StringBuilder().append(iface.getInterfaceOperations().length).append(" operations found. Taking first one.").toString(), LogLevel.DEBUG, this);
		}
		final InterfaceOperation operation = iface.getInterfaceOperations()[0];
		for (InterfaceMessageReference imr : operation.getInterfaceMessageReferences()) {
			// Any direction other than IN, such as OUT, maps to UsageType.OUT.
			currentUsage = imr.getDirection() == Direction.IN ? UsageType.IN : UsageType.OUT;
			listructures.add(visitElementDeclaration(imr.getElementDeclaration()));
		}

		final Interface result = InterfaceFactory.eINSTANCE.createInterface();
		result.setAlias(iface.getName().getLocalPart());
		InterfaceUtils.fillInterface(result, listructures, null);

		// The replacement was added to the list before any message listructure, and argument 0 is
		// taken as its argument; a Properties container is created first if the argument has none,
		// so the REDEFINED property always has a parent.
		if (replacementStructure != null) {
			final Argument argument = (Argument) result.getArguments().get(0);
			Properties properties = argument.getProperties();
			if (properties == null) {
				properties = PropertiesFactory.eINSTANCE.createProperties();
				argument.setProperties(properties);
			}
			final Property property = PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.REDEFINED, Boolean.TRUE.toString());
			properties.getProperties().add(property);
		}
		// Runs after fillInterface has consumed the listructures, so their usage values were
		// present while the interface was filled.
		for (Listructure listructure : listructures) {
			ListructureUtils.clearUsage(listructure);
		}

		return result;
	}

	/**
	 * Only the XmlSchema content model is accepted; any other model throws
	 * IllegalArgumentException. The single root node is added through the listructure-level
	 * feature (true), and ids are updated only once the whole tree is built.
	 */
	private Listructure visitElementDeclaration(ElementDeclaration ed) {
		if (!"org.apache.ws.commons.schema".equals(ed.getContentModel())) {
			throw new IllegalArgumentException(new StringBuilder().append("Internal error. The parsed model is of type ").append(ed.getContentModel())
					.append(", which is not yet supported.").toString());
		}
		final XmlSchemaElement element = (XmlSchemaElement) ed.getContent();
		final BaseType bt = visitElement(element);
		final Listructure result = ListructureFactory.eINSTANCE.createListructure();
		result.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		result.setAlias(element.getName());
		result.getElements().add(getFeature(bt, true), bt);
		result.updateIdsOfAllElements();
		return result;
	}

	/**
	 * For a simple type the default value is set first, and a fixed value then overrides it and
	 * changes the usage from currentUsage to FIX. A complex type yields a container; any other
	 * type throws.
	 */
	private BaseType visitElement(XmlSchemaElement element) {
		final XmlSchemaType schemaType = element.getSchemaType();
		BaseType result;
		if (schemaType instanceof XmlSchemaSimpleType) {
			final AtomicType at = visitSimpleType((XmlSchemaSimpleType) schemaType);
			at.setName(element.getName());
			at.setInitial(element.getDefaultValue());
			if (element.getFixedValue() != null) {
				at.setInitial(element.getFixedValue());
				at.setUsage(UsageType.FIX);
			}
			result = at;
		} else if (schemaType instanceof XmlSchemaComplexType) {
			final ContainerType ct = visitComplexType((XmlSchemaComplexType) schemaType);
			ct.setName(element.getName());
			result = ct;
		} else {
			throw new IllegalArgumentException(new StringBuilder().append("Internal error. Unsupported schema type: ").append(element.getSchemaTypeName()).append(" (Line: ")
					.append(element.getLineNumber()).append("; Pos: ").append(element.getLinePosition()).append(")").toString());
		}
		// A maxOccurs above one wraps the node in an array, e.g. maxOccurs 5 gives an array named
		// like the element with length 5, an OCCURS property "5" and the item as its only child.
		// Values above Integer.MAX_VALUE are capped to 2147483647.
		long maxOccurs = element.getMaxOccurs();
		if (maxOccurs > 1) {
			if (maxOccurs > Integer.MAX_VALUE) {
				maxOccurs = Integer.MAX_VALUE;
			}
			final ArrayType array = insertDefaults(ListructureFactory.eINSTANCE.createArrayType());
			array.setName(element.getName());
			array.setLength(BigInteger.valueOf(maxOccurs));
			// The array has a Properties container because insertDefaults created one.
			array.getProperties().getProperties().add(PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.OCCURS, String.valueOf(maxOccurs)));
			// Children of containers use the container-level feature (false), unlike the
			// listructure root.
			array.getElements().add(getFeature(result, false), result);
			result = array;
		}
		return result;
	}

	/**
	 * Matches on the lowercased type name, so "String" and "string" both give a StringType; only
	 * boolean, date, double and string are supported and anything else throws with the type's line
	 * and position.
	 */
	private AtomicType visitSimpleType(XmlSchemaSimpleType simpleType) {
		final String name = simpleType.getName().toLowerCase();
		if ("boolean".equals(name)) {
			return insertDefaults(ListructureFactory.eINSTANCE.createBooleanType());
		} else if ("date".equals(name)) {
			// dates are imported as strings
			final StringType type = insertDefaults(ListructureFactory.eINSTANCE.createStringType());
			return type;
		} else if ("double".equals(name)) {
			return insertDefaults(ListructureFactory.eINSTANCE.createNumberType());
		} else if ("string".equals(name)) {
			return insertDefaults(ListructureFactory.eINSTANCE.createStringType());
		} else {
			throw new IllegalArgumentException(new StringBuilder().append("Unknown simple type in XSD element: ").append(simpleType.getName()).append(" (Line: ")
					.append(simpleType.getLineNumber()).append("; Pos: ").append(simpleType.getLinePosition()).append(")").toString());
		}
	}

	/**
	 * Only a sequence particle is supported, and every sequence member must be an element; each
	 * element becomes a child of the struct in sequence order, recursing through visitElement.
	 */
	private ContainerType visitComplexType(XmlSchemaComplexType complexType) {
		final XmlSchemaParticle particle = complexType.getParticle();
		if (particle instanceof XmlSchemaSequence) {
			final XmlSchemaSequence sequence = (XmlSchemaSequence) particle;
			final StructType st = insertDefaults(ListructureFactory.eINSTANCE.createStructType());
			for (XmlSchemaSequenceMember member : sequence.getItems()) {
				if (member instanceof XmlSchemaElement) {
					final XmlSchemaElement element = (XmlSchemaElement) member;
					final BaseType bt = visitElement(element);
					st.getElements().add(getFeature(bt, false), bt);
				} else {
					throw new IllegalArgumentException(new StringBuilder().append("Unknown member in XSD complex type: ").append(member.getClass().getSimpleName()).append(" (Line: ")
							.append(complexType.getLineNumber()).append("; Pos: ").append(complexType.getLinePosition()).append(")").toString());
				}
			}
			return st;
		} else {
			throw new IllegalArgumentException(new StringBuilder().append("Unknown complex type in XSD element: ").append(particle.getClass().getSimpleName()).append(" (Line: ")
					.append(complexType.getLineNumber()).append("; Pos: ").append(complexType.getLinePosition()).append(")").toString());
		}
	}

	/**
	 * The listructure and its containers hold each kind of node in its own typed feature, so the
	 * concrete class selects the feature; the flag picks the listructure-level feature for a root
	 * node and the container-level one otherwise.
	 */
	private EStructuralFeature getFeature(BaseType baseType, boolean listructureContainment) {
		if (baseType instanceof NumberType) {
			return listructureContainment ? ListructurePackage.eINSTANCE.getListructure_Number() : ListructurePackage.eINSTANCE.getContainerType_Number();
		} else if (baseType instanceof StringType) {
			return listructureContainment ? ListructurePackage.eINSTANCE.getListructure_String() : ListructurePackage.eINSTANCE.getContainerType_String();
		} else if (baseType instanceof BooleanType) {
			return listructureContainment ? ListructurePackage.eINSTANCE.getListructure_Boolean() : ListructurePackage.eINSTANCE.getContainerType_Boolean();
		} else if (baseType instanceof StructType) {
			return listructureContainment ? ListructurePackage.eINSTANCE.getListructure_Struct() : ListructurePackage.eINSTANCE.getContainerType_Struct();
		} else if (baseType instanceof ArrayType) {
			return listructureContainment ? ListructurePackage.eINSTANCE.getListructure_Array() : ListructurePackage.eINSTANCE.getContainerType_Array();
		} else {
			throw new IllegalArgumentException(new StringBuilder().append("Internal error. Unsupported base type: ").append(baseType).toString());
		}
	}

	/**
	 * Gives each new node an empty Properties container and the usage of the message currently
	 * being visited, so it must be called only after currentUsage is set.
	 */
	private <T extends BaseType> T insertDefaults(T element) {
		element.setProperties(PropertiesFactory.eINSTANCE.createProperties());
		element.setUsage(currentUsage);
		return element;
	}

}
