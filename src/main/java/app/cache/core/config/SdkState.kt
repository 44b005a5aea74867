package app.cache.core.config

/** The outcome codes that the marketing SDK calls hand to their callbacks: ValidCode is success. */
enum class SdkState(private val value: Int) {
    ValidCode(0),
    unknown(1),
    ErrorFactory(2);

    fun code(): Int = value
}
