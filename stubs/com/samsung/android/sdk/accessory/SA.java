// Stand-in for the Samsung accessory SDK (no registry serves it; the wearable is a device): its entry point.
// Here the SDK starts on any device.
package com.samsung.android.sdk.accessory;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class SA {
    public void initialize(Context context) throws SsdkUnsupportedException {
        if (context == null) {
            throw new IllegalArgumentException("context");
        }
    }
}
