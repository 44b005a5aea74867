package app.core;

import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.pkcs.RSASSAPSSparams;

/**
 * The parameters of an RSA-PSS signature: its hash algorithm, mask generation function, salt length and
 * trailer field (encoded as Spongy Castle's RSASSAPSSparams).
 */
public class SignatureParameters extends StoredPrimitive {
    public final AlgorithmIdentifier hashAlgorithm;
    public final AlgorithmIdentifier maskGenAlgorithm;
    public final IntegerValue saltLength;
    public final IntegerValue trailerField;

    public SignatureParameters(AlgorithmIdentifier hashAlgorithm, AlgorithmIdentifier maskGenAlgorithm,
                               IntegerValue saltLength, IntegerValue trailerField) {
        super(Der.encode(new RSASSAPSSparams(
                org.spongycastle.asn1.x509.AlgorithmIdentifier.getInstance(Der.toAsn1(hashAlgorithm)),
                org.spongycastle.asn1.x509.AlgorithmIdentifier.getInstance(Der.toAsn1(maskGenAlgorithm)),
                new ASN1Integer(saltLength.value), new ASN1Integer(trailerField.value))));
        this.hashAlgorithm = hashAlgorithm;
        this.maskGenAlgorithm = maskGenAlgorithm;
        this.saltLength = saltLength;
        this.trailerField = trailerField;
    }

    // The hash algorithm that the parameters name.
    public AlgorithmIdentifier validate() {
        return hashAlgorithm;
    }

    public AlgorithmIdentifier getInnerAlgorithm() {
        return hashAlgorithm;
    }
}
