package com.eltator.eclipse.core.model.xml.listructure.impl;

import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataFactory;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.StructType;

import java.util.Iterator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Struct Type</b></em>'. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class StructTypeImpl extends ContainerTypeImpl implements StructType {
	protected StructTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ListructurePackage.Literals.STRUCT_TYPE;
	}

	@Override
	public Data convertToData() {
		return convertToData(false);
	}

	@Override
	public Data convertToData(boolean initializeArrays) {
		Struct struct = DataFactory.eINSTANCE.createStruct();
		struct.setBaseType(this);
		struct.setName(getName());
		for (Iterator<FeatureMap.Entry> entryItr = getElements().iterator(); entryItr.hasNext();) {
			FeatureMap.Entry entry = entryItr.next();
			BaseType baseType = (BaseType) entry.getValue();
			Data data = baseType.convertToData(initializeArrays);
			if (data instanceof com.eltator.eclipse.core.model.xml.data.String) {
				struct.getString().add((com.eltator.eclipse.core.model.xml.data.String) data);
			} else if (data instanceof com.eltator.eclipse.core.model.xml.data.Number) {
				struct.getNumber().add((com.eltator.eclipse.core.model.xml.data.Number) data);
			} else if (data instanceof com.eltator.eclipse.core.model.xml.data.Boolean) {
				struct.getBoolean().add((com.eltator.eclipse.core.model.xml.data.Boolean) data);
			} else if (data instanceof Array) {
				struct.getArray().add((Array) data);
			} else if (data instanceof Struct) {
				struct.getStruct().add((Struct) data);
			} else {
				throw new UnsupportedOperationException("Unsupported data type: " + data);
			}
		}
		return struct;
	}
}
