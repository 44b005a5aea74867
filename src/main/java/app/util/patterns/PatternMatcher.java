package app.util.patterns;

import decoding.StringDecoder;
import decoding.StringTableJ;

import encoding.StringDecoderE;

import java.util.regex.Pattern;

public class PatternMatcher {

    public static boolean matchesTablePattern(String input) {
        try {
            if (input == null) {
                return false;
            } else {
                int seed = StringTableJ.seed();
                return Pattern.matches(StringTableJ.decodeSelfDestructing(seed * 3 % seed != 0
                        ? StringTableJ.decodeSelfDestructing("", 37, 91)
                        : "", 5, 47), input);
            }

        } catch (PatternError e) {
            return false;
        }
    }

    public static boolean matchesDecoderPattern(String input) {
        try {
            if (input == null) {
                return false;
            } else {
                int seed = StringDecoder.seed();
                return Pattern.matches(StringDecoder.decodeSelfDestructing(seed * 5 % seed == 0 ? ""
                        : StringDecoderE.decodeSelfDestructing(15, ""), 105, 5), input);
            }

        } catch (PatternError e) {
            return false;
        }
    }

    /** Whether the value is a whole number (the first pattern). */
    public static boolean isValidCode(String input) {
        return matchesTablePattern(input);
    }

    /** Whether the value is a decimal number (the second pattern). */
    public static boolean isValidIdentifier(String input) {
        return matchesDecoderPattern(input);
    }
}
