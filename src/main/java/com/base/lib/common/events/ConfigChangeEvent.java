package com.base.lib.common.events;

/** The settings' report of a changed value (the value now, the value before, the kind of check). */
public final class ConfigChangeEvent extends Event {

    public ConfigChangeEvent(int actual, int expected, int kind) {
        super(actual, expected, kind);
    }
}
