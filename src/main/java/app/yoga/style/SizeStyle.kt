/*
 * Reads height, min-height and max-height strings through a ViewResolver and applies them to
 * YogaProps according to the parsed unit. Each method returns without touching props when the
 * value is null, empty or cannot be parsed. Only applyHeight accepts AUTO. The min and max setters
 * take POINT and PERCENT only.
 */
package app.yoga.style

import app.strings.StringHelper
import app.strings.decode.NumberDecoder
import app.strings.decode.StringDecoderB
import app.strings.decode.StringDecoderE
import app.view.util.DimensionParser
import app.views.resolve.ViewResolver
import com.facebook.yoga.YogaProps
import com.facebook.yoga.YogaUnit

/**
 * Apply height constraints to Yoga layout: height and min/max height.
 */
internal object SizeStyle {

    fun applyHeight(resolver: ViewResolver, props: YogaProps) {
        val seed = StringDecoderE.seed()
        val value = resolver.resolveString(
            StringDecoderE.decode(if (seed * 5 % seed != 0) StringHelper.decode("", 102) else "", 3, 92)
        )
        if (value.isNullOrEmpty()) return
        val dim = DimensionParser.parse(value) ?: return
        // Any unit other than the three listed falls to the empty branch and leaves height
        // unchanged.
        when (dim.unit) {
            YogaUnit.POINT -> props.setHeight(dim.value)
            YogaUnit.PERCENT -> props.setHeightPercent(dim.value)
            YogaUnit.AUTO -> props.setHeightAuto()
            else -> {}
        }
    }

    fun applyMinHeight(resolver: ViewResolver, props: YogaProps) {
        val seed = StringHelper.seed()
        val value = resolver.resolveString(
            StringHelper.decode(if (seed * 5 % seed != 0) StringDecoderB.decode("", 119) else "", 5)
        )
        if (value.isNullOrEmpty()) return
        val dim = DimensionParser.parse(value) ?: return
        // There is no AUTO branch, so an auto value leaves min height as it was.
        when (dim.unit) {
            YogaUnit.POINT -> props.setMinHeight(dim.value)
            YogaUnit.PERCENT -> props.setMinHeightPercent(dim.value)
            else -> {}
        }
    }

    fun applyMaxHeight(resolver: ViewResolver, props: YogaProps) {
        val seed = NumberDecoder.seed()
        val value = resolver.resolveString(
            NumberDecoder.decode(4, if (seed * 2 % seed != 0) NumberDecoder.decode(31, "") else "")
        )
        if (value.isNullOrEmpty()) return
        val dim = DimensionParser.parse(value) ?: return
        // Same unit handling as min height: only point and percent values are written.
        when (dim.unit) {
            YogaUnit.POINT -> props.setMaxHeight(dim.value)
            YogaUnit.PERCENT -> props.setMaxHeightPercent(dim.value)
            else -> {}
        }
    }
}
