/*
 * Keeps a process-wide pool of reusable byte arrays, sorted into fixed-size buckets, so callers
 * can borrow a buffer of at least a requested size and hand it back later. init must run first,
 * because it validates the config and creates the buckets; until then obtain throws, while recycle
 * and trim log and return false. obtain takes the smallest bucket that fits and falls back to
 * larger buckets or a new array. recycle files a buffer under the largest bucket not above its
 * length, within per-bucket capacity and a byte budget, and trim and trimToQuota release pooled
 * arrays. All static state is guarded by lock, and pooledBytes tracks the bytes held.
 */
package com.samsung.accessory.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.SparseArray;

import com.samsung.accessory.a.a.a;

import cipher.StringCipher;

import codec.CharDecoder;
import codec.StringDecoderB;
import codec.TextDecoder;

import strings.StringTableA;
import strings.StringTableD;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;

import java.util.LinkedList;
import java.util.TreeMap;

public final class BufferPool {
    /**
     * Byte budget for all pooled arrays together; recycle refuses a buffer, or trims first, once
     * adding it would exceed this.
     */
    public static int maxPoolBytes;
    /**
     * Largest length the pool accepts, kept as configured and uncapped; bucket generation itself
     * stops at 66560.
     */
    public static int maxBufferSize;
    /**
     * Targets used by trim: a quarter and a half of maxPoolBytes, so 8388608 gives 2097152 and
     * 4194304.
     */
    public static int quarterLimit;
    public static int halfLimit;
    /**
     * Sum of the lengths of all arrays currently sitting in bucket lists; every add or removal
     * adjusts it under lock.
     */
    public static int pooledBytes;
    public static boolean initialized;
    public static String poolName;
    /**
     * Sorted set of bucket sizes whose values are always null, used for floor, ceiling and
     * next-higher lookups; addBucket keeps it in step with buckets.
     */
    public static final TreeMap<Integer, Object> sizeKeys;
    public static final SparseArray<SizeBucket> buckets;
    /**
     * Monitor for all static pool state; SizeBucket.quota also locks it.
     */
    public static final Object lock;

    static {
        sizeKeys = new TreeMap<>();
        buckets = new SparseArray<>();
        lock = new Object();
    }

    /**
     * Throws a RuntimeException before init; otherwise hands the request to obtainUnchecked.
     */
    public static a obtain(int size) {
        try {
            if (!isInitialized()) {
                int key;
                throw new RuntimeException(StringCipher.decode(5,
                        (key = StringCipher.key()) * 4 % key == 0 ? ""
                        : TextDecoder.decode("", 91)));
            }
            return obtainUnchecked(size);
        } catch (Parser.ParseException e) {
            return null;
        }
    }

    /**
     * Pops the tail array from the bucket of bucketSize, subtracts its length from pooledBytes and
     * records a hit. Returns null when the bucket is missing, its list was never created or it is
     * empty. recycle queues exact-size buffers at the tail, so those are handed out before
     * oversized ones.
     */
    public static a takeFromBucket(int bucketSize, int requestedSize) {
        synchronized (lock) {
            SizeBucket bucket = getBucket(bucketSize);
            a sink = null;
            if (bucket == null) {
                return null;
            }
            LinkedList list = bucket.getList();
            if (list != null && !list.isEmpty()) {
                byte[] buffer = (byte[]) list.removeLast();
                if (buffer != null) {
                    pooledBytes -= buffer.length;
                    SizeBucket.recordHit(bucket);
                    sink = new a(buffer, requestedSize);
                }
                return sink;
            }
            return null;
        }
    }

    /**
     * Has an empty body, so the messages built for it throughout this class go nowhere.
     */
    public static void log(int priority, String message) {}

