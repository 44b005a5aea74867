/*
 * Maps the result flags used by ReportBuilder to the numeric error code and message text placed in
 * every payload. Both methods switch over the same flags 1 to 17. toErrorCode returns constants,
 * and toMessage returns a StringTableG.decode result chosen per flag. Flags outside that range
 * fall to a default branch that executes throw null.
 */
package app.keystore;

import app.strings.StringHelper;
import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;
import lookup.StringTableGA;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

public final class ResultCodes {

    // Translates result codes to numeric error codes
    public static int toErrorCode(int code) {
        // Flags 1 to 5 count as success and share code 0. Failures count down from -1: flag 6
        // gives -1 and flag 9 gives -4.
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return 0;

            case 6:
                return -1;
            case 7:
                return -2;
            case 8:
                return -3;
            case 9:
                return -4;
            // The sequence skips -5 and -6: flag 10 gives -7, and flags 11 to 17 continue from -8
            // to -14.
            case 10:
                return -7;

            case 11:
                return -8;
            case 12:
                return -9;

            case 13:
                return -10;
            case 14:
                return -11;
            case 15:
                return -12;
            case 16:
                return -13;
            case 17:
                return -14;

            default:
                // Unknown codes raise a NullPointerException
                try {
                    // throw null raises a NullPointerException. The catch returns 0 only if
                    // FallbackException is NullPointerException or one of its supertypes;
                    // otherwise the exception leaves the method.
                    throw null;
                } catch (FallbackException ex) {
                    return 0;
                }
        }
    }

    // Decoded text per result code
    public static String toMessage(int code) {
        // The try also covers every decoder call, so a FallbackException thrown by any of them
        // yields null as well.
        try {
            int seed;
            // Each case reseeds StringTableG and passes its own pair of numbers plus a third
            // argument chosen by the seed test. First numbers can repeat, as 119 does for flags 6
            // and 11, with a different second number.
            switch (code) {
                case 1:
                    seed = StringTableG.seed();
                    return StringTableG.decode(1, 1, (seed * 4 % seed == 0 ? "" :
                            StringTableGA.decode(16, "")));

                case 2:
                    seed = StringTableG.seed();
                    return StringTableG.decode(41, 4, (seed * 4 % seed == 0 ? "" :
                            StringDecoderB.decode("", 125, 126)));

                case 3:
                    seed = StringTableG.seed();
                    return StringTableG.decode(103, 3, (seed * 3 % seed == 0 ? "" :
                            NumberDecoder.decode("", 112)));

                case 4:
                    seed = StringTableG.seed();
                    return StringTableG.decode(32, 5, (seed * 3 % seed == 0 ? "" :
                            StringDecoderB.decode("", 51, 32)));

                case 5:
                    seed = StringTableG.seed();
                    return StringTableG.decode(45, 6, (seed * 3 % seed == 0 ? "" :
                            StringTableA.decode(113, 115, "")));

                case 6:
                    seed = StringTableG.seed();
                    return StringTableG.decode(119, 5, (seed * 2 % seed == 0 ? "" :
                            NumberDecoder.decode("", 4)));

                case 7:
                    seed = StringTableG.seed();
                    return StringTableG.decode(106, 1, (seed * 4 % seed == 0 ? "" :
                            StringTableJ.decode("", 82, 89)));

                case 8:
                    seed = StringTableG.seed();
                    return StringTableG.decode(126, 4, (seed * 4 % seed == 0 ? "" :
                            StringTableG.decode(85, 50, "")));

                case 9:
                    seed = StringTableG.seed();
                    return StringTableG.decode(116, 3, (seed * 3 % seed == 0 ? "" :
                            StringTableM.decode(64, 100, "")));

                case 10:
                    seed = StringTableG.seed();
                    return StringTableG.decode(56, 4, (seed * 5 % seed == 0 ? "" :
                            StringDecoder.decode("", 53, 20)));

                case 11:
                    seed = StringTableG.seed();
                    return StringTableG.decode(119, 3, (seed * 2 % seed == 0 ? "" :
                            StringTableM.decode(105, 48, "")));

                case 12:
                    seed = StringTableG.seed();
                    return StringTableG.decode(80, 5, (seed * 3 % seed == 0 ? "" :
                            StringDecoderB.decode("", 14, 93)));

                case 13:
                    seed = StringTableG.seed();
                    return StringTableG.decode(76, 2, (seed * 3 % seed == 0 ? "" :
                            StringTableM.decode(51, 10, "")));

                case 14:
                    seed = StringTableG.seed();
                    return StringTableG.decode(62, 2, (seed * 3 % seed == 0 ? "" :
                            StringTableGA.decode(126, "")));

                case 15:
                    seed = StringTableG.seed();
                    return StringTableG.decode(50, 2, (seed * 4 % seed == 0 ? "" :
                            StringHelper.transform("", 43)));

                case 16:
                    seed = StringTableG.seed();
                    return StringTableG.decode(35, 2, (seed * 2 % seed == 0 ? "" :
                            StringDecoderE.decode(30, "")));

                case 17:
                    seed = StringTableG.seed();
                    return StringTableG.decode(65, 3, (seed * 3 % seed == 0 ? "" :
                            StringTableA.decode(12, 35, "")));

                default:
                    // Unlisted flags reach throw null, with the same outcome rule as in
                    // toErrorCode; a null return happens only when FallbackException catches the
                    // NullPointerException.
                    throw null;
            }
        } catch (FallbackException ex) {
            // buildPayload would then store null as the message, and org.json drops a key whose
            // value is null.
            return null;
        }
    }
}
