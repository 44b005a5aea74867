/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.bribetra.dot.face.expressionneutral;

public class R$Exception extends RuntimeException {
}
