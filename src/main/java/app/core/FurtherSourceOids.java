/*
 * Wraps the EAC terminal-authentication identifiers as app ObjectIdentifiers. They cover ECDSA
 * with SHA-1 and SHA-224 through SHA-512, and their names match ExtraSourceOids, so BASE_KEY means
 * the SHA-1 variant in both.
 */
package app.core;

import org.spongycastle.asn1.eac.EACObjectIdentifiers;

/**
 * EAC identifiers: ECDSA signatures of card-verifiable certificates, from the served Spongy Castle's EACObjectIdentifiers.
 */
public interface FurtherSourceOids {
    ObjectIdentifier BASE_KEY = ObjectIdentifier.of(EACObjectIdentifiers.id_TA_ECDSA_SHA_1);
    ObjectIdentifier MAIN_FIRST_KEY = ObjectIdentifier.of(EACObjectIdentifiers.id_TA_ECDSA_SHA_224);
    ObjectIdentifier MAIN_SECOND_KEY = ObjectIdentifier.of(EACObjectIdentifiers.id_TA_ECDSA_SHA_256);
    ObjectIdentifier MAIN_THIRD_KEY = ObjectIdentifier.of(EACObjectIdentifiers.id_TA_ECDSA_SHA_384);
    ObjectIdentifier MAIN_FOURTH_KEY = ObjectIdentifier.of(EACObjectIdentifiers.id_TA_ECDSA_SHA_512);
}
