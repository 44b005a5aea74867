/*
 * Each check returns its argument unchanged, so it can wrap an assignment; checkNotNull just calls
 * notNull.
 */
package com.salesforce.marketingcloud.util;

/** Argument checks that throw IllegalArgumentException with the caller's message. */
public final class Checks {

  private Checks() {
  }

  public static <T> T notNull(T value, String message) {
    if (value == null) throw new IllegalArgumentException(message);
    return value;
  }

  public static <T> T checkNotNull(T value, String message) {
    return notNull(value, message);
  }

  public static String checkNotEmpty(String value, String message) {
    // Rejects null and zero-length strings; a string of spaces passes.
    if (value == null || value.isEmpty()) throw new IllegalArgumentException(message);
    return value;
  }
}
