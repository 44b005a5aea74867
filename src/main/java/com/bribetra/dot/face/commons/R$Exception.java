/*
 * An unchecked exception type with no members of its own, so only the implicit no-argument
 * constructor exists.
 */
package com.bribetra.dot.face.commons;

public class R$Exception extends RuntimeException {
}
