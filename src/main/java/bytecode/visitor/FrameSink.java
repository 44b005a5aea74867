package bytecode.visitor;

/**
 * Where OpcodeDispatcher writes an instruction's bytes: a byte, a short, a byte and a short, or an int.
 */
public interface FrameSink {
    void writeByte(int value);

    void writeShort(int value);

    void writeByteAndShort(int b, int s);

    void writeInt(int value);
}
