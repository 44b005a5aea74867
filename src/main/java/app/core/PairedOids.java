/*
 * Pairs each RSA-with-RIPEMD signature identifier by position with the identifier of its hash:
 * FIRST_KEY goes with FIRST_TARGET (RIPEMD-160), SECOND with RIPEMD-128 and THIRD with RIPEMD-256.
 * Each is an ObjectIdentifier built from Spongy Castle's dotted text when the interface is first
 * used.
 */
package app.core;

import org.spongycastle.asn1.teletrust.TeleTrusTObjectIdentifiers;

/**
 * TeleTrusT identifiers: RSA signatures with RIPEMD hashes, from the served Spongy Castle's TeleTrusTObjectIdentifiers.
 */
public interface PairedOids {
    ObjectIdentifier FIRST_KEY = ObjectIdentifier.of(TeleTrusTObjectIdentifiers.rsaSignatureWithripemd160);
    ObjectIdentifier SECOND_KEY = ObjectIdentifier.of(TeleTrusTObjectIdentifiers.rsaSignatureWithripemd128);
    ObjectIdentifier THIRD_KEY = ObjectIdentifier.of(TeleTrusTObjectIdentifiers.rsaSignatureWithripemd256);
    ObjectIdentifier FIRST_TARGET = ObjectIdentifier.of(TeleTrusTObjectIdentifiers.ripemd160);
    ObjectIdentifier SECOND_TARGET = ObjectIdentifier.of(TeleTrusTObjectIdentifiers.ripemd128);
    ObjectIdentifier THIRD_TARGET = ObjectIdentifier.of(TeleTrusTObjectIdentifiers.ripemd256);
}
