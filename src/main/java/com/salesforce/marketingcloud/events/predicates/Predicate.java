/*
 * Root of the event predicate tree: subclasses implement evaluate and describe, and callers use
 * evaluateAndLog. evaluateAndLog calls evaluate only while cachedResult is null, stores the result
 * there, and logs the description with an outcome text under LOG_TAG. ALWAYS_TRUE and ALWAYS_FALSE
 * are shared constant instances, so their cached result is shared by every user as well.
 */
package com.salesforce.marketingcloud.events.predicates;

import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;
import strings.ConfigException;
import strings.StringTableA;
import strings.StringTableG;
import app.strings.StringHelper;

public abstract class Predicate {

  public static final Predicate ALWAYS_TRUE =
      new Predicate() {
        @Override public boolean evaluate() {
          return true;
        }

        @Override public String describe() {
          int key = StringDecoderB.key();
          return StringDecoderB.decode(key * 4 % key != 0 ? StringDecoderE.decode(109, "") : "", 2, 14);
        }
      };
  public static final Predicate ALWAYS_FALSE =
      new Predicate() {

        @Override public boolean evaluate() {
          return false;
        }

        @Override public String describe() {
          int key = StringTableA.key();
          return StringTableA.decode(5, 73, key * 3 % key != 0 ? StringTableA.decode(18, 61, "") : "");
        }
      };
  public static final String LOG_TAG;
  /**
   * Null means not yet evaluated; because the field is public, setting it back to null makes the
   * next evaluateAndLog call evaluate again.
   */
  public Boolean cachedResult;

  static {
    int key = ConfigException.key();
    LOG_TAG =
        com.salesforce.marketingcloud.g_2.a(
            ConfigException.decode(119, 4, key * 4 % key == 0 ? "" : StringDecoderB.decode("", 27, 104)));
  }

  public abstract boolean evaluate();

  // Evaluates once, caches the outcome and logs it.
  public final boolean evaluateAndLog() {
    boolean result = false;
    try {
      if (cachedResult == null) {
        cachedResult = evaluate();
      }
      int key = NumberDecoder.key();
      String message = NumberDecoder.decode(key * 2 % key == 0 ? "" : StringHelper.decode("", 38), 3);
      Object[] args = new Object[2];
      args[0] = describe();
      String outcome;
      // Picks one of two decoded outcome texts for the log line, based on the cached value.
      if (cachedResult) {
        int outcomeKey = NumberDecoder.key();
        outcome = NumberDecoder.decode(outcomeKey * 4 % outcomeKey == 0 ? "" : StringTableG.decode(23, 16, ""), 1);
      } else {
        int outcomeKey = NumberDecoder.key();
        outcome = NumberDecoder.decode(outcomeKey * 5 % outcomeKey != 0 ? StringTableA.decode(20, 28, "") : "", 6);
      }
      args[1] = outcome;
      com.salesforce.marketingcloud.g_2.d(LOG_TAG, message, args);
      // Assigned last, so if describe or the logging call throws PredicateException, the method
      // returns false even when cachedResult is true.
      result = cachedResult;
    } catch (PredicateException e) {
    }
    return result;
  }

  public abstract String describe();
}
