package app.net

/** API for fetching pages. */
interface PageSource {

    /** Queries content matching [key]. Returns the result of the query. */
    operator fun get(key: String): Result

    /** Outcome of querying the page. */
    sealed class Result {
        data class Success(val page: CachedPage) : Result()
        data class Failure(val error: Throwable) : Result()
        object Miss : Result()
    }
}
