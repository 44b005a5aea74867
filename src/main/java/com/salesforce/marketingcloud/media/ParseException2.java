/*
 * Describes one image load, built through Builder, and derives the key that names it. Policy bits
 * say which caches the load may use. build() fills in NORMAL priority when none is set, and the
 * constructor copies the builder's fields and builds key and cacheKey from the uri, size, crop,
 * inside and rotation.
 */
package com.salesforce.marketingcloud.media;

import android.net.Uri;

/** One image to load: its uri, target size, transformations, priority and cache policy. */
public final class ParseException2 {

  /** Cache policy flags: each constant is a bit of {@link #policy}. */
  public enum Policy {
    SKIP_MEMORY_READ, SKIP_MEMORY_WRITE, SKIP_DISK_CACHE;

    final int bit() {
      // The bits follow declaration order: SKIP_MEMORY_READ is 1, SKIP_MEMORY_WRITE is 2 and
      // SKIP_DISK_CACHE is 4.
      return 1 << ordinal();
    }

    /**
     * With policy 5 (memory read and disk skipped), 5 & 1 is 1, so the memory cache is not read. 5
     * & 2 is 0, so memory may still be written. 5 & 4 is 4, so shouldCacheToDisk returns false.
     */
    public static boolean shouldReadMemory(int policy) {
      return (policy & SKIP_MEMORY_READ.bit()) == 0;
    }

    public static boolean shouldWriteMemory(int policy) {
      return (policy & SKIP_MEMORY_WRITE.bit()) == 0;
    }

    public static boolean shouldCacheToDisk(int policy) {
      return (policy & SKIP_DISK_CACHE.bit()) == 0;
    }
  }

  public final Uri uri;
  public final int targetWidth;
  public final int targetHeight;
  public final boolean centerCrop;
  public final boolean centerInside;
  public final float rotationDegrees;
  public final float rotationPivotX;
  public final int rotationPivotY;
  public final MediaManager.Priority priority;
  public final int policy;
  public final String key;
  public final String cacheKey;
  /**
   * Unlike the other fields, timestamp is not final and may be set after the request is built.
   */
  public long timestamp;

  ParseException2(Builder builder) {
    uri = builder.uri;
    targetWidth = builder.targetWidth;
    targetHeight = builder.targetHeight;
    centerCrop = builder.centerCrop;
    centerInside = builder.centerInside;
    rotationDegrees = builder.rotationDegrees;
    rotationPivotX = builder.rotationPivotX;
    rotationPivotY = builder.rotationPivotY;
    priority = builder.priority;
    policy = builder.policy;
    // For a uri u resized to 100x50 with centerCrop, the key is "u\n100x50\ncrop". A load that is
    // not resized gives "0x0", and a 90-degree rotation adds "\nrotate90.0".
    key = uri + "\n" + targetWidth + 'x' + targetHeight + (centerCrop ? "\ncrop" : "")
        + (centerInside ? "\ninside" : "") + (rotationDegrees != 0 ? "\nrotate" + rotationDegrees : "");
    cacheKey = key;
  }

  /**
   * Returns true when either dimension is nonzero; for example, resize(100, 0) needs a resize.
   */
  public boolean needsResize() {
    return targetWidth != 0 || targetHeight != 0;
  }

  @Override public String toString() {
    return key;
  }

  public static final class Builder {
    final Uri uri;
    int targetWidth;
    int targetHeight;
    boolean centerCrop;
    boolean centerInside;
    float rotationDegrees;
    float rotationPivotX;
    int rotationPivotY;
    MediaManager.Priority priority;
    int policy;

    public Builder(Uri uri) {
      this.uri = uri;
    }

    public boolean hasPriority() {
      return priority != null;
    }

    public Builder priority(MediaManager.Priority priority) {
      this.priority = priority;
      return this;
    }

    public Builder centerCrop() {
      centerCrop = true;
      return this;
    }

    public Builder centerInside() {
      centerInside = true;
      return this;
    }

    public Builder rotate(float degrees, float pivotX, int pivotY) {
      rotationDegrees = degrees;
      rotationPivotX = pivotX;
      rotationPivotY = pivotY;
      return this;
    }

    public Builder transform(Policy policy, Policy... more) {
      this.policy |= policy.bit();
      // Bits are ORed in, so repeated calls add up and naming a flag twice changes nothing.
      for (Policy p : more) this.policy |= p.bit();
      return this;
    }

    public Builder resize(int targetWidth, int targetHeight) {
      this.targetWidth = targetWidth;
      this.targetHeight = targetHeight;
      return this;
    }

    public ParseException2 build() {
      // This sets the builder's own field, so hasPriority() returns true after build().
      if (priority == null) priority = MediaManager.Priority.NORMAL;
      return new ParseException2(this);
    }
  }
}
