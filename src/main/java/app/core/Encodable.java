package app.core;

/**
 * A value that has an ASN.1 form (its Primitive), which EncodingStream writes.
 */
public interface Encodable {
    Primitive toPrimitive();
}
