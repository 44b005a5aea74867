package app.codegen;

import bytecode.visitor.Label;
import bytecode.visitor.MethodWriter;
import bytecode.visitor.TypeInfo;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/** Small pieces of code that AccessorGenerator writes more than once. */
public final class BytecodeStaticHelper {
	private BytecodeStaticHelper() {
	}

	public static Label[] newLabels(int count) {
		Label[] labels = new Label[count];
		for (int i = 0; i < count; i++) labels[i] = new Label();
		return labels;
	}

	/** Boxes the primitive value on the stack (Integer.valueOf and the like); an object stays as it is. */
	public static void emitBoxing(MethodWriter mv, TypeInfo type) {
		String owner;
		switch (type.getSort()) {
			case Type.BOOLEAN: owner = "java/lang/Boolean"; break;
			case Type.CHAR: owner = "java/lang/Character"; break;
			case Type.BYTE: owner = "java/lang/Byte"; break;
			case Type.SHORT: owner = "java/lang/Short"; break;
			case Type.INT: owner = "java/lang/Integer"; break;
			case Type.FLOAT: owner = "java/lang/Float"; break;
			case Type.LONG: owner = "java/lang/Long"; break;
			case Type.DOUBLE: owner = "java/lang/Double"; break;
			default: return;
		}
		mv.visitMethodInsn(Opcodes.INVOKESTATIC, owner, "valueOf", "(" + type.getDescriptor() + ")L" + owner + ";", false);
	}
}
