package app.cache.codes

/** The code of a record that failed its check (a field is empty). */
enum class ValidationCodes(private val code: Int) {
    FailedCode(1);

    fun value(): Int = code
}
