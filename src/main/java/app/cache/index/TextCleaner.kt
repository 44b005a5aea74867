/*
 * Rewrites a string through eight successive replace passes, each feeding its result to the next.
 * The search and replacement strings come from NumberDecoder, StringTableM, StringTableG,
 * StringDecoderE and StringHelper rather than from literals. Before each pass, a fresh
 * NumberDecoder.seed() value picks which decoder call supplies the argument handed to
 * NumberDecoder.decode. The only literal search strings are tab, carriage return and newline, in
 * the last three passes. A ParseException raised anywhere in the chain makes the whole call return
 * null instead of a partial result.
 */
package app.cache.index

import ciphers.NumberDecoder
import ciphers.StringDecoderE
import app.strings.StringHelper
import tables.StringTableG
import tables.StringTableM

object TextCleaner {

        // The search and replacement strings are kept encoded and decoded on every call.
        @JvmStatic
        fun stripWhitespace(text: String): String? {
            // Any ParseException from a decoder or a replace call ends the chain and yields null
            // rather than a partly rewritten string; exceptions of other types are not caught here
            // and propagate to the caller.
            return try {
                val seed1 = NumberDecoder.seed()
                // Each pass draws its own seed just before calling replace, so the branch choice
                // for one pass never depends on the seed of another.
                val result1 = text.replace(
                    NumberDecoder.decode(
                        if (seed1 * 5 % seed1 != 0)
                            StringTableM.decode(90, 61, "")
                        else
                            "", 5
                    ), ""
                )

                val seed2 = NumberDecoder.seed()
                val result2 = result1.replace(
                    NumberDecoder.decode(
                        if (seed2 * 3 % seed2 != 0)
                            StringTableG.decode(9, 56, "")
                        else
                            "", 1
                    ), ""
                )

                val seed3 = NumberDecoder.seed()
                // From this pass on, the decoded value is passed as the replacement argument
                // instead of the search argument, so it supplies the inserted text rather than the
                // text to find.
                val result3 = result2.replace(
                    "", NumberDecoder.decode(
                        if (seed3 * 4 % seed3 != 0)
                            NumberDecoder.decode("", 9)
                        else
                            "", 2
                    )
                )

                val seed4 = NumberDecoder.seed()
                val result4 = result3.replace(
                    "", NumberDecoder.decode(
                        if (seed4 * 4 % seed4 != 0)
                            NumberDecoder.decode("", 70)
                        else
                            "", 3
                    )
                )

                val seed5 = NumberDecoder.seed()
                val result5 = result4.replace(
                    "", NumberDecoder.decode(
                        if (seed5 * 4 % seed5 != 0)
                            StringDecoderE.decode(49, "")
                        else
                            "", 4
                    )
                )

                val seed6 = NumberDecoder.seed()
                // The last three passes target tab, carriage return and newline one at a time, in
                // that order, each with its own decoded replacement; the order matters only if a
                // replacement introduces a character that a later pass searches for.
                val result6 = result5.replace(
                    "\t", NumberDecoder.decode(
                        if (seed6 * 4 % seed6 != 0)
                            StringHelper.transform("", 58)
                        else
                            "", 3
                    )
                )

                val seed7 = NumberDecoder.seed()
                val result7 = result6.replace(
                    "\r", NumberDecoder.decode(
                        if (seed7 * 4 % seed7 != 0)
                            NumberDecoder.decode("", 7)
                        else
                            "", 2
                    )
                )

                val seed8 = NumberDecoder.seed()
                // The result of this final pass is the value of the try expression and so the
                // method's return value.
                result7.replace(
                    "\n", NumberDecoder.decode(
                        if (seed8 * 4 % seed8 != 0)
                            StringHelper.transform("", 55)
                        else
                            "", 5
                    )
                )
            } catch (ex: ParseException) {
                null
            }
        }

    }
