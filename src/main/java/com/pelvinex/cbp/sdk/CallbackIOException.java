/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.pelvinex.cbp.sdk;

public class CallbackIOException extends RuntimeException {
}
