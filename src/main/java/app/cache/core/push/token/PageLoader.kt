/*
 * Gates a fetch on the shared Task2 status, then parses the string list and routes the result to
 * the message handler or the failure callback. At most one of onSuccess or onFailure is reached
 * through this class for each fetch call.
 */
package app.cache.core.push.token

import app.cache.core.config.SdkState
import app.cache.core.config.source.Outcome
import app.cache.core.push.message.handler.MessageHandler
import app.cache.core.push.message.payload.NamePair
import app.cache.core.push.message.sender.factory.SenderSourceFactory
import app.cache.core.push.registry.source.RegistrySource
import app.cache.core.sync.worker.task.Task2

class PageLoader(
    private val parser: SenderSourceFactory,
    private val resultHandler: MessageHandler,
    private val status: Task2
) : RegistrySource {

    override fun fetch(list: List<String>, onSuccess: (NamePair) -> Unit, onFailure: (Int) -> Unit) {
        try {
            // When the status is not the valid code, the status value itself is reported as the
            // failure code and the list is never parsed.
            if (status.priority == SdkState.ValidCode.code()) dispatch(list, onSuccess, onFailure) else onFailure(status.priority)
        } catch (e: TokenException) {
            // ignored
        }
    }

    private fun dispatch(list: List<String>, onSuccess: (NamePair) -> Unit, onFailure: (Int) -> Unit) {
        try {
            // A null outcome from the parser falls through to the empty branch, so neither
            // callback runs.
            when (val outcome = parser.open(list)) {
                is Outcome.Success -> resultHandler.dispatch(outcome.value, onSuccess, onFailure)
                is Outcome.Failure -> onFailure(outcome.code)
                else -> {}
            }
        } catch (e: TokenException) {
            // ignored
        }
    }
}
