/*
 * Unchecked exception that handleException catches and discards, created without message.
 */
package com.pelvinex.cbp.keystore;

public class ThreatResponseException extends RuntimeException{
    public ThreatResponseException() {
        super();
    }
}
