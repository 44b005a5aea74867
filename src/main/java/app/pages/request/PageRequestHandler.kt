package app.pages.request

import app.core.provider.Submitter
import app.core.screen.Deliverer
import app.core.screen.ListParser
import app.core.screen.Processor
import app.core.share.Result
import app.pages.model.PageLink
import app.pages.model.PageRecord

class PageRequestHandler(
    private val source: ListParser<Result<PageRecord>>,
    private val decoder: Deliverer<PageRecord>,
    private val consumer: Processor<(PageLink) -> Unit>
) : Submitter<(PageLink) -> Unit> {

    override fun submit(
        query: List<String>,
        onResult: (PageLink) -> Unit,
        onProgress: (Int) -> Unit
    ) {
        fetchPages(query, onResult, onProgress)
    }

    private fun fetchPages(
        query: List<String>,
        onResult: (PageLink) -> Unit,
        onProgress: (Int) -> Unit
    ) {
        when (val result = source.parse(query)) {
            is Result.Value -> {
                decoder.deliver(result.value)
                consumer.process(onResult, onProgress)
            }
            is Result.IntValue -> onProgress(result.number)
            else -> Unit
        }
    }
}
