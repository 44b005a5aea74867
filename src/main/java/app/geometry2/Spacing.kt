/*
 * Holds a mutable index, count, scale and offset with value-based equality, hashing and a labelled
 * toString. The no-argument constructor fills every property with -1 or -1f. Because hashCode
 * reads the mutable properties, changing one after the instance is stored in a hash-based
 * collection changes its hash.
 */
package app.geometry2

import codec.OffsetDecoder
import codec.StringDecoder
import codec.TableDecoder
import tables.StringTable

class Spacing(index: Int, count: Int, scale: Float, offset: Float) {
    constructor() : this(-1, -1, -1f, -1f)

    var index = (index)
        set(newVal) {
            field = newVal
        }
    var count = (count)
        set(newVal) {
            field = newVal
        }
    var scale = (scale)
        set(newVal) {
            field = newVal
        }
    var offset = (offset)
        set(newVal) {
            field = newVal
        }


    /**
     * Example: index 1 and count 2 give 31 * 1 + 2 = 33 before the two floats are folded in with
     * Float.hashCode.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + count
        result = 31 * result + scale.hashCode()
        result = 31 * result + offset.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Spacing) return false
        if (index != other.index) return false
        if (count != other.count) return false
        // compareTo matches Float.hashCode on NaN and signed zero, so equal instances always hash
        // alike.
        if (scale.compareTo(other.scale) != 0) return false
        return offset.compareTo(other.offset) == 0
    }

    // The field labels are decoded at runtime.
    override fun toString(): String {
        // Labels come from StringDecoder.decode, each followed by its property, in declaration
        // order.
        val builder = StringBuilder()
        val seed1 = StringDecoder.seed()
        builder.append(StringDecoder.decode(if (seed1 * 5 % seed1 == 0) "" else StringTable.decode(116, ""), 35, 4))
            .append(index)
        val seed2 = StringDecoder.seed()
        builder.append(StringDecoder.decode(if (seed2 * 4 % seed2 != 0) OffsetDecoder.decode(12, 115, "") else "", 44, 1))
            .append(count)
        val seed3 = StringDecoder.seed()
        builder.append(StringDecoder.decode(if (seed3 * 4 % seed3 != 0) TableDecoder.decode(100, 60, "") else "", 32, 4))
            .append(scale)
        val seed4 = StringDecoder.seed()
        builder.append(StringDecoder.decode(if (seed4 * 3 % seed4 == 0) "" else TableDecoder.decode(40, 9, ""), 55, 5))
            .append(offset)
        return builder.append(')').toString()
    }


}
