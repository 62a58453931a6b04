/*
 * Walks the data model depth-first as a default DataVisitor. A testcase leads to its input or
 * output arguments, an argument to its parameters, and parameters and containers to their feature
 * map of elements. Each map entry goes to the typed visit method chosen by its feature. Structs
 * and arrays recurse through visitContainer, while strings, numbers and booleans end at
 * visitAtomic. Overriding the protected hooks visitContainer and visitAtomic changes the work done
 * per node without rewriting the traversal. The loops discard child results, and in this class
 * every path returns null.
 */
package com.eltator.eclipse.core.model.xml.data.impl;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.DataVisitor;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.testcase.Testcase;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.FeatureMap;

public class DataVisitorImpl implements DataVisitor {

	// Containers

	public Object visit(Struct struct) throws Exception {
		return visitContainer(struct);
	}

	public Object visit(Array array) throws Exception {
		return visitContainer(array);
	}

	protected Object visitContainer(ContainerData container) throws Exception {
		// Struct and Array share this path; an override that does not visit the elements itself
		// stops the descent at that container.
		return visit(container.getElements());
	}

	// Atomic

	public Object visit(com.eltator.eclipse.core.model.xml.data.String string) throws Exception {
		return visitAtomic(string);
	}

	public Object visit(com.eltator.eclipse.core.model.xml.data.Number number) throws Exception {
		return visitAtomic(number);
	}

	public Object visit(com.eltator.eclipse.core.model.xml.data.Boolean bool) throws Exception {
		return visitAtomic(bool);
	}

	protected Object visitAtomic(Atomic atomic) throws Exception {
		// Leaf hook; the default does nothing and returns null.
		return null;
	}

	public Object visit(Testcase testcase) throws Exception {
		// Only the inputUi arguments are walked here, and child results are discarded; outputUi is
		// handled by visitOutput.
		for (Argument argument : testcase.getInputUi()) {
			visit(argument);
		}
		return null;
	}

	public Object visitOutput(Testcase testcase) throws Exception {
		for (Argument argument : testcase.getOutputUi()) {
			visit(argument);
		}
		return null;
	}

	public Object visit(Argument argument) throws Exception {
		return visit(argument.getParameters());
	}

	public Object visit(Parameters parameters) throws Exception {
		return visit(parameters.getParameters());
	}

	// Dispatches each feature map entry to the visit method matching its feature.

	public Object visit(FeatureMap map) throws Exception {
		for (FeatureMap.Entry entry : map) {
			visit(entry);
		}
		return null;
	}

	public Object visit(FeatureMap.Entry entry) throws Exception {
		EStructuralFeature feature = entry.getEStructuralFeature();
		// Features are compared by identity with the package literals. Container element features
		// and parameter features are separate literals, so both sets are checked. A struct or
		// array entry recurses, and an entry whose feature matches none is skipped and yields
		// null.
		if (feature == DataPackage.Literals.CONTAINER_DATA__BOOLEAN) {
			return visit((com.eltator.eclipse.core.model.xml.data.Boolean) entry.getValue());
		} else if (feature == DataPackage.Literals.CONTAINER_DATA__NUMBER) {
			return visit((com.eltator.eclipse.core.model.xml.data.Number) entry.getValue());
		} else if (feature == DataPackage.Literals.CONTAINER_DATA__STRING) {
			return visit((com.eltator.eclipse.core.model.xml.data.String) entry.getValue());
		} else if (feature == DataPackage.Literals.CONTAINER_DATA__STRUCT) {
			return visit((Struct) entry.getValue());
		} else if (feature == DataPackage.Literals.CONTAINER_DATA__ARRAY) {
			return visit((Array) entry.getValue());
		} else if (feature == DataPackage.Literals.PARAMETERS__STRUCT) {
			return visit((Struct) entry.getValue());
		} else if (feature == DataPackage.Literals.PARAMETERS__ARRAY) {
			return visit((Array) entry.getValue());
		} else if (feature == DataPackage.Literals.PARAMETERS__BOOLEAN) {
			return visit((com.eltator.eclipse.core.model.xml.data.Boolean) entry.getValue());
		} else if (feature == DataPackage.Literals.PARAMETERS__NUMBER) {
			return visit((com.eltator.eclipse.core.model.xml.data.Number) entry.getValue());
		} else if (feature == DataPackage.Literals.PARAMETERS__STRING) {
			return visit((com.eltator.eclipse.core.model.xml.data.String) entry.getValue());

		}

		return null;
	}

}
