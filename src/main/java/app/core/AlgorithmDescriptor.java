package app.core;

/**
 * An algorithm and its parameters, as AlgorithmRegistry finds them for a signature algorithm's name.
 */
public class AlgorithmDescriptor extends AlgorithmIdentifier {
    public AlgorithmDescriptor(ObjectIdentifier algorithm) {
        super(algorithm, null);
    }

    public AlgorithmDescriptor(ObjectIdentifier algorithm, Encodable parameters) {
        super(algorithm, parameters);
    }
}
