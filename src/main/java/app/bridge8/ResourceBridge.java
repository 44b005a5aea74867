/*
 * Eagerly created singleton that implements StorageApi by passing each call to AppSession, its
 * network helper, Preferences, ServiceRegistry, DimensionUtils or PermissionHelper. Methods that
 * take an AppContext first turn it into a ConfigurationPage with ValueConverter.fromSafeValue,
 * then read or write Preferences for that page and a numeric field. Every delegate call catches
 * DispatchException and falls back to false, null, 0 or 0.0F, or does nothing, so a failure never
 * reaches the caller. File names are lowercased before each save, so "Photo" and "photo" end up as
 * the same file.
 */
package app.bridge8;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.InputStream;

import app.core2.AppSession;
import app.core2.ValueConverter;
import app.bitmap.cache.DimensionUtils;
import app.configuration.ConfigurationPage;
import app.prefs.Preferences;
import app.prefs.ServiceRegistry;
import app.events.EventDispatcher;
import app.ui.expr.MessageFormatter;
import decode.NumberDecoder;
import decode.StringDecoderB;
import decode.StringDecoderE;
import lookup.StringTableGA;
import app.core3.AppContext;
import app.api.StorageApi;
import app.codec.LogLevel;
import app.errors2.PermissionRequest2;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableM;

public class ResourceBridge implements StorageApi {
    public static ResourceBridge instance;

    static {
        try {
            instance = new ResourceBridge();
        } catch (DispatchException ignored) {}
    }

    public static ResourceBridge getInstance() {
        return instance;
    }

    @Override
    public boolean saveBitmap(String name, Bitmap bitmap, String folder, Bitmap.CompressFormat format, int size, int quality) {
        try {
            // The result of trySaveBitmap is returned as is; the quality passed is the caller's,
            // and the name is lowercased first.
            return AppSession.getInstance().getNetwork().trySaveBitmap(name.toLowerCase(), bitmap, folder, format, quality);
        } catch (DispatchException e) {
            return false;
        }
    }

    @Override
    public byte[] readBytes(String key) {
        try {
            // Returns whatever bytes the session holds for the key; null when a DispatchException
            // occurs.
            return AppSession.getInstance().readBytes(key);
        } catch (DispatchException e) {
            return null;
        }
    }

    @Override
    public void writeText(String key, String value) {
        try {
            // Stored with Preferences.putEntry; getPath reads such entries with findValue and
            // deleteFile removes them with removeEntry.
            Preferences.getInstance().putEntry(key, value);
        } catch (DispatchException ignored) {}
    }

    @Override
    public String readText(String key) {
        try {
            // Reads from the session's string resources, not from the Preferences entries that
            // writeText fills.
            return AppSession.getInstance().getStringResource(key);
        } catch (DispatchException e) {
            return null;
        }
    }

    @Override
    public boolean exists(String permission) {
        try {
            // Checks isPermissionGranted, while hasFile and hasPermission check the session's
            // hasPermission instead.
            return AppSession.getInstance().isPermissionGranted(permission);
        } catch (DispatchException e) {
            return false;
        }
    }

    @Override
    public String resolvePath(AppContext context, String path) {
        try {
            // The path is formatted against the page derived from the context, with no extra
            // arguments.
            return MessageFormatter.formatPlain(ValueConverter.fromSafeValue(context), path, null);
        } catch (DispatchException e) {
            return null;
        }
    }

    @Override
    public int getInt(String key) {
        try {
            AppSession session = AppSession.getInstance();
            int seed = NumberDecoder.seed();
            // getInt, getCount, getFileSize, getLength, getVersion and getIndex each call
            // getResourceId with the key and their own decoded second string, and differ only in
            // that string.
            return session.getResourceId(key, NumberDecoder.decode(seed * 4 % seed != 0 ? StringTableM.decode(57, 69, "") : "", 2));
        } catch (DispatchException e) {
            return 0;
        }
    }

    @Override
    public String getString(String key) {
        try {
            // A null default is passed, so the caller gets whatever lookupOrDefault returns for a
            // missing key.
            return AppSession.getInstance().lookupOrDefault(key, null);
        } catch (DispatchException e) {
            return null;
        }
    }

