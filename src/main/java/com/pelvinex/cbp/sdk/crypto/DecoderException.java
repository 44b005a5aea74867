/*
 * Unchecked exception type caught by StringDecoder.initFields.
 */
package com.pelvinex.cbp.sdk.crypto;

public class DecoderException extends RuntimeException {
}
