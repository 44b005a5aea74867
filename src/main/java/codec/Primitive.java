package codec;

/** An ASN.1 value in its encodable form. */
public interface Primitive extends Encodable {
}
