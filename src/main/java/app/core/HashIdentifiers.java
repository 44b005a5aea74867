/*
 * Wraps the NIST SHA-2 identifiers as app ObjectIdentifiers. The HASH numbers are output sizes in
 * bytes, for example 384 / 8 = 48. COMPACT to MAXIMUM here are DSA with SHA-224 to SHA-512.
 * ExtendedIdentifiers uses the same names for ECDSA one hash lower.
 */
package app.core;

import org.spongycastle.asn1.nist.NISTObjectIdentifiers;

/**
 * NIST identifiers: the SHA-2 hashes and DSA signatures with them, from the served Spongy Castle's NISTObjectIdentifiers.
 */
public interface HashIdentifiers {
    ObjectIdentifier HASH_28 = ObjectIdentifier.of(NISTObjectIdentifiers.id_sha224);
    ObjectIdentifier HASH_32 = ObjectIdentifier.of(NISTObjectIdentifiers.id_sha256);
    ObjectIdentifier HASH_48 = ObjectIdentifier.of(NISTObjectIdentifiers.id_sha384);
    ObjectIdentifier HASH_64 = ObjectIdentifier.of(NISTObjectIdentifiers.id_sha512);
    ObjectIdentifier COMPACT_SIGNATURE = ObjectIdentifier.of(NISTObjectIdentifiers.dsa_with_sha224);
    ObjectIdentifier STANDARD_SIGNATURE = ObjectIdentifier.of(NISTObjectIdentifiers.dsa_with_sha256);
    ObjectIdentifier LARGE_SIGNATURE = ObjectIdentifier.of(NISTObjectIdentifiers.dsa_with_sha384);
    ObjectIdentifier MAXIMUM_SIGNATURE = ObjectIdentifier.of(NISTObjectIdentifiers.dsa_with_sha512);
}
