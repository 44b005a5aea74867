/*
 * Declares an empty final class with no fields or methods.
 */
package com.bribetra.dot.autocapture;

public final class FacePlaceholder {

}
