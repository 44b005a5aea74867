/*
 * Unchecked marker exception, caught by CounterRecord's toString and setters.
 */
package com.pelvinex.cbp.sdk.model;

public class CounterRecordException
    extends RuntimeException {
}
