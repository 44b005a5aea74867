/*
 * Collects PKCS #1 RSA signature identifiers and the PKCS #2 MD hash identifiers as
 * ObjectIdentifier constants compared by dotted text. The MAIN keys are RSA with SHA-224 to
 * SHA-512. The TARGET keys are RSA with MD2, MD4 and MD5, matched by position to FIRST, SECOND and
 * THIRD_TARGET.
 */
package app.core;

import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers;

/**
 * PKCS #1 and #2 identifiers: RSA signatures and the MD hashes, from the served Spongy Castle's PKCSObjectIdentifiers.
 */
public interface SourceOids {
    ObjectIdentifier MAIN_FIRST_KEY = ObjectIdentifier.of(PKCSObjectIdentifiers.sha224WithRSAEncryption);
    ObjectIdentifier MAIN_SECOND_KEY = ObjectIdentifier.of(PKCSObjectIdentifiers.sha256WithRSAEncryption);
    ObjectIdentifier MAIN_THIRD_KEY = ObjectIdentifier.of(PKCSObjectIdentifiers.sha384WithRSAEncryption);
    ObjectIdentifier MAIN_FOURTH_KEY = ObjectIdentifier.of(PKCSObjectIdentifiers.sha512WithRSAEncryption);
    ObjectIdentifier FIRST_TARGET_KEY = ObjectIdentifier.of(PKCSObjectIdentifiers.md2WithRSAEncryption);
    ObjectIdentifier SECOND_TARGET_KEY = ObjectIdentifier.of(PKCSObjectIdentifiers.md4WithRSAEncryption);
    ObjectIdentifier THIRD_TARGET_KEY = ObjectIdentifier.of(PKCSObjectIdentifiers.md5WithRSAEncryption);
    /**
     * BASE_KEY is RSA with SHA-1, whose hash has no entry in this interface.
     */
    ObjectIdentifier BASE_KEY = ObjectIdentifier.of(PKCSObjectIdentifiers.sha1WithRSAEncryption);
    ObjectIdentifier FIRST_TARGET = ObjectIdentifier.of(PKCSObjectIdentifiers.md2);
    ObjectIdentifier SECOND_TARGET = ObjectIdentifier.of(PKCSObjectIdentifiers.md4);
    ObjectIdentifier THIRD_TARGET = ObjectIdentifier.of(PKCSObjectIdentifiers.md5);
    /**
     * RSASSA-PSS names no hash itself; its hash is carried in SignatureParameters.
     */
    ObjectIdentifier PARAMETERIZED = ObjectIdentifier.of(PKCSObjectIdentifiers.id_RSASSA_PSS);
}
