package app.core;

import org.spongycastle.asn1.bc.BCObjectIdentifiers;

/**
 * Bouncy Castle identifiers: SPHINCS-256, XMSS and XMSS^MT signatures, from the served Spongy Castle's BCObjectIdentifiers.
 */
public interface BareIdentifiers {
    /**
     * The two SPHINCS-256 entries differ only in digest: SHA-512 here and SHA3-512 next.
     */
    ObjectIdentifier COMPACT_SIGNATURE = ObjectIdentifier.of(BCObjectIdentifiers.sphincs256_with_SHA512);
    ObjectIdentifier BASIC_SIGNATURE = ObjectIdentifier.of(BCObjectIdentifiers.sphincs256_with_SHA3_512);
    /**
     * The four XMSS entries run SHA-256, SHA-512, SHAKE128 and SHAKE256.
     */
    ObjectIdentifier STANDARD_SIGNATURE = ObjectIdentifier.of(BCObjectIdentifiers.xmss_with_SHA256);
    ObjectIdentifier EXTENDED_SIGNATURE = ObjectIdentifier.of(BCObjectIdentifiers.xmss_with_SHA512);
    ObjectIdentifier LARGE_SIGNATURE = ObjectIdentifier.of(BCObjectIdentifiers.xmss_with_SHAKE128);
    ObjectIdentifier MAXIMUM_SIGNATURE = ObjectIdentifier.of(BCObjectIdentifiers.xmss_with_SHAKE256);
    /**
     * The XMSS^MT block repeats the XMSS digest order, but its names do not mirror the ones above.
     * For example, ALTERNATE_COMPACT is XMSS^MT with SHA-512, so go by each initializer, not the
     * name.
     */
    ObjectIdentifier ALTERNATE_BASIC_SIGNATURE = ObjectIdentifier.of(BCObjectIdentifiers.xmss_mt_with_SHA256);
    ObjectIdentifier ALTERNATE_COMPACT_SIGNATURE = ObjectIdentifier.of(BCObjectIdentifiers.xmss_mt_with_SHA512);
    ObjectIdentifier ALTERNATE_STANDARD_SIGNATURE = ObjectIdentifier.of(BCObjectIdentifiers.xmss_mt_with_SHAKE128);
    ObjectIdentifier ALTERNATE_LARGE_SIGNATURE = ObjectIdentifier.of(BCObjectIdentifiers.xmss_mt_with_SHAKE256);
}
