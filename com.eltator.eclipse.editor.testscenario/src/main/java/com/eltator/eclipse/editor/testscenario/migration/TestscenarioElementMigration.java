package com.eltator.eclipse.editor.testscenario.migration;

import com.eltator.eclipse.common.logging.LogLevel;
import com.eltator.eclipse.common.preferences.EltatorSettings;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataFactory;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.data.provider.AddArrayCommand;
import com.eltator.eclipse.core.model.xml.iface.BaseTypeExtension;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.AssertEnum;
import com.eltator.eclipse.core.model.xml.testcase.SimpleCheckcondition;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseElementMigrationInfo;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseUtil;
import com.eltator.eclipse.editor.testscenario.gui.EltatorTestscenarioCheckconditionsPage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * The Class TestscenarioElementMigration computes the migration for
 * persistent data objects from one test case version to another.<br>
 */
public class TestscenarioElementMigration {

	/**
	 * the pattern to extract the elements out of an argument.
	 */
	private static final Pattern				ARGUMENT_PATTERN								= Pattern.compile(".*\\.arg(\\d+)\\.(.*)");

	/**
	 * the command we execute to update the actual test scenario.
	 */
	private static final AbstractCommand		DUMMY_COMMAND									= new AbstractCommand() {
																									// prepare must return true, or the command stack
																									// will not execute it. Because canUndo is false,
																									// undo stops here instead of stepping back into
																									// changes made outside the stack.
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
																									}

