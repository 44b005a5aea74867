package bytecode.visitor;

/** A position in a method's code that jumps and switches name (ASM's Label). */
public class Label extends org.objectweb.asm.Label {
}
