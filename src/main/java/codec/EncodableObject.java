package codec;

/** The base of the ASN.1 values that hold another value. */
public abstract class EncodableObject implements Encodable {
}
