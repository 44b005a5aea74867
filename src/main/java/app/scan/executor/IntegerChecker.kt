package app.scan.executor

object IntegerChecker {
    /** Whether the text is a whole number that fits an Int. */
    @JvmStatic
    fun isNumeric(text: String): Boolean = text.toIntOrNull() != null
}
