/*
 * Holds the same TeleTrusT RSA-with-RIPEMD and RIPEMD identifiers as PairedOids, under other
 * names. Each SIGNATURE constant pairs with the HASH constant of the same prefix.
 */
package app.core;

import org.spongycastle.asn1.teletrust.TeleTrusTObjectIdentifiers;

/**
 * TeleTrusT identifiers: RSA signatures with RIPEMD hashes, from the served Spongy Castle's TeleTrusTObjectIdentifiers.
 */
public interface WrappedIdentifiers {
    ObjectIdentifier COMPACT_SIGNATURE = ObjectIdentifier.of(TeleTrusTObjectIdentifiers.rsaSignatureWithripemd160);
    /**
     * BASIC is RIPEMD-128 and COMPACT is RIPEMD-160, so the prefixes do not follow hash size.
     */
    ObjectIdentifier BASIC_SIGNATURE = ObjectIdentifier.of(TeleTrusTObjectIdentifiers.rsaSignatureWithripemd128);
    ObjectIdentifier LARGE_SIGNATURE = ObjectIdentifier.of(TeleTrusTObjectIdentifiers.rsaSignatureWithripemd256);
    ObjectIdentifier COMPACT_HASH = ObjectIdentifier.of(TeleTrusTObjectIdentifiers.ripemd160);
    ObjectIdentifier BASIC_HASH = ObjectIdentifier.of(TeleTrusTObjectIdentifiers.ripemd128);
    ObjectIdentifier LARGE_HASH = ObjectIdentifier.of(TeleTrusTObjectIdentifiers.ripemd256);
}
