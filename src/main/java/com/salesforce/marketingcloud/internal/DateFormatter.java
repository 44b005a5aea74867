/*
 * Gives the SDK's charset, UTF-8, and writes dates as UTC ISO-8601 text with milliseconds.
 */
package com.salesforce.marketingcloud.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The SDK's text encoding and its UTC ISO-8601 dates. */
public final class DateFormatter {

  private DateFormatter() {
  }

  public static Charset charset() {
    return StandardCharsets.UTF_8;
  }

  public static String format(Date date) {
    // A new formatter on each call means threads never share a SimpleDateFormat, which is not
    // thread-safe. Locale.US keeps the digits ASCII, so new Date(0) gives
    // 1970-01-01T00:00:00.000Z.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format.format(date);
  }
}
