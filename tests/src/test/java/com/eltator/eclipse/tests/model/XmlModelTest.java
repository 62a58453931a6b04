/*
 * Builds small in-memory models and checks them in five ways: an XML round trip through files,
 * check expressions per assertion type, computed ids of nested data, the labels, children and
 * property descriptors given by the edit item providers, and undo and id bookkeeping of the array,
 * set and assignation commands. The models are a listructure holding one struct, an interface
 * whose arguments use it, a testcase with one check condition and one stored input value, a
 * scenario and a suite. Each test builds fresh models through the static helpers, so tests share
 * no model objects. find locates elements by name anywhere inside a model.
 */
package com.eltator.eclipse.tests.model;

import static com.eltator.eclipse.core.model.xml.testcase.AssertEnum.*;
import static com.eltator.eclipse.core.model.xml.testcase.ExpectationTypeEnum.*;
import static com.eltator.eclipse.core.model.xml.testcase.util.TestcaseUtil.computeExpression;
import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.*;
import org.eclipse.emf.ecore.resource.*;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.*;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.*;
import org.junit.jupiter.api.Test;

import com.eltator.eclipse.common.util.editing.EditingUtility;
import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.provider.*;
import com.eltator.eclipse.core.model.xml.iface.*;
import com.eltator.eclipse.core.model.xml.listructure.*;
import com.eltator.eclipse.core.model.xml.properties.Property;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;
import com.eltator.eclipse.core.model.xml.testcase.*;
import com.eltator.eclipse.core.model.xml.testcase.util.TestcaseUtil;
import com.eltator.eclipse.core.model.xml.testscenario.*;
import com.eltator.eclipse.core.model.xml.testsuite.*;

/** The com.eltator.eclipse.core.model.xml models (files, ids, expressions), the com.eltator.eclipse.core.model.xml.edit item providers and data commands. */
public class XmlModelTest {

	/**
	 * Returns the same object it was given, so a factory call can be named and passed inline in
	 * one expression.
	 */
	static <T extends BaseType> T type(T t, String name) {
		t.setName(name);
		return t;
	}

	/** struct s (alias Person) { string name (usage out); number n; array items[3] of string item } */
	static Listructure listructure() {
		ListructureFactory f = ListructureFactory.eINSTANCE;
		StructType s = type(f.createStructType(), "s");
		s.setAlias("Person");
		StringType name = type(f.createStringType(), "name");
		name.setUsage(UsageType.OUT);
		ArrayType items = type(f.createArrayType(), "items");
		items.setLength(BigInteger.valueOf(3));
		items.getString().add(type(f.createStringType(), "item"));
		s.getString().add(name);
		s.getNumber().add(type(f.createNumberType(), "n"));
		s.getArray().add(items);
		Listructure li = f.createListructure();
		li.setId("person.listructure");
		li.getStruct().add(s);
		// Fills in the element ids; idsOfNestedData later expects "s.items.item" for the array's
		// element type.
		li.updateIdsOfAllElements();
		return li;
	}

	/** Testcase on an interface with the given number of arguments; input value name = "Bob"; check n = 5. */
	static Testcase testcase(Listructure li, int arguments) {
		Interface iface = InterfaceFactory.eINSTANCE.createInterface();
		iface.setId("call.interface");
		// Adds one interface argument per count, all using the same listructure; idsOfNestedData
		// passes 2 to get an "arg1" argument.
		for (int i = 0; i < arguments; i++) {
			com.eltator.eclipse.core.model.xml.iface.Argument a = InterfaceFactory.eINSTANCE.createArgument();
			a.setListructure(li);
			iface.getArguments().add(a);
		}
		TestcaseFactory f = TestcaseFactory.eINSTANCE;
		Testcase tc = f.createTestcase();
		tc.setId("tc1");
		tc.setInterface(iface);
		tc.setCheckconditions(f.createCheckconditions());
		SimpleCheckcondition sc = f.createSimpleCheckcondition();
		sc.setName("c1");
		Expectation e = f.createExpectation();
		e.setValue("5");
		e.setAssert(EQ);
		e.setType(NUMBER);
		sc.setExpectation(e);
		tc.getCheckconditions().getSimpleCheckconditions().add(sc);
		com.eltator.eclipse.core.model.xml.testcase.Argument in = f.createArgument();
		in.setListructure(li);
		// Stores "Bob" only for the name field of the first argument (id "input.arg0.s.name"), so
		// with two arguments the second one has no stored value.
		in.getDatas().add(TestcaseUtil.createPersistentData(find(li, "name"), "input.arg0.s.name", "Bob", null));
		tc.getInput().add(in);
		return tc;
	}

