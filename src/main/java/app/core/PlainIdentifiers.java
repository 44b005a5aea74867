/*
 * Names the BSI plain-format ECDSA signature identifiers, one per hash, as ObjectIdentifier
 * constants compared by their dotted text.
 */
package app.core;

import org.spongycastle.asn1.bsi.BSIObjectIdentifiers;

/**
 * BSI identifiers: plain ECDSA signatures, from the served Spongy Castle's BSIObjectIdentifiers.
 */
public interface PlainIdentifiers {
    /**
     * The word in each name gives no hash size: BASIC is SHA-1 and COMPACT is SHA-224.
     */
    ObjectIdentifier BASIC_SIGNATURE = ObjectIdentifier.of(BSIObjectIdentifiers.ecdsa_plain_SHA1);
    ObjectIdentifier COMPACT_SIGNATURE = ObjectIdentifier.of(BSIObjectIdentifiers.ecdsa_plain_SHA224);
    ObjectIdentifier STANDARD_SIGNATURE = ObjectIdentifier.of(BSIObjectIdentifiers.ecdsa_plain_SHA256);
    ObjectIdentifier EXTENDED_SIGNATURE = ObjectIdentifier.of(BSIObjectIdentifiers.ecdsa_plain_SHA384);
    ObjectIdentifier LARGE_SIGNATURE = ObjectIdentifier.of(BSIObjectIdentifiers.ecdsa_plain_SHA512);
    /**
     * This is ECDSA with RIPEMD-160, not the largest hash; SHA-512 is LARGE_SIGNATURE.
     */
    ObjectIdentifier MAXIMUM_SIGNATURE = ObjectIdentifier.of(BSIObjectIdentifiers.ecdsa_plain_RIPEMD160);
}
