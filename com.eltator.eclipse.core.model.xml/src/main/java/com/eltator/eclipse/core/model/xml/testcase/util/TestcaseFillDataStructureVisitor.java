/*
 * Fills a testcase argument's data structure through the superclass's visiting, then links any
 * element with an ASSIGNATION property to volatile data from an earlier testcase in the same test
 * scenario. Each visit override calls the superclass first and then resolves the assignation. The
 * superclass works on the testcase argument's own persistent data list. The earlier testcases are
 * either set by the caller or found once by walking up the containers, and are then cached for the
 * visitor's lifetime.
 */
package com.eltator.eclipse.core.model.xml.testcase.util;

import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.data.util.AbstractFillDataStructureVisitor;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.Argument;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testscenario.Testscenario;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * This visitor will fill out a Testcase data structure with all the necessary defaults it needs to make sure
 * that all persistent data elements and all implied persistent data elements are present
 * 
 *
 */
public class TestcaseFillDataStructureVisitor extends AbstractFillDataStructureVisitor {

	/**
	 * Source of the persistent data list handed to the superclass, and the starting point of the
	 * container walk that finds the sibling testcases.
	 */
	private final Argument testcaseArgument;

	/**
	 * Testcases ahead of the current one in the scenario; null until set or first computed.
	 */
	private Testcase[] siblingTestcases;

	/**
	 * Matches a whole token of "arg" followed by digits and captures the index, so "arg3" gives 3
	 * and "arg" or "x3" fail.
	 */
	private Pattern argumentIndexPatter;
	
	public TestcaseFillDataStructureVisitor(com.eltator.eclipse.core.model.xml.iface.Argument interfaceArgument, String prefix, TestcaseElementMigrationInfo info, Argument testcaseArgument) {
		super(interfaceArgument, prefix, info);
		this.testcaseArgument = testcaseArgument;
		init();
	}
	
	public TestcaseFillDataStructureVisitor(com.eltator.eclipse.core.model.xml.iface.Argument interfaceArgument, Argument testcaseArgument) {
		this(interfaceArgument, null, null, testcaseArgument);
	}
	
	@Override
	protected void init() {
		super.init();
		this.argumentIndexPatter = Pattern.compile("arg([0-9]+)");
	}

	@Override
	public Object visit(Array array) throws Exception {
		// The superclass runs first. The assignation is resolved only when the element then has
		// persistent data carrying an ASSIGNATION property. The other four visits below follow the
		// same pattern.
		Object returnValue = super.visit(array);
		if (array.getPersistentData() != null)
			if (PropertiesUtils.hasProperty(array.getPersistentData().getProperties(), PropertiesUtils.PropertyEnum.ASSIGNATION)) {
				setVolatileAssignation(array);
			}
		return returnValue;
	}

	@Override
	public Object visit(Struct struct) throws Exception {
		Object returnValue = super.visit(struct);
		if (struct.getPersistentData() != null)
			if (PropertiesUtils.hasProperty(struct.getPersistentData().getProperties(), PropertiesUtils.PropertyEnum.ASSIGNATION)) {
				setVolatileAssignation(struct);
			}
		return returnValue;
	}

	@Override
	public Object visit(com.eltator.eclipse.core.model.xml.data.Boolean bool) throws Exception {
		Object returnValue = super.visit(bool);
		if (bool.getPersistentData() != null)
			if (PropertiesUtils.hasProperty(bool.getPersistentData().getProperties(), PropertiesUtils.PropertyEnum.ASSIGNATION)) {
				setVolatileAssignation(bool);
			}
		return returnValue;
	}

	@Override
	public Object visit(com.eltator.eclipse.core.model.xml.data.Number number) throws Exception {
		Object returnValue = super.visit(number);
		if (number.getPersistentData() != null)
			if (PropertiesUtils.hasProperty(number.getPersistentData().getProperties(), PropertiesUtils.PropertyEnum.ASSIGNATION)) {
				setVolatileAssignation(number);
			}
		return returnValue;
	}

	@Override
	public Object visit(com.eltator.eclipse.core.model.xml.data.String string) throws Exception {
		Object returnValue = super.visit(string);
		if (string.getPersistentData() != null)
			if (PropertiesUtils.hasProperty(string.getPersistentData().getProperties(), PropertiesUtils.PropertyEnum.ASSIGNATION)) {
				setVolatileAssignation(string);
			}
		return returnValue;
	}

