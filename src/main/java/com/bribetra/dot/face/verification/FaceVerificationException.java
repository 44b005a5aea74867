/*
 * Unchecked exception type with no message or fields of its own.
 */
package com.bribetra.dot.face.verification;

public class FaceVerificationException extends RuntimeException {

}
