package com.eltator.eclipse.common.util;

import org.eclipse.ui.model.WorkbenchContentProvider;

/**
 * Tree content of the workspace: its projects, then the folders and files of each container.
 */
public class ContainerContentProvider extends WorkbenchContentProvider {
}
