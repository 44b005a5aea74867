package app.callback.queue

import app.net.parse.PageKey
import app.core.provider.Submitter
import app.core.screen.Deliverer
import app.core.screen.ListParser
import app.core.screen.Processor
import app.core.share.Result
import app.net.parse.ParsedPage

/** Разбирает список, передаёт результат в [Deliverer] и запускает [Processor]; при ошибке сообщает код. */
class RequestHandler(
    private val loader: ListParser<Result<PageKey>>,
    private val sink: Deliverer<PageKey>,
    private val callbackHolder: Processor<(ParsedPage) -> Unit>
) : Submitter<(ParsedPage) -> Unit> {
    override fun submit(actionCode: List<String>, onPayload: (ParsedPage) -> Unit, onError: (Int) -> Unit) {
        when (val parsed = loader.parse(actionCode)) {
            is Result.Value -> {
                sink.deliver(parsed.value)
                callbackHolder.process(onPayload, onError)
            }
            is Result.IntValue -> onError(parsed.number)
        }
    }
}
