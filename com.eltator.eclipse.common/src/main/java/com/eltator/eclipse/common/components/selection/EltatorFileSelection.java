/*
 * Adds file picking to the workspace tree: getSelectedFile and getSelectedFiles return file
 * resources only. In SAVE mode a name field under the tree lets the user type a file name.
 * handleChange joins that name with the folder of the current selection and the extension of the
 * first matching type, then publishes the file handle as the new selection. One listener on text
 * edits and one on selection changes keep tree selection and text in step.
 */
package com.eltator.eclipse.common.components.selection;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;

import java.util.Arrays;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class EltatorFileSelection extends AbstractEltatorSelection {

	private String initialFilename;

	public EltatorFileSelection() {
		super();
	}

	public IFile getSelectedFile() {
		return (IFile) this.getSelectedResource(IResource.FILE);
	}

	public IFile[] getSelectedFiles() {
		final IResource[] resources = this.getSelectedResources(IResource.FILE);
		// Every element kept is a file, so copying into an IFile[] succeeds; an empty selection
		// gives an empty array.
		return Arrays.copyOf(resources, resources.length, IFile[].class);
	}

	@Override
	protected Control createControl(final Composite parent) {

		final GridLayout layout = new GridLayout(2, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		final Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(layout);
		// The tree spans both grid columns, so the label and text sit on their own row beneath it.
		final Control superControl = super.createControl(body);
		superControl.setLayoutData(GridDataCreator.horizontalSpan(GridDataCreator.fill(), 2));

		if (this.getMode() == SWT.SAVE) {
			final Label label = new Label(body, SWT.NONE);
			label.setLayoutData(GridDataCreator.normal());
			label.setText(Eltator.getGlobalString("label", Eltator.getGlobalString("name"))); //$NON-NLS-1$ //$NON-NLS-2$
			final Text text = new Text(body, SWT.BORDER);
			text.setLayoutData(GridDataCreator.horizontalFill());
			// A file given as initial selection takes priority over initialFilename for the
			// starting text.
			if (this.getInitialSelection() != null && this.getInitialSelection().getType() == IResource.FILE) {
				text.setText(this.getInitialSelection().getName());
			} else if (this.initialFilename != null) {
				text.setText(this.initialFilename);
			}
			text.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(final ModifyEvent e) {
					// After an earlier handleChange the current selection is itself a synthesized
					// file, so its parent becomes the folder for the new name.
					EltatorFileSelection.this.handleChange(EltatorFileSelection.this.getSelectedResource(), text.getText().trim());
				}
			});
			this.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(final SelectionChangedEvent event) {
					final IResource resource = EltatorFileSelection.this.getSelectedResource();
					if (resource != null) {
						if (resource.getType() == IResource.FILE) {
							// check that the file name matches the text
							final String name = text.getText().trim();
							// Example: text "suite" and selected "suite.ext" match without
							// extension, so the handle published by handleChange causes no text
							// rewrite and no further change.
							if (name.equals(resource.getName())) {
								// do nothing
							} else if (name.equals(resource.getFullPath().removeFileExtension().lastSegment())) {
								// do nothing
							} else {
								// set name to selected file
								text.setText(resource.getName());
							}
						} else {
							// if changing folders, then keep text box unchanged
							EltatorFileSelection.this.handleChange(resource, text.getText().trim());
						}
					}
				}
			});

			this.addStyledControl(label);
			this.addStyledControl(text);
		}
		return body;
	}

	private void handleChange(final IResource resource, final String name) {
		// check parameters
		if (resource == null || name == null || name.isEmpty()) { return; }
		// check for file extension discovered by type
		EltatorTypeEnum type = null;
		// The first type in getTypes order that accepts the selected resource supplies the
		// extension.
		for (final EltatorTypeEnum check : this.getTypes()) {
			if (check.isType(resource)) {
				type = check;
				break;
			}
		}
		if (type == null) {
			EltatorSettings.INSTANCE.getLogger().log("No applicable type discovered (" + Arrays.toString(this.getTypes()) + ") for resource: " + resource, //$NON-NLS-1$ //$NON-NLS-2$
					LogLevel.DEBUG, this);
			return;
		}

		// find folder
		IContainer folder;
		// A file contributes its parent, a folder itself; a project or other resource type ends
		// the change with no new selection.
		switch (resource.getType()) {
			case IResource.FILE: {
				// strip the file
				folder = resource.getParent();
				break;
			}
			case IResource.FOLDER: {
				// use the folder
				folder = (IFolder) resource;
				break;
			}
			default:
				// do nothing
				return;
		}

		// Example: with fileextension "ext", name "suite" becomes "suite.ext", while "suite.ext"
		// stays as typed.
		final String extension = "." + type.fileextension; //$NON-NLS-1$
		String filename = name;
		if (!filename.endsWith(extension)) {
			filename += extension;
		}
		// Only this provider's selection changes; the tree keeps what the user clicked, and the
		// file handle need not exist in the workspace yet.
		this.setNewSelection(new StructuredSelection(folder.getFile(new Path(filename))));
	}

	public String getInitialFilename() {
		return this.initialFilename;
	}

	public void setInitialFilename(final String initialFilename) {
		this.initialFilename = initialFilename;
	}

}
