/*
 * Kinds of engine item, each with the int code that getNativeValue gives the engine, 0 to 4 in
 * declaration order.
 */
package com.bribetra.iface.enums;

/**
 * Kind of engine item to create.
 */
public enum ItemType {
    FACE(0),
    FACE_HANDLER(1),
    TRACK(2),
    TRACK_HANDLER(3),
    BUFFER(4);

    private final int nativeValue;

    ItemType(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }
}
