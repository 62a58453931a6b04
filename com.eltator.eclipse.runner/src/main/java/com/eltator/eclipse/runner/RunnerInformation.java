package com.eltator.eclipse.runner;

import com.eltator.eclipse.runner.connector.ConnectionManager;
import com.eltator.eclipse.runner.connector.IConnection;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;
import org.osgi.service.prefs.BackingStoreException;

/**
 * The normal information which is common in all connector. It is designed for
 * running a testsuite.
 */
public class RunnerInformation implements Cloneable
{

    /**
     * The connection which is necessary to find and get the connector.
     */
    public IConnection connection;

    /**
     * Whether the database should be reset before running a testsuite.
     */
    public boolean databaseReset;

    /**
     * The filler's root folder.
     */
    public String filler;

    /**
     * The amount of how many times the testsuite should be run.
     */
    public int repeat;

    /**
     * <code>true</code> if the used testsuite is saved as an archive after a
     * successful run., <code>false</code> otherwise.
     */
    public boolean saveSeveralArchives;

    /**
     * <code>true</code> if the testsuite should be executed with stubs,
     * <code>false</code> otherwise.
     */
    public boolean useStubs;

    /**
     * If the connector created files which are not used anymore, those files
     * should be cleaned up after execution.
     */
    public boolean cleanUp = true;

    /**
     * Creates an empty information. All references are null, the repeat count
     * is 0 and all booleans except {@link #cleanUp} are <code>false</code>.
     */
    public RunnerInformation()
    {
        // Nothing to do.
    }

    /**
     * Creates a new information out of the given other.
     * 
     * @param otherInformation
     *            The information to use for initializing.
     */
    public RunnerInformation(final RunnerInformation otherInformation)
    {
        // Shallow copy: the connection object is shared. A null argument throws
        // NullPointerException.
        this.connection = otherInformation.connection;
        this.databaseReset = otherInformation.databaseReset;
        this.filler = otherInformation.filler;
        this.repeat = otherInformation.repeat;
        this.saveSeveralArchives = otherInformation.saveSeveralArchives;
        this.useStubs = otherInformation.useStubs;
        this.cleanUp = otherInformation.cleanUp;
    }

    /**
     * Loads all information from the given project's persistant preferences.
     * 
     * @param project
     *            The project to load the preferences from.
     * @throws CoreException
     *             if the connection or a property could not be read.
     * @throws BackingStoreException
     *             if any error occures with using the preferences.
     */
    public void loadFromProjectPreferences(final IProject project) throws CoreException, BackingStoreException
    {
        this.connection = ConnectionManager.getInstance().getDefaultConnection(project);
        this.filler = project.getPersistentProperty(new QualifiedName("com.eltator.eclipse.runner",
                                                                      "eltatorFiller"));
        // Boolean.valueOf(null) is false, so a missing property reads as false.
        this.saveSeveralArchives = Boolean.valueOf(project.getPersistentProperty(new QualifiedName("com.eltator.eclipse.runner",
                                                                                                   "saveSeveralArchiveFiles"))).booleanValue();
        this.useStubs = Boolean.valueOf(project.getPersistentProperty(new QualifiedName("com.eltator.eclipse.runner",
                                                                                        "stubs"))).booleanValue();
        this.databaseReset = Boolean.valueOf(project.getPersistentProperty(new QualifiedName("com.eltator.eclipse.runner",
                                                                                            "databaseReset"))).booleanValue();

        final String repeatProperty = project.getPersistentProperty(new QualifiedName("com.eltator.eclipse.runner",
                                                                                      "repeatNumber"));
        // A missing property gives 0. A non-numeric value throws the unchecked
        // NumberFormatException.
        this.repeat = repeatProperty != null ? Integer.valueOf(repeatProperty).intValue() : 0;
        // A missing property gives false here, not the field default of true.
        this.cleanUp = Boolean.valueOf(project.getPersistentProperty(new QualifiedName("com.eltator.eclipse.runner",
                                                                                       "cleanUp"))).booleanValue();
    }

    /**
     * Creates a flat copy of this information in the means of that all
     * references are shared between this and the cloned information.
     * 
     * @return The created clone of this information.
     * @throws CloneNotSupportedException
     *             never.
     */
    @Override
    public RunnerInformation clone() throws CloneNotSupportedException
    {
        // Never throws. It copies through the copy constructor, so the result is always a plain
        // RunnerInformation and only the fields listed there are copied.
        return new RunnerInformation(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        final StringBuilder builder = new StringBuilder();
        builder.append("RunnerInformation [connection=");
        builder.append(connection);
        builder.append(", filler=");
        builder.append(filler);
        builder.append(", saveSeveralArchives=");
        builder.append(saveSeveralArchives);
        builder.append(", useStubs=");
        builder.append(useStubs);
        builder.append(", databaseReset=");
        builder.append(databaseReset);
        builder.append(", repeat=");
        builder.append(repeat);
        builder.append(", cleanUp=");
        builder.append(cleanUp);
        builder.append("]");
        return builder.toString();
    }
}
