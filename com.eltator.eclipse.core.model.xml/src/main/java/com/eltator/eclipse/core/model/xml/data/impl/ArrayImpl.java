package com.eltator.eclipse.core.model.xml.data.impl;

import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.DataVisitor;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Array</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ArrayImpl extends ContainerDataImpl implements Array {
    protected ArrayImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DataPackage.Literals.ARRAY;
    }

    @Override
    public Object accept(DataVisitor visitor) throws Exception {
        return visitor.visit(this);
    }

} //ArrayImpl
