/*
 * Wraps six signature algorithm identifiers from X9ObjectIdentifiers as the app's ObjectIdentifier
 * constants: five ECDSA identifiers and one DSA identifier.
 */
package app.core;

import org.spongycastle.asn1.x9.X9ObjectIdentifiers;

/**
 * X9.57 and X9.62 identifiers: DSA and ECDSA signatures, from the served Spongy Castle's X9ObjectIdentifiers.
 */
public interface AlternateSourceOids {
    /**
     * BASE_KEY is ECDSA with SHA-1. The four MAIN keys below follow with SHA-224, SHA-256, SHA-384
     * and SHA-512 in turn.
     */
    ObjectIdentifier BASE_KEY = ObjectIdentifier.of(X9ObjectIdentifiers.ecdsa_with_SHA1);
    ObjectIdentifier MAIN_FIRST_KEY = ObjectIdentifier.of(X9ObjectIdentifiers.ecdsa_with_SHA224);
    ObjectIdentifier MAIN_SECOND_KEY = ObjectIdentifier.of(X9ObjectIdentifiers.ecdsa_with_SHA256);
    ObjectIdentifier MAIN_THIRD_KEY = ObjectIdentifier.of(X9ObjectIdentifiers.ecdsa_with_SHA384);
    ObjectIdentifier MAIN_FOURTH_KEY = ObjectIdentifier.of(X9ObjectIdentifiers.ecdsa_with_SHA512);
    /**
     * The only DSA entry, paired with SHA-1.
     */
    ObjectIdentifier BASE_OTHER_KEY = ObjectIdentifier.of(X9ObjectIdentifiers.id_dsa_with_sha1);
}
