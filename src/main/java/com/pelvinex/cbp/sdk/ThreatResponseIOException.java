/*
 * Unchecked exception type adding no fields, constructors or methods.
 */
package com.pelvinex.cbp.sdk;

public class ThreatResponseIOException extends RuntimeException {
}
