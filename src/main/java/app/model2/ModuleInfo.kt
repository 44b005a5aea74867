package app.model2

@Suppress("unused")
class ModuleInfo(
    val moduleName: String,
    val modulePath: String,
    val moduleVersion: String,
    val enabled: Boolean,
    val moduleSource: String,
    val moduleChecksum: String
)
