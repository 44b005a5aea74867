package app.cache.expiry

import android.content.Context
import app.http.EditResult
import app.http.HttpRequest

/** Notes each page fetched from the network, by its address, in the default ExpiryCache. */
class CachingLoader(private val context: Context, private val cache: ExpiryCache = ExpiryCache.getDefault()) : EventListener {

    override fun log(event: String, value: String) {
        cache.put(HttpRequest.Builder().method(EditResult.DEFAULT).url(value).build())
    }
}
