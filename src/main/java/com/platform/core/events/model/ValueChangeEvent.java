package com.platform.core.events.model;

/** The platform state's report of a changed value (the value now, the value before, the kind of check). */
public final class ValueChangeEvent extends Event {

    public ValueChangeEvent(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
