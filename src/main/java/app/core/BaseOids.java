package app.core;

import org.spongycastle.asn1.oiw.OIWObjectIdentifiers;

/**
 * OIW identifiers: RSA signatures and SHA-1, from the served Spongy Castle's OIWObjectIdentifiers.
 */
public interface BaseOids {
    ObjectIdentifier LINKED_KEY = ObjectIdentifier.of(OIWObjectIdentifiers.md4WithRSAEncryption);
    ObjectIdentifier LINKED_OTHER_KEY = ObjectIdentifier.of(OIWObjectIdentifiers.md4WithRSA);
    ObjectIdentifier KEY = ObjectIdentifier.of(OIWObjectIdentifiers.sha1WithRSA);
    ObjectIdentifier TARGET = ObjectIdentifier.of(OIWObjectIdentifiers.idSHA1);
}
