/*
 * Renders a test result archive as an HTML report in an SWT browser and turns clicks on specially
 * formed anchor links into opening the matching test scenario or test suite. The report is built
 * from the editor's archive, using its stored result or, if none is stored, one computed by the
 * Jexl result checker with the archive's hex encoding property. createPage must run before
 * handleChangedResources or printResult do anything, since both need the browser it creates; the
 * cached HTML string is reused to restore the browser after each handled link.
 */
package com.eltator.eclipse.editor.result.gui;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.core.model.xml.archive.Archive;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.result.Result;
import com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioEditor;
import com.eltator.eclipse.reportgenerator.AbstractResultReportGenerator;
import com.eltator.eclipse.reportgenerator.IResultReportGenerator;
import com.eltator.eclipse.resultchecker.JexlResultchecker;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationAdapter;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorPart;

/**
 * Class for the page in the result editor.
 * 
 */
public class ResultPage
{
    /**
     * Matches report links such as about:blank#{testscenario:S1}{testcase:T2}, where group 1 is S1
     * and group 2 is T2.
     */
    private static final Pattern TESTCASE_PATTERN = Pattern.compile("^about:blank#\\{testscenario:(.+?)\\}\\{testcase:(.+?)\\}$");   // NON-NLS-1
    private static final Pattern TESTSCENARIO_PATTERN = Pattern.compile("^about:blank#\\{testscenario:(.+?)\\}$");   // NON-NLS-1
    private static final Pattern TESTSUITE_PATTERN = Pattern.compile("^about:blank#\\{testsuite:(.+?)\\}$");   // NON-NLS-1

    private final EltatorResultEditor editor;

    /**
     * Last generated report, kept so the browser can be reset to it without regenerating.
     */
    private String htmlReport;

    private Browser browser;


    /**
     * Create the page.
     * 
     * @param editor the parent editor
     */
    public ResultPage(final EltatorResultEditor editor)
    {
        this.editor = editor;
    }

    /**
     * Create the page.
     * 
     * @param parent the parent composite
     * @return the page
     */
    public Control createPage(final Composite parent)
    {
        // The report is generated before the browser exists, so the first setText already has
        // content.
        createReport();

        this.browser = new Browser(parent, SWT.NONE);
        this.browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        this.browser.setText(this.htmlReport);
        this.browser.addLocationListener(new LocationAdapter()
        {
            @Override
            public void changing(final LocationEvent event)
            {
                final String location = event.location;

                String id = null;
                String testcaseId = null;
                EltatorTypeEnum type = null;

                // The combined pattern must be tried first, because the scenario-only pattern
                // would also accept a combined link, taking S1}{testcase:T2 as its id.
                final Matcher testcaseMatcher = TESTCASE_PATTERN.matcher(location);
                if (testcaseMatcher.matches())
                {
                    id = testcaseMatcher.group(1);
                    testcaseId = testcaseMatcher.group(2);
                    type = EltatorTypeEnum.TESTSCENARIO;
                }
                else
                {
                    final Matcher testscenarioMatcher = TESTSCENARIO_PATTERN.matcher(location);
                    if (testscenarioMatcher.matches())
                    {
                        id = testscenarioMatcher.group(1);
                        type = EltatorTypeEnum.TESTSCENARIO;
                    }
                    else
                    {
                        final Matcher testsuiteMatcher = TESTSUITE_PATTERN.matcher(location);
                        if (testsuiteMatcher.matches())
                        {
                            id = testsuiteMatcher.group(1);
                            type = EltatorTypeEnum.TESTSUITE;
                        }
                    }
                }

                // Any other location, including the initial page load, leaves navigation
                // untouched.
                if (id != null && type != null)
                {
                    // Cancels the browser's move to the anchor URL so the report stays on screen.
                    event.doit = false;
                    try
                    {
                        final IEditorPart openedEditor = ResultPage.this.editor.openFile(type, id);
                        // The test case is only selected when the opened editor is a test scenario
                        // editor; otherwise it is ignored.
                        if (testcaseId != null && openedEditor instanceof EltatorTestscenarioEditor)
                        {
                            ((EltatorTestscenarioEditor) openedEditor).setActiveTestcase(testcaseId);
                        }
                        // Reloads the cached report so the page shows the report again after the
                        // link was handled.
                        ResultPage.this.browser.setText(ResultPage.this.htmlReport);
                    }
                    catch (final Exception e)
                    {
                        // Failures from opening the file are logged and shown in an error dialog;
                        // navigation stays cancelled either way.
                        EltatorSettings.INSTANCE.getLogger().log(e, this);
                        MessageDialog.openError(ResultPage.this.browser.getShell(),
                                Eltator.getGlobalString("error"), e.getMessage());   // NON-NLS-1
                    }
                }
            }
        });

        return this.browser;
    }

    private Result getResult()
    {
        final Archive archive = this.editor.getArchive();
        // A result stored in the archive is preferred over recomputing one from the test suite.
        if (archive.getResult() != null)
        {
            return archive.getResult();
        }
        else
        {
            final String hexEncoding = PropertiesUtils.getStringProperty(
                    archive.getProperties(), PropertiesUtils.PropertyEnum.HEX_ENCODING);
            return JexlResultchecker.getResult(archive.getTestsuite(), hexEncoding);
        }
    }

    private void createReport()
    {
        final Archive archive = this.editor.getArchive();
        // With no archive the page is blank, and getResult is skipped since it reads from the
        // archive.
        if (archive == null)
        {
            this.htmlReport = "";   // NON-NLS-1
            return;
        }

        final Result result = getResult();
        final Map<String, String> archiveProperties = PropertiesUtils.getPropertiesMap(archive.getProperties());
        final IResultReportGenerator generator = AbstractResultReportGenerator.getGenerator();
        // Result and properties must be set on the generator before generateReport is called.
        generator.setResult(result.getTestsuiteResult());
        generator.setArchiveProperties(archiveProperties);

        this.htmlReport = generator.generateReport();
    }

    /**
     * Handles external change of the archive resource.
     */
    public void handleChangedResources()
    {
        // Before createPage runs there is no browser, so the report is not rebuilt until the page
        // exists.
        if (this.browser != null)
        {
            createReport();
            this.browser.setText(this.htmlReport);
        }
    }

    public void printResult()
    {
        // execute print() only if the browser has been created
        if (this.browser == null) return;
        // Printing goes through the page's JavaScript print call inside the embedded browser.
        this.browser.execute("javascript:print()");   // NON-NLS-1
    }
}
