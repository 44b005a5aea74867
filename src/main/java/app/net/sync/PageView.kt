package app.net.sync

import android.app.Activity
import app.client.ApiClient
import app.client.ApiException
import app.codec2.Base64Decoder
import app.core.render.ErrorCodes
import app.core.render.ErrorMapper
import app.core.screen.Deliverer
import app.core.screen.Processor
import app.core.screen.ScreenFactory
import app.core.share.Result
import app.net.parse.PageKey
import app.net.parse.ParsedPage

class PageView(private val activity: Activity?, private val presenter:
ScreenFactory) : Deliverer<PageKey>, Processor<(ParsedPage) -> Unit> {
    lateinit var key: PageKey

    /** Binds the current key's source and passes the page or an error code on. */
    override fun process(onPage: (ParsedPage) -> Unit, onError: (Int) -> Unit) {
        when (val result = presenter.bind(activity, key.source)) {
            is Result.Value -> {
                handleResult(result.value, onPage, onError)
            }
            is Result.IntValue -> {
                onError(result.number)
            }
        }
    }

    override fun deliver(p: PageKey) {
        key = p
    }

    /** Fetches the encoded page, decodes it and reports the page or an error code. */
    private fun handleResult(
        client: ApiClient,
        onPage: (ParsedPage) -> Unit, onError: (Int) -> Unit
    ) {
        try {
            val encoded = client.getEncoded(key.name, key.path)
            val decoded = Base64Decoder().decodeToString(encoded)
            if (decoded.isNotEmpty()) {
                onPage(ParsedPage(encoded, decoded))
            } else {
                onError(ErrorCodes.EMPTY_RESULT.code())
            }
        } catch (e: IllegalArgumentException) {
            onError(ErrorCodes.INVALID_ARGUMENT.code())
        } catch (e: ApiException) {
            onError(ErrorMapper.map(e.code))
        }
    }
}
