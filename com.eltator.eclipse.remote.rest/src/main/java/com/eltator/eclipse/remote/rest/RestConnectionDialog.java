/*
 * Builds the SWT controls for editing a REST connection's target, user credentials and character
 * encoding. Each builder first reads the current values from the connection's parameter map to
 * fill its widgets. It then installs a listener that writes every edit back into that map under
 * the keys "target", "user", "password" and "encoding". createTarget and createAuthentication are
 * package-level statics, so other classes can embed the same controls without the dialog.
 * createDialogArea stacks all three groups, all bound to the dialog's working copy.
 */
package com.eltator.eclipse.remote.rest;

import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.runner.connector.ConnectionTitleAreaDialog;
import com.eltator.eclipse.runner.connector.IConnection;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.text.MessageFormat;
import java.util.Base64;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A Connection dialog for Rest connections.
 */
public class RestConnectionDialog extends ConnectionTitleAreaDialog {
    /**
     * Prepended to every key passed to getClassString, so "target.group" is looked up under the
     * full plugin-qualified key.
     */
    private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.remote.rest.RestPlugin.";

    private static String getClassString(String key, Object... substitutes) {
        String translation = RestPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
        // MessageFormat runs only when substitutes are given; without them the translation is
        // returned unchanged, so single quotes and braces in plain texts are not treated as format
        // syntax.
        if (substitutes.length > 0) {
            translation = MessageFormat.format(translation, substitutes);
        }
        return translation;
    }

    /**
     * Create controls for the target.
     * @param parent the parent
     * @param connection the connection to change
     * @return the composite containing the controls.
     */
    static Control createTarget(Composite parent, final IConnection connection) {
        final Map<String, String> parameters = connection.getParameters();
        String target = parameters.get("target");

        Group targetGroup = new Group(parent, SWT.NONE);
        targetGroup.setLayout(new FillLayout());
        targetGroup.setText(getClassString("target.group"));

        final Text targetText = new Text(targetGroup, SWT.BORDER);
        // A missing target leaves the field empty instead of passing null to setText.
        if (target != null) {
            targetText.setText(target);
        }
        targetText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                // Surrounding whitespace is trimmed before storing, and a blank field removes the
                // key instead of storing an empty string, so an absent key means unset.
                String target = targetText.getText().trim();
                if (target.isEmpty()) {
                    parameters.remove("target");
                } else {
                    parameters.put("target", target);
                }
            }
        });

        return targetGroup;
    }

    /**
     * Create controls for the authentication.
     * @param parent the parent
     * @param connection the connection to change
     * @return the composite containing the controls.
     */
    static Control createAuthentication(Composite parent, final IConnection connection) {
        final Map<String, String> parameters = connection.getParameters();
        String user = parameters.get("user");
        String password = parameters.get("password");

        Group authenticationGroup = new Group(parent, SWT.NONE);
        // Two columns: a label on the left and a field that fills the rest of the row on the
        // right.
        authenticationGroup.setLayout(new GridLayout(2, false));
        authenticationGroup.setText(getClassString("authentication.group"));

        Label userLabel = new Label(authenticationGroup, SWT.NONE);
        userLabel.setLayoutData(GridDataCreator.normal());
        userLabel.setText(getClassString("authentication.user"));
        final Text userText = new Text(authenticationGroup, SWT.BORDER);
        userText.setLayoutData(GridDataCreator.horizontalFill());
        if (user != null) {
            userText.setText(user);
        }
        userText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                String user = userText.getText().trim();
                if (user.isEmpty()) {
                    parameters.remove("user");
                } else {
                    parameters.put("user", user);
                }
            }
        });

        Label passwordLabel = new Label(authenticationGroup, SWT.NONE);
        passwordLabel.setLayoutData(GridDataCreator.normal());
        passwordLabel.setText(getClassString("authentication.password"));
        final Text passwordText = new Text(authenticationGroup, SWT.BORDER | SWT.PASSWORD);
        passwordText.setLayoutData(GridDataCreator.horizontalFill());
        // The stored password is Base64 of its UTF-8 bytes, so it is decoded before being shown; a
        // stored value that is not valid Base64 makes decode throw IllegalArgumentException.
        if (password != null) {
            passwordText.setText(new String(Base64.getDecoder().decode(password), StandardCharsets.UTF_8));
        }
        passwordText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                String password = passwordText.getText().trim();
                if (password.isEmpty()) {
                    parameters.remove("password");
                } else {
                    // Mirrors the decoding above: typing abc stores YWJj, which decodes back to
                    // abc the next time these controls are built.
                    parameters.put("password",
                            Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8)));
                }
            }
        });

        return authenticationGroup;
    }

    /**
     * Create a new instance and link it to it's parent shell.
     * @param parentShell the shell
     */
    public RestConnectionDialog(Shell parentShell) {
        super(parentShell);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        // The base class supplies the body composite; the groups are added in the order target,
        // authentication, encoding, each filling the width.
        Composite body = (Composite) super.createDialogArea(parent);

        // All three builders receive the connection from getWorkingCopy, and their listeners edit
        // its parameter map.
        Control targetControl = createTarget(body, getWorkingCopy());
        targetControl.setLayoutData(GridDataCreator.horizontalFill());

        Control authenticateControl = createAuthentication(body, getWorkingCopy());
        authenticateControl.setLayoutData(GridDataCreator.horizontalFill());

        Control encodingControl = createEncoding(body, getWorkingCopy());
        encodingControl.setLayoutData(GridDataCreator.horizontalFill());

        return body;
    }

    /**
     * Create controls for the encoding.
     * @param parent the parent
     * @param connection the connection to change
     * @return the composite containing the controls.
     */
    private Control createEncoding(Composite parent, final IConnection connection) {
        final Map<String, String> parameters = connection.getParameters();

        Group encodingGroup = new Group(parent, SWT.NONE);
        encodingGroup.setLayout(new FillLayout());
        encodingGroup.setText(getClassString("encoding.group"));

        ComboViewer encodingViewer = new ComboViewer(parent, SWT.READ_ONLY);
        encodingViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        encodingViewer.setContentProvider(new ArrayContentProvider());
        encodingViewer.setLabelProvider(new LabelProvider());
        // The choices are the canonical names from Charset.availableCharsets(), in that map's
        // sorted order.
        encodingViewer.setInput(Charset.availableCharsets().keySet());
        encodingViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                // An empty selection gives a null first element and removes "encoding"; otherwise
                // the chosen name is stored.
                String charsetName = (String) ((StructuredSelection) event.getSelection()).getFirstElement();
                if (charsetName != null) {
                    parameters.put("encoding", charsetName);
                } else {
                    parameters.remove("encoding");
                }
            }
        });

        // The stored encoding is applied only after the listener is attached; a null or empty
        // value leaves the combo without a selection.
        String charsetName = parameters.get("encoding");
        if ((charsetName != null) && (!charsetName.isEmpty())) {
            try {
                encodingViewer.setSelection(new StructuredSelection(charsetName), true);
            } catch (UnsupportedCharsetException e) {
                // Charset name failures are only logged, so the dialog still opens.
                EltatorSettings.INSTANCE.getLogger().log(e, this);
            } catch (IllegalCharsetNameException e) {
                EltatorSettings.INSTANCE.getLogger().log(e, this);
            }
        }

        return encodingGroup;
    }
}
