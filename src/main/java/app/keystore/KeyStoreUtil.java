/*
 * Builds and reads a file-based Java KeyStore used to sign text blocks. generateKeyStore creates a
 * key pair and assembles and signs an X.509 certificate by hand with SpongyCastle's low-level
 * ASN.1 and signer classes. It writes a store holding that key plus a certificate and private key
 * decoded from embedded Base64. getPublicKeyBase64 deletes and regenerates this file, then reads a
 * certificate's public key back. signWithKey and signBase64 load the file, sign with a key entry
 * and check the result against that entry's certificate, while hasKeyEntry only tests that an
 * entry opens; all of them use the static storePassword for the store and the caller's char array
 * for key entries.
 */
package app.keystore;

import android.util.Base64;

import builders.StringBuilders;

import app.time.o_2;

import ciphers.StringCipher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Calendar;
import java.util.Date;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.DERBitString;
import org.spongycastle.asn1.DEROutputStream;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.DERTaggedObject;
import org.spongycastle.asn1.anssi.ANSSINamedCurves;
import org.spongycastle.asn1.gm.GMNamedCurves;
import org.spongycastle.asn1.nist.NISTNamedCurves;
import org.spongycastle.asn1.oiw.ElGamalParameter;
import org.spongycastle.asn1.oiw.OIWObjectIdentifiers;
import org.spongycastle.asn1.pkcs.DHParameter;
import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.spongycastle.asn1.pkcs.PrivateKeyInfo;
import org.spongycastle.asn1.pkcs.RSAPrivateKey;
import org.spongycastle.asn1.sec.ECPrivateKey;
import org.spongycastle.asn1.sec.SECNamedCurves;
import org.spongycastle.asn1.teletrust.TeleTrusTNamedCurves;
import org.spongycastle.asn1.x500.RDN;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x500.X500NameStyle;
import org.spongycastle.asn1.x500.style.BCStyle;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.asn1.x509.DSAParameter;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.asn1.x509.TBSCertificate;
import org.spongycastle.asn1.x9.X962NamedCurves;
import org.spongycastle.asn1.x9.X962Parameters;
import org.spongycastle.asn1.x9.X9ECParameters;
import org.spongycastle.asn1.x9.X9ObjectIdentifiers;
import org.spongycastle.cert.CertIOException;
import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.crypto.ExtendedDigest;
import org.spongycastle.crypto.ec.CustomNamedCurves;
import org.spongycastle.crypto.io.SignerOutputStream;
import org.spongycastle.crypto.params.AsymmetricKeyParameter;
import org.spongycastle.crypto.params.DHParameters;
import org.spongycastle.crypto.params.DHPrivateKeyParameters;
import org.spongycastle.crypto.params.DSAParameters;
import org.spongycastle.crypto.params.DSAPrivateKeyParameters;
import org.spongycastle.crypto.params.ECDomainParameters;
import org.spongycastle.crypto.params.ECNamedDomainParameters;
import org.spongycastle.crypto.params.ECPrivateKeyParameters;
import org.spongycastle.crypto.params.ElGamalParameters;
import org.spongycastle.crypto.params.ElGamalPrivateKeyParameters;
import org.spongycastle.crypto.params.ParametersWithRandom;
import org.spongycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.spongycastle.crypto.signers.DSADigestSigner;
import org.spongycastle.crypto.signers.ECDSASigner;
import org.spongycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.spongycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.spongycastle.operator.bc.BcDefaultDigestProvider;
import org.spongycastle.util.Strings;

import strings.StringDecoder;
import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;

import tables.StringTableGA;

/**
 * Holds only static members and keeps no state of its own; every method works on keystore files
 * passed in by the caller.
 */
public final class KeyStoreUtil {

    /**
     * Store-level password for every load and store call in this class; it is set once in the
     * static initializer and stays null if decoding it fails. Key entries use the separate
     * password passed in by callers.
     */
    public static final char[] storePassword;

