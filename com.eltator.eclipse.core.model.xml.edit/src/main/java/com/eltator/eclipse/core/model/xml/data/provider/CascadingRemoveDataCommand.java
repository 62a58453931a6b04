package com.eltator.eclipse.core.model.xml.data.provider;

import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.stub.StubPackage;
import com.eltator.eclipse.core.model.xml.testcase.Argument;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;
import com.eltator.eclipse.core.model.xml.testcase.TestcasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Custom compound command to manage removal of {@link Data}s
 * together with their associated {@link PersistentData}s in a testcase or stub argument.
 * 
 */
public class CascadingRemoveDataCommand extends
		AbstractModifyPersistentDataCompoundCommand {

	/**
	 * Constructor.
	 * 
	 * @param domain
	 *            {@link EditingDomain}
	 * @param owner
	 *            Owner {@link EObject}
	 * @param feature
	 *            {@link EStructuralFeature} containing removed elements
	 * @param collection
	 *            Collection of removed {@link Data} elements.
	 */
	public CascadingRemoveDataCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Collection<?> collection) {
		super(domain, owner, feature, collection);
		// Runs after super(...) so domain, owner, feature and collection are available to
		// createCommand.
		createCommand();
	}

	/**
	 * The removal of the given elements comes first; persistent data removals are appended after
	 * it, in collection order.
	 */
	protected void createCommand() {
		// add remove of given collection
		append(new RemoveCommand(domain, owner, feature, collection));

		// test if the given datas have a persistent adapter to add
		// a remove persistent data command
		for (Object object : collection) {
			// Elements may arrive wrapped; non-Data elements are removed by the first command
			// only, with no persistent data handling.
			object = AdapterFactoryEditingDomain.unwrap(object);
			if (!(object instanceof Data)) {
				continue;
			}
			final Data element = (Data) object;
			// The element is captured as final so the anonymous adapter can use it; adapt decides
			// which callback receives the containing Testcase or Stub.
			ParentAdapter adapter = new ParentAdapter() {
				@Override
				protected void adaptedToTestcase(Testcase item) {
					// test if removed data should be managed
					if (shouldCreateRemoveCommand(element)) {
						append(createRemoveTestcasePersistentDataCommand(item,
								element));
					}

					// iterate over all content of removed data
					TreeIterator<EObject> it = EcoreUtil.getAllContents(
							element, false);
					// getAllContents on an EObject excludes the object itself, which is why the
					// element is handled separately above; every nested Number or String data gets
					// its own command.
					while (it.hasNext()) {
						Object next = it.next();
						// test if next element should be managed
						if (next instanceof Data) {
							Data nextData = (Data) next;
							if (shouldCreateRemoveCommand(nextData)) {
								append(createRemoveTestcasePersistentDataCommand(
										item, nextData));
							}
						}
					}
				}

				@Override
				protected void adaptedToStub(Stub item) {
					// test if removed data should be managed
					if (shouldCreateRemoveCommand(element)) {
						append(createRemoveStubPersistentDataCommand(item,
								element));
					}

					// iterate over all content of removed data
					TreeIterator<EObject> it = EcoreUtil.getAllContents(
							element, false);
					while (it.hasNext()) {
						Object next = it.next();
						// test if next element should be managed
						if (next instanceof Data) {
							Data nextData = (Data) next;
							if (shouldCreateRemoveCommand(nextData)) {
								append(createRemoveStubPersistentDataCommand(
										item, nextData));
							}
						}
					}
				}
			};
			adapter.adapt(element);
		}
	}

	/**
	 * Returns true if a remove command should be created for the given {@link Data}.
	 * 
	 * @param data
	 *            {@link Data}
	 * @return true if command should be created, false otherwise.
	 */
	private boolean shouldCreateRemoveCommand(Data data) {
		// test if given data is primitive data (number or string)
		if (!(data instanceof com.eltator.eclipse.core.model.xml.data.Number)
				&& !(data instanceof com.eltator.eclipse.core.model.xml.data.String)) {
			// not primitive : ignored
			return false;
		}
		// Only Number and String data reach this point; Boolean, Struct and other data are never
		// handled.
		return true;
	}

	/**
	 * Returns {@link Command} to remove persistent data associated to given
	 * {@link Data} and {@link Testcase}.
	 * 
	 * @param testcase
	 *            {@link Testcase}
	 * @param data
	 *            {@link Data}
	 * @return {@link Command}
	 */
	private Command createRemoveTestcasePersistentDataCommand(
			Testcase testcase, Data data) {
		// get id from parent and relative id
		String id = adaptID(testcase, data.calculateId());

		// get argument index
		int argumentIndex = getArgumentIndex(id);

		// get argument
		Argument argument = testcase.getInput().get(argumentIndex);

		// use persistent data of the data if set, otherwise look it up by ID
		// in the argument datas
		PersistentData persistentData = (data.getPersistentData() != null) ? data
				.getPersistentData() : getPersistentDataById(id,
				argument.getDatas());

		// test if found persistent data.
		if (persistentData != null) {
			// Testcase persistent data lives in the datas of the input argument at the index taken
			// from the ID.
			return RemoveCommand.create(domain, argument,
					TestcasePackage.Literals.ARGUMENT__DATAS, persistentData);
		}
		// nothing to do
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Returns {@link Command} to remove persistent data associated to given
	 * {@link Data} and {@link Stub}.
	 * 
	 * @param stub
	 *            {@link Stub}
	 * @param data
	 *            {@link Data}
	 * @return {@link Command}
	 */
	private Command createRemoveStubPersistentDataCommand(Stub stub, Data data) {
		// get id from parent and relative id
		String id = adaptID(stub, data.calculateId());

		// get argument index
		int argumentIndex = getArgumentIndex(id);

		// get argument
		com.eltator.eclipse.core.model.xml.stub.Argument argument = stub
				.getOutput().get(argumentIndex);

		// use persistent data of the data if set, otherwise look it up by ID
		// in the argument datas
		PersistentData persistentData = (data.getPersistentData() != null) ? data
				.getPersistentData() : getPersistentDataById(id,
				argument.getDatas());

		// test if found persistent data.
		if (persistentData != null) {
			// For stubs the persistent data is held by the output argument, not an input one.
			return RemoveCommand.create(domain, argument,
					StubPackage.Literals.ARGUMENT__DATAS, persistentData);
		}
		// nothing to do
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Returns the first {@link PersistentData} with given ID which is contained
	 * in given list of {@link PersistentData}, or null if not found.
	 * 
	 * @param id
	 *            The ID
	 * @param persistentDatas
	 *            List of {@link PersistentData}
	 * @return {@link PersistentData} or null
	 */
	private PersistentData getPersistentDataById(String id,
			List<PersistentData> persistentDatas) {
		for (PersistentData persistentData : persistentDatas) {
			// The first match wins, so with duplicate IDs only one persistent data is removed.
			if (persistentData.getId().equals(id)) {
				return persistentData;
			}
		}
		return null;
	}
}
