package app.core;

import org.spongycastle.asn1.cryptopro.CryptoProObjectIdentifiers;

/**
 * CryptoPro identifiers: GOST R 34.10 signatures with GOST R 34.11-94, from the served Spongy Castle's CryptoProObjectIdentifiers.
 */
public interface SharedTargetOids {
    ObjectIdentifier KEY = ObjectIdentifier.of(CryptoProObjectIdentifiers.gostR3411_94_with_gostR3410_94);
    ObjectIdentifier OTHER_KEY = ObjectIdentifier.of(CryptoProObjectIdentifiers.gostR3411_94_with_gostR3410_2001);
    ObjectIdentifier TARGET = ObjectIdentifier.of(CryptoProObjectIdentifiers.gostR3411);
}
