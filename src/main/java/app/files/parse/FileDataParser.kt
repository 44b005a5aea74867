/*
 * Turns a positional string list into a record holder, reading each field at the index
 * FileFieldIndex assigns it.
 */
package app.files.parse

import app.files.fields.FileFieldIndex
import app.files.model.FileDataRecord
import app.files.model.FileDataRecordHolder

class FileDataParser {

    fun parse(list: List<String>): FileDataRecordHolder =
        FileDataRecordHolder(
            record = list.toRecord()
        )

    /**
     * A list shorter than the largest index used throws IndexOutOfBoundsException here, because no
     * size or emptiness check is made.
     */
    private fun List<String>.toRecord(): FileDataRecord =
        FileDataRecord(
            name = this[FileFieldIndex.NAME.value()],
            type = this[FileFieldIndex.TYPE.value()],
            path = this[FileFieldIndex.PATH.value()]
        )
}
