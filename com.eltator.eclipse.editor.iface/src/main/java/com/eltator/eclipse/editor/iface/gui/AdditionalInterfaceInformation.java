/*
 * Shows and edits an interface model's target, its call type and its ordered list of listructure
 * arguments, and keeps the SWT widgets and the EMF model in step in both directions. Widget
 * listeners turn user edits into set, add, remove or swap commands and run them on the editing
 * domain's command stack. An EMF adapter on the interface object pushes model changes back into
 * the widgets. One shared flag, recursionPreventer, is raised around every update, so a change
 * made on one side is not echoed back as a second change. The constructor reads the model,
 * createControl builds the widgets and then attaches the adapter, and refresh re-reads the model
 * and reattaches it.
 */
package com.eltator.eclipse.editor.iface.gui;

import com.eltator.eclipse.common.commands.SwapCommand;
import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.common.savvytestnature.EltatorTypeEnum;
import com.eltator.eclipse.common.util.GridDataCreator;
import com.eltator.eclipse.common.util.editing.duallistselector.DualListAdapter;
import com.eltator.eclipse.common.util.editing.duallistselector.ElementInformation;
import com.eltator.eclipse.common.util.editing.duallistselector.TreeFileSelector;
import com.eltator.eclipse.common.views.DefaultEditorInformationPage;
import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.DocumentRoot;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUi;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUiPackage;
import com.eltator.eclipse.editor.iface.actions.AddListructureCommand;
import com.eltator.eclipse.editor.iface.actions.RemoveListructureCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Information page for an interface editor; it hands the interface object and its name, alias and
 * description features to the superclass through the overridden getSavvy hooks.
 */
public class AdditionalInterfaceInformation extends DefaultEditorInformationPage
{
   /**
    * Prepended to every lookup key, so the key "target" is looked up as this prefix followed by
    * "target".
    */
   private static final String TRANSLATION_PREFIX =
         "com.eltator.eclipse.editor.iface.gui.AdditionalInterfaceInformation.";

   /**
    * Looks up a translated label from the plugin's resources using the class prefix plus the short
    * key.
    */
   private static String getClassString(final String key)
   {
      return InterfaceEditorPlugin.INSTANCE.getString(TRANSLATION_PREFIX + key);
   }

   /**
    * Shared by the adapter and every widget listener. Each sets it inside try and clears it in
    * finally, because an exception that left it true would silently stop all later syncing in both
    * directions.
    */
   private boolean recursionPreventer = false;
   private final EltatorInterfaceEditor editor;
   /**
    * Not final because refresh replaces the editing domain, resource and doc with the editor's
    * current ones.
    */
   private EditingDomain editingDomain;
   private Resource resource;
   private DocumentRoot doc;
   /**
    * Assigned in createControl right after the listructure group is built; the group's computeSize
    * override and resize listener both read it.
    */
   private TreeFileSelector tfs;

