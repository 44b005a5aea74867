package app.core;

import org.spongycastle.asn1.gm.GMObjectIdentifiers;

/**
 * GM identifiers: SM2 signatures with SM3, from the served Spongy Castle's GMObjectIdentifiers.
 */
public interface SupplementaryIdentifiers {
    ObjectIdentifier SIGNATURE = ObjectIdentifier.of(GMObjectIdentifiers.sm2sign_with_sm3);
    ObjectIdentifier HASH = ObjectIdentifier.of(GMObjectIdentifiers.sm3);
}
