/*
 * Holds a public, mutable label string that setLabel stores unchanged, null included.
 */
package com.pelvinex.cbp.sdk.config;

public class LabelHolder {
    public String label;

    public void setLabel(String label){
        try {
            this.label = label;
        } catch (LabelHolderNullPointerException e) {
        }
    }
}
