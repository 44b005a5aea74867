package com.pelvinex.cbp.sdk.facade;

/** The device enrolment request that the SDK builds for the token server (sent on by the bridge as JSON): the device's details and the application cryptogram. */
public class EnrollDeviceDasRequest {
    private final DasDeviceInfo deviceInfo;
    private final String applicationCryptogram;

    public EnrollDeviceDasRequest(DasDeviceInfo deviceInfo, String applicationCryptogram) {
        this.deviceInfo = deviceInfo;
        this.applicationCryptogram = applicationCryptogram;
    }
}
