/*
 * Checks OidTable's mapping from signature algorithm identifiers to digest identifiers, and the
 * DER form of PSS parameters built by AlgorithmRegistry. Expected values are built with Spongy
 * Castle's ASN.1 classes. Both sides go through Der.encode and are compared byte for byte, so the
 * project's types must produce exactly the library's encoding.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.DERNull;
import org.spongycastle.asn1.nist.NISTObjectIdentifiers;
import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.spongycastle.asn1.pkcs.RSASSAPSSparams;

public class AlgorithmTablesTest {
    /**
     * The name is fully qualified because app.core has its own AlgorithmIdentifier, which is used
     * elsewhere in this class.
     */
    private static org.spongycastle.asn1.x509.AlgorithmIdentifier bc(org.spongycastle.asn1.ASN1ObjectIdentifier oid,
                                                                    org.spongycastle.asn1.ASN1Encodable params) {
        return new org.spongycastle.asn1.x509.AlgorithmIdentifier(oid, params);
    }

    @Test
    public void signatureAlgorithmsMapToTheirDigests() {
        OidTable table = new OidTable();
        // The expected result is SHA-256 with an explicit DER NULL as its parameters; the encoded
        // comparison would fail if the NULL were left out.
        AlgorithmIdentifier digest = table.convert(new AlgorithmIdentifier(SourceOids.MAIN_SECOND_KEY, NullValue.INSTANCE));
        assertEquals(NISTObjectIdentifiers.id_sha256.getId(), digest.getAlgorithm().getId());
        assertArrayEquals(Der.encode(bc(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE)), Der.encode(digest));

        SignatureParameters pss = AlgorithmRegistry.createFactory(new AlgorithmDescriptor(HashIdentifiers.HASH_32, NullValue.INSTANCE), 32);
        // For the parameterized identifier, the digest is taken from inside the PSS parameters
        // rather than from the identifier itself.
        AlgorithmIdentifier inner = table.convert(new AlgorithmIdentifier(SourceOids.PARAMETERIZED, pss));
        assertEquals(NISTObjectIdentifiers.id_sha256.getId(), inner.getAlgorithm().getId());
    }

    @Test
    public void pssParametersAreEncodedAndUnknownNamesRefused() {
        SignatureParameters pss = AlgorithmRegistry.createFactory(new AlgorithmDescriptor(HashIdentifiers.HASH_32, NullValue.INSTANCE), 32);
        org.spongycastle.asn1.x509.AlgorithmIdentifier sha256 = bc(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE);
        // The expected parameters are hash SHA-256, mask generation MGF1 over SHA-256, salt length
        // 32 and trailer field 1. The salt length matches the 32 passed to createFactory.
        RSASSAPSSparams expected = new RSASSAPSSparams(sha256, bc(PKCSObjectIdentifiers.id_mgf1, sha256),
                new ASN1Integer(32), new ASN1Integer(1));
        assertArrayEquals(Der.encode(expected), Der.encode(pss));
        try {
            // An unknown name is expected to throw IllegalArgumentException. The empty catch is
            // the passing path.
            AlgorithmRegistry.lookup("no such algorithm");
            fail();
        } catch (IllegalArgumentException expectedFailure) {
        }
    }
}
