/*
 * Unchecked exception with no fields or constructors of its own.
 */
package com.sun.jna.ptr;

public class ByReference$ParseException extends RuntimeException {
}
