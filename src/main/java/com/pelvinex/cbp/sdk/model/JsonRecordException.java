/*
 * Unchecked marker exception, caught by JsonRecord's toBytes and setters.
 */
package com.pelvinex.cbp.sdk.model;

public class JsonRecordException
    extends RuntimeException {
}
