package com.eltator.eclipse.core.model.xml.data.util;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Array;
import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.ContainerData;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.data.DocumentRoot;
import com.eltator.eclipse.core.model.xml.data.Parameters;
import com.eltator.eclipse.core.model.xml.data.PersistentData;
import com.eltator.eclipse.core.model.xml.data.Struct;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.eltator.eclipse.core.model.xml.data.util.DataSwitch
 */
public class DataAdapterFactory extends AdapterFactoryImpl {
	/**
	 * <!-- begin-user-doc -->
	 * The cached model package.
	 * <!-- end-user-doc -->
	 */
	protected static DataPackage modelPackage;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DataPackage.eINSTANCE;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DataSwitch<Adapter> modelSwitch =
		new DataSwitch<Adapter>() {
			@Override
			public Adapter caseArgument(Argument object) {
				return createArgumentAdapter();
			}
			@Override
			public Adapter caseArray(Array object) {
				return createArrayAdapter();
			}
			@Override
			public Adapter caseAtomic(Atomic object) {
				return createAtomicAdapter();
			}
			@Override
			public Adapter caseBoolean(
					com.eltator.eclipse.core.model.xml.data.Boolean object) {
				return createBooleanAdapter();
			}
			@Override
			public Adapter caseContainerData(ContainerData object) {
				return createContainerDataAdapter();
			}
			@Override
			public Adapter caseData(Data object) {
				return createDataAdapter();
			}
			@Override
			public Adapter caseDocumentRoot(DocumentRoot object) {
				return createDocumentRootAdapter();
			}
			@Override
			public Adapter caseNumber(com.eltator.eclipse.core.model.xml.data.Number object) {
				return createNumberAdapter();
			}
			@Override
			public Adapter caseParameters(Parameters object) {
				return createParametersAdapter();
			}
			@Override
			public Adapter casePersistentData(PersistentData object) {
				return createPersistentDataAdapter();
			}
			@Override
			public Adapter caseString(
					com.eltator.eclipse.core.model.xml.data.String object) {
				return createStringAdapter();
			}
			@Override
			public Adapter caseStruct(Struct object) {
				return createStructAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * <!-- begin-user-doc -->
	 * Creates an adapter for the <code>target</code>.
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.data.Argument <em>Argument</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.data.Argument
	 * @generated
	 */
	public Adapter createArgumentAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.data.Array <em>Array</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.data.Array
	 * @generated
	 */
	public Adapter createArrayAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.data.Atomic <em>Atomic</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.data.Atomic
	 * @generated
	 */
	public Adapter createAtomicAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.data.Boolean <em>Boolean</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.data.Boolean
	 * @generated
	 */
	public Adapter createBooleanAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.data.ContainerData <em>Container Data</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.data.ContainerData
	 * @generated
	 */
	public Adapter createContainerDataAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.data.Data <em>Data</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.data.Data
	 * @generated
	 */
	public Adapter createDataAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.data.DocumentRoot <em>Document Root</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.data.DocumentRoot
	 * @generated
	 */
	public Adapter createDocumentRootAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.data.Number <em>Number</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.data.Number
	 * @generated
	 */
	public Adapter createNumberAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.data.Parameters <em>Parameters</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.data.Parameters
	 * @generated
	 */
	public Adapter createParametersAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.data.PersistentData <em>Persistent Data</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.data.PersistentData
	 * @generated
	 */
	public Adapter createPersistentDataAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.data.String <em>String</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.data.String
	 * @generated
	 */
	public Adapter createStringAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for an object of class '{@link com.eltator.eclipse.core.model.xml.data.Struct <em>Struct</em>}'.
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * <!-- end-model-doc -->
	 * @return the new adapter.
	 * @see com.eltator.eclipse.core.model.xml.data.Struct
	 * @generated
	 */
	public Adapter createStructAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Creates a new adapter for the default case.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
