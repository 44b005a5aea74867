package app.core;

import org.spongycastle.asn1.ASN1ObjectIdentifier;

/**
 * An algorithm and its parameters (none, or the ASN.1 NULL, or the algorithm's own), encoded as their
 * SEQUENCE.
 */
public class AlgorithmIdentifier extends StoredPrimitive {
    public final ObjectIdentifier algorithm;
    public final Encodable parameters;

    public AlgorithmIdentifier(ObjectIdentifier algorithm, Encodable parameters) {
        super(Der.encode(new org.spongycastle.asn1.x509.AlgorithmIdentifier(
                new ASN1ObjectIdentifier(algorithm.getId()), Der.toAsn1(parameters))));
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public ObjectIdentifier getAlgorithm() {
        return algorithm;
    }

    public Encodable getParameters() {
        return parameters;
    }
}
