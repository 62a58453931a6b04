/*
 * Shows a message dialog whose icon reflects the worst level in a list of log messages, and which
 * lists those messages in a resizable three-column table. The static open picks the icon and
 * builds the dialog with one OK button. createCustomArea, called by MessageDialog while the dialog
 * is built, adds the table below the message. The nested label provider maps each LogMessage to an
 * icon in the first column and to its message, code and step texts.
 */
package com.eltator.eclipse.runner;

import com.eltator.eclipse.runner.EltatorRunnerException.LogMessage;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class LogMessageDialog extends MessageDialog {

    /**
     * Open a log dialog with error message and list of log messages.
     * 
     * @param parent
     *            for shell
     * @param title
     *            Dialog title
     * @param message
     *            Dialog message
     * @param logMessages
     *            List of Log Messages
     */
    public static void open(final Shell parent, final String title, final String message,
            final List<LogMessage> logMessages) {
        boolean hasErrors = false;
        boolean hasWarnings = false;
        // Messages with a null level count toward neither flag; any ERROR or FATAL sets hasErrors,
        // and any WARNING sets hasWarnings.
        for (final LogMessage logMessage : logMessages) {
            if (logMessage.level != null) {
                switch (logMessage.level) {
                case WARNING:
                    hasWarnings = true;
                    break;
                case ERROR:
                case FATAL:
                    hasErrors = true;
                    break;
                default:
                    break;
                }
            }
        }

        // Errors outrank warnings: one FATAL among ten WARNING messages still yields the error
        // icon. With no flag set, the information icon is used.
        int dialogImageType = INFORMATION;
        if (hasErrors) {
            dialogImageType = ERROR;
        } else if (hasWarnings) {
            dialogImageType = WARNING;
        }

        // There is no title image, and a single OK button, which index 0 makes the default.
        final LogMessageDialog dialog = new LogMessageDialog(
                parent,
                title,
                null, message,
                dialogImageType,
                new String[] { IDialogConstants.OK_LABEL }, 0, logMessages);
        // The return code is ignored; the dialog only informs.
        dialog.open();
    }

    /** Log Messages. */
    private final List<LogMessage> logMessages;

    /**
     * Constructor.
     * 
     * @param parentShell
     *            for dialog
     * @param dialogTitle
     *            Title of dialog
     * @param dialogTitleImage
     *            Image of dialog title area
     * @param dialogMessage
     *            Message of dialog
     * @param dialogImageType
     *            Image for dialog
     * @param dialogButtonLabels
     *            Labels for buttons
     * @param defaultIndex
     *            Default button index
     * @param logMessages
     *            LogMessages to show in dialog
     */
    public LogMessageDialog(final Shell parentShell, final String dialogTitle,
            final Image dialogTitleImage,
            final String dialogMessage, final int dialogImageType, final String[] dialogButtonLabels,
            final int defaultIndex,
            final List<LogMessage> logMessages) {
        super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels,
                defaultIndex);
        // Kept for createCustomArea, which runs during open and hands the list to the table.
        this.logMessages = logMessages;
    }

    /**
     * {@inheritDoc}
     * 
     * @see MessageDialog#createCustomArea(Composite)
     */
    @Override
    protected Control createCustomArea(final Composite parent) {
        final Composite composite = new Composite(parent, SWT.NONE);
        // Filling and grabbing space in both directions, together with isResizable, lets the table
        // grow when the user enlarges the dialog.
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        final GridLayout layout = new GridLayout();
        composite.setLayout(layout);

        final TableViewer viewer = new TableViewer(composite);
        viewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // Column order here must match the indices in LogMessageLabelProvider: 0 message, 1 code,
        // 2 step.
        TableViewerColumn msgColumn = new TableViewerColumn(viewer, SWT.NONE);
        msgColumn.getColumn().setText("Meldung");
        msgColumn.getColumn().setResizable(true);
        // Widths of 400, 100 and 50 pixels give the message column most of the room; all three
        // columns can be resized.
        msgColumn.getColumn().setWidth(400);
        TableViewerColumn codeColumn = new TableViewerColumn(viewer, SWT.NONE);
        codeColumn.getColumn().setText("Code");
        codeColumn.getColumn().setResizable(true);
        codeColumn.getColumn().setWidth(100);
        TableViewerColumn stepColumn = new TableViewerColumn(viewer, SWT.NONE);
        stepColumn.getColumn().setText("Step");
        stepColumn.getColumn().setResizable(true);
        stepColumn.getColumn().setWidth(50);
        viewer.getTable().setHeaderVisible(true);
        viewer.getTable().setLinesVisible(true);

        viewer.setColumnProperties(new String[] { "msg", "code", "step" });
        viewer.setLabelProvider(new LogMessageLabelProvider());
        // ArrayContentProvider accepts the List, so each LogMessage becomes one row, in list
        // order.
        viewer.setContentProvider(new ArrayContentProvider());
        viewer.setInput(logMessages);

        return composite;
    }

    /**
     * {@inheritDoc}
     * 
     * @see Dialog#isResizable()
     */
    @Override
    protected boolean isResizable() {
        // Returning true gives the shell a resize border, so long messages can be read by
        // enlarging the dialog.
        return true;
    }

    /**
     * Supplies per-column images and texts for the table rows; each element must be a LogMessage.
     */
    public class LogMessageLabelProvider extends LabelProvider implements ITableLabelProvider {

        /**
         * {@inheritDoc}
         * 
         * @see ITableLabelProvider#getColumnImage(Object, int)
         */
        @Override
        public Image getColumnImage(final Object element, final int columnIndex) {
            LogMessage logMessage = (LogMessage) element;
            // Only the first column gets an icon. Levels other than WARNING, ERROR and FATAL get
            // the information icon, and a null level gets none.
            if (columnIndex == 0 && logMessage.level != null) {
                switch (logMessage.level) {
                case WARNING:
                    return PlatformUI.getWorkbench().getSharedImages()
                            .getImage(ISharedImages.IMG_OBJS_WARN_TSK);
                case ERROR:
                case FATAL:
                    return PlatformUI.getWorkbench().getSharedImages()
                            .getImage(ISharedImages.IMG_OBJS_ERROR_TSK);

                default:
                    return PlatformUI.getWorkbench().getSharedImages()
                            .getImage(ISharedImages.IMG_OBJS_INFO_TSK);
                }
            }

            return null;
        }

        /**
         * {@inheritDoc}
         * 
         * @see ITableLabelProvider#getColumnText(Object, int)
         */
        @Override
        public String getColumnText(final Object element, final int columnIndex) {
            final LogMessage logMessage = (LogMessage) element;
            // Column indices follow the creation order in createCustomArea; any other index yields
            // null.
            switch (columnIndex) {
            case 0:
                return logMessage.msg;

            case 1:
                return logMessage.messageId;

            case 2:
                return logMessage.step;
            }

            return null;
        }
    }
}