	static Testscenario scenario(Testcase tc) {
		Testscenario scen = TestscenarioFactory.eINSTANCE.createTestscenario();
		scen.setId("scen.testscenario");
		scen.setTestcases(TestscenarioFactory.eINSTANCE.createTestcases());
		scen.getTestcases().getTestcases().add(tc);
		return scen;
	}

	@SuppressWarnings("unchecked")
	static <T> T find(EObject root, String name) {
		// The method reference turns eAllContents into an Iterable. The loop visits every
		// descendant in tree order, but not the root itself, and compares names exactly, so "item"
		// never matches "items". The first match wins.
		for (EObject o : (Iterable<EObject>) root::eAllContents)
			if (name.equals(o instanceof Data ? ((Data) o).getName() : o instanceof BaseType ? ((BaseType) o).getName() : null))
				return (T) o;
		// A name that matches nothing fails the test with that name as the message. A match of the
		// wrong type fails with a ClassCastException at the caller, because the cast is unchecked.
		throw new AssertionError(name);
	}

	@Test
	public void filesRoundTripThroughRegisteredResourceFactories() throws Exception {
		Listructure li = listructure();
		Testcase tc = testcase(li, 1);
		Testsuite suite = TestsuiteFactory.eINSTANCE.createTestsuite();
		suite.setId("suite.testsuite");
		suite.getTestscenarios().add(scenario(tc));
		String dir = Files.createTempDirectory("eltator").toString();
		ResourceSet rs = new ResourceSetImpl();
		// Each of the four roots goes into its own file named after its id. It is wrapped in its
		// package's document root, set through the feature named like the file extension; for
		// example, "call.interface" is set through the "interface" feature.
		for (EObject o : List.of(li, tc.getInterface(), suite.getTestscenarios().get(0), suite)) {
			String id = (String) o.eGet(o.eClass().getEStructuralFeature("id"));
			Resource r = rs.createResource(URI.createFileURI(dir + "/" + id));
			EClass rootClass = ExtendedMetaData.INSTANCE.getDocumentRoot(o.eClass().getEPackage());
			EObject root = EcoreUtil.create(rootClass);
			root.eSet(rootClass.getEStructuralFeature(r.getURI().fileExtension()), o);
			r.getContents().add(root);
		}
		for (Resource r : rs.getResources())
			r.save(null);

		ResourceSet rs2 = new ResourceSetImpl();
		// Only the suite file is loaded. Walking from it to the listructure pulls the scenario,
		// interface and listructure files into rs2, which is why four resources are expected
		// afterwards.
		Resource loaded = rs2.getResource(URI.createFileURI(dir + "/suite.testsuite"), true);
		Testsuite suite2 = ((com.eltator.eclipse.core.model.xml.testsuite.DocumentRoot) loaded.getContents().get(0)).getTestsuite();
		Testcase tc2 = suite2.getTestscenarios().get(0).getTestcases().getTestcases().get(0);
		Listructure li2 = tc2.getInterface().getArguments().get(0).getListructure();
		// The name was never set; the expected "person" matches the id "person.listructure"
		// without its extension.
		assertEquals("person", li2.getName());
		assertTrue(EcoreUtil.equals(suite, suite2));
		assertEquals(4, rs2.getResources().size());
		for (Resource r : rs2.getResources()) // the resource class the extension_parser registers for the file extension
			assertTrue(r.getClass().getSimpleName().toLowerCase().startsWith(r.getURI().fileExtension()), r.getClass().getName());
	}

	@Test
	public void computeExpressionPerExpectationType() {
		// Converts the struct into Data named as in the listructure; the expected expressions
		// refer to them by paths such as output.arg0.s.name.
		Argument arg = listructure().convertToArgument();
		Data name = find(arg, "name"), n = find(arg, "n");
		// String values are quoted, but a hex literal such as x'0A1B' is kept as written.
		assertEquals("'abc' eq output.arg0.s.name", computeExpression(name, EQ, "abc", STRING));
		assertEquals("x'0A1B' ne output.arg0.s.name", computeExpression(name, NE, "x'0A1B'", STRING));
		// GT 5 becomes "5 compared to the output is less than 0", which holds when the output n
		// exceeds 5.
		assertEquals("BigDecimalCreator.make('5').compareTo(output.arg0.s.n) lt 0", computeExpression(n, GT, "5", NUMBER));
		assertEquals("null eq output.arg0.s.n", computeExpression(n, EQ, "null", NUMBER));
		// SAME needs no value; it compares the output with the input at the same path.
		assertEquals("output.arg0.s.n eq input.arg0.s.n", computeExpression(n, SAME, null, NUMBER));
		// Both NOASSERT and a null value yield no expression at all.
		assertNull(computeExpression(n, NOASSERT, "5", NUMBER));
		assertNull(computeExpression(n, EQ, null, NUMBER));
		SimpleCheckcondition sc = testcase(listructure(), 1).getCheckconditions().getSimpleCheckconditions().get(0);
		// The condition's expectation (value 5, EQ, type number) is applied to n, the data given
		// as the condition's volatile data reference.
		sc.setVolatileDataReference(n);
		assertEquals("BigDecimalCreator.make('5').compareTo(output.arg0.s.n) eq 0", computeExpression(sc));
	}

