/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.bribetra.dot.face.eyegazeliveness;

public class R$ParseException extends RuntimeException {
}
