/*
 * Lists CryptoPro identifiers as ObjectIdentifier constants: two signature identifiers, the GOST R
 * 34.11-94 hash they share, and the two bare key algorithms.
 */
package app.core;

import org.spongycastle.asn1.cryptopro.CryptoProObjectIdentifiers;

/**
 * CryptoPro identifiers: GOST R 34.10 signatures with GOST R 34.11-94, from the served Spongy Castle's CryptoProObjectIdentifiers.
 */
public interface SharedHashIdentifiers {
    /**
     * COMPACT goes with the 94 key algorithm (ALTERNATE) and EXTENDED with 2001 (AUXILIARY).
     */
    ObjectIdentifier COMPACT_SIGNATURE = ObjectIdentifier.of(CryptoProObjectIdentifiers.gostR3411_94_with_gostR3410_94);
    ObjectIdentifier EXTENDED_SIGNATURE = ObjectIdentifier.of(CryptoProObjectIdentifiers.gostR3411_94_with_gostR3410_2001);
    ObjectIdentifier HASH = ObjectIdentifier.of(CryptoProObjectIdentifiers.gostR3411);
    ObjectIdentifier ALTERNATE_ALGORITHM = ObjectIdentifier.of(CryptoProObjectIdentifiers.gostR3410_94);
    ObjectIdentifier AUXILIARY_ALGORITHM = ObjectIdentifier.of(CryptoProObjectIdentifiers.gostR3410_2001);
}
