/*
 * Builds wrappers around ASM's Type for a class; internal names and method descriptors come
 * straight from static helpers, with no wrapper made.
 */
package bytecode.visitor;

import java.lang.reflect.Method;
import org.objectweb.asm.Type;

/** A Java type as the class file names it (ASM's Type). */
public final class TypeInfo {
	public final Type type;

	private TypeInfo(Type type) {
		this.type = type;
	}

	public static TypeInfo of(Class<?> clazz) {
		return new TypeInfo(Type.getType(clazz));
	}

	public static String internalName(Class<?> clazz) {
		return Type.getInternalName(clazz);
	}

	/**
	 * For example, a method taking an int and returning nothing gives "(I)V".
	 */
	public static String descriptorOf(Method method) {
		return Type.getMethodDescriptor(method);
	}

	public String getDescriptor() {
		return type.getDescriptor();
	}

	public int getSort() {
		return type.getSort();
	}
}
