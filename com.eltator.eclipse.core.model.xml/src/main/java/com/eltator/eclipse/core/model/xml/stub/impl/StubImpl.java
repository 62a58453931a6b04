package com.eltator.eclipse.core.model.xml.stub.impl;

import com.eltator.eclipse.core.model.xml.data.Argument;
import com.eltator.eclipse.core.model.xml.data.Data;
import com.eltator.eclipse.core.model.xml.data.DataVisitor;
import com.eltator.eclipse.core.model.xml.iface.Interface;
import com.eltator.eclipse.core.model.xml.listructure.Listructure;
import com.eltator.eclipse.core.model.xml.properties.Properties;
import com.eltator.eclipse.core.model.xml.stub.Stub;
import com.eltator.eclipse.core.model.xml.stub.StubPackage;
import com.eltator.eclipse.core.model.xml.stub.util.StubElementMigrationInfo;
import com.eltator.eclipse.core.model.xml.stub.util.StubFillDataStructureVisitor;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Stub</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.stub.impl.StubImpl#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.stub.impl.StubImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.stub.impl.StubImpl#getInterface <em>Interface</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.stub.impl.StubImpl#getOutput <em>Output</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.stub.impl.StubImpl#getResult <em>Result</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.stub.impl.StubImpl#getOutputUi <em>Output Ui</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.stub.impl.StubImpl#getResultUi <em>Result Ui</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.stub.impl.StubImpl#getAlias <em>Alias</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.stub.impl.StubImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.stub.impl.StubImpl#getName <em>Name</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class StubImpl extends EObjectImpl implements Stub
{
	protected EList<Argument> outputUi;
	protected Argument resultUi;
	protected Properties properties;
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getInterface() <em>Interface</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterface()
	 * @generated
	 * @ordered
	 */
	protected Interface interface_;

	/**
	 * The cached value of the '{@link #getOutput() <em>Output</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutput()
	 * @generated
	 * @ordered
	 */
	protected EList<com.eltator.eclipse.core.model.xml.stub.Argument> output;

	/**
	 * The cached value of the '{@link #getResult() <em>Result</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResult()
	 * @generated
	 * @ordered
	 */
	protected com.eltator.eclipse.core.model.xml.stub.Argument result;
	/**
	 * The default value of the '{@link #getAlias() <em>Alias</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAlias()
	 * @generated
	 * @ordered
	 */
	protected static final String ALIAS_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getAlias() <em>Alias</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAlias()
	 * @generated
	 * @ordered
	 */
	protected String alias = ALIAS_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected StubImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return StubPackage.Literals.STUB;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Properties getProperties()
	{
		return properties;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetProperties(Properties newProperties, NotificationChain msgs)
	{
		Properties oldProperties = properties;
		properties = newProperties;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldProperties, newProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProperties(Properties newProperties)
	{
		if (newProperties != properties)
		{
			NotificationChain msgs = null;
			if (properties != null)
				msgs = ((InternalEObject)properties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newProperties != null)
				msgs = ((InternalEObject)newProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetProperties(newProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newProperties, newProperties));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDescription()
	{
		return description;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDescription(String newDescription)
	{
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDescription, description));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Interface getInterface()
	{
		if (interface_ != null && interface_.eIsProxy())
		{
			InternalEObject oldInterface = (InternalEObject)interface_;
			interface_ = (Interface)eResolveProxy(oldInterface);
			if (interface_ != oldInterface)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldInterface, interface_));
			}
		}
		return interface_;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Interface basicGetInterface()
	{
		return interface_;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInterface(Interface newInterface)
	{
		Interface oldInterface = interface_;
		interface_ = newInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldInterface, interface_));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<com.eltator.eclipse.core.model.xml.stub.Argument> getOutput()
	{
		if (output == null)
		{
			output = new EObjectContainmentEList<com.eltator.eclipse.core.model.xml.stub.Argument>(com.eltator.eclipse.core.model.xml.stub.Argument.class, this, 3);
		}
		return output;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public com.eltator.eclipse.core.model.xml.stub.Argument getResult()
	{
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetResult(com.eltator.eclipse.core.model.xml.stub.Argument newResult, NotificationChain msgs)
	{
		com.eltator.eclipse.core.model.xml.stub.Argument oldResult = result;
		result = newResult;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldResult, newResult);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setResult(com.eltator.eclipse.core.model.xml.stub.Argument newResult)
	{
		if (newResult != result)
		{
			NotificationChain msgs = null;
			if (result != null)
				msgs = ((InternalEObject)result).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newResult != null)
				msgs = ((InternalEObject)newResult).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetResult(newResult, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newResult, newResult));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	@Override
	public EList<Argument> getOutputUi()
	{
		return getOutputUi(false);
	}

	public EList<Argument> getOutputUi(boolean initializeArrays)
	{
		return getOutputUi(initializeArrays, null);
	}
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	public EList<Argument> getOutputUi(boolean initializeArrays, StubElementMigrationInfo migrationInfo)
	{
		if ((outputUi == null) && (output != null))
		{
			outputUi = (EList<Argument>)generateVolatileData(StubPackage.Literals.STUB__OUTPUT_UI, initializeArrays, migrationInfo);
		}
		return outputUi;
	}
	
	private EList<Argument> generateVolatileData(EStructuralFeature feature, boolean initializeArrays, StubElementMigrationInfo migrationInfo)
	{
		if (!StubPackage.Literals.STUB__OUTPUT_UI.equals(feature))
		{
			throw new IllegalArgumentException("wrong feature");
		}
		
		String path = "";
		Interface theInterface = getInterface();
		
		EList<Argument> result = new EObjectContainmentEList<Argument>(Argument.class, this, feature.getFeatureID());
		
		for (int i=0, m=theInterface.getArguments().size(); i<m; i++)
		{
			com.eltator.eclipse.core.model.xml.stub.Argument stubArg = null;
			if(StubPackage.Literals.STUB__OUTPUT_UI.equals(feature))
			{
				if (getOutput().size() <= i)
				{
					// missmatch in defintion and implementation -> just return what we have so far
					return result;
				}
				path = "output";
				stubArg = getOutput().get(i);
			}
			path += ".arg" + i;
				
			com.eltator.eclipse.core.model.xml.iface.Argument ifaceArg = theInterface.getArguments().get(i);
			Listructure listructure = ifaceArg.getListructure();
			
			Argument argument = listructure.convertToArgument(initializeArrays);
			DataVisitor visitor = new StubFillDataStructureVisitor(ifaceArg, path, migrationInfo, stubArg);
	
			for (FeatureMap.Entry entry : argument.getParameters().getParameters())
			{
				Data data = (Data)entry.getValue();
				try
				{
					data.accept(visitor);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			
			result.add(argument);
		}
		
		return result;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	@Override
	public Argument getResultUi()
	{
		if (resultUi == null)
		{
			Interface theInterface = getInterface();
			if ((theInterface.getResult() != null) && (theInterface.getResult().getListructure() != null))
			{
				com.eltator.eclipse.core.model.xml.iface.Argument ifaceArg = theInterface.getResult();
				com.eltator.eclipse.core.model.xml.stub.Argument stubArg = getResult();

				String path = "result";
				Listructure listructure = ifaceArg.getListructure();
						
				Argument mappedArguments = listructure.convertToArgument();
				for (FeatureMap.Entry entry : mappedArguments.getParameters().getParameters())
				{
					StubFillDataStructureVisitor visitor = new StubFillDataStructureVisitor(ifaceArg, path, null, stubArg);
					Data data = (Data)entry.getValue();
					try
					{
						data.accept(visitor);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
					
				resultUi = mappedArguments;
			}
		}
		
		return resultUi;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	public NotificationChain basicSetResultUi(Argument newResultUi, NotificationChain msgs)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	@Override
	public void setResultUi(Argument newResultUi)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getAlias()
	{
		return alias;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAlias(String newAlias)
	{
		String oldAlias = alias;
		alias = newAlias;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldAlias, alias));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getId()
	{
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setId(String newId)
	{
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	@Override
	public String getName()
	{
		if(id == null)
		{
			return null;
		}
		
		String name = id;
		int indexExtension = name.lastIndexOf(".stub");
		if(indexExtension != -1)
		{
			name = name.substring(0, indexExtension);
		}
		
		int indexLastPart = name.lastIndexOf('/');
		if(indexLastPart != -1)
		{
			name = name.substring(indexLastPart + 1);
		}
		
		// name might be URL encoded
		name = URI.decode(name);
		
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 0:
				return basicSetProperties(null, msgs);
			case 3:
				return ((InternalEList<?>)getOutput()).basicRemove(otherEnd, msgs);
			case 4:
				return basicSetResult(null, msgs);
			case 5:
				return ((InternalEList<?>)getOutputUi()).basicRemove(otherEnd, msgs);
			case 6:
				return basicSetResultUi(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getProperties();
			case 1:
				return getDescription();
			case 2:
				if (resolve) return getInterface();
				return basicGetInterface();
			case 3:
				return getOutput();
			case 4:
				return getResult();
			case 5:
				return getOutputUi();
			case 6:
				return getResultUi();
			case 7:
				return getAlias();
			case 8:
				return getId();
			case 9:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				setProperties((Properties)newValue);
				return;
			case 1:
				setDescription((String)newValue);
				return;
			case 2:
				setInterface((Interface)newValue);
				return;
			case 3:
				getOutput().clear();
				getOutput().addAll((Collection<? extends com.eltator.eclipse.core.model.xml.stub.Argument>)newValue);
				return;
			case 4:
				setResult((com.eltator.eclipse.core.model.xml.stub.Argument)newValue);
				return;
			case 5:
				getOutputUi().clear();
				getOutputUi().addAll((Collection<? extends Argument>)newValue);
				return;
			case 6:
				setResultUi((Argument)newValue);
				return;
			case 7:
				setAlias((String)newValue);
				return;
			case 8:
				setId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				setProperties((Properties)null);
				return;
			case 1:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 2:
				setInterface((Interface)null);
				return;
			case 3:
				getOutput().clear();
				return;
			case 4:
				setResult((com.eltator.eclipse.core.model.xml.stub.Argument)null);
				return;
			case 5:
				getOutputUi().clear();
				return;
			case 6:
				setResultUi((Argument)null);
				return;
			case 7:
				setAlias(ALIAS_EDEFAULT);
				return;
			case 8:
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				return properties != null;
			case 1:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 2:
				return interface_ != null;
			case 3:
				return output != null && !output.isEmpty();
			case 4:
				return result != null;
			case 5:
				return getOutputUi() != null && !getOutputUi().isEmpty();
			case 6:
				return getResultUi() != null;
			case 7:
				return ALIAS_EDEFAULT == null ? alias != null : !ALIAS_EDEFAULT.equals(alias);
			case 8:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 9:
				return NAME_EDEFAULT == null ? getName() != null : !NAME_EDEFAULT.equals(getName());
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", alias: ");
		result.append(alias);
		result.append(", id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //StubImpl
