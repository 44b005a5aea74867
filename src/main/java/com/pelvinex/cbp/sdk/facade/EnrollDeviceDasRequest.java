package com.pelvinex.cbp.sdk.facade;

/** The device enrolment request that the SDK builds for the token server (sent on by the bridge). No caller reads or sets a field of it yet, so it holds none. */
public class EnrollDeviceDasRequest {
}
