package com.eltator.eclipse.remote.rest;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.data.impl.DataVisitorImpl;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.util.BuildTestcaseDataVisitor;

import java.math.BigDecimal;
import java.net.HttpURLConnection;

/**
 * A data visitor which takes the response of a rest-call and writes it to the corresponding elements in the testcase.<br>
 * It only visits arguments marked for response and writes the response code, the response message and the
 * header fields of the connection to the matching atomic elements.
 */
public class ResponseParserVisitor extends DataVisitorImpl {
    private final HttpURLConnection connection;

    /**
     * Create a new Instance using the connection which contains the response message and parameters.
     * @param connection the connection with the response
     */
    public ResponseParserVisitor(final HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Fills response-marked output arguments from the connection, then builds test data from each
     * and appends it to the matching output. Output UI, interface arguments and output must share
     * index order. Each argument's data is named by its index, e.g. "output.arg2" for the third.
     */
    public Object visitOutput(final Testcase testcase) throws Exception {
        //search the properties of the interface-argument matching to the output-argument
        //if it's a output-reponse argument, visit it and create the test-data
        for (int i = 0; i < testcase.getOutputUi().size(); i++) {
            Properties props = testcase.getInterface().getArguments().get(i).getProperties();
            if (RestConnector.PropertyArgumentUsageTarget.RESPONSE.name().equals(
                     PropertiesUtils.getStringProperty(props, PropertiesUtils.PropertyEnum.USAGE_TARGET))) {
                // Runs before the test-data builder so the builder sees the values just read from
                // the response.
                visit((com.eltator.eclipse.core.model.xml.data.Argument) testcase.getOutputUi().get(i));
                BuildTestcaseDataVisitor testDataVisitor = new BuildTestcaseDataVisitor(
                        (com.eltator.eclipse.core.model.xml.data.Argument) testcase.getOutputUi().get(i),
                        new StringBuilder("output.arg").append(i).toString(), true);
                //the new data elements are now added to the testcase.
                testcase.getOutput().get(i).getDatas().addAll(testDataVisitor.getTestcaseData());
            }
        }
        return null;
    }

    /**
     * Only flat values can be mapped from a response; a struct is logged and its children are not
     * visited.
     */
    @Override
    public Object visit(Struct struct) throws Exception {
        EltatorSettings.INSTANCE.getLogger().log(
                "Unexpected instance of 'Struct' found in RESPONSE structure. ID of structure: "
                + struct.calculateOutputId(), LogLevel.WARNING, this);
        return null;
    }

    @Override
    public Object visit(Array array) throws Exception {
        EltatorSettings.INSTANCE.getLogger().log(
                "Unexpected instance of 'Array' found in RESPONSE structure. ID of array: "
                + array.calculateOutputId(), LogLevel.WARNING, this);
        return null;
    }

    @Override
    public Object visit(com.eltator.eclipse.core.model.xml.data.String string) throws Exception {
        //if there's a field with the same name as the parameter in the response set the value of this field
        if (string.getName().equals("responseMessage")) {
            string.setValue(connection.getResponseMessage());
            return null;
        }

        String value = connection.getHeaderField(string.getName());
        // A header absent from the response leaves the existing value unchanged.
        if (value != null) {
            string.setValue(value);
        }
        return null;
    }

    @Override
    public Object visit(com.eltator.eclipse.core.model.xml.data.Number number) throws Exception {
        //if there's a field with the same name as the parameter in the response set the value of this field
        if (number.getName().equals("responseCode")) {
            // The status code becomes a number, e.g. 404 becomes BigDecimal 404.
            number.setValue(BigDecimal.valueOf(connection.getResponseCode()));
            return null;
        }

        String value = connection.getHeaderField(number.getName());
        if (value != null) {
            // A header that is not a valid decimal keeps the previous value.
            try {
                number.setValue(new BigDecimal(value));
            } catch (NumberFormatException e) {
                //invalid values are ignored, only logged
                EltatorSettings.INSTANCE.getLogger().log(e, this);
            }
        }
        return null;
    }

    @Override
    public Object visit(com.eltator.eclipse.core.model.xml.data.Boolean bool) throws Exception {
        //if there's a field with the same name as the parameter in the response set the value of this field
        String value = connection.getHeaderField(bool.getName());
        if (value != null) {
            // Boolean.valueOf is true only for "true" ignoring case; any other header value, e.g.
            // "yes", sets false.
            bool.setValue(java.lang.Boolean.valueOf(value));
        }
        return null;
    }
}
