/*
 * Maps data elements that an output definition no longer references onto newly added elements with
 * the closest ID, then rewrites the stub model to match. prepare splits every unused and added ID
 * into dot-separated segments, strips and caches the array indices, and computeSameName scores
 * each unused element against every added one by trailing segments and records the best target ID
 * in migrationMap. applyMap then resolves each target ID inside the stub's output arguments, moves
 * the old element's properties there, deletes leftovers and finally runs the empty DUMMY_COMMAND
 * through the editing domain's command stack. The cached maps and migrationMap are tied to
 * migrationInfo, and setElementMigrationInfo discards both so the next compute starts over.
 */
package com.eltator.eclipse.editor.stub.migration;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataFactory;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.data.provider.AddArrayCommand;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.stub.Argument;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.stub.util.StubElementMigrationInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class StubElementMigration {

    /**
     * Splits a target ID into the output argument number and the path inside that argument; the
     * greedy leading .* anchors on the last .argN. segment, so Req.args.arg2.items[1].name gives
     * argument 2 and path items[1].name.
     */
    private static final Pattern ARGUMENT_PATTERN        = Pattern.compile(".*\\.arg(\\d+)\\.(.*)");

    /**
     * Empty command that is executed on the command stack after the migration has been applied.
     */
    private static final AbstractCommand DUMMY_COMMAND          = new AbstractCommand() {

                                                                    // prepare returning true lets the stack treat the
                                                                    // command as executable, and canUndo returning false
                                                                    // keeps it from being undone.
                                                                    @Override
                                                                    protected boolean prepare() {
                                                                        return true;
                                                                    }

                                                                    @Override
                                                                    public boolean canUndo() {
                                                                        return false;
                                                                    }

                                                                    @Override
                                                                    public void execute() {
                                                                        // Does nothing
                                                                    }

                                                                    @Override
                                                                    public void redo() {
                                                                    }
                                                                    
                                                                };

    /**
     * This map represents the current matched migration.  The key is the element that
     * currently exists in the data model, but has not been referenced in the output 
     * parameter definition.  The value is the ID of the element that is referenced in
     * the output argument.  Elements without a match have no entry.
     */
    public final Map<PersistentData, String>    migrationMap            = new HashMap<PersistentData, String>();

    /**
     * Supplies the unusedElements and addedElements lists; the no-argument constructor leaves it
     * null, and prepare and compute dereference it, so setElementMigrationInfo has to run first in
     * that case.
     */
    private StubElementMigrationInfo     migrationInfo;
    
    /**
     * Per unused element, its ID split on dots with any [n] suffix removed from each segment.
     */
    private HashMap<PersistentData,String[]>    mapUnused2Strings;
    /**
     * Per unused element whose ID has indices, segment position to index, e.g. a.b[3].c gives
     * {1=3}; IDs without indices get no entry.
     */
    private HashMap<PersistentData,Map<Integer,Integer>>   mapUnused2ArrayPos;
    
    /**
     * Same segment split for added elements, keyed by the ID string rather than by the element.
     */
    private HashMap<String,String[]>            mapAdded2Strings;
    /**
     * Segment positions that carried an index in the added ID; only positions are kept because the
     * index values are taken from the unused element later.
     */
    private HashMap<String,Set<Integer>>        mapAdded2ArrayPos;
    private HashMap<String,PersistentData>      mapID2Added;

    public StubElementMigration() {
        this(null);
    }

    public StubElementMigration(StubElementMigrationInfo info) {
        this.migrationInfo = info;
    }

    public void prepare() {
        prepare(true);
    }
    
    /**
     * With clearAll false the caches are rebuilt only when mapUnused2Strings is null, which is how
     * computeSameName reuses them until setElementMigrationInfo clears that field.
     */
    protected void prepare(boolean clearAll) {
        
        if(clearAll || this.mapUnused2Strings == null) {
            
            // Scratch map reused for each ID and cleared after it; each stored entry is built as a
            // new map from it, so clearing does not affect entries already stored.
            HashMap<Integer,Integer> tempMap = new HashMap<Integer,Integer>();

            this.mapUnused2Strings = new HashMap<PersistentData, String[]>(this.migrationInfo.unusedElements.size());
            this.mapUnused2ArrayPos = new HashMap<PersistentData,Map<Integer,Integer>>(this.migrationInfo.unusedElements.size());
            
            String id;
            
            for(PersistentData unused : this.migrationInfo.unusedElements) {
                int startIndex, endIndex;
                // Miss_1248818964.Request.args.args[0].empty_1248817884.Properties.Properties.Property.Property
                id = unused.getId();
                
                String[] idTokens = id.split("\\.");
              
                for(int i=0; i<idTokens.length; i++) {
                    
                    startIndex = idTokens[i].indexOf('[');
                    
                    if (startIndex == -1) {
                        // No index
                    } else {
                        // A segment like args[0] is recorded as position to index and trimmed to
                        // args; the text between the first [ and the first ] has to parse as an
                        // int, or Integer.valueOf throws NumberFormatException.
                        endIndex = idTokens[i].indexOf(']');
                        String index = idTokens[i].substring(startIndex+1, endIndex);
                        int arrayIndex = Integer.valueOf(index);
                        tempMap.put(i, arrayIndex);
                        idTokens[i] = idTokens[i].substring(0,startIndex);
                    }
                }
                
                this.mapUnused2Strings.put(unused, idTokens);

                
                // Only IDs that had at least one index get an entry, so a null lookup in
                // computeSameName means the ID had no indices.
                if(!tempMap.isEmpty()) {
                    this.mapUnused2ArrayPos.put(unused, new HashMap<Integer,Integer>(tempMap));
                }
                tempMap.clear();
            }
            
            this.mapAdded2Strings = new HashMap<String, String[]>(this.migrationInfo.addedElements.size());
            this.mapAdded2ArrayPos    = new HashMap<String, Set<Integer>>(this.migrationInfo.addedElements.size());
            this.mapID2Added = new HashMap<String, PersistentData>(this.migrationInfo.addedElements.size());
            
            for(PersistentData added : this.migrationInfo.addedElements) {
                int startIndex;
                
                id = added.getId();

                String[] idTokens = id.split("\\.");
                
                for(int i=0; i<idTokens.length; i++) {
                    startIndex = idTokens[i].indexOf('[');
                    
                    if(startIndex == -1) {
                        // No index
                    } else {
                        // The value is irrelevant; only the key set of positions is stored below.
                        tempMap.put(i, null);
                        idTokens[i] = idTokens[i].substring(0,startIndex);
                    }
                }
                
                this.mapID2Added.put(id, added);
                
                this.mapAdded2Strings.put(id, idTokens);
                if (!tempMap.isEmpty()) {
                    this.mapAdded2ArrayPos.put(id, new HashSet<Integer>(tempMap.keySet()));
                }
                tempMap.clear();
            }
        }
    }
    
    public void compute() {
        computeSameName();
    }

    /**
     * For each unused element, picks the added element sharing the longest run of equal trailing
     * segments, ignoring case and array indices, then builds the target ID in the added element's
     * shape.
     */
    public void computeSameName() {
        
        this.prepare(false);
        
        int lastIndex;
        
        for(PersistentData unused : this.migrationInfo.unusedElements) {
            
            // matchCount starts at 0, so an added element must share at least its last segment to
            // be chosen, and on ties the earlier added element is kept because only a strictly
            // higher count replaces it.
            int matchCount=0;
            String match = null;
            String[] unusedStrings = this.mapUnused2Strings.get(unused);
            lastIndex = unusedStrings.length-1;

            int tempMatch;    
            
            for(PersistentData added : this.migrationInfo.addedElements) {
                
                String id = added.getId();
                String[] addedStrings = this.mapAdded2Strings.get(id);
                
                tempMatch=1;
                int minSize = Math.min(unusedStrings.length, addedStrings.length);
                
                // Count matching path segments from the end
                for(; tempMatch<=minSize; tempMatch++) {
                    
                    // Compares the k-th segment from the end of both IDs; e.g. unused a.b.c
                    // against added x.b.c matches c and b, then fails at a with tempMatch 3.
                    if(!unusedStrings[lastIndex-tempMatch+1].equalsIgnoreCase(addedStrings[addedStrings.length-tempMatch])) {
                        // No longer matching
                        break; // No need to compare other elements in path
                    }
                }
                
                // The loop leaves tempMatch one past the matched count, so the decrement yields
                // the count: 2 in the a.b.c example, or minSize when every compared segment
                // matched.
                if(--tempMatch > matchCount) {
                    matchCount = tempMatch;
                    match = id;
                    // Matching every unused segment cannot be beaten, so the remaining added
                    // elements are skipped.
                    if(matchCount == unusedStrings.length) {
                        // Found a perfect match
                        break;
                    }
                }
            }
            
            // An unused element sharing no trailing segment with any added element gets no
            // migrationMap entry.
            if(match != null) {
                // Compute ID
                
                Set<Integer> addedArrayPos = this.mapAdded2ArrayPos.get(match);
                if(addedArrayPos == null) {
                    // There are no arrays indices in the new string, so the string is fine as is
                    this.migrationMap.put(unused, match);
                } else {
                    // Need to sync array indices
                    String[] addedStrings = this.mapAdded2Strings.get(match);
                    // Null when the unused ID had no indices, in which case every index below
                    // falls back to zero.
                    Map<Integer,Integer> unusedArrayPos = this.mapUnused2ArrayPos.get(unused);
                    String[] unusedStrings2 = this.mapUnused2Strings.get(unused);
                    
                    // Build on the added ID
                    StringBuilder builder = new StringBuilder(16 * addedStrings.length);
                    
                    // Rebuilds the added ID segment by segment with a dot after each; positions
                    // that were indexed in the added ID get [n], with n taken from the unused
                    // element.
                    for (int i = 0; i < addedStrings.length; i++) {

                        Integer key = i;
                        
                        builder.append(addedStrings[i]);
                        
                        if (addedArrayPos.contains(key)) {
                            // Find position
                            builder.append('[');
                            
                            int arrayIndex = -1;
                            
                            if (unusedArrayPos != null) {
                                // Try to use same name
                                for (Map.Entry<Integer, Integer> entry : unusedArrayPos.entrySet()) {
                                    // First choice is the index of an unused segment with the same
                                    // name, so args[2] in the old ID carries over to args even at
                                    // a different depth; among several candidates, the first in
                                    // the HashMap's iteration order wins.
                                    if (addedStrings[i].equalsIgnoreCase(unusedStrings2[entry.getKey()])) {
                                        arrayIndex = entry.getValue();
                                        break;
                                    }
                                }
                                
                                // Otherwise the index at the same segment position of the unused
                                // ID is used, if that position was indexed.
                                if (arrayIndex == -1) {
                                    // Fall back to the same path position
                                    for (Map.Entry<Integer, Integer> entry : unusedArrayPos.entrySet()) {
                                        if (i == entry.getKey()){
                                            arrayIndex = entry.getValue();
                                            break;
                                        }
                                    }
                                }
                            }
                            
                            // Neither rule applied, e.g. unused a.b against added a.list[0].b, so
                            // index 0 is used and the fallback is logged at debug level.
                            if (arrayIndex == -1) {
                                arrayIndex = 0;
                                EltatorSettings.INSTANCE.getLogger().log(
                                        "Could not compute matching array position, setting to zero. " +
                                        "ID: " + match + " ; arrayID: " + addedStrings[i], LogLevel.DEBUG, this);
                            }
                            
                            builder.append(arrayIndex);
                            builder.append(']');
                        }
                        builder.append('.');
                    }
                    // Drops the dot appended after the last segment.
                    builder.deleteCharAt(builder.length()-1);
                    this.migrationMap.put(unused, builder.toString());
                }
            }
        }
    }
    
    /**
     * Applies migrationMap to the stub's output arguments, deletes unused elements that were not
     * migrated and attaches added elements to their arguments; the bookkeeping of what remains
     * unused or added is done on the object returned by migrationInfo.clone(), and model edits run
     * directly rather than through the command stack.
     */
    public void applyMap(EditingDomain editingDomain, Stub stub) {
        
        // Copy so we don't screw up original
        StubElementMigrationInfo migrationInfoCopy = this.migrationInfo.clone();
        
        // Apply to all arguments
        for (Map.Entry<PersistentData, String> migEntry : this.migrationMap.entrySet()) {
            // ID value
            String id = migEntry.getValue();
            Matcher m = ARGUMENT_PATTERN.matcher(id);
            if(m.matches()) {
                // The same argument number indexes both getOutputUi, for the editable parameter
                // tree, and getOutput, for the argument's list of persistent data.
                int argNum = Integer.parseInt(m.group(1));
                
                String argID = m.group(2);
                
                Parameters outArg = retrieve(argNum, stub);

                EList<PersistentData> persistentDataList = ((Argument)stub.getOutput().get(argNum)).getDatas();
                
                
                // Walks the path inside the argument and may grow arrays to reach an index; null
                // when a named segment is not found, and the unused element is then left for
                // deletion below.
                Data parameterValue = retrieve(argID, outArg, editingDomain);
                
                if(parameterValue != null) {

                    PersistentData pd = parameterValue.getPersistentData();
                    // A value without persistent data gets a new one linked both ways and recorded
                    // as added, so the loop at the end attaches it to the argument's data list.
                    if(pd == null) {
                        // Create new persistent data
                        pd = DataFactory.eINSTANCE.createPersistentData();
                        
                        pd.setVolatileData(parameterValue);
                        parameterValue.setPersistentData(pd);
                        
                        migrationInfoCopy.addedElements.add(pd);
                    }
                    
                    // Copy properties
                    Properties properties = migEntry.getKey().getProperties();
                    // The unused element's Properties object is handed to the target, and its
                    // INDEX property is then overwritten with the migrated ID.
                    pd.setProperties(properties);
                    
                    // Store the new ID in the index property
                    Property pArgIndex = PropertiesUtils.getProperty(properties, PropertiesUtils.PropertyEnum.INDEX);
                    pArgIndex.setValue(id);
                    
                    // String and Number values are restored from the VALUE_STRING or VALUE_NUMBER
                    // property; other data kinds keep their current value.
                    if(parameterValue instanceof com.eltator.eclipse.core.model.xml.data.String) {
                        String str = PropertiesUtils.getStringProperty(properties, PropertiesUtils.PropertyEnum.VALUE_STRING);
                        ((com.eltator.eclipse.core.model.xml.data.String) parameterValue).setValue(str);
                    } else if(parameterValue instanceof com.eltator.eclipse.core.model.xml.data.Number) {
                        BigDecimal val = PropertiesUtils.getNumberProperty(properties, PropertiesUtils.PropertyEnum.VALUE_NUMBER);
                        ((com.eltator.eclipse.core.model.xml.data.Number) parameterValue).setValue(val);
                    }
                    
                    // Removing the old element from the argument and from the clone's unused list
                    // keeps the cleanup loop from deleting it.
                    persistentDataList.remove(migEntry.getKey());
                    migrationInfoCopy.unusedElements.remove(migEntry.getKey());
                }
            } else {
                
                // Unable to migrate, log it
                EltatorSettings.INSTANCE.getLogger().log(
                                       "Could not retrieve argument ID: " + id, LogLevel.DEBUG, this);
                // A target ID without an .argN. segment cannot be placed; its unused element stays
                // in the clone and is deleted below.
                continue;
            }
            
        }

        // Delete stubs that were not used
        for (PersistentData unusedElement : migrationInfoCopy.unusedElements) {
            // Each leftover unused element is removed by a RemoveCommand executed directly, not
            // via the command stack.
            RemoveCommand.create(editingDomain, unusedElement).execute();
        }

        // Attaches every added element, including those created above, to the data list of the
        // argument named in its ID; IDs that do not match the pattern are skipped.
        for (PersistentData addedPD : migrationInfoCopy.addedElements) {
            // Extract index
            Matcher m = ARGUMENT_PATTERN.matcher(addedPD.getId());
            if (m.matches()) {
                int argNum = Integer.parseInt(m.group(1));

                Parameters outArg = retrieve(argNum, stub);
                if (outArg != null) {
                    EList<PersistentData> persistentDataList = ((Argument) stub.getOutput().get(argNum)).getDatas();

                    persistentDataList.add(addedPD);
                }
            }
        }

        // Execute an empty command on the editing domain's command stack
        editingDomain.getCommandStack().execute(DUMMY_COMMAND);

    }
    
    /**
     * Returns the Parameters of output argument index from getOutputUi; an index beyond the list
     * fails in get instead of returning null.
     */
    private Parameters retrieve(int index, Stub stub) {
        com.eltator.eclipse.core.model.xml.data.Argument argParam = (com.eltator.eclipse.core.model.xml.data.Argument)stub.getOutputUi().get(index);
        Parameters outArg = argParam.getParameters();
        return outArg;
    }
    
    /**
     * Resolves the first path segment against the argument's top-level parameters by exact,
     * case-sensitive name, then hands the rest to the recursive overload with the segment's [n]
     * index as the position of the found element; e.g. items[1].name finds items with position 1
     * and tail name.
     */
    private Data retrieve(String id, Parameters outArg, EditingDomain domain) {

        int index = id.indexOf('.');

        String elementID;
        String tailID;

        if (index == -1) {
            // Element ID is that of the parameter
            elementID = id;
            tailID = "";
        } else {
            elementID = id.substring(0, index);
            tailID = id.substring(index + 1);
        }

        int position = -1;
        int startIndex = elementID.indexOf('[');
        if (startIndex != -1) {
            position = Integer.parseInt(elementID.substring(startIndex + 1, elementID.indexOf(']')));
            elementID = elementID.substring(0, startIndex);
        }

        FeatureMap parameters = outArg.getParameters();

        for (int i = 0; i < parameters.size(); i++) {
            Object value = parameters.getValue(i);

            if (value instanceof Data) {
                Data data = (Data) value;

                if (elementID.equals(data.getName())) {
                    return retrieve(tailID, data, position, domain);
                }

            }
        }

        return null;
    }
    
    /**
     * Resolves id below data, where position is the index attached to data's own segment: an Array
     * is entered at that position and the same id is resolved in the element, a Struct consumes
     * the head segment by child name, and any other data ends the walk with null.
     */
    private Data retrieve(String id, Data data, int position, EditingDomain domain) {
        
        if(id == null) {
            // Just return
            return null;
        }
        
        // Path exhausted, so data is the result unless it is an Array that still has an index to
        // apply.
        if(id.length() == 0 && (position == -1 || !(data instanceof Array))) {
            // Should be found
            return data;
        }
        
        int index = id.indexOf('.');

        String elementID;
        String tailID;

        if (index == -1) {
            // Element ID is that of the parameter
            elementID = id;
            tailID = "";
        } else {
            elementID = id.substring(0, index);
            tailID = id.substring(index + 1);
        }
        
        int argIndex = -1;

        int startIndex = elementID.indexOf('[');

        if (startIndex == -1) {
            // No index
        } else {
            int endIndex = elementID.indexOf(']');
            String indexStr = elementID.substring(startIndex + 1, endIndex);
            argIndex = Integer.parseInt(indexStr);
            elementID = elementID.substring(0, startIndex);
        }
        
        
        // Trace for items[1].name: items is an Array with position 1, so element 1 is taken and
        // name is looked up in it with index -1, returning that child once the path is empty.
        if(data instanceof Array) {

            // If this is last element, we shouldn't get here
            if(id.length() == 0 && position == -1) {
                return data;
            }
            
            // An array reached with no index cannot choose an element, so resolution fails and is
            // logged.
            if(position == -1) {
                EltatorSettings.INSTANCE.getLogger().log("During migration, found array but no index was given: "+((Array)data).calculateId(), LogLevel.DEBUG, this);
                return null;
            }

            Array array = (Array) data;

            FeatureMap elements = array.getElements();
            
            // Update array to size
            while (elements.size() <= position) {
                // Runs AddArrayCommand directly until the array has an element at position, so a
                // migrated index past the current size enlarges the array.
                Command cmd = AddArrayCommand.createAddArrayCommand(domain, array, -1);
                cmd.execute();
            }
            
            Object value = elements.getValue(position);
            if (value instanceof Data) {
                Data childData = (Data) value;
                // The array element is resolved against the same id, carrying the head segment's
                // own index as its position.
                return retrieve(id, childData, argIndex, domain);
            }
        } else if(data instanceof Struct) {
            Struct struct = (Struct) data;
            
            FeatureMap elements = struct.getElements();

            for (int i = 0; i < elements.size(); i++) {
                Object value = elements.getValue(i);

                if (value instanceof Data) {
                    Data childData = (Data) value;

                    // Matching is exact and case-sensitive here, unlike the case-insensitive
                    // matching in computeSameName.
                    if (elementID.equals(childData.getName())) {
                        return retrieve(tailID, childData, argIndex, domain);
                    }
                }
            }
            
            return null;
        } else {
            // Not found
            return null;
        }

        return null;
    }
    
    /**
     * Resets the cached token maps and the computed migrationMap so the next compute works only
     * from the new info.
     */
    public void setElementMigrationInfo(StubElementMigrationInfo info) {
        this.migrationInfo = info;
        this.mapUnused2Strings = null;
        this.migrationMap.clear();
    }
    
    public StubElementMigrationInfo getElementMigrationInfo() {
        return this.migrationInfo;
    }
}