    /**
     * A second call only logs and returns, leaving the existing buckets and limits unchanged.
     */
    public static void init(CacheConfig config) {
        if (isInitialized()) {
            int key = StringTableM.key();
            log(5, StringTableM.decode(85, 4,
                    key * 4 % key != 0 ? StringDecoderB.decode("", 31, 61)
                    : ""));
            return;
        }
        synchronized (lock) {
            pooledBytes = 0;
            // Rejects a largest size under 24 bytes, the smallest bucket, and a budget that could
            // not hold even one largest buffer.
            if (config.maxBufferSize < 24 || config.maxPoolBytes < config.maxBufferSize) {
                int key;
                int key2;
                throw new RuntimeException(new StringBuilder(StringTableM.decode(75, 5,
                        (key = StringTableM.key()) * 2 % key == 0
                        ? ""
                        : TextDecoder.decode("", 26))).append(config.maxPoolBytes)
                        .append(StringTableM.decode(30, 3,
                        (key2 = StringTableM.key()) * 5 % key2 == 0 ? ""
                        : StringTableJ.decode("", 95, 87)))
                        .append(config.maxBufferSize).append("").toString());
            }
            poolName = config.name;
            maxPoolBytes = config.maxPoolBytes;
            int cappedSize = config.maxBufferSize;
            maxBufferSize = cappedSize;
            // Bucket generation is capped at 66560 bytes, but maxBufferSize keeps the full value
            // for acceptance checks.
            if (cappedSize > 66560) {
                cappedSize = 66560;
            }
            quarterLimit = maxPoolBytes / 4;
            halfLimit = maxPoolBytes / 2;
            // Buckets at 24 * 2^n and 36 * 2^n up to the capped size
            int midSize = 36;
            int powerSize = 24;
            while (powerSize <= cappedSize) {
                if (powerSize <= cappedSize) {
                    addBucket(powerSize);
                }
                // The 36 bucket is skipped on the first pass, so with a cap of 66560 the sizes run
                // 24, 48, 72, 96, 144 and so on up to 49152; the next midSize, 73728, exceeds the
                // cap.
                if (powerSize != 24 && midSize <= cappedSize) {
                    addBucket(midSize);
                }
                powerSize <<= 1;
                midSize <<= 1;
            }
            addExtraBuckets();
            // When maxBufferSize exceeds the cap, this adds a bucket at the full size, for example
            // 2097152 for the CacheConfig default, so requests above the generated sizes still
            // find a ceiling bucket; otherwise it adds cappedSize unless it is already present.
            addBucket(maxBufferSize > 66560 ? maxBufferSize : cappedSize);
            initialized = true;
            int key;
            // The summary reports the budget in whole MiB, so 8388608 bytes shows as 8.
            StringBuilder builder = new StringBuilder(StringTableM.decode(81, 3,
                    (key = StringTableM.key()) * 2 % key != 0 ? TextDecoder.decode("", 66)
                    : "")).append(maxPoolBytes / 1048576);
            int key2 = StringTableM.key();
            log(4, builder.append(StringTableM.decode(34, 1,
                    key2 * 3 % key2 == 0 ? "" : TextDecoder.decode("", 33))).toString());
            return;
        }
    }

    public static boolean isInitialized() {
        synchronized (lock) {
            return initialized;
        }
    }

    /**
     * Returns true when the activity service is unavailable. On API 19 and later it defers to
     * isLowRamDevice, and on older releases it treats a memory class below 128 MB as low.
     */
    public static boolean isLowMemoryDevice(Context context) {
        try {
            int key = StringTableM.key();
            ActivityManager systemService = (ActivityManager) context.getSystemService(StringTableM.decode(99, 1,
                    key * 3 % key == 0 ? "" : StringCipher.decode(51, "")));
            if (systemService == null) {
                int key2 = StringTableM.key();
                log(5, StringTableM.decode(2, 4,
                        key2 * 2 % key2 != 0 ? StringTableG.decode(31, 73, "")
                        : ""));
                return true;
            }
            if (Build.VERSION.SDK_INT >= 19) {
                return systemService.isLowRamDevice();
            }
            if (systemService.getMemoryClass() < 128) {
                return true;
            }
        } catch (Parser.ParseException e) {}
        return false;
    }

