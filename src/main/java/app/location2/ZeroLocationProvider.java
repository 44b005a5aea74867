/*
 * Always-supported source that builds a fix at latitude and longitude zero, with zero accuracy and
 * altitude, stamped with the current time. Because the fix is always new, getLocation keeps it and
 * never passes on to next.
 */
package app.location2;

import android.location.Location;

import androidx.annotation.Nullable;

import app.strings.StringHelper;
import app.strings.lookup.StringTableGA;

public final class ZeroLocationProvider extends LocationProvider {

    @Override
    @Nullable
    public final Location locate() {
        try {
            int seed = StringHelper.randomOneToSeventyFive();
            Location location = new Location(StringHelper.transform(seed * 5 % seed != 0 ? StringTableGA.decode(58, "") : "", 4));
            location.setLatitude(0d);
            location.setLongitude(0d);
            location.setAccuracy(0f);
            location.setAltitude(0d);
            location.setTime(System.currentTimeMillis());
            return location;
        } catch (LocationException e) {
        }
        return null;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
