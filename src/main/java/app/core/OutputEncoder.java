package app.core;

import app.strings.StringHelper;

import app.decoders.StringDecoderB;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stream that encodes objects onto an output stream.
 */
public class OutputEncoder
    extends EncodingStream {
    /**
     * Basic constructor - builds an encoding stream attached to out.
     *
     * @param out an output stream to encode objects onto.
     */
    public OutputEncoder(OutputStream out) {
        super(out);
    }

    @Override
    public EncodingStream getStandardStream() {
        return this;
    }

    @Override
    public EncodingStream getCanonicalStream() {
        return this;
    }

    /**
     * Encode the object ic into out.
     *
     * @param ic an object to encode.
     * @throws IOException if ic is null or output fails, passed on without being declared.
     */
    @Override
    public void writeObject(Encodable ic) {
        try {
        try {if (ic == null) {
            int c;
            throw new IOException(StringDecoderB.decode((c = StringDecoderB.seed()) * 2 % c != 0 ? StringHelper.transform("", 33)
                    : "", 4, 54));
        }

        ic.toPrimitive().canonical().encodeTo(this);} catch (EncoderException  e){}
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
