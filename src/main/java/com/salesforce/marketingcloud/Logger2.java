package com.salesforce.marketingcloud;

/** The log under the name that the media, stats and upgrade classes call; the names they add are aliases. */
public class Logger2 extends Logger {

  public static String makeTag(String name) {
    return tag(name);
  }

  public static String format(String name) {
    return tag(name);
  }

  public static void logError(String tag, Throwable t, String message, Object... args) {
    error(tag, t, message, args);
  }

  public static void logErrorMessage(String tag, String message, Throwable t) {
    error(tag, t, message);
  }
}
