package com.eltator.eclipse.editor.iface.migration;

import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.iface.InterfacePackage;
import com.eltator.eclipse.core.model.xml.iface.util.InterfaceElementMigrationInfo;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.listructure.impl.BaseTypeImpl;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticException;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/** Class to hold information about migrating Interface BaseTypeExtensions.
 *
 */
public class InterfaceElementMigration {
  /** Map of migrations between BaseTypeExtensions.
   * Map is populated with key = unused, value = new/changed element. */
  public final Map <BaseTypeExtension, BaseTypeExtension> migrationMap =
    new HashMap <BaseTypeExtension, BaseTypeExtension>();

  /** Map of internal info: the ID of each element split into its parts. */
  private HashMap <BaseTypeExtension, String[]> mapBTE2String;

  /** Container object for easy access to content. */
  private InterfaceElementMigrationInfo iemi;


  /** Constructor for new information, packing.
   * @param iemi  the interface element migration info */
  public InterfaceElementMigration(InterfaceElementMigrationInfo iemi) {
    // The info may be null here; prepare and computeSameName need it set before they run.
    this.iemi = iemi;
  }

  /** Constructor for new information, packing, needs iemi in the future. */
  public InterfaceElementMigration() {
    this(null);
  }

  /** Makes sure this migration info is ready to compute.
   */
  public void prepare() {
    prepare(true);
  }
  
  /** protected prepare method for possible overwrite.
   * 
   * Without overwrite, an existing preparation is kept to avoid repeated
   * reparsing.
   * @param overwrite whether to prepare again even if already prepared
   */
  protected void prepare(boolean overwrite) {
    // prepare() always rebuilds the split IDs. computeSameName passes false and reuses them, and
    // setElementMigrationInfo resets them to null so new info is parsed again.
    if (overwrite || mapBTE2String == null) {
      mapBTE2String =
          new HashMap<BaseTypeExtension, String[]>(iemi.addedElements.size()
              + iemi.unusedElements.size());
      // Added and unused elements share one map, which is sized for both sets.
      for (Set<BaseTypeExtension> set : new Set[] {iemi.addedElements, iemi.unusedElements}) {
        for (BaseTypeExtension bte : set) {
          BaseType bt = bte.getBaseType();
          String id;
          // For a proxy the ID is read from the proxy URI fragment, so the proxy does not have to
          // be resolved. The dialog's getId uses the same rule.
          if (bt.eIsProxy()) {
            id = ((BaseTypeImpl)bt).eProxyURI().fragment();
          } else {
            id = bt.getId();
          }
          // A dotted ID is split into parts, for example "a.b.c" becomes ["a", "b", "c"].
          String[] tokenized = id.split("\\."); //$NON-NLS-1$
          mapBTE2String.put(bte, tokenized);
        }
      }
    }
  }

  /** Compute some basic migration heuristics on this migration info.
   */
  public void compute() {
    computeSameName();
  }
  
  /** Compute migration heuristic, find same IDs.
   * 
   * <p>Maps elements from old BaseType (from iemi.unusedElements)
   * that share part of ID with new BaseTypes (from iemi.addedElements).
   * 
   * <p>For each added element, the ID parts are compared from the last
   * part backwards with those of each unused element; the unused element
   * with the most matching trailing parts wins. If all parts of the added
   * element match, no better match is possible.</p>
   */
  public void computeSameName() {
    prepare(false);
    for (BaseTypeExtension addedBTE : iemi.addedElements) {
      int matchCount  = 0;
      BaseTypeExtension matched = null;
      String[] added = mapBTE2String.get(addedBTE);
      //match "backwards" against all unused elements
      for (BaseTypeExtension unusedBTE : iemi.unusedElements) {
        //The currently matched element from old BaseType
        String[] compare = mapBTE2String.get(unusedBTE);
        // Only trailing parts are compared, ignoring case. For added "x.Y.id" and unused "z.y.id",
        // "id" and "y" match and "x" against "z" fails at i = 3, so 2 parts match. If every part
        // up to minSize matches, i ends at minSize + 1.
        int minSize = Math.min(added.length, compare.length);
        
        //Compare each element of current path from the back
        int i;
        for(i = 1; i <= minSize; ++i) {
          if (!added[added.length - i].equalsIgnoreCase(compare[compare.length - i])) {
            break;
          }
        }
        
        //local max of match count
        if (i - 1 > matchCount) { //-1 because counting starts at 1
          matchCount = i - 1;
          matched = unusedBTE;
          // No candidate can match more parts than the added ID has, so the search stops here.
          if (matchCount == added.length) {
            break; //optimum already reached
          }
        }
      }
      if (matched != null) {
        //Match was found, so save this one in the map.
        migrationMap.put(matched, addedBTE);
      }
    }
  }
  
  
  // =========================================================================
  // Make the changes to the model with the migration map.

