package com.eltator.eclipse.core.model.xml.listructure;

/**
 * A visitor over the elements of a structure.
 */
public interface BaseTypeVisitor {

	/**
	 * One overload per concrete element type; the abstract AtomicType and ContainerType have none.
	 * Each may throw any exception.
	 */
	Object visit(StringType string) throws Exception;

	Object visit(NumberType number) throws Exception;

	Object visit(BooleanType bool) throws Exception;

	Object visit(StructType struct) throws Exception;

	Object visit(ArrayType array) throws Exception;

} // BaseTypeVisitor
