/*
 * Parses a permission list into a result and, by its kind, either stores a token and hands the
 * callbacks to a processor or reports an error code.
 */
package app.lifecycle.permission.request

import app.core.provider.Submitter
import app.core.screen.Deliverer
import app.core.screen.ListParser
import app.core.screen.Processor
import app.core.share.Result
import app.lookup.model.LookupKey

class PermissionRequest2(
    private val source: ListParser<Result<LookupKey>>,
    private val store: Deliverer<LookupKey>,
    private val sink: Processor<() -> Unit>
) : Submitter<() -> Unit> {

    override fun submit(permissions: List<String>, onDone: () -> Unit, onError: (Int) -> Unit) {
        try {
            request(permissions, onDone, onError)
        } catch (p: RequestException) {
        }
    }

    /**
     * An IntValue result calls onError with its number, so 5 gives onError(5); a result of any
     * other kind calls neither callback.
     */
    fun request(permissions: List<String>, onDone: () -> Unit, onError: (Int) -> Unit) {
        try {
            val result = source.parse(permissions)
            if (result is Result.Value) {
                val token = result.value
                // The token is delivered before the sink receives onDone and onError.
                store.deliver(token)
                sink.process(onDone, onError)
            } else if (result is Result.IntValue) {
                onError(result.number)
            }
        } catch (p: RequestException) {
        }
    }
}