   /**
    * Model-to-widget direction: reacts to changes on the interface object and copies the new
    * values into the matching widgets.
    */
   private final Adapter modelChangeAdapter = new AdapterImpl()
   {
      @Override
      public void notifyChanged(final Notification msg)
      {
         // The change came from this page's own listener, and the widgets already show it.
         if (recursionPreventer)
         {
            return;
         }

         try
         {
            recursionPreventer = true;
            switch (msg.getEventType())
            {
               case Notification.SET:
               {
                  final Object feature = msg.getFeature();
                  if (feature == InterfacePackage.Literals.INTERFACE__ARGUMENTS)
                  {
                     EltatorSettings.INSTANCE.getLogger().log("Model update of arguments.",
                           LogLevel.DEBUG, this);
                     // The whole argument list was replaced, so the selector is rebuilt from the
                     // model's list.
                     setToDLS(doc.getInterface().getArguments());
                  }
                  else if (feature == InterfacePackage.Literals.INTERFACE__TARGET)
                  {
                     String newTarget = msg.getNewStringValue();
                     EltatorSettings.INSTANCE.getLogger().log(
                           "Model update of target: " + newTarget, LogLevel.DEBUG, this);

                     // SWT Text rejects null, so a cleared target is shown as empty text.
                     if (newTarget == null)
                     {
                        newTarget = "";
                     }
                     interfaceTargetText.setText(newTarget);
                  }
                  else if (feature == InterfacePackage.Literals.INTERFACE__CALL_TYPE)
                  {
                     final String newCallType = msg.getNewStringValue();
                     EltatorSettings.INSTANCE.getLogger().log(
                           "Model update of call type: " + newCallType, LogLevel.DEBUG, this);

                     // Only one of the combo and the text field exists, chosen by isRestProject,
                     // so each is checked for null and for disposal before use.
                     if (callTypeCombo != null && !callTypeCombo.getCombo().isDisposed())
                     {
                        // A null or blank call type clears the combo; any other value is selected
                        // by its string.
                        if (newCallType == null || newCallType.trim().isEmpty())
                        {
                           callTypeCombo.setSelection(StructuredSelection.EMPTY, true);
                        }
                        else
                        {
                           callTypeCombo.setSelection(new StructuredSelection(newCallType), true);
                        }
                     }
                     if (callTypeText != null && !callTypeText.isDisposed())
                     {
                        String callType = newCallType;
                        if (callType == null)
                        {
                           callType = "";
                        }
                        callTypeText.setText(callType);
                     }
                  }
               }
                  break;
               // Any structural change to the argument list (add, remove, many, move) rebuilds the
               // whole selector instead of patching single entries.
               case Notification.ADD:
               case Notification.REMOVE:
               case Notification.ADD_MANY:
               case Notification.REMOVE_MANY:
               case Notification.MOVE:
               {
                  if (msg.getFeature() == InterfacePackage.Literals.INTERFACE__ARGUMENTS)
                  {
                     EltatorSettings.INSTANCE.getLogger().log("Model update of arguments.",
                           LogLevel.DEBUG, this);
                     setToDLS(doc.getInterface().getArguments());
                  }
               }
                  break;
            }
         }
         finally
         {
            recursionPreventer = false;
         }
      }
   };

   /**
    * After createControl exactly one of callTypeCombo and callTypeText is non-null; the other
    * stays null for the page's lifetime.
    */
   private Text interfaceTargetText;
   private ComboViewer callTypeCombo;
   private Text callTypeText;

   public AdditionalInterfaceInformation(final EltatorInterfaceEditor editor,
         final Composite parent, final int style)
   {
      super(parent, style);
      this.editor = editor;
      // Assumes the resource set holds at least one resource whose first content is a
      // DocumentRoot; an empty list makes get(0) throw.
      this.editingDomain = editor.getEditingDomain();

      resource = editingDomain.getResourceSet().getResources().get(0);
      doc = (DocumentRoot) resource.getContents().get(0);
      enableCutCopyPasteHandler(editor.getActionBars());
   }

