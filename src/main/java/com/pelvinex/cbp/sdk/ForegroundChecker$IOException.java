/*
 * Unchecked exception type that ForegroundChecker.isAppInForeground catches, then returns false.
 */
package com.pelvinex.cbp.sdk;

public class ForegroundChecker$IOException extends RuntimeException {
}
