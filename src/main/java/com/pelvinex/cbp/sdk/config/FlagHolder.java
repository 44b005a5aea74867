/*
 * Mutable public boolean flag, false by default, read through isEnabled.
 */
package com.pelvinex.cbp.sdk.config;

public class FlagHolder {
    public boolean enabled;

    public boolean isEnabled(){
        return enabled;
    }
}
