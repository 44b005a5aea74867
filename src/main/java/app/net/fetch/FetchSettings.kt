package app.net.fetch

/** Where a page's entries stand in the list that PageLoader reads: its source first, then its name and path. */
enum class FetchSettings(private val value: Int) {
    DEFAULT_VERSION(0),
    NAME_INDEX(1),
    PATH_INDEX(2);

    fun value(): Int = value
}
