package app.pages

import app.core3.AppContext
import app.core.provider.Provider
import app.core.provider.Submitter
import app.core.render.Stages
import app.pages.model.PageLink
import app.pipeline.Pipeline
import app.pipeline.StatusListener

class PageSyncer(
    private val source: Provider<(PageLink) -> Unit>
) : Pipeline {

    private lateinit var listener: StatusListener

    override fun getStage(): Int
        = Stages.current()

    override fun getCount(): Int = 628

    override fun run(ctx: AppContext, config: List<String>, sessionId: List<String>) {
        source.create().submit(
            config,
            { entry ->
                notifyStatus(sessionId, entry)
            },
            { progress ->
                notifyError(progress)
            }
        )
    }

    override fun setListener(listener: StatusListener) {
        this.listener = listener
    }

    private fun notifyError(code: Int) {
        this.listener.onProgress(code)
    }

    // Writes the entry's title and url into the first two slots before reporting them.
    private fun notifyStatus(sessionId: List<String>, entry: PageLink) {
        sessionId as MutableList<String>
        sessionId[0] = entry.title
        sessionId[1] = entry.url
        this.listener.onStatus(sessionId)
    }
}
