/*
 * Base for location providers that read the last known fix from a concrete source and, when that
 * fix is missing or too old, ask a fallback provider instead. The thresholds are shared static
 * fields, so changing them affects every instance and the static checks. Static helpers check for
 * either of two permissions, compare a fix's age against the thresholds and format times.
 * pickBetter chooses between two fixes by age, accuracy and provider. A LocationException is
 * swallowed, and the method then returns a default.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import app.decoders.NumberDecoder;
import app.decoders.StringDecoderB;
import app.decoders.StringDecoderE;
import app.strings.StringHelper;
import app.tables.AltStringTable;
import app.tables.ExtraStringTable;
import app.tables.StringTableA;
import app.tables.StringTableJ;
import app.textcodec.StringTableGA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class LocationHelper implements LocationProvider {

    /**
     * In seconds: pickBetter treats fixes further apart than this as clearly newer or older, and
     * isStale counts a fix older than this as stale.
     */
    public static long freshnessSeconds = 120L;

    /**
     * Age in seconds at or beyond which isOutdated rejects a fix, which makes getLocation turn to
     * the fallback.
     */
    public static long staleSeconds = 900L;

    public static long minAccuracyMeters = 10L;

    public final String tag = getClass().getName();

    public LocationProvider fallback;

    public abstract boolean isProviderEnabled();

    public abstract Location getLastKnownLocation();

    @Override
    public Location getLocation()
    {
        Location result = null;

        try {
            Location raw = null;

            // The fix is read only when the provider is enabled; otherwise raw stays null and the
            // fallback is tried.
            if (isProviderEnabled()) {
                raw = getLastKnownLocation();
            }

            int seed = StringDecoderB.seed();
            String label = StringDecoderB.decode(seed * 4 % seed == 0 ? "" : StringTableA.decode(72, 109, ""), 4, 17);

            logLocation(label, raw);

            // A non-null fix younger than staleSeconds is returned directly. Otherwise the
            // fallback's fix is used, or null when no fallback is set.
            if (!isUsable(raw)) {
                return raw;
            }

            if (fallback != null) {
                result = fallback.getLocation();
            }
        }
        catch (LocationException le) {

        }

        return result;
    }

    public Location pickBetter(Location current, Location location)
    {
        Location result = null;


        if (location == null) {
            result = current;
        } else if (current == null) {
            result = location;
        } else {
            try {
                // A positive tsAhead means current is newer; beyond 120 seconds either way, the
                // newer fix wins regardless of accuracy.
                long tsAhead = current.getTime() - location.getTime();
                boolean implausibleNewerFix = tsAhead > (freshnessSeconds * 1000);
                boolean implausibleOlderFix = tsAhead < (-freshnessSeconds * 1000);
                boolean locationFresh = tsAhead > 0;

                if (implausibleNewerFix) {
                    result = current;
                } else if (implausibleOlderFix) {
                    result = location;
                } else {
                    // Accuracy is a radius in metres, so a negative delta means current is more
                    // precise. Example: current is 30 s newer with accuracy 50 against 20, so
                    // delta is 30, worse but not muchWorse, and current wins only if both share a
                    // provider. Equal times and equal accuracy return location.
                    int delta = (int)(current.getAccuracy() - location.getAccuracy());
                    boolean worse = delta > 0;
                    boolean better = delta < 0;
                    boolean muchWorse = delta > 200;
                    boolean samePlace = sameProvider(current.getProvider(), location.getProvider());

                    boolean useCurrent = better || (locationFresh && !worse) || (locationFresh && !muchWorse && samePlace);

                    result = useCurrent ? current : location;
                }
            }
            catch (LocationException le) {
                result = null;
            }
        }


        return result;
    }

    public void setFallback(LocationProvider fallback)
    {
        try {
            this.fallback = fallback;
        }
        catch (LocationException le) {

        }
    }

    public static boolean hasLocationPermission(Context context)
    {
        boolean result = false;

        try {
            int seed = StringTableJ.seed();
            // Both permission names come from string tables; holding either one gives true.
            String permission = StringTableJ.decode(seed * 5 % seed == 0 ? "" : ExtraStringTable.decode("", 6, 119), 2, 58);
            int otherSeed = StringTableJ.seed();
            String otherPermission = StringTableJ.decode(otherSeed * 3 % otherSeed != 0 ? AltStringTable.decode(15, 13, "") : "", 5, 49);
            result = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, otherPermission) == PackageManager.PERMISSION_GRANTED;
        }
        catch (LocationException le) {

        }

        return result;
    }

    // true when no location is given or the given one is outdated
    public static boolean isUsable(Location location)
    {
        boolean result;

        try {
            result = location == null || isOutdated(location);

            int seed = StringTableJ.seed();
            String template = StringTableJ.decode(seed * 4 % seed != 0 ? AltStringTable.decode(15, 76, "") : "", 3, 88);

            StringBuilder message = new StringBuilder();
            message.append(template).append(result);
        }
        catch (LocationException le) {
            // False here makes getLocation return the raw fix as it is.
            result = false;
        }

        return result;
    }

    public static boolean isStale(Location location)
    {
        // A null location is reported stale.
        boolean result = true;
        if (location != null) {
            try {
                long tsNow = System.currentTimeMillis();
                long tsLocation = location.getTime();

                // Integer division truncates, so a fix 120.9 seconds old counts as 120 and is not
                // stale, while one 121 seconds old is.
                long tsDelta = (tsNow - tsLocation) / 1000;

                int seed = StringDecoderB.seed();
                String template = StringDecoderB.decode(seed * 3 % seed != 0 ? StringTableA.decode(59, 46, "") : "", 5, 55);
                String.format(template, tsDelta, freshnessSeconds, tsDelta > freshnessSeconds);

                result = !(tsDelta <= freshnessSeconds);
            }
            catch (LocationException le) {
                result = false;
            }

        }
        return result;
    }

    public static boolean isOutdated(Location location)
    {
        // A null location is not outdated here; isUsable handles null separately.
        boolean result = false;

        if (location != null) {
            try {
                long nowMillis = System.currentTimeMillis();
                long locationMillis = location.getTime();

                long deltaSeconds = (nowMillis - locationMillis) / 1000;

                int seed = StringHelper.seed();
                String template = StringHelper.transform(seed * 4 % seed == 0 ? "" : StringTableA.decode(101, 80, ""), 5);

                String nowText = formatTime(nowMillis);
                String locationText = formatTime(locationMillis);
                String staleText = String.format(template, nowText, locationText, deltaSeconds, staleSeconds, deltaSeconds >= staleSeconds);

                // Age is truncated to whole seconds, so 899.9 seconds is not outdated, but exactly
                // 900 is.
                result = deltaSeconds >= staleSeconds;
            }
            catch (LocationException le) {

            }
        }

        return result;
    }

    public void logLocation(String what, Location location)
    {
        try {
            // The fix's time, provider, coordinates and accuracy fill the template; without a fix,
            // only the label is used.
            if (location != null) {
                int seed = NumberDecoder.seed();
                String template = NumberDecoder.decode(seed * 5 % seed != 0 ? StringDecoderB.decode("", 38, 29) : "", 4);
                Object[] args = {
                    what,
                    formatTime(location.getTime()),
                    location.getProvider(),
                    location.getLatitude(),
                    location.getLongitude(),
                    location.getAccuracy(),
                };
                String.format(template, args);
            } else {
                int seed = NumberDecoder.seed();
                String template = NumberDecoder.decode(seed * 3 % seed == 0 ? "" : StringTableGA.decode(113, ""), 4);
                Object[] args = {what};
                String.format(template, args);
            }
        }
        catch (LocationException le) {

        }
    }

    public final boolean sameProvider(String currentProvider, String provider)
    {
        // Two null providers match. A null current provider against a non-null one does not match,
        // and a non-null current provider matches only an equal string.
        boolean result = provider == null;

        if (currentProvider != null) {
            try {
                result = currentProvider.equals(provider);
            }
            catch (LocationException le) {
                result = false;
            }
        }


        return result;
    }

    public static String formatTime(long millis)
    {
        String outputText = null;

        try {
            Date date = new Date(millis);
            Locale locale = Locale.getDefault();

            int seed = StringDecoderE.seed();
            // The pattern comes from a string table and is applied in the device's default locale
            // and time zone.
            String textTemplate = StringDecoderE.decode(1, seed * 2 % seed == 0 ? "" : ExtraStringTable.decode("", 56, 101));

            SimpleDateFormat format = new SimpleDateFormat(textTemplate, locale);

            outputText = format.format(date);
        }
        catch (LocationException le) {

        }

        return outputText;
    }

}