  /** Apply the migration mapping to argument data, remove all unused
   * elements and add all added elements to the argument.
   * 
   * @param domain the editing domain for modifications.
   */
  public void applyMap(EditingDomain domain) {
    //Prepare commandstack
    CompoundCommand cc = new CompoundCommand() {
      // The property changes below are made directly on the model objects, not through commands.
      @Override
      public boolean canUndo() {
        //This operation must not be undone since the changes to the
        //properties happen outside the commandstack.
        return false;
      }
    };
    
    //Don't mess with the original
    InterfaceElementMigrationInfo iemidata = iemi.clone();

    //Map to and from is known:
    //  Copy properties from outdated data,
    //  account of initial values, aliases, usage/direction.
    for (Map.Entry<BaseTypeExtension, BaseTypeExtension> e : migrationMap.entrySet()) {
      // The unused element's properties pass to the added element, whose UI BaseType gets their
      // alias, initial value and usage. The usage falls back to the nearest parent's usage and
      // stays unchanged if none is found.
      Properties p = e.getKey().getProperties();
      BaseType btOld = (BaseType) iemidata.mapExtension2UIBaseType.get(e.getValue());
      UsageType usage = null;
      if (PropertiesUtils.hasProperty(p, PropertiesUtils.PropertyEnum.USAGE)) {
        usage = PropertiesUtils.getUsage(p);
      }
      if (usage == null) {
        usage = getParentUsage(btOld);
      }
      String initial = PropertiesUtils.getPropertyValue(p, PropertiesUtils.PropertyEnum.VALUE);
      String alias = PropertiesUtils.getStringProperty(p, PropertiesUtils.PropertyEnum.ALIAS);
      e.getValue().setProperties(p);
      btOld.setAlias(alias);
      btOld.setInitial(initial);
      if (usage != null) {
        btOld.setUsage(usage);
      }
    }

    //Add out-of-date unused Elements to remove commands
    for (BaseTypeExtension d : iemidata.unusedElements) {
      // Removals are appended before additions, so they run first when the compound command
      // executes.
      cc.append(RemoveCommand.create(domain, d));
    }
    
    //Move added elements to the argument
    for (BaseTypeExtension d : iemidata.addedElements) {
      BaseType btOld = (BaseType) iemidata.mapExtension2UIBaseType.get(d);
      // An added element without usage takes its nearest parent's usage, which may be null.
      if (!btOld.isSetUsage()) {
        UsageType usage = getParentUsage(btOld);
        btOld.setUsage(usage);
      }
      cc.append(AddCommand.create(domain, iemidata.argument,
          InterfacePackage.Literals.ARGUMENT__BASE_TYPE_EXTENSIONS,
          d));
    }
    
    //Execute migration
    if (!cc.isEmpty()) {
      // When the command cannot execute, the property changes above have already been made, and
      // nothing is removed or added.
      if (!cc.canExecute()) {
        Diagnostic diagnostic = new BasicDiagnostic(
            Diagnostic.ERROR,
            this.getClass().toString(),
            0,
            "Migration failed because command couldn't be executed: " + cc, //$NON-NLS-1$
            null);
        DiagnosticException diagnosticException = new DiagnosticException(diagnostic);
        throw new WrappedException(diagnosticException);
      }
      domain.getCommandStack().execute(cc);
    }
  }

  /** Get the usage of the nearest existing parent. 
   * 
   * @param btOld the actual baseType 
   * @return the usage of the first parent that has one, or <code>null</code>
   */
  private UsageType getParentUsage(BaseType btOld) {
    if (btOld != null) {
      EObject parent = btOld.eContainer();
      // The walk stops at the first container that is not a BaseType, so the usage is looked up
      // only within the BaseType nesting.
      while (parent instanceof BaseType) {
        if (((BaseType)parent).getUsage() != null) {
          return ((BaseType)parent).getUsage();
        }
        parent = parent.eContainer();
      }
      return null;
    } else {
      return null;
    }
  }


  // =========================================================================
  // Functionality

  /** Set the migration data for this migration info instance.
   * 
   * @param iemi  the interface element migration data
   */
  public void setElementMigrationInfo(InterfaceElementMigrationInfo iemi) {
    // Both the parsed IDs and the old mapping belong to the previous info, so both are reset.
    this.iemi = iemi;
    this.mapBTE2String = null;
    this.migrationMap.clear();
  }

  /** Get the migration data for this migration info instance.
   * 
   * @return the migration data, or <code>null</code> if none was set
   */
  public InterfaceElementMigrationInfo getElementMigrationInfo() {
    return iemi;
  }
}
