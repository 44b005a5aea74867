package app.core;

/**
 * An ASN.1 value in its encodable form: it writes its tag, length and content to an EncodingStream and knows
 * how many bytes that takes. Its canonical and DER forms are itself unless a subclass says otherwise.
 */
public abstract class Primitive implements DerEncodable {
    public abstract void encode(EncodingStream out);

    public abstract int encodedLength();

    public void encodeTo(EncodingStream out) {
        encode(out);
    }

    public Primitive canonical() {
        return this;
    }

    public Primitive toDer() {
        return this;
    }

    @Override
    public Primitive toPrimitive() {
        return this;
    }

    @Override
    public Primitive primitive() {
        return this;
    }
}
