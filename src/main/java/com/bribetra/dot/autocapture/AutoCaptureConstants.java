/*
 * Declares a final class that has no fields or methods of its own.
 */
package com.bribetra.dot.autocapture;

public final class AutoCaptureConstants {
}
