/*
 * Static helpers: a GmsLogger built once when the class loads, the app's version code as a string,
 * and a language tag for a Locale. The helpers return a fallback instead of throwing for the
 * exceptions they catch: an empty string for a missing package, and null for CallbackException.
 */
package app.concurrent;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.util.PlatformVersion;

import encoding.NumberDecoder;

import cipher.KeyDecoder;

import strings.OffsetDecoder;
import strings.RangeDecoder;

import java.util.Locale;

@KeepForSdk
public class CommonLogger {
    /**
     * Null if its construction threw CallbackException.
     */
    public static final GmsLogger LOGGER;

    static {
        GmsLogger logger = null;
        try {
            int i;
            logger = new GmsLogger(NumberDecoder.decode((i = NumberDecoder.seed())*2%i!=0?OffsetDecoder.decode(37, 20, ""):"", 5), "");
        } catch (CallbackException e) {
        }
        LOGGER = logger;
    }

    @KeepForSdk
    public static String getVersionCode(Context context) {
        try {
            // Reads versionCode from the PackageInfo of the app's own package; flags 0 asks for no
            // extra fields.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged under a decoded tag, with the exception text appended to
            // a decoded prefix, and the empty string is returned.
            GmsLogger gmsLogger = LOGGER;
            int i = RangeDecoder.seed();
            String tag = RangeDecoder.decode(5, 77, i*4%i!=0?RangeDecoder.decode(80, 76, ""):"");
            String valueOf = String.valueOf(e);
            i = RangeDecoder.seed();
            gmsLogger.e(tag, RangeDecoder.decode(5, 8, i*4%i==0?"":KeyDecoder.decode(120, "")).concat(valueOf));
            return "";
        }
    }

    @KeepForSdk
    public static String getLocaleTag(Locale locale) {
        try {
            // Locale.toLanguageTag exists only from API 21. On older platforms the tag is built by
            // hand from language, country and variant, and empty parts are skipped.
            if (PlatformVersion.isAtLeastLollipop()) {
                return locale.toLanguageTag();
            }
            StringBuilder stringBuilder = new StringBuilder(locale.getLanguage());
            if (!TextUtils.isEmpty(locale.getCountry())) {
                stringBuilder.append("");
                stringBuilder.append(locale.getCountry());
            }
            if (!TextUtils.isEmpty(locale.getVariant())) {
                stringBuilder.append("");
                stringBuilder.append(locale.getVariant());
            }
            return stringBuilder.toString();
        } catch (CallbackException e) {
            return null;
        }
    }
}
