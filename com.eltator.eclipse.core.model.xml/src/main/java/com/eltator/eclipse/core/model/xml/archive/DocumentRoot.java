package com.eltator.eclipse.core.model.xml.archive;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Document Root</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.DocumentRoot#getMixed <em>Mixed</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.DocumentRoot#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.DocumentRoot#getXSISchemaLocation <em>XSI Schema Location</em>}</li>
 *   <li>{@link com.eltator.eclipse.core.model.xml.archive.DocumentRoot#getArchive <em>Archive</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.eltator.eclipse.core.model.xml.archive.ArchivePackage#getDocumentRoot()
 * @generated
 */
public interface DocumentRoot extends EObject {
	/**
	 * Returns the value of the '<em><b>Mixed</b></em>' attribute list. The list contents are of type
	 * {@link org.eclipse.emf.ecore.util.FeatureMap.Entry}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Mixed</em>' attribute list.
	 * @see com.eltator.eclipse.core.model.xml.archive.ArchivePackage#getDocumentRoot_Mixed()
	 * @generated
	 */
	FeatureMap getMixed();

	/**
	 * Returns the value of the '<em><b>XMLNS Prefix Map</b></em>' map. The key is of type
	 * {@link org.eclipse.emf.ecore.EString}, and the value is of type {@link org.eclipse.emf.ecore.EString}, <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>XMLNS Prefix Map</em>' map.
	 * @see com.eltator.eclipse.core.model.xml.archive.ArchivePackage#getDocumentRoot_XMLNSPrefixMap()
	 * @generated
	 */
	EMap<String, String> getXMLNSPrefixMap();

	/**
	 * Returns the value of the '<em><b>XSI Schema Location</b></em>' map. The key is of type
	 * {@link org.eclipse.emf.ecore.EString}, and the value is of type {@link org.eclipse.emf.ecore.EString}, <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>XSI Schema Location</em>' map.
	 * @see com.eltator.eclipse.core.model.xml.archive.ArchivePackage#getDocumentRoot_XSISchemaLocation()
	 * @generated
	 */
	EMap<String, String> getXSISchemaLocation();

	/**
	 * Returns the value of the '<em><b>Archive</b></em>' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> Defines an archive. <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Archive</em>' containment reference.
	 * @see #setArchive(Archive)
	 * @see com.eltator.eclipse.core.model.xml.archive.ArchivePackage#getDocumentRoot_Archive()
	 * @generated
	 */
	Archive getArchive();

	/**
	 * Sets the value of the '{@link com.eltator.eclipse.core.model.xml.archive.DocumentRoot#getArchive <em>Archive</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Defines an archive.
	 * <!-- end-model-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Archive</em>' containment reference.
	 * @see #getArchive()
	 * @generated
	 */
	void setArchive(Archive value);

} // DocumentRoot