   @Override
   public void createControl(final Composite parent)
   {
      super.createControl(parent);

      // Content composite of the scrolled area set up by super.createControl, so it must be called
      // first.
      Composite comp = (Composite) scrollComp.getContent();

      // For a platform resource URI such as platform:/resource/My%20Proj/x.iface the segments are
      // resource, My%20Proj, x.iface, so index 1 decoded gives the project name "My Proj".
      String projectname = URI.decode(resource.getURI().segments()[1]);
      IProject containingProject =
            ResourcesPlugin.getWorkspace().getRoot().getProject(projectname);

      Font font = EltatorSettings.INSTANCE.getFont("com.eltator.eclipse.common.fontNormal");
      Color color = EltatorSettings.INSTANCE.getColor("com.eltator.eclipse.common.colorForeground");

      Group groupTarget = new Group(comp, SWT.SHADOW_ETCHED_IN);
      groupTarget.setText(getClassString("grouptarget"));
      groupTarget.setLayoutData(GridDataCreator.horizontalFill());
      groupTarget.setLayout(GridLayoutFactory.swtDefaults().numColumns(2).create());
      groupTarget.setFont(font);

      Label targetLabel = new Label(groupTarget, SWT.NONE);
      targetLabel.setLayoutData(GridDataCreator.normal());
      targetLabel.setText(getClassString("target"));

      interfaceTargetText = new Text(groupTarget, SWT.BORDER | SWT.SINGLE);
      interfaceTargetText.setLayoutData(GridDataCreator.horizontalFill());
      interfaceTargetText.setFont(font);
      interfaceTargetText.setForeground(color);
      // Filled before the modify listener is added, so this first setText issues no command.
      interfaceTargetText.setText(getSavvyTarget());
      interfaceTargetText.addKeyListener(getCheckEditingListener());
      interfaceTargetText.addModifyListener(new ModifyListener()
      {
         @Override
         public void modifyText(final ModifyEvent event)
         {
            if (recursionPreventer)
            {
               return;
            }
            try
            {
               recursionPreventer = true;

               // The text is trimmed before comparing, so "abc " against a stored "abc" issues
               // nothing. A null stored target never equals the text, so even empty text sets the
               // target to "".
               String newTarget = interfaceTargetText.getText().trim();
               String oldTarget = doc.getInterface().getTarget();

               if (!newTarget.equals(oldTarget))
               {
                  Command cmd =
                        new SetCommand(editingDomain, doc.getInterface(),
                              InterfacePackage.eINSTANCE.getInterface_Target(), newTarget);
                  editingDomain.getCommandStack().execute(cmd);
               }
            }
            finally
            {
               recursionPreventer = false;
            }
         }
      });
      // On a read-only editor the field still shows the value but cannot be typed into.
      interfaceTargetText.setEditable(!isReadOnly());

      Label callTypeLabel = new Label(groupTarget, SWT.NONE);
      callTypeLabel.setLayoutData(GridDataCreator.normal());
      callTypeLabel.setText(getClassString("calltype"));

      // REST projects get a fixed drop-down of four HTTP verbs; other projects get free text for
      // the call type.
      if (isRestProject())
      {
         callTypeCombo = new ComboViewer(groupTarget, SWT.DROP_DOWN | SWT.READ_ONLY);
         callTypeCombo.getCombo().setLayoutData(GridDataCreator.horizontalFill());
         callTypeCombo.setContentProvider(ArrayContentProvider.getInstance());
         callTypeCombo.setInput(new String[] {"GET", "POST", "PUT", "DELETE"});
         callTypeCombo.getCombo().setFont(font);
         callTypeCombo.getCombo().setForeground(color);
         // Initial selection is set before the listener is added, so it issues no command.
         callTypeCombo.setSelection(getSavvyCallTypeCombo(), true);

         callTypeCombo.addPostSelectionChangedListener(new ISelectionChangedListener()
         {
            @Override
            public void selectionChanged(final SelectionChangedEvent event)
            {
               if (recursionPreventer)
               {
                  return;
               }
               try
               {
                  recursionPreventer = true;

                  // First selected element, or null when the selection is empty.
                  final String newTarget =
                        (String) ((StructuredSelection) callTypeCombo.getSelection())
                              .getFirstElement();
                  final String oldTarget = doc.getInterface().getCallType();

                  // Null-safe inequality, since && binds tighter than ||. For example, null
                  // against "GET" sets the model to null, "PUT" against "GET" sets "PUT", and
                  // "GET" against "GET" issues nothing.
                  if (newTarget == null && oldTarget != null || newTarget != null
                        && !newTarget.equals(oldTarget))
                  {
                     Command cmd =
                           new SetCommand(editingDomain, doc.getInterface(),
                                 InterfacePackage.eINSTANCE.getInterface_CallType(), newTarget);
                     editingDomain.getCommandStack().execute(cmd);
                  }
               }
               finally
               {
                  recursionPreventer = false;
               }
            }
         });
         callTypeCombo.getCombo().setEnabled(!isReadOnly());
      }
      else
      {
         callTypeText = new Text(groupTarget, SWT.BORDER | SWT.SINGLE);
         callTypeText.setLayoutData(GridDataCreator.horizontalFill());
         callTypeText.setFont(font);
         callTypeText.setForeground(color);
         callTypeText.setText(getSavvyCallTypeText());
         callTypeText.addKeyListener(getCheckEditingListener());
         callTypeText.addModifyListener(new ModifyListener()
         {
            @Override
            public void modifyText(final ModifyEvent event)
            {
               if (recursionPreventer)
               {
                  return;
               }
               try
               {
                  recursionPreventer = true;

                  // Same trimming and comparison as the target field; a stored null call type
                  // makes any text, even empty, issue a set command.
                  final String newCallType = callTypeText.getText().trim();
                  final String oldCallType = doc.getInterface().getCallType();

                  if (!newCallType.equals(oldCallType))
                  {
                     Command cmd =
                           new SetCommand(editingDomain, doc.getInterface(),
                                 InterfacePackage.eINSTANCE.getInterface_CallType(), newCallType);
                     editingDomain.getCommandStack().execute(cmd);
                  }
               }
               finally
               {
                  recursionPreventer = false;
               }
            }
         });
         callTypeText.setEditable(!isReadOnly());
      }

      // Width is fixed at 600 and height follows the selector's preferred height plus the trim.
      // With a selector height of 300 and a trim of y -20 and height 25, the result is 300 + 20 +
      // 25 = 345.
      Group groupListructures = new Group(comp, SWT.SHADOW_ETCHED_IN)
      {
         @Override
         public Point computeSize(int wHint, int hHint, boolean changed)
         {
            Rectangle trim = computeTrim(0, 0, 0, 0);
            Point tfsSize = tfs.getControl().computeSize(wHint, hHint, changed);
            return new Point(600, tfsSize.y - trim.y + trim.height);
         }

         @Override
         protected void checkSubclass()
         {
            // Disable the check that prevents subclassing of SWT components
         }
      };

      groupListructures.setText("Listructures");
      groupListructures.setLayoutData(GridDataCreator.fill());
      groupListructures.setFont(font);
      // The group has no layout, so this listener places the selector at the client area. Its
      // height is the larger of the client height and its own preferred height, so it is never
      // squeezed below what it needs.
      groupListructures.addListener(SWT.Resize, new Listener()
      {
         @Override
         public void handleEvent(final Event event)
         {
            Rectangle clientArea = groupListructures.getClientArea();
            Point computeSize = tfs.getControl().computeSize(SWT.DEFAULT, SWT.DEFAULT, false);
            tfs.getControl().setBounds(clientArea.x, clientArea.y, clientArea.width,
                  Math.max(clientArea.height, computeSize.y));
         };
      });

      // Limited to listructure files inside the project that holds the edited resource.
      tfs = new TreeFileSelector(groupListructures, SWT.NONE);
      tfs.setProjectRestriction(containingProject);
      tfs.setFileTypes(new EltatorTypeEnum[] {EltatorTypeEnum.LISTRUCTURE});
      tfs.setFont(font);
      tfs.setColor(color);
      tfs.addDualListListener(new DualListAdapter<IFile>()
      {
         @Override
         public void movementEvent(final int side, final List<ElementInformation<IFile>> elements)
         {
            if (recursionPreventer)
            {
               return;
            }
            try
            {
               recursionPreventer = true;

               // When editing is refused, the override of checkEditing below also reactivates the
               // editor.
               if (!checkEditing())
               {
                  // Resource is read-only so we must undo what the user did.
                  tfs.undoMovement(side, elements);
                  return;
               }

               CompoundCommand cc = new CompoundCommand();
               if (side == 1)
               {
                  for (final ElementInformation<IFile> info : elements)
                  {
                     EltatorSettings.INSTANCE.getLogger().log("Adding: " + info,
                           LogLevel.DEBUG, this);

                     // Demand-loads the chosen file into the same resource set, so the added
                     // argument refers to an object within this editing domain; its first content
                     // is cast to the listructure DocumentRoot.
                     Resource res =
                           editingDomain.getResourceSet().getResource(
                                 URI.createPlatformResourceURI(info.element.getFullPath()
                                       .toString(), true), true);

                     com.eltator.eclipse.core.model.xml.listructure.DocumentRoot docRoot =
                           (com.eltator.eclipse.core.model.xml.listructure.DocumentRoot) res
                                 .getContents().get(0);

                     AddListructureCommand alc =
                           new AddListructureCommand(editor, docRoot.getListructure());
                     cc.append(alc);
                  }
               }
               else if (side == 2)
               {
                  // Walks the list backwards. If the elements arrive in ascending old position,
                  // higher indices are removed first and the positions of earlier ones still match
                  // the model.
                  for (int i = elements.size() - 1; i >= 0; --i)
                  {
                     ElementInformation<IFile> info = elements.get(i);
                     EltatorSettings.INSTANCE.getLogger().log("Removing: " + info,
                           LogLevel.DEBUG, this);

                     RemoveListructureCommand rlc =
                           new RemoveListructureCommand(editor, info.oldPosition);
                     cc.append(rlc);
                  }
               }
               // An empty compound, for example from a side other than 1 or 2 or no elements,
               // cannot execute in EMF, so that case ends in the error log rather than on the
               // stack.
               if (cc.canExecute())
               {
                  editingDomain.getCommandStack().execute(cc);
               }
               else
               {
                  EltatorSettings.INSTANCE.getLogger().log(
                        "Could not execute command to add/remove interface-arguments.",
                        LogLevel.ERROR, this);
               }
            }
            finally
            {
               recursionPreventer = false;
            }
         }

         @Override
         public void positionEvent(final int side, final List<ElementInformation<IFile>> elements)
         {
            if (recursionPreventer)
            {
               return;
            }

            // Only reordering within the selected side maps to the model; order on the other side
            // is not stored.
            if (side != 1)
            {
               return;
            }
            try
            {
               recursionPreventer = true;

               if (!checkEditing())
               {
                  // Resource is read-only so we must undo what the user did.
                  tfs.undoPosition(side, elements);
                  return;
               }

               CompoundCommand cc = new CompoundCommand();
               // The UI companion model is the second root of the resource; it holds per-argument
               // UI entries at the same indices as the arguments.
               InterfaceUi ifaceUi = (InterfaceUi) resource.getContents().get(1);

               for (final ElementInformation<IFile> info : elements)
               {
                  EltatorSettings.INSTANCE.getLogger().log("Moving: " + info, LogLevel.DEBUG,
                        this);

                  // The same positions are swapped in both the argument list and the UI argument
                  // list, so the two stay aligned by index. For example, old 0 and new 2 swap
                  // entries 0 and 2 in each list.
                  SwapCommand sc1 =
                        new SwapCommand(editingDomain, doc.getInterface(),
                              InterfacePackage.Literals.INTERFACE__ARGUMENTS, info.oldPosition,
                              info.newPosition);

                  SwapCommand sc2 =
                        new SwapCommand(editingDomain, ifaceUi,
                              InterfaceUiPackage.Literals.INTERFACE_UI__ARGUMENTS_UI,
                              info.oldPosition, info.newPosition);

                  cc.append(sc1);
                  cc.append(sc2);
               }
               if (cc.canExecute())
               {
                  editingDomain.getCommandStack().execute(cc);
               }
               else
               {
                  EltatorSettings.INSTANCE.getLogger().log(
                        "Could not execute command to reorder interface-arguments.", LogLevel.ERROR,
                        this);
               }
            }
            finally
            {
               recursionPreventer = false;
            }
         }
      });

      // Fills the selector from the model with the flag raised, so any events the selector raises
      // while filling are ignored by the listeners above and create no commands.
      if (!recursionPreventer)
      {
         try
         {
            recursionPreventer = true;
            setToDLS(this.doc.getInterface().getArguments());
         }
         finally
         {
            recursionPreventer = false;
         }
      }
      // Computed after all groups exist, so the scrolled area can scroll to show the full content.
      scrollComp.setMinSize(comp.computeSize(SWT.DEFAULT, SWT.DEFAULT, true));

      // Attached only once the widgets exist, because the adapter writes into them.
      doc.getInterface().eAdapters().add(modelChangeAdapter);
      getCutCopyPasteHandler().addText(interfaceTargetText);
   }

