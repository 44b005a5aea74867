/*
 * Wraps the X9 signature identifiers as app ObjectIdentifiers. BASIC is DSA with SHA-1. The other
 * five are ECDSA with SHA-1, SHA-224, SHA-256, SHA-384 and SHA-512, ranked from COMPACT up to
 * MAXIMUM.
 */
package app.core;

import org.spongycastle.asn1.x9.X9ObjectIdentifiers;

/**
 * X9.57 and X9.62 identifiers: DSA and ECDSA signatures, from the served Spongy Castle's X9ObjectIdentifiers.
 */
public interface ExtendedIdentifiers {
    ObjectIdentifier BASIC_SIGNATURE = ObjectIdentifier.of(X9ObjectIdentifiers.id_dsa_with_sha1);
    ObjectIdentifier COMPACT_SIGNATURE = ObjectIdentifier.of(X9ObjectIdentifiers.ecdsa_with_SHA1);
    ObjectIdentifier STANDARD_SIGNATURE = ObjectIdentifier.of(X9ObjectIdentifiers.ecdsa_with_SHA224);
    ObjectIdentifier EXTENDED_SIGNATURE = ObjectIdentifier.of(X9ObjectIdentifiers.ecdsa_with_SHA256);
    ObjectIdentifier LARGE_SIGNATURE = ObjectIdentifier.of(X9ObjectIdentifiers.ecdsa_with_SHA384);
    ObjectIdentifier MAXIMUM_SIGNATURE = ObjectIdentifier.of(X9ObjectIdentifiers.ecdsa_with_SHA512);
}
