package com.eltator.eclipse.common.savvytestnature;

import com.eltator.eclipse.common.Eltator;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.WizardPageValidator;

import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Default wizard page to input the Eltator name, alias, description and to
 * select the Eltator project.
 *
 * @see IEltatorWizardPage
 *
 */
@SuppressWarnings("unused")
public class DefaultEltatorWizardPage extends WizardPage {
  /**
   * Every key this class looks up is this prefix plus a short key, e.g. "error.name" becomes the
   * prefix followed by "error.name".
   */
  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.common.savvytestnature.DefaultEltatorWizardPage."; //$NON-NLS-1$

  /** Default page description */
  public static final String DEFAULT_PAGE_DESCRIPTION = getClassString("defaultpagedescription"); //$NON-NLS-1$

  /**
   * Get the internal translation for the parameter string.
   *
   * @param key
   *          the base for building the translation string
   * @return the translation string
   */
  protected static String getString(String key) {
    return Eltator.getString(key);
  }

  /** Extend the parameter with TRANSLATION_PREFIX before loading it. */
  private static String getClassString(String key) {
    return getString(TRANSLATION_PREFIX + key);
  }
  /**
   * Open the common message dialog to display wizard error messages.
   *
   * @param shell
   *          The shell for the message parent.
   */
  public static void displayFileCreationErrorMessage(final Shell shell) {
    // Modal error box with a single OK button; open() blocks until the user dismisses it.
    final MessageBox mb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
    mb.setMessage(getClassString("error.filecreationmsg")); //$NON-NLS-1$
    mb.setText(getClassString("error.filecreationtitle")); //$NON-NLS-1$
    mb.open();
  }

  /** The selected project */
  private IProject project = null;

  /** The eltator name */
  private String eltatorName = null;

  /** The eltator alias */
  private String eltatorAlias = null;

  /** The eltator description */
  private String eltatorDescription = null;

  /** Viewer to display the Eltator projects */
  private ListViewer projectViewer = null;

  /** Text to input the Eltator name */
  private Text eltatorNameText = null;

  /** Text to input the Eltator alias */
  private Text eltatorAliasText = null;

  /** Text to input the Eltator description */
  private Text eltatorDescText = null;

  /** Should the project selection be hidden? */
  private boolean hideProject = false;

  /** Eltator wizard page. */
  private IEltatorWizardPage savvytestpage = null;

  /**
   * No widgets exist until createControl runs, so the setters only store values until then.
   */
  public DefaultEltatorWizardPage(String pageName) {
    super(pageName);
  }

