/*
 * Checks that once the hook is constructed, the SDK pool's static instance can be initialised with
 * the application and BufferPool reports itself initialised. A buffer taken from it reads back the
 * three bytes written. After it goes back into the pool, its backing array comes out again on the
 * next request for size 100, and the released buffer throws IllegalStateException. The second test
 * expects c from a five-byte write into an eight-byte array given 4.
 */
package com.samsung.accessory.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.samsung.accessory.cache.BufferPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BufferPoolHookTest {

    @Test
    public void sdkHookPoolsAndReusesBuffers() {
        new b(); // registers itself as the SDK's buffer pool
        com.samsung.android.sdk.accessory.b pool = com.samsung.android.sdk.accessory.b.a_4;
        pool.a(RuntimeEnvironment.getApplication());
        assertTrue(BufferPool.isInitialized());

        a buffer = pool.b(100);
        buffer.a(new byte[]{1, 2, 3}, 0, 3);
        assertArrayEquals(new byte[]{1, 2, 3}, buffer.b());
        byte[] backing = buffer.a();
        assertTrue(buffer.e()); // back into the pool

        // assertSame, not equals: the very same array instance must be reused.
        assertSame(backing, pool.b(100).a());
        try {
            buffer.c(); // a recycled buffer is closed
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test(expected = c.class)
    public void writePastCapacityFails() {
        new a(new byte[8], 4).a(new byte[5], 0, 5);
    }
}
