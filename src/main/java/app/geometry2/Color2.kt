/*
 * Holds four integer colour channels and four float adjustments, all mutable, and gives the class
 * value semantics over all eight fields. equals and hashCode read the same eight fields, so
 * instances that compare equal also hash alike. Because every field is a var, changing one after
 * the instance is used as a hash key changes its hash. toString appends each field after a decoded
 * prefix and ends with a closing parenthesis.
 */
package app.geometry2

import encoding.NumberDecoder
import encoding.StringDecoderB
import encoding.StringDecoderE
import cipher.StringTableGA
import strings.StringDecoder

/**
 * Every field defaults to zero and no range is enforced, so channel values outside any expected
 * bounds are stored exactly as given.
 */
class Color2(
  var red: Int = 0,
  var green: Int = 0,
  var blue: Int = 0,
  var alpha: Int = 0,
  var hue: Float = 0.0f,
  var saturation: Float = 0.0f,
  var brightness: Float = 0.0f,
  var contrast: Float = 0.0f
) {
  override fun toString(): String {
    try {
      val sb: StringBuilder = StringBuilder()
      // The second branch of each check is only reached for a seed that is not a multiple-safe value.
      var seed: Int = StringDecoder.seed()
      // Each prefix comes from StringDecoder.decode with two fixed numbers, and the conditional
      // supplies its first argument; the seed is fetched again before every field.
      sb.append(
        StringDecoder.decode(if (seed * 4 % seed == 0) "" else StringDecoderB.decode("", 81), 73, 3)
      ).append(this.red)
      seed = StringDecoder.seed()
      sb.append(
        StringDecoder.decode(if (seed * 2 % seed == 0) "" else NumberDecoder.decode(14, ""), 117, 1)
      ).append(this.green)
      seed = StringDecoder.seed()
      sb.append(
        StringDecoder.decode(if (seed * 2 % seed != 0) StringDecoderE.decode("", 25, 70) else "", 15, 5)
      ).append(this.blue)
      seed = StringDecoder.seed()
      sb.append(
        StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 110, 91), 116, 5)
      ).append(this.alpha)
      seed = StringDecoder.seed()
      sb.append(
        StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringTableGA.decode(105, ""), 118, 4)
      ).append(this.hue)
      seed = StringDecoder.seed()
      sb.append(
        StringDecoder.decode(if (seed * 4 % seed != 0) StringTableGA.decode(59, "") else "", 5, 3)
      ).append(this.saturation)
      seed = StringDecoder.seed()
      sb.append(
        StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 44, 100), 69, 6)
      ).append(this.brightness)
      seed = StringDecoder.seed()
      sb.append(
        StringDecoder.decode(if (seed * 4 % seed == 0) "" else StringTableGA.decode(2, ""), 117, 2)
      ).append(this.contrast).append(')')
      return sb.toString()
    } catch (e: NuGuardException) {
      return ""
    }

  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    try {
      if (other !is Color2) {
        return false
      }
      val color: Color2 = other
      if (this.red != color.red) {
        return false
      }
      if (this.green != color.green) {
        return false
      }
      if (this.blue != color.blue) {
        return false
      }
      if (this.alpha != color.alpha) {
        return false
      }
      // Floats are compared with compareTo rather than ==, so NaN matches NaN and 0.0f differs
      // from -0.0f, consistent with toBits in hashCode.
      if (this.hue.compareTo(color.hue) != 0) {
        return false
      }
      if (this.saturation.compareTo(color.saturation) != 0) {
        return false
      }
      if (this.brightness.compareTo(color.brightness) != 0) {
        return false
      }
      if (this.contrast.compareTo(color.contrast) != 0) {
        return false
      }
      return true
    } catch (e: NuGuardException) {
      return false
    }
  }

  override fun hashCode(): Int {
    try {
      var r: Int = this.red
      r = r * 31 + this.green
      r = r * 31 + this.blue
      r = r * 31 + this.alpha
      // Floats enter the hash as their bit patterns. For red=1, green=2 and all else zero, r runs
      // 1, 33, 1023, 31713, and then keeps multiplying by 31 because 0.0f has all-zero bits,
      // wrapping silently once it passes the Int range.
      r = r * 31 + this.hue.toBits()
      r = r * 31 + this.saturation.toBits()
      r = r * 31 + this.brightness.toBits()
      r = r * 31 + this.contrast.toBits()
      return r
    } catch (e: NuGuardException) {
      return 0
    }

  }
}
