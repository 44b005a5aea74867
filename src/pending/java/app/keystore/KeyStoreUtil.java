package app.keystore;

import android.util.Base64;

import builders.StringBuilders;

import app.time.o_2;

import ciphers.StringCipher;

import synoVex.p_2;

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

import gardetec.q_2;
import gardetec.s_2;
import gardetec.u_2;
import gardetec.x_2;

import o0.l0_2;
import o0.o0_2;

import strings.StringDecoder;
import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;

import tables.StringTableGA;

import u.b0_2;
import u.c3;
import u.h0_2;
import u.h2;
import u.i3;
import u.j1;
import u.v_2;
import u.x0_2;
import u.x1;
import u.z3;

public final class KeyStoreUtil {

    public static final char[] storePassword;

    static {
        char[] password = null;
        try {
            int seed = e.b.a();
            password = e.b.b(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 29, 5), 6).toCharArray();
        } catch (DecodeException ignored) {
        }
        storePassword = password;
    }

    /**
     * Signs the bytes of the block with the stored key and returns the
     * signature as Base64, or null when signing fails.
     */
    public static String signBase64(String block, char[] password, File fileInternalStore) {
        try {
            byte[] blockBytes = block.getBytes();
            int aliasSeed = StringTableJ.seed();
            byte[] signatureBytes = signWithKey(StringTableJ.decode(aliasSeed * 2 % aliasSeed == 0 ? "" : e.h_2.b("", 120, 65), 4,
                    20), blockBytes, password, fileInternalStore);
            if (signatureBytes == null) return null;
            return Base64.encodeToString(signatureBytes, Base64.NO_WRAP);
        } catch (DecodeException ex) {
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
            String alias = StringTableM.decode(93, 2, aliasSeed * 5 % aliasSeed != 0 ? StringTableJ.decode("", 36, 112) : "");
            int keyTypeSeed = StringTableM.seed();
            String keyType = StringTableM.decode(73, 4,
                    keyTypeSeed * 4 % keyTypeSeed != 0 ? e.b.b("", 45) : "");
            int keyLength = 224;

            KeyPairGenerator keyGen = KeyPairGenerator.getInstance(keyType);
            keyGen.initialize(keyLength, new SecureRandom());
            KeyPair keyPair = keyGen.generateKeyPair();

            Calendar start = Calendar.getInstance();
            Date startDate = start.getTime();
            start.add(Calendar.YEAR, 10);	// valid 10 years
            Date endDate = start.getTime();

            // Name used as issuer and subject
            b1.f_2 nameStyle = a1.f_2.h;
            a1.f_2 name = new a1.f_2(nameStyle);

            c1.k_2 spki = c1.k_2.g(keyPair.getPublic().getEncoded());

            // Serial number from the current time
            BigInteger serial = BigInteger.valueOf(System.currentTimeMillis());
            o_2 startTime = new o_2(startDate);
            o_2 endTime = new o_2(endDate);

            if (spki == null) {
                int spkiErrorSeed = StringTableM.seed();
                String message = StringTableM.decode(78, 2,
                        spkiErrorSeed * 3 % spkiErrorSeed == 0 ? "" : StringCipher.decode("", 113));
                throw new IllegalArgumentException(message);
            }
            j1 versionValue = new j1(0L);
            new x0_2(true, 0, versionValue);

            j1 serialValue = new j1(serial);

            // Turn the private key into signing parameters
            c3 keyObject = c3.g(keyPair.getPrivate().getEncoded());
            u0.f_2 keyInfo;
            if ((Object) keyObject instanceof u0.f_2) {
                keyInfo = (u0.f_2) (Object) keyObject;
            } else if (keyObject != null) {
                keyInfo = new u0.f_2(i3.s(keyObject));
            } else {
                keyInfo = null;
            }
            c1.b keyAlgorithm = keyInfo.e;
            o.a keyParameters;
            if (keyAlgorithm.d.equals(u0.d_2.a_4)) {
                c3 structure = c3.g(keyInfo.d_5.r());
                u0.h_2 keyStructure;
                if ((Object) structure instanceof u0.h_2) {
                    keyStructure = (u0.h_2) (Object) structure;
                } else if (structure != null) {
                    keyStructure = new u0.h_2(i3.s(structure));
                } else {
                    keyStructure = null;
                }
                keyParameters = new x_2(keyStructure.e_4);
            } else if (keyAlgorithm.d.equals(u0.d_2.l)) {
                b0_2 parameters = keyAlgorithm.e_4;
                u0.b domain;
                if (parameters instanceof u0.b) {
                    domain = (u0.b) parameters;
                } else if (parameters != null) {
                    domain = new u0.b(i3.s(parameters));
                } else {
                    domain = null;
                }
                j1 privateValue = (j1) c3.g(keyInfo.d_5.r());
                j1 lengthValue = domain.f;
                BigInteger length = lengthValue == null ? null : lengthValue.t();
                int privateLength = length == null ? 0 : length.intValue();
                BigInteger modulus = domain.d.t();
                BigInteger base = domain.e.t();
                int defaultLength = o.e_2.a(privateLength);
                o.e_2 domainParameters = new o.e_2(modulus, base, defaultLength, privateLength);
                keyParameters = new o.g_2(privateValue.u(), domainParameters);
            } else if (keyAlgorithm.d.equals(s0.d_2.e_4)) {
                b0_2 parameters = keyAlgorithm.e_4;
                s0.b domain;
                if (parameters instanceof s0.b) {
                    domain = (s0.b) parameters;
                } else if (parameters != null) {
                    domain = new s0.b(i3.s(parameters));
                } else {
                    domain = null;
                }
                BigInteger privateValue = ((j1) c3.g(keyInfo.d_5.r())).u();
                BigInteger modulus = domain.d.t();
                BigInteger base = domain.e.t();
                keyParameters = new s_2(privateValue, new q_2(modulus, base));
            } else if (keyAlgorithm.d.equals(p_2.r1)) {
                j1 privateValue = (j1) c3.g(keyInfo.d_5.r());
                b0_2 parameters = keyAlgorithm.e_4;
                if (parameters != null) {
                    c3 parametersObject = parameters.c();
                    c1.e_2 domain;
                    if ((Object) parametersObject instanceof c1.e_2) {
                        domain = (c1.e_2) (Object) parametersObject;
                    } else if (parametersObject != null) {
                        domain = new c1.e_2(i3.s(parametersObject));
                    } else {
                        domain = null;
                    }
                    domain.d.t();
                    domain.e_4.t();
                    domain.f.t();
                }
                privateValue.u();
                keyParameters = new o.h_2();
            } else {
                if (!keyAlgorithm.d.equals(p_2.N0)) {
                    int keyErrorSeed = StringTableM.seed();
                    String message = StringTableM.decode(78, 6,
                            keyErrorSeed * 3 % keyErrorSeed != 0 ? StringDecoder.decode("", 15, 103)
                            : "");
                    throw new RuntimeException(message);
                }
                c3 curveParameters = new d1.c((c3) keyAlgorithm.e_4).d;
                o.j_2 domainParameters;
                if (curveParameters instanceof x1) {
                    // Look the named curve up in the known curve tables
                    x1 curveOid = (x1) curveParameters;
                    d1.i_2 holder = (d1.i_2) j.b.I.get(curveOid);
                    d1.g_2 curve = holder == null ? null : holder.b();
                    if (curve == null) {
                        holder = (d1.i_2) d1.b.y.get(curveOid);
                        curve = holder == null ? null : holder.b();
                        if (curve == null) {
                            holder = (d1.i_2) y0.c.I.get(curveOid);
                            curve = holder == null ? null : holder.b();
                        }
                        if (curve == null) {
                            holder = (d1.i_2) z0.b.p.get(curveOid);
                            curve = holder == null ? null : holder.b();
                        }
                        if (curve == null) {
                            holder = (d1.i_2) w.b.b_3.get(curveOid);
                            curve = holder == null ? null : holder.b();
                        }
                        if (curve == null) {
                            holder = (d1.i_2) k0.b.c.get(curveOid);
                            curve = holder == null ? null : holder.b();
                        }
                    }
                    domainParameters = new o.l_2(curve.e_4, curve.g(), curve.g_3, curve.h_4, curve.i);
                } else {
                    d1.g_2 curve;
                    if ((Object) curveParameters instanceof d1.g_2) {
                        curve = (d1.g_2) (Object) curveParameters;
                    } else if (curveParameters != null) {
                        curve = new d1.g_2(i3.s(curveParameters));
                    } else {
                        curve = null;
                    }
                    domainParameters = new o.j_2(curve.e_4, curve.g(), curve.g_3, curve.h_4);
                }
                c3 structure = c3.g(keyInfo.d_5.r());
                y0.a keyStructure;
                if ((Object) structure instanceof y0.a) {
                    keyStructure = (y0.a) (Object) structure;
                } else if (structure != null) {
                    keyStructure = new y0.a(i3.s(structure));
                } else {
                    keyStructure = null;
                }
                byte[] privateKeyBytes = ((h2) keyStructure.d.p(1)).r();
                keyParameters = new o.m_2(new BigInteger(1, privateKeyBytes), domainParameters);
            }

            // Resolve the signature algorithm
            int signatureNameSeed = StringTableM.seed();
            String algorithmName = t0.l_2.f(StringTableM.decode(44, 6,
                    signatureNameSeed * 3 % signatureNameSeed == 0 ? ""
                    : StringDecoder.decode("", 26, 111)));
            x1 algorithmOid = (x1) l0.d_2.a_4.get(algorithmName);
            if (algorithmOid == null) {
                int unknownNameSeed = StringTableM.seed();
                String message = new StringBuilder().append(StringTableM.decode(79, 5,
                        unknownNameSeed * 4 % unknownNameSeed == 0 ? ""
                        : StringTableJ.decode("", 11, 93))).append(algorithmName).toString();
                throw new IllegalArgumentException(message);
            }
            c1.b signatureAlgorithm;
            if (l0.d_2.b_3.contains(algorithmOid)) {
                signatureAlgorithm = new c1.b(algorithmOid);
            } else if (l0.d_2.c_3.containsKey(algorithmName)) {
                b0_2 algorithmParameters = (b0_2) l0.d_2.c_3.get(algorithmName);
                signatureAlgorithm = new c1.b(algorithmOid, algorithmParameters);
            } else {
                signatureAlgorithm = new c1.b(algorithmOid, z3.d);
            }
            if (signatureAlgorithm.d.equals(u0.d_2.g_3)) {
                ((u0.j_2) signatureAlgorithm.e_4).getClass();
            }
            c1.b digestAlgorithm;
            if (signatureAlgorithm.d.equals(u0.d_2.g_3)) {
                b0_2 parameters = signatureAlgorithm.e_4;
                u0.j_2 signatureParameters;
                if (parameters instanceof u0.j_2) {
                    signatureParameters = (u0.j_2) parameters;
                } else if (parameters != null) {
                    signatureParameters = new u0.j_2(i3.s(parameters));
                } else {
                    signatureParameters = null;
                }
                digestAlgorithm = signatureParameters.d_5;
            } else {
                x1 digestOid = (x1) l0.b.a_4.get(signatureAlgorithm.d);
                digestAlgorithm = new c1.b(digestOid, z3.d);
            }

            // Set up the signer
            e.g_2 digest = l0_2.b_3.a(digestAlgorithm);
            q.b signer = new q.b();
            q.a digestSigner = new q.a(signer, digest);
            digestSigner.c = true;
            boolean parametersWrapped = (Object) keyParameters instanceof u_2;
            o.a signingKey;
            if (parametersWrapped) {
                signingKey = null;
            } else {
                signingKey = keyParameters;
            }
            if (!signingKey.a) {
                int privateErrorSeed = StringTableM.seed();
                String message = StringTableM.decode(15, 2,
                        privateErrorSeed * 3 % privateErrorSeed == 0 ? "" : e.h_2.b("", 71, 64));
                throw new IllegalArgumentException(message);
            }
            digest.b();
            if (parametersWrapped) {
                signer.e = null;
            } else {
                signer.e = (o.m_2) keyParameters;
            }
            signer.d.getClass();
            signer.f = new SecureRandom();
            o0_2 signerStream = new o0_2(digestSigner);

            h0_2 tbsCertificate = new h0_2();
            tbsCertificate.a.addElement(serialValue);
            tbsCertificate.a.addElement(signatureAlgorithm);
            tbsCertificate.a.addElement(name);

            // Setup the validity range of the certificate
            h0_2 validity = new h0_2();
            validity.a.addElement(startTime);
            validity.a.addElement(endTime);
            v_2 validityValue = new v_2(validity);
            tbsCertificate.a.addElement(validityValue);

            // Add subject and public key info
            tbsCertificate.a.addElement(name);
            tbsCertificate.a.addElement(spki);

            // Sign the x509 base certificate with the private key
            v_2 tbsCert = new v_2(tbsCertificate);
            c1.m_2 baseCert = c1.m_2.g(tbsCert);
            e1.d_2 x509;
            try {
                new u.k_2(signerStream).e(baseCert);
                signerStream.close();

                // Perform signature
                c1.c certificateValue = e1.b.a(baseCert, signatureAlgorithm, signerStream.a());
                x509 = new e1.d_2(certificateValue);
            } catch (IOException ex) {
                int encodingErrorSeed = StringTableM.seed();
                String message = StringTableM.decode(70, 2,
                        encodingErrorSeed * 3 % encodingErrorSeed == 0 ? ""
                        : e.h_2.b("", 16, 78));
                throw new IllegalStateException(message);
            }

            // Convert the signed certificate
            X509Certificate localCertificate;
            try {
                int factorySeed = StringTableM.seed();
                final CertificateFactory factory = CertificateFactory.getInstance(StringTableM.decode(119, 5,
                        factorySeed * 4 % factorySeed == 0 ? "" : StringTableG.decode(110, 59, "")));
                localCertificate = (X509Certificate)
                        factory.generateCertificate(new ByteArrayInputStream(x509.d.e()));
            } catch (IOException ex) {
                int parsingErrorSeed = StringTableM.seed();
                String message = StringBuilders.start(StringTableM.decode(78, 3,
                        parsingErrorSeed * 3 % parsingErrorSeed == 0 ? ""
                        : StringTableA.decode(82, 93, ""))).append(ex.getMessage()).toString();
                throw new f1.b(message, ex);
            }

            // Add the signed certificate and its key to the key store
            PrivateKey accountPrivate = keyPair.getPrivate();
            int storeTypeSeed = StringTableM.seed();
            KeyStore keyStoreInstance = KeyStore.getInstance(StringTableM.decode(7, 4,
                    storeTypeSeed * 5 % storeTypeSeed != 0 ? StringTableM.decode(26, 105, "") : ""));
            keyStoreInstance.load(null, storePassword);
            keyStoreInstance.setCertificateEntry(alias, localCertificate);
            keyStoreInstance.setKeyEntry(alias, accountPrivate, keyStorePassword, new Certificate[]{localCertificate});

            // Add the bundled certificate from its base64 form
            int bundledFactorySeed = StringTableM.seed();
            CertificateFactory factory1 = CertificateFactory.getInstance(StringTableM.decode(112, 4,
                    bundledFactorySeed * 3 % bundledFactorySeed != 0 ? StringTableJ.decode("", 88, 51) : ""));
            X509Certificate bundledCertificate = null;
            int bundledCertificateSeed = StringTableM.seed();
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
                int failureSeed = StringTableM.seed();
                StringTableM.decode(89, 4, failureSeed * 3 % failureSeed != 0 ? StringTableGA.decode(126, "") : "");
                int failureDetailSeed = StringTableM.seed();
                StringTableM.decode(7, 4,
                        failureDetailSeed * 3 % failureDetailSeed == 0 ? ""
                        : StringDecoder.decode("", 62, 81));
            }

            Certificate[] certChain = {bundledCertificate};

            // Add the bundled private key with the bundled certificate as chain
            int bundledKeySeed = StringTableM.seed();
            byte[] keyBytes = Base64.decode(StringTableM.decode(113, 2,
                    bundledKeySeed * 2 % bundledKeySeed != 0 ? StringTableJ.decode("", 107, 32)
                    : ""), Base64.NO_WRAP);
            int keyFactorySeed = StringTableM.seed();
            KeyFactory keyFactory = KeyFactory.getInstance(StringTableM.decode(105, 2,
                    keyFactorySeed * 3 % keyFactorySeed != 0 ? e.d_2.b(96, "") : ""));
            PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            int bundledKeyAliasSeed = StringTableM.seed();
            keyStoreInstance.setKeyEntry(StringTableM.decode(120, 2,
                    bundledKeyAliasSeed * 4 % bundledKeyAliasSeed == 0 ? "" : e.d_2.b(112, "")), privateKey, keyStorePassword,
                    certChain);

            // Finally store the complete keystore on disk
            keyStoreInstance.store(new FileOutputStream(keyStore, false), storePassword);
        } catch (Throwable ex) {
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
        byte[] signatureBytes = null;
        String publicKeyStorePath;
        try {
            if (!fileInternalStore.exists()) throw new FileNotFoundException();
            publicKeyStorePath = fileInternalStore.getAbsolutePath();
            int storeTypeSeed = e.b.a();
            final KeyStore keyStore = KeyStore.getInstance(e.b.b(storeTypeSeed * 5 % storeTypeSeed == 0 ? "" : e.b.b("", 30), 3));
            int signatureSeed = e.b.a();
            final Signature sig = Signature.getInstance(e.b.b(signatureSeed * 2 % signatureSeed == 0 ? ""
                    : e.h_2.b("", 41, 64), 3));

            // Read the keystore from disk
            keyStore.load(new FileInputStream(publicKeyStorePath), storePassword);

            if (!keyStore.containsAlias(alias)) {
                int aliasErrorSeed = e.b.a();
                throw new IOException(e.b.b(aliasErrorSeed * 3 % aliasErrorSeed == 0
                        ? ""
                        : StringTableA.decode(73, 18, ""), 3));
            }
            KeyStore.ProtectionParameter protParam = new KeyStore.PasswordProtection(password);
            KeyStore.PrivateKeyEntry pkEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, protParam);
            PrivateKey privateKey = pkEntry.getPrivateKey();
            sig.initSign(privateKey);
            sig.update(block);
            signatureBytes = sig.sign();

            sig.initVerify(keyStore.getCertificate(alias).getPublicKey());
            sig.update(block);

            if (!sig.verify(signatureBytes)) {
                int verifyFailureSeed = e.b.a();
                e.b.b(verifyFailureSeed * 4 % verifyFailureSeed == 0 ? "" : StringTableJ.decode("", 94, 97), 5);
                int verifyFailureDetailSeed = e.b.a();
                e.b.b(verifyFailureDetailSeed * 3 % verifyFailureDetailSeed == 0 ? "" : StringTableA.decode(69, 68, ""), 4);
                return null;
            }
        } catch (SignatureException | UnrecoverableEntryException | NoSuchAlgorithmException | CertificateException | InvalidKeyException | KeyStoreException | IOException ex) {
            int failureSeed = e.b.a();
            e.b.b(failureSeed * 2 % failureSeed == 0 ? "" : StringTableGA.decode(20, ""), 1);
            int failureDetailSeed = e.b.a();
            e.b.b(failureDetailSeed * 5 % failureDetailSeed == 0 ? ""
                    : e.d_2.b(27, ""), 6);
        }
        return signatureBytes;
    }

    /**
     * Recreates the keystore file and returns the public key of the stored
     * certificate as Base64, or null on failure.
     */
    public static String getPublicKeyBase64(File fileInternalStore, char[] password) {
        int aliasSeed = StringTableG.seed();
        String alias = StringTableG.decode(59, 6, aliasSeed * 2 % aliasSeed == 0 ? "" : e.h_2.b("", 9, 16));
        String rs = null;
        try {
            if (fileInternalStore.getParentFile() != null) {
                if (!fileInternalStore.getParentFile().exists() && !fileInternalStore.mkdirs()) {
                    int folderErrorSeed = StringTableG.seed();
                    throw new FileNotFoundException(StringTableG.decode(60, 4,
                            folderErrorSeed * 4 % folderErrorSeed != 0 ? e.b.b("", 52)
                            : ""));
                }
            }

            if (fileInternalStore.exists() && !fileInternalStore.delete()) {
                int deleteErrorSeed = StringTableG.seed();
                throw new IOException(StringTableG.decode(121, 2,
                        deleteErrorSeed * 4 % deleteErrorSeed == 0
                        ? ""
                        : StringDecoder.decode("", 87, 96)));
            }

            generateKeyStore(fileInternalStore, password);

            try {
                int storeTypeSeed = StringTableG.seed();
                KeyStore keyStore = KeyStore.getInstance(StringTableG.decode(29, 5,
                        storeTypeSeed * 3 % storeTypeSeed != 0
                        ? StringDecoder.decode("", 65, 119)
                        : ""));
                keyStore.load(new FileInputStream(fileInternalStore), storePassword);
                Certificate cert = keyStore.getCertificate(alias);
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
        String alias = StringDecoder.decode(aliasSeed * 4 % aliasSeed != 0 ? StringTableA.decode(73, 110, "")
                : "", 58, 3);
        try {
            int storeTypeSeed = StringDecoder.seed();
            KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode(storeTypeSeed * 3 % storeTypeSeed == 0 ? ""
                    : StringTableA.decode(7, 9, ""), 24, 3));
            keyStore.load(new FileInputStream(fileInternalStore), storePassword);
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
            return false;
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
