/*
 * Works as a function from a byte to text, formatting the byte with String.format under a pattern
 * decoded from StringTableA, so it can be passed directly as a transform.
 */
package app.util.bytes

import strings.StringDecoderE
import text.StringTableA

object ByteHexFormatter : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence {
        val seed = StringTableA.seed()
        return String.format(
            StringTableA.decode(
                3,
                98,
                if (seed * 5 % seed != 0)
                    StringDecoderE.decode(
                        64,
                        ""
                    ) else ""
            ), value
        )
    }
}
