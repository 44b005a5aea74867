package app.core;

/**
 * The parameters of an algorithm that takes none (OidTable): the ASN.1 NULL.
 */
public final class EmptyParameters {
    public static final NullValue INSTANCE = NullValue.INSTANCE;
}
