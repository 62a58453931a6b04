package com.eltator.eclipse.editor.iface.actions;

import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.DocumentRoot;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUi;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.editor.iface.gui.InterfaceEditorPlugin;
import com.eltator.eclipse.editor.iface.gui.EltatorInterfaceEditor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.AbstractOverrideableCommand;

/**
 * Remove Command.
 * 
 * If removing based on the list structure, find the list structure with reference identity.
 */
public class RemoveListructureCommand extends AbstractOverrideableCommand
{
  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.iface.actions.RemoveListructureCommand.";
  
  private static String getClassString(String key)
  {
    return InterfaceEditorPlugin.INSTANCE.getString(new StringBuilder(TRANSLATION_PREFIX).append(key).toString());
  }
  
  /** Label for the command */
  private static final String LABEL = getClassString("label"); 

  /** Description for the command */
  private static final String DESCRIPTION = getClassString("description");

  /** The editor */
  private final EltatorInterfaceEditor editor;

  /** the index of the removed node */
  private int index;

  /** the Interface */
  private Interface iface;
  
  /** the Interface UI */
  private InterfaceUi ifaceUi;

  /** the map of list structure to BaseType elements */
  private Map<Listructure, Map<String, BaseType>> map;

  /**
   * These hold what doExecute removed, so doUndo can put the same objects back.
   */
  private Argument arg;
  private Listructure listructure;
  private Map<String, BaseType> content;

  
  /**
   * Constructor.
   *
   * @param editor The editor
   * @param index the index of the removed node
   */
  public RemoveListructureCommand(EltatorInterfaceEditor editor, int index)
  {
    super(editor.getEditingDomain(), LABEL, DESCRIPTION);
    this.editor = editor;
    this.index = index;
  }

  /**
   * Constructor.
   *
   * @param editor The editor
   * @param listructure the list structure to remove 
   */
  public RemoveListructureCommand(EltatorInterfaceEditor editor, Listructure listructure)
  {
    super(editor.getEditingDomain(), LABEL, DESCRIPTION);
    this.editor = editor;
    this.listructure = listructure;
    this.index = -1;
  }

  /* (non-Javadoc)
   * @see org.eclipse.emf.edit.command.AbstractOverrideableCommand#prepare()
   */
  protected boolean prepare()
  {
    Resource resource = getDomain().getResourceSet().getResources().get(0);
    DocumentRoot doc = (DocumentRoot)resource.getContents().get(0);
    iface = doc.getInterface();
    ifaceUi = (InterfaceUi)resource.getContents().get(1);
    map = editor.getArgumentsMap(); 
    // -1 means the index is found from the list structure. The match is by reference identity and
    // takes the first hit. If nothing matches, index stays -1 and the check below refuses the
    // command.
    if(index == -1)
    {
      final EList<Argument> args = iface.getArguments();
      for(int i = 0; i < args.size(); i++)
      {
        if(args.get(i).getListructure() == listructure)
        {
          index = i;
          break;
        }
      }
    }
    // The index must address an existing argument; an index equal to the size is refused here,
    // unlike in the add command.
    if (iface == null || ifaceUi == null || index < 0 || index >= iface.getArguments().size())
    {
      return false;
    }
    return true;
  }
  
 
  /* (non-Javadoc)
   * @see org.eclipse.emf.edit.command.AbstractOverrideableCommand#doExecute()
   */
  public void doExecute()
  {
    // Both lists are cut at the same index, which assumes arguments and UI list structures are
    // aligned by position.
    arg = iface.getArguments().remove(index);
    // This overwrites the field with the UI list structure. In the list-structure constructor case
    // it held the argument's structure until now. Undo and the map key use the UI one.
    listructure = ifaceUi.getArgumentsUi().remove(index);
    if(map != null)
    {
      // content stays null when the map had no entry for this list structure, and undo then adds
      // nothing back.
      content = map.remove(listructure);
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.emf.edit.command.AbstractOverrideableCommand#doUndo()
   */
  public void doUndo()
  {
    // Reinserting at the stored index restores the original order in both lists.
    iface.getArguments().add(index, arg);
    ifaceUi.getArgumentsUi().add(index, listructure);
    if(map != null && content != null)
    {
       map.put(listructure, content);
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.emf.edit.command.AbstractOverrideableCommand#doRedo()
   */
  public void doRedo()
  {
    // Redo removes at the stored index again, not by list structure.
    doExecute();
  }
  
  /* (non-Javadoc)
   * @see org.eclipse.emf.edit.command.AbstractOverrideableCommand#doGetAffectedObjects()
   */
  public Collection<?> doGetAffectedObjects()
  {
    ArrayList<Object> objList = new ArrayList<Object>(3);
    objList.add(iface);
    objList.add(ifaceUi);
    objList.add(map);
    return objList;
  }

  /* (non-Javadoc)
   * @see org.eclipse.emf.edit.command.AbstractOverrideableCommand#doGetResult()
   */
  public Collection<?> doGetResult()
  {
    ArrayList<Object> objList = new ArrayList<Object>(2);
    objList.add(iface);
    objList.add(ifaceUi);
    return objList;
  }

} // RemoveListructureCommand
