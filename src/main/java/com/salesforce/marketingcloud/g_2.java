package com.salesforce.marketingcloud;

/** The log under its short name: a makes a tag, b error, c verbose, d debug, e warn (see Logger). */
public class g_2 extends Logger {

  public static String a(String name) {
    return tag(name);
  }

  public static void b(String tag, Throwable t, String message, Object... args) {
    error(tag, t, message, args);
  }

  public static void c(String tag, String message, Object... args) {
    verbose(tag, message, args);
  }

  public static void d(String tag, String message, Object... args) {
    debug(tag, message, args);
  }

  public static void e(String tag, String message, Object... args) {
    warn(tag, message, args);
  }

  public static void e(String tag, Throwable t, String message, Object... args) {
    warn(tag, t, message, args);
  }
}
