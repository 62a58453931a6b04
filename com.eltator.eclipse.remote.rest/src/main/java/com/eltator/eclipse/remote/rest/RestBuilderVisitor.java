/*
 * Turns one testcase argument into JSON text with Jackson. visit(Argument) takes the base
 * visitor's result, casts it to a JsonNode and serializes it. visit(Parameters) picks the single
 * root entry, and structs, arrays and leaf values become object, array, text, number or boolean
 * nodes. Empty leaves yield null, and containers drop null children and return null themselves
 * when nothing is left. That way emptiness propagates upward, and an argument with no values gives
 * a null string instead of "{}".
 */
package com.eltator.eclipse.remote.rest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.data.impl.DataVisitorImpl;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Implementation of a data visitor which creates a JSON structure out of the parent data structure class.<br>
 * The parent data structure can not be a {@link Testcase} it has to be a Argument.
 * Every node without an entry will be dropped. Struct or Array objects without any entries will be dropped as well.<br>
 * The interesting result of the analysis will be returned in the form of a string.
 */
public class RestBuilderVisitor extends DataVisitorImpl {
    /**
     * The same mapper creates every node and also serializes the finished tree.
     */
    private final ObjectMapper mapper = new ObjectMapper();


    @Override
    public Object visit(Testcase testcase) throws Exception {
        // Called for a whole testcase this always fails; callers must pass a single argument
        // instead.
        throw new IllegalStateException("Can't build a JSON structure out of the a testcase directly. "
                + "Use the desired testcase-argument instead.");
    }

    @Override
    public String visit(Argument argument) throws Exception {
        JsonNode node = (JsonNode) super.visit(argument);
        if (node != null) {
            return mapper.writeValueAsString(node);
        } else {
            return null;
        }
    }

    @Override
    public JsonNode visit(Parameters parameters) throws Exception {
        // Zero or several root elements are logged as an error and yield null, so the argument
        // then serializes to null.
        if (parameters.getParameters().size() != 1) {
            EltatorSettings.INSTANCE.getLogger().log(
                    "Parameters are only allowed to have one element.", LogLevel.ERROR, this);
            return null;
        }
        FeatureMap.Entry entry = parameters.getParameters().get(0);
        Data data = (Data) entry.getValue();

        // Only IN and INOUT roots are converted; any other usage yields null for the whole
        // argument.
        switch (PropertiesUtils.getUsage(data.getBaseTypeExtension().getProperties())) {
            case IN:
            case INOUT:
                return (JsonNode) visit(entry);

            default:
                return null;
        }
    }

    @Override
    public JsonNode visit(Struct struct) throws Exception {
        ObjectNode node = mapper.createObjectNode();
        // The child's name is read from the data element before visiting it and becomes the JSON
        // field name; a later child with the same name replaces the earlier field.
        for (FeatureMap.Entry entry : struct.getElements()) {
            String childName = ((Data) entry.getValue()).getName();
            JsonNode child = (JsonNode) visit(entry);
            if (child != null) {
                node.set(childName, child);
            }
        }
        // Example: children name="x" and an empty age give {"name":"x"}; if both were empty the
        // struct returns null and its own parent leaves it out.
        if (node.size() != 0) {
            return node;
        } else {
            return null;
        }
    }

    @Override
    public JsonNode visit(Array array) throws Exception {
        ArrayNode node = mapper.createArrayNode();
        // Null children are skipped rather than kept as JSON nulls, so three elements with one
        // empty entry become a two-element array and later positions shift down.
        for (FeatureMap.Entry entry : array.getElements()) {
            JsonNode child = (JsonNode) visit(entry);
            if (child != null) {
                node.add(child);
            }
        }
        if (node.size() != 0) {
            return node;
        } else {
            return null;
        }
    }

    @Override
    public JsonNode visit(com.eltator.eclipse.core.model.xml.data.String string) throws Exception {
        if (!string.isEmpty()) {
            // Whether a node is produced depends on isEmpty(), while its content comes from
            // getEffectiveValue().
            return mapper.getNodeFactory().textNode(string.getEffectiveValue());
        } else {
            return null;
        }
    }

    @Override
    public JsonNode visit(com.eltator.eclipse.core.model.xml.data.Number number) throws Exception {
        if (!number.isEmpty()) {
            return mapper.getNodeFactory().numberNode(number.getEffectiveValue());
        } else {
            return null;
        }
    }

    @Override
    public JsonNode visit(com.eltator.eclipse.core.model.xml.data.Boolean bool) throws Exception {
        if (!bool.isEmpty()) {
            return mapper.getNodeFactory().booleanNode(bool.getEffectiveValue());
        } else {
            return null;
        }
    }
}
