/*
 * Names the EAC terminal-authentication ECDSA identifiers by hash, from SHA-1 to SHA-512, as
 * ObjectIdentifier constants.
 */
package app.core;

import org.spongycastle.asn1.eac.EACObjectIdentifiers;

/**
 * EAC identifiers: ECDSA signatures of card-verifiable certificates, from the served Spongy Castle's EACObjectIdentifiers.
 */
public interface SimpleIdentifiers {
    ObjectIdentifier BASIC_SIGNATURE = ObjectIdentifier.of(EACObjectIdentifiers.id_TA_ECDSA_SHA_1);
    ObjectIdentifier COMPACT_SIGNATURE = ObjectIdentifier.of(EACObjectIdentifiers.id_TA_ECDSA_SHA_224);
    ObjectIdentifier STANDARD_SIGNATURE = ObjectIdentifier.of(EACObjectIdentifiers.id_TA_ECDSA_SHA_256);
    /**
     * There is no EXTENDED entry here: SHA-384 is LARGE and SHA-512 MAXIMUM, one step off from
     * PlainIdentifiers' naming.
     */
    ObjectIdentifier LARGE_SIGNATURE = ObjectIdentifier.of(EACObjectIdentifiers.id_TA_ECDSA_SHA_384);
    ObjectIdentifier MAXIMUM_SIGNATURE = ObjectIdentifier.of(EACObjectIdentifiers.id_TA_ECDSA_SHA_512);
}
