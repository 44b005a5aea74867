/*
 * Installs itself as the shared accessory instance when the class loads. Its hooks pass trimming,
 * one-time pool setup and buffer requests to BufferPool.
 */
package com.samsung.accessory.a.a;

import android.content.Context;

import com.samsung.accessory.cache.BufferPool;
import com.samsung.accessory.cache.CacheConfig;

import text.StringTableA;
import text.StringTableJ;

public class b extends com.samsung.android.sdk.accessory.b {
    // Registers this implementation as the shared instance.
    static {
        try {
            com.samsung.android.sdk.accessory.b.a_4 = new b();
        } catch (b$ParseException ignored) {
        }
    }

    @Override
    public final void a(int i) {
        try {
            BufferPool.trim(i);
        } catch (b$ParseException ignored) {
        }
    }

    @Override
    public final void a(Context context) {
        try {
            // Setup is skipped once the pool reports itself initialized, so later contexts never
            // replace the first configuration.
            if (!BufferPool.isInitialized()) {
                // The limit is 2621440 bytes (2.5 MiB) on devices BufferPool flags as low-memory,
                // and 7340032 bytes (7 MiB) otherwise.
                int maxBytes = BufferPool.isLowMemoryDevice(context) ? 2621440 : 7340032;
                int seed = StringTableA.seed();
                BufferPool.init(new CacheConfig(context, StringTableA.decode(3, 92, seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 80, 9)), maxBytes));
            }
        } catch (b$ParseException ignored) {
        }
    }

    @Override
    public final a b(int i) {
        // Passes the request straight to BufferPool.obtain and returns its buffer.
        return BufferPool.obtain(i);
    }
}
