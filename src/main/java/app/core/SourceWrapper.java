package app.core;

import app.decoders.StringDecoderE;

import app.lookup.StringTableGA;

import app.tables.StringTableA;

import java.io.IOException;

/**
 * Wraps a FileStore and loads its content on demand.
 */
public class SourceWrapper
    implements Encodable, Loadable {
    /**
     * The store.
     */
    public FileStore source;

    /**
     * Basic constructor.
     *
     * @param store the store to wrap.
     */
    public SourceWrapper(FileStore store) {
        this.source = store;
    }

    @Override
    public Primitive load() {
        try {
            try {
                return new StoredPrimitive(source.read());
            } catch (IllegalArgumentException e) {
                throw new DecodeException(e.getMessage(), e);
            }
        } catch (Throwable t) {
            // checked exceptions are passed on without being declared
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public Primitive toPrimitive() {
        try {
            // load() may pass on an undeclared IOException
            if (false) {
                throw (IOException) null;
            }
            return this.load();
        } catch (IOException e) {
            int c;
            throw new ParsingException(StringDecoderE.decode(3, (c = StringDecoderE.seed()) * 4 % c != 0 ? StringTableA.decode(77, 61, "") : ""), e);
        } catch (IllegalArgumentException e) {
            int c;
            throw new ParsingException(StringDecoderE.decode(3, (c = StringDecoderE.seed()) * 5 % c != 0 ? StringTableGA.decode(103, "") : ""), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
