package com.pelvinex.cbp.sdk.facade;

/** The token server's answer to DasApi.validateDeviceAndGetKram. No caller reads or sets a field of it yet, so it holds none. */
public class ValidateDeviceAndGetKramResponse {
}
