/*
 * Runs test cases against an HTTP endpoint and writes the results back into the test model. In
 * archive mode, run loads an archive from the input stream and works through each testcase of each
 * testscenario. For each one, callRestApi builds the URL from the connection's target parameter,
 * the testcase target and a query string, sends a body built from the INPUT argument, and reads
 * the response metadata and reply body. parseReply then stores the reply in the OUTPUT argument,
 * and the changed archive is written to the output stream. The charset and authorization header
 * come from the runner's connection parameters and are computed once per run.
 */
package com.eltator.eclipse.remote.rest;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.archive.Archive;
import com.eltator.eclipse.core.model.xml.archive.DocumentRoot;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.impl.DataVisitorImpl;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseUtil;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;
import com.eltator.eclipse.runner.connector.AbstractConnector;
import com.eltator.eclipse.runner.connector.ConnectorException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Base64;
import java.util.Map;
import java.util.Scanner;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.EditingDomain;

public class RestConnector extends AbstractConnector {
    /**
     * Keys of the runner connection's parameter map, read by getTargetCharset,
     * getAuthenticationHeader and callRestApi.
     */
    public static final String CONNECTOR_ID = "com.eltator.eclipse.remote.rest";
    
    public static final String ENCODING_PARAMETER_KEY = "encoding";
    public static final String AUTHENTICATION_USER_PARAMETER_KEY = "user";
    public static final String AUTHENTICATION_PASSWORD_PARAMETER_KEY = "password";
    public static final String TARGET_PARAMETER_KEY = "target";
    
    
    /**
     * HTTP header names are case-insensitive, so the lowercase form is accepted as the
     * Content-Type header.
     */
    private static final String CONTENT_TYPE_HEADER = "content-type";
    /**
     * The two media types that createInput and parseReply handle; any other value makes them throw
     * a ConnectorException.
     */
    private static final String MEDIA_TYPE_JSON = "application/json";
    private static final String MEDIA_TYPE_TEXT = "text/plain";
    
    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.remote.rest.RestConnector.";
    
    /**
     * Constant names are compared literally, case-sensitively, against an argument's USAGE_TARGET
     * property string in getIndexOfArgumentType.
     */
    public enum PropertyArgumentUsageTarget {
        TARGET,
        INPUT,
        OUTPUT,
        RESPONSE;
    }
    
    public enum PropertyDataUsageTarget {
        HEADER,
        QUERY,
        PATH;
    }
    
    /**
     * Looks up a message under TRANSLATION_PREFIX + key and runs it through MessageFormat only
     * when substitutes are given. Messages without substitutes are returned exactly as stored, so
     * quotes and braces in them are not treated as format syntax.
     */
    private static String getClassString(final String key, Object... substitutes) {
        String translation = RestPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
        if (substitutes.length > 0) {
            translation = MessageFormat.format(translation, substitutes);
        }
        return translation;
    }

    /**
     * All testcases share one resource, one charset and one authorization header. A
     * ConnectorException from any testcase stops the loop before saveArchive, so nothing is
     * written to out in that case.
     */
    @Override
    public void run(final InputStream in, final OutputStream out, final IProgressMonitor monitor) throws ConnectorException {
        monitor.beginTask(getClassString("monitor.begin"), IProgressMonitor.UNKNOWN);
        
        monitor.subTask(getClassString("monitor.loadArchive"));
        final Resource resource = loadArchive(in);
        
        // The first root object of the loaded resource must be a DocumentRoot; any other content
        // fails here with a ClassCastException.
        final Archive archive = ((DocumentRoot) resource.getContents().get(0)).getArchive();
        
        final Charset charset = getTargetCharset();
        final String user = getAuthenticationHeader();
        
        for (final Testscenario testscenario : archive.getTestscenarios()) {
            for (final Testcase testcase : testscenario.getTestcases().getTestcases()) {
                logDebug("Running testcase " + testcase.getName() + " of testscenario " + testscenario.getName() + ".");
                monitor.subTask(getClassString("monitor.runTestcase", testcase.getName(), testscenario.getName()));
                
                // The reply is parsed only after the whole request is finished, so parseReply
                // never touches the connection.
                final String reply = callRestApi(testcase, charset, user, monitor);
                
                monitor.subTask(getClassString("monitor.parseReply"));
                
                parseReply(testcase, reply);
            }
        }
        
        monitor.subTask(getClassString("monitor.saveArchive"));
        saveArchive(resource, out);
    }