	@Test
	public void idsOfNestedData() {
		Listructure li = listructure();
		// With true, the array gets all 3 elements of its declared length, so the last index is 2.
		Array items = find(li.convertToArgument(true), "items");
		assertEquals(3, items.getElements().size());
		assertEquals("arg0.s.items[2]", ((Data) items.getElements().get(2).getValue()).calculateId());
		Testcase tc = testcase(li, 2);
		// The second interface argument yields ids beginning "arg1", while the stored "Bob" shows
		// up only under the first argument.
		assertEquals("arg1.s.name", ((Data) find(tc.getInputUi().get(1), "name")).calculateId());
		assertEquals("Bob", ((Atomic) find(tc.getInputUi().get(0), "name")).getValue());
		BaseType item = find(li, "item");
		// computeId recomputes the path of type names and must agree with the id stored by
		// updateIdsOfAllElements.
		assertEquals(item.getId(), item.computeId());
		assertEquals("s.items.item", item.getId());
	}

	// com.eltator.eclipse.core.model.xml.edit: item providers (composed as EditingUtility composes them) and data commands

	private final AdapterFactory f = EditingUtility.createDefaultAdapterFactory();

	/**
	 * The helpers below get providers by adapting an object to a provider interface through the
	 * factory field f.
	 */
	private String text(Object o) {
		return ((IItemLabelProvider) f.adapt(o, IItemLabelProvider.class)).getText(o);
	}

	private List<String> children(Object o) {
		List<String> l = new ArrayList<>();
		// Children are unwrapped before labelling, so a wrapper is labelled as the object it
		// wraps.
		for (Object c : ((ITreeItemContentProvider) f.adapt(o, ITreeItemContentProvider.class)).getChildren(o))
			l.add(text(AdapterFactoryEditingDomain.unwrap(c)));
		return l;
	}

	private List<String> properties(Object o) {
		List<String> l = new ArrayList<>();
		for (IItemPropertyDescriptor d : ((IItemPropertySource) f.adapt(o, IItemPropertySource.class)).getPropertyDescriptors(o))
			l.add((d.getCategory(o) == null ? "" : d.getCategory(o) + "/") + d.getDisplayName(o) + ": " + d.getLabelProvider(o).getText(d.getPropertyValue(o)));
		return l;
	}

	@Test
	public void labelsAndChildrenOfInterfaceAndTestscenario() {
		Listructure li = listructure();
		Testcase tc = testcase(li, 1);
		Testscenario scen = scenario(tc);
		EObject struct = li.getStruct().get(0);
		assertEquals("Interface call", text(tc.getInterface()));
		assertEquals(List.of("Argument"), children(tc.getInterface()));
		// The listructure's child is labelled by the struct's alias "Person", not by its name "s".
		assertEquals(List.of("Person"), children(li));
		assertEquals(List.of("name", "n", "items"), children(struct));
		// No usage was set on the struct, and its usage shows as inout.
		assertEquals(List.of("Alias: Person", "Initial: ", "Usage: inout"), properties(struct));
		// Column 1 of a row shows the usage of the struct's "name" element, which was set to out.
		assertEquals("out", ((ITableItemLabelProvider) f.adapt(struct, ITableItemLabelProvider.class)).getColumnText(find(li, "name"), 1));
		assertEquals("Testscenario scen", text(scen));
		assertEquals(List.of("Testcase tc1"), children(scen.getTestcases()));
		EObject sc = tc.getCheckconditions().getSimpleCheckconditions().get(0);
		assertEquals("Simple Checkcondition c1", text(sc));
		assertEquals(List.of("Expectation 5"), children(sc));
		// The expectation's fields appear among the check condition's own properties, under the
		// Expectation category.
		assertEquals(List.of("Expression: ", "Message: ", "Name: c1", "Attribute: ", "Expectation/Value: 5", "Expectation/Assert: =",
				"Expectation/Type: number"), properties(sc));
		Data data = find(tc.getInputUi().get(0), "s");
		assertEquals(List.of("name", "n", "items"), children(data));
		data.setName(null);
		// Data without a name is labelled "unnamed".
		assertEquals("unnamed", text(data));
	}

