/*
 * Finds a device location through the platform LocationManager. It compares two last-known fixes
 * and keeps the better one by pickBetter. Only when that result is stale or null does it ask the
 * best enabled, fine-accuracy, no-cost provider for a live update. The update reaches a
 * LocationUpdateListener, which writes into a one-slot array shared with locate() and releases a
 * single-count latch. Support depends on loading a class named by a decoded string.
 */
package app.location2;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.annotation.Nullable;

import app.strings.StringHelper;
import app.strings.decode.NumberDecoder;
import app.strings.decode.StringDecoderB;
import app.strings.tables.StringDecoder;
import app.strings.tables.StringTableA;
import app.strings.tables.StringTableG;
import app.strings.tables.StringTableJ;
import app.strings.tables.StringTableM;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AndroidLocationProvider extends LocationProvider {
    public final Context context;
    public LocationManager locationManager;

    public AndroidLocationProvider(Context context) {
        this.context = context;
    }

    @Override
    @Nullable
    public final Location locate() {
        // Without either permission checked by isAvailable, nothing is queried and the chain
        // receives null.
        if(!isAvailable(context)) {
            return null;
        }

        int seed = NumberDecoder.nextSeed();
        locationManager = (LocationManager) context.getSystemService(NumberDecoder.decode(seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 117), 3));
        seed = NumberDecoder.nextSeed();
        Location lastKnownLocation = locationManager.getLastKnownLocation(NumberDecoder.decode(seed * 2 % seed != 0 ? StringDecoderB.decode("", 27, 17) : "", 5));
        seed = NumberDecoder.nextSeed();
        Location otherLastKnownLocation = locationManager.getLastKnownLocation(NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 39, 41), 1));
        // pickBetter accepts either fix being null, so a device with no cached fix from one
        // provider still yields the other.
        Location bestLocation = pickBetter(lastKnownLocation, otherLastKnownLocation);

        seed = NumberDecoder.nextSeed();
        logLocation(NumberDecoder.decode(seed * 2 % seed != 0 ? StringTableA.decode(97, 31, "") : "", 2), lastKnownLocation);
        seed = NumberDecoder.nextSeed();
        logLocation(NumberDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 16, 84), 5), otherLastKnownLocation);
        seed = NumberDecoder.nextSeed();
        logLocation(NumberDecoder.decode(seed * 3 % seed != 0 ? StringTableM.decode(76, 53, "") : "", 4), bestLocation);

        // isStale is true for null, so with no cached fix at all a live update is always
        // attempted.
        if (isStale(bestLocation)) {
            // A one-element array lets the listener callback hand its fix back; the slot stays
            // null if nothing arrives.
            final Location[] result = new Location[] { null };
            try {
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                criteria.setCostAllowed(false);

                // Passing true limits the choice to enabled providers; a null answer means none
                // matches, the update step is skipped and result[0] stays null.
                String provider = locationManager.getBestProvider(criteria, true);
                if (provider != null) {
                    CountDownLatch updateLatch = new CountDownLatch(1);
                    LocationListener listener = new LocationUpdateListener(this, result, updateLatch);
                    // The 10000 ms and 10 metre limits apply to repeated updates, but the latch
                    // has one count, so the first fix ends the wait.
                    locationManager.requestLocationUpdates(provider, 10000L, 10F, listener);
                    // Waits at most ten seconds; on timeout result[0] stays null and the cached
                    // best is returned unchanged.
                    updateLatch.await(10, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                seed = NumberDecoder.nextSeed();
                NumberDecoder.decode(seed * 4 % seed != 0 ? StringTableG.decode(65, 125, "") : "", 5);
            }
            Location updatedLocation = result[0];
            seed = NumberDecoder.nextSeed();
            logLocation(NumberDecoder.decode(seed * 2 % seed == 0 ? "" : StringHelper.transform("", 53), 2), updatedLocation);
            // The live fix goes first, so it wins when it is over two minutes newer or more
            // accurate by pickBetter's rules.
            bestLocation = pickBetter(updatedLocation, bestLocation);
        }
        return bestLocation;
    }

    @Override
    public final boolean isSupported() {
        try {
            int seed = StringHelper.randomOneToSeventyFive();
            // A class that fails to load makes this provider unsupported, so getLocation goes
            // straight to the next provider.
            Class.forName(StringHelper.transform(seed * 5 % seed != 0 ? StringTableJ.decode("", 117, 31) : "", 4));
            return true;
        } catch (ClassNotFoundException ignored) {
            return false;
        }
    }
}
