/*
 * Holds one parameter: a name, a style drawn from ParamStyle, a type stored as an XML QName and a
 * default-value string. Each typed setter writes its field and sends a SET notification when
 * listeners exist, and the reflective eGet, eSet, eUnset and eIsSet route the WadlPackage feature
 * IDs to those setters, so both paths share the same fields and defaults. Style and type start at
 * non-null defaults, PLAIN and a QName parsed from "xs:string", while name and default start at
 * null.
 */
package com.eltator.eclipse.wadl.model.wadl.impl;

import com.eltator.eclipse.wadl.model.wadl.ParamStyle;
import com.eltator.eclipse.wadl.model.wadl.ParamType;
import com.eltator.eclipse.wadl.model.wadl.WadlPackage;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model object 'Param Type'.
 */
public class ParamTypeImpl extends EObjectImpl implements ParamType {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final ParamStyle STYLE_EDEFAULT = ParamStyle.PLAIN;

	protected ParamStyle style = STYLE_EDEFAULT;

	/**
	 * Built once per class load by EMF's XML type factory, which parses the prefixed text into a
	 * QName; every new instance and every eUnset of the type share this one object.
	 */
	protected static final QName TYPE_EDEFAULT = (QName)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.QNAME, "xs:string");

	protected QName type = TYPE_EDEFAULT;

	protected static final String DEFAULT_EDEFAULT = null;

	/**
	 * The trailing underscore is needed because default is a Java keyword.
	 */
	protected String default_ = DEFAULT_EDEFAULT;

	protected ParamTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WadlPackage.Literals.PARAM_TYPE;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WadlPackage.PARAM_TYPE__NAME, oldName, name));
	}

	@Override
	public ParamStyle getStyle() {
		return style;
	}

	@Override
	public void setStyle(ParamStyle newStyle) {
		ParamStyle oldStyle = style;
		// A null style is never stored: it becomes PLAIN, so getStyle never returns null, and the
		// notification carries the stored value, reporting a change from the earlier style to
		// PLAIN.
		style = newStyle == null ? STYLE_EDEFAULT : newStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WadlPackage.PARAM_TYPE__STYLE, oldStyle, style));
	}

	@Override
	public QName getType() {
		return type;
	}

	@Override
	public void setType(QName newType) {
		QName oldType = type;
		// Unlike setStyle, null is stored as given, so after setType(null) getType returns null
		// and eIsSet reports the type as set, because null differs from the xs:string default.
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WadlPackage.PARAM_TYPE__TYPE, oldType, type));
	}

	@Override
	public String getDefault() {
		return default_;
	}

	@Override
	public void setDefault(String newDefault) {
		String oldDefault = default_;
		default_ = newDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WadlPackage.PARAM_TYPE__DEFAULT, oldDefault, default_));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WadlPackage.PARAM_TYPE__NAME:
				return getName();
			case WadlPackage.PARAM_TYPE__STYLE:
				return getStyle();
			case WadlPackage.PARAM_TYPE__TYPE:
				return getType();
			case WadlPackage.PARAM_TYPE__DEFAULT:
				return getDefault();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WadlPackage.PARAM_TYPE__NAME:
				setName((String)newValue);
				return;
			case WadlPackage.PARAM_TYPE__STYLE:
				// A null passed here also ends up as PLAIN through setStyle.
				setStyle((ParamStyle)newValue);
				return;
			case WadlPackage.PARAM_TYPE__TYPE:
				setType((QName)newValue);
				return;
			case WadlPackage.PARAM_TYPE__DEFAULT:
				setDefault((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case WadlPackage.PARAM_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case WadlPackage.PARAM_TYPE__STYLE:
				setStyle(STYLE_EDEFAULT);
				return;
			case WadlPackage.PARAM_TYPE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case WadlPackage.PARAM_TYPE__DEFAULT:
				setDefault(DEFAULT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WadlPackage.PARAM_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case WadlPackage.PARAM_TYPE__STYLE:
				// Style is compared by identity, which is enough for enum constants, while type
				// uses equals, so any QName equal to the default counts as unset even if it is a
				// different object.
				return style != STYLE_EDEFAULT;
			case WadlPackage.PARAM_TYPE__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case WadlPackage.PARAM_TYPE__DEFAULT:
				return DEFAULT_EDEFAULT == null ? default_ != null : !DEFAULT_EDEFAULT.equals(default_);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text; otherwise all four fields are appended in
		// declaration order, and a missing name or default prints as null.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", style: ");
		result.append(style);
		result.append(", type: ");
		result.append(type);
		result.append(", default: ");
		result.append(default_);
		result.append(')');
		return result.toString();
	}

} //ParamTypeImpl
