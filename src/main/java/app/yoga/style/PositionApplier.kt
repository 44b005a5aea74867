/*
 * Reads position settings from a ViewResolver and applies them to a Yoga node: the position type
 * and the four edge offsets. applyPositions first asks hasValue whether one gating key resolves to
 * a non-empty string. Only then does it set each edge through applyPositionEdge, which parses the
 * value and picks the point or percent setter. applyPositionType runs separately and sets the type
 * on every call that does not throw.
 */
package app.yoga.style

import app.codec.CharCodec
import app.codec.TextCodec
import app.glyphs.GlyphDecoder
import app.strings.StringBank
import app.strings.StringPool
import app.strings.StringTable
import app.strings.StringVault
import app.text.TextDecoder
import app.view.util.DimensionParser
import app.views.resolve.ViewResolver
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaPositionType
import com.facebook.yoga.YogaProps
import com.facebook.yoga.YogaUnit

object PositionApplier {

    /**
     * Returns true only when the gating key resolves to a non-empty string; a PositionException
     * counts as no value.
     */
    fun hasValue(tabBase: ViewResolver): Boolean {
        return try {
            val keySeed = TextCodec.seed()
            val rawPosition = tabBase.resolveString(TextCodec.decode(if (keySeed * 3 % keySeed == 0) "" else CharCodec.decode(122, ""), 3, 11))
            !rawPosition.isNullOrEmpty()
        } catch (e: PositionException) {
            false
        }
    }

    fun applyPositionType(
        tabBase: ViewResolver,
        node: YogaProps
    ) {
        try {
            val keySeed = StringVault.seed()
            val positionValue = tabBase.resolveString(StringVault.decode(71, 3, if (keySeed * 3 % keySeed != 0) TextDecoder.decode("", 101) else ""))
            val relativeSeed = StringVault.seed()
            // The resolved value is compared with two decoded strings. The first gives RELATIVE,
            // the second ABSOLUTE, and anything else, including null, falls back to RELATIVE.
            val type = if (positionValue == StringVault.decode(45, 5, if (relativeSeed * 5 % relativeSeed == 0) "" else StringBank.decode(121, 52, ""))) {
                YogaPositionType.RELATIVE
            } else {
                val absoluteSeed = StringVault.seed()
                if (positionValue == StringVault.decode(55, 1, if (absoluteSeed * 5 % absoluteSeed != 0) GlyphDecoder.decode(21, "") else "")) {
                    YogaPositionType.ABSOLUTE
                } else {
                    YogaPositionType.RELATIVE
                }
            }
            node.setPositionType(type)
        } catch (e: PositionException) {
        }
    }

    fun applyPositions(tabBase: ViewResolver, node: YogaProps) {
        try {
            // When the gating key is empty, no edge offsets are written at all, even if the
            // individual edge keys hold values.
            if (!hasValue(tabBase)) {
                return
            }
            val topSeed = StringTable.seed()
            applyPositionEdge(tabBase, node, StringTable.decode(5, 65, if (topSeed * 5 % topSeed == 0) "" else TextDecoder.decode("", 68)), YogaEdge.TOP)
            val leftSeed = StringTable.seed()
            applyPositionEdge(tabBase, node, StringTable.decode(2, 52, if (leftSeed * 2 % leftSeed != 0) StringPool.decode("", 31, 11) else ""), YogaEdge.LEFT)
            val bottomSeed = StringTable.seed()
            applyPositionEdge(tabBase, node, StringTable.decode(2, 5, if (bottomSeed * 4 % bottomSeed != 0) StringVault.decode(102, 61, "") else ""), YogaEdge.BOTTOM)
            val rightSeed = StringTable.seed()
            applyPositionEdge(tabBase, node, StringTable.decode(2, 23, if (rightSeed * 2 % rightSeed == 0) "" else TextCodec.decode("", 61, 126)), YogaEdge.RIGHT)
        } catch (e: PositionException) {
        }
    }


    fun applyPositionEdge(tabBase: ViewResolver, node: YogaProps, key: String, edge: YogaEdge) {
        try {
            val raw = tabBase.resolveString(key)
            // 值为空时不设置位置
            if (raw.isNullOrEmpty()) {
                // Unlike margin and padding, an empty value leaves the offset unset instead of
                // zeroing it. An AUTO unit below is also ignored.
                return
            }
            val resolved = DimensionParser.parse(raw) ?: return
            when (resolved.unit) {
                YogaUnit.POINT -> node.setPosition(edge, resolved.value)
                YogaUnit.PERCENT -> node.setPositionPercent(edge, resolved.value)
                else -> {}
            }
        } catch (e: PositionException) {
        }
    }

}
