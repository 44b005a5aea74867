package app.core2;

import android.app.Activity;
import android.content.Intent;
import app.bridge8.LinkRouter;
import app.bitmap.cache.ComponentHost;
import app.bitmap.cache.EventHandler;
import app.codec4.Session;
import app.events.EventDispatcher;
import app.prefs.Preferences;
import app.prefs.SessionControl;
import decoders.StringDecoderB;
import decoders.StringDecoderE;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import app.codec.LogCategory;
import app.codec.LogLevel;
import app.strings.StringHelper;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableJ;
import tables.StringTableM;

import net.dorlevan.VTAbstractActivity;

public class AppSession implements SessionControl {
    public static final Map<String, String> constants;
    public final List<EventHandler> filters;
    public LinkRouter bridge;
    public String configId = null;
    public WeakReference<VTAbstractActivity> activityRef;
    public ActivityListener activityListener;

    @Override
    public void pause() {
        try {
            // decoded results are discarded
            int seed = StringHelper.seed();
            StringHelper.transform(seed * 3 % seed == 0 ? "" : StringTableJ.decode("", 119, 16), 3);
            int seed2 = StringHelper.seed();
            StringHelper.transform(seed2 * 5 % seed2 != 0 ? StringTableM.decode(121, 106, "") : "", 5);
            File[] files = getCacheDirectory().listFiles();
            if (files != null) {
                for (File file : files)
                    file.delete();
            }

            Preferences.getConfigStore().setActive(false);
            getNetwork().clear();
        } catch (ValidationException e) {}
    }

    public void dispatchEvent(ComponentHost handler) {
        try {
            if (!filters.isEmpty()) {
                for (EventHandler f : filters) {
                    if (f.handles(handler)) {
                        for (EventHandler x : filters) {
                            if (f != x) {
                                x.setActive(false);
                            }
                        }

                        break;
                    }
                }
            }
        } catch (ValidationException e) {}
    }

    public String findValue(String key) {
        try {
            return constants.get(key);
        } catch (ValidationException e) {}
        return null;
    }

    public void setHost(ActivityListener listener) {
        try {
            this.activityListener = listener;
        } catch (ValidationException e) {}
    }

    @Override
    public List<String> getNames() {
        return immutableNames;
    }

    public boolean locked = false;
    public final List<String> immutableNames = Collections.unmodifiableList(defaultKeys);

    public void resetEntries() {
        try {
            int seed = StringHelper.seed();
            EventDispatcher.instance.log(StringHelper.transform(seed * 3 % seed != 0 ? StringDecoder.decode("", 53, 52) : "", 3), null, LogCategory.INFO);
            for (Session t : getListeners()) {
                t.reset();
            }
        } catch (ValidationException e) {}
    }

    public String lookupOrDefault(String key, String fallback) {
        try {
            String value = findValue(key);
            return value;
        } catch (Exception e) {
            EventDispatcher.instance.logException(e, LogLevel.ERROR);
            return fallback;
        }
    }

    public void markLocked() {
        try {
            locked = true;
        } catch (ValidationException e) {}
    }

    @Override
    public void setPath(String path) {
        try {
            int seed = StringTableA.seed();
            commitPreference(StringTableA.decode(2, 101, seed * 2 % seed == 0 ? "" : StringTableM.decode(34, 97, "")), path);
        } catch (ValidationException e) {}
    }

    public void handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            dispatchPendingResults(requestCode, resultCode, data);
            dispatchResultToHandlers(requestCode, resultCode, data);
        } catch (ValidationException e) {}
    }

    /**
     * Maps a status key to an empty value or to a stored value; unknown keys throw.
     */
    public String resolveStatus(String cmd, final String key) {
        try {
            try {
                int seed1 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed1 * 2 % seed1 == 0 ? "" : StringTableM.decode(71, 89, ""), 3))) return "";
                int seed2 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed2 * 2 % seed2 != 0 ? StringHelper.transform("", 67) : "", 4))) return "";
                int seed3 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed3 * 4 % seed3 == 0 ? "" : StringTableA.decode(107, 1, ""), 5))) return "";
                int seed4 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed4 * 4 % seed4 == 0 ? "" : StringDecoderE.decode(50, ""), 2))) return "";
                int seed5 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed5 * 2 % seed5 != 0 ? StringDecoderB.decode("", 125, 101) : "", 6))) return "";
                int seed6 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed6 * 2 % seed6 != 0 ? StringHelper.transform("", 67) : "", 1))) return "";
                int seed7 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed7 * 4 % seed7 == 0 ? "" : StringTableJ.decode("", 48, 116), 4))) {
                    int keySeed = StringHelper.seed();
                    return lookupOrDefault(StringHelper.transform(keySeed * 2 % keySeed != 0 ? StringTableJ.decode("", 118, 83) : "", 4), "");
                }
                int seed8 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed8 * 3 % seed8 == 0 ? "" : StringDecoderB.decode("", 75, 9), 4))) {
                    int keySeed = StringHelper.seed();
                    return lookupOrDefault(StringHelper.transform(keySeed * 3 % keySeed == 0 ? "" : StringHelper.transform("", 49), 4), "");
                }
                int seed9 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed9 * 5 % seed9 == 0 ? "" : StringDecoder.decode("", 85, 50), 2))) {
                    int keySeed = StringHelper.seed();
                    return lookupOrDefault(StringHelper.transform(keySeed * 5 % keySeed != 0 ? StringTableA.decode(64, 105, "") : "", 5), "");
                }
                int seed10 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed10 * 4 % seed10 != 0 ? StringDecoderE.decode(37, "") : "", 1))) {
                    int keySeed = StringHelper.seed();
                    return lookupOrDefault(StringHelper.transform(keySeed * 5 % keySeed != 0 ? StringDecoderE.decode(16, "") : "", 5), "");
                }
                int seed11 = StringHelper.seed();
                if (key.equals(StringHelper.transform(seed11 * 4 % seed11 != 0 ? StringDecoderE.decode(83, "") : "", 1))) {
                    int keySeed = StringHelper.seed();
                    return lookupOrDefault(StringHelper.transform(keySeed * 4 % keySeed != 0 ? StringDecoder.decode("", 76, 61) : "", 2), "");
                }
                int errorSeed = StringHelper.seed();
                throw new Exception(StringHelper.transform(errorSeed * 2 % errorSeed != 0 ? StringTableA.decode(79, 2, "") : "", 1));
            } catch (ValidationException e) {
                return null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public interface ActivityListener {
        void attach(Activity activity);

        String getTag();
    }
}