    /**
     * Returns the array to the pool and reports whether it was kept. Before init, for null, or for
     * a length outside 24 to maxBufferSize, it logs and returns false.
     */
    public static boolean recycle(byte[] buffer) {
        String message;
        if (!isInitialized()) {
            int key = StringTableD.key();
            message = StringTableD.decode(key * 3 % key != 0 ? StringTableA.decode(26, 37, "")
                    : "", 68, 5);
        } else {
            if (buffer != null) {
                int length = buffer.length;
                synchronized (lock) {
                    if (length < 24 || length > maxBufferSize) {
                        int key;
                        StringBuilder builder = new StringBuilder(StringTableD.decode((key = StringTableD.key()) * 4 % key != 0
                                ? StringDecoderB.decode("", 56, 12) : "",
                                45, 2)).append(length);
                        int key2 = StringTableD.key();
                        log(5, builder.append(StringTableD.decode(key2 * 3 % key2 == 0 ? ""
                                : TextDecoder.decode("", 41), 117, 3)).toString());
                        return false;
                    }
                }
                // Files the array under the largest bucket not above its length, so 100 bytes goes
                // to bucket 96, and any buffer later taken from a bucket is at least that bucket's
                // size.
                Integer floorSize = sizeKeys.floorKey(length);
                int bucketSize;
                if (floorSize == null) {
                    bucketSize = length;
                } else {
                    bucketSize = floorSize;
                }
                synchronized (lock) {
                    SizeBucket bucket = getBucket(bucketSize);
                    if (bucket == null) {
                        return false;
                    }
                    LinkedList list = bucket.getOrCreateList();
                    // acceptRecycle needs the list created just above, because it reads the list's
                    // size directly.
                    if (bucket.acceptRecycle()) {
                        // Over budget, the bucket may keep at most its hit-weighted quota divided
                        // by its size. If it already holds that many, the buffer is dropped;
                        // otherwise every bucket is trimmed to its quota and the budget is checked
                        // again.
                        if (pooledBytes + length > maxPoolBytes) {
                            int maxCount = (int) bucket.quota() / bucketSize;
                            if (list.size() >= maxCount) {
                                int key;
                                StringBuilder builder = new StringBuilder(StringTableD.decode((key = StringTableD.key()) * 3 % key != 0
                                        ? CharDecoder.decode(105, "")
                                        : "", 37, 1)).append(bucketSize);
                                int key2 = StringTableD.key();
                                StringBuilder builder1 = builder.append(StringTableD.decode(key2 * 3 % key2 != 0
                                        ? StringCipher.decode(2,
                                        "")
                                        : "", 112, 5)).append(list.size());
                                int key3 = StringTableD.key();
                                log(5, builder1.append(StringTableD.decode(key3 * 4 % key3 != 0
                                        ? StringTableG.decode(50, 53, "")
                                        : "", 89, 2)).append(maxCount).append("").toString());
                                return false;
                            }
                            trimToQuota();
                            if (pooledBytes + length > maxPoolBytes) {
                                int key;
                                StringBuilder builder = new StringBuilder(StringTableD.decode((key = StringTableD.key()) * 5 % key != 0
                                        ? StringDecoderB.decode("", 77, 71) : "", 105, 5))
                                        .append(bucketSize);
                                int key2 = StringTableD.key();
                                log(5, builder.append(StringTableD.decode(key2 * 3 % key2 == 0 ? ""
                                        : StringTableA.decode(32, 79, ""), 38, 3)).toString());
                                return false;
                            }
                        }
                        // Exact-size arrays go to the tail, which takeFromBucket and both trims
                        // pop first, while larger arrays wait at the head.
                        if (bucketSize == length) {
                            list.addLast(buffer);
                        } else {
                            list.addFirst(buffer);
                        }
                        pooledBytes += length;
                        return true;
                    }
                }
                return false;
            }
            int key = StringTableD.key();
            message = StringTableD.decode(key * 2 % key != 0 ? StringTableJ.decode("", 8, 37) : "", 59, 4);
        }
        log(5, message);
        return false;
    }

    public static Object getLock() {
        return lock;
    }

    /**
     * Maps the level to a byte target: 5 and 40 give quarterLimit, 10 and 60 give halfLimit, and
     * 15 and 80 give zero. Any other level returns false without freeing anything.
     */
    public static boolean trim(int level) {
        boolean ready = isInitialized();
        int index = 0;
        if (!ready) {
            int key = StringTableA.key();
            log(5, StringTableA.decode(6, 102,
                    key * 3 % key == 0 ? ""
                    : StringTableG.decode(22, 114, "")));
            return false;
        }
        synchronized (lock) {
            int limit;
            if (level != 5) {
                if (level != 10) {
                    if (level != 15) {
                        if (level == 40) {
                            limit = quarterLimit;
                        } else if (level == 60) {
                            limit = halfLimit;
                        } else {
                            if (level != 80) {
                                return false;
                            }
                            limit = 0;
                        }
                    } else {
                        limit = 0;
                    }
                } else {
                    limit = halfLimit;
                }
            } else {
                limit = quarterLimit;
            }
            int key;
            StringBuilder builder = new StringBuilder(StringTableA.decode(1, 4,
                    (key = StringTableA.key()) * 5 % key != 0 ? StringTableA.decode(11, 19, "") : "")).append(level);
            int key2 = StringTableA.key();
            log(2, builder.append(StringTableA.decode(4, 17,
                    key2 * 5 % key2 == 0 ? ""
                    : StringCipher.decode(95, ""))).append(pooledBytes).toString());
            // Nothing is freed when the pool already fits the target.
            if (pooledBytes <= limit) {
                int key3;
                log(5, new StringBuilder(StringTableA.decode(3, 115,
                        (key3 = StringTableA.key()) * 5 % key3 != 0
                        ? CharDecoder.decode(101, "")
                        : ""))
                        .append(limit).toString());
                return false;
            }
            // SparseArray iterates keys in ascending order, so the smallest buckets are drained
            // first, each from its tail, until pooledBytes reaches the target. With an 8 MiB
            // budget, 3 MiB pooled at level 40 stops as soon as 2 MiB or less remains.
            int size = buckets.size();
            for (; index < size; index++) {
                LinkedList list = buckets.valueAt(index).getList();
                if (list != null) {
                    while (!list.isEmpty() && pooledBytes > limit) {
                        byte[] buffer = (byte[]) list.removeLast();
                        pooledBytes -= buffer.length;
                    }
                }
                if (pooledBytes <= limit) {
                    break;
                }
            }
            int key3;
            log(3, new StringBuilder(StringTableA.decode(2, 73,
                    (key3 = StringTableA.key()) * 3 % key3 == 0 ? ""
                    : StringTableM.decode(16, 101, ""))).append(pooledBytes).toString());
            return true;
        }
    }

