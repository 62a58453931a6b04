/*
 * Fills a testcase's output data from a JSON response body. The constructor parses the whole body
 * into a Jackson tree, and visitOutput then walks each output argument of the testcase. The
 * per-type visit methods copy matching JSON values into the strings, numbers and booleans of the
 * data model. All visitors share one cursor, currentNode: each method reads it on entry and points
 * it at the matching child before visiting that child. Arrays in the model are grown or shrunk
 * through editing commands to match the JSON array length, and the filled data is then turned into
 * the testcase's output data.
 */
package com.eltator.eclipse.remote.rest;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.data.impl.DataVisitorImpl;
import com.eltator.eclipse.core.model.xml.data.provider.AbstractModifyPersistentDataCompoundCommand;
import com.eltator.eclipse.core.model.xml.data.provider.AddArrayCommand;
import com.eltator.eclipse.core.model.xml.data.provider.RemoveArrayCommand;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.util.BuildTestcaseDataVisitor;

import java.io.IOException;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * This class is responsible for parsing REST response data by walking the
 * parameters defined in the interface.
 */
public class RestParserVisitor extends DataVisitorImpl {

    /**
     * One editing domain, created together with the parser, runs every add and remove command on
     * arrays.
     */
    private final EditingDomain         domain;
    /**
     * Cursor into the JSON tree, holding the node that matches the data element being visited; it
     * starts at the document root.
     */
    private JsonNode                    currentNode;

    /**
     * readTree parses the whole content at once, so malformed JSON fails here with an exception
     * rather than during a visit.
     */
    public RestParserVisitor(String content) throws JsonProcessingException, IOException {
        ObjectMapper mapper = new ObjectMapper();
        currentNode = mapper.readTree(content);
        domain = EditingUtility.createDefaultEditingDomain();
    }

    public Object visitOutput(Testcase testcase) throws Exception {

        // The root is kept aside because visiting an argument leaves currentNode on some nested
        // node.
        JsonNode root = currentNode;
        // Output UI argument i is paired by position with interface argument i and testcase output
        // argument i.
        for (int i = 0; i < testcase.getOutputUi().size(); i++) {
            Properties ifaceProperties = ((Argument) testcase.getInterface().getArguments().get(i))
                    .getProperties();
            // Only arguments whose usage target property names OUTPUT are parsed; the others keep
            // their existing data.
            if (RestConnector.PropertyArgumentUsageTarget.OUTPUT.name().equals(
                    PropertiesUtils.getStringProperty(ifaceProperties,
                            PropertiesUtils.PropertyEnum.USAGE_TARGET))) {
                // Each output argument is read against the whole response, not against the node
                // the previous argument left behind.
                currentNode = root;
                this.visit((com.eltator.eclipse.core.model.xml.data.Argument) testcase
                        .getOutputUi().get(i));
                // After its values are set, the argument's data is turned into testcase data named
                // with the prefix output.arg plus the index, for example output.arg1 for the
                // second argument, and appended to the matching output argument.
                BuildTestcaseDataVisitor testDataVisitor = new BuildTestcaseDataVisitor(
                        (com.eltator.eclipse.core.model.xml.data.Argument) testcase.getOutputUi()
                                .get(i), "output.arg" + i, true);
                ((com.eltator.eclipse.core.model.xml.testcase.Argument) testcase.getOutput().get(
                        i)).getDatas().addAll(testDataVisitor.getTestcaseData());
            }
        }

        return null;
    }

    @Override
    public Object visit(Parameters parameters) throws Exception {
        // A Parameters element must wrap exactly one value; zero values or several are logged as
        // an error and skipped.
        if (parameters.getParameters().size() != 1) {
            EltatorSettings.INSTANCE.getLogger().log(
                    "Parameters are only allowed to have one element.", LogLevel.ERROR, this);
            return null;
        }
        Data data = (Data) parameters.getParameters().get(0).getValue();
        // Only OUT and INOUT values are filled from the response; IN values are left untouched.
        switch (PropertiesUtils.getUsage(data.getBaseTypeExtension().getProperties())) {
            case OUT:
            case INOUT:
                return super.visit(parameters);
            case IN:
            default:
                return null;
        }
    }

