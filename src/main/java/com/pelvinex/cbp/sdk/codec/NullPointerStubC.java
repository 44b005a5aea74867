/*
 * Unchecked exception type that CodecState catches around its static setup and some accessors.
 */
package com.pelvinex.cbp.sdk.codec;

public class NullPointerStubC extends RuntimeException {
}