    @Override
    public String getStringOrDefault(String key, String name) {
        try {
            // Both arguments go to ServiceRegistry.lookup; the name is passed through as its
            // second argument.
            return ServiceRegistry.getInstance().lookup(key, name);
        } catch (DispatchException e) {
            return null;
        }
    }

    @Override
    public void putString(String key, String value) {
        try {
            // Stored in the session's value store, separate from the Preferences entries that
            // writeText writes.
            AppSession.getInstance().putValue(key, value);
        } catch (DispatchException ignored) {}
    }

    @Override
    public void putIntValue(AppContext context, int field, String value) {
        try {
            ConfigurationPage page = ValueConverter.fromSafeValue(context);
            // Stores the string under the field for the derived page; getValueForContext reads it
            // back with the same page and code.
            Preferences.getInstance().setValue(page, field, value);
        } catch (DispatchException ignored) {}
    }

    @Override
    public String getValueForContext(AppContext context, int code) {
        try {
            ConfigurationPage page = ValueConverter.fromSafeValue(context);
            return Preferences.getInstance().getValue(page, code);
        } catch (DispatchException e) {
            return null;
        }
    }

    @Override
    public String readName(String name) {
        try {
            // The network helper maps the name to its path; the name is not lowercased here.
            return AppSession.getInstance().getNetwork().getPath(name);
        } catch (DispatchException e) {
            return null;
        }
    }

    @Override
    public void storeKey(AppContext context, String key) {
        try {
            ConfigurationPage page = ValueConverter.fromSafeValue(context);
            // The key is attached only once the session's finished flag is set; before that
            // nothing is stored, and an error built around the key is reported at ERROR level.
            if (AppSession.getInstance().finished) {
                AppSession.getInstance().attach(page, key);
            } else {
                int seed;
                int seed1;
                EventDispatcher.instance.report(new Throwable(new StringBuilder()
                        .append(StringTableG.decode(26, 3,
                        (seed = StringTableG.seed()) * 3 % seed != 0 ? StringTableA.decode(68, 123, "")
                        : "")).append(key)
                        .append(StringTableG.decode(67, 3,
                        (seed1 = StringTableG.seed()) * 2 % seed1 == 0 ? ""
                        : StringDecoderE.decode(20, ""))).toString()), LogLevel.ERROR);
            }
        } catch (DispatchException ignored) {}
    }

    @Override
    public boolean requestPermissions(Activity activity, PermissionRequest2 callback, int requestCode, String... permissions) {
        try {
            // PermissionHelper makes the request; its boolean result is returned unchanged.
            return PermissionHelper.requestPermissions(activity, callback, requestCode, permissions);
        } catch (DispatchException e) {
            return false;
        }
    }

    @Override
    public int getCount(String key) {
        try {
            AppSession session = AppSession.getInstance();
            int seed = StringDecoderB.seed();
            return session.getResourceId(key,
                    StringDecoderB.decode(seed * 3 % seed != 0
                    ? StringTableA.decode(27, 82, "") : "", 3, 81));
        } catch (DispatchException e) {
            return 0;
        }
    }

    @Override
    public void saveBitmapAs(String name, Bitmap bitmap, String folder) {
        try {
            // Always saves as JPEG at quality 100, whatever format the name suggests.
            AppSession.getInstance().getNetwork().saveBitmap(name.toLowerCase(), bitmap, folder, Bitmap.CompressFormat.JPEG, 100);
        } catch (DispatchException ignored) {}
    }

    @Override
    public String[] listFiles(AppContext context, int code) {
        try {
            ConfigurationPage page = ValueConverter.fromSafeValue(context);
            // Returns every value Preferences holds for the page and code, or null on
            // DispatchException.
            return Preferences.getInstance().getValues(page, code);
        } catch (DispatchException e) {
            return null;
        }
    }

    @Override
    public boolean hasFile(String permission) {
        try {
            return AppSession.getInstance().hasPermission(permission);
        } catch (DispatchException e) {
            return false;
        }
    }

