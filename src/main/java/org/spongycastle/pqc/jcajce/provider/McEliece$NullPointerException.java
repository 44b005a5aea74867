package org.spongycastle.pqc.jcajce.provider;

/**
 * A runtime fault that McEliece catches.
 */
public class McEliece$NullPointerException extends RuntimeException {
}