    public static int getMaxPoolBytes() {
        return maxPoolBytes;
    }

    /**
     * Serves a request without the init check. Sizes above maxBufferSize get a new array of
     * exactly that size, which never comes from a bucket.
     */
    public static a obtainUnchecked(int size) {
        synchronized (lock) {
            if (size > maxBufferSize) {
                int key;
                StringBuilder builder = new StringBuilder(StringTableG.decode(70, 3,
                        (key = StringTableG.key()) * 3 % key != 0 ? StringTableD.decode("", 47, 22) : "")).append(size);
                int key2 = StringTableG.key();
                log(5, builder.append(StringTableG.decode(5, 3,
                        key2 * 5 % key2 != 0 ? StringCipher.decode(78, "")
                        : "")).toString());
                return new a(new byte[size], size);
            }
            // Starts at the smallest bucket at least size. If no bucket is that large, size itself
            // is used; it matches no bucket, so takeFromBucket returns null.
            Integer ceilingSize = sizeKeys.ceilingKey(size);
            int bucketSize;
            if (ceilingSize == null) {
                bucketSize = size;
            } else {
                bucketSize = ceilingSize;
            }
            a sink = takeFromBucket(bucketSize, size);
            if (sink == null) {
                // Try up to three larger buckets before allocating
                int attempt = 1;
                int nextSize = bucketSize;
                // Each pass finds the next larger key, and the loop update then tries that bucket.
                // The search stops early when no larger key exists (Integer.MAX_VALUE) or the key
                // passes 66560 or maxBufferSize; for example, 50 maps to bucket 72 and then tries
                // 96, 144 and 192.
                for (; sink == null && attempt <= 3; sink = takeFromBucket(nextSize, size), attempt++) {
                    Integer higherSize = sizeKeys.higherKey(nextSize);
                    if (higherSize == null) {
                        nextSize = Integer.MAX_VALUE;
                    } else {
                        nextSize = higherSize;
                    }
                    if (nextSize < 24 || nextSize > 66560 || nextSize > maxBufferSize) {
                        break;
                    }
                }
                // On a miss the new array has the bucket size rather than the requested size, so
                // it can later be recycled into that bucket, and the miss still counts as a hit
                // toward the bucket's quota.
                if (sink == null) {
                    sink = new a(new byte[bucketSize], size);
                    SizeBucket bucket = getBucket(bucketSize);
                    if (bucket != null) {
                        SizeBucket.recordHit(bucket);
                        return sink;
                    }
                }
                return sink;
            }
            return sink;
        }
    }

