/*
 * Stand-in for com.huawei.hms.location.LocationServices (Huawei Mobile Services are not served here):
 * hands out the fused location client for a context.
 */
package com.huawei.hms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
