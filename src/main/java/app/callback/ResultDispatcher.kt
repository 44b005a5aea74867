package app.callback

import app.core3.AppContext
import app.core.provider.Provider
import app.core.render.ActionCodes
import app.net.parse.ParsedPage
import app.pipeline.Pipeline
import app.pipeline.StatusListener

/** Передаёт действие в [app.core.provider.Submitter] из [Provider] и сообщает результат слушателю. */
class ResultDispatcher(private val provider: Provider<(ParsedPage) -> Unit>) : Pipeline {

    private lateinit var listener: StatusListener

    override fun getStage(): Int = ActionCodes.INVALID_ARGUMENT.code
    override fun getCount(): Int = 628

    override fun run(ctx: AppContext?, actionCode: List<String>, extras: MutableList<String>) {
        val submitter = provider.create()
        submitter.submit(
            actionCode,
            { parsed -> updateResult(extras, parsed) },
            { progress -> reportProgress(progress) }
        )
    }

    override fun setListener(listener: StatusListener) { this.listener = listener }

    private fun reportProgress(percent: Int) {
        listener.onProgress(percent)
    }

    private fun updateResult(extras: MutableList<String>, parsed: ParsedPage) {
        extras[0] = parsed.raw
        extras[1] = parsed.title
        listener.onStatus(extras)
    }
}
