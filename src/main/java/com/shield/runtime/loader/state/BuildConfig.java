package com.shield.runtime.loader.state;

import com.core.engine.cache.entry.SettingsEntry;

/** The shield runtime's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. */
public final class BuildConfig extends SettingsEntry {
}
