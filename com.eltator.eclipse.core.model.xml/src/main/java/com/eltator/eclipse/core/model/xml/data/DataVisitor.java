/*
 * Visitor with one overload per concrete data kind; a data element's accept picks the overload
 * matching its own type and returns its result.
 */
package com.eltator.eclipse.core.model.xml.data;

/**
 * Visitor over the data elements.
 */
public interface DataVisitor {

	Object visit(Struct struct) throws Exception;

	Object visit(Array array) throws Exception;

	Object visit(String string) throws Exception;

	Object visit(Number number) throws Exception;

	Object visit(Boolean bool) throws Exception;

} // DataVisitor
