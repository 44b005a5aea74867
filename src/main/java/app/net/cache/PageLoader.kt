package app.net.cache

import app.codec2.JsonAccessor
import app.core.render.ErrorCodes
import app.core.share.Result
import app.core.view.BaseParser
import app.net.fetch.FetchSettings
import app.net.parse.PageKey

class PageLoader(accessor: JsonAccessor) : BaseParser<PageKey>(accessor) {
    var version = FetchSettings.DEFAULT_VERSION.value()

    override fun getPrimaryIndex() = version

    override fun parseItems(list: List<String>): Result<PageKey> =
        loadPages(list)

    /** Builds a key from the parsed source and the name and path entries of the list. */
    private fun loadPages(
        list: List<String>
    ): Result<PageKey> {
        val status = parseFromList(list)
        return if (status != ErrorCodes.OK.code()) Result.IntValue(status)
        else Result.Value(
            PageKey(parsedResult, list[FetchSettings.NAME_INDEX.value()],
                list[FetchSettings.PATH_INDEX.value()])
        )
    }
}
