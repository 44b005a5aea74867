package app.core;

import org.spongycastle.asn1.bc.BCObjectIdentifiers;

/**
 * Bouncy Castle identifiers: SPHINCS-256 signatures, from the served Spongy Castle's BCObjectIdentifiers.
 */
public interface RedirectOids {
    ObjectIdentifier ALT_FOURTH_KEY = ObjectIdentifier.of(BCObjectIdentifiers.sphincs256_with_SHA3_512);
    ObjectIdentifier MAIN_FOURTH_KEY = ObjectIdentifier.of(BCObjectIdentifiers.sphincs256_with_SHA512);
}