    /**
     * Runs a single testcase and returns the raw reply text without calling parseReply. The
     * charset and authorization header are recomputed on every call.
     */
    @Override
    public String runTestcase(final Testcase testcase, final IProgressMonitor monitor) throws ConnectorException {
        logDebug("Running testcase " + testcase.getName() + ".");
        
        monitor.beginTask(getClassString("monitor.begin", testcase.getName()), IProgressMonitor.UNKNOWN);
        monitor.subTask(getClassString("monitor.beginTestcase", testcase.getName()));
        
        return callRestApi(testcase, getTargetCharset(), getAuthenticationHeader(), monitor);
    }
    
    /**
     * Finds the first argument marked OUTPUT and fills the matching output data argument from the
     * reply. It does nothing when there is no such argument, and it only logs a warning when the
     * reply is null. Unlike the input side, the media type is not estimated here: a missing
     * MEDIA_TYPE property is an unknown type and throws. Every error is tagged with
     * ExceptionTime.AFTER.
     */
    private void parseReply(final Testcase testcase, final String reply) throws ConnectorException {
        final Interface iface = testcase.getInterface();
        
        final int outputIndex = getIndexOfArgumentType(iface, PropertyArgumentUsageTarget.OUTPUT);
        
        if (outputIndex != -1) {
            if (reply != null) {
                logDebug("Parsing reply.");
                
                final String mediaType = PropertiesUtils.getStringProperty(iface.getArguments().get(outputIndex).getProperties(), PropertiesUtils.PropertyEnum.MEDIA_TYPE);
                logDebug("Media type: " + mediaType);
                
                if (MEDIA_TYPE_JSON.equals(mediaType)) {
                    try  {
                        final RestParserVisitor visitor = new RestParserVisitor(reply);
                        visitor.visitOutput(testcase);
                    } catch (final Exception e) {
                        // Exceptions from the JSON parser are wrapped with their message, so the
                        // caller sees a ConnectorException only.
                        throw ConnectorException.setExceptionTime(new ConnectorException("Error parsing JSON data. Error message: " + e.getLocalizedMessage(), e) , ConnectorException.ExceptionTime.AFTER);
                    }
                    
                } else if(MEDIA_TYPE_TEXT.equals(mediaType)) {
                    try  {
                        // Plain-text replies fill a single value. Boolean and number values parse
                        // the trimmed reply, while strings keep it untrimmed. Boolean.valueOf
                        // yields false for any text other than "true" in any case. A non-numeric
                        // reply makes BigDecimal throw NumberFormatException, which the catch
                        // below wraps.
                        final DataVisitorImpl visitor = new DataVisitorImpl() {
                            @Override
                            public Object visit(final com.eltator.eclipse.core.model.xml.data.Boolean bool) throws Exception {
                                bool.setValue(Boolean.valueOf(reply.trim()));
                                return null;
                            }
                            
                            @Override
                            public Object visit(final com.eltator.eclipse.core.model.xml.data.Number number) throws Exception {
                                number.setValue(new BigDecimal(reply.trim()));
                                return null;
                            }
                            
                            @Override
                            public Object visit(final com.eltator.eclipse.core.model.xml.data.String string) throws Exception {
                                string.setValue(reply);
                                return null;
                            }
                        };
                        
                        // The same index is used for the interface arguments and the testcase's
                        // output lists, so these lists must stay aligned. The data path is built
                        // from that index: an OUTPUT argument at index 2 gives "output.arg2".
                        visitor.visit(testcase.getOutputUi().get(outputIndex));
                        testcase.getOutput().get(outputIndex).getDatas().addAll(new com.eltator.eclipse.core.model.xml.testcase.util.BuildTestcaseDataVisitor(testcase.getOutputUi().get(outputIndex), "output.arg" + outputIndex, true).getTestcaseData());
                    } catch (final Exception e) {
                        throw ConnectorException.setExceptionTime(new ConnectorException("Error parsing plain text data. Error message: " + e.getLocalizedMessage(), e) , ConnectorException.ExceptionTime.AFTER);
                    }
                    
                } else {
                    throw ConnectorException.setExceptionTime(new ConnectorException("Error creating output, as media type is unknown: " + mediaType) , ConnectorException.ExceptionTime.AFTER);
                }
            } else {
                EltatorSettings.INSTANCE.getLogger().log("No server reply given although expected for testcase: " + testcase.getName(), LogLevel.WARNING, this);
            }
        } else {
            logDebug("No output required.");
        }
    }
    
