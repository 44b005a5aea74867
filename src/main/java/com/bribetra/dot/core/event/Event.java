package com.bribetra.dot.core.event;

/**
 * Base class for events.
 *
 * @param <CODE> type of {@link #code}
 */
public abstract class Event<CODE> {
    /**
     * Both fields are public and final, so an event cannot change after construction.
     */
    public final CODE code;
    public final Object data;

    /**
     * Leaves data null, so getData() reports no data for events created this way.
     */
    public Event(CODE code) {
        this.code = code;
        this.data = null;
    }

    public Event(CODE code, Object data) {
        this.code = code;
        this.data = data;
    }

    /**
     * Code of the event.
     *
     * @return code
     */
    public CODE getCode() {
        return code;
    }

    /**
     * Data of the event or null if no data is presented.
     *
     * @return data
     */
    public Object getData() {
        return data;
    }
}
