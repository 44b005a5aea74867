/*
 * Lists NIST hash and signature identifiers as ObjectIdentifier constants in groups of four, each
 * ordered 224, 256, 384, 512 bits. MAIN is SHA-2, ALT is SHA-3, and each group of hashes is
 * followed by the signature identifiers that use them.
 */
package app.core;

import org.spongycastle.asn1.nist.NISTObjectIdentifiers;

/**
 * NIST identifiers: the SHA-2 and SHA-3 hashes and the signatures with them, from the served Spongy Castle's NISTObjectIdentifiers.
 */
public interface TargetOids {
    /**
     * The SHA-2 hashes; the MAIN keys below pair with them by position.
     */
    ObjectIdentifier MAIN_FIRST = ObjectIdentifier.of(NISTObjectIdentifiers.id_sha224);
    ObjectIdentifier MAIN_SECOND = ObjectIdentifier.of(NISTObjectIdentifiers.id_sha256);
    ObjectIdentifier MAIN_THIRD = ObjectIdentifier.of(NISTObjectIdentifiers.id_sha384);
    ObjectIdentifier MAIN_FOURTH = ObjectIdentifier.of(NISTObjectIdentifiers.id_sha512);
    /**
     * DSA with the SHA-2 hashes, MAIN_FIRST_KEY going with MAIN_FIRST and so on.
     */
    ObjectIdentifier MAIN_FIRST_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.dsa_with_sha224);
    ObjectIdentifier MAIN_SECOND_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.dsa_with_sha256);
    ObjectIdentifier MAIN_THIRD_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.dsa_with_sha384);
    ObjectIdentifier MAIN_FOURTH_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.dsa_with_sha512);
    /**
     * The SHA-3 hashes, shared by position by the three ALT signature groups below.
     */
    ObjectIdentifier ALT_FIRST = ObjectIdentifier.of(NISTObjectIdentifiers.id_sha3_224);
    ObjectIdentifier ALT_SECOND = ObjectIdentifier.of(NISTObjectIdentifiers.id_sha3_256);
    ObjectIdentifier ALT_THIRD = ObjectIdentifier.of(NISTObjectIdentifiers.id_sha3_384);
    ObjectIdentifier ALT_FOURTH = ObjectIdentifier.of(NISTObjectIdentifiers.id_sha3_512);
    /**
     * DSA with SHA-3; the OTHER group is ECDSA and the EXTENDED group RSA PKCS #1 v1.5, each in
     * the same four sizes.
     */
    ObjectIdentifier ALT_FIRST_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.id_dsa_with_sha3_224);
    ObjectIdentifier ALT_SECOND_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.id_dsa_with_sha3_256);
    ObjectIdentifier ALT_THIRD_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.id_dsa_with_sha3_384);
    ObjectIdentifier ALT_FOURTH_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.id_dsa_with_sha3_512);
    /**
     * ECDSA with SHA-3; ECDSA with SHA-2 has no entry in this list.
     */
    ObjectIdentifier ALT_FIRST_OTHER_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.id_ecdsa_with_sha3_224);
    ObjectIdentifier ALT_SECOND_OTHER_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.id_ecdsa_with_sha3_256);
    ObjectIdentifier ALT_THIRD_OTHER_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.id_ecdsa_with_sha3_384);
    ObjectIdentifier ALT_FOURTH_OTHER_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.id_ecdsa_with_sha3_512);
    /**
     * RSA PKCS #1 v1.5 with SHA-3; the SHA-2 forms are SourceOids' MAIN keys.
     */
    ObjectIdentifier ALT_FIRST_EXTENDED_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_224);
    ObjectIdentifier ALT_SECOND_EXTENDED_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_256);
    ObjectIdentifier ALT_THIRD_EXTENDED_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_384);
    ObjectIdentifier ALT_FOURTH_EXTENDED_KEY = ObjectIdentifier.of(NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_512);
    /**
     * SHA-512 cut to 224 and 256 bits, with no signature identifiers here.
     */
    ObjectIdentifier EXTRA_FIRST = ObjectIdentifier.of(NISTObjectIdentifiers.id_sha512_224);
    ObjectIdentifier EXTRA_SECOND = ObjectIdentifier.of(NISTObjectIdentifiers.id_sha512_256);
    /**
     * The SHAKE extendable-output functions, whose output length the identifier does not fix.
     */
    ObjectIdentifier VARIANT_FIRST = ObjectIdentifier.of(NISTObjectIdentifiers.id_shake128);
    ObjectIdentifier VARIANT_SECOND = ObjectIdentifier.of(NISTObjectIdentifiers.id_shake256);
}
