package app.core;

/**
 * Reads an algorithm's parameters as RSA-PSS parameters (OidTable).
 */
public final class WrappedAlgorithmParams {
    public static SignatureParameters getInstance(Encodable parameters) {
        return (SignatureParameters) parameters;
    }
}
