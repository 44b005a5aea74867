/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package com.bribetra.dot.autocapture;

public final class EmptyHolder {
}
