package app.image.cache

import android.content.Context
import app.codec.LogLevel
import app.events.EventDispatcher
import app.net.CachedPage
import app.net.DefaultPageSource
import app.net.PageSource
import java.util.function.Supplier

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

    /** The name under which the video component looks its file up: loadEntry. */
    fun find(context: Context, url: String): CachedPage? = loadEntry(context, url)

    fun openStore(context: Context): PageSource? {
        return try {
            DefaultPageSource(context)
        } catch (cause: FallbackException) {
            null
        }
    }

    companion object Factory {
        /** Hands out a new store (create) to the Java callers. */
        @JvmField
        val factory: Supplier<CacheStore?> = Supplier { create() }

        fun create(): CacheStore? {
            return try {
                CacheStore()
            } catch (cause: FallbackException) {
                null
            }
        }
    }
}
