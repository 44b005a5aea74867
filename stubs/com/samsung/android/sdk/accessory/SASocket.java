// Stand-in for the Samsung accessory SDK (no registry serves it; the wearable is a device): the socket of a
// connection to a peer agent. The SDK calls onReceive with the bytes that the peer sends on a channel.
package com.samsung.android.sdk.accessory;

public abstract class SASocket {
    protected SASocket(String name) {
    }

    public abstract void onError(int channelId, String errorMessage, int errorCode);

    public abstract void onReceive(int channelId, byte[] data);

    protected abstract void onServiceConnectionLost(int reason);
}
