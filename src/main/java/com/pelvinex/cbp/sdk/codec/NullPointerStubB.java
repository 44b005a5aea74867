/*
 * Unchecked exception type that adds nothing to RuntimeException and has no members.
 */
package com.pelvinex.cbp.sdk.codec;

public class NullPointerStubB extends RuntimeException {
}
