package com.pelvinex.cbp.sdk.facade;

/** The body that DasApi.validateDeviceAndGetKram sends. No caller reads or sets a field of it yet, so it holds none. */
public class ValidateDeviceRequest {
}