    static {
        char[] password = null;
        try {
            int seed = e.b.a();
            // The conditional only picks which string is handed to the decoder; the result becomes
            // a char array because KeyStore load and store take passwords as char[].
            password = e.b.b(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 29, 5), 6).toCharArray();
        } catch (DecodeException ignored) {
        }
        // Assigned outside the try so the final field is set exactly once on both paths; a
        // DecodeException leaves it null instead of failing class initialization.
        storePassword = password;
    }

    /**
     * Signs the bytes of the block with the stored key and returns the
     * signature as Base64, or null when signing fails.
     */
    public static String signBase64(String block, char[] password, File fileInternalStore) {
        try {
            // String.getBytes() uses the platform default charset, so the signed bytes for
            // non-ASCII text depend on it, and a verifier must encode the block the same way.
            byte[] blockBytes = block.getBytes();
            int aliasSeed = StringTableJ.seed();
            // The alias is decoded on every call and passed, with the caller's entry password and
            // file, to signWithKey, which also verifies the signature before returning it.
            byte[] signatureBytes = signWithKey(StringTableJ.decode(aliasSeed * 2 % aliasSeed == 0 ? "" : e.h_2.b("", 120, 65), 4,
                    20), blockBytes, password, fileInternalStore);
            // signWithKey returns null both when verification fails and when it catches an error
            // before a signature exists, so null is the only failure value passed on here.
            if (signatureBytes == null) return null;
            // NO_WRAP keeps the Base64 text on one line without a trailing newline, so it can be
            // embedded directly in other text.
            return Base64.encodeToString(signatureBytes, Base64.NO_WRAP);
        } catch (DecodeException ex) {
            // A failure to decode the alias is also reported as null, indistinguishable from a
            // signing failure.
            return null;
        }
    }

    /**
     * Generates a key pair with a self-signed certificate and saves both,
     * together with a bundled certificate and private key, in a new keystore
     * file. The keystore uses the store password defined by this utility.
     *
     * @param keyStore         the keystore file to write
     * @param keyStorePassword the password of the key entries
     */
    public static void generateKeyStore(File keyStore, char[] keyStorePassword) {
        try {
            int aliasSeed = StringTableM.seed();
            // Alias under which the generated certificate and key entries are stored.
            String alias = StringTableM.decode(93, 2, aliasSeed * 5 % aliasSeed != 0 ? StringTableJ.decode("", 36, 112) : "");
            int keyTypeSeed = StringTableM.seed();
            // Algorithm name for KeyPairGenerator; the branches further down turn whatever private
            // key it yields into SpongyCastle parameters, chosen by the algorithm OID in the key's
            // PKCS#8 encoding.
            String keyType = StringTableM.decode(73, 4,
                    keyTypeSeed * 4 % keyTypeSeed != 0 ? e.b.b("", 45) : "");
            // Passed to initialize as the key size; how the provider reads 224 depends on the
            // algorithm named above, so changing one may require changing the other.
            int keyLength = 224;

            KeyPairGenerator keyGen = KeyPairGenerator.getInstance(keyType);
            keyGen.initialize(keyLength, new SecureRandom());
            KeyPair keyPair = keyGen.generateKeyPair();

            Calendar start = Calendar.getInstance();
            // getTime is read before the YEAR field is advanced by 10 on the same Calendar;
            // reading it after the add would make the start equal to the end.
            Date startDate = start.getTime();
            start.add(Calendar.YEAR, 10);	// valid 10 years
            Date endDate = start.getTime();

            // Name used as issuer and subject
            X500NameStyle nameStyle = BCStyle.INSTANCE;
            // An X500Name from an empty RDN array encodes as an empty DN; the same object is used
            // as both issuer and subject, making the certificate self-issued.
            X500Name name = new X500Name(nameStyle, new RDN[0]);

            // The public key's X.509 encoding is parsed back into ASN.1 so it can be placed
            // unchanged in the certificate body.
            SubjectPublicKeyInfo spki = SubjectPublicKeyInfo.getInstance(keyPair.getPublic().getEncoded());

            // Serial number from the current time
            BigInteger serial = BigInteger.valueOf(System.currentTimeMillis());
            // o_2 wraps each Date; its getValue result is cast to ASN1Primitive when the validity
            // sequence is built.
            o_2 startTime = new o_2(startDate);
            o_2 endTime = new o_2(endDate);

            // Checked before any signing work, so a missing public key info stops generation with
            // an IllegalArgumentException that the outer catch rethrows unchanged.
            if (spki == null) {
                int spkiErrorSeed = StringTableM.seed();
                String message = StringTableM.decode(78, 2,
                        spkiErrorSeed * 3 % spkiErrorSeed == 0 ? "" : StringCipher.decode("", 113));
                throw new IllegalArgumentException(message);
            }
            ASN1Integer versionValue = new ASN1Integer(0L);
            new DERTaggedObject(true, 0, versionValue);

            // Wraps the time-based serial as an ASN.1 INTEGER; two stores generated in the same
            // millisecond get the same serial.
            ASN1Integer serialValue = new ASN1Integer(serial);

            // Turn the private key into signing parameters
            ASN1Primitive keyObject = ASN1Primitive.fromByteArray(keyPair.getPrivate().getEncoded());
            // PrivateKeyInfo supplies both the algorithm identifier that selects a branch below
            // and the inner key structure each branch parses.
            PrivateKeyInfo keyInfo = keyObject == null ? null : PrivateKeyInfo.getInstance(keyObject);
            AlgorithmIdentifier keyAlgorithm = keyInfo.getPrivateKeyAlgorithm();
            AsymmetricKeyParameter keyParameters;
            // RSA: the PKCS#1 structure carries every CRT component, mapped in order as modulus,
            // public exponent, private exponent, p, q, dP, dQ and qInv.
            if (keyAlgorithm.getAlgorithm().equals(PKCSObjectIdentifiers.rsaEncryption)) {
                RSAPrivateKey keyStructure = RSAPrivateKey.getInstance(keyInfo.parsePrivateKey());
                keyParameters = new RSAPrivateCrtKeyParameters(keyStructure.getModulus(), keyStructure.getPublicExponent(),
                        keyStructure.getPrivateExponent(), keyStructure.getPrime1(), keyStructure.getPrime2(),
                        keyStructure.getExponent1(), keyStructure.getExponent2(), keyStructure.getCoefficient());
            } else if (keyAlgorithm.getAlgorithm().equals(PKCSObjectIdentifiers.dhKeyAgreement)) {
                ASN1Encodable parameters = keyAlgorithm.getParameters();
                DHParameter domain = parameters == null ? null : DHParameter.getInstance(parameters);
                ASN1Integer privateValue = ASN1Integer.getInstance(keyInfo.parsePrivateKey());
                BigInteger length = domain.getL();
                // The optional private value length L falls back to 0 when absent; for example L =
                // 160 gives privateLength 160, and no L gives 0.
                int privateLength = length == null ? 0 : length.intValue();
                BigInteger modulus = domain.getP();
                BigInteger base = domain.getG();
                // The PKCS#3 parameters carry no subgroup order q, so null is passed for it.
                DHParameters domainParameters = new DHParameters(modulus, base, null, privateLength);
                keyParameters = new DHPrivateKeyParameters(privateValue.getPositiveValue(), domainParameters);
            } else if (keyAlgorithm.getAlgorithm().equals(OIWObjectIdentifiers.elGamalAlgorithm)) {
                ASN1Encodable parameters = keyAlgorithm.getParameters();
                ElGamalParameter domain = parameters == null ? null : ElGamalParameter.getInstance(parameters);
                // getPositiveValue reads the INTEGER as unsigned, so a leading high bit is not
                // taken as a sign.
                BigInteger privateValue = ASN1Integer.getInstance(keyInfo.parsePrivateKey()).getPositiveValue();
                BigInteger modulus = domain.getP();
                BigInteger base = domain.getG();
                keyParameters = new ElGamalPrivateKeyParameters(privateValue, new ElGamalParameters(modulus, base));
            } else if (keyAlgorithm.getAlgorithm().equals(X9ObjectIdentifiers.id_dsa)) {
                ASN1Integer privateValue = ASN1Integer.getInstance(keyInfo.parsePrivateKey());
                ASN1Encodable parameters = keyAlgorithm.getParameters();
                // DSA domain parameters are optional in the encoding; when absent the key
                // parameters are built with null domain parameters.
                DSAParameters dsaParameters = null;
                if (parameters != null) {
                    DSAParameter domain = DSAParameter.getInstance(parameters.toASN1Primitive());
                    dsaParameters = new DSAParameters(domain.getP(), domain.getQ(), domain.getG());
                }
                keyParameters = new DSAPrivateKeyParameters(privateValue.getPositiveValue(), dsaParameters);
            } else {
                // Any OID other than the four handled above and id_ecPublicKey ends generation
                // here with a RuntimeException carrying the decoded message.
                if (!keyAlgorithm.getAlgorithm().equals(X9ObjectIdentifiers.id_ecPublicKey)) {
                    int keyErrorSeed = StringTableM.seed();
                    String message = StringTableM.decode(78, 6,
                            keyErrorSeed * 3 % keyErrorSeed != 0 ? StringDecoder.decode("", 15, 103)
                            : "");
                    throw new RuntimeException(message);
                }
                // X9.62 parameters hold either a named-curve OID or explicit curve parameters; the
                // two branches below handle each form.
                ASN1Primitive curveParameters = X962Parameters.getInstance(keyAlgorithm.getParameters()).getParameters();
                ECDomainParameters domainParameters;
                if (curveParameters instanceof ASN1ObjectIdentifier) {
                    // Look the named curve up in the known curve tables
                    ASN1ObjectIdentifier curveOid = (ASN1ObjectIdentifier) curveParameters;
                    // Lookups run in a fixed order and stop at the first table that knows the OID:
                    // the custom-curve table, then X9.62, SEC, NIST, TeleTrusT, ANSSI and GM.
                    X9ECParameters curve = CustomNamedCurves.getByOID(curveOid);
                    if (curve == null) {
                        curve = X962NamedCurves.getByOID(curveOid);
                        if (curve == null) {
                            curve = SECNamedCurves.getByOID(curveOid);
                        }
                        if (curve == null) {
                            curve = NISTNamedCurves.getByOID(curveOid);
                        }
                        if (curve == null) {
                            curve = TeleTrusTNamedCurves.getByOID(curveOid);
                        }
                        if (curve == null) {
                            curve = ANSSINamedCurves.getByOID(curveOid);
                        }
                        if (curve == null) {
                            curve = GMNamedCurves.getByOID(curveOid);
                        }
                    }
                    // Named parameters keep the curve OID with the curve, generator, order,
                    // cofactor and seed, so the curve can later be identified by name.
                    domainParameters = new ECNamedDomainParameters(curveOid, curve.getCurve(), curve.getG(), curve.getN(),
                            curve.getH(), curve.getSeed());
                } else {
                    // Explicit parameters are parsed directly, and the seed is not carried into
                    // the domain parameters in this branch.
                    X9ECParameters curve = curveParameters == null ? null : X9ECParameters.getInstance(curveParameters);
                    domainParameters = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH());
                }
                // The SEC1 structure holds the private scalar, which is paired with the resolved
                // domain parameters.
                ECPrivateKey keyStructure = ECPrivateKey.getInstance(keyInfo.parsePrivateKey());
                keyParameters = new ECPrivateKeyParameters(keyStructure.getKey(), domainParameters);
            }

            // Resolve the signature algorithm
            int signatureNameSeed = StringTableM.seed();
            // The name is upper-cased with SpongyCastle's Strings helper before lookup, so the
            // finder always sees one letter case.
            String algorithmName = Strings.toUpperCase(StringTableM.decode(44, 6,
                    signatureNameSeed * 3 % signatureNameSeed == 0 ? ""
                    : StringDecoder.decode("", 26, 111)));
            AlgorithmIdentifier signatureAlgorithm;
            try {
                // The finder throws IllegalArgumentException for unknown names; it is caught to
                // put the name into the message.
                signatureAlgorithm = new DefaultSignatureAlgorithmIdentifierFinder().find(algorithmName);
            } catch (IllegalArgumentException unknown) {
                int unknownNameSeed = StringTableM.seed();
                String message = new StringBuilder().append(StringTableM.decode(79, 5,
                        unknownNameSeed * 4 % unknownNameSeed == 0 ? ""
                        : StringTableJ.decode("", 11, 93))).append(algorithmName).toString();
                throw new IllegalArgumentException(message);
            }
            // Derived from the signature identifier, so the hash used by the signer matches the
            // algorithm written into the certificate.
            AlgorithmIdentifier digestAlgorithm = new DefaultDigestAlgorithmIdentifierFinder().find(signatureAlgorithm);

            // Set up the signer
            ExtendedDigest digest = BcDefaultDigestProvider.INSTANCE.get(digestAlgorithm);
            ECDSASigner signer = new ECDSASigner();
            // DSADigestSigner hashes everything written to it, has ECDSASigner sign the hash, and
            // DER-encodes r and s as a sequence, the form carried in an X.509 signature bit
            // string.
            DSADigestSigner digestSigner = new DSADigestSigner(signer, digest);
            // Public parameters are refused before init because signing needs the private half.
            if (!keyParameters.isPrivate()) {
                int privateErrorSeed = StringTableM.seed();
                String message = StringTableM.decode(15, 2,
                        privateErrorSeed * 3 % privateErrorSeed == 0 ? "" : e.h_2.b("", 71, 64));
                throw new IllegalArgumentException(message);
            }
            // true selects signing mode; the SecureRandom supplies the per-signature nonce
            // randomness ECDSA needs.
            digestSigner.init(true, new ParametersWithRandom(keyParameters, new SecureRandom()));
            // Bytes written to this stream feed the digest signer, so the DER encoding of the
            // certificate body is what gets signed.
            SignerOutputStream signerStream = new SignerOutputStream(digestSigner);

            // Fields go in TBSCertificate order: serial, signature algorithm, issuer, validity,
            // subject, public key info; TBSCertificate.getInstance reads them by position, so the
            // order must stay.
            ASN1EncodableVector tbsCertificate = new ASN1EncodableVector();
            tbsCertificate.add(serialValue);
            tbsCertificate.add(signatureAlgorithm);
            tbsCertificate.add(name);

            // Setup the validity range of the certificate
            ASN1EncodableVector validity = new ASN1EncodableVector();
            // Validity is a sequence of exactly two times, start first and end second.
            validity.add((ASN1Primitive) startTime.getValue());
            validity.add((ASN1Primitive) endTime.getValue());
            DERSequence validityValue = new DERSequence(validity);
            tbsCertificate.add(validityValue);

            // Add subject and public key info
            tbsCertificate.add(name);
            // The key info parsed from the generated public key becomes the subject public key.
            tbsCertificate.add(spki);

            // Sign the x509 base certificate with the private key
            DERSequence tbsCert = new DERSequence(tbsCertificate);
            // Reparsing the sequence gives the typed structure that is both signed and embedded in
            // the certificate.
            TBSCertificate baseCert = TBSCertificate.getInstance(tbsCert);
            X509CertificateHolder x509;
            try {
                // The body must be written and the stream closed before generateSignature, because
                // the signature covers only bytes already fed to the digest.
                new DEROutputStream(signerStream).writeObject(baseCert);
                signerStream.close();

                // Perform signature
                ASN1EncodableVector certificateParts = new ASN1EncodableVector();
                certificateParts.add(baseCert);
                certificateParts.add(signatureAlgorithm);
                // The certificate is the three-part sequence of body, algorithm and signature,
                // with the signature bytes in a BIT STRING.
                certificateParts.add(new DERBitString(signerStream.getSigner().generateSignature()));
                org.spongycastle.asn1.x509.Certificate certificateValue =
                        org.spongycastle.asn1.x509.Certificate.getInstance(new DERSequence(certificateParts));
                x509 = new X509CertificateHolder(certificateValue);
            } catch (IOException ex) {
                int encodingErrorSeed = StringTableM.seed();
                String message = StringTableM.decode(70, 2,
                        encodingErrorSeed * 3 % encodingErrorSeed == 0 ? ""
                        : e.h_2.b("", 16, 78));
                // Encoding failures surface as IllegalStateException, which the outer catch
                // rethrows.
                throw new IllegalStateException(message);
            }
            // Convert the signed certificate
            X509Certificate localCertificate;
            try {
                int factorySeed = StringTableM.seed();
                final CertificateFactory factory = CertificateFactory.getInstance(StringTableM.decode(119, 5,
                        factorySeed * 4 % factorySeed == 0 ? "" : StringTableG.decode(110, 59, "")));
                // Round-tripping the encoded holder through a CertificateFactory yields a
                // java.security X509Certificate, the type KeyStore entries require.
                localCertificate = (X509Certificate)
                        factory.generateCertificate(new ByteArrayInputStream(x509.getEncoded()));
            } catch (IOException ex) {
                int parsingErrorSeed = StringTableM.seed();
                String message = StringBuilders.start(StringTableM.decode(78, 3,
                        parsingErrorSeed * 3 % parsingErrorSeed == 0 ? ""
                        : StringTableA.decode(82, 93, ""))).append(ex.getMessage()).toString();
                // CertIOException keeps the original IOException as its cause and appends its
                // message.
                throw new CertIOException(message, ex);
            }

            // Add the signed certificate and its key to the key store
            PrivateKey accountPrivate = keyPair.getPrivate();
            int storeTypeSeed = StringTableM.seed();
            // The reading methods load this file with their own KeyStore type, so the type created
            // here must be one they can read.
            KeyStore keyStoreInstance = KeyStore.getInstance(StringTableM.decode(7, 4,
                    storeTypeSeed * 5 % storeTypeSeed != 0 ? StringTableM.decode(26, 105, "") : ""));
            // Loading with a null stream initializes an empty store, which has to happen before
            // any entry is set.
            keyStoreInstance.load(null, storePassword);
            keyStoreInstance.setCertificateEntry(alias, localCertificate);
            // Setting a key entry under an existing alias replaces the certificate entry just set,
            // leaving a private key entry whose one-element chain is the self-signed certificate.
            keyStoreInstance.setKeyEntry(alias, accountPrivate, keyStorePassword, new Certificate[]{localCertificate});

            // Add the bundled certificate from its base64 form
            int bundledFactorySeed = StringTableM.seed();
            CertificateFactory factory1 = CertificateFactory.getInstance(StringTableM.decode(112, 4,
                    bundledFactorySeed * 3 % bundledFactorySeed != 0 ? StringTableJ.decode("", 88, 51) : ""));
            X509Certificate bundledCertificate = null;
            int bundledCertificateSeed = StringTableM.seed();
            // The embedded certificate is Base64-decoded without line breaks and parsed from
            // memory; try-with-resources closes the stream.
            try (ByteArrayInputStream certificateStream = new ByteArrayInputStream(Base64.decode(StringTableM.decode(7, 5,
                    bundledCertificateSeed * 2 % bundledCertificateSeed == 0
                    ? ""
                    : e.h_2.b("", 43, 112)), Base64.NO_WRAP))) {
                bundledCertificate = (X509Certificate) factory1.generateCertificate(certificateStream);
                int bundledAliasSeed = StringTableM.seed();
                keyStoreInstance.setCertificateEntry(StringTableM.decode(75, 3,
                        bundledAliasSeed * 4 % bundledAliasSeed == 0 ? ""
                        : StringDecoder.decode("", 117, 43)), bundledCertificate);
            } catch (IOException ignored) {
                // On an IOException the bundled certificate stays null and generation continues;
                // the decoded strings here are discarded.
                int failureSeed = StringTableM.seed();
                StringTableM.decode(89, 4, failureSeed * 3 % failureSeed != 0 ? StringTableGA.decode(126, "") : "");
                int failureDetailSeed = StringTableM.seed();
                StringTableM.decode(7, 4,
                        failureDetailSeed * 3 % failureDetailSeed == 0 ? ""
                        : StringDecoder.decode("", 62, 81));
            }

            // The bundled key's chain holds only the bundled certificate, or null if parsing above
            // did not complete.
            Certificate[] certChain = {bundledCertificate};

            // Add the bundled private key with the bundled certificate as chain
            int bundledKeySeed = StringTableM.seed();
            // The bundled private key is PKCS#8 DER, Base64-encoded without wrapping.
            byte[] keyBytes = Base64.decode(StringTableM.decode(113, 2,
                    bundledKeySeed * 2 % bundledKeySeed != 0 ? StringTableJ.decode("", 107, 32)
                    : ""), Base64.NO_WRAP);
            int keyFactorySeed = StringTableM.seed();
            KeyFactory keyFactory = KeyFactory.getInstance(StringTableM.decode(105, 2,
                    keyFactorySeed * 3 % keyFactorySeed != 0 ? e.d_2.b(96, "") : ""));
            // The factory algorithm must match the key inside the PKCS#8 data or generatePrivate
            // throws InvalidKeySpecException, which the outer catch rethrows.
            PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            int bundledKeyAliasSeed = StringTableM.seed();
            // Stored with the same caller entry password as the generated key, so one password
            // opens both key entries.
            keyStoreInstance.setKeyEntry(StringTableM.decode(120, 2,
                    bundledKeyAliasSeed * 4 % bundledKeyAliasSeed == 0 ? "" : e.d_2.b(112, "")), privateKey, keyStorePassword,
                    certChain);

            // Finally store the complete keystore on disk
            keyStoreInstance.store(new FileOutputStream(keyStore, false), storePassword);
        } catch (Throwable ex) {
            // Every failure, checked or not, leaves through sneakyThrow unwrapped, so callers see
            // the original exception type although none is declared.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Loads the keystore from disk, signs the block with the private key
     * stored under the alias and verifies the signature with the stored
     * certificate.
     *
     * @param alias             the alias of the key entry
     * @param block             the data to sign
     * @param password          the password of the key entry
     * @param fileInternalStore the keystore file
     * @return the signature, or null when verification fails
     */
    public static byte[] signWithKey(String alias, byte[] block, char[] password, File fileInternalStore) {
        // Stays null until sign() returns, which is why failures before signing reach the shared
        // return as null.
        byte[] signatureBytes = null;
        String publicKeyStorePath;
        try {
            // A missing file becomes FileNotFoundException, which the multi-catch below turns into
            // a null result.
            if (!fileInternalStore.exists()) throw new FileNotFoundException();
            publicKeyStorePath = fileInternalStore.getAbsolutePath();
            int storeTypeSeed = e.b.a();
            final KeyStore keyStore = KeyStore.getInstance(e.b.b(storeTypeSeed * 5 % storeTypeSeed == 0 ? "" : e.b.b("", 30), 3));
            int signatureSeed = e.b.a();
            // Used for both signing and verifying; it must suit the key type stored under the
            // alias or initSign throws InvalidKeyException.
            final Signature sig = Signature.getInstance(e.b.b(signatureSeed * 2 % signatureSeed == 0 ? ""
                    : e.h_2.b("", 41, 64), 3));

            // Read the keystore from disk
            keyStore.load(new FileInputStream(publicKeyStorePath), storePassword);

            // An unknown alias is turned into an IOException here, so getEntry is only called for
            // aliases the store holds.
            if (!keyStore.containsAlias(alias)) {
                int aliasErrorSeed = e.b.a();
                throw new IOException(e.b.b(aliasErrorSeed * 3 % aliasErrorSeed == 0
                        ? ""
                        : StringTableA.decode(73, 18, ""), 3));
            }
            KeyStore.ProtectionParameter protParam = new KeyStore.PasswordProtection(password);
            // The cast requires a private key entry; a certificate-only entry under the alias
            // would throw ClassCastException, which is not among the caught types.
            KeyStore.PrivateKeyEntry pkEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, protParam);
            PrivateKey privateKey = pkEntry.getPrivateKey();
            sig.initSign(privateKey);
            sig.update(block);
            // sign() resets the Signature object, so it can be reinitialized for verification
            // right after.
            signatureBytes = sig.sign();

            // Verifying with the certificate stored under the same alias checks that the private
            // key and its certificate belong together, not just that signing ran.
            sig.initVerify(keyStore.getCertificate(alias).getPublicKey());
            sig.update(block);

            if (!sig.verify(signatureBytes)) {
                int verifyFailureSeed = e.b.a();
                e.b.b(verifyFailureSeed * 4 % verifyFailureSeed == 0 ? "" : StringTableJ.decode("", 94, 97), 5);
                int verifyFailureDetailSeed = e.b.a();
                e.b.b(verifyFailureDetailSeed * 3 % verifyFailureDetailSeed == 0 ? "" : StringTableA.decode(69, 68, ""), 4);
                // A failed check discards the signature; the decoded strings above are computed
                // and dropped.
                return null;
            }
        } catch (SignatureException | UnrecoverableEntryException | NoSuchAlgorithmException | CertificateException | InvalidKeyException | KeyStoreException | IOException ex) {
            // If an error occurs after sign() has returned, for instance while starting
            // verification, signatureBytes is already set and the unverified signature is
            // returned.
            int failureSeed = e.b.a();
            e.b.b(failureSeed * 2 % failureSeed == 0 ? "" : StringTableGA.decode(20, ""), 1);
            int failureDetailSeed = e.b.a();
            e.b.b(failureDetailSeed * 5 % failureDetailSeed == 0 ? ""
                    : e.d_2.b(27, ""), 6);
        }
        // Non-null only when signing ran and no later check rejected it.
        return signatureBytes;
    }

    /**
     * Recreates the keystore file and returns the public key of the stored
     * certificate as Base64, or null on failure.
     */
    public static String getPublicKeyBase64(File fileInternalStore, char[] password) {
        int aliasSeed = StringTableG.seed();
        // Alias whose certificate's public key is returned.
        String alias = StringTableG.decode(59, 6, aliasSeed * 2 % aliasSeed == 0 ? "" : e.h_2.b("", 9, 16));
        String rs = null;
        try {
            if (fileInternalStore.getParentFile() != null) {
                // When the parent folder is missing, mkdirs is called on fileInternalStore; a
                // false result stops the call with FileNotFoundException, which the outer catch
                // turns into null.
                if (!fileInternalStore.getParentFile().exists() && !fileInternalStore.mkdirs()) {
                    int folderErrorSeed = StringTableG.seed();
                    throw new FileNotFoundException(StringTableG.decode(60, 4,
                            folderErrorSeed * 4 % folderErrorSeed != 0 ? e.b.b("", 52)
                            : ""));
                }
            }

            // Any existing store is deleted, so each call replaces the keys, and signatures made
            // with the old key no longer match the returned public key.
            if (fileInternalStore.exists() && !fileInternalStore.delete()) {
                int deleteErrorSeed = StringTableG.seed();
                throw new IOException(StringTableG.decode(121, 2,
                        deleteErrorSeed * 4 % deleteErrorSeed == 0
                        ? ""
                        : StringDecoder.decode("", 87, 96)));
            }

            // Exceptions from generateKeyStore arrive unwrapped through sneakyThrow and are caught
            // by the outer catch (Exception), giving null; Errors are not caught.
            generateKeyStore(fileInternalStore, password);

            try {
                int storeTypeSeed = StringTableG.seed();
                KeyStore keyStore = KeyStore.getInstance(StringTableG.decode(29, 5,
                        storeTypeSeed * 3 % storeTypeSeed != 0
                        ? StringDecoder.decode("", 65, 119)
                        : ""));
                // The file is read back rather than kept in memory, so the returned key is what
                // later loads of this file will see.
                keyStore.load(new FileInputStream(fileInternalStore), storePassword);
                Certificate cert = keyStore.getCertificate(alias);
                // getEncoded gives the X.509 SubjectPublicKeyInfo form, written here as
                // single-line Base64.
                rs = Base64.encodeToString(cert.getPublicKey().getEncoded(), Base64.NO_WRAP);
            } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException ex) {
                int readFailureSeed = StringTableG.seed();
                StringTableG.decode(121, 3,
                        readFailureSeed * 5 % readFailureSeed != 0 ? e.d_2.b(73, "") : "");
                int readFailureDetailSeed = StringTableG.seed();
                StringTableG.decode(32, 5,
                        readFailureDetailSeed * 5 % readFailureDetailSeed == 0 ? ""
                        : StringTableGA.decode(28, ""));
            }
        } catch (Exception e) {
            // Any other failure also leaves rs null; the decoded strings are discarded.
            int failureSeed = StringTableG.seed();
            StringTableG.decode(91, 3, failureSeed * 3 % failureSeed == 0 ? "" : StringTableGA.decode(98, ""));
            int failureDetailSeed = StringTableG.seed();
            StringTableG.decode(20, 4, failureDetailSeed * 4 % failureDetailSeed != 0 ? StringTableA.decode(79, 31, "") : "");
        }
        return rs;
    }

    /**
     * Checks whether the keystore file holds a readable key entry for the
     * stored alias.
     */
    public static boolean hasKeyEntry(File fileInternalStore, char[] password) {
        int aliasSeed = StringDecoder.seed();
        // Alias whose key entry is probed.
        String alias = StringDecoder.decode(aliasSeed * 4 % aliasSeed != 0 ? StringTableA.decode(73, 110, "")
                : "", 58, 3);
        try {
            int storeTypeSeed = StringDecoder.seed();
            KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode(storeTypeSeed * 3 % storeTypeSeed == 0 ? ""
                    : StringTableA.decode(7, 9, ""), 24, 3));
            // The store opens with the shared static password; the caller's password only unlocks
            // the entry.
            keyStore.load(new FileInputStream(fileInternalStore), storePassword);
            // The entry itself is not kept: reaching the return means the store loaded and the
            // entry password was accepted. KeyStore.getEntry returns null for an absent alias
            // without throwing, so that case also yields true.
            keyStore.getEntry(alias, new KeyStore.PasswordProtection(password));
            return true;
        } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException | UnrecoverableEntryException ex) {
            int failureSeed = StringDecoder.seed();
            StringDecoder.decode(failureSeed * 2 % failureSeed != 0
                    ? e.d_2.b(49,
                    "")
                    : "", 69, 2);
            int failureDetailSeed = StringDecoder.seed();
            StringDecoder.decode(failureDetailSeed * 2 % failureDetailSeed == 0 ? ""
                    : e.h_2.b("", 64, 19), 40, 5);
            // Any load or recovery failure, including a wrong entry password, yields false.
            return false;
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T at run time, so the original throwable is thrown as
        // is; T is inferred as RuntimeException at the call site, so no checked exception needs
        // declaring, and the return type only lets callers write throw sneakyThrow(ex).
        throw (T) thrown;
    }
}
