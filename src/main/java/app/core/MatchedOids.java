package app.core;

import org.spongycastle.asn1.rosstandart.RosstandartObjectIdentifiers;

/**
 * Rosstandart identifiers: GOST R 34.10-2012 signatures with GOST R 34.11-2012, from the served Spongy Castle's RosstandartObjectIdentifiers.
 */
public interface MatchedOids {
    ObjectIdentifier FIRST_KEY = ObjectIdentifier.of(RosstandartObjectIdentifiers.id_tc26_signwithdigest_gost_3410_12_256);
    ObjectIdentifier SECOND_KEY = ObjectIdentifier.of(RosstandartObjectIdentifiers.id_tc26_signwithdigest_gost_3410_12_512);
    ObjectIdentifier FIRST_TARGET = ObjectIdentifier.of(RosstandartObjectIdentifiers.id_tc26_gost_3411_12_256);
    ObjectIdentifier SECOND_TARGET = ObjectIdentifier.of(RosstandartObjectIdentifiers.id_tc26_gost_3411_12_512);
}
