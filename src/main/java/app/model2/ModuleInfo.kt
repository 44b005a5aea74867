/*
 * Describes one module by name, path, version, source and checksum, plus an enabled flag.
 */
package app.model2

@Suppress("unused")
class ModuleInfo(
    val moduleName: String,
    val modulePath: String,
    val moduleVersion: String,
    @get:JvmName("isEnabled") val enabled: Boolean,
    val moduleSource: String,
    val moduleChecksum: String
)
