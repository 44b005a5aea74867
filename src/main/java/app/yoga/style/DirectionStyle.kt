/*
 * Resolves layout direction and flex direction strings and sets them on YogaProps. applyDirection
 * matches the resolved string first and falls back to the view's resources configuration. If
 * neither gives a value, it sets nothing. applyFlexDirection always sets a value and uses ROW for
 * missing or unmatched input. Both methods select a branch by hashCode and then confirm it with an
 * equality test against a decoded string.
 */
package app.yoga.style

import android.view.View
import app.strings.decode.StringDecoderB
import app.strings.decode.StringDecoderE
import app.strings.extra.StringTableGA
import app.strings.table.StringDecoder
import app.strings.table.StringTableA
import app.strings.table.StringTableJ
import app.views.resolve.ViewResolver
import com.facebook.yoga.YogaDirection
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaProps

/**
 * Apply direction and flex-direction properties to Yoga layout.
 */
internal object DirectionStyle {

    /**
     * Reads the direction from the view's resources configuration, not from the view's own
     * resolved layout direction. Any constant other than LTR, RTL or INHERIT yields null.
     */
    fun getDirectionFromView(view: View): YogaDirection? {
        return when (view.resources.configuration.layoutDirection) {
            android.util.LayoutDirection.LTR -> YogaDirection.LTR
            android.util.LayoutDirection.RTL -> YogaDirection.RTL
            android.util.LayoutDirection.INHERIT -> YogaDirection.INHERIT
            else -> null
        }
    }

    fun applyDirection(resolver: ViewResolver, props: YogaProps) {
        val keySeed = StringDecoderE.seed()
        val value = resolver.resolveString(
            StringDecoderE.decode(if (keySeed * 2 % keySeed != 0) StringDecoder.decode("", 46, 28) else "", 2, 29)
        )
        // Each key is picked by its hash first and then compared for equality
        val direction = when (value?.hashCode()) {
            107498 -> {
                val seed = StringDecoderE.seed()
                // A value with this hash that is not equal yields null, which passes control on to
                // the configuration direction.
                if (value == StringDecoderE.decode(if (seed * 5 % seed == 0) "" else StringTableGA.decode(72, ""), 3, 82)) YogaDirection.LTR else null
            }
            113258 -> {
                val seed = StringDecoderE.seed()
                if (value == StringDecoderE.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 60, 89), 3, 82)) YogaDirection.RTL else null
            }
            1946980603 -> {
                val seed = StringDecoderE.seed()
                if (value == StringDecoderE.decode(if (seed * 2 % seed != 0) StringTableA.decode(123, 64, "") else "", 3, 22)) YogaDirection.INHERIT else null
            }
            else -> null
        } ?: getDirectionFromView(resolver.view) ?: return
        // Reached only when the resolved key or the view's configuration gave a direction;
        // otherwise the elvis chain above returns first and leaves the current direction
        // untouched.
        props.setDirection(direction)
    }

    /**
     * A null value makes value?.hashCode() null, which falls to the else branch. So flex direction
     * is always set, and the default is ROW.
     */
    fun applyFlexDirection(resolver: ViewResolver, props: YogaProps) {
        val keySeed = StringDecoderB.seed()
        val value = resolver.resolveString(
            StringDecoderB.decode(if (keySeed * 4 % keySeed != 0) StringTableJ.decode("", 63, 109) else "", 2)
        )
        // Each key is picked by its hash first and then compared for equality
        val direction = when (value?.hashCode()) {
            113114 -> {
                val seed = StringDecoderB.seed()
                // Both outcomes are ROW, so the equality test does not change the result in this
                // branch.
                if (value == StringDecoderB.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 37, 90), 3)) YogaFlexDirection.ROW else YogaFlexDirection.ROW
            }
            -1448970769 -> {
                val seed = StringDecoderB.seed()
                if (value == StringDecoderB.decode(if (seed * 3 % seed == 0) "" else StringTableJ.decode("", 105, 15), 3)) YogaFlexDirection.ROW_REVERSE else YogaFlexDirection.ROW
            }
            -1354837162 -> {
                val seed = StringDecoderB.seed()
                if (value == StringDecoderB.decode(if (seed * 2 % seed == 0) "" else StringDecoderB.decode("", 27), 2)) YogaFlexDirection.COLUMN else YogaFlexDirection.ROW
            }
            1272730475 -> {
                val seed = StringDecoderB.seed()
                if (value == StringDecoderB.decode(if (seed * 4 % seed != 0) StringTableJ.decode("", 2, 11) else "", 5)) YogaFlexDirection.COLUMN_REVERSE else YogaFlexDirection.ROW
            }
            else -> YogaFlexDirection.ROW
        }
        // Every mismatch above also maps to ROW, so an unrecognised string resets any earlier flex
        // direction to ROW.
        props.setFlexDirection(direction)
    }
}
