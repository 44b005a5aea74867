/*
 * Holds an identifier's DER encoding for writing and its dotted text for comparison. equals,
 * hashCode and toString all use only the text, so identifiers built from the same text work as the
 * same key.
 */
package app.core;

import org.spongycastle.asn1.ASN1ObjectIdentifier;

/**
 * An ASN.1 object identifier, given by its dotted text; equal identifiers have equal text.
 */
public class ObjectIdentifier extends StoredPrimitive {
    public final String id;

    public ObjectIdentifier(String id) {
        // Spongy Castle rejects malformed dotted text here, before id is set.
        super(Der.encode(new ASN1ObjectIdentifier(id)));
        this.id = id;
    }

    public static ObjectIdentifier of(ASN1ObjectIdentifier oid) {
        return new ObjectIdentifier(oid.getId());
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObjectIdentifier && id.equals(((ObjectIdentifier) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
