package com.bribetra.iface.enums;

/**
 * Parameter of a face or track handler. Its name is the parameter's name in the engine.
 */
public enum Parameter {
    TRACK_DEEP_TRACK,
    TRACK_DISCOVERY_FREQUENCE_MS,
    TRACK_MAX_OBJECT_SIZE,
    TRACK_MIN_DOT_POSITION_COUNT,
    TRACK_MIN_OBJECT_SIZE,
    TRACK_TRACKING_MODE
}
