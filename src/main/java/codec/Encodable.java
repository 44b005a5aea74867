package codec;

/** An ASN.1 value: what it encodes as. */
public interface Encodable {
    Primitive getValue();
}
