/*
 * Holds one mutable static int and a final LOCK object created at class load.
 */
package com.app.crypto;

public final class IntState {
   public static int intOne;
   public static final Object LOCK;

   static {
      try {
        LOCK = new Object();
      } catch (IntStateException e) {
        throw e;
      }
   }
}
