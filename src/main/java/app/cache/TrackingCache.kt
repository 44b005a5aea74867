/*
 * Holds string values, named tracking parameters and a replaceable override map, all in concurrent
 * maps. Parameters are grouped into lists by their name, and getMergedValues copies values and
 * then overrides into a fresh map, so callers get a snapshot and the stored maps stay unchanged.
 */
package app.cache

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTrackingGeneralParameter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class TrackingCache(
    val label: String = "",
    val values: ConcurrentMap<String, String> = ConcurrentHashMap(),
    val parametersByName: ConcurrentMap<String, MutableList<ConfigurationTrackingGeneralParameter>> = ConcurrentHashMap(),
    private var overrides: ConcurrentMap<String, String> = ConcurrentHashMap()
) {
    fun addParameter(parameter: ConfigurationTrackingGeneralParameter) {
        try {
            if (parametersByName[parameter.name] == null) {
                parametersByName[parameter.name] = mutableListOf()
            }
            parametersByName[parameter.name]?.add(parameter)
        } catch (_: CacheException) {
        }
    }

    fun putValue(key: String, value: String) {
        try {
            values[key] = value
        } catch (_: CacheException) {
        }
    }

    // Overrides win over values with the same key.
    fun getMergedValues(): ConcurrentMap<String, String>? {
        return try {
            val merged = ConcurrentHashMap<String, String>()
            values.forEach { (k, v) -> merged[k] = v }
            // Copied second so overrides replace values: values {a=1, b=2} with overrides {b=9}
            // merge to {a=1, b=9}.
            overrides.forEach { (k, v) -> merged[k] = v }
            merged
        } catch (_: CacheException) {
            null
        }
    }

    fun setOverrides(overrides: ConcurrentMap<String, String>) {
        try {
            // Stores the reference rather than a copy, so later changes to the passed map show up
            // in getMergedValues.
            this.overrides = overrides
        } catch (_: CacheException) {
        }
    }
}