	/**
	 * Writes the computed id and value of every Data under the first input argument, then each
	 * stored input value's property names and values, into one string. Comparing two of these
	 * strings shows whether any id, value or stored property changed.
	 */
	private static String dump(Testcase tc) {
		StringBuilder b = new StringBuilder();
		tc.getInputUi().get(0).eAllContents().forEachRemaining(o -> {
			if (o instanceof Data)
				b.append(((Data) o).calculateId()).append('=').append(o instanceof Atomic ? ((Atomic) o).getValue() : "").append(';');
		});
		for (PersistentData p : tc.getInput().get(0).getDatas())
			for (Property pr : p.getProperties().getProperties())
				b.append(p.getId()).append('/').append(pr.getName()).append('=').append(pr.getValue()).append(';');
		return b.toString();
	}

	@Test
	public void arrayAndSetDataCommandsUndoToTheModelBefore() {
		Testcase tc = testcase(listructure(), 1);
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(f, new BasicCommandStack());
		BasicCommandStack stack = (BasicCommandStack) domain.getCommandStack();
		Array items = find(tc.getInputUi().get(0), "items");
		Atomic name = find(tc.getInputUi().get(0), "name");
		String before = dump(tc);
		// Unlike convertToArgument(true), the input tree starts with a single element, not the
		// declared 3.
		assertEquals(1, items.getElements().size());
		stack.execute(AddArrayCommand.createAddArrayCommand(domain, items, 1));
		assertEquals(2, items.getElements().size());
		assertTrue(dump(tc).contains("input.arg0.s.items[1]/index=input.arg0.s.items[1]"), dump(tc));
		// Removing index 0 shifts the former element 1 down, and its stored index property must
		// follow it to items[0].
		stack.execute(RemoveArrayCommand.create(domain, items, 0));
		assertEquals(1, items.getElements().size());
		assertTrue(dump(tc).contains("input.arg0.s.items[0]/index=input.arg0.s.items[0]"), dump(tc));
		// SetCommand.create through this domain must return a SetDataCommand for a Data value;
		// assertInstanceOf checks this and passes the command on.
		stack.execute(assertInstanceOf(SetDataCommand.class, SetCommand.create(domain, name, DataPackage.Literals.STRING__VALUE, "Alice")));
		assertTrue(dump(tc).contains("input.arg0.s.name/value=Alice"), dump(tc));
		// Undoes the set, remove and add in reverse order; the dump must then equal the one taken
		// before any command.
		while (stack.canUndo())
			stack.undo();
		assertEquals(before, dump(tc));
	}

	@Test
	public void removeArrayElementKeepsTheOtherElementsAssignations() {
		// Three independent testcases; the distinct ids keep their stored assignations apart, and
		// the expected value carries the "tc1" prefix.
		Testcase tc = testcase(listructure(), 1), tc2 = testcase(listructure(), 1), tc3 = testcase(listructure(), 1);
		tc2.setId("tc2");
		tc3.setId("tc3");
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(f, new BasicCommandStack());
		Array items = find(tc.getInputUi().get(0), "items");
		domain.getCommandStack().execute(AddArrayCommand.createAddArrayCommand(domain, items, 1));
		domain.getCommandStack().execute(AddArrayCommand.createAddArrayCommand(domain, items, 2));
		// After the two adds there are three elements: first at index 0, last at index 2.
		Data first = (Data) items.getElements().get(0).getValue(), last = (Data) items.getElements().get(2).getValue();
		Atomic name2 = find(tc2.getInputUi().get(0), "name"), name3 = find(tc3.getInputUi().get(0), "name");
		// Assigns the name field of tc2 to the first element and that of tc3 to the last element.
		domain.getCommandStack().execute(new AssignationCommand(domain, name2, first));
		domain.getCommandStack().execute(new AssignationCommand(domain, name3, last));
		// Removes the middle element, so the last element shifts from index 2 to index 1; both
		// assignations must still point at the same objects.
		domain.getCommandStack().execute(RemoveArrayCommand.create(domain, items, 1));
		assertSame(first, name2.getAssignationVolatileData());
		assertSame(last, name3.getAssignationVolatileData());
		// the shifted element's assignation is saved under its new id
		assertEquals("tc1.output.arg0.s.items[1]", PropertiesUtils.getPropertyValue(name3.getPersistentData().getProperties(), PropertiesUtils.PropertyEnum.ASSIGNATION));
	}
}
