/*
 * Supplies the REST connection UI to the runner. getDialog returns a full RestConnectionDialog.
 * getRunnerDialogControl builds an embeddable panel that reuses the dialog's target and
 * authentication builders on the given connection, but it has no encoding choice.
 */
package com.eltator.eclipse.remote.rest;

import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.runner.connector.ConnectionParameterProvider;
import com.eltator.eclipse.runner.connector.ConnectionTitleAreaDialog;
import com.eltator.eclipse.runner.connector.IConnection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Provider application for external creation of the rest connection dialogs.
 */
public class RestConnectionParameterProvider extends ConnectionParameterProvider {
    protected ConnectionTitleAreaDialog getDialog(Shell shell) {
        return new RestConnectionDialog(shell);
    }

    public Control getRunnerDialogControl(Composite parent, IConnection connection) {
        Composite body = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        // Zero horizontal margin lets the embedded groups reach the left and right edges of the
        // parent composite.
        layout.marginWidth = 0;
        body.setLayout(layout);

        RestConnectionDialog.createTarget(body, connection).setLayoutData(GridDataCreator.horizontalFill());
        RestConnectionDialog.createAuthentication(body, connection).setLayoutData(GridDataCreator.horizontalFill());
        return body;
    }
}
