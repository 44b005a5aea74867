package com.base.lib.settings.request;

/** The settings' replenish requests, as its loader takes them. */
public interface SettingsLoader {

    /** The caller's side of a replenish request, handed to the loader with the request. */
    interface LoadListener {
    }
}
