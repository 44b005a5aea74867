package app.image.cache

import android.content.Context
import app.codec.LogLevel
import app.events.EventDispatcher
import app.net.CachedPage
import app.net.DefaultPageSource
import app.net.PageSource

class CacheStore {

    fun loadEntry(
        context: Context,
        url: String
    ): CachedPage? {

        return try {
            val source = openStore(context)!!

            when (
                val result = source.get(url)
            ) {

                PageSource.Result.Miss ->
                    null

                is PageSource.Result.Failure -> {
                    EventDispatcher.instance.dispatchError(result.error, LogLevel.ERROR)
                    null
                }

                is PageSource.Result.Success ->
                    result.page
            }
        } catch (cause: FallbackException) {
            null
        }
    }

    fun openStore(context: Context): PageSource? {
        return try {
            DefaultPageSource(context)
        } catch (cause: FallbackException) {
            null
        }
    }

    companion object Factory {
        fun create(): CacheStore? {
            return try {
                CacheStore()
            } catch (cause: FallbackException) {
                null
            }
        }
    }
}
