/*
 * Wraps the BSI plain ECDSA identifiers as app ObjectIdentifiers. Plain signatures hold r and s as
 * two fixed-length numbers joined together rather than as a DER sequence.
 */
package app.core;

import org.spongycastle.asn1.bsi.BSIObjectIdentifiers;

/**
 * BSI identifiers: plain ECDSA signatures, from the served Spongy Castle's BSIObjectIdentifiers.
 */
public interface ExtraSourceOids {
    ObjectIdentifier BASE_KEY = ObjectIdentifier.of(BSIObjectIdentifiers.ecdsa_plain_SHA1);
    ObjectIdentifier MAIN_FIRST_KEY = ObjectIdentifier.of(BSIObjectIdentifiers.ecdsa_plain_SHA224);
    ObjectIdentifier MAIN_SECOND_KEY = ObjectIdentifier.of(BSIObjectIdentifiers.ecdsa_plain_SHA256);
    ObjectIdentifier MAIN_THIRD_KEY = ObjectIdentifier.of(BSIObjectIdentifiers.ecdsa_plain_SHA384);
    ObjectIdentifier MAIN_FOURTH_KEY = ObjectIdentifier.of(BSIObjectIdentifiers.ecdsa_plain_SHA512);
    /**
     * The only entry that uses RIPEMD-160; the others run from SHA-1 up to SHA-512.
     */
    ObjectIdentifier PAIRED_KEY = ObjectIdentifier.of(BSIObjectIdentifiers.ecdsa_plain_RIPEMD160);
}
