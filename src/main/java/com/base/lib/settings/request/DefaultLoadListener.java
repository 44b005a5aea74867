package com.base.lib.settings.request;

/** The settings' replenish request that the SDK hands to the loader with the application context. */
public final class DefaultLoadListener implements SettingsLoader.LoadListener {
}
