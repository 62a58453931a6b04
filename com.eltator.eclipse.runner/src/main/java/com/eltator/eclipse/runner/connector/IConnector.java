package com.eltator.eclipse.runner.connector;

import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.runner.RunnerInformation;

import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A connector executes the testcases of an archive against the system under test.
 */
public interface IConnector {

	/**
	 * Runs all testcases of the archive read from the input and writes the archive with the outputs filled.
	 */
	void run(InputStream in, OutputStream out, IProgressMonitor monitor) throws ConnectorException;

	/**
	 * Runs the given testcase and returns the raw reply.
	 */
	String runTestcase(Testcase testcase, IProgressMonitor monitor) throws ConnectorException;

	/**
	 * The runner information the connector works with; it is replaced only through
	 * setRunnerInformation.
	 */
	RunnerInformation getRunnerInformation();

	/**
	 * Set before run or runTestcase if those need the information.
	 */
	void setRunnerInformation(RunnerInformation information);
}
