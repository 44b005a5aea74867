// Stand-in for the Samsung accessory SDK (no registry serves it; the wearable is a device): a peer's
// authentication token.
package com.samsung.android.sdk.accessory;

public class SAAuthenticationToken {
}
