/*
 * Checks that the workspace's rename, move and delete refactorings keep an interface file's
 * reference to a .listructure file in step with the structure's path. Each test builds a fresh
 * project with the Eltator nature and writes a structure and an interface that refers to it. It
 * then runs an LTK refactoring through `perform` and reads the saved files back as text. The
 * delete test performs nothing; it only inspects the change tree that the refactoring would apply.
 */
package com.eltator.eclipse.tests.refactor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CheckConditionsOperation;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.PerformRefactoringOperation;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.core.refactoring.RefactoringCore;
import org.eclipse.ltk.core.refactoring.RefactoringDescriptor;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.resource.DeleteResourcesDescriptor;
import org.eclipse.ltk.core.refactoring.resource.MoveResourcesDescriptor;
import org.eclipse.ltk.core.refactoring.resource.RenameResourceDescriptor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.savvytestnature.EltatorProjectNature;
import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructureFactory;

public class RefactorTest {

	/**
	 * Set by `createProject` and removed by `deleteProject`, so every test starts from an empty
	 * project with the same name.
	 */
	private IProject project;

	@BeforeEach
	public void createProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("refactorTest");
		project.create(null);
		project.open(null);
		EltatorProjectNature.addNatureToProject(project, Eltator.CURRENT_PROJECT_NATURE, null);
		EditingUtility.prepareEMF();
	}

	@AfterEach
	public void deleteProject() throws Exception {
		// Forced delete, so files that are out of sync with the disk cannot stop the next test
		// from recreating "refactorTest".
		project.delete(true, true, null);
	}

	/**
	 * The id comes from the file's path, so the renamed file's own text is expected to change
	 * together with its location. The model object is returned rather than the file because
	 * `iface` needs the structures.
	 */
	private Listructure listructure(String path) throws Exception {
		IFile file = project.getFile(path);
		Listructure li = ListructureFactory.eINSTANCE.createListructure();
		li.setId(EditingUtility.getIdForFile(file));
		EditingUtility.createListructure(file, li, null);
		return li;
	}

	/**
	 * Always writes interfaces/i.interface, so call it once per test. The tests expect each
	 * reference to be a path relative to the interface's folder plus a fragment holding the
	 * structure id. For example, structures/abc/y.listructure becomes
	 * "../structures/abc/y.listructure#structures/abc/y.listructure".
	 */
	private IFile iface(Listructure... listructures) throws Exception {
		IFile file = project.getFile("interfaces/i.interface");
		Interface iface = InterfaceFactory.eINSTANCE.createInterface();
		iface.setId(EditingUtility.getIdForFile(file));
		InterfaceUtils.fillInterface(iface, List.of(listructures), null);
		EditingUtility.createInterface(file, iface, null);
		return file;
	}

	/**
	 * Gets a new descriptor from the contribution registered for the id; callers cast it to the
	 * resource descriptor type that matches that id.
	 */
	private static RefactoringDescriptor descriptor(String id) {
		return RefactoringCore.getRefactoringContribution(id).createDescriptor();
	}

	/**
	 * `createRefactoring` records initialization problems in `status`. The operation checks
	 * initial and final conditions, then creates and performs the change. Running it through the
	 * workspace batches all resource changes into one workspace operation. The condition status
	 * only exists after the run, so it is merged afterwards, and the assertion message prints
	 * every problem found.
	 */
	private static void perform(RefactoringDescriptor descriptor) throws Exception {
		RefactoringStatus status = new RefactoringStatus();
		PerformRefactoringOperation op = new PerformRefactoringOperation(descriptor.createRefactoring(status),
				CheckConditionsOperation.ALL_CONDITIONS);
		ResourcesPlugin.getWorkspace().run(op, null);
		status.merge(op.getConditionStatus());
		assertFalse(status.hasError(), status.toString());
	}

	@Test
	public void renameUpdatesReference() throws Exception {
		IFile file = iface(listructure("structures/a.listructure"));
		RenameResourceDescriptor d = (RenameResourceDescriptor) descriptor(RenameResourceDescriptor.ID);
		d.setResourcePath(project.getFile("structures/a.listructure").getFullPath());
		d.setNewName("b.listructure");
		// Without this flag the rename would only move the file; this is what asks for the
		// interface text to be rewritten.
		d.setUpdateReferences(true);
		perform(d);
		String text = file.readString();
		// Both the relative path and the fragment id must carry the new name, and no trace of the
		// old name may remain.
		assertTrue(text.contains("structures/b.listructure#structures/b.listructure"), text);
		assertFalse(text.contains("a.listructure"), text);
		assertTrue(project.getFile("structures/b.listructure").readString().contains("\"structures/b.listructure\""));
	}

	private void move(String from, String to) throws Exception {
		// The destination folder is created first, forced and local, so it must not exist yet.
		project.getFolder(to).create(true, true, null);
		MoveResourcesDescriptor d = (MoveResourcesDescriptor) descriptor(MoveResourcesDescriptor.ID);
		// `findMember` accepts a file or a folder, so the same helper moves either.
		d.setResourcePathsToMove(new IPath[] { project.findMember(from).getFullPath() });
		d.setDestinationPath(project.getFolder(to).getFullPath());
		d.setUpdateReferences(true);
		perform(d);
	}

	@Test
	public void moveUpdatesReference() throws Exception {
		IFile file = iface(listructure("structures/a.listructure"));
		move("structures/a.listructure", "structures/sub");
		String text = file.readString();
		assertTrue(text.contains("structures/sub/a.listructure#structures/sub/a.listructure"), text);
		assertTrue(project.getFile("structures/sub/a.listructure").readString().contains("\"structures/sub/a.listructure\""));
	}

	@Test
	public void folderMoveKeepsSiblingPrefix() throws Exception {
		project.getFolder("structures/a").create(true, true, null);
		project.getFolder("structures/abc").create(true, true, null);
		IFile file = iface(listructure("structures/a/x.listructure"), listructure("structures/abc/y.listructure"));
		move("structures/a", "structures/d");
		String text = file.readString();
		assertTrue(text.contains("structures/d/a/x.listructure#structures/d/a/x.listructure"), text);
		assertTrue(text.contains("\"../structures/abc/y.listructure#structures/abc/y.listructure\""), text);
	}

	@Test
	public void deleteReportsReference() throws Exception {
		IFile file = iface(listructure("structures/a.listructure"));
		DeleteResourcesDescriptor d = (DeleteResourcesDescriptor) descriptor(DeleteResourcesDescriptor.ID);
		d.setResourcePaths(new IPath[] { project.getFile("structures/a.listructure").getFullPath() });
		// The delete is never performed; the test only checks conditions and builds the change, so
		// nothing is removed.
		Refactoring refactoring = d.createRefactoring(new RefactoringStatus());
		assertFalse(refactoring.checkAllConditions(new NullProgressMonitor()).hasError());
		String names = names(refactoring.createChange(new NullProgressMonitor()));
		// The newlines on both sides require one change whose whole name is the interface's full
		// path, for example "/refactorTest/interfaces/i.interface", and not merely a name that
		// contains it.
		assertTrue(names.contains("\n" + file.getFullPath() + "\n"), names);
	}

	/**
	 * Walks the change tree depth first, writing a parent's name before its children's, one name
	 * per line.
	 */
	private static String names(Change change) {
		String names = change.getName() + "\n";
		if (change instanceof CompositeChange composite) {
			for (Change child : composite.getChildren()) {
				names += names(child);
			}
		}
		return names;
	}
}
