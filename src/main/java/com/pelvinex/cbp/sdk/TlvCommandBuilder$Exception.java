/*
 * Unchecked exception type that each TlvCommandBuilder build method catches, then returns null.
 */
package com.pelvinex.cbp.sdk;

public class TlvCommandBuilder$Exception extends RuntimeException {
}
