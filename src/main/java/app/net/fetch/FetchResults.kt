package app.net.fetch

/** The code of a page key whose name is empty (PageRepository's check). */
enum class FetchResults(private val code: Int) {
    EMPTY_NAME(1);

    fun code(): Int = code
}
