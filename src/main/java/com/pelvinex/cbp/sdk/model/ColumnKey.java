package com.pelvinex.cbp.sdk.model;

/** A column of the SDK's table that a blob is kept in, by its name. */
public interface ColumnKey {
    String getName();
}
