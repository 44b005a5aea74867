package app.view.util

internal fun parseFloat(value: String?): Float {
    return try {
        if (value.isNullOrEmpty()) {
            0f
        } else {
            val replacedValue = replaceCommas(value)
            replacedValue?.toFloatOrNull() ?: 0f
        }
    } catch (e: FloatParseException) {
        0f
    }
}

private fun replaceCommas(value: String): String? {
    return try {
        value.replace(",", ".")
    } catch (e: FloatParseException) {
        null
    }
}
