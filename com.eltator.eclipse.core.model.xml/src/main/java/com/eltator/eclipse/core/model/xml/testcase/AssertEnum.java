package com.eltator.eclipse.core.model.xml.testcase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Assert</b></em>
 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> Allowed assert values. <!-- end-model-doc -->
 * <p>
 * The following literals are supported:
 * <ul>
 *   <li>{@link #NOASSERT <em>Noassert</em>}</li>
 *   <li>{@link #EQ <em>Eq</em>}</li>
 *   <li>{@link #NE <em>Ne</em>}</li>
 *   <li>{@link #GT <em>Gt</em>}</li>
 *   <li>{@link #GE <em>Ge</em>}</li>
 *   <li>{@link #LT <em>Lt</em>}</li>
 *   <li>{@link #LE <em>Le</em>}</li>
 *   <li>{@link #SAME <em>Same</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.eltator.eclipse.core.model.xml.testcase.TestcasePackage#getAssertEnum()
 */
public enum AssertEnum implements Enumerator {
    /**
     * The '<em><b>Noassert</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #NOASSERT_VALUE
     *
     */
    NOASSERT(0, "noassert", "noassert"),


    /** The '<em><b>Eq</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc --> @see #EQ_VALUE */
    EQ(1, "eq", "="),


    /** The '<em><b>Ne</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc --> @see #NE_VALUE */
    NE(2, "ne", "<>"),


    /** The '<em><b>Gt</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc --> @see #GT_VALUE */
    GT(3, "gt", ">"),


    /** The '<em><b>Ge</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc --> @see #GE_VALUE */
    GE(4, "ge", ">="),


    /** The '<em><b>Lt</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc --> @see #LT_VALUE */
    LT(5, "lt", "<"),


    /** The '<em><b>Le</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc --> @see #LE_VALUE */
    LE(6, "le", "<="),


    /** The '<em><b>Same</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc --> @see #SAME_VALUE */
    SAME(7, "same", "same");

    /**
     * The '<em><b>Noassert</b></em>' literal value. <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Noassert</b></em>' literal object isn't clear, there really should be more of a
     * description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @see #NOASSERT
     * @model
     * @generated
     * @ordered
     */
    public static final int NOASSERT_VALUE = 0;


    /**
     * The '<em><b>Eq</b></em>' literal value. <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Eq</b></em>' literal object isn't clear, there really should be more of a description
     * here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @see #EQ
     * @model
     * @generated
     * @ordered
     */
    public static final int EQ_VALUE = 1;


    /**
     * The '<em><b>Ne</b></em>' literal value. <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Ne</b></em>' literal object isn't clear, there really should be more of a description
     * here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @see #NE
     * @model
     * @generated
     * @ordered
     */
    public static final int NE_VALUE = 2;


    /**
     * The '<em><b>Gt</b></em>' literal value. <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Gt</b></em>' literal object isn't clear, there really should be more of a description
     * here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @see #GT
     * @model
     * @generated
     * @ordered
     */
    public static final int GT_VALUE = 3;


    /**
     * The '<em><b>Ge</b></em>' literal value. <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Ge</b></em>' literal object isn't clear, there really should be more of a description
     * here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @see #GE
     * @model
     * @generated
     * @ordered
     */
    public static final int GE_VALUE = 4;


    /**
     * The '<em><b>Lt</b></em>' literal value. <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Lt</b></em>' literal object isn't clear, there really should be more of a description
     * here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @see #LT
     * @model
     * @generated
     * @ordered
     */
    public static final int LT_VALUE = 5;


    /**
     * The '<em><b>Le</b></em>' literal value. <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Le</b></em>' literal object isn't clear, there really should be more of a description
     * here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @see #LE
     * @model
     * @generated
     * @ordered
     */
    public static final int LE_VALUE = 6;


    /**
     * The '<em><b>Same</b></em>' literal value. <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Same</b></em>' literal object isn't clear, there really should be more of a description
     * here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @see #SAME
     * @model
     * @generated
     * @ordered
     */
    public static final int SAME_VALUE = 7;


    /**
     * An array of all the '<em><b>Assert</b></em>' enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private static final AssertEnum[] VALUES_ARRAY = new AssertEnum[] { NOASSERT, EQ, NE, GT, GE, LT, LE, SAME, };

    /**
     * A public read-only list of all the '<em><b>Assert</b></em>' enumerators. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    public static final List<AssertEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));


    /**
     * Returns the '<em><b>Assert</b></em>' literal with the specified literal value. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param literal The literal of instance to get.
     *
     * @return The instance matching the literal (<code>null</code> if none).
     * @generated
     */
    public static AssertEnum get (String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            AssertEnum result = VALUES_ARRAY[i];
            if (result.toString ().equals (literal)) {
                return result;
            }
        }
        return null;
    }


    /**
     * Returns the '<em><b>Assert</b></em>' enumerator with the specified name. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param name The name of instance to get.
     *
     * @return The instance matching the name (<code>null</code> if none).
     * @generated
     */
    public static AssertEnum getByName (String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            AssertEnum result = VALUES_ARRAY[i];
            if (result.getName ().equals (name)) {
                return result;
            }
        }
        return null;
    }


    /**
     * Returns the '<em><b>Assert</b></em>' literal with the specified integer value. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @param value The value of instance to get.
     *
     * @return The instance matching the value (<code>null</code> if none).
     * @generated
     */
    public static AssertEnum get (int value) {
        switch (value) {
            case NOASSERT_VALUE:
                return NOASSERT;
            case EQ_VALUE:
                return EQ;
            case NE_VALUE:
                return NE;
            case GT_VALUE:
                return GT;
            case GE_VALUE:
                return GE;
            case LT_VALUE:
                return LT;
            case LE_VALUE:
                return LE;
            case SAME_VALUE:
                return SAME;
        }
        return null;
    }


    /**
     * This is the literal's integer <em>value</em>.
     *
     * @generated
     */
    private final int value;

    /**
     * This is the literal's <em>name</em>.
     *
     * @generated
     */
    private final String name;

    /**
     * This is the literal's <em>literal</em>.
     *
     * @generated
     */
    private final String literal;


    /**
     * <!-- begin-user-doc --> Creates a literal with the given value, name and literal. <!-- end-user-doc -->
     */
    private AssertEnum (int v, final String n, final String l) {
        value = v;
        name = n;
        literal = l;
    }


    /** <!-- begin-user-doc --> <!-- end-user-doc --> */
    @Override
    public int getValue () {
        return value;
    }


    /** <!-- begin-user-doc --> <!-- end-user-doc --> */
    @Override
    public String getName () {
        return name;
    }


    /** <!-- begin-user-doc --> <!-- end-user-doc --> */
    @Override
    public String getLiteral () {
        return literal;
    }


    /** <!-- begin-user-doc --> <!-- end-user-doc --> */
    @Override
    public String toString () {
        return literal;
    }

}