    /**
     * Cuts each bucket's list down to quota divided by size entries, removing from the tail, and
     * returns the bytes freed. A bucket with no recorded hits gets a limit of 0, since the float
     * ratio is 0, or NaN when totalHits is 0, and both cast to 0; its list is emptied.
     */
    public static int trimToQuota() {
        synchronized (lock) {
            int pooledBefore = BufferPool.pooledBytes;
            int size = BufferPool.buckets.size();
            for (int index = 0; index < size; index++) {
                SizeBucket bucket = BufferPool.buckets.valueAt(index);
                if (bucket != null) {
                    int maxCount = (int) (bucket.quota() / bucket.getSize());
                    LinkedList list = bucket.getList();
                    int count;
                    if (list == null) {
                        count = 0;
                    } else {
                        count = list.size();
                    }
                    while (count > maxCount) {
                        if (list != null) {
                            byte[] buffer = (byte[]) list.removeLast();
                            BufferPool.pooledBytes -= buffer.length;
                            count--;
                        }
                    }
                }
            }
            int key;
            StringBuilder builder = new StringBuilder(StringTableA.decode(2, 53,
                    (key = StringTableA.key()) * 2 % key != 0 ? TextDecoder.decode("", 111)
                    : "")).append(pooledBefore);
            int key2 = StringTableA.key();
            log(5, builder.append(StringTableA.decode(3, 94,
                    key2 * 3 % key2 == 0 ? "" : StringDecoderB.decode("", 7, 39)))
                    .append(BufferPool.pooledBytes).toString());
            return pooledBefore - BufferPool.pooledBytes;
        }
    }

    /**
     * Returns null for a size that has no bucket.
     */
    public static SizeBucket getBucket(int size) {
        synchronized (lock) {
            return BufferPool.buckets.get(size);
        }
    }

    /**
     * Adds four fixed sizes outside the generated series; addBucket skips any above maxBufferSize.
     */
    public static void addExtraBuckets() {
        int[] sizes = {30731, 32779, 61451, 65541};
        synchronized (lock) {
            for (int index = 0; index < 4; index++) {
                addBucket(sizes[index]);
            }
            return;
        }
    }

    /**
     * Registers size in both sizeKeys and buckets only when it is at most maxBufferSize and not
     * already present, and returns whether it was added; maxBufferSize must therefore be set
     * before buckets are added.
     */
    public static boolean addBucket(int size) {
        synchronized (lock) {
            if (size <= maxBufferSize && BufferPool.buckets.indexOfKey(size) < 0) {
                sizeKeys.put(size, null);
                BufferPool.buckets.put(size, new SizeBucket(size, (byte) 0));
                return true;
            }
            return false;
        }
    }

    /**
     * Per-size list of pooled arrays plus counters: hits counts requests served at this size,
     * pooled or newly allocated; requests counts recycle attempts; capacity is the list length at
     * which further recycling must pass the hit-ratio test.
     */
    public static final class SizeBucket {
        /**
         * Sum of hits over all buckets, the denominator of quota.
         */
        public static int totalHits;
        public final int size;
        public int hits;
        public int requests;
        public LinkedList<byte[]> buffers;
        public int capacity;

        public SizeBucket(int size) {
            this.size = size;
            hits = 0;
            requests = 0;
            buffers = null;
            // A list of one entry is accepted freely; growth beyond that is earned in
            // acceptRecycle.
            capacity = 1;
        }

        /**
         * The byte argument is ignored.
         */
        public SizeBucket(int size, byte unused) {
            this(size);
        }

        public static void recordHit(SizeBucket bucket) {
            try {
                bucket.incrementHits();
                totalHits++;
            } catch (Parser.ParseException e) {}
        }

        private synchronized void incrementHits() {
            try {
                hits++;
                return;
            } catch (Parser.ParseException e) {
                return;
            }
        }

        /**
         * Lazily creates the list; getList still returns null for buckets that have never been
         * recycled into.
         */
        public final synchronized LinkedList<byte[]> getOrCreateList() {
            try {
                if (buffers == null) {
                    buffers = new LinkedList<>();
                }
                return buffers;
            } catch (Parser.ParseException e) {
                return null;
            }
        }

        public final synchronized LinkedList<byte[]> getList() {
            return buffers;
        }

        public final synchronized int getSize() {
            return size;
        }

        // Share of the pool's byte budget, weighted by this bucket's hits
        public final float quota() {
            synchronized (BufferPool.getLock()) {
                return BufferPool.getMaxPoolBytes() * ((float) hits / totalHits);
            }
        }

        // Counts a recycle request; when the list is full, grows the capacity only if the hit ratio is high enough
        public final synchronized boolean acceptRecycle() {
            try {
                requests++;
                // Growth is checked only when the list size exactly equals capacity. For example,
                // 9 hits over 10 requests gives 0.9, and capacity then grows 1, 2, 4, 7, 11; below
                // 0.9 the buffer is refused.
                if (buffers.size() == capacity) {
                    if ((requests == 0.0F ? hits : (float) hits / requests) < 0.9F) {
                        return false;
                    }
                    capacity = capacity * 3 / 2 + 1;
                }
                return true;
            } catch (Parser.ParseException e) {
                return false;
            }
        }
    }
}
