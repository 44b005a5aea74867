/*
 * Copies width, minimum width and maximum width from resolved style strings onto a Yoga node, each
 * method working on its own and in any order. Every method resolves one key and returns early on
 * an empty string or a value DimensionParser cannot read. Otherwise it calls the point or percent
 * setter that matches the unit. Only applyWidth also accepts AUTO.
 */
package app.yoga.style

import app.glyphs.GlyphDecoder
import app.strings.StringBank
import app.strings.StringStore
import app.strings.StringTable
import app.text.TextDecoder
import app.view.util.DimensionParser
import app.views.resolve.ViewResolver
import com.facebook.yoga.YogaProps
import com.facebook.yoga.YogaUnit

object SizeApplier {

        fun applyMaxWidth(tabBase: ViewResolver, node: YogaProps) {
            // An IotaGuardException from the lookup or parse is swallowed, leaving the max width
            // as it was without telling the caller.
            try {
                val keySeed = StringStore.seed()
                val rawMaxWidth = tabBase.resolveString(StringStore.decode(if (keySeed * 5 % keySeed != 0) GlyphDecoder.decode(93, "") else "", 1, 47))
                // An empty value leaves the node's max width as it was rather than clearing it.
                if (rawMaxWidth.isNullOrEmpty()) {
                    return
                }
                val maxResolved = DimensionParser.parse(rawMaxWidth) ?: return
                when (maxResolved.unit) {
                    YogaUnit.POINT -> node.setMaxWidth(maxResolved.value)
                    YogaUnit.PERCENT -> node.setMaxWidthPercent(maxResolved.value)
                    else -> {}
                }
            } catch (e: IotaGuardException) {
            }
        }

        fun applyMinWidth(tabBase: ViewResolver, node: YogaProps) {
            try {
                val keySeed = TextDecoder.seed()
                val rawMinWidth = tabBase.resolveString(TextDecoder.decode(if (keySeed * 2 % keySeed == 0) "" else TextDecoder.decode("", 14), 3))
                if (rawMinWidth.isNullOrEmpty()) {
                    return
                }
                val minResolved = DimensionParser.parse(rawMinWidth) ?: return
                // A unit other than point or percent, such as AUTO, is dropped, so min width
                // cannot be set to auto here.
                when (minResolved.unit) {
                    YogaUnit.POINT -> node.setMinWidth(minResolved.value)
                    YogaUnit.PERCENT -> node.setMinWidthPercent(minResolved.value)
                    else -> {}
                }
            } catch (e: IotaGuardException) {
            }
        }

        fun applyWidth(tabBase: ViewResolver, node: YogaProps) {
            try {
            val keySeed = StringTable.seed()
            val width = tabBase.resolveString(StringTable.decode(2, 99, if (keySeed * 2 % keySeed == 0) "" else StringBank.decode(79, 74, "")))
            if (width.isNullOrEmpty()) {
                return
            }
            val resolved = DimensionParser.parse(width) ?: return
            when (resolved.unit) {
                YogaUnit.POINT -> node.setWidth(resolved.value)
                YogaUnit.PERCENT -> node.setWidthPercent(resolved.value)
                // For example, a value parsed with unit AUTO calls setWidthAuto and ignores the
                // number.
                YogaUnit.AUTO -> node.setWidthAuto()
                else -> {}
            }
        } catch (e: IotaGuardException) {
        }
    }
}