    /**
     * Returns the charset named by the encoding parameter, or the platform default when the
     * parameter is missing, empty or not a known charset. Charset.forName throws
     * IllegalArgumentException (or a subclass) for illegal or unsupported names; it is logged
     * here, not rethrown.
     */
    private Charset getTargetCharset() {
        Charset charset = null;
        final String encoding = getRunnerInformation().connection.getParameters().get(ENCODING_PARAMETER_KEY);
        if (encoding != null && !encoding.isEmpty()) {
            try {
                charset = Charset.forName(encoding);
            } catch (final IllegalArgumentException e) {
                EltatorSettings.INSTANCE.getLogger().log(e, this);
            }
        }
        
        if (charset == null) {
            charset = Charset.defaultCharset();
        }
            
        logDebug("Using charset: " + charset);
        
        return charset;
    }
    
    /**
     * Builds a Basic authorization value only when both user and password parameters are present;
     * otherwise it returns null and no header is sent. The password parameter is held
     * Base64-encoded and is decoded first. Example: user "a" and password "Yg==" decode to "a:b",
     * which is re-encoded as UTF-8 to "Basic YTpi". A password that is not valid Base64 makes the
     * decoder throw IllegalArgumentException, which is not caught here.
     */
    private String getAuthenticationHeader() {
        final Map<String, String> params = getRunnerInformation().connection.getParameters();
        final String user  = params.get(AUTHENTICATION_USER_PARAMETER_KEY);
        final String password  = params.get(AUTHENTICATION_PASSWORD_PARAMETER_KEY);
        
        String authorizationHeader = null;
        if (user != null && password != null) {
            final byte[] decodedPassword = Base64.getDecoder().decode(password);
            
            final String userPassword = user + ":" + new String(decodedPassword);
            final String encodedUserPassword = Base64.getEncoder().encodeToString(userPassword.getBytes(StandardCharsets.UTF_8));
            
            authorizationHeader = "Basic " + encodedUserPassword;
        }
        
        logDebug("Using authorization: " + (authorizationHeader == null ? "None" : "Basic"));
        
        return authorizationHeader;
    }
    
