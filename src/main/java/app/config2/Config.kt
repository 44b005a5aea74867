/*
 * Mutable settings holder with defaults: names, count 8, limit 800, threshold 80, optional extras
 * map.
 */
package app.config2

import app.face.AppConstants

internal data class Config(
    var extras: HashMap<String, Any?>? = null,
    var names: List<String> = AppConstants.DEFAULT_NAMES,
    var count: Int = 8,
    var limit: Int = 800,
    var threshold: Int = 80
)
