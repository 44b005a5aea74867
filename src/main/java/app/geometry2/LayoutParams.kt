/*
 * Holds a mutable set of layout values for one positioned component: an index, four edge
 * coordinates, flags, a count, a PositionType gravity and a visibility flag. Every property is a
 * plain read-write var whose setter only stores the value, so callers change an instance in place.
 * Equality and hashing cover all nine properties, so changing an instance that sits in a
 * hash-based collection changes its hash and can make it unfindable there. toString builds a
 * labelled dump of the same properties in declaration order.
 */
package app.geometry2

import app.ui.widget.PositionedComponent
import cipher.CharDecoder
import codec.ShiftDecoder
import codec.StringDecoder
import codec.TableDecoder
import tables.StringTable
import text.TextDecoder

class LayoutParams(
    index: Int,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    flags: Int,
    count: Int,
    gravity: PositionedComponent.PositionType,
    visible: Boolean
) {
    var index = (index)
        set(newVal) {
            field = newVal
        }

    var left = (left)
        set(newVal) {
            field = newVal
        }
    var top = (top)
        set(newVal) {
            field = newVal
        }
    var right = (right)
        set(newVal) {
            field = newVal
        }
    var bottom = (bottom)
        set(newVal) {
            field = newVal
        }

    var flags = (flags)
        set(newVal) {
            field = newVal
        }
    var count = (count)
        set(newVal) {
            field = newVal
        }
    var gravity = (gravity)
        set(newVal) {
            field = newVal
        }
    var visible = (visible)
        set(newVal) {
            field = newVal
        }


    /**
     * The no-argument form gives index 0, all four edges -1f, flags and count 0, DEFAULT gravity
     * and visible false, so two instances made this way are equal.
     */
    constructor() : this(
        0,
        -1f,
        -1f,
        -1f,
        -1f,
        0,
        0,
        PositionedComponent.PositionType.DEFAULT,
        false
    )


    /**
     * Folds the properties in the same order equals checks them, multiplying by 31 at each step;
     * floats go through Float.hashCode and visible adds 1 or 0, so two instances that differ only
     * in visible have hashes that differ by exactly 1.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + flags
        result = 31 * result + count
        result = 31 * result + gravity.hashCode()
        result = 31 * result + (if (visible) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutParams) return false
        if (index != other.index) return false
        // Float.compareTo rather than == keeps equals consistent with hashCode: NaN equals NaN and
        // 0f differs from -0f, matching how Float.hashCode treats them.
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false
        if (flags != other.flags) return false
        if (count != other.count) return false
        if (gravity != other.gravity) return false
        if (visible != other.visible) return false
        return true
    }

    // The field labels are decoded at runtime.
    override fun toString(
        ): String {
        // Each label comes from ShiftDecoder.decode on an input picked by a seed test, and the
        // property value follows it; the text ends with a closing parenthesis.
        val builder = StringBuilder()
        val seed1 = ShiftDecoder.seed()
        builder.append(ShiftDecoder.decode(if (seed1 * 5 % seed1 == 0) "" else StringTable.decode(66, ""), 4, 115))
            .append(index)
        val seed2 = ShiftDecoder.seed()
        builder.append(ShiftDecoder.decode(if (seed2 * 3 % seed2 != 0) StringTable.decode(78, "") else "", 2, 115))
            .append(left)
        val seed3 = ShiftDecoder.seed()
        builder.append(ShiftDecoder.decode(if (seed3 * 3 % seed3 == 0) "" else TableDecoder.decode(39, 19, ""), 6, 69))
            .append(top)
        val seed4 = ShiftDecoder.seed()
        builder.append(ShiftDecoder.decode(if (seed4 * 4 % seed4 != 0) ShiftDecoder.decode("", 8, 24) else "", 6, 31))
            .append(right)
        val seed5 = ShiftDecoder.seed()
        builder.append(ShiftDecoder.decode(if (seed5 * 4 % seed5 != 0) StringDecoder.decode("", 98, 53) else "", 1, 49))
            .append(bottom)
        val seed6 = ShiftDecoder.seed()
        builder.append(ShiftDecoder.decode(if (seed6 * 2 % seed6 == 0) "" else TextDecoder.decode("", 54), 5, 92))
            .append(flags)
        val seed7 = ShiftDecoder.seed()
        builder.append(ShiftDecoder.decode(if (seed7 * 4 % seed7 != 0) TableDecoder.decode(57, 66, "") else "", 4, 114))
            .append(count)
        val seed8 = ShiftDecoder.seed()
        builder.append(ShiftDecoder.decode(if (seed8 * 3 % seed8 != 0) CharDecoder.decode(68, "") else "", 3, 99))
            .append(gravity)
        val seed9 = ShiftDecoder.seed()
        builder.append(ShiftDecoder.decode(if (seed9 * 4 % seed9 != 0) TextDecoder.decode("", 54) else "", 4, 36))
            .append(visible)
        return builder.append(')').toString()
    }

}
