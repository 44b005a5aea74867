/*
 * Unchecked exception type that declares no members of its own.
 */
package com.pelvinex.cbp.sdk.reader;

public class TapToEnrollNullPointerException extends RuntimeException {}
