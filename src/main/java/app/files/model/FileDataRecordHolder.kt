/*
 * Wraps one parsed record so it can travel as a Success payload.
 */
package app.files.model

data class FileDataRecordHolder(
    val record: FileDataRecord
)