	@Override
	protected EList<PersistentData> getPersistentDatas() {
		// The superclass reads and fills this testcase argument's list rather than one owned by
		// the interface argument.
		return testcaseArgument.getDatas();
	}

	private void setVolatileAssignation(Data data) {
		Properties properties = data.getPersistentData().getProperties();
		String assignationID = PropertiesUtils.getPropertyValue(properties, PropertiesUtils.PropertyEnum.ASSIGNATION);
		// The limit of 4 keeps any further dots in the last token, so "tc1.input.arg0.a.b" splits
		// into "tc1", "input", "arg0" and "a.b". IDs with fewer than four parts are reported and
		// skipped.
		String[] tokenizedID = assignationID.split("\\.", 4);
		if (tokenizedID.length < 4) {
			System.err.println("Assignation ID is insufficient: " + assignationID);
			return;
		}
		// The second token is never read, because the lookup ID is rebuilt below with a fixed
		// "input." prefix.
		String testcaseName = tokenizedID[0];
		for (Testcase testcase : getSiblingTestcases()) {
			if (testcase.getName().equals(testcaseName)){
				Matcher matcher = argumentIndexPatter.matcher(tokenizedID[2]);
				if (matcher.matches()) {
					// A digit run beyond int range makes parseInt throw NumberFormatException,
					// which propagates out of the visit.
					int argumentIndex = Integer.parseInt(matcher.group(1));
					if (argumentIndex < testcase.getInput().size()) {
						// For the example above, this rebuilds "input.arg0.a.b", which must equal
						// a persistent data ID in that input argument.
						String persistentDataID = "input." + tokenizedID[2] + "." + tokenizedID[3];
						for (PersistentData persistentData : testcase.getInput().get(argumentIndex).getDatas()) {
							if (persistentDataID.equals(persistentData.getId())) {
								// The first element with an equal ID wins.
								data.setAssignationVolatileData(persistentData.getVolatileData());
								break;
							}
						}
						if (data.getAssignationVolatileData() == null) {
							System.err.println("Didn't find a persistent data element with id '" + persistentDataID + "' in argument " + argumentIndex + " in testcase '" + testcaseName + "'.");
						}
					} else {
						System.err.println("Assignation ID's argument index is out of bounds: " + assignationID);
					}
				} else {
					System.err.println("Assignation ID doesn't specify the argument index properly: " + assignationID);
				}
				// Only the first sibling whose name matches is tried, whether or not its lookup
				// succeeded.
				break;
			}
		}
	}
	
	/**
	 * Will set the sibling testcases to the set given
	 * @param siblingTestcases The testcases preceding the current one
	 */
	public void setSiblingTestcases(Testcase... siblingTestcases) {
		// A call with no arguments stores an empty array, which is non-null and so suppresses the
		// container walk.
		this.siblingTestcases = siblingTestcases;
	}
	
	private Testcase[] getSiblingTestcases() {
		if (this.siblingTestcases != null)
			return this.siblingTestcases;
		Testcase currentTestcase = null;
		EObject eObject = testcaseArgument;
		// Climbs until a Testscenario is reached. currentTestcase ends as the Testcase found
		// closest to the scenario.
		while (eObject != null && !(eObject instanceof Testscenario)) {
			if (eObject instanceof Testcase)
				currentTestcase = (Testcase)eObject;
			eObject = eObject.eContainer();
		}
		if (eObject != null && currentTestcase != null) {
			ArrayList<Testcase> list = new ArrayList<Testcase>();
			// Collects testcases in scenario order up to, but not including, the current one by
			// identity. If the current one is not in the scenario, all its testcases are kept.
			for (Testcase testcase : ((Testscenario)eObject).getTestcases().getTestcases()) {
				if (currentTestcase == testcase)
					break;
				list.add(testcase);
			}
			siblingTestcases = list.toArray(new Testcase[list.size()]);
		}
		// Without an enclosing scenario or testcase the cache stays null, so an empty array is
		// returned and the walk is repeated on the next call.
		return siblingTestcases != null ? siblingTestcases : new Testcase[0];
	}

}
