package app.core.view

import app.codec2.JsonAccessor
import app.core.render.ErrorCodes
import app.core.share.Result
import app.core.share.TextSpan
import app.strings.StringHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads a command's list: the entry at [getPrimaryIndex] is the JSON of the source span (its start, end and text,
 * under the app's hidden keys) that [parseFromList] puts in [parsedResult]; [parseItems] builds the rest.
 */
abstract class BaseParser<T>(private val accessor: JsonAccessor) {

    lateinit var parsedResult: TextSpan

    abstract fun getPrimaryIndex(): Int

    abstract fun parseItems(list: List<String>): Result<T>

    /** Returns OK once the span is read, else the code of what is missing or malformed. */
    fun parseFromList(list: List<String>): Int {
        val entry = list.getOrNull(getPrimaryIndex()) ?: return ErrorCodes.EMPTY_KEY.code()
        return try {
            val json = JSONObject(entry)
            val text = accessor.safeGetString(json, StringHelper.decode("", 3))
                ?: return ErrorCodes.EMPTY_KEY.code()
            parsedResult = TextSpan(
                accessor.safeGetInt(json, StringHelper.decode("", 1)),
                accessor.safeGetInt(json, StringHelper.decode("", 2)),
                text
            )
            ErrorCodes.OK.code()
        } catch (e: JSONException) {
            ErrorCodes.INVALID_ARGUMENT.code()
        }
    }
}