																									@Override
																									public void redo() {
																									}
																								};

	/**
	 * the stored migration map being computed by this class.<br>
	 */
	public final Map<PersistentData, String>	migrationMap									= new HashMap<PersistentData, String>();

	/**
	 * the unused for preparing handy arrays for quick function.
	 */
	private HashMap<PersistentData, String[]>	mapUnused2Strings;

	/**
	 * the unused for preparing array positions.
	 */
	private HashMap<PersistentData, Map<Integer, Integer>>	mapUnused2ArrayPos;

	/**
	 * the added for preparing handy arrays for quick function.
	 */
	private HashMap<String, String[]>			mapAdded2Strings;

	/**
	 * the added for preparing variable array positions.
	 */
	private HashMap<String, Set<Integer>>			mapAdded2ArrayPos;

	/**
	 * the map used to store the new updated ID to
	 * PersistentData map.<br>
	 */
	private HashMap<String, PersistentData>		mapID2Added;
	
	/**
	 * the map used to store the new updated ID to
	 * checkcondition map.<br>
	 */
	private HashMap<String, SimpleCheckcondition>	mapID2Checkcondition;

	/**
	 * the graph result persistent data elements to migrate from.<br>
	 */
	private TestcaseElementMigrationInfo	temi;

	/**
	 * the instantiates a new testscenario element migration with
	 * empty input information.<br>
	 */
	public TestscenarioElementMigration() {
		// Without info, setElementMigrationInfo must be called before prepare, compute or
		// applyMap.
		this(null);
	}

	/**
	 * the instantiates a new testscenario element migration with
	 * input information.
	 * 
	 * @param temi
	 *            the input information to work with.<br>
	 */
	public TestscenarioElementMigration(TestcaseElementMigrationInfo temi) {
		this.temi = temi;
	}

	/**
	 * the internal function to prepare the handy arrays for quick
	 * IDs comparison.<br>
	 */
	public void prepare() {
		prepare(true);
	}

	/**
	 * the internal function to prepare the handy arrays for quick
	 * IDs comparison.<br>
	 */
	protected void prepare(boolean overwrite) {
		// With overwrite false, tables built earlier are reused. setElementMigrationInfo clears
		// mapUnused2Strings to force a rebuild.
		if (overwrite || mapUnused2Strings == null) {
			// Scratch map shared by all elements. It is copied before each clear.
			final HashMap<Integer, Integer> arrayPosMap = new HashMap<Integer, Integer>();
			mapUnused2Strings = new HashMap<PersistentData, String[]>(temi.unusedElements.size());
			mapUnused2ArrayPos = new HashMap<PersistentData, Map<Integer, Integer>>(temi.unusedElements.size());
			for (final PersistentData pd : temi.unusedElements) {
				final String id = pd.getId();
				// Ids are split on '.' and any "[n]" is stripped from each segment, with n kept by
				// segment position. Example: "a.arg0.s[2].x" gives ["a","arg0","s","x"] and {2=2}.
				final String[] tokenized = id.split("\\.");
				for (int i = 0; i < tokenized.length; i++) {
					final int startIndex = tokenized[i].indexOf('[');
					if (startIndex != -1) {
						// A '[' must be followed by ']' around a decimal index.
						final int endIndex = tokenized[i].indexOf(']');
						final String value = tokenized[i].substring(startIndex + 1, endIndex);
						arrayPosMap.put(Integer.valueOf(i), Integer.valueOf(value));
						tokenized[i] = tokenized[i].substring(0, startIndex);
					}
				}
				mapUnused2Strings.put(pd, tokenized);
				if (!arrayPosMap.isEmpty()) mapUnused2ArrayPos.put(pd, new HashMap<Integer, Integer>(arrayPosMap));
				arrayPosMap.clear();
			}
			mapAdded2Strings = new HashMap<String, String[]>(temi.addedElements.size());
			mapAdded2ArrayPos = new HashMap<String, Set<Integer>>(temi.addedElements.size());
			mapID2Added = new HashMap<String, PersistentData>(temi.addedElements.size());
			for (final PersistentData persistentData : temi.addedElements) {
				final String id = persistentData.getId();
				final String[] tokenized = id.split("\\.");
				for (int i = 0; i < tokenized.length; i++) {
					final int startIndex = tokenized[i].indexOf('[');
					if (startIndex != -1) {
						// For added elements only the positions of array segments matter; their
						// index is taken later from the unused element.
						arrayPosMap.put(Integer.valueOf(i), null);
						tokenized[i] = tokenized[i].substring(0, startIndex);
					}
				}
				// Added elements are keyed by their full id, brackets included.
				mapID2Added.put(id, persistentData);
				mapAdded2Strings.put(id, tokenized);
				if (!arrayPosMap.isEmpty()) mapAdded2ArrayPos.put(id, new HashSet<Integer>(arrayPosMap.keySet()));
				arrayPosMap.clear();
			}
			mapID2Checkcondition = new HashMap<String, SimpleCheckcondition>(temi.checkconditions.size());
			for (final SimpleCheckcondition checkcondition : temi.checkconditions) {
				// Check conditions without a persistent reference or id are left out. For
				// duplicate ids the last one wins.
				if (checkcondition.getPersistentDataReference() != null && checkcondition.getPersistentDataReference().getId() != null) {
					final String id = checkcondition.getPersistentDataReference().getId();
					mapID2Checkcondition.put(id, checkcondition);
				}
			}
		}
	}

	/**
	 * this compute calls the default manner.
	 */
	public void compute() {
		computeSameName();
	}

	/**
	 * compute function method to compute the strings based on a simple comparison between a certain
	 * amount of strings. The string matching the greatest amount of words in a string (also the
	 * cases of identical words) is deemed the collation match.<br>
	 */
	public void computeSameName() {
		// Keeps tables built by an earlier prepare.
		prepare(false);
		// all unused need to be mapped in the best possible scenario to added
		for (final PersistentData unusedBTE : temi.unusedElements) {
			int matchCount = 0;
			String matched = null;
			final String[] unused = mapUnused2Strings.get(unusedBTE);
			for (final PersistentData persistentData : temi.addedElements) {
				final String structureID = persistentData.getId();
				final String[] compare = mapAdded2Strings.get(structureID);
				// now we compare words of unused with added
				final int minSize = Math.min(unused.length, compare.length);
				int i = 1;
				while (i <= minSize && unused[unused.length - i].equalsIgnoreCase(compare[compare.length - i])) {
					i++;
				}
				// Strictly greater, so on a tie the first added element in iteration order wins.
				// An element that does not share even its last segment stays unmapped.
				if (i - 1 > matchCount) {
					matchCount = i - 1;
					matched = structureID;
					// The whole unused id matched, and no better match is possible.
					if (matchCount == unused.length) break;
				}
			}
			// fill the map
			if (matched != null) {
				// special handling for arrays
				final Set<Integer> arrayPos = mapAdded2ArrayPos.get(matched);
				// The matched id has array segments, so it is rebuilt with an index for each of
				// them.
				if (arrayPos != null) {
					final String[] id = mapAdded2Strings.get(matched);
					final Map<Integer, Integer> unusedArrayPos = mapUnused2ArrayPos.getOrDefault(unusedBTE, new HashMap<Integer, Integer>());
					final String[] unusedID = mapUnused2Strings.get(unusedBTE);
					final StringBuilder builder = new StringBuilder(16 * id.length);
					for (int i = 0; i < id.length; i++) {
						final Integer index = Integer.valueOf(i);
						builder.append(id[i]);
						if (arrayPos.contains(index)) {
							builder.append('[');
							int pos = -1;
							// First choice: the old index of an unused array segment with the same
							// name, the first one found in map iteration order.
							for (final Entry<Integer, Integer> entry : unusedArrayPos.entrySet()) {
								if (id[i].equalsIgnoreCase(unusedID[entry.getKey().intValue()])) {
									// same name, then take old array position
									pos = entry.getValue().intValue();
									break;
								}
							}
							if (pos == -1) {
								// not identical, if we use same structures the positions are kept
								// otherwise we use a hint from the structure.
								for (final Entry<Integer, Integer> entry : unusedArrayPos.entrySet()) {
									// Second choice: the old index at the same segment position.
									if (i == entry.getKey().intValue()) {
										pos = entry.getValue().intValue();
										break;
									}
								}
							}
							// Otherwise index 0 is used, and this is logged.
							if (pos == -1) {
								// no position hint found, fall back to position zero
								pos = 0;
								EltatorSettings.INSTANCE.getLogger().log("Could not compute matching array position, setting to zero. ID: " + matched + " ; arrayID: " + id[i], LogLevel.DEBUG, this);
							}
							builder.append(pos);
							builder.append(']');
						}
						builder.append('.');
					}
					// Drops the trailing '.'. Example: matched "a.arg0.s[0].x" for unused
					// "a.arg0.s[2].x" yields "a.arg0.s[2].x".
					builder.deleteCharAt(builder.length() - 1);
					migrationMap.put(unusedBTE, builder.toString());
				} else {
					// Without arrays the matched id is used as it is.
					migrationMap.put(unusedBTE, matched);
				}
			}
		}
	}

	/**
	 * this method applies the current migration map to a new test case object.<br>
	 * 
	 * @param editingDomain
	 *            the editing domain to perform the menial and dirty task.
	 * @param testcase
	 *            the test case that is the target of the mapping.
	 */
	public void applyMap(final EditingDomain editingDomain, final Testcase testcase) {
		// we operate first on a clone
		final TestcaseElementMigrationInfo workingCopy = temi.clone();
		for (final Entry<PersistentData, String> entry : migrationMap.entrySet()) {
			final String searchForWhole = entry.getValue();
			// Targets must look like "<prefix>.arg<n>.<path>". Example: "t.arg1.s[0].x" gives
			// index 1 and path "s[0].x". The greedy prefix makes the last ".arg<n>." occurrence
			// count.
			final Matcher matcher = ARGUMENT_PATTERN.matcher(searchForWhole);
			if (matcher.matches()) {
				final int index = Integer.parseInt(matcher.group(1));
				final String searchFor = matcher.group(2);
				// Parameters come from getInputUi and the data list from getInput at the same
				// index, so both lists must line up.
				final Parameters param = retrieve(index, testcase);
				final EList<PersistentData> datas = ((com.eltator.eclipse.core.model.xml.testcase.Argument) testcase.getInput().get(index)).getDatas();
				// May append array elements through the domain to reach the requested index.
				final Data data = retrieve(searchFor, param, editingDomain);
				if (data != null) {
					// two scenarios that are of no interest here are not occurring before
					// 1) the data was marked as not being backed by an internal representation
					// (because it would be either static or simple checkcondition only)
					// 2) the mapping was wrong (since we assume that the number of arrays in two
					// structures are always of same size in code); then bad luck
					PersistentData persistent = data.getPersistentData();
					// Data without a persistent counterpart gets a new one, linked both ways and
					// recorded as added so step 3 attaches it.
					if (persistent == null) {
						// create a new one then for the mapping
						persistent = DataFactory.eINSTANCE.createPersistentData();
						persistent.setVolatileData(data);
						data.setPersistentData(persistent);
						workingCopy.addedElements.add(persistent);
					}
					final Properties props = entry.getKey().getProperties();
					persistent.setProperties(props);
					// Note: the index is not transferable at the moment since we have no such thing
					// as a reference. However, to inform the user we the an index=reference to
					// the old test case. For the user the properties stay on the same elements,
					// while the index becomes void.
					final Property indexProp = PropertiesUtils.getProperty(props, PropertiesUtils.PropertyEnum.INDEX);
					indexProp.setValue(searchForWhole);
					// now we also bring over the basic values
					if (data instanceof com.eltator.eclipse.core.model.xml.data.String) {
						final String value = PropertiesUtils.getStringProperty(props, PropertiesUtils.PropertyEnum.VALUE_STRING);
						((com.eltator.eclipse.core.model.xml.data.String) data).setValue(value);
					} else if (data instanceof com.eltator.eclipse.core.model.xml.data.Number) {
						final BigDecimal value = PropertiesUtils.getNumberProperty(props, PropertiesUtils.PropertyEnum.VALUE_NUMBER);
						((com.eltator.eclipse.core.model.xml.data.Number) data).setValue(value);
					}
					// we can close out this element

					final SimpleCheckcondition checkcondition = mapID2Checkcondition.get(entry.getKey().getId());
					if (checkcondition != null) {
						checkcondition.setVolatileDataReference(data);
						checkcondition.setExpression(TestcaseUtil.computeExpression(checkcondition));
						mapID2Checkcondition.remove(entry.getKey().getId());
						workingCopy.checkconditions.remove(checkcondition);
					}
					// The old element leaves its argument and the leftovers, so step 1 does not
					// remove it again.
					datas.remove(entry.getKey());
					workingCopy.unusedElements.remove(entry.getKey());
				}
			} else {
				// we do not translate the argument into ID
				EltatorSettings.INSTANCE.getLogger().log("Could not retrieve argument ID: " + searchForWhole, LogLevel.DEBUG, this);
			}
		}
		// now recycle the remaining elements of interest for us
		// 1) we remove all unused, the user should clean up manually or mark it to be connected to
		// reference data
		for (final PersistentData removeData : workingCopy.unusedElements) {
			// Runs directly rather than through the command stack, like the other commands here.
			RemoveCommand.create(editingDomain, removeData).execute();
		}
		// 2) all checkconditions that are no assert should be removed.
		for (final SimpleCheckcondition checkcondition : workingCopy.checkconditions) {
			// NOASSERT conditions are removed; the others are kept with their reference cleared.
			if (checkcondition.getExpectation().getAssert() == AssertEnum.NOASSERT) {
				RemoveCommand.create(editingDomain, checkcondition.eContainer(), TestcasePackage.Literals.CHECKCONDITIONS__SIMPLE_CHECKCONDITIONS, checkcondition).execute();
			} else {
				// in other case we remove the connection so that the user is aware of the broken reference
				SetCommand.create(editingDomain, checkcondition, TestcasePackage.Literals.CHECKCONDITION__PERSISTENT_DATA_REFERENCE, null).execute();
			}
		}
		// 3) for added elements
		for (final PersistentData addData : workingCopy.addedElements) {
			// Added elements whose id lacks an argument segment are not attached but still get a
			// check condition below.
			final Matcher matcher = ARGUMENT_PATTERN.matcher(addData.getId());
			if (matcher.matches()) {
				final int index = Integer.parseInt(matcher.group(1));
				final Parameters param = retrieve(index, testcase);
				if (param != null) {
					final EList<PersistentData> datas = ((com.eltator.eclipse.core.model.xml.testcase.Argument) testcase.getInput().get(index)).getDatas();
					datas.add(addData);
				}
			}
			// we check whether this element is of inout or out usage
			// this is true since we created this persistent data element just now
			// or due to the fact that it was moved over from another structure.
			final BaseTypeExtension baseTypeExtension = addData.getVolatileData().getBaseTypeExtension();
			if (baseTypeExtension == null) {
				// no simple checkcondition
				continue;
			}
			final UsageType usage = PropertiesUtils.getUsage(baseTypeExtension.getProperties());
			if (usage == UsageType.INOUT || usage == UsageType.OUT) {
				// we create a simple checkcondition out of it on the fly
				final Command command = EltatorTestscenarioCheckconditionsPage.addSimpleCheckcondition(editingDomain, (Atomic) addData.getVolatileData(), testcase.getCheckconditions(), null);
				if (command.canExecute()) {
					command.execute();
				} else {
					EltatorSettings.INSTANCE.getLogger().log("Failed to execute command to create simple checkcondition: " + command, LogLevel.WARNING, this); //$NON-NLS-1$
				}
			}
		}
		// One stack execution after all the direct changes notifies the stack's listeners.
		editingDomain.getCommandStack().execute(DUMMY_COMMAND);
	}

	/**
	 * the retrieve function executes a reverse translation from argument ID to
	 * a parameters reference.<br>
	 * 
	 * @param index
	 *            the index of the argument.
	 * @param testcase
	 *            the testcase to retrieve from.
	 * 
	 * @return the parameters.
	 */
	private Parameters retrieve(final int index, final Testcase testcase) {
		// The input UI element at index must be a data Argument; an out-of-range index throws.
		final com.eltator.eclipse.core.model.xml.data.Argument arg = (com.eltator.eclipse.core.model.xml.data.Argument) testcase.getInputUi().get(index);
		return arg.getParameters();
	}

	/**
	 * the internal workhorse-function to retrieve the data element
	 * determined by wholeID and parameters.<br>
	 * 
	 * @param wholeID
	 *            the ID of the searched data element.
	 * @param param
	 *            the parameters to search in.
	 * @param domain
	 *            the editing domain to perform actions upon.
	 * 
	 * @return the data or null.
	 */
	private Data retrieve(final String wholeID, final Parameters param, final EditingDomain domain) {
		// part1
		final int index = wholeID.indexOf('.');
		// The first segment names a top-level parameter, and an optional "[n]" applies to it.
		// Example: "s[2].x" gives id "s", arrayIndex 2 and subID "x". Returns null when no
		// parameter has that name.
		String id = index == -1 ? wholeID : wholeID.substring(0, index);
		final String subID = index == -1 ? "" : wholeID.substring(index + 1);
		int arrayIndex = -1;
		final int startIndex = id.indexOf('[');
		if (startIndex != -1) {
			arrayIndex = Integer.parseInt(id.substring(startIndex + 1, id.indexOf(']')));
			id = id.substring(0, startIndex);
		}
		// retrieving the matching top level argument element with the ID
		final FeatureMap parameters = param.getParameters();
		for (int i = 0; i < parameters.size(); i++) {
			final Object value = parameters.getValue(i);
			if (value instanceof Data) {
				final Data data = (Data) value;
				if (id.equals(data.getName())) return retrieve(subID, data, arrayIndex, domain);
			}
		}
		return null;
	}

	/**
	 * the second part of the reverse translation which uses
	 * String as ID and the real object model as object model to fill.<br>
	 * 
	 * @param wholeID
	 *            the ID of the searched data element.
	 * @param data
	 *            the data to search in.
	 * @param arrayIndex
	 *            the arrayIndex for insertion if this is not an array, -1 is valid.
	 * @param domain
	 *            the editing domain to perform actions upon.
	 * 
	 * @return the data or null.
	 */
	private Data retrieve(final String wholeID, final Data data, int arrayIndex, final EditingDomain domain) {
		if (wholeID == null) return null;
		// The path is used up and no index is pending, or the data is no array: this data is the
		// target.
		if (wholeID.length() == 0 && (arrayIndex == -1 || !(data instanceof Array))) return data;
		// part1
		final int index = wholeID.indexOf('.');
		String id = index == -1 ? wholeID : wholeID.substring(0, index);
		final String subID = index == -1 ? "" : wholeID.substring(index + 1);
		int newArrayIndex = -1;
		final int startIndex = id.indexOf('[');
		if (startIndex != -1) {
			// extract the array index and strip it from the ID
			final int endIndex = id.indexOf(']');
			final String value = id.substring(startIndex + 1, endIndex);
			newArrayIndex = Integer.parseInt(value);
			id = id.substring(0, startIndex);
		}
		// Arrays consume no path segment: the element at arrayIndex is searched with the same
		// path.
		if (data instanceof Array) {
			// Empty path and no index: the array itself is the target.
			if (wholeID.length() == 0 && arrayIndex == -1) return data;
			if (arrayIndex == -1) {
				EltatorSettings.INSTANCE.getLogger().log("During migration, found array but no index was given: " + ((Array) data).calculateId(), LogLevel.DEBUG, this);
				return null;
			}
			final Array array = (Array) data;
			final FeatureMap elements = array.getElements();
			// The array is extended with appended elements until arrayIndex exists. These commands
			// run outside the command stack.
			while (elements.size() <= arrayIndex) {
				// we shall and must add elements to the array as migration information
				final Command acc = AddArrayCommand.createAddArrayCommand(domain, array, -1);
				acc.execute();
			}
			final Object value = elements.getValue(arrayIndex);
			if (value instanceof Data)
				return retrieve(wholeID, (Data) value, newArrayIndex, domain);
			else
				return null;
		} else if (data instanceof Struct) {
			// For a struct, the child named by the first segment is searched with the rest of the
			// path and that segment's index.
			final FeatureMap elements = ((Struct) data).getElements();
			for (int i = 0; i < elements.size(); i++) {
				final Object value = elements.getValue(i);
				if (value instanceof Data) {
					final Data child = (Data) value;
					if (id.equals(child.getName())) return retrieve(subID, child, newArrayIndex, domain);
				}
			}
		}
		// otherwise it cannot match, since the stuff is definition-driven
		return null;
	}

	/**
	 * this function sets the element migration information
	 * for future operations. This function also resets
	 * the computed map.<br>
	 * 
	 * @param temi
	 *            the input graph result to work with.<br>
	 */
	public void setElementMigrationInfo(final TestcaseElementMigrationInfo temi) {
		this.temi = temi;
		// Forces prepare to rebuild its tables on the next compute.
		this.mapUnused2Strings = null;
		migrationMap.clear();
	}

	/**
	 * this function returns the element migration information
	 * for future operations.<br>
	 * 
	 * @return temi the input graph result to work with.<br>
	 */
	public TestcaseElementMigrationInfo getElementMigrationInfo() {
		return temi;
	}

}
