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
 * Set Result Command
 */
public class SetResultCommand extends AbstractOverrideableCommand
{
  private static final String TRANSLATION_PREFIX = "com.eltator.eclipse.editor.iface.actions.SetResultCommand.";
  
  private static String getClassString(String key)
  {
    return InterfaceEditorPlugin.INSTANCE.getString(new StringBuilder(TRANSLATION_PREFIX).append(key).toString());
  }
  
  /** Label for the command */
  private static final String LABEL = getClassString("label"); 

  /** Description for the command */
  private static final String DESCRIPTION = getClassString("description");

  /** the list structure to create results for */
  private final Listructure listructure;

  /** the Interface */
  private Interface iface;
  
  /** the Interface UI */
  private InterfaceUi ifaceUi;

  /** the copy of the Listructure */
  private Listructure liStructureCopy;
  

  /** the previous result */
  private Argument oldArg;
  
  /** the previous result list structure of the Interface UI */
  private Listructure oldListructure;

  
  /**
   * Constructor.
   *
   * @param editor The editor
   * @param listructure The list structure 
   */
  public SetResultCommand(EltatorInterfaceEditor editor, Listructure listructure) 
  {
    // Only the editing domain is taken from the editor; no reference to it is kept.
    super(editor.getEditingDomain(), LABEL, DESCRIPTION);
    this.listructure = listructure;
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
    // No check on listructure: null is a valid input and clears the result.
    if (iface == null || ifaceUi == null)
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
    // The UI side gets its own copy, and initial values are cleared on it only.
    liStructureCopy = (Listructure)EcoreUtil.copy(arg.getListructure());
    ListructureUtils.clearInitialValue(liStructureCopy);
    InterfaceUtils.updateListrucure(liStructureCopy, baseTypeExtensionMap, true, true);
    return liStructureCopy;
  }

  /* (non-Javadoc)
   * @see org.eclipse.emf.edit.command.AbstractOverrideableCommand#doExecute()
   */
  public void doExecute()
  {
    // The current result is saved before being replaced so undo can restore that same object.
    oldArg = iface.getResult();
    Argument arg = null;
    // A null list structure leaves arg null, so both the result and the result UI are cleared.
    if(listructure != null)
    {
      arg = createArgument(listructure);
    }
    iface.setResult(arg);
    
    
    // The UI result is saved for the same reason as oldArg, and is reset to null when no copy is
    // made.
    oldListructure = ifaceUi.getResultUi();
    liStructureCopy = null;
    if(listructure != null)
    {
      // arg is non-null here because it was created under the same condition.
      liStructureCopy = copyListructure(arg);
    }
    ifaceUi.setResultUi(liStructureCopy);
    
  }

  /* (non-Javadoc)
   * @see org.eclipse.emf.edit.command.AbstractOverrideableCommand#doUndo()
   */
  public void doUndo()
  {
    iface.setResult(oldArg);
    ifaceUi.setResultUi(oldListructure);
  }

  /* (non-Javadoc)
   * @see org.eclipse.emf.edit.command.AbstractOverrideableCommand#doRedo()
   */
  public void doRedo()
  {
    // Redo captures the current result again as oldArg, which after undo is the earlier result. It
    // then builds a fresh argument and copy.
    doExecute();
  }
  
  /* (non-Javadoc)
   * @see org.eclipse.emf.edit.command.AbstractOverrideableCommand#doGetAffectedObjects()
   */
  public Collection<?> doGetAffectedObjects()
  {
    // The affected objects are the same two as the result.
    return doGetResult();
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

} // SetResultCommand
