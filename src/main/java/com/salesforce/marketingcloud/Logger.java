/*
 * Every level method and alias ends in log(priority, ...). That method formats the message,
 * appends any throwable's stack trace and prints through Log.println. tag() builds the tags that
 * callers pass in.
 */
package com.salesforce.marketingcloud;

import android.util.Log;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/** The SDK's log: one tag prefix, printf-style messages at the usual levels, through android.util.Log. */
public class Logger {

  public static final String PREFIX = "~$";

  public static String tag(String name) {
    String tag = PREFIX + name;
    // Tags are cut to 23 characters, the length Android allows for log tags. For example, "~$"
    // plus a 25-character name gives 27 characters, which are cut to 23.
    return tag.length() > 23 ? tag.substring(0, 23) : tag;
  }

  public static String createTag(String name) {
    return tag(name);
  }

  static String formatMessage(String message, Object... args) {
    if (message == null) return "";
    // With no arguments the message is returned unformatted, so a literal '%' in it cannot make
    // String.format throw.
    if (args == null || args.length == 0) return message;
    try {
      // A fixed locale makes numbers format the same way whatever the device's language.
      return String.format(Locale.ENGLISH, message, args);
    } catch (RuntimeException e) {
      return message;
    }
  }

  public static void log(int priority, String tag, Throwable t, String message, Object... args) {
    String text = formatMessage(message, args);
    if (t != null) text = text + '\n' + Log.getStackTraceString(t);
    Log.println(priority, tag, text);
  }

  public static void verbose(String tag, String message, Object... args) {
    log(Log.VERBOSE, tag, null, message, args);
  }

  public static void verbose(String tag, Throwable t, String message, Object... args) {
    log(Log.VERBOSE, tag, t, message, args);
  }

  public static void debug(String tag, String message, Object... args) {
    log(Log.DEBUG, tag, null, message, args);
  }

  public static void debug(String tag, Throwable t, String message, Object... args) {
    log(Log.DEBUG, tag, t, message, args);
  }

  public static void info(String tag, String message, Object... args) {
    log(Log.INFO, tag, null, message, args);
  }

  public static void warn(String tag, String message, Object... args) {
    log(Log.WARN, tag, null, message, args);
  }

  public static void warn(String tag, Throwable t, String message, Object... args) {
    log(Log.WARN, tag, t, message, args);
  }

  public static void error(String tag, String message, Object... args) {
    log(Log.ERROR, tag, null, message, args);
  }

  public static void error(String tag, Throwable t, String message, Object... args) {
    log(Log.ERROR, tag, t, message, args);
  }

  /**
   * Among these aliases, the ones that take a Throwable log at ERROR and the ones without one log
   * at DEBUG.
   */
  public static void log(String tag, Throwable t, String message, Object... args) {
    error(tag, t, message, args);
  }

  public static void log(String tag, String message, Object... args) {
    debug(tag, message, args);
  }

  public static void logException(String tag, Throwable t, String message, Object... args) {
    error(tag, t, message, args);
  }

  public static void logThrowable(String tag, Throwable t, String message, Object... args) {
    error(tag, t, message, args);
  }

  public static void logMessage(String tag, String message, Object... args) {
    debug(tag, message, args);
  }

  public static void e(String tag, Throwable t, String message, Object... args) {
    error(tag, t, message, args);
  }

  public static void e(String tag, Throwable t, Function0<String> message) {
    // The supplier is always invoked, whatever the level. Its text goes through error() with no
    // arguments, so it is printed as is, even if it contains '%'.
    error(tag, t, message.invoke());
  }
}
