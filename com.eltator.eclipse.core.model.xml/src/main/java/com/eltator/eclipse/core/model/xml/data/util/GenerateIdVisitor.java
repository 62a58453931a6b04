/*
 * Builds a dotted path id for a data element by walking from it up through its containing Data
 * elements and prepending each level's base type name. Each visit method records its part of the
 * path, then calls traverseUpward, which either dispatches the container back into this visitor
 * through accept or, at the first non-Data container, adds an "argN." prefix when that container
 * is an Argument or a Parameters inside one. For example, a String "name" inside a Struct "rec"
 * that sits at index 1 of a testcase's output list, and not in its input list, yields
 * "arg1.rec.name". The id accumulates in the instance, so one instance serves one walk.
 */
package com.eltator.eclipse.core.model.xml.data.util;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataVisitor;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * This class starts from a data object and walks upwards through the model to the topmost element or to a testcase
 * argument. When walking upwards, it generates the argument's ID.
 */
public class GenerateIdVisitor implements DataVisitor {

	/**
	 * Path built so far; each level is prepended, so the finished id reads from outermost to
	 * innermost.
	 */
	private String id = "";

	/**
	 * The child Data the walk just came up from, which lets visit(Array) find that child's
	 * position.
	 */
	private Data currentElement = null;

	/**
	 * Chooses which testcase lists, input and/or output, are searched for the argument's index;
	 * stubs use only the output flag.
	 */
	private final boolean checkInput;

	private final boolean checkOutput;

	public GenerateIdVisitor() {
		this(true, true);
	}

	public GenerateIdVisitor(boolean checkInput, boolean checkOutput) {
		this.checkInput = checkInput;
		this.checkOutput = checkOutput;
	}

	private void addArgumentPrefix(EObject eObject) {
		if (eObject instanceof Argument) {
			int index = -1;
			Argument argument = (Argument) eObject;
			EObject parent = argument.eContainer();
			if (parent instanceof Testcase) {
				index = getIndexOfTestcase((Testcase) parent, argument);
			}
			else if (parent instanceof Stub) {
				index = getIndexOfStub((Stub) parent, argument);
			}
			// An argument not found in any searched list gets index 0.
			id = new StringBuilder("arg").append(index == -1 ? 0 : index).append(".").append(id).toString();
		}
		else if (eObject instanceof Parameters) {
			// A Parameters element adds nothing itself and defers to its own container.
			addArgumentPrefix(eObject.eContainer());
		}
	}

	/**
	 * The input list is searched before the output list, so an argument found in the input list
	 * keeps that index.
	 */
	private int getIndexOfTestcase(Testcase testcase, Argument argument) {
		int index = -1;
		if (checkInput && (index == -1)) {
			index = testcase.getInputUi().indexOf(argument);
		}
		if (checkOutput && (index == -1)) {
			index = testcase.getOutputUi().indexOf(argument);
		}
		return index;
	}

	private int getIndexOfStub(Stub stub, Argument argument) {
		int index = -1;
		if (checkOutput && (index == -1)) {
			index = stub.getOutputUi().indexOf(argument);
		}
		return index;
	}

	private void traverseUpward(Data data) throws Exception {
		EObject container = data.eContainer();
		if (container instanceof Data) {
			// Set before dispatching so that an enclosing array's visit can match this child.
			currentElement = data;
			((Data) container).accept(this);
		}
		else {
			addArgumentPrefix(container);
		}
	}

	private void appendId(Data data) {
		String name = data.getBaseType().getName();
		if (id.length() > 0) {
			id = new StringBuilder(String.valueOf(name)).append(".").append(id).toString();
		}
		else {
			id = name;
		}
	}

	@Override
	public Object visit(Struct struct) throws Exception {
		appendId(struct);
		traverseUpward(struct);
		return null;
	}

	@Override
	public Object visit(Array array) throws Exception {
		String suffix = "";
		if (currentElement != null) {
			// An index suffix is added only when the walk came up from a child; starting the walk
			// at the array gives none.
			for (int i = 0; i < array.getElements().size(); i++) {
				FeatureMap.Entry entry = (FeatureMap.Entry) array.getElements().get(i);
				Data data = (Data) entry.getValue();
				if (data.equals(currentElement)) {
					suffix = new StringBuilder("[").append(i).append("]").toString();
					break;
				}
			}
		}
		String name = array.getBaseType().getName();
		// The first segment, which is the child's name, is replaced rather than kept: a String
		// "item" at position 2 of array "list" becomes "list[2]", and "item.x" becomes
		// "list[2].x".
		int index = id.indexOf(".");
		if (index == -1) {
			id = new StringBuilder(String.valueOf(name)).append(suffix).toString();
		}
		else {
			id = new StringBuilder(String.valueOf(name)).append(suffix).append(id.substring(index)).toString();
		}
		traverseUpward(array);
		return null;
	}

	@Override
	public Object visit(com.eltator.eclipse.core.model.xml.data.String string) throws Exception {
		appendId(string);
		traverseUpward(string);
		return null;
	}

	@Override
	public Object visit(com.eltator.eclipse.core.model.xml.data.Number number) throws Exception {
		appendId(number);
		traverseUpward(number);
		return null;
	}

	@Override
	public Object visit(com.eltator.eclipse.core.model.xml.data.Boolean bool) throws Exception {
		appendId(bool);
		traverseUpward(bool);
		return null;
	}

	public String getId() {
		return id;
	}
}
