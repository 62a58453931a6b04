package com.eltator.eclipse.common.savvytestnature;

import com.eltator.eclipse.common.preferences.EltatorSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.PlatformObject;

/**
 * The Eltator project nature. Configuring it creates the folders of all Eltator types.
 */
public class EltatorProjectNature extends PlatformObject implements IProjectNature {

	/**
	 * Set by the platform through setProject before configure runs; null until then.
	 */
	private IProject project;

	/**
	 * @param project the project to check, may be <code>null</code>
	 * @param natureId the nature id
	 * @return <code>true</code> if the project is open and has the nature
	 */
	public static boolean hasNature(final IProject project, final String natureId) {
		// Openness is checked first because hasNature fails on a closed project. Any failure is
		// logged and counts as not having the nature.
		try {
			return project != null && project.isOpen() && project.hasNature(natureId);
		} catch (CoreException e) {
			EltatorSettings.INSTANCE.getLogger().log(e, EltatorProjectNature.class);
			return false;
		}
	}

	/**
	 * Adds the nature to the project, if it does not have it yet.
	 *
	 * @param project the project
	 * @param natureId the nature id
	 * @param monitor the progress monitor, may be <code>null</code>
	 * @throws CoreException if the project description cannot be changed
	 */
	public static void addNatureToProject(final IProject project, final String natureId, final IProgressMonitor monitor) throws CoreException {
		final IProjectDescription description = project.getDescription();
		// Copied into an ArrayList because the list from Arrays.asList cannot grow or shrink.
		final List<String> natures = new ArrayList<>(Arrays.asList(description.getNatureIds()));
		if (!natures.contains(natureId)) {
			natures.add(natureId);
			description.setNatureIds(natures.toArray(new String[natures.size()]));
			// Written back only when the nature was missing, so a repeated call leaves the
			// description untouched.
			project.setDescription(description, monitor);
		}
	}

	/**
	 * Removes the nature from the project, if it has it.
	 *
	 * @param project the project
	 * @param natureId the nature id
	 * @param monitor the progress monitor, may be <code>null</code>
	 * @throws CoreException if the project description cannot be changed
	 */
	public static void removeNatureFromProject(final IProject project, final String natureId, final IProgressMonitor monitor) throws CoreException {
		final IProjectDescription description = project.getDescription();
		final List<String> natures = new ArrayList<>(Arrays.asList(description.getNatureIds()));
		if (natures.remove(natureId)) {
			description.setNatureIds(natures.toArray(new String[natures.size()]));
			project.setDescription(description, monitor);
		}
	}

	/**
	 * Creates one folder per type, named by its foldername, directly under the project. Folders
	 * that already exist are kept as they are.
	 */
	@Override
	public void configure() throws CoreException {
		for (final EltatorTypeEnum type : EltatorTypeEnum.values()) {
			final IFolder folder = project.getFolder(type.foldername);
			if (!folder.exists()) {
				folder.create(true, true, null);
			}
		}
	}

	@Override
	public void deconfigure() throws CoreException {
		// the folders and their files stay
	}

	@Override
	public IProject getProject() {
		return project;
	}

	@Override
	public void setProject(final IProject project) {
		this.project = project;
	}
}
