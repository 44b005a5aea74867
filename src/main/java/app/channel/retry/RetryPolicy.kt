package app.channel.retry

/** Error codes of the screen settings commands, beside 10 (the setting cannot be read or written). */
enum class RetryPolicy(val code: Int) {
    INVALID_VALUE(11),
    UNKNOWN(12)
}
