/*
 * Mutable holder for two strings, a device ID and a vNotificationID, each null until set.
 */
package com.pelvinex.cbp.external.enp;

public class InitiateRepersoResponse {
	
    /**
     * Both fields are public, so code may read or write them directly as well as through the
     * accessors below.
     */
    public String deviceID;
    public String vNotificationID;

    public String getDeviceID() {
        return deviceID;
    }

    public String getVNotificationID() {
        return vNotificationID;
    }

    public void setDeviceID(String deviceID) {
        try {
                this.deviceID = deviceID;
        } catch (InitiateRepersoResponseException e) {
        }

    }

    public void setVNotificationID(String vNotificationID) {
        try {
                this.vNotificationID = vNotificationID;
        } catch (InitiateRepersoResponseException e) {
        }
    }
}
