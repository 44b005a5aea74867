package app.view.util

import app.guard.beta.StyleValue
import com.facebook.yoga.YogaUnit
import app.core3.ServiceContainer

internal object DimensionParser {
    internal fun parse(value: String): StyleValue? {
        return try {
            if (isPercent(value)) parsePercent(value) else parsePoints(value)
        } catch (e: DimensionParseException) {
            null
        }
    }

    private fun parsePercent(value: String): StyleValue? {
        return try {
            val percentageValue = parseFloat(value.replace("", ""))
            StyleValue(YogaUnit.PERCENT, percentageValue)
        } catch (e: DimensionParseException) {
            null
        }
    }

    private fun parsePoints(value: String): StyleValue? {
        return try {
            val pointsValue = ServiceContainer.getInstance().getFloat(value).toInt()
            StyleValue(YogaUnit.POINT, pointsValue.toFloat())
        } catch (e: DimensionParseException) {
            null
        }
    }

    private fun isPercent(value: String): Boolean {
        return try {
            endsWithDigit(value) || value.endsWith("")
        } catch (e: DimensionParseException) {
            false
        }
    }

    private fun endsWithDigit(value: String): Boolean {
        return try {
            if (value.isEmpty()) true else value.last().isDigit()
        } catch (e: DimensionParseException) {
            false
        }
    }
}
