/*
 * Wraps the PKCS #1 and #9 identifiers of the served library as app ObjectIdentifiers, each made
 * once when the interface is first used and shared by every reader. The numbers in the
 * SIGNATURE_WITH_HASH names are the digest sizes in bytes: SHA-1 gives 20, SHA-224 gives 224 / 8 =
 * 28, and SHA-256, SHA-384 and SHA-512 give 32, 48 and 64.
 */
package app.core;

import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers;

/**
 * PKCS #1 and #9 identifiers (RSA signatures and their hashes), from the served Spongy Castle's PKCSObjectIdentifiers.
 */
public interface CoreIdentifiers {
    /**
     * The plain RSA key algorithm, not a signature; the pairs below each give a signature and the
     * hash it uses.
     */
    ObjectIdentifier BASE = ObjectIdentifier.of(PKCSObjectIdentifiers.rsaEncryption);
    ObjectIdentifier CLASSIC_SIGNATURE = ObjectIdentifier.of(PKCSObjectIdentifiers.md2WithRSAEncryption);
    ObjectIdentifier CLASSIC_HASH = ObjectIdentifier.of(PKCSObjectIdentifiers.md2);
    ObjectIdentifier EARLY_SIGNATURE = ObjectIdentifier.of(PKCSObjectIdentifiers.md4WithRSAEncryption);
    ObjectIdentifier EARLY_HASH = ObjectIdentifier.of(PKCSObjectIdentifiers.md4);
    ObjectIdentifier COMMON_SIGNATURE = ObjectIdentifier.of(PKCSObjectIdentifiers.md5WithRSAEncryption);
    ObjectIdentifier COMMON_HASH = ObjectIdentifier.of(PKCSObjectIdentifiers.md5);
    ObjectIdentifier SIGNATURE_WITH_HASH_20 = ObjectIdentifier.of(PKCSObjectIdentifiers.sha1WithRSAEncryption);
    ObjectIdentifier SIGNATURE_WITH_HASH_28 = ObjectIdentifier.of(PKCSObjectIdentifiers.sha224WithRSAEncryption);
    ObjectIdentifier SIGNATURE_WITH_HASH_32 = ObjectIdentifier.of(PKCSObjectIdentifiers.sha256WithRSAEncryption);
    ObjectIdentifier SIGNATURE_WITH_HASH_48 = ObjectIdentifier.of(PKCSObjectIdentifiers.sha384WithRSAEncryption);
    ObjectIdentifier SIGNATURE_WITH_HASH_64 = ObjectIdentifier.of(PKCSObjectIdentifiers.sha512WithRSAEncryption);
    /**
     * RSASSA-PSS carries parameters that name its hash and mask function; HASH_WRAPPER is that
     * mask function, MGF1.
     */
    ObjectIdentifier PARAMETERIZED_SIGNATURE = ObjectIdentifier.of(PKCSObjectIdentifiers.id_RSASSA_PSS);
    ObjectIdentifier HASH_WRAPPER = ObjectIdentifier.of(PKCSObjectIdentifiers.id_mgf1);
}
