package bytecode.visitor;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

/** Builds a class file: everything goes on to an ASM ClassWriter; its methods are written through MethodWriter. */
public class ClassBuilder extends ClassVisitor {
	private final ClassWriter writer;

	public ClassBuilder(int flags) {
		this(new ClassWriter(flags));
	}

	private ClassBuilder(ClassWriter writer) {
		super(Opcodes.ASM9, writer);
		this.writer = writer;
	}

	@Override
	public MethodWriter visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
		return new MethodWriter(super.visitMethod(access, name, descriptor, signature, exceptions));
	}

	public byte[] toByteArray() {
		return writer.toByteArray();
	}
}
