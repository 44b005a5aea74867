/*
 * Wraps a SharedPreferences instance and records two timestamps under keys produced by decoder
 * calls. Each save opens an editor, writes one long and applies it.
 */
package app.keystore;

import android.content.SharedPreferences;

import codec.NumberDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableM;

public final class PrefsStore {
    /**
     * Static holder for a shared instance; the constructor does not assign it.
     */
    public static PrefsStore instance;
    public final SharedPreferences prefs;

    public PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final void saveLastUpload(long time) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            int seed = NumberDecoder.seed();
            editor.putLong(NumberDecoder.decode(seed * 4 % seed == 0 ? "" : StringTableM.decode(19, 93, ""), 6), time);
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // without reporting a result.
            editor.apply();
        } catch (EditRequest ex) {
            // ignore edit failure
        }
    }

    public final void saveLastSync(long time) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            int seed = StringTableA.seed();
            editor.putLong(StringTableA.decode(3, 55, seed * 5 % seed == 0 ? "" : StringTableG.decode(1, 124, "")), time);
            editor.apply();
        } catch (EditRequest ex) {
            // ignore edit failure
        }
    }
}
