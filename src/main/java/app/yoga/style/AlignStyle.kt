/*
 * Reads alignment strings through a ViewResolver, turns them into YogaAlign values and writes them
 * into YogaProps for align-content, align-items and align-self. Each apply method resolves one key
 * and passes the string to parseAlign with its own fallback. It then hands the result to the
 * matching setter. parseAlign picks a branch by the string's hashCode and then confirms it by
 * equality with a decoded string. The object holds no state, so the three apply methods can run in
 * any order.
 */
package app.yoga.style

import app.strings.StringHelper
import app.strings.decode.NumberDecoder
import app.strings.decode.StringDecoderB
import app.strings.decode.StringDecoderE
import app.strings.table.StringDecoder
import app.strings.table.StringTableA
import app.strings.table.StringTableG
import app.strings.table.StringTableJ
import app.strings.table.StringTableM
import app.views.resolve.ViewResolver
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaProps

/**
 * Apply alignment properties to Yoga layout.
 */
internal object AlignStyle {

    /**
     * Returns default when value is null and when it matches none of the eight branches. A
     * different string that shares a branch's hash also fails the equality test and falls back to
     * default. Example: with default STRETCH, a null value returns STRETCH without being hashed.
     */
    fun parseAlign(value: String?, default: YogaAlign): YogaAlign? {
        if (value == null) return default
        // Each key is picked by its hash first and then compared for equality
        return when (value.hashCode()) {
            -46581362 -> {
                val seed = StringDecoderE.seed()
                // Only an exactly equal string gives FLEX_START; any other value landing on this
                // hash gets the caller's default, not null.
                if (value == StringDecoderE.decode(if (seed * 5 % seed != 0) StringDecoderE.decode("", 41, 27) else "", 5, 64)) YogaAlign.FLEX_START else default
            }
            1742952711 -> {
                val seed = StringDecoderE.seed()
                if (value == StringDecoderE.decode(if (seed * 4 % seed != 0) NumberDecoder.decode(61, "") else "", 5, 21)) YogaAlign.FLEX_END else default
            }
            -1364013995 -> {
                val seed = StringDecoderE.seed()
                if (value == StringDecoderE.decode(if (seed * 2 % seed != 0) StringHelper.decode("", 30) else "", 4, 34)) YogaAlign.CENTER else default
            }
            -1881872635 -> {
                val seed = StringDecoderE.seed()
                if (value == StringDecoderE.decode(if (seed * 2 % seed != 0) StringTableM.decode(56, 106, "") else "", 5, 39)) YogaAlign.STRETCH else default
            }
            -1720785339 -> {
                val seed = StringDecoderE.seed()
                if (value == StringDecoderE.decode(if (seed * 2 % seed == 0) "" else StringTableA.decode(71, 5, ""), 1, 28)) YogaAlign.BASELINE else default
            }
            441309761 -> {
                val seed = StringDecoderE.seed()
                if (value == StringDecoderE.decode(if (seed * 4 % seed != 0) StringDecoder.decode("", 81, 22) else "", 3, 95)) YogaAlign.SPACE_BETWEEN else default
            }
            1937124468 -> {
                val seed = StringDecoderE.seed()
                if (value == StringDecoderE.decode(if (seed * 3 % seed != 0) StringTableA.decode(39, 12, "") else "", 3, 114)) YogaAlign.SPACE_AROUND else default
            }
            3005871 -> {
                val seed = StringDecoderE.seed()
                if (value == StringDecoderE.decode(if (seed * 5 % seed != 0) StringTableG.decode(29, 37, "") else "", 3, 70)) YogaAlign.AUTO else default
            }
            else -> default
        }
    }

    /**
     * Missing or unrecognised values fall back to STRETCH, so align-content is always written and
     * overwrites any earlier setting.
     */
    fun applyAlignContent(resolver: ViewResolver, props: YogaProps) {
        val seed = StringTableA.seed()
        props.setAlignContent(
            parseAlign(
                resolver.resolveString(StringTableA.decode(1, 42, if (seed * 2 % seed == 0) "" else StringDecoderB.decode("", 39))),
                YogaAlign.STRETCH
            )
        )
    }

    fun applyAlignItems(resolver: ViewResolver, props: YogaProps) {
        val seed = StringDecoderE.seed()
        props.setAlignItems(
            parseAlign(
                resolver.resolveString(StringDecoderE.decode(if (seed * 5 % seed != 0) StringTableA.decode(104, 125, "") else "", 1, 66)),
                YogaAlign.STRETCH
            )
        )
    }

    /**
     * Unlike the other two setters, the fallback here is AUTO, so an absent value still writes
     * AUTO to align-self.
     */
    fun applyAlignSelf(resolver: ViewResolver, props: YogaProps) {
        val seed = StringTableJ.seed()
        props.setAlignSelf(
            parseAlign(
                resolver.resolveString(StringTableJ.decode(if (seed * 2 % seed == 0) "" else StringTableA.decode(84, 95, ""), 2, 99)),
                YogaAlign.AUTO
            )
        )
    }
}
