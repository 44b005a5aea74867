package app.core;

/**
 * How distinguished names are hashed, compared and their attribute values parsed (ChainComparer).
 */
public interface NameComparator {
    int calculateHash(DistinguishedName name);

    Encodable parseValue(ObjectIdentifier oid, String str);

    boolean areEqual(DistinguishedName a, DistinguishedName b);
}
