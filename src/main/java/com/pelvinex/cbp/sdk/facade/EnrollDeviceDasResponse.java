package com.pelvinex.cbp.sdk.facade;

/** The token server's answer to the device enrolment, handed to the SDK. No caller reads or sets a field of it yet, so it holds none. */
public class EnrollDeviceDasResponse {
}
