/*
 * Splits a packed instruction int, whose top byte is the opcode, and forwards it to a FrameSink.
 * The opcode group picks the write call and the bits passed; unknown opcodes raise
 * IllegalArgumentException.
 */
package bytecode.visitor;

public class OpcodeDispatcher {

    public static void dispatchInsn(int insn, FrameSink sink) {
        int opcode = insn >>> 24;
        try {
            switch (opcode) {
                case 0:
                case 1:
                case 22:
                    // Passes the top 16 bits: the opcode byte followed by bits 16 to 23.
                    sink.writeShort(insn >>> 16);
                    return;
                case 16:
                case 17:
                case 18:
                case 23:
                    // Passes the opcode and the middle 16 bits, bits 8 to 23; for example
                    // 0x10ABCD00 gives opcode 16 and 0xABCD.
                    sink.writeByteAndShort(opcode, (insn & 0xffff00) >> 8);
                    return;
                case 19:
                case 20:
                case 21:
                    sink.writeByte(opcode);
                    return;
                case 66:
                case 67:
                case 68:
                case 69:
                case 70:
                    sink.writeByteAndShort(opcode, (insn & 0xffff00) >> 8);
                    return;
                case 71:
                case 72:
                case 73:
                case 74:
                case 75:
                    // The whole packed int, opcode included, goes to the sink unchanged.
                    sink.writeInt(insn);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (DispatchException e) {}
    }

}
