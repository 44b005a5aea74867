package app.screenshot

import android.app.Activity
import android.graphics.Bitmap
import app.core3.ServiceContainer
import app.cache.entry.CacheEntry
import app.client.ApiClient
import app.client.ApiException
import app.core.render.ErrorCodes
import app.core.render.ErrorMapper
import app.core.screen.Deliverer
import app.core.screen.Processor
import app.core.screen.ScreenFactory
import app.core.share.Result
import app.strings.StringHelper
import app.tables.StringTable

/** Получает bitmap через ApiClient.loadBitmap и сохраняет его в JPEG. */
class BitmapSaver(private val activity: Activity?, private val factory: ScreenFactory) : Deliverer<CacheEntry>,
    Processor<() -> Unit> {

    lateinit var source: CacheEntry
        private set

override fun deliver(item: CacheEntry) { source = item }

    override fun process(callbackHolder: () -> Unit, onError: (Int) -> Unit) {
        when (val bound = factory.bind(activity, source.category)) {
            is Result.Value -> captureBitmap(bound.value, callbackHolder, onError)
            is Result.IntValue -> onError(bound.number)
        }
    }

    fun captureBitmap(
        client: ApiClient,
        callbackHolder: () -> Unit,
        onError: (Int) -> Unit
    ) {
        try {
            val bmp = client.loadBitmap(source.title, source.author)
            val path = source.content
            writeJpeg(path, bmp)
            callbackHolder()
        } catch (e: IllegalArgumentException) {
            onError(ErrorCodes.INVALID_ARGUMENT.code)
        } catch (e: ApiException) {
            onError(ErrorMapper.map(e.code))
        }
    }

    fun writeJpeg(path: String, bmp: Bitmap) {
        ServiceContainer.getStorage().saveBitmapCompressed(
            path,
            bmp,
            StringTable.decode(
                StringTable.seed().let { s -> if (s * 3 % s != 0) StringHelper.decode("", 113) else "" },
                5,
                36
            ),
            Bitmap.CompressFormat.JPEG,
            100
        )
    }
}
