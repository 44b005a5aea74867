/*
 * Parses a string list into a record holder and converts it into a Result, failing with a
 * validation code when any field is empty.
 */
package app.files.parse

import app.cache.codes.ErrorCodes
import app.cache.codes.ValidationCodes
import app.cache.result.Result
import app.files.model.FileDataRecord
import app.files.model.FileDataRecordHolder

class FileDataResultMapper(
    private val parser: FileDataParser
) {

    fun parseOutcome(list: List<String>): Result<FileDataRecordHolder> {
        val holder = parser.parse(list)
        val code = validate(holder.record)
        // Any code other than OK becomes a Failure. For example, a list whose path entry is empty
        // yields Failure carrying the FailedCode value.
        return if (code != ErrorCodes.OK.value()) Result.Failure(code)
        else Result.Success(holder)
    }

    // Every field of the record must be non-empty
    private fun validate(model: FileDataRecord): Int =
        if (
            model.name.isEmpty() ||
            model.type.isEmpty() ||
            model.path.isEmpty()
        ) ValidationCodes.FailedCode.value() else ErrorCodes.OK.value()
}
