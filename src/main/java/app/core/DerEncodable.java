package app.core;

/**
 * An element of a DER collection (DerSequence), which it encodes through its Primitive.
 */
public interface DerEncodable extends Encodable {
    Primitive primitive();
}
