package app.core;

import org.spongycastle.util.Strings;

/**
 * An algorithm name as AlgorithmRegistry looks it up: in upper case (Spongy Castle's Strings).
 */
public final class TextUtil {
    public static String normalize(String name) {
        return Strings.toUpperCase(name);
    }
}
