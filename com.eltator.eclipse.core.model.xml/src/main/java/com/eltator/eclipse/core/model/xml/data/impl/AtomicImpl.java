package com.eltator.eclipse.core.model.xml.data.impl;

import com.eltator.eclipse.core.model.xml.data.Atomic;
import com.eltator.eclipse.core.model.xml.data.DataPackage;
import com.eltator.eclipse.core.model.xml.listructure.UsageType;
import com.eltator.eclipse.core.model.xml.properties.util.PropertiesUtils;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Atomic</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.AtomicImpl#getEffectiveValue <em>Effective Value</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.AtomicImpl#getInitialValue <em>Initial Value</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.AtomicImpl#getFixedValue <em>Fixed Value</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.AtomicImpl#getInputValue <em>Input Value</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.data.impl.AtomicImpl#getOutputValue <em>Output Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class AtomicImpl extends DataImpl implements Atomic {
    /**
     * The default value of the '{@link #getEffectiveValue() <em>Effective Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEffectiveValue()
     * @generated
     * @ordered
     */
    protected static final Object EFFECTIVE_VALUE_EDEFAULT = null;

    /**
     * The default value of the '{@link #getInitialValue() <em>Initial Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInitialValue()
     * @generated
     * @ordered
     */
    protected static final Object INITIAL_VALUE_EDEFAULT = null;

    /**
     * The default value of the '{@link #getFixedValue() <em>Fixed Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFixedValue()
     * @generated
     * @ordered
     */
    protected static final Object FIXED_VALUE_EDEFAULT = null;

    /**
     * The default value of the '{@link #getInputValue() <em>Input Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getInputValue()
     * @generated
     * @ordered
     */
    protected static final Object INPUT_VALUE_EDEFAULT = null;

    /**
     * The default value of the '{@link #getOutputValue() <em>Output Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getOutputValue()
     * @generated
     * @ordered
     */
    protected static final Object OUTPUT_VALUE_EDEFAULT = null;

    protected AtomicImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DataPackage.Literals.ATOMIC;
    }

    public Object getInitialValue() {
        if (getBaseType() != null) {
            return getBaseType().getInitial();
        }
        return INITIAL_VALUE_EDEFAULT;
    }

    public Object getFixedValue() {
        if (getBaseTypeExtension() != null) {
            return PropertiesUtils.getPropertyValue(getBaseTypeExtension().getProperties(), PropertiesUtils.PropertyEnum.VALUE);
        }
        return FIXED_VALUE_EDEFAULT;
    }

    public Object getEffectiveValue() {
        if (getBaseTypeExtension() == null) {
            // not part of listructure - input/fixed value same as effective
            return getInputValue(null);
        } else {
            // part of a listructure
            UsageType usage = PropertiesUtils.getUsage(getBaseTypeExtension().getProperties());
            switch (usage) {
                case IN:
                case INOUT:
                case FIX:
                    return getInputValue(usage);
                case OUT:
                    return getOutputValue(usage);
                case NONE:
                    return EFFECTIVE_VALUE_EDEFAULT;
                default:
                    throw new IllegalArgumentException("UsagetType " + usage + " is not recognized.");
            }
        }
    }

    /**
     * This looks at the {@link UsageType} of this atomic to determine the
     * input value to be passed when used as a parameter.
     *
     * <p>
     * <b>Rules:</b><br>
     * <ul>
     * <li>DataType which is not part of a {@link Listructure} always has its
     * initial value.</li>
     * <li>Listructure {@link UsageType#IN Input} and {@link UsageType#INOUT InOut}:
     * if the value is set, pass it:
     * <ul>
     * <li>If not set, pick the fixed value.</li>
     * <li>If the fixed value is not set, pick the initial/default value.</li>
     * </ul>
     * </li>
     * <li>Listructure {@link UsageType#FIX Fix}: pass the fixed value, or the
     * initial/default value if the fixed value is not set.</li>
     * <li>Listructure {@link UsageType#OUT Output} and {@link UsageType#NONE None}:
     * ignore input (pass empty value)</li>
     * </ul>
     *
     * @return appropriate input value for this atomic
     */
    public Object getInputValue() {
        UsageType usage = null;
        if (getBaseTypeExtension() != null) {
            usage = PropertiesUtils.getUsage(getBaseTypeExtension().getProperties());
        }
        return getInputValue(usage);
    }

    /**
     * This looks at the {@link UsageType} of this atomic to determine its
     * output value.
     *
     * <p>
     * <b>Rules:</b><br>
     * <ul>
     * <li>DataType which is not part of a {@link Listructure} always has its
     * initial value.</li>
     * <li>Listructure {@link UsageType#OUT Output} and {@link UsageType#INOUT InOut}:
     * if the value is set, take it:
     * <ul>
     * <li>If not set, pick the fixed value.</li>
     * <li>If the fixed value is not set, pick the initial/default value.</li>
     * </ul>
     * </li>
     * <li>Listructure {@link UsageType#FIX Fix}: take the fixed value, or the
     * initial/default value if the fixed value is not set.</li>
     * <li>Listructure {@link UsageType#IN Input} and {@link UsageType#NONE None}:
     * no output (empty value)</li>
     * </ul>
     *
     * @return appropriate output value for this atomic
     */
    public Object getOutputValue() {
        UsageType usage = null;
        if (getBaseTypeExtension() != null) {
            usage = PropertiesUtils.getUsage(getBaseTypeExtension().getProperties());
        }
        return getOutputValue(usage);
    }

    private Object getInputValue(UsageType usage) {
        Object effectiveValue;
        if (usage == null) {
            // not part of listructure - input/fixed value same as effective
            return getInitialValue();
        } else {
            // part of a listructure
            switch (usage) {
                case IN:
                case INOUT:
                    effectiveValue = getValue();
                    if (isEmptyValue(effectiveValue)) {
                        effectiveValue = getFixedValue();
                    }
                    if (isEmptyValue(effectiveValue)) {
                        effectiveValue = getInitialValue();
                    }
                    break;
                case OUT:
                case NONE:
                    effectiveValue = EFFECTIVE_VALUE_EDEFAULT;
                    break;
                case FIX:
                    effectiveValue = getFixedValue();
                    if (isEmptyValue(effectiveValue)) {
                        effectiveValue = getInitialValue();
                    }
                    break;
                default:
                    throw new IllegalArgumentException("UsageType " + usage + " is not recognized.");
            }
            return effectiveValue;
        }
    }

    private Object getOutputValue(UsageType usage) {
        Object effectiveValue;
        if (usage == null) {
            // not part of listructure - output is the initial value
            return getInitialValue();
        } else {
            // part of a listructure
            switch (usage) {
                case IN:
                case NONE:
                    effectiveValue = EFFECTIVE_VALUE_EDEFAULT;
                    break;
                case OUT:
                case INOUT:
                    effectiveValue = getValue();
                    if (effectiveValue == null) {
                        effectiveValue = getFixedValue();
                    }
                    if (effectiveValue == null) {
                        effectiveValue = getInitialValue();
                    }
                    break;
                case FIX:
                    effectiveValue = getFixedValue();
                    if (effectiveValue == null) {
                        effectiveValue = getInitialValue();
                    }
                    break;
                default:
                    throw new IllegalArgumentException("UsageType " + usage + " is not recognized.");
            }
            return effectiveValue;
        }
    }

    protected boolean isEmptyValue(Object object) {
        if (object == null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isEmpty() {
        if (getBaseType() == null) {
            return false;
        }
        Boolean isFiller = PropertiesUtils.getBooleanProperty(getBaseType().getProperties(), PropertiesUtils.PropertyEnum.FILLER);
        if (isFiller != null && isFiller) {
            return true;
        }
        Object initialValue = getInitialValue();
        Object effectiveValue = getEffectiveValue();
        if (initialValue == effectiveValue) {
            return true;
        }
        if ((effectiveValue != null) && (initialValue != null) && initialValue.equals(effectiveValue)) {
            return true;
        }
        Object fixedValue = getFixedValue();
        if (fixedValue == effectiveValue) {
            return true;
        }
        if ((effectiveValue != null) && (fixedValue != null) && fixedValue.equals(effectiveValue)) {
            return true;
        }
        return false;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DataPackage.ATOMIC__EFFECTIVE_VALUE:
                return getEffectiveValue();
            case DataPackage.ATOMIC__INITIAL_VALUE:
                return getInitialValue();
            case DataPackage.ATOMIC__FIXED_VALUE:
                return getFixedValue();
            case DataPackage.ATOMIC__INPUT_VALUE:
                return getInputValue();
            case DataPackage.ATOMIC__OUTPUT_VALUE:
                return getOutputValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DataPackage.ATOMIC__EFFECTIVE_VALUE:
                return EFFECTIVE_VALUE_EDEFAULT == null ? getEffectiveValue() != null : !EFFECTIVE_VALUE_EDEFAULT.equals(getEffectiveValue());
            case DataPackage.ATOMIC__INITIAL_VALUE:
                return INITIAL_VALUE_EDEFAULT == null ? getInitialValue() != null : !INITIAL_VALUE_EDEFAULT.equals(getInitialValue());
            case DataPackage.ATOMIC__FIXED_VALUE:
                return FIXED_VALUE_EDEFAULT == null ? getFixedValue() != null : !FIXED_VALUE_EDEFAULT.equals(getFixedValue());
            case DataPackage.ATOMIC__INPUT_VALUE:
                return INPUT_VALUE_EDEFAULT == null ? getInputValue() != null : !INPUT_VALUE_EDEFAULT.equals(getInputValue());
            case DataPackage.ATOMIC__OUTPUT_VALUE:
                return OUTPUT_VALUE_EDEFAULT == null ? getOutputValue() != null : !OUTPUT_VALUE_EDEFAULT.equals(getOutputValue());
        }
        return super.eIsSet(featureID);
    }

} //AtomicImpl
