package app.cache.codes

/** The code of a check that passed. */
enum class ErrorCodes(private val code: Int) {
    OK(0);

    fun value(): Int = code
}
