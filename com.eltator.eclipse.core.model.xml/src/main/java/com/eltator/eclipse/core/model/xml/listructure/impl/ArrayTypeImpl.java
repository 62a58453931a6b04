package com.eltator.eclipse.core.model.xml.listructure.impl;

import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataFactory;
import com.eltator.eclipse.core.model.xml.data.Struct;
import com.eltator.eclipse.core.model.xml.listructure.ArrayType;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Array Type</b></em>'.
 * <!-- end-user-doc -->
 */
public class ArrayTypeImpl extends ContainerTypeImpl implements ArrayType {
	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	protected ArrayTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ListructurePackage.Literals.ARRAY_TYPE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public Data convertToData() {
		return convertToData(false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public Data convertToData(final boolean initializeArrays) {
		final Array array = DataFactory.eINSTANCE.createArray();
		array.setBaseType(this);
		array.setName( getName() );
		// Only a single element type is converted; it is repeated length times when arrays are initialized
		if ( getElements().size() == 1 ) {
			final FeatureMap.Entry entry = (FeatureMap.Entry)getElements().get(0);
			final BaseType baseType = (BaseType)entry.getValue();
			int occures = 1;
			if ( initializeArrays ) {
				occures = getLength().intValue();
			}
			for (int i = 0; i < occures; i++) {
				final Data data = baseType.convertToData(initializeArrays);
				if ( data instanceof com.eltator.eclipse.core.model.xml.data.String ) {
					array.getString().add( (com.eltator.eclipse.core.model.xml.data.String)data );
				}
				else if ( data instanceof com.eltator.eclipse.core.model.xml.data.Number ) {
					array.getNumber().add( (com.eltator.eclipse.core.model.xml.data.Number)data );
				}
				else if ( data instanceof com.eltator.eclipse.core.model.xml.data.Boolean ) {
					array.getBoolean().add( (com.eltator.eclipse.core.model.xml.data.Boolean)data );
				}
				else if ( data instanceof Array ) {
					array.getArray().add( (Array)data );
				}
				else if ( data instanceof Struct ) {
					array.getStruct().add( (Struct)data );
				}
				else {
					throw new UnsupportedOperationException("Unsupported data type: " + data);
				}
			}
		}
		return array;
	}
}
