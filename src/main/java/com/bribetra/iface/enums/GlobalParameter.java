package com.bribetra.iface.enums;

/**
 * Global parameter of the engine. Its name is the parameter's name in the engine.
 */
public enum GlobalParameter {
}
