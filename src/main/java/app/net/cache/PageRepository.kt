package app.net.cache

import app.core.render.ErrorCodes
import app.core.screen.ListParser
import app.core.share.Result
import app.core.view.BaseParser
import app.core.view.ResultValidator
import app.net.fetch.FetchResults
import app.net.parse.PageKey

class PageRepository(
    private val loader: BaseParser<PageKey>,
    private val parser: ResultValidator
) : ListParser<Result<PageKey>> {
    override fun parse(
        list: List<String>
    ): Result<PageKey> = when (val result = loader.parseItems(list)) {
        is Result.Value -> {
            val code = validate(result.value)
            if (code != ErrorCodes.OK.code()) Result.IntValue(code)
            else Result.Value(result.value)
        }
        is Result.IntValue -> Result.IntValue(result.number)
    }

    // Returns the error code of the first failing check, or OK.
    private fun validate(page: PageKey) = if (!parser.isValid(page.source))
        ErrorCodes.NOT_FOUND.code()
    else if (page.name.isEmpty()) FetchResults.EMPTY_NAME.code()
    else if (page.path.isEmpty()) ErrorCodes.EMPTY_KEY.code()
    else ErrorCodes.OK.code()
}
