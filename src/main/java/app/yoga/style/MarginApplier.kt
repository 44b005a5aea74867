/*
 * Reads a margin value for each of the four edges from a ViewResolver and writes it onto a Yoga
 * node. applyMargins builds one key per edge and hands it to applyMarginEdge. That method resolves
 * the string, parses it with DimensionParser and picks the Yoga setter that matches the unit. An
 * empty value resets the edge to zero points, while an unparseable one leaves the edge as it was.
 */
package app.yoga.style

import app.strings.StringBank
import app.strings.StringStore
import app.strings.StringVault
import app.text.TextDecoder
import app.view.util.DimensionParser
import app.views.resolve.ViewResolver
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaProps
import com.facebook.yoga.YogaUnit

object MarginApplier {
    fun applyMargins(tabBase: ViewResolver, node: YogaProps) {
        try {
            // A DataException while building a key here stops the remaining edges. One raised
            // inside applyMarginEdge is caught there, so later edges still run.
            val topSeed = StringVault.seed()
            applyMarginEdge(tabBase, node, StringVault.decode(109, 4, if (topSeed * 2 % topSeed == 0) "" else StringStore.decode("", 64, 10)), YogaEdge.TOP)
            val bottomSeed = StringVault.seed()
            applyMarginEdge(tabBase, node, StringVault.decode(25, 1, if (bottomSeed * 5 % bottomSeed != 0) StringBank.decode(64, 13, "") else ""), YogaEdge.BOTTOM)
            val leftSeed = StringVault.seed()
            applyMarginEdge(tabBase, node, StringVault.decode(59, 4, if (leftSeed * 5 % leftSeed == 0) "" else StringVault.decode(108, 86, "")), YogaEdge.LEFT)
            val rightSeed = StringVault.seed()
            applyMarginEdge(tabBase, node, StringVault.decode(73, 4, if (rightSeed * 3 % rightSeed != 0) TextDecoder.decode("", 114) else ""), YogaEdge.RIGHT)
        } catch (e: DataException) {
        }
    }

    fun applyMarginEdge(tabBase: ViewResolver, node: YogaProps, key: String, edge: YogaEdge) {
        try {
            val raw = tabBase.resolveString(key)
            // 值为空时外边距归零
            if (raw.isNullOrEmpty()) {
                node.setMargin(edge, 0f)
                return
            }
            val resolved = DimensionParser.parse(raw) ?: return
            // Margins accept AUTO: a value parsed with unit AUTO calls setMarginAuto and ignores
            // the number. Any other unknown unit is dropped silently.
            when (resolved.unit) {
                YogaUnit.POINT -> node.setMargin(edge, resolved.value)
                YogaUnit.AUTO -> node.setMarginAuto(edge)
                YogaUnit.PERCENT -> node.setMarginPercent(edge, resolved.value)
                else -> {}
            }
        } catch (e: DataException) {
        }
    }
}
