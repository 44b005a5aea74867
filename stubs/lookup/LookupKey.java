package lookup;

import org.spongycastle.util.Strings;

/**
 * Stand-in for lookup.LookupKey, a shrunk copy of Bouncy Castle's Strings that the app was built with: of() hands on
 * to Spongy Castle's Strings.toLowerCase (served), the key under which codec.KeyTable files a curve's name.
 */
public final class LookupKey {
    private LookupKey() {
    }

    public static String of(String name) {
        return Strings.toLowerCase(name);
    }
}
