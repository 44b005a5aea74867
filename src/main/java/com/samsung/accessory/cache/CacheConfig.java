/*
 * Carries the pool name, byte budget and largest buffer size that BufferPool.init reads, and
 * throws for a null Context.
 */
package com.samsung.accessory.cache;

import android.content.Context;

import codec.StringDecoderB;

import strings.StringTableA;

public final class CacheConfig {
    public String name;
    public int maxPoolBytes;
    public int maxBufferSize;

    public CacheConfig(Context context, String name, int maxPoolBytes) {
        if (context == null) {
            int key;
            throw new RuntimeException(StringDecoderB.decode((key = StringDecoderB.key()) * 2 % key == 0 ? ""
                    : StringTableA.decode(93, 114, ""), 4, 119));
        }
        context.getApplicationContext();
        this.name = name;
        this.maxPoolBytes = maxPoolBytes;
        // With this 2097152 default, BufferPool.init throws unless maxPoolBytes is at least
        // 2097152.
        maxBufferSize = 2097152;
    }
}
