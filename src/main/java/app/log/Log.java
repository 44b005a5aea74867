package app.log;

import codec.StringCodec;

import strings.StringPool;
import strings.StringStore;
import strings.StringTable;

import text.StringCipher;

/**
 * Log gates debug and verbose messages by level.
 * Each method catches LoggingException.
 */
public final class Log {

    public static int level = 5;

    public static void logException(Exception exception) {
        try {
            if (isDebugEnabled()) {
                exception.printStackTrace();
            }
        } catch (LoggingException ignored) {}
    }

    public static void logDebug(Object message) {
        try {
            if (isDebugEnabled()) {
                int seed = StringCodec.seed();
                StringCodec.decode(2, seed * 4 % seed != 0
                        ? StringPool.decode(115, 87, "?.yq2{<;\u007f$`s/<0 >m}!0\u007f+\"2'lixrm!|53p")
                        : "\u0007odbCir0");
                String line = callerTag() + message;
                int seed2 = StringCodec.seed();
                StringCodec.decode(4, seed2 * 5 % seed2 == 0 ? "\u0006Nb\u007f" : StringStore.decode("\ud868\udefa", 71, 33));
                String line2 = callerTag() + message;
            }
        } catch (LoggingException ignored) {}
    }

    /**
     * Describes the caller two frames up: its class's simple name, method and line.
     */
    public static String callerTag() {
        try {
            StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
            String method = stackTraceElements[2].getMethodName();
            String className = stackTraceElements[2].getClassName();
            int line = stackTraceElements[2].getLineNumber();

            className = className.substring(className.lastIndexOf('.')+1);

            StringBuilder tag = new StringBuilder().append(className);
            int seed = StringTable.seed();
            tag.append(StringTable.decode(96, 6,
                    seed * 3 % seed == 0 ? "0j" : StringCodec.decode(93, "eh%ak2t{%!}+0r~f7?;8<qr`<',a1=,4q)\u007f2")))
                    .append(method);
            int seed2 = StringTable.seed();
            tag.append(StringTable.decode(11, 5,
                    seed2 * 3 % seed2 != 0 ? StringTable.decode(46, 18, "spg4zknk+rt!za.*a1\u007fb=e35r!r`/(h0d6 r") : "!=?Q"))
                    .append(line);
            int seed3 = StringTable.seed();
            return tag.append(StringTable.decode(61, 5,
                    seed3 * 4 % seed3 == 0 ? "Tf.`" : StringTable.decode(68, 11, ":6qm, a-\"5\"m|.sn.'z\"n:~&xv2~< 3(;arb"))).toString();
        } catch (LoggingException e) {
            return null;
        }
    }

    public static boolean isDebugEnabled() {
        try {
            return (level > 0);
        } catch (LoggingException ignored) {}
        return false;
    }

    public static boolean isVerboseEnabled() {
        try {
            return (level > 4);
        } catch (LoggingException ignored) {}
        return false;
    }

    public static void logVerbose(Object message) {
        try {
            if (isVerboseEnabled()) {
                int seed = StringCipher.seed();
                StringCipher.decode(seed * 4 % seed == 0
                        ? "^x-yZ&kk"
                        : StringCodec.decode(72, "}\"ah}0l0%$:w*so#ynb6%0o~yyapy`2'~c+zpgn"), 5, 43);
                String line = callerTag() + message;
            }
        } catch (LoggingException ignored) {}
    }

}
