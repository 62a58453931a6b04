package com.eltator.eclipse.core.model.xml.data.provider;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.properties.PropertiesPackage;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.Argument;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * {@link CompoundCommand} to manage assignation of {@link Data} datas.
 */
public class AssignationCommand extends CompoundCommand {

	/** {@link Pattern} to extract argument index from ID */
	private static final Pattern ARGUMENT_PATTERN = Pattern
			.compile(".*?\\.arg(\\d+)\\..*");

	/**
	 * Constructor
	 * 
	 * @param editingDomain
	 *            {@link EditingDomain}
	 * @param owner
	 *            {@link Data}
	 * @param value
	 *            {@link Data} or null
	 */
	public AssignationCommand(EditingDomain editingDomain, Data owner, Data value) {
		// set assignation
		append(SetCommand.create(editingDomain, owner,
				DataPackage.Literals.DATA__ASSIGNATION_VOLATILE_DATA, value));

		// command to set or remove assignation property
		Command command = null;
		// The assignation set above is always appended; this step only adds the matching change to
		// the assignation property of the owner's persistent data.
		if (value == null) {
			command = getRemoveCommand(editingDomain, owner);
		} else {
			command = getSetCommand(editingDomain, owner, value);
		}
		// A null result, meaning there is no persistent data or no assignation property to remove,
		// leaves only the assignation set in this command.
		if (command != null) {
			append(command);
		}

	}

	/**
	 * Returns {@link Command} to remove assignation {@link Property}.
	 * 
	 * @param editingDomain
	 *            {@link EditingDomain}
	 * @param data
	 *            {@link Data}
	 * @return {@link Command} or null
	 */
	private Command getRemoveCommand(EditingDomain editingDomain, Data data) {
		// Without persistent data there is no property list, so nothing needs removing.
		if (data.getPersistentData() == null) {
			return null;
		}
		Property assignationProperty = PropertiesUtils.getProperty(data
				.getPersistentData().getProperties(),
				PropertiesUtils.PropertyEnum.ASSIGNATION);
		if (assignationProperty != null) {
			return RemoveCommand.create(editingDomain, data.getPersistentData()
					.getProperties(),
					PropertiesPackage.Literals.PROPERTIES__PROPERTIES,
					assignationProperty);
		}
		return null;
	}

	/**
	 * Returns {@link Command} to set assignation {@link Property}.
	 * 
	 * @param editingDomain
	 *            {@link EditingDomain}
	 * @param data
	 *            {@link Data}
	 * @param value
	 *            {@link Data}
	 * @return {@link Command}
	 */
	private Command getSetCommand(EditingDomain editingDomain, Data data,
			Data value) {
		// first test if both datas exist in two different testcases
		Testcase testcaseData = getContainingTestcase(data);
		Testcase testcaseValue = getContainingTestcase(value);
		// Either data outside a testcase, or both in the same one, yields UnexecutableCommand;
		// once appended, the whole AssignationCommand cannot execute.
		if (testcaseData == null || testcaseValue == null
				|| testcaseData == testcaseValue) {
			// nothing to do
			return UnexecutableCommand.INSTANCE;
		}

		// multiple commands
		CompoundCommand cc = new CompoundCommand();

		// test if input element is already linked to persistentData
		PersistentData persistentData = data.getPersistentData();
		// The persistent data created here is attached only when cc executes, so the property
		// commands below target an object not yet in the model.
		if (persistentData == null) {
			// create persistent data
			persistentData = createPersistentData(editingDomain, data,
					testcaseData, cc);
		}

		// manage creation of persistentData for value if necessary
		if (value.getPersistentData() == null) {
			// The returned object is not needed; only the commands appended to cc matter for the
			// value side.
			createPersistentData(editingDomain, value, testcaseValue, cc);
		}

		// get output id
		String outputId = testcaseValue.getName()
				+ ".output." + value.calculateId();

		// test if property already exists, in this case change value
		Property assignationProperty = PropertiesUtils.getProperty(
				persistentData.getProperties(),
				PropertiesUtils.PropertyEnum.ASSIGNATION);
		// The property value is the output ID, e.g. testcase "TC2" and value ID "arg0.x" give
		// "TC2.output.arg0.x"; an existing property is updated rather than duplicated.
		if (assignationProperty != null) {
			cc.append(SetCommand.create(editingDomain, assignationProperty,
					PropertiesPackage.Literals.PROPERTY__VALUE, outputId));
		} else {
			// create property
			assignationProperty = PropertiesUtils
					.createProperty(PropertiesUtils.PropertyEnum.ASSIGNATION,
							outputId);
			cc.append(AddCommand.create(editingDomain,
					persistentData.getProperties(),
					PropertiesPackage.Literals.PROPERTIES__PROPERTIES,
					assignationProperty));
		}
		// unwrap returns the single command itself when cc holds only one.
		return cc.unwrap();
	}

	/**
	 * Creates {@link PersistentData} for given {@link Data} and add {@link Command} to given {@link CompoundCommand}.
	 * 
	 * @param editingDomain
	 *            {@link EditingDomain}
	 * @param data
	 *            {@link Data}
	 * @param testcase
	 *            {@link Testcase} containing given {@link Data}
	 * @param cc
	 *            {@link CompoundCommand}
	 * @return {@link PersistentData}
	 */
	private PersistentData createPersistentData(EditingDomain editingDomain,
			Data data, Testcase testcase, CompoundCommand cc) {
		// create persistentData
		String inputId = "input." + data.calculateId();
		PersistentData persistentData = TestcaseUtil.createPersistentData(
				data.getBaseType(), inputId, null, null);

		// extract argument index from id
		Matcher matcher = ARGUMENT_PATTERN.matcher(inputId);
		// The "input." prefix supplies the leading dot, so an ID starting with "arg3." matches,
		// e.g. "input.arg3.a" gives index 3; the reluctant prefix picks the first ".argN."
		// occurrence.
		if (matcher.matches()) {
			// A digit run beyond int range throws NumberFormatException, and an index not below
			// the input size fails in get.
			int argumentIndex = Integer.parseInt(matcher.group(1));
			// add persistent data to argument
			Argument argument = testcase.getInput().get(argumentIndex);
			// The persistent data is placed in the argument and then linked both ways: data to
			// persistent data, and back.
			cc.append(AddCommand.create(editingDomain, argument,
					TestcasePackage.Literals.ARGUMENT__DATAS, persistentData));

			// set data.persistent data
			cc.append(SetCommand.create(editingDomain, data,
					DataPackage.Literals.DATA__PERSISTENT_DATA, persistentData));

			// set persistentData.data
			cc.append(SetCommand.create(editingDomain, persistentData,
					DataPackage.Literals.PERSISTENT_DATA__VOLATILE_DATA, data));
		} else {
			System.err
					.println("Could not extract argument index for the given ID: "
							+ inputId);
			// The returned persistent data stays unattached, and this command makes cc, and so the
			// assignation, unexecutable.
			cc.append(UnexecutableCommand.INSTANCE);
		}

		return persistentData;
	}

	/**
	 * Returns the {@link Testcase} containing given {@link EObject}.
	 * 
	 * @param eObject
	 *            {@link EObject}
	 * @return {@link Testcase} or null
	 */
	private Testcase getContainingTestcase(EObject eObject) {
		// The walk starts at the object itself, so a Testcase passed in is returned as is; null
		// when the root is reached without one.
		EObject container = eObject;
		while (container != null && !(container instanceof Testcase)) {
			container = container.eContainer();
		}
		return (Testcase) container;
	}

}
