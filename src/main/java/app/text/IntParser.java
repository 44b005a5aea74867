/*
 * Text helpers for integers and padding. toInt parses a decimal int and turns any parse failure
 * into an IoFailureException whose message joins decoded text pieces, the input and the original
 * message. It rethrows through sneakyThrow so no throws clause is needed. padRight lengthens a
 * string with a fill character.
 */
package app.text;

import app.errors3.IoFailureException;
import app.strings.StringHelper;
import decoder.StringDecoder;
import decoder.StringTableJ;

public class IntParser {

    public static int toInt(String text) {
        try {
            try {
                // Null or non-numeric text lands in the catch below; e.g. "12a" becomes an
                // IoFailureException, never a default value.
                return Integer.parseInt(text);
            } catch (Exception e) {
                int seed1;
                int seed2;
                int seed3;
                // The first argument is 0 and the message is built from three decoded pieces
                // around the input text and the parser's own message.
                throw new IoFailureException(0,
                        StringTableJ.decode((seed1 = StringTableJ.seed()) * 3 % seed1 != 0 ? StringHelper.decode("", 15) : "",
                                5, 49),
                        new StringBuilder(StringTableJ.decode((seed2 = StringTableJ.seed()) * 5 % seed2 != 0
                                ? StringDecoder.decode("", 104, 108)
                                : "", 4,
                                99)).append(text)
                                .append(StringTableJ.decode((seed3 = StringTableJ.seed()) * 5 % seed3 != 0 ? StringHelper.decode("", 46) : "",
                                        2, 1)).append(e.getMessage()).toString());
            }
        } catch (Throwable thrown) {
            // Rethrows the failure without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public static String padRight(String text, int length, char padding) {
        String o = text;
        try {
            // Appends one character per pass until the length is reached: padRight("7", 3, '0')
            // gives "700"; null text returns null, and text already at or past length comes back
            // unchanged.
            while (o != null && o.length() < length) {
                o += padding;
            }
            return o;
        } catch (PadException e) {
            return null;
        }

    }

    /**
     * The cast to T is unchecked and erased at runtime, so any Throwable, checked or not, is
     * thrown as is; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...), and the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