   /**
    * Builds the selected list in the same order as the arguments. Each argument's listructure
    * resource URI becomes a workspace path such as /Proj/a.listructure, which is resolved to its
    * file.
    */
   private void setToDLS(final List<Argument> arguments)
   {
      ArrayList<IFile> selectedFiles = new ArrayList<IFile>(arguments.size());
      for (final Argument argument : arguments)
      {
         String filename = argument.getListructure().eResource().getURI().toPlatformString(true);

         IFile file = (IFile) ResourcesPlugin.getWorkspace().getRoot().findMember(filename);
         selectedFiles.add(file);
      }
      tfs.setSelected(selectedFiles);
   }

   @Override
   public void dispose()
   {
      // Removes the adapter only when the page was initialised and a model is present, matching
      // where createControl and refresh add it.
      if (init && doc != null)
      {
         doc.getInterface().eAdapters().remove(modelChangeAdapter);
      }
      getCutCopyPasteHandler().removeText(interfaceTargetText);
      super.dispose();
   }

   /**
    * The model allows a null target, but SWT Text does not, so null is shown as "".
    */
   protected String getSavvyTarget()
   {
      String value = doc.getInterface().getTarget();
      if (value == null)
      {
         return "";
      }
      else
      {
         return value;
      }
   }

   /**
    * Same null-to-empty mapping as for the target, for the free-text call type field.
    */
   protected String getSavvyCallTypeText()
   {
      String value = doc.getInterface().getCallType();
      if (value == null)
      {
         return "";
      }
      else
      {
         return value;
      }
   }

