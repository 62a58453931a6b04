package com.eltator.eclipse.common.savvytestnature;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.preferences.EltatorSettings;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.content.IContentDescription;
import org.eclipse.core.runtime.content.IContentType;

/**
 * Eltator type information. Includes folder name, default extension, content type id and editor id.
 */
public enum EltatorTypeEnum {
  /** Structure type. */
  LISTRUCTURE("structures", "listructure", "com.eltator.eclipse.common.eltatorStructure", null), //$NON-NLS-1$
  /** Interface type. */
  INTERFACE("interfaces", "interface", "com.eltator.eclipse.common.eltatorInterface", "com.eltator.eclipse.editor.iface.EltatorInterfaceEditorID"), //$NON-NLS-1$
  /** Testscenario type. */
  TESTSCENARIO("scenarios", "testscenario", "com.eltator.eclipse.common.eltatorTestscenario", "com.eltator.eclipse.editor.testscenario.EltatorTestscenarioEditorID"), //$NON-NLS-1$
  /** Testsuite type. */
  TESTSUITE("suites", "testsuite", "com.eltator.eclipse.common.eltatorTestsuite", "com.eltator.eclipse.editor.testsuite.EltatorTestsuiteEditorID"), //$NON-NLS-1$
  /** Result type. */
  RESULT("results", "result", "com.eltator.eclipse.common.eltatorResult", null), //$NON-NLS-1$
  /** Report type. */
  REPORT("reports", "report", null, null),//$NON-NLS-1$
  /** Eltator output type. */
  OUTPUT("output", "archive", "com.eltator.eclipse.common.eltatorArchive", "com.eltator.eclipse.editor.result.EltatorResultEditorID"), //$NON-NLS-1$
  /** Eltator Archive type. */
  ARCHIVE("archive", "archive", "com.eltator.eclipse.common.eltatorArchive", "com.eltator.eclipse.editor.result.EltatorResultEditorID"), //$NON-NLS-1$
  /** Stub type. */
  STUB("stubs", "stub", "com.eltator.eclipse.common.eltatorStub", "com.eltator.eclipse.editor.stub.EltatorStubEditorID"), //$NON-NLS-1$
  /** Temp type. */
  TEMP(".temp", null, null, null), //$NON-NLS-1$
  /** JCLs type. */
  JCL("jcl", "jcl", null, null) //$NON-NLS-1$

  ;

  /** Folder name */
  public final String foldername;
  /** Default file extension */
  public final String fileextension;
  /** Content type id */
  public final String contentTypeID;
  /** Default editor id */
  public final String defaultEditorId;

  /**
   * A null extension or content type id means that test is skipped in isType. OUTPUT and ARCHIVE
   * share both, so a file matching one also matches the other; for folders only the folder name
   * tells them apart.
   */
  EltatorTypeEnum(final String foldername, final String fileextension, final String contentTypeID, final String defaultEditorId) {
    this.foldername = foldername;
    this.fileextension = fileextension;
    this.contentTypeID = contentTypeID;
    this.defaultEditorId = defaultEditorId;
  }

  /**
   * Get the default folder of this type in the Eltator project of the resource.
   * @param resource resource element
   * @return default folder or null
   */
  public IFolder getDefaultFolder(final IResource resource) {
    // Returns null for a null resource, for a project without the Eltator nature, or when the
    // folder is missing or inaccessible.
    if (resource == null) {
      return null;
    }
    final IProject project = resource.getProject();
    if (Eltator.hasEltatorNature(project)) {
      final IFolder folder = project.getFolder(this.foldername);
      if (folder.isAccessible()) {
        return folder;
      }
    }
    return null;
  }

  /**
   * Check if the IResource object is a file with this type, or a folder below
   * the top level folder of this type.
   *
   * @param resource
   *          the resource to check, might be null
   * @return result
   */
  public boolean isType(final IResource resource) {
    if (resource == null) {
      return false;
    } else if (resource.getType() == IResource.FILE) {
      final IFile file = (IFile) resource;
      // The content type is tried first. A CoreException is logged and falls through to the
      // extension check instead of failing.
      if (this.contentTypeID != null && resource.isAccessible()) {
        try {
          final IContentDescription contentDescription = file.getContentDescription();
          if (contentDescription != null) {
            final IContentType contentType = contentDescription.getContentType();

            if (this.contentTypeID.equals(contentType.getId())) {
              return true;
            }
          }
        } catch (CoreException e) {
          EltatorSettings.INSTANCE.getLogger().log(e, this);
        }
      }
      // Exact, case-sensitive comparison; the extension has no dot, e.g. "a.stub" gives "stub".
      if (this.fileextension != null && this.fileextension.equals(file.getFileExtension())) {
        return true;
      }
    } else if (resource.getType() == IResource.FOLDER) {
      // Climbs to the top-level folder under the project, e.g. /p/stubs/a/b ends at "stubs".
      // Projects and the workspace root never match.
      IContainer folder = (IFolder) resource;
      IContainer parent = folder.getParent();
      while (parent != null && parent.getType() != IResource.PROJECT) {
        folder = parent;
        parent = folder.getParent();
      }
      if (this.foldername != null && this.foldername.equals(folder.getName())) {
        return true;
      }
    }
    return false;
  }

}