    /**
     * Runs one request in a fixed order: URL and body are built first, then the connection is
     * opened, the body is written, and the response metadata and reply are read. The body must be
     * written before applyResponse, because reading the response code completes the request and
     * the output stream can no longer be obtained. Returns the reply text, or null when the body
     * is empty.
     */
    private String callRestApi(final Testcase testcase, final Charset charset, final String authenticationHeader, final IProgressMonitor monitor) throws ConnectorException {
        final Interface iface = testcase.getInterface();
        
        final String baseTarget = getRunnerInformation().connection.getParameters().get(TARGET_PARAMETER_KEY);
        final String testcaseTarget = TestcaseUtil.getTarget(testcase);
        
        // Plain string concatenation, so any separator between the base target and the testcase
        // target must already be part of one of them.
        final String target = baseTarget + testcaseTarget;
        
        logDebug("Base target: " + baseTarget);
        logDebug("Interface target: " + iface.getTarget());
        logDebug("Testcase target: " + testcaseTarget);
        logDebug("Actual target: " + target);
        
        final String query = createQuery(testcase);
        
        String input = null;
        String mediaType = null;
        
        final int inputIndex = getIndexOfArgumentType(iface, PropertyArgumentUsageTarget.INPUT);
        
        if (inputIndex != -1) {
            final Argument arg = iface.getArguments().get(inputIndex);
            
            mediaType = PropertiesUtils.getStringProperty(arg.getProperties(), PropertiesUtils.PropertyEnum.MEDIA_TYPE);
            // Without a MEDIA_TYPE property, the type is guessed from the argument's list
            // structure. Exactly one element whose value is a StringType gives text/plain.
            // Anything else, including zero or several elements, gives application/json.
            if (mediaType == null) {
                logDebug("No media type information found. Estimating media type from listructure.");
                
                if (arg.getListructure().getElements().size() == 1 &&
                        arg.getListructure().getElements().get(0).getValue() instanceof StringType) {
                    mediaType = MEDIA_TYPE_TEXT;
                } else {
                    mediaType = MEDIA_TYPE_JSON;
                }
            }
            
            logDebug("Media type: " + mediaType);
            
            monitor.subTask(getClassString("monitor.createInput"));
            
            // The input data argument is taken from getInputUi at the same index as the interface
            // argument, so these lists must stay aligned.
            final com.eltator.eclipse.core.model.xml.data.Argument inputArgument = testcase.getInputUi().get(inputIndex);
            
            input = createInput(inputArgument, mediaType);
        } else {
            logInfo("No input data required.");
        }
        
        URL url;
        try {
            // The query returned by createQuery is appended verbatim, with no separator added;
            // null means the URL is just the target.
            url = query == null ? new URL(target) : new URL(target + query);
            logDebug("REST URL: " + url);
        } catch (final MalformedURLException e) {
            throw ConnectorException.setExceptionTime(new ConnectorException("Error parsing target URL: " + target +
                    ". Probably a missing or malformed URL. Error message: " + e.getLocalizedMessage(), e), ConnectorException.ExceptionTime.BEFORE);
        }
        
        String requestMethod = iface.getCallType();
        // A null or blank call type falls back to GET; a non-blank value is passed on unchanged.
        if (requestMethod == null || requestMethod.trim().isEmpty()) {
            requestMethod = "GET";
            logDebug("Using default request method.");
        }
        logDebug("Request Method: " + requestMethod);
        
        monitor.subTask(getClassString("monitor.connect", target));
        
        final HttpURLConnection connection = connectRest(url, requestMethod, authenticationHeader, mediaType);
        
        if (input != null) {
            monitor.subTask(getClassString("monitor.sendInput"));
            applyInputData(input, connection, charset);
        }
        
        monitor.subTask(getClassString("monitor.receiveResponse"));
        applyResponse(testcase, connection);
        
        monitor.subTask(getClassString("monitor.receiveReply"));
        final String reply = getReply(charset, connection);
        
        return reply;
    }
    
    /**
     * Delegates to QueryBuilderVisitor over the whole testcase. Any exception becomes a
     * ConnectorException tagged BEFORE, so the failure is reported before any connection is
     * opened.
     */
    private String createQuery(final Testcase testcase) throws ConnectorException {
        try {
            logDebug("Creating query.");
            
            final QueryBuilderVisitor visitor = new QueryBuilderVisitor();
            
            final String query = visitor.visit(testcase);
            
            logDebug("Query: " + query);
            
            return query;
        } catch (final Exception e) {
            throw ConnectorException.setExceptionTime(new ConnectorException("Error creating query from input data. Error message: " + e.getLocalizedMessage(), e),
                    ConnectorException.ExceptionTime.BEFORE);
        }
    }
    
