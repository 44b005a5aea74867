package app.core;

import org.spongycastle.asn1.oiw.OIWObjectIdentifiers;

/**
 * OIW identifiers: SHA-1, from the served Spongy Castle's OIWObjectIdentifiers.
 */
public interface ShortHashIdentifiers {
    ObjectIdentifier HASH_20 = ObjectIdentifier.of(OIWObjectIdentifiers.idSHA1);
}
