package com.eltator.eclipse.core.model.xml.listructure.util;

import com.eltator.eclipse.core.model.xml.listructure.ArrayType;
import com.eltator.eclipse.core.model.xml.listructure.AtomicType;
import com.eltator.eclipse.core.model.xml.listructure.BaseType;
import com.eltator.eclipse.core.model.xml.listructure.BooleanType;
import com.eltator.eclipse.core.model.xml.listructure.ContainerType;
import com.eltator.eclipse.core.model.xml.listructure.DocumentRoot;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.listructure.ListructurePackage;
import com.eltator.eclipse.core.model.xml.listructure.NumberType;
import com.eltator.eclipse.core.model.xml.listructure.StringType;
import com.eltator.eclipse.core.model.xml.listructure.StructType;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model. <!-- end-user-doc -->
 *
 * @see ListructurePackage
 * @generated
 */
public class ListructureAdapterFactory extends AdapterFactoryImpl {
	protected static ListructurePackage modelPackage;

	/**
	 * <!-- begin-user-doc --> Creates an instance of the adapter factory. <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public ListructureAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ListructurePackage.eINSTANCE;
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns whether this factory is applicable for the type of the object. <!--
	 * end-user-doc -->
	 *
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
        return true;
      } else {
        return false;
      }
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc --> The switch the delegates to the <code>createXXX</code> methods. <!--
	 * end-user-doc -->
	 *
	 * @generated
	 */
	protected ListructureSwitch<Adapter> modelSwitch = new ListructureSwitch<Adapter>() {
		@Override
		public Adapter caseArrayType(ArrayType object) {
			return createArrayTypeAdapter();
		}

		@Override
		public Adapter caseAtomicType(AtomicType object) {
			return createAtomicTypeAdapter();
		}

		@Override
		public Adapter caseBaseType(BaseType object) {
			return createBaseTypeAdapter();
		}

		@Override
		public Adapter caseBooleanType(BooleanType object) {
			return createBooleanTypeAdapter();
		}

		@Override
		public Adapter caseContainerType(ContainerType object) {
			return createContainerTypeAdapter();
		}

		/**
		 * <!-- begin-user-doc --> This auto-generated implementation returns <code>null</code>; it returns a new
		 * adapter for an object of class '{@link Listructure <em>Request</em>}'. <!-- end-user-doc -->
		 * <!-- begin-model-doc --> The root element <!-- end-model-doc -->
		 *
		 * @return the new adapter.
		 * @see Listructure
		 * @generated
		 */
		@Override
		public Adapter caseListructure(Listructure object) {
			return createListructureAdapter();
		}

		/**
		 * <!-- begin-user-doc --> This auto-generated implementation returns <code>null</code>; it returns a new
		 * adapter for the {@link DocumentRoot <em>Document Root</em>}'. <!-- end-user-doc --> <!--
		 * begin-model-doc --> This is the content model for a document that has data associated with it. <!--
		 * end-model-doc -->
		 *
		 * @return the new adapter.
		 * @see DocumentRoot
		 * @generated
		 */
		@Override
		public Adapter caseDocumentRoot(DocumentRoot object) {
			return createDocumentRootAdapter();
		}

		@Override
		public Adapter caseNumberType(NumberType object) {
			return createNumberTypeAdapter();
		}

		/**
		 * <!-- begin-user-doc --> This auto-generated implementation returns <code>null</code>; it returns a new
		 * adapter for an object of class '{@link StringType <em>String</em>}'. <!-- end-user-doc --> <!--
		 * begin-model-doc --> Represents an atomic string element. The base for a String data element. <!--
		 * end-model-doc -->
		 *
		 * @return the new adapter.
		 * @see StringType
		 * @generated
		 */
		@Override
		public Adapter caseStringType(StringType object) {
			return createStringTypeAdapter();
		}

		/**
		 * <!-- begin-user-doc --> This auto-generated implementation returns <code>null</code>; it returns a new
		 * adapter for an object of class '{@link StructType <em>Structure</em>}'. <!-- end-user-doc --> <!--
		 * begin-model-doc --> A collection of mixed types arranged heirachically. A Struct may define List attributes
		 * to determine the selection of some or all of its elements. <!-- end-model-doc -->
		 *
		 * @return the new adapter.
		 * @see StructType
		 * @generated
		 */
		@Override
		public Adapter caseStructType(StructType object) {
			return createStructTypeAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * <!-- begin-user-doc --> Creates an adapter for the <code>target</code>. <!-- end-user-doc -->
	 *
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see ArrayType
	 * @generated
	 */
	public Adapter createArrayTypeAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see AtomicType
	 * @generated
	 */
	public Adapter createAtomicTypeAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see BaseType
	 * @generated
	 */
	public Adapter createBaseTypeAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see BooleanType
	 * @generated
	 */
	public Adapter createBooleanTypeAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see ContainerType
	 * @generated
	 */
	public Adapter createContainerTypeAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see Listructure
	 * @generated
	 */
	public Adapter createListructureAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see DocumentRoot
	 * @generated
	 */
	public Adapter createDocumentRootAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see NumberType
	 * @generated
	 */
	public Adapter createNumberTypeAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see StringType
	 * @generated
	 */
	public Adapter createStringTypeAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @see StructType
	 * @generated
	 */
	public Adapter createStructTypeAdapter() {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> This default implementation returns null. <!-- end-user-doc -->
	 *
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
