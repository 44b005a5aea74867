package app.core;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes ASN.1 values onto an output stream: tags, lengths (short or long form) and contents. Its nested,
 * standard and canonical streams write to the same output.
 */
public class EncodingStream {
    public final OutputStream out;

    public EncodingStream(OutputStream out) {
        this.out = out;
    }

    public void writeByte(int b) {
        try {
            out.write(b);
        } catch (IOException e) {
            throw new EncodeException();
        }
    }

    public void write(byte[] bytes) {
        try {
            out.write(bytes);
        } catch (IOException e) {
            throw new EncodeException();
        }
    }

    public void writeLength(int length) {
        if (length > 127) {
            int size = DerLength.lengthOfLength(length) - 1;
            writeByte(0x80 | size);
            for (int i = (size - 1) * 8; i >= 0; i -= 8) {
                writeByte(length >> i);
            }
        } else {
            writeByte(length);
        }
    }

    // Tag numbers from 31 on take the high-tag-number form: seven bits a byte, the last byte's top bit clear.
    public void writeEncoded(int flags, int tagNo, byte[] bytes) {
        if (tagNo < 31) {
            writeByte(flags | tagNo);
        } else {
            writeByte(flags | 0x1f);
            int shift = 28;
            while (shift > 0 && (tagNo >>> shift) == 0) {
                shift -= 7;
            }
            for (; shift > 0; shift -= 7) {
                writeByte(0x80 | ((tagNo >>> shift) & 0x7f));
            }
            writeByte(tagNo & 0x7f);
        }
        writeLength(bytes.length);
        write(bytes);
    }

    public void writeObject(Encodable obj) {
        obj.toPrimitive().encode(this);
    }

    public EncodingStream nested() {
        return new EncodingStream(out);
    }

    public EncodingStream getStandardStream() {
        return nested();
    }

    public EncodingStream getCanonicalStream() {
        return nested();
    }
}
