package com.eltator.eclipse.editor.iface.actions;

import com.eltator.eclipse.core.model.xml.iface.Argument;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.iface.DocumentRoot;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.iface.InterfaceFactory;
import com.eltator.eclipse.core.model.xml.iface.ui.InterfaceUi;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceUtils;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.util.ListructureUtils;
import com.eltator.eclipse.editor.iface.gui.InterfaceEditorPlugin;
import com.eltator.eclipse.editor.iface.gui.EltatorInterfaceEditor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap.Entry;
import org.eclipse.emf.edit.command.AbstractOverrideableCommand;

/**
 * Add Command
 */
public class AddListructureCommand extends AbstractOverrideableCommand
{
  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.iface.actions.AddListructureCommand.";
  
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
  
  /** the list structure to create arguments for */
  private final Listructure listructure;

  /** the index of the added node */
  private int index;

  /** the Interface */
  private Interface iface;
  
  /** the Interface UI */
  private InterfaceUi ifaceUi;

  /** the map of list structure to BaseType elements */
  private Map<Listructure, Map<String, BaseType>> map;

  /** the copy of the Listructure */
  private Listructure liStructureCopy;
  
  /**
   * Constructor.
   *
   * @param editor The editor
   * @param listructure The list structure 
   */
  public AddListructureCommand(EltatorInterfaceEditor editor, Listructure listructure) 
  {
    // An index of -1 means the new argument is appended at the end.
    this(editor, listructure, -1);
  }

  /**
   * Constructor.
   *
   * @param editor The editor
   * @param listructure The list structure 
   * @param index the index of the added node
   */
  public AddListructureCommand(EltatorInterfaceEditor editor, Listructure listructure, int index)
  {
    super(editor.getEditingDomain(), LABEL, DESCRIPTION);
    this.editor = editor;
    this.listructure = listructure;
    this.index = index;
  }

  /* (non-Javadoc)
   * @see org.eclipse.emf.edit.command.AbstractOverrideableCommand#prepare()
   */
  protected boolean prepare()
  {
    // Assumes the first resource holds the DocumentRoot at content 0 and the InterfaceUi at
    // content 1. Any other layout fails the cast with an exception rather than returning false.
    Resource resource = getDomain().getResourceSet().getResources().get(0);
    DocumentRoot doc = (DocumentRoot)resource.getContents().get(0);
    iface = doc.getInterface();
    ifaceUi = (InterfaceUi)resource.getContents().get(1);
    map = editor.getArgumentsMap(); 
    // An index equal to the argument count is accepted and appends. Only larger values are
    // refused. A negative index passes here and is resolved in doExecute.
    if (iface == null || ifaceUi == null || index > iface.getArguments().size())
    {
      return false;
    }
    return true;
  }
  
  /**
   * Creates an argument for a list structure, with an extension for each base type.
   * 
   * @param li the list structure
   * @return the argument 
   */
  @SuppressWarnings("rawtypes")
  private Argument createArgument(Listructure li)
  {
    Argument arg = InterfaceFactory.eINSTANCE.createArgument();
    arg.setListructure(li);
    
    List<BaseTypeExtension> baseTypeExtensions = new ArrayList<BaseTypeExtension>();
    FeatureMap fmap = li.getElements();
    for (Iterator<?> ii= fmap.iterator(); ii.hasNext();)
    {
      Entry entry = (Entry) ii.next();
      BaseType baseType = (BaseType)entry.getValue();
      InterfaceUtils.createBaseTypeExtension(baseType, baseTypeExtensions);
    }
    arg.getBaseTypeExtensions().addAll(baseTypeExtensions);
    return arg;
  }

  /**
   * Creates a copy of the list structure extended to include a value, a description and optional attribute
   * for each base type.
   *  
   * @param arg the argument
   * @return  a copy of the list structure extended
   */
  private Listructure copyListructure(Argument arg)
  {
    Map<String, BaseTypeExtension> baseTypeExtensionMap = InterfaceUtils.createBaseTypeExtensionMap(arg.getBaseTypeExtensions());
    // The UI side gets its own copy, so edits to it do not touch the argument's list structure.
    // The arguments map is keyed by this copy.
    liStructureCopy = (Listructure)EcoreUtil.copy(arg.getListructure());
    // Initial values are cleared on the copy only; the argument keeps the original's.
    ListructureUtils.clearInitialValue(liStructureCopy);
    InterfaceUtils.updateListrucure(liStructureCopy, baseTypeExtensionMap, true, true);
    return liStructureCopy;
  }

  /* (non-Javadoc)
   * @see org.eclipse.emf.edit.command.AbstractOverrideableCommand#doExecute()
   */
  public void doExecute()
  {
    // A negative index is resolved once to the append position and stored. Undo then removes that
    // same slot, and redo inserts at it again instead of appending.
    if(index < 0) { index = iface.getArguments().size(); }
    Argument arg = createArgument(listructure);
    // The argument and its UI copy go in at the same index, so the two lists stay aligned by
    // position. The remove commands rely on that alignment.
    iface.getArguments().add(index, arg);
    
    liStructureCopy = copyListructure(arg);
    ifaceUi.getArgumentsUi().add(index, liStructureCopy);
    
    if(map != null)
    {
      // The base-type map is built from the argument's list structure but stored under the UI
      // copy.
      Map<String, BaseType> baseTypeMap = ListructureUtils.createBaseTypeMap(arg.getListructure());
      map.put(liStructureCopy, baseTypeMap);
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.emf.edit.command.AbstractOverrideableCommand#doUndo()
   */
  public void doUndo()
  {
    iface.getArguments().remove(index);
    ifaceUi.getArgumentsUi().remove(index);
    
    if(map != null)
    {
      // Removes the entry under the copy made by the last doExecute.
      map.remove(liStructureCopy);
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.emf.edit.command.AbstractOverrideableCommand#doRedo()
   */
  public void doRedo()
  {
    // Redo builds a new argument and a new copy, so the objects restored differ from those first
    // added.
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
    // May add null when the editor has no arguments map.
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

} // AddListructureCommand
