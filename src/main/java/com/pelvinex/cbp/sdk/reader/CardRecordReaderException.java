/*
 * Unchecked exception type caught inside CardRecordReader's methods; it declares no members.
 */
package com.pelvinex.cbp.sdk.reader;

public class CardRecordReaderException extends RuntimeException {}
