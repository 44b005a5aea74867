/*
 * Wraps the GOST R 34.10-2012 and 34.11-2012 identifiers as app ObjectIdentifiers. Throughout,
 * SHORT means the 256-bit variant and LONG the 512-bit one.
 */
package app.core;

import org.spongycastle.asn1.rosstandart.RosstandartObjectIdentifiers;

/**
 * Rosstandart identifiers: GOST R 34.10-2012 signatures with GOST R 34.11-2012, 256 and 512 bits, from the served Spongy Castle's RosstandartObjectIdentifiers.
 */
public interface DualHashIdentifiers {
    ObjectIdentifier SHORT_SIGNATURE = ObjectIdentifier.of(RosstandartObjectIdentifiers.id_tc26_signwithdigest_gost_3410_12_256);
    ObjectIdentifier LONG_SIGNATURE = ObjectIdentifier.of(RosstandartObjectIdentifiers.id_tc26_signwithdigest_gost_3410_12_512);
    ObjectIdentifier SHORT_HASH = ObjectIdentifier.of(RosstandartObjectIdentifiers.id_tc26_gost_3411_12_256);
    ObjectIdentifier LONG_HASH = ObjectIdentifier.of(RosstandartObjectIdentifiers.id_tc26_gost_3411_12_512);
    /**
     * These two are public key algorithms, 256 and 512 bits, rather than signatures. The
     * signatures above pair each key size with the same-size hash.
     */
    ObjectIdentifier ALTERNATE_ALGORITHM = ObjectIdentifier.of(RosstandartObjectIdentifiers.id_tc26_gost_3410_12_256);
    ObjectIdentifier AUXILIARY_ALGORITHM = ObjectIdentifier.of(RosstandartObjectIdentifiers.id_tc26_gost_3410_12_512);
}
