/*
 * Keeps per-app values in one SharedPreferences file. The first getId makes an installation id
 * from a random UUID, and later calls return it unchanged. Long values are also kept per
 * RemoteModel, keyed by formatting a decoded pattern with the model's display name. COMPONENT
 * registers the class with dependencies on ComponentHolder and Context, and with
 * InstallationIdFactory.INSTANCE, which constructs the store from the container's Context. All
 * public accessors are synchronized on the store, so one store's getId calls cannot interleave
 * their read and write.
 */
package app.concurrent;

import android.content.Context;
import android.content.SharedPreferences;

import app.decoders.StringDecoderB;
import app.lookup.StringTableGA;
import app.strings.StringHelper;
import app.tables.StringDecoder;
import app.tables.StringTableA;
import app.tables.StringTableG;
import app.tables.StringTableJ;
import app.tables.StringTableM;
import app.remote.RemoteModel;
import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.UUID;

@KeepForSdk
public class InstallationIdStore {
    /**
     * Built once in the static initializer; stays null if StorageGuardError is thrown there.
     */
    @KeepForSdk
    public static k.f.c.t.g_2<?> COMPONENT;
    public final Context context;
    static {
        try {
            COMPONENT = k.f.c.t.g_2.a(InstallationIdStore.class)
                        .b(k.f.c.t.e0_2.i(ComponentHolder.class))
                        .b(k.f.c.t.e0_2.i(Context.class))
                        .f(InstallationIdFactory.INSTANCE)
                        .d();
        } catch (StorageGuardError ignored) {}
    }

    public InstallationIdStore(Context context) {
        this.context = context;
    }

    @KeepForSdk
    public synchronized String getId() {
        try {
            SharedPreferences preferences = getPreferences();
            int readSeed = StringDecoder.seed();
            String id = preferences.getString(
                StringDecoder.decode(
                    readSeed * 3 % readSeed != 0
                    ? StringTableG.decode(105, 16, "")
                    : "",
                    23,
                    2
                ),
                null
            );
            // A stored id wins, so later calls return the same string until the preferences are
            // cleared.
            if (id != null) {
                return id;
            }

            // randomUUID yields a 36-character string of hex digits and hyphens.
            id = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = getPreferences().edit();
            int writeSeed = StringDecoder.seed();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next getId already sees the id.
            editor
                .putString(
                    StringDecoder.decode(
                    writeSeed * 4 % writeSeed == 0
                        ? ""
                        : StringTableM.decode(
                        36,
                        54,
                        ""
                    ),
                        40,
                        4
                    ),
                    id)
                .apply();
            return id;

        } catch (StorageGuardError ignored) {}
        // Reached only when StorageGuardError is caught, and then no id is returned.
        return null;
    }

    @KeepForSdk
    public synchronized long getLongValue(RemoteModel remoteModel) {
        try {
            SharedPreferences preferences = getPreferences();
            int seed = StringHelper.randomOneToSeventyFive();
            // A model with no stored value yields the default 0.
            return preferences
                    .getLong(
                            String.format(
                                    StringHelper.transform(
                                            seed * 4 % seed != 0
                                                    ? StringDecoderB.decode(
                                                    "",
                                                    57
                                            )
                                                    : "",
                                                    2
                                    ),
                                    remoteModel.getDisplayName()),
                            0);
        } catch (StorageGuardError ignored) {}
        return 0;
    }

    /**
     * Reads a long like getLongValue but with its own key pattern; models with nothing stored also
     * read as 0.
     */
    @KeepForSdk
    public synchronized long getCounter(RemoteModel remoteModel) {
        try {
            SharedPreferences preferences = getPreferences();
            int seed = StringDecoderB.seed();
            return preferences.getLong(String.format(StringDecoderB.decode(
                    seed * 2 % seed != 0
                            ? StringTableJ.decode(
                                    "",
                                    78,
                                    102
                    )
                            : "",
                    5),
            remoteModel.getDisplayName()),
            0);
        } catch (StorageGuardError ignored) {}
        return 0;
    }

    /**
     * Stores time under a key formatted from the model's display name, persisted with apply.
     */
    @KeepForSdk
    public synchronized void putLongValue(RemoteModel remoteModel, long time) {
        try {
            SharedPreferences.Editor editor = getPreferences().edit();
            int seed = StringTableGA.seed();
            editor
                    .putLong(String.format(StringTableGA.decode(
                    3,
                            seed * 4 % seed == 0
                            ? ""
                            : StringTableM.decode(
                                    82,
                                    21,
                                    ""
                    )
                    ),
                            remoteModel.getDisplayName()),
                            time)
                    .apply();

        } catch (StorageGuardError ignored) {}
    }

    /**
     * Each accessor calls this again rather than caching the result, and getId calls it twice; the
     * file name comes from StringTableJ.decode.
     */
    public final SharedPreferences getPreferences() {
        try {
            Context context = this.context;
            int seed = StringTableJ.seed();
            // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app's uid.
            return context.getSharedPreferences(
                    StringTableJ.decode(
                    seed * 3 % seed == 0
                    ? ""
                            : StringTableA.decode(
                            88,
                            102,
                            ""
                    ),
                    3,
                    62),
                    0);
        } catch (StorageGuardError ignored) {}
        return null;
    }
}