    /**
     * Serializes the input data argument into a request body. JSON uses RestBuilderVisitor. Plain
     * text takes the effective value of the first atomic value visited.
     */
    private String createInput(final com.eltator.eclipse.core.model.xml.data.Argument inputArgument, final String mediaType) throws ConnectorException {
        logDebug("Creating input.");
        
        final String input;
        
        if (MEDIA_TYPE_JSON.equals(mediaType)) {
            final RestBuilderVisitor visitor = new RestBuilderVisitor();
            
            try {
                input = visitor.visit(inputArgument);
            } catch (final Exception e) {
                throw ConnectorException.setExceptionTime(new ConnectorException("Error creating input from input data. Error message: " + e.getLocalizedMessage(), e), ConnectorException.ExceptionTime.BEFORE);
            }
            
        } else if(MEDIA_TYPE_TEXT.equals(mediaType)) {
            // A one-element array, because the anonymous visitor can only write to an effectively
            // final local.
            final String[] tempInput = new String[1];
            
            final DataVisitorImpl visitor = new DataVisitorImpl() {
                @Override
                protected Object visitAtomic(final Atomic atomic) throws Exception {
                    final Object effectiveValue = atomic.getEffectiveValue();
                    
                    if (tempInput[0] != null) {
                        logWarn("Value already present. Listructure probably contains multiple fields, when only one is expected");
                    } else {
                        // A null effective value becomes an empty body. If the visitor reaches no
                        // atomic value at all, input stays null: callRestApi then skips sending a
                        // body, but the content-type header is still set.
                        tempInput[0] = effectiveValue == null ? "" : effectiveValue.toString();
                    }
                    
                    return null;
                }
            };
            
            try {
                visitor.visit(inputArgument);
                
                input = tempInput[0];
            } catch (final Exception e) {
                throw ConnectorException.setExceptionTime(new ConnectorException("Error creating input from input data. Error message: " + e.getLocalizedMessage(), e), ConnectorException.ExceptionTime.BEFORE);
            }
            
        } else {
            throw ConnectorException.setExceptionTime(new ConnectorException("Error creating input, as media type is unknown: " + mediaType), ConnectorException.ExceptionTime.BEFORE);
        }
        
        logDebug("Input: " + input);
        
        return input;
    }
    
    /**
     * Request properties and setDoOutput must be set before connect(), because HttpURLConnection
     * rejects them once connected. setDoOutput(true) is needed so that applyInputData can call
     * getOutputStream. It is enabled whenever an input media type exists, even if no body is later
     * written.
     */
    private HttpURLConnection connectRest(final URL url, final String requestMethod, final String authenticationHeader, final String inputMediaType) throws ConnectorException {
        try {
            logDebug("Opening connection to: " + url);
            
            final URLConnection urlConnection = url.openConnection();
            final HttpURLConnection connection;
            if (urlConnection instanceof HttpURLConnection) {
                connection = (HttpURLConnection) urlConnection;
            } else {
                // A non-HTTP URL, such as a file URL, ends up here; it is tagged DURING, like
                // other connection failures.
                throw ConnectorException.setExceptionTime(new ConnectorException("Connection is not a HTTP connection."), ConnectorException.ExceptionTime.DURING);
            }
            
            connection.setRequestMethod(requestMethod);
            
            if (authenticationHeader != null) {
                connection.setRequestProperty("Authorization", authenticationHeader);
            }
            
            if (inputMediaType != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty(CONTENT_TYPE_HEADER, inputMediaType);
            }
                
            connection.connect();
            
            return connection;
        } catch (final IOException e) {
            throw ConnectorException.setExceptionTime(new ConnectorException("Error opening connection to: " + url + ". Error message: " + e.getLocalizedMessage(), e), ConnectorException.ExceptionTime.DURING);
        }
    }
    
    /**
     * Writes the whole body encoded with the target charset and always closes the stream in
     * finally. A failure while closing is only logged, so it does not replace a write error or
     * hide a successful write.
     */
    private void applyInputData(final String input, final HttpURLConnection connection, final Charset charset) throws ConnectorException {
        logDebug("Sending input data.");
        
        OutputStream outConnection = null;
        
        try {
            outConnection = connection.getOutputStream();
            outConnection.write(input.getBytes(charset));
        } catch (final IOException e) {
            throw ConnectorException.setExceptionTime(new ConnectorException("Error transmitting query. Error message: " + e.getLocalizedMessage(), e), ConnectorException.ExceptionTime.DURING);
        } finally {
            if (outConnection != null) {
                try {
                    logDebug("Closing out connection.");
                    outConnection.close();
                } catch (final IOException e) {
                    logException(e);
                }
            }
        }
    }
    
    /**
     * Reading the response code here sends the request and waits for the reply status, before the
     * body is read in getReply. ResponseParserVisitor gets the live connection and visits the
     * testcase's outputs. Any failure is tagged DURING.
     */
    private void applyResponse(final Testcase testcase, final HttpURLConnection connection) throws ConnectorException {
        logDebug("Receiving response.");
        
        try {
            logDebug("Response Code: " + connection.getResponseCode());
            logDebug("Header: " + connection.getHeaderFields());
            
            final ResponseParserVisitor visitor = new ResponseParserVisitor(connection);
            visitor.visitOutput(testcase);
        } catch (final Exception e) {
            throw ConnectorException.setExceptionTime(new ConnectorException("Error receiving response. Error message: " + e.getLocalizedMessage(), e), ConnectorException.ExceptionTime.DURING);
        }
    }
    
