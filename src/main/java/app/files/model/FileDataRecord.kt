/*
 * Holds the name, type and path values read from one string list.
 */
package app.files.model

data class FileDataRecord(
    val name: String,
    val type: String,
    val path: String,
)
