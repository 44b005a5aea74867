/*
 * Declares an unchecked exception type with no added fields or constructors.
 */
package com.bribetra.dot.document;

public class R$NullPointerException extends RuntimeException {
}