    /**
     * Reads the whole reply body: the Scanner delimiter "\A" matches only at the start of input,
     * so next() returns everything as one token. An empty body leaves reply null, which parseReply
     * logs as a missing reply.
     */
    private String getReply(final Charset charset, final HttpURLConnection connection) throws ConnectorException {
        logDebug("Receiving reply.");
        
        InputStream inConnection = null;
        Reader reader = null;
        
        String reply = null;
        
        try {
            // For error status codes, HttpURLConnection.getInputStream throws an IOException,
            // which is reported here as a reply error.
            inConnection = connection.getInputStream();
            
            reader = new BufferedReader(new InputStreamReader(inConnection, charset));
            final Scanner scanner = new Scanner(reader).useDelimiter("\\A");
            if (scanner.hasNext()) {
                reply = scanner.next();
            }
            
            logDebug("Reply: " + reply);
        } catch (final IOException e) {
            throw ConnectorException.setExceptionTime(new ConnectorException("Error receiving reply. Error message: " + e.getLocalizedMessage(), e), ConnectorException.ExceptionTime.DURING);
        } finally {
            // Closing the reader also closes the wrapped connection stream, so the stream is
            // closed directly only when the reader was never created.
            if (reader != null) {
                try {
                    logDebug("Closing reader.");
                    reader.close();
                } catch (final IOException e) {
                    logException(e);
                }
            } else if (inConnection != null){
                try {
                    logDebug("Closing in connection.");
                    inConnection.close();
                } catch (final IOException e) {
                    logException(e);
                }
            }
        }
        
        
        return reply;
    }
    
    /**
     * Returns the index of the first interface argument whose USAGE_TARGET property equals the
     * enum constant's name, or -1 when none does. Example: usage targets [TARGET, INPUT, OUTPUT]
     * give 1 for INPUT and 2 for OUTPUT. A duplicate marking is ignored after the first match.
     */
    private int getIndexOfArgumentType(final Interface iface, final PropertyArgumentUsageTarget target) {
        final EList<Argument> ifaceArguments = iface.getArguments();
        
        for (int i = 0; i < ifaceArguments.size(); i++) {
            final String usageTarget = PropertiesUtils.getStringProperty(ifaceArguments.get(i).getProperties(), PropertiesUtils.PropertyEnum.USAGE_TARGET);
            if (target.name().equals(usageTarget)) {
                return i;
            }
        }
        
        return -1;
    }
    
    private Resource loadArchive(final InputStream in) throws ConnectorException {
        try {
            logDebug("Loading archive.");
            
            final EditingDomain domain = EditingUtility.createDefaultEditingDomain();
            // The platform URI gives the resource an identity within a fresh editing domain's
            // resource set. The content type ID selects the archive format, and the data itself is
            // read from the stream.
            final URI uri = URI.createPlatformResourceURI("dummy.archive", true);
            final Resource resource = domain.getResourceSet().createResource(uri, EltatorTypeEnum.ARCHIVE.contentTypeID);
            resource.load(in, null);
            
            logDebug("Loading archive finished successfully.");
            
            return resource;
        } catch (final IOException e) {
            // Load and save failures are tagged AFTER, unlike the BEFORE and DURING tags used for
            // request errors.
            throw ConnectorException.setExceptionTime(new ConnectorException("Error loading archive. Error message: " + e.getLocalizedMessage(), e), ConnectorException.ExceptionTime.AFTER);
        }
    }
    
    private void saveArchive(final Resource resource, final OutputStream out) throws ConnectorException {
        try {
            logDebug("Saving archive.");
            
            // The same resource that run loaded and that parseReply filled in is saved, using the
            // editor's default save options.
            resource.save(out, EditingUtility.DEFAULT_SAVE_OPTIONS);
            
            logDebug("Saving archive finished successfully.");
        } catch (final IOException e) {
            throw ConnectorException.setExceptionTime(new ConnectorException("Error saving archive. Error message: " + e.getLocalizedMessage(), e), ConnectorException.ExceptionTime.AFTER);
        }
    }
}