   /**
    * A null or blank call type maps to an empty selection, so the combo shows nothing selected.
    */
   protected StructuredSelection getSavvyCallTypeCombo()
   {
      String value = doc.getInterface().getCallType();
      if (value == null || value.trim().isEmpty())
      {
         return StructuredSelection.EMPTY;
      }
      else
      {
         return new StructuredSelection(value);
      }

   }

   @Override
   protected EditingDomain getEditingDomain()
   {
      return editingDomain;
   }

   /**
    * The name, alias and description hooks all point at the same interface object, and each
    * feature hook names its attribute on it.
    */
   @Override
   protected EObject getSavvyNameOwner()
   {
      return doc.getInterface();
   }

   @Override
   protected EObject getSavvyAliasOwner()
   {
      return doc.getInterface();
   }

   @Override
   protected EObject getSavvyDescriptionOwner()
   {
      return doc.getInterface();
   }

   @Override
   protected EStructuralFeature getSavvyNameFeature()
   {
      return InterfacePackage.Literals.INTERFACE__NAME;
   }

   @Override
   protected EStructuralFeature getSavvyAliasFeature()
   {
      return InterfacePackage.Literals.INTERFACE__ALIAS;
   }

   @Override
   protected EStructuralFeature getSavvyDescriptionFeature()
   {
      return InterfacePackage.Literals.INTERFACE__DESCRIPTION;
   }