  /** {@inheritDoc} */
  @Override
  public void createControl(Composite parent) {
    // Checks run in order and the first failure wins: an empty name is reported before a missing
    // project. Returning null means the page is valid. With the project viewer hidden, the project
    // has to come from setProject for this to pass.
    final WizardPageValidator validator = new WizardPageValidator(this) {
      @Override
      protected String internalValidate() {
        if (eltatorName == null || eltatorName.length() == 0) {
          return getClassString("error.name"); //$NON-NLS-1$
        } else if (project == null) {
          return getClassString("error.project"); //$NON-NLS-1$
        }
        return null;
      }
    };

    final Font font = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal"); //$NON-NLS-1$
    final Color color = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground"); //$NON-NLS-1$

    final Composite main = new Composite(parent, SWT.NONE);
    main.setLayout(new GridLayout(1, false));

    final Group nameGroup = new Group(main, SWT.SHADOW_ETCHED_IN);
    nameGroup.setText(getClassString("namegroup")); //$NON-NLS-1$
    nameGroup.setLayout(new FillLayout());
    nameGroup.setLayoutData(GridDataCreator.horizontalFill());
    nameGroup.setFont(font);

    final Group aliasGroup = new Group(main, SWT.SHADOW_ETCHED_IN);
    aliasGroup.setText(getClassString("aliasgroup")); //$NON-NLS-1$
    aliasGroup.setLayout(new FillLayout());
    aliasGroup.setLayoutData(GridDataCreator.horizontalFill());
    aliasGroup.setFont(font);

    final Group descGroup = new Group(main, SWT.SHADOW_ETCHED_IN);
    descGroup.setText(getClassString("descgroup")); //$NON-NLS-1$
    descGroup.setLayout(new FillLayout());
    descGroup.setLayoutData(GridDataCreator.fill());
    descGroup.setFont(font);

    // Stays null when the project selection is hidden; it is only used under the same hideProject
    // guard further down.
    Group projectGroup = null;
    if (!hideProject) {
      projectGroup = new Group(main, SWT.SHADOW_ETCHED_IN);
      projectGroup.setText(getClassString("projectgroup")); //$NON-NLS-1$
      projectGroup.setLayout(new FillLayout());
      projectGroup.setLayoutData(GridDataCreator.horizontalFill());
      projectGroup.setFont(font);
    }

    this.eltatorNameText = new Text(nameGroup, SWT.SINGLE | SWT.BORDER);
    this.eltatorNameText.setFont(font);
    this.eltatorNameText.setForeground(color);
    // Preset values are copied in before the modify listener is added, so this setText neither
    // revalidates nor notifies the linked page.
    if (this.eltatorName != null) {
      this.eltatorNameText.setText(this.eltatorName);
    }
    this.eltatorNameText.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(ModifyEvent e) {
        // The old name is captured before the field is overwritten so nameChanged gets both
        // values; validation runs before the notification.
        final String oldName = DefaultEltatorWizardPage.this.eltatorName;
        DefaultEltatorWizardPage.this.eltatorName = DefaultEltatorWizardPage.this.eltatorNameText.getText();
        validator.validate();
        nameChanged(DefaultEltatorWizardPage.this.eltatorName, oldName);
      }
    });

    this.eltatorAliasText = new Text(aliasGroup, SWT.SINGLE | SWT.BORDER);
    this.eltatorAliasText.setFont(font);
    this.eltatorAliasText.setForeground(color);
    if (this.eltatorAlias != null) {
      this.eltatorAliasText.setText(this.eltatorAlias);
    }
    this.eltatorAliasText.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(ModifyEvent e) {
        // Alias and description are not validated and do not notify the linked page.
        DefaultEltatorWizardPage.this.eltatorAlias = DefaultEltatorWizardPage.this.eltatorAliasText.getText();
      }
    });

    this.eltatorDescText = new Text(descGroup, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
    this.eltatorDescText.setFont(font);
    this.eltatorDescText.setForeground(color);
    if (this.eltatorDescription != null) {
      this.eltatorDescText.setText(this.eltatorDescription);
    }
    this.eltatorDescText.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(ModifyEvent e) {
        DefaultEltatorWizardPage.this.eltatorDescription = DefaultEltatorWizardPage.this.eltatorDescText.getText();
      }
    });

    // Assumes GridDataCreator.fill() returns a GridData. The height is four times the text's
    // preferred height, e.g. a 17 px line gives 68 px.
    final GridData gridData = (GridData) descGroup.getLayoutData();
    gridData.heightHint = this.eltatorDescText.computeSize(SWT.DEFAULT, SWT.DEFAULT).y * 4;

    if (!this.hideProject) {
      // Only open, accessible projects that carry the Eltator nature are offered.
      final IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
      final ArrayList<IProject> savvyProjects = new ArrayList<IProject>(projects.length);
      for (final IProject proj : projects) {
        if (proj.isAccessible() && Eltator.hasEltatorNature(proj)) {
          savvyProjects.add(proj);
        }
      }

      this.projectViewer = new ListViewer(projectGroup);
      this.projectViewer.getList().setFont(font);
      this.projectViewer.getList().setForeground(color);
      this.projectViewer.setLabelProvider(new LabelProvider() {
        @Override
        public String getText(Object element) {
          return ((IProject) element).getName();
        }
      });
      this.projectViewer.setContentProvider(new ArrayContentProvider());
      // The default comparator sorts by label, which is the project name.
      this.projectViewer.setComparator(new ViewerComparator());

      this.projectViewer.setInput(savvyProjects);

      this.projectViewer.addSelectionChangedListener(new ISelectionChangedListener() {
        @SuppressWarnings("synthetic-access")
        @Override
        public void selectionChanged(final SelectionChangedEvent event) {
          final IProject oldProject = DefaultEltatorWizardPage.this.project;
          // An empty selection clears the project, so validation fails again until another project
          // is chosen.
          if (!event.getSelection().isEmpty()) {
            final StructuredSelection sel = (StructuredSelection) event.getSelection();
            DefaultEltatorWizardPage.this.project = (IProject) sel.getFirstElement();
          } else {
            DefaultEltatorWizardPage.this.project = null;
          }
          validator.validate();
          projectChanged(DefaultEltatorWizardPage.this.project, oldProject);
        }
      });
    }

    // if a Eltator selection page exists, request the reference here.
    final IWizardPage page = getNextPage();
    // The link is made once, when the controls are built. If the next page does not implement
    // IEltatorWizardPage, name and project notifications do nothing.
    if (page instanceof IEltatorWizardPage) {
      this.savvytestpage = (IEltatorWizardPage) page;
    }

    main.pack();

    setControl(main);

    // Validates once for the initial state before error display is switched on.
    validator.validate();
    validator.setDisplayError(true);
  }

  /**
   * Set the project and notify the Eltator wizard page.
   *
   * @param project
   *          the Eclipse project
   */
  public void setProject(IProject project) {
    // This does not change the viewer selection and does not rerun validation. projectChanged is
    // only called when a linked page exists.
    final IProject oldProject = this.project;

    this.project = project;
    if (this.savvytestpage != null) {
      this.savvytestpage.updateProject(project);
      projectChanged(project, oldProject);
    }
  }

  /**
   * Get the selected project.
   *
   * @return the selected project
   */
  public IProject getProject() {
    return this.project;
  }

  /**
   * Set the Eltator name.
   *
   * @param name
   *          The Eltator name
   */
  public void setEltatorName(final String name) {
    // A null name is stored as "". Because setText fires the modify listener, the page
    // revalidates. nameChanged then receives the argument as given, which may be null.
    final String oldName = this.eltatorName;
    this.eltatorName = name;
    if (this.eltatorName == null) {
      this.eltatorName = ""; //$NON-NLS-1$
    }
    if (this.eltatorNameText != null) {
      this.eltatorNameText.setText(this.eltatorName);
      nameChanged(name, oldName);
    }
  }

  /**
   * Get the Eltator name.
   *
   * @return the Eltator name
   */
  public String getEltatorName() {
    return this.eltatorName;
  }

  /**
   * A null alias is stored as ""; the widget is updated only once it exists.
   */
  public void setEltatorAlias(final String alias) {
    this.eltatorAlias = alias;
    if (this.eltatorAlias == null) {
      this.eltatorAlias = ""; //$NON-NLS-1$
    }
    if (this.eltatorAliasText != null) {
      this.eltatorAliasText.setText(this.eltatorAlias);
    }
  }

  public String getEltatorAlias() {
    return this.eltatorAlias;
  }

  /**
   * A null description is stored as ""; the widget is updated only once it exists.
   */
  public void setEltatorDescription(final String desc) {
    this.eltatorDescription = desc;
    if (this.eltatorDescription == null) {
      this.eltatorDescription = ""; //$NON-NLS-1$
    }
    if (this.eltatorDescText != null) {
      this.eltatorDescText.setText(this.eltatorDescription);
    }
  }

  public String getEltatorDescription() {
    return this.eltatorDescription;
  }


  /**
   * Set the flag whether to hide the selectable project viewer.
   *
   * @param hideIt
   *          hide flag
   */
  public void setHideProject(final boolean hideIt) {
    // Read only in createControl, so this must be called before the controls are built to have any
    // effect.
    this.hideProject = hideIt;
  }

  /**
   * Is the selectable project viewer hidden?
   *
   * @return flag whether the project viewer is hidden
   */
  public boolean isHideProject() {
    return this.hideProject;
  }

  /**
   * Notification about a project change.
   *
   * @param project
   *          the Eclipse project, might be null
   * @param oldProject
   *          the old Eclipse project, might be null
   */
  protected void projectChanged(IProject project, IProject oldProject) {
    // Subclasses that override this should call super, or the linked page stops receiving project
    // updates.
    if (this.savvytestpage != null) {
      this.savvytestpage.updateProject(project);
    }
  }

  /**
   * Notification about a Eltator name change.
   *
   * @param name
   *          the new name
   * @param oldName
   *          the old name, might be <code>null</code>
   */
  protected void nameChanged(String name, String oldName) {
    if (this.savvytestpage != null) {
      this.savvytestpage.updateName(name);
    }
  }
}
