/*
 * Wraps a caller-supplied byte array as a synchronized write buffer with a fixed capacity. Each
 * write appends after the region that starts at c_3 and holds d_5 bytes, and is rejected with c
 * when it would pass the capacity. Callers can read the start and length, take the raw array, or
 * take a copy of just the written region. e() offers the array back to BufferPool. Once the pool
 * accepts it, every other accessor throws IllegalStateException.
 */
package com.samsung.accessory.a.a;

import codec.StringDecoderB;

import app.strings.StringHelper;
import com.samsung.accessory.cache.BufferPool;
import table.StringTableGA;
import text.StringDecoder;
import text.StringTableG;
import text.StringTableM;

public final class a {
    
    /**
     * Backing storage, handed out as is by a() and passed to BufferPool.recycle by e().
     */
    public final byte[] a_4;
    // capacity checked on every write
    public final int b;
    // set once e() succeeds; every other accessor then throws
    public boolean e_4;
    // start of the written region inside a_4
    public int c_3;
    // number of bytes written after c_3
    public int d_5;

    public a(byte[] data, int capacity) {
        this.a_4 = data;
        this.b = capacity;
        this.e_4 = false;
        this.d_5 = 0;
        this.c_3 = 0;
    }

    public synchronized void a(byte[] data, int offset, int length) {
        try {
            try {
                if (this.e_4) {
                    int seed = StringTableG.seed();
                    throw new IllegalStateException(StringTableG.decode(38, 1, seed * 3 % seed != 0 ? StringTableGA.decode(67, "") : ""));
                }
                // Capacity is measured from index 0 of a_4, not from c_3. For example, with c_3=4,
                // d_5=10 and capacity 16, a 3-byte write needs 17 and is rejected.
                if (this.c_3 + this.d_5 + length > this.b) {
                    int seed2 = StringTableG.seed();
                    String prefix = StringTableG.decode(102, 5, seed2 * 3 % seed2 != 0 ? StringDecoder.decode("", 79, 83) : "");
                    StringBuilder sb = new StringBuilder(prefix).append(this.c_3);
                    int seed3 = StringTableG.seed();
                    StringBuilder append2 = sb.append(StringTableG.decode(26, 5, seed3 * 4 % seed3 != 0 ? StringTableG.decode(97, 55, "") : "")).append(this.d_5);
                    int seed4 = StringTableG.seed();
                    StringBuilder append3 = append2.append(StringTableG.decode(27, 2, seed4 * 5 % seed4 == 0 ? "" : StringTableM.decode(113, 71, ""))).append(length);
                    int seed5 = StringTableG.seed();
                    StringBuilder append4 = append3.append(StringTableG.decode(100, 6, seed5 * 5 % seed5 != 0 ? StringDecoderB.decode("", 9, 103) : "")).append(this.b).append("");
                    // The message carries the start, the current length, the requested length and
                    // the capacity.
                    throw new c(append4.toString());
                }
                // Appends directly after the existing data. System.arraycopy throws if offset and
                // length fall outside data or the copy runs past the real end of a_4.
                System.arraycopy(data, offset, this.a_4, this.c_3 + this.d_5, length);
                // The length grows only after the copy succeeds, so a failed copy leaves d_5
                // unchanged.
                this.d_5 += length;
            } catch (a$ParseException ignored) {
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public synchronized void a(int offset) {
        try {
            if (this.e_4) {
                int seed = StringTableM.seed();
                throw new IllegalStateException(StringTableM.decode(2, 4, seed * 2 % seed != 0 ? StringTableM.decode(23, 70, "") : ""));
            }
            // Only the start moves and d_5 is kept, so the written region is reread from the new
            // offset rather than shifted.
            this.c_3 = offset;
        } catch (a$ParseException ignored) {
        }
    }

    public synchronized byte[] a() {
        try {
            if (this.e_4) {
                int seed = StringTableM.seed();
                throw new IllegalStateException(StringTableM.decode(112, 5, seed * 3 % seed == 0 ? "" : StringDecoderB.decode("", 66, 10)));
            }
            // Returns the backing array itself, including bytes outside the written region.
            return this.a_4;
        } catch (a$ParseException ignored) {
            return null;
        }
    }

    public synchronized byte[] b() {
        try {
            if (this.e_4) {
                int seed = StringTableG.seed();
                throw new IllegalStateException(StringTableG.decode(11, 2, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 117, 10)));
            }
            // Copies exactly d_5 bytes starting at c_3, so the result is an empty array when
            // nothing has been written.
            byte[] data = new byte[this.d_5];
            System.arraycopy(this.a_4, this.c_3, data, 0, this.d_5);
            return data;
        } catch (a$ParseException ignored) {
            return null;
        }
    }

    public synchronized int c() {
        try {
            if (this.e_4) {
                int seed = StringTableGA.seed();
                throw new IllegalStateException(StringTableGA.decode(2, seed * 4 % seed == 0 ? "" : StringHelper.transform("", 42)));
            }
            return this.c_3;
        } catch (a$ParseException ignored) {
            return 0;
        }
    }

    public synchronized int d() {
        try {
            if (this.e_4) {
                int seed = StringDecoder.seed();
                throw new IllegalStateException(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoderB.decode("", 38, 71) : "", 81, 1));
            }
            return this.d_5;
        } catch (a$ParseException ignored) {
            return 0;
        }
    }

    public synchronized boolean e() {
        try {
            if (!this.e_4) {
                // The buffer closes only if the pool accepts the array. A false result leaves it
                // usable, and any call after a successful close returns false.
                return this.e_4 = BufferPool.recycle(this.a_4);
            }
            return false;
        } catch (a$ParseException ignored) {
            return false;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
