/*
 * Adds or changes data elements inside a testcase or stub and keeps the matching persistent-data
 * records in step with them. Static helpers climb an element's containers to the enclosing
 * Testcase or Stub, read the argument number out of a dotted id, and find a persistent-data entry
 * by exact id in an argument's list. Instance helpers prefix ids and choose the input or output
 * argument list according to the Direction field. The constructors only store the editing
 * parameters in protected fields for subclasses to use, and ParentAdapter routes an element to a
 * testcase or stub callback.
 */
package com.eltator.eclipse.core.model.xml.data.provider;

import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.testcase.Argument;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

public abstract class AbstractModifyPersistentDataCompoundCommand extends CompoundCommand {
	
	public static enum Direction {AUTOMATIC, INPUT, OUTPUT};
	
	/**
	 * Starts as AUTOMATIC, and setDirection turns null back into AUTOMATIC, so getDirection never
	 * returns null.
	 */
	private Direction direction = Direction.AUTOMATIC;
	
	protected EditingDomain domain;
	protected EStructuralFeature feature;
	protected int index;
	protected EObject owner;
	protected Collection<?> collection;
	protected Object value;
	
	/**
	 * Checks the dot-separated parts from left to right and parses the digits after "arg" in the
	 * first part that starts with "arg". For example, "input.arg2.x" skips "input" and returns 2,
	 * while an id with no such part returns -1. A part such as "argx" makes parseInt throw
	 * NumberFormatException.
	 */
	protected static int getArgumentIndex (String id) {
		String subID = id;
		while (true) {
			int index = subID.indexOf(".");
			String partID;
			if (index == -1) {
				partID = subID;
			} else {
				partID = subID.substring(0, index);
			}
			if (partID.startsWith("arg")) {
				return Integer.parseInt(partID.substring(3));					
			}
			if (index == -1) {
				return -1;
			}
			subID = subID.substring(index + 1);
		}
	}
	
	/**
	 * Returns the object itself if it is a Testcase or Stub, otherwise its nearest container that
	 * is one, or null if the chain ends first.
	 */
	protected static EObject getEnclosingParent (EObject eObject) {
		EObject parent = eObject;
		while (parent != null && 
				(!(parent instanceof Testcase) && !(parent instanceof Stub))) {
			parent = parent.eContainer();
		}
			
		return parent;
	}
	
	/**
	 * Returns null for anything that is not a Testcase or Stub, including null.
	 */
	protected static Interface adaptToInterface (EObject eObject) {
		Interface iface = null;
		if (eObject instanceof Testcase) {
			iface = ((Testcase)eObject).getInterface();
		} else if (eObject instanceof Stub) {
			iface = ((Stub)eObject).getInterface();
		}
		
		return iface;
	}
	
	/**
	 * The eObject must be the Testcase or Stub itself, not an element nested inside it. The
	 * argument number taken from the id picks the list entry, so an id without an "argN" part
	 * gives index -1 and get throws. Stubs only have an output list, so INPUT is rejected for
	 * them. Returns null when no entry carries exactly this id.
	 */
	protected PersistentData adaptToPersistentData (EObject eObject, String id) {
		PersistentData pd = null;
		
		int index = getArgumentIndex(id);
		Argument argument;
		
		if (eObject instanceof Testcase) {
			switch (getDirection()) {
			case OUTPUT:
				argument = ((Testcase)eObject).getOutput().get(index);
				break;
				
			default: //AUTOMATIC or INPUT
				argument = ((Testcase)eObject).getInput().get(index);
				break;
			}
			
			pd = getPersistentDataById(id, argument.getDatas());
		} else if (eObject instanceof Stub) {
			if (getDirection() == Direction.INPUT) {
				throw new IllegalArgumentException("INPUT direction is not allowed for stubs.");
			}
			com.eltator.eclipse.core.model.xml.stub.Argument stubArgument = ((Stub)eObject).getOutput().get(index);
		
			pd = getPersistentDataById(id, stubArgument.getDatas());
		}
		
		return pd;
	}
	
	private static PersistentData getPersistentDataById (String id, List<PersistentData> datas) {
		for (PersistentData pd : datas) {
			if (pd.getId().equals(id)) {
				return pd;
			}
		}
		
		return null;
	}
	
	/**
	 * AUTOMATIC picks the prefix from the owner's kind, so "arg0.a" becomes "input.arg0.a" for a
	 * Testcase and "output.arg0.a" for a Stub. Any other owner keeps the id unchanged.
	 */
	protected String adaptID(EObject eObject, String id) {
		String newId = null;
		switch (getDirection()) {
		case AUTOMATIC:
			if (eObject instanceof Testcase) {
				newId = "input." + id;
			} else if (eObject instanceof Stub) {
				newId = "output." + id;
			} else {
				newId = id;
			}
			break;
			
		case INPUT:
			newId = "input." + id;
			break;
			
		case OUTPUT:
			newId = "output." + id;
			break;
		}
		
		return newId;
	}
	
	public AbstractModifyPersistentDataCompoundCommand (EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, int index) {
		this.owner = owner;
		this.domain = domain;
		this.feature = feature;
		this.index = index;
		this.collection = collection;
	}
	
	public AbstractModifyPersistentDataCompoundCommand (EditingDomain domain, EObject owner, EStructuralFeature feature, Object value, int index) {
		this.owner = owner;
		this.domain = domain;
		this.feature = feature;
		this.index = index;
		this.value = value;
	}

	
	/**
	 * Stores index -1, which the other constructors keep exactly as passed in.
	 */
	public AbstractModifyPersistentDataCompoundCommand (EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
		this(domain, owner, feature, collection, -1);
	}
	
	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
		if (direction == null) {
			this.direction = Direction.AUTOMATIC;
		}
	}
	
	protected static abstract class ParentAdapter {

		public ParentAdapter() {
			super();
		}
		
		/**
		 * Does nothing when neither a Testcase nor a Stub encloses the object.
		 */
		public void adapt (EObject eObject) {
			EObject parent = getEnclosingParent(eObject);
			if (parent instanceof Testcase) {
				adaptedToTestcase((Testcase)parent);
			} else if (parent instanceof Stub) {
				adaptedToStub((Stub)parent);
			}
		}
		
		protected abstract void adaptedToTestcase (Testcase testcase);
		protected abstract void adaptedToStub (Stub stub);
	}
}
