package com.pelvinex.cbp.external.common;

public class MsdData {
    /**
     * Application File Locator
     *
     * @see #getAfl()
     */
    public String afl;

    /**
     * Application Interchange Profile.
     *
     * @see #getAip()
     */
    public String aip;

    /**
     * @return the afl
     */
    public String getAfl() {
        return afl;
    }

    /**
     * @return the aip
     */
    public String getAip() {
        return aip;
    }

    /**
     * @param afl the afl to set
     */
    public void setAfl(String afl) {
        try {
            this.afl = afl;
        } catch (MsdData$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * @param aip the aip to set
     */
    public void setAip(String aip) {
        try {
            this.aip = aip;
        } catch (MsdData$ArrayOutOfBoundsException e) {
        }
    }

}
