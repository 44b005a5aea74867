/*
 * Holds a rectangle's four edges, two scale factors, rotation and opacity as floats plus four
 * integer fields, all mutable, with value semantics over all twelve. equals compares the twelve
 * fields in declaration order and hashCode folds the same twelve, so the two stay consistent.
 * toString appends each field after a prefix decoded by StringTableA, fetching a fresh seed each
 * time, and closes with ')'. Each override catches MuGuardException and falls back to an empty
 * string, false or zero.
 */
package app.geometry2

import encoding.NumberDecoder
import encoding.StringDecoderB
import encoding.StringDecoderE
import cipher.StringTableGA
import strings.StringTableA
import strings.StringTableM

/**
 * The edges default to -1.0f while every other field defaults to zero. Nothing ties left to right
 * or top to bottom, so an inverted or zero-size rectangle is stored as given.
 */
class Rect2(
  var left: Float = -1.0f,
  var top: Float = -1.0f,
  var right: Float = -1.0f,
  var bottom: Float = -1.0f,
  var scaleX: Float = 0.0f,
  var scaleY: Float = 0.0f,
  var rotation: Float = 0.0f,
  var opacity: Float = 0.0f,
  var flags: Int = 0,
  var order: Int = 0,
  var group: Int = 0,
  var depth: Int = 0
) {
  override fun toString(): String {
    try {
      val sb: StringBuilder = StringBuilder()
      // The second branch of each check is only reached for a seed that is not a multiple-safe value.
      var seed: Int = StringTableA.seed()
      // Unlike Color2, the conditional here supplies the third argument of StringTableA.decode,
      // after two fixed numbers.
      sb.append(
        StringTableA.decode(3, 104, if (seed * 2 % seed == 0) "" else NumberDecoder.decode(118, ""))
      ).append(this.left)
      seed = StringTableA.seed()
      sb.append(
        StringTableA.decode(4, 103, if (seed * 3 % seed == 0) "" else StringTableGA.decode(88, ""))
      ).append(this.top)
      seed = StringTableA.seed()
      sb.append(
        StringTableA.decode(5, 117, if (seed * 4 % seed != 0) StringDecoderE.decode("", 102, 11) else "")
      ).append(this.right)
      seed = StringTableA.seed()
      sb.append(
        StringTableA.decode(5, 4, if (seed * 2 % seed != 0) StringTableM.decode(96, 93, "") else "")
      ).append(this.bottom)
      seed = StringTableA.seed()
      sb.append(
        StringTableA.decode(3, 119, if (seed * 5 % seed != 0) StringTableGA.decode(72, "") else "")
      ).append(this.scaleX)
      seed = StringTableA.seed()
      sb.append(
        StringTableA.decode(4, 88, if (seed * 3 % seed == 0) "" else StringTableM.decode(70, 92, ""))
      ).append(this.scaleY)
      seed = StringTableA.seed()
      sb.append(
        StringTableA.decode(2, 53, if (seed * 4 % seed == 0) "" else StringTableM.decode(42, 119, ""))
      ).append(this.rotation)
      seed = StringTableA.seed()
      sb.append(
        StringTableA.decode(2, 69, if (seed * 2 % seed != 0) StringTableGA.decode(95, "") else "")
      ).append(this.opacity)
      seed = StringTableA.seed()
      sb.append(
        StringTableA.decode(4, 57, if (seed * 4 % seed != 0) StringDecoderB.decode("", 64) else "")
      ).append(this.flags)
      seed = StringTableA.seed()
      sb.append(
        StringTableA.decode(2, 117, if (seed * 5 % seed == 0) "" else StringDecoderE.decode("", 63, 55))
      ).append(this.order)
      seed = StringTableA.seed()
      sb.append(
        StringTableA.decode(4, 65, if (seed * 5 % seed == 0) "" else StringTableM.decode(80, 94, ""))
      ).append(this.group)
      seed = StringTableA.seed()
      // The closing parenthesis is appended only after the last field, so the result carries
      // exactly one ')' however the prefixes read.
      sb.append(
        StringTableA.decode(5, 43, if (seed * 5 % seed == 0) "" else NumberDecoder.decode(107, ""))
      ).append(this.depth).append(')')
      return sb.toString()
    } catch (e: MuGuardException) {
      return ""
    }

  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    try {
      if (other !is Rect2) {
        return false
      }
      val rect: Rect2 = other
      // compareTo gives a total order on floats, so NaN edges count as equal and 0.0f and -0.0f do
      // not, matching the bit-based hash.
      if (this.left.compareTo(rect.left) != 0) {
        return false
      }
      if (this.top.compareTo(rect.top) != 0) {
        return false
      }
      if (this.right.compareTo(rect.right) != 0) {
        return false
      }
      if (this.bottom.compareTo(rect.bottom) != 0) {
        return false
      }
      if (this.scaleX.compareTo(rect.scaleX) != 0) {
        return false
      }
      if (this.scaleY.compareTo(rect.scaleY) != 0) {
        return false
      }
      if (this.rotation.compareTo(rect.rotation) != 0) {
        return false
      }
      if (this.opacity.compareTo(rect.opacity) != 0) {
        return false
      }
      // The integer fields are compared directly, after all eight float fields have matched.
      if (this.flags != rect.flags) {
        return false
      }
      if (this.order != rect.order) {
        return false
      }
      if (this.group != rect.group) {
        return false
      }
      if (this.depth != rect.depth) {
        return false
      }
      return true
    } catch (e: MuGuardException) {
      // A MuGuardException during comparison makes the instances unequal rather than propagating.
      return false
    }
  }

  override fun hashCode(): Int {
    try {
      // The first step multiplies left and adds top at once, which equals starting from left and
      // folding top. With the default edges of -1.0f all four edges add the same bit pattern, and
      // Int overflow wraps without error.
      var r: Int = this.left.toBits() * 31 + this.top.toBits()
      r = r * 31 + this.right.toBits()
      r = r * 31 + this.bottom.toBits()
      r = r * 31 + this.scaleX.toBits()
      r = r * 31 + this.scaleY.toBits()
      r = r * 31 + this.rotation.toBits()
      r = r * 31 + this.opacity.toBits()
      r = r * 31 + this.flags
      r = r * 31 + this.order
      r = r * 31 + this.group
      r = r * 31 + this.depth
      return r
    } catch (e: MuGuardException) {
      // A MuGuardException makes every such instance hash to zero, which still keeps equal
      // instances hashing alike.
      return 0
    }

  }
}