    @Override
    public int getFileSize(String key) {
        try {
            AppSession session = AppSession.getInstance();
            int seed = StringTableGA.seed();
            return session.getResourceId(key, StringTableGA.decode(2, seed * 2 % seed != 0 ? NumberDecoder.decode("", 61) : ""));
        } catch (DispatchException e) {
            return 0;
        }
    }

    @Override
    public void updateRecord(AppContext context, int field, int flags, String first, String second, String third) {
        try {
            ConfigurationPage page = ValueConverter.fromSafeValue(context);
            // All three strings and the flags go to Preferences.updateRecord for the derived page
            // and field.
            Preferences.getInstance().updateRecord(page, field, flags, first, second, third);
        } catch (DispatchException ignored) {}
    }

    @Override
    public void saveBitmapCompressed(String name, Bitmap bitmap, String folder, Bitmap.CompressFormat format, int quality) {
        try {
            // The caller picks the format and quality; unlike saveBitmap, the save result is not
            // returned.
            AppSession.getInstance().getNetwork().saveBitmap(name.toLowerCase(), bitmap, folder, format, quality);
        } catch (DispatchException ignored) {}
    }

    @Override
    public float getFloat(String key) {
        try {
            // The key is parsed as a dimension against the session's current activity, with the
            // final flag false; failure gives 0.0F.
            return DimensionUtils.parseDimension(AppSession.getInstance().getActivity(), key, false);
        } catch (DispatchException e) {
            return 0.0F;
        }
    }

    @Override
    public int getLength(String key) {
        try {
            AppSession session = AppSession.getInstance();
            int seed = StringDecoderB.seed();
            return session.getResourceId(key, StringDecoderB.decode(seed * 4 % seed != 0 ? StringDecoderE.decode(72, "") : "", 3, 101));
        } catch (DispatchException e) {
            return 0;
        }
    }

    @Override
    public void setFlags(AppContext context, int field, int flags) {
        try {
            ConfigurationPage page = ValueConverter.fromSafeValue(context);
            // Stores integer flags for the page and field, alongside the string values that
            // putIntValue writes.
            Preferences.getInstance().store(page, field, flags);
        } catch (DispatchException ignored) {}
    }

    @Override
    public void writeStream(String name, InputStream stream, String folder) {
        try {
            // The stream is handed to the network helper under the lowercased name.
            AppSession.getInstance().getNetwork().saveStream(name.toLowerCase(), stream, folder);
        } catch (DispatchException ignored) {}
    }

    @Override
    public int getVersion(String key) {
        try {
            AppSession session = AppSession.getInstance();
            int seed = StringTableM.seed();
            return session.getResourceId(key,
                    StringTableM.decode(47, 4,
                    seed * 2 % seed != 0 ? NumberDecoder.decode("", 60)
                    : ""));
        } catch (DispatchException e) {
            return 0;
        }
    }

    @Override
    public String getLabel(String key) {
        try {
            // Uses the session's lookupString, not the lookupOrDefault path that getString uses.
            return AppSession.getInstance().lookupString(key);
        } catch (DispatchException e) {
            return null;
        }
    }

    @Override
    public int getIndex(String key) {
        try {
            AppSession session = AppSession.getInstance();
            int seed = StringTableG.seed();
            return session.getResourceId(key, StringTableG.decode(85, 2, seed * 3 % seed != 0 ? NumberDecoder.decode("", 24) : ""));
        } catch (DispatchException e) {
            return 0;
        }
    }

    @Override
    public void clearValue(AppContext context, int field) {
        try {
            ConfigurationPage page = ValueConverter.fromSafeValue(context);
            // Removes only this field's value for the derived page.
            Preferences.getInstance().removeValue(page, field);
        } catch (DispatchException ignored) {}
    }

    @Override
    public String getPath(String key) {
        try {
            return Preferences.getInstance().findValue(key);
        } catch (DispatchException e) {
            return null;
        }
    }

    @Override
    public void deleteFile(String key) {
        try {
            Preferences.getInstance().removeEntry(key);
        } catch (DispatchException ignored) {}
    }

    // The name under which the camera preview reaches hasFile.
    @Override
    public boolean hasPermission(String permission) {
        return hasFile(permission);
    }
}
