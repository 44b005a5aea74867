/*
 * Unchecked exception type with no members beyond those inherited from RuntimeException.
 */
package com.bribetra.dot.security;

public class R$NullPointerException extends RuntimeException {

}
