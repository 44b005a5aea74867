package com.pelvinex.cbp.sdk.facade.data;

/** How the cardholder is verified for a consumer QR: by the device's secure lock, or not at all. */
public enum CvmMode {
    NO_CVM,
    DEVICE_CVM
}
