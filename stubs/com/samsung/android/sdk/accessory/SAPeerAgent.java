// Stand-in for the Samsung accessory SDK (no registry serves it; the wearable is a device): a peer agent
// (the app on the wearable) that asks for a connection.
package com.samsung.android.sdk.accessory;

public class SAPeerAgent {
}