   /**
    * Follows the editor's read-only state at the time of each call.
    */
   @Override
   protected boolean isReadOnly()
   {
      return editor.isReadOnly();
   }

   /**
    * When the superclass refuses an edit, the editor is reactivated before false is returned, so
    * callers can undo the user's change in the widget.
    */
   @Override
   protected boolean checkEditing()
   {
      boolean result = super.checkEditing();
      if (!result)
      {
         editor.handleActivate();
      }
      return result;
   }

   @Override
   public void refresh()
   {
      // The editor may now hold a different editing domain, so it is read again before the model
      // is reloaded.
      editingDomain = editor.getEditingDomain();

      if (init && doc != null)
      {
         // The adapter is detached from the old interface before doc is replaced; otherwise the
         // old model would keep pushing its changes into this page.
         doc.getInterface().eAdapters().remove(modelChangeAdapter);
      }
      this.resource = editingDomain.getResourceSet().getResources().get(0);
      this.doc = (DocumentRoot) resource.getContents().get(0);

      // Widgets exist only after createControl, so the adapter and widget refill are skipped
      // before initialisation.
      if (init)
      {
         doc.getInterface().eAdapters().add(modelChangeAdapter);
         try
         {
            // The widgets are refilled with the flag raised, so the modify and selection events
            // that setText and setSelection raise create no commands.
            recursionPreventer = true;

            setToDLS(this.doc.getInterface().getArguments());
            this.interfaceTargetText.setText(getSavvyTarget());
            if (callTypeCombo != null && !callTypeCombo.getCombo().isDisposed())
            {
               callTypeCombo.setSelection(getSavvyCallTypeCombo(), true);
            }
            if (callTypeText != null && !callTypeText.isDisposed())
            {
               callTypeText.setText(getSavvyCallTypeText());
            }
         }
         finally
         {
            recursionPreventer = false;
         }
      }

      // The superclass refresh runs last, after this page's model fields point at the current
      // resource.
      super.refresh();
   }

   /**
    * Delegates to the editor; createControl uses it once to choose between the combo and the text
    * field.
    */
   private boolean isRestProject()
   {
      return editor.isRestProject();
   }
}
