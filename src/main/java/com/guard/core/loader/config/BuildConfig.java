package com.guard.core.loader.config;

import com.base.lib.settings.model.SessionConfig;

/** The loader's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. */
public final class BuildConfig extends SessionConfig {
}
