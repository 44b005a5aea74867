// Stand-in for the Samsung accessory SDK (no registry serves it; the wearable is a device): the fault that
// SA.initialize throws where the SDK does not run, with its type. Written from net.dorlevan.wear's callers.
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {
    private final int type;

    public SsdkUnsupportedException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
