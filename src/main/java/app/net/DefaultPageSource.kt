/*
 * Fetches a page for a key, only when the default session cache holds an entry for that key marked
 * remote. It builds a URL from the client settings and the key, logs the request, loads it, and
 * turns the loader's result into a PageSource result.
 */
package app.net

import android.content.Context
import app.bitmap.cache.BitmapCache
import app.bitmap.cache.SessionManager
import app.cache.expiry.CachingLoader
import app.cache.expiry.EventListener
import app.cache.network.HttpPageLoader
import app.cache.network.PageLoader
import app.http.url.ClientInfo
import app.http.url.HttpUrlBuilder
import java.net.MalformedURLException

/** Default implementation of [PageSource]. */
class DefaultPageSource @JvmOverloads constructor(
  context: Context,
  private val reader: PageLoader = HttpPageLoader.create(context),
  private val writer: EventListener = CachingLoader(context),
  private val requestConfig: ClientInfo = ClientInfo(),
  private val factory: StoreFactory = StoreFactory()
) : PageSource {

  override operator fun get(key: String): PageSource.Result {
    // Any other key is a miss, and no URL is built or logged.
    if (!isCached(key)) {
      return PageSource.Result.Miss
    }
    // A malformed URL is returned as a Failure instead of being thrown.
    val url = try {
      buildUrl(key)
    } catch (e: MalformedURLException) {
      return PageSource.Result.Failure(e)
    }

    // The log runs before loading, so requests that later fail are logged too.
    writer.log(key, url)

    return when (val pageResult = reader.load(url)) {
      is PageLoader.Result.Failure -> if (pageResult.error is PageLoader.LoadException) {
        PageSource.Result.Miss
      } else {
        PageSource.Result.Failure(pageResult.error)
      }

      is PageLoader.Result.Success -> CachedPage(pageResult.bytes, url, pageResult.key).let {
        PageSource.Result.Success(it)
      }
    }
  }

  private fun buildUrl(key: String): String {
    return factory.createStore(requestConfig.clientName)
      .withScheme(requestConfig.sessionId)
      .withPort(requestConfig.locale)
      .withPath(requestConfig.regionCode)
      .withUserInfo(requestConfig.userAgent)
      .withHost(key)
      .build()
  }

  private fun isCached(key: String): Boolean {
    // A missing cache or entry counts as not cached.
    return factory.defaultStore()?.getEntry(key)?.isRemote ?: false
  }

  class StoreFactory {
    fun defaultStore(): BitmapCache? = SessionManager.defaultCache

    fun createStore(clientName: String) = HttpUrlBuilder(clientName)
  }
}
