// Stand-in for the Samsung accessory SDK (no registry serves it; the wearable is a device): the SDK's hook for
// a buffer pool, which com.samsung.accessory.a.a.b fills with its own instance (a_4).
package com.samsung.android.sdk.accessory;

import android.content.Context;

import com.samsung.accessory.a.a.a;

public abstract class b {
    public static b a_4;

    public abstract void a(int level);

    public abstract void a(Context context);

    public abstract a b(int size);
}
