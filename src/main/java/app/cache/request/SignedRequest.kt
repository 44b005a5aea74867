package app.cache.request

class SignedRequest(
    key: String?,
    namespace: String,
    settings: Settings = Settings.DEFAULT
): Request(key, namespace) {

    class Settings(
        val host: String? = null,
        val user: String? = null,
        val region: String? = null
    ) {
        companion object {
            val DEFAULT = Settings()
        }
    }

    val settings = settings
}
