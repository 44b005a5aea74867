package com.pelvinex.cbp.sdk.facade;

import com.pelvinex.cbp.external.common.DeviceInfo;

/** The device details that an enrolment request carries to the token server: the SDK's DeviceInfo. */
public class DasDeviceInfo extends DeviceInfo {
}
