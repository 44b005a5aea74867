/*
 * A request that also holds settings with optional host, user and region, defaulting to one shared
 * instance.
 */
package app.cache.request

class SignedRequest(
    key: String?,
    namespace: String,
    settings: Settings = Settings.DEFAULT
): Request(key, namespace) {

    open class Settings(
        val host: String? = null,
        val user: String? = null,
        val region: String? = null
    ) {
        companion object {
            /**
             * Shared all-null settings used whenever no settings are passed.
             */
            val DEFAULT = Settings()
        }
    }

    /** The settings of a request with one attribute (app.parse.mapping.SecondaryMapParser). */
    class Settings2(val attributeOne: String? = null) : Settings()

    val settings = settings
}
