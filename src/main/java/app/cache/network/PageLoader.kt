/*
 * Defines page loading as a call that returns either the body bytes with a key, or an error.
 */
package app.cache.network

interface PageLoader {

    sealed class Result {
        class Success(val bytes: ByteArray, val key: String) : Result()
        class Failure(val error: Throwable) : Result()
    }

    class LoadException : Exception()

    fun load(pageNumber: String): Result
}
