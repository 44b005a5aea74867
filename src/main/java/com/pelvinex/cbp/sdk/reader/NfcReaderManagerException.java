/*
 * Unchecked exception type caught by getInstance; it declares no members.
 */
package com.pelvinex.cbp.sdk.reader;

public class NfcReaderManagerException extends RuntimeException {}
