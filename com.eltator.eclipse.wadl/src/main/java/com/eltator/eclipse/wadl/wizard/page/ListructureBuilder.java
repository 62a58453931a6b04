package com.eltator.eclipse.wadl.wizard.page;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.core.model.xml.listructure.ArrayType;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructureFactory;
import com.eltator.eclipse.core.model.xml.listructure.StructType;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.wadl.wizard.ListructureCreator;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.Map;

/**
 * A utility for creating Listructure objects from JSON.
 */
public class ListructureBuilder extends ListructureCreator {
	/**
	 * Describes the different type of parsing needed for a Json parse result.
	 */
	public enum JsonType {

		/**
		 * Data requires full listructure type creation.
		 */
		DATA,
		/**
		 * Model uses "string", "boolean", or "number" as the atomic types, and
		 * requires no further investigation.
		 */
		MODEL
	}

	/**
	 * Creates a Listructure from the Json in the given String, recursively
	 * mapping the structure based on the data type direction described by the
	 * given {@link JsonType}.
	 * 
	 * @param json
	 *            - A string of json to map to a {@link Listructure}.
	 * @param type
	 *            - A {@link JsonType} describing the atomic data type direction
	 *            applied to the mapping.
	 * @return A {@link Listructure} that maps the json string.
	 * @throws JsonProcessingException
	 *             - If the given json could not be parsed.
	 * @throws IOException
	 *             - If the given json could not be parsed.
	 */
	public Listructure buildListructure(String json, JsonType type) throws JsonProcessingException, IOException {
		ObjectMapper mapper = new ObjectMapper();
		JsonNode node = mapper.readTree(json);
		// Jackson's readTree can give null or a node of a type visitNode skips (MISSING, NULL and
		// so on). Both cases leave root null and end in the exception below.
		BaseType root = node == null ? null : visitNode(node, type);
		if (root == null) {
			throw new IOException("The given json has no supported top-level node."); //$NON-NLS-1$
		}
		// insertDefaults always names a node after its type, so only a root from
		// createAtomicForValue can still lack a name here.
		if (root.getName() == null) {
			root.setName("root"); //$NON-NLS-1$
		}
		return createListructure(root);
	}

	private BaseType visitNode(JsonNode node, JsonType type) {
		BaseType rval;
		switch (node.getNodeType()) {
		case ARRAY:
			ArrayType array = insertDefaults(ListructureFactory.eINSTANCE.createArrayType(), node);
			// Length and OCCURS are both Integer.MAX_VALUE (2147483647), however many elements the
			// sample holds.
			array.setLength(BigInteger.valueOf(Integer.MAX_VALUE));
			array.getProperties().getProperties().add(
					PropertiesUtils.createProperty(PropertiesUtils.PropertyEnum.OCCURS, String.valueOf(Integer.MAX_VALUE)));
			// Only the first element decides the element type; later elements are never visited.
			// An empty array, or one whose first element is unsupported, yields an array with no
			// element.
			if (node.elements().hasNext()) {
				JsonNode arrayChildNode = node.elements().next();
				BaseType arrayChild = visitNode(arrayChildNode, type);
				if (arrayChild != null) {
					array.getElements().add(getFeature(arrayChild, false), arrayChild);
				}
			}
			rval = array;
			break;
		case BOOLEAN:
			rval = insertDefaults(ListructureFactory.eINSTANCE.createBooleanType(), node);
			break;
		case NUMBER:
			rval = insertDefaults(ListructureFactory.eINSTANCE.createNumberType(), node);
			break;
		case OBJECT:
			StructType struct = insertDefaults(ListructureFactory.eINSTANCE.createStructType(), node);
			Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
			while (fields.hasNext()) {
				Map.Entry<String, JsonNode> field = fields.next();
				BaseType structChild = visitNode(field.getValue(), type);
				// Unsupported nodes are skipped
				if (structChild == null) {
					continue;
				}
				// The JSON key replaces the default type name, so {"id": 1} gives a number element
				// named "id". Array children keep their type name, for example "string".
				structChild.setName(field.getKey());
				struct.getElements().add(getFeature(structChild, false), structChild);
			}
			rval = struct;
			break;
		case STRING:
			switch (type) {
			case MODEL:
				// In MODEL mode the text decides the type, so "number" gives an atomic built from
				// that word rather than a string element.
				rval = createAtomicForValue(node.textValue());
				break;
			case DATA:
				rval = insertDefaults(ListructureFactory.eINSTANCE.createStringType(), node);
				break;
			// Reached only if JsonType gains a constant that this switch does not handle.
			default:
				throw new IllegalArgumentException("Unknown JSON type: " + type); //$NON-NLS-1$
			}
			break;
		// Covers NULL, MISSING, BINARY and POJO nodes. Returning null makes the enclosing object
		// or array drop the node.
		default:
			EltatorSettings.INSTANCE.getLogger().log("Unknown node type to parse: " + node.getNodeType() + ". Node will be skipped.", LogLevel.WARNING, this); //$NON-NLS-1$//$NON-NLS-2$
			rval = null;
		}
		return rval;
	}

	private <T extends BaseType> T insertDefaults(T baseType, JsonNode node) {
		insertDefaults(baseType);
		// Lowercased enum name of the node type, e.g. ARRAY becomes "array". Callers overwrite it
		// when a field key is known.
		baseType.setName(node.getNodeType().name().toLowerCase());
		return baseType;
	}
}
