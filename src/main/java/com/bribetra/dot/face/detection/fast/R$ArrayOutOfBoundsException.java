/*
 * An unchecked exception type with no members of its own, so only the implicit no-argument
 * constructor exists.
 */
package com.bribetra.dot.face.detection.fast;

public class R$ArrayOutOfBoundsException extends RuntimeException {
}
