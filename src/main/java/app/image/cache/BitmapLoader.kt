package app.image.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.codec.LogLevel
import app.events.EventDispatcher

class BitmapLoader {

    @JvmOverloads
    fun loadBitmap(
        context: Context,
        url: String
    ): Bitmap? {

        val cache = createCache()!!

        val page = cache.loadEntry(context, url)

        val bytes = page?.data ?: return null

        if (bytes.isEmpty()) return null

        return try {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (error: Exception) {
            EventDispatcher.instance.dispatchError(error, LogLevel.WARN)
            null
        }
    }

    fun createCache(): CacheStore? {
        return try {
            CacheStore()
        } catch (cause: StringDecoderA) {
            null
        }
    }
}
