package com.provider.sdk.engine.state;

/** The provider engine's state as its loader hands it back (a cached holder field or a load call): the value it confirmed before and the value it finds now. */
public final class BuildConfig extends com.sdk.core.runtime.config.BuildConfig {
}
