/*
 * Unchecked exception type caught by the setters of CardDataBuffer; it declares no members.
 */
package com.pelvinex.cbp.sdk.reader;

public class CardDataBufferParseException extends RuntimeException {}
