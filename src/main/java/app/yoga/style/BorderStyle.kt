/*
 * Reads border widths through a ViewResolver and writes them to YogaProps edge by edge.
 * applyBorder first asks hasValue whether one key holds a non-empty string. If it does, a single
 * key is applied to YogaEdge.ALL and the per-edge keys are skipped. Otherwise top, bottom, left
 * and right are each resolved and applied through applyBorderEdge.
 */
package app.yoga.style

import app.strings.decode.NumberDecoder
import app.strings.decode.StringDecoderE
import app.strings.table.StringDecoder
import app.strings.table.StringTableG
import app.strings.table.StringTableJ
import app.strings.table.StringTableM
import app.view.util.DimensionParser
import app.views.resolve.ViewResolver
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaProps
import com.facebook.yoga.YogaUnit

/**
 * Apply border properties to Yoga layout.
 */
internal object BorderStyle {

    /**
     * A whitespace-only string still counts as present, because only null and empty are rejected.
     */
    fun hasValue(resolver: ViewResolver): Boolean {
        val seed = StringTableJ.seed()
        val value = resolver.resolveString(
            StringTableJ.decode(if (seed * 5 % seed != 0) StringTableM.decode(116, 69, "") else "", 1, 62)
        )
        return !value.isNullOrEmpty()
    }

    /**
     * A null or empty value resets this edge to 0f. A value that DimensionParser cannot parse
     * returns without touching the edge. A parsed dimension is applied only when its unit is
     * POINT, and any other unit leaves the edge as it was.
     */
    fun applyBorderEdge(resolver: ViewResolver, props: YogaProps, key: String, edge: YogaEdge) {
        val value = resolver.resolveString(key)
        if (value.isNullOrEmpty()) {
            props.setBorder(edge, 0f)
            return
        }
        val dim = DimensionParser.parse(value) ?: return
        if (dim.unit == YogaUnit.POINT) {
            props.setBorder(edge, dim.value)
        }
    }

    fun applyBorder(resolver: ViewResolver, props: YogaProps) {
        if (hasValue(resolver)) {
            val allSeed = StringDecoder.seed()
            applyBorderEdge(resolver, props, StringDecoder.decode(if (allSeed * 4 % allSeed == 0) "" else StringDecoderE.decode("", 121, 58), 103, 1), YogaEdge.ALL)
            return
        }
        // In this path each edge uses its own key, and they are applied in the order top, bottom,
        // left, right.
        val topSeed = StringDecoder.seed()
        applyBorderEdge(resolver, props, StringDecoder.decode(if (topSeed * 5 % topSeed == 0) "" else NumberDecoder.decode(36, ""), 37, 3), YogaEdge.TOP)
        val bottomSeed = StringDecoder.seed()
        applyBorderEdge(resolver, props, StringDecoder.decode(if (bottomSeed * 2 % bottomSeed != 0) StringTableG.decode(46, 33, "") else "", 47, 2), YogaEdge.BOTTOM)
        val leftSeed = StringDecoder.seed()
        applyBorderEdge(resolver, props, StringDecoder.decode(if (leftSeed * 5 % leftSeed != 0) StringTableJ.decode("", 125, 90) else "", 115, 1), YogaEdge.LEFT)
        val rightSeed = StringDecoder.seed()
        applyBorderEdge(resolver, props, StringDecoder.decode(if (rightSeed * 3 % rightSeed == 0) "" else StringTableJ.decode("", 28, 14), 44, 1), YogaEdge.RIGHT)
    }
}
