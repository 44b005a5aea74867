/*
 * Sets a Yoga node's padding from resolved style strings, then turns percent paddings into fixed
 * sizes based on the parent view's width. applyPadding first runs applyPaddings, which parses one
 * value per edge through applyPaddingEdge. It then runs applyParentPadding, which reads each edge
 * back and rewrites percent values as points. The order matters: reversing it would leave the
 * percents set by applyPaddings unconverted. Unlike margins, padding takes no AUTO unit.
 */
package app.yoga.style

import app.bridge8.BitmapSizer
import app.codec.CharCodec
import app.glyphs.GlyphDecoder
import app.strings.StringBank
import app.strings.StringStore
import app.strings.StringVault
import app.view.util.DimensionParser
import app.view.util.FullScreenHelper
import app.views.resolve.ViewResolver
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaNode
import com.facebook.yoga.YogaProps
import com.facebook.yoga.YogaUnit

object PaddingApplier {

    fun applyPadding(
        tabBase: ViewResolver,
        node: YogaNode
    ) {
        try {
            applyPaddings(tabBase, node)
            applyParentPadding(tabBase, node)
        } catch (e: ConfigException) {
        }
    }

    fun applyParentPadding(
        tb: ViewResolver,
        node: YogaNode
    ) {
        try {
            // 百分比内边距按父视图换算为具体数值
            val parentWidth = FullScreenHelper.getViewWidthOrDefault(BitmapSizer.getInstance().getMaxWidth(), tb.view.parent)
            applyPercentPadding(YogaEdge.TOP, node, parentWidth)
            applyPercentPadding(YogaEdge.LEFT, node, parentWidth)
            applyPercentPadding(YogaEdge.RIGHT, node, parentWidth)
            applyPercentPadding(YogaEdge.BOTTOM, node, parentWidth)
        } catch (e: ConfigException) {
        }
    }

    fun applyPercentPadding(
        edge: YogaEdge,
        node: YogaNode,
        parentWidth: Int
    ) {
        try {
            val currentPadding = node.getPadding(edge)
            // Only positive percent paddings are rewritten. For example, 10% becomes
            // scaleDimension(parentWidth, 10f) points, while 0% or a point value is left
            // untouched.
            if (currentPadding.unit == YogaUnit.PERCENT && !(currentPadding.value <= 0f)) {
                node.setPadding(edge, FullScreenHelper.scaleDimension(parentWidth, currentPadding.value))
            }
        } catch (e: ConfigException) {
        }
    }

    fun applyPaddings(
        tabBase: ViewResolver,
        node: YogaProps
    ) {
        // Each edge's own errors are caught in applyPaddingEdge, so only a ConfigException while
        // building a key here skips the later edges.
        try {
            val topSeed = StringVault.seed()
            applyPaddingEdge(tabBase, node, StringVault.decode(21, 5, if (topSeed * 3 % topSeed != 0) CharCodec.decode(85, "") else ""), YogaEdge.TOP)
            val bottomSeed = StringVault.seed()
            applyPaddingEdge(tabBase, node, StringVault.decode(4, 4, if (bottomSeed * 3 % bottomSeed == 0) "" else StringStore.decode("", 111, 52)), YogaEdge.BOTTOM)
            val leftSeed = StringVault.seed()
            applyPaddingEdge(tabBase, node, StringVault.decode(49, 1, if (leftSeed * 2 % leftSeed != 0) GlyphDecoder.decode(26, "") else ""), YogaEdge.LEFT)
            val rightSeed = StringVault.seed()
            applyPaddingEdge(tabBase, node, StringVault.decode(1, 2, if (rightSeed * 2 % rightSeed == 0) "" else StringBank.decode(6, 11, "")), YogaEdge.RIGHT)
        } catch (e: ConfigException) {
        }
    }

    fun applyPaddingEdge(
        tabBase: ViewResolver,
        node: YogaProps,
        key: String,
        edge: YogaEdge
    ) {
        try {
            val raw = tabBase.resolveString(key)
            // 值为空时内边距归零
            if (raw.isNullOrEmpty()) {
                // An empty value resets the edge to zero points. A string that DimensionParser
                // rejects returns below instead and keeps the earlier padding.
                node.setPadding(edge, 0f)
                return
            }
            val resolved = DimensionParser.parse(raw) ?: return
            when (resolved.unit) {
                YogaUnit.POINT -> node.setPadding(edge, resolved.value)
                YogaUnit.PERCENT -> node.setPaddingPercent(edge, resolved.value)
                else -> {}
            }
        } catch (e: ConfigException) {
        }
    }
}
