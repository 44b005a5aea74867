/*
 * Unchecked exception type declaring no fields, constructors or methods.
 */
package com.pelvinex.cbp.sdk;

public class SecurityCheckTaskNullPointerException extends RuntimeException {
}
