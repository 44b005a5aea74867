/*
 * Unchecked exception type caught inside TlvNode's methods; it declares no members.
 */
package com.pelvinex.cbp.sdk.reader;

public class TlvNodeException extends RuntimeException {}
