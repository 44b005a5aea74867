/*
 * Stand-in for com.huawei.hms.api.HuaweiApiAvailability (Huawei Mobile Services are not served here):
 * no Huawei Mobile Services run on this device, so it answers SERVICE_MISSING.
 */
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
