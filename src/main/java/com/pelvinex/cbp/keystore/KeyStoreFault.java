/*
 * Unchecked exception built empty, without any message or cause attached.
 */
package com.pelvinex.cbp.keystore;

public class KeyStoreFault extends RuntimeException{
    public KeyStoreFault() {
        super();
    }
}
