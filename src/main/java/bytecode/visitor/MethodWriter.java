package bytecode.visitor;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/** Writes one method's code; every instruction goes on to the class writer's method (ASM's MethodVisitor). */
public class MethodWriter extends MethodVisitor {
	public MethodWriter(MethodVisitor target) {
		super(Opcodes.ASM9, target);
	}
}
