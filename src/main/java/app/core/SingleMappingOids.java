package app.core;

import org.spongycastle.asn1.gm.GMObjectIdentifiers;

/**
 * GM identifiers: SM2 signatures with SM3, from the served Spongy Castle's GMObjectIdentifiers.
 */
public interface SingleMappingOids {
    ObjectIdentifier KEY = ObjectIdentifier.of(GMObjectIdentifiers.sm2sign_with_sm3);
    ObjectIdentifier TARGET = ObjectIdentifier.of(GMObjectIdentifiers.sm3);
}
