/*
 * Base of a chain of location sources. getLocation asks this provider through locate() when
 * isSupported() holds, and keeps the result only when it is under 900 seconds old. Otherwise it
 * hands off to the provider in next and returns that result as is. Subclasses share the static
 * helpers: isAvailable checks two permissions, pickBetter compares fixes by age, accuracy and
 * provider, isStale flags fixes over 120 seconds old, and formatTime renders timestamps.
 */
package app.location2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import app.strings.StringHelper;
import app.strings.decode.NumberDecoder;
import app.strings.decode.StringDecoderB;
import app.strings.decode.StringDecoderE;
import app.strings.lookup.StringTableGA;
import app.strings.tables.StringTableA;
import app.strings.tables.StringTableJ;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class LocationProvider implements EventSink {
    /**
     * Runtime class name, so each subclass gets its own name rather than this base class's.
     */
    public final String className;
    /**
     * Next source in the chain; getLocation casts it to LocationProvider, so anything else stored
     * here throws ClassCastException.
     */
    public EventSink next;

    public LocationProvider() {
        Class<? extends LocationProvider> providerClass = getClass();
        String name = providerClass.getName();
        this.className = name;
    }

    public abstract boolean isSupported();
    public abstract Location locate();

    public final Location getLocation() {
        Location result = null;
        try {
            // An unsupported provider behaves as if it found nothing, so control passes to next.
            Location location = isSupported() ? locate() : null;
            int seed = NumberDecoder.nextSeed();
            logLocation(NumberDecoder.decode(seed * 2 % seed != 0 ? StringTableGA.decode(46, "") : "", 5), location);
            boolean useFallback = true;

            if (location != null) {
                long currentTime = System.currentTimeMillis();
                long locationTime = location.getTime();
                // Whole seconds, truncated: a fix 899,999 ms old gives 899 and is kept, while
                // 900,000 ms gives 900 and falls through.
                long secondsSinceLocation = (currentTime - locationTime) / 1000L;
                seed = NumberDecoder.nextSeed();
                String.format(NumberDecoder.decode(seed * 3 % seed != 0 ? StringDecoderB.decode("", 105, 85) : "", 1),
                        formatTime(currentTime), formatTime(locationTime),
                        secondsSinceLocation,
                        900L,
                        secondsSinceLocation >= 900L);
                // Locations 15 minutes old or older are handed to the fallback provider
                useFallback = secondsSinceLocation >= 900L;
            }

            if (!useFallback) {
                return location;
            }
            // At the end of the chain, with next null, the result is null even if a too-old
            // location was found.
            if (this.next != null) {
                result = ((LocationProvider) this.next).getLocation();
            }
        } catch (ConfigException e) {
        }
        return result;
    }

    /**
     * True if either of two permissions named by decoded strings is granted; the second is checked
     * only when the first is denied.
     */
    public static boolean isAvailable(Context context) {
        try {
            int seed = StringTableJ.nextSeed();
            if (ContextCompat.checkSelfPermission(context, StringTableJ.decode(seed * 5 % seed == 0 ? "" : NumberDecoder.decode("", 51), 5, 15)) != PackageManager.PERMISSION_GRANTED) {
                seed = StringTableJ.nextSeed();
                if (ContextCompat.checkSelfPermission(context, StringTableJ.decode(seed * 4 % seed != 0 ? StringHelper.transform("", 72) : "", 4, 80)) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } catch (ConfigException ignored) {
        }
        return false;
    }

    /**
     * Formats in the default locale with a decoded pattern; returns null only when the
     * ConfigException catch is taken.
     */
    public static String formatTime(long timestamp) {
        try {
            Date date = new Date(timestamp);
            Locale locale = Locale.getDefault();
            int seed = StringDecoderE.nextSeed();
            String format = StringDecoderE.decode(3, seed * 4 % seed == 0 ? "" : StringDecoderE.decode(58, ""));

            SimpleDateFormat dateFormat = new SimpleDateFormat(format, locale);
            return dateFormat.format(date);
        } catch (ConfigException e) {
        }
        return null;
    }

    public static void logLocation(String provider, Location location) {
        try {
            if (location != null) {
                Object args[] = {provider, formatTime(location.getTime()), location.getProvider(), location.getLatitude(), location.getLongitude(), location.getAccuracy()};
                int seed = StringTableA.nextSeed();
                String.format(StringTableA.decode(5, 98, seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 88, 32)), args);
            } else {
                Object args[] = {provider};
                int seed = StringTableA.nextSeed();
                String.format(StringTableA.decode(2, 93, seed * 2 % seed == 0 ? "" : StringDecoderB.decode("", 20, 107)), args);
            }
        } catch (ConfigException ignore) {}
    }

    /**
     * Returns loc1 when it is over 120000 ms newer and loc2 when it is over 120000 ms older.
     * Otherwise loc1 wins when it is more accurate, newer and not less accurate, or newer from the
     * same provider and at most 200 m less accurate; all other cases fall to loc2. Example: loc1
     * 60 s newer with accuracy 30 against 20 gives delta 10, so it is kept only if both fixes
     * share a provider.
     */
    public static Location pickBetter(Location loc1, Location loc2) {
        if (loc2 == null) return loc1;
        if (loc1 == null) return loc2;

        try {
            long timeDelta = loc1.getTime() - loc2.getTime();
            // Two minutes either way decides on its own
            boolean isSignificantlyNewer = timeDelta > 120000L;
            boolean isSignificantlyOlder = timeDelta < -120000L;
            boolean isNewer = timeDelta > 0;

            // Truncation to int treats differences under one metre as equal; for example 10.6
            // against 10.1 gives 0, so neither fix is more or less accurate.
            int accuracyDelta = (int) (loc1.getAccuracy() - loc2.getAccuracy());
            boolean isLessAccurate = accuracyDelta > 0;
            boolean isMoreAccurate = accuracyDelta < 0;
            boolean isSignificantlyLessAccurate = accuracyDelta > 200;
            String provider1 = loc1.getProvider();
            String provider2 = loc2.getProvider();
            // Two null provider names count as the same provider.
            boolean isFromSameProvider = provider1 == null ? provider2 == null : provider1.equals(provider2);
            boolean isNewerFromSameProvider = isNewer && !isSignificantlyLessAccurate && isFromSameProvider;

            if (isSignificantlyNewer) {
                return loc1;
            } else if (isSignificantlyOlder) {
                return loc2;
            } else if (isMoreAccurate) {
                return loc1;
            } else if (isNewer && !isLessAccurate) {
                return loc1;
            } else if (isNewerFromSameProvider) {
                return loc1;
            }
        } catch (ConfigException e) {
            return null;
        }
        return loc2;
    }

    /**
     * Null counts as stale; the division truncates, so 120,999 ms gives 120 s and is still fresh
     * while 121,000 ms is stale.
     */
    public static boolean isStale(Location location) {
        if (location == null) return true;
        try {
            long secondsSinceLocation = (System.currentTimeMillis() - location.getTime()) / 1000L;
            int seed = StringTableGA.nextSeed();
            String format = StringTableGA.decode(4, seed * 3 % seed == 0 ? "" : StringDecoderE.decode(62, ""));
            Object staleParams[] = {
                    secondsSinceLocation,
                    120L,
                    secondsSinceLocation > 120L};
            String.format(format, staleParams);
            // Stale when older than two minutes
            return secondsSinceLocation > 120L;
        } catch (ConfigException ignore) {
        }
        return false;
    }
}