    @Override
    public Object visit(Struct struct) throws Exception {
        // The node is kept in a local variable because visiting each child moves currentNode to
        // that child.
        JsonNode node = currentNode;
        if (!node.isObject()) {
            EltatorSettings.INSTANCE.getLogger().log(
                    "Expected structure for " + struct.calculateId() + " but found: "
                            + currentNode, LogLevel.WARNING, this);
            return null;
        }
        // A JSON object with more fields than the struct has elements still parses, and the extra
        // fields are ignored: a struct with two elements read against an object with three fields
        // only logs this warning.
        if (struct.getElements().size() < node.size()) {
            EltatorSettings.INSTANCE
                    .getLogger()
                    .log("Structure "
                                    + struct.getName()
                                    + " has fewer nodes then expected, so some values won't be parsed for node: "
                                    + node, LogLevel.WARNING, this);
        }
        for (FeatureMap.Entry entry : struct.getElements()) {
            Data data = (Data) entry.getValue();
            // Fields are matched by the element's name; a missing field leaves that element's
            // value as it was, and the loop moves on to the next element.
            JsonNode child = node.get(data.getName());
            if (child == null) {
                EltatorSettings.INSTANCE.getLogger().log(
                        "No corresponding element found for " + data.getName() + " in: " + node,
                        LogLevel.WARNING, this);
                continue;
            }
            currentNode = child;
            this.visit(entry);
        }
        return null;
    }

    @Override
    public Object visit(Array array) throws Exception {
        JsonNode node = currentNode;
        // For a JSON array the size is its item count; the model array is brought to that length
        // before any values are copied.
        int expectedSize = node.size();
        FeatureMap elements = array.getElements();
        // elements.size() is read again on each pass, so the loop depends on each executed command
        // changing the map. It stops early if the command has the wrong type or cannot run, which
        // also keeps it from looping forever.
        while (expectedSize > elements.size()) {
            // New elements are appended at the current end index.
            AddArrayCommand command = getTypeSafeCommand(AddArrayCommand.createAddArrayCommand(
                    domain, array, elements.size()), AddArrayCommand.class);
            if (command == null) {
                break;
            }
            // Added elements are marked for the output direction and are told not to create
            // persistent data.
            command.setCreatePersistantData(false);
            command.setDirection(AbstractModifyPersistentDataCompoundCommand.Direction.OUTPUT);
            if (command.canExecute()) {
                command.execute();
            } else {
                break;
            }
        }
        // Removing at index expectedSize each time trims the tail: with two JSON items and four
        // elements, index 2 is removed twice, leaving elements 0 and 1.
        while (expectedSize < elements.size()) {
            RemoveArrayCommand command = getTypeSafeCommand(RemoveArrayCommand.create(domain,
                    array, expectedSize), RemoveArrayCommand.class);
            if (command == null) {
                break;
            }
            command.setDirection(AbstractModifyPersistentDataCompoundCommand.Direction.OUTPUT);
            if (command.canExecute()) {
                command.execute();
            } else {
                break;
            }
        }
        // Element i is filled from JSON item i, with the cursor moved to that item first.
        for (int i = 0; i < elements.size(); i++) {
            currentNode = node.get(i);
            this.visit((FeatureMap.Entry) elements.get(i));
        }
        return null;
    }

    @Override
    public Object visit(com.eltator.eclipse.core.model.xml.data.String string) throws Exception {
        JsonNode node = currentNode;
        // Any scalar JSON value is accepted and stored as text, so the number 42 becomes the
        // string 42; objects and arrays are rejected with a warning.
        if (!node.isValueNode()) {
            EltatorSettings.INSTANCE.getLogger().log(
                    "Expected string for " + string.calculateId() + " but found: " + node,
                    LogLevel.WARNING, this);
            return null;
        }

        string.setValue(node.asText());
        return null;
    }

    @Override
    public Object visit(com.eltator.eclipse.core.model.xml.data.Number number) throws Exception {
        JsonNode node = currentNode;
        // Only JSON numbers qualify: 1.5 is stored as the BigDecimal 1.5, while a quoted "1.5" is
        // rejected with a warning.
        if (!node.isNumber()) {
            EltatorSettings.INSTANCE.getLogger().log(
                    "Expected number for " + number.calculateId() + " but found: " + node,
                    LogLevel.WARNING, this);
            return null;
        }

        number.setValue(node.decimalValue());
        return null;
    }

    @Override
    public Object visit(com.eltator.eclipse.core.model.xml.data.Boolean bool) throws Exception {
        JsonNode node = currentNode;
        // Only the JSON literals true and false are accepted; a quoted "true" is rejected.
        if (!node.isBoolean()) {
            EltatorSettings.INSTANCE.getLogger().log(
                    "Expected boolean for " + bool.calculateId() + " but found: " + node,
                    LogLevel.WARNING, this);
            return null;
        }

        bool.setValue(node.booleanValue());
        return null;
    }

    /**
     * Returns the command cast to the requested type when its class is that type or a subtype,
     * otherwise null, which the array loops take as a reason to stop resizing.
     */
    private <T extends Command> T getTypeSafeCommand(Command command, Class<T> clazz) {
        if (clazz.isAssignableFrom(command.getClass())) {
            return (T) command;
        }
        return null;
    }
}
