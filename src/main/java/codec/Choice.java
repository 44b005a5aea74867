package codec;

/** An ASN.1 CHOICE: a value that is one of several types and encodes as the one it holds. */
public interface Choice {
}
