package app.files.fields

/** Where each field of a file record stands in the list of values that a process step hands in. */
enum class FileFieldIndex(private val index: Int) {
    NAME(0),
    TYPE(1),
    PATH(2);

    fun value(): Int = index
}
