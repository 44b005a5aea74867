/*
 * Gets a location through the Google Play services fused client, using a two-count latch that
 * locate() awaits for up to ten seconds. The last-location callback counts down once and stores
 * the better fix in a shared one-slot array. If that fix is fresh it counts down again; otherwise
 * it starts a high-accuracy current-location request, whose callback supplies the second count. A
 * failed last-location task counts down twice at once. Support needs two loadable classes and Play
 * services reporting SUCCESS.
 */
package app.location2;

import android.content.Context;
import android.location.Location;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;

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

public final class GmsLocationProvider extends LocationProvider {
    public final Context context;

    public GmsLocationProvider(Context context) {
        this.context = context;
    }

    @Override
    @Nullable
    public final Location locate() {
        // Without location permission this returns null, and getLocation moves on to the next
        // provider.
        if (!isAvailable(context)) return null;

        FusedLocationProviderClient fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context);

        // Shared by all callbacks; whatever it holds when the wait ends is returned, even if a
        // callback runs later.
        final Location[] fallbackLocation = new Location[1];

        // Try lastLocation first
        try {
            // Two counts: one for the last-location result and one for either the current-location
            // result or its skip.
            final CountDownLatch latch = new CountDownLatch(2);
            Task<Location> lastLocationTask = fusedLocationProviderClient.getLastLocation();
            lastLocationTask.addOnSuccessListener(lastLocation ->
                    onLastLocation(latch, fallbackLocation, fusedLocationProviderClient, lastLocation)
            ).addOnFailureListener(err ->
                    onLastLocationFailure(latch, err));
            // The await result is ignored, so a timeout returns whatever fix has been gathered so
            // far, possibly null.
            latch.await(10, TimeUnit.SECONDS);

            int seed = NumberDecoder.nextSeed();
            String.format(NumberDecoder.decode(seed * 4 % seed == 0 ? "" : StringTableG.decode(57, 7, ""), 5),
                    lastLocationTask.isSuccessful());
            seed = NumberDecoder.nextSeed();
            String.format(NumberDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 79, 117) : "", 6),
                    lastLocationTask.isComplete());
            seed = NumberDecoder.nextSeed();
            String.format(NumberDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoderB.decode("", 109, 61), 5),
                    lastLocationTask.isCanceled());
        } catch (InterruptedException e) {
            int seed = NumberDecoder.nextSeed();
            NumberDecoder.decode(seed * 4 % seed != 0 ? StringTableJ.decode("", 99, 10) : "", 4);
        }

        return fallbackLocation[0];
    }

    /**
     * Releases both counts so locate() stops waiting at once; fallbackLocation keeps whatever it
     * held, normally null.
     */
    private void onLastLocationFailure(CountDownLatch latch, Exception err) {
        try {
            int seed = StringTableJ.nextSeed();
            StringTableJ.decode(seed * 4 % seed != 0 ? StringTableA.decode(62, 38, "") : "", 2, 120);
            latch.countDown(); // Fulfill the last location task
            latch.countDown(); // Don't bother for getCurrentLocation
        } catch (EditResult ignore) {
        }
    }
    /**
     * Runs when the last-location task succeeds; lastLocation can be null when the client has no
     * cached fix.
     */
    private void onLastLocation(CountDownLatch latch, final Location[] fallbackLocation, FusedLocationProviderClient fusedLocationProviderClient, Location lastLocation) {
        try {
            latch.countDown(); // Fulfill the last location task
            int latchCount = (int) latch.getCount();

            if (lastLocation != null) {
                Object args[] = {lastLocation.getLatitude(), lastLocation.getLongitude(), lastLocation.getAccuracy(), formatTime(lastLocation.getTime())};
                int seed = StringDecoderB.nextSeed();
                String.format(StringDecoderB.decode(seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 22), 3, 73), args);
            }

            // On this first call the second argument is still null, so the fix is kept as is; a
            // null fix stays null and counts as stale.
            fallbackLocation[0] = pickBetter(lastLocation, fallbackLocation[0]);
            // Fresh means at most 120 seconds old; for example a fix 90 s old ends the wait here
            // with no current-location request.
            if (!isStale(fallbackLocation[0])) {
                latch.getCount();
                latch.countDown(); // Don't bother for getCurrentLocation
                return;
            }

            // The null argument means no cancellation token; only a success listener is attached,
            // so if this request fails the second count is released only by the ten-second
            // timeout.
            Task<Location> currentLocationTask = fusedLocationProviderClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null);
            currentLocationTask.addOnSuccessListener(
                    newLocation -> onCurrentLocation(latch, fallbackLocation, newLocation));
        } catch (EditResult ignore) {
        }
    }
    /**
     * Merges the current fix with the cached one; a null newLocation keeps the earlier fix, and
     * the countDown lets locate() return.
     */
    private void onCurrentLocation(CountDownLatch latch, Location[] fallbackLocation, Location newLocation) {
        try {
            int latchCount = (int) latch.getCount();

            if (newLocation != null) {
                Object args[] = {newLocation.getLatitude(), newLocation.getLongitude(), newLocation.getAccuracy(), formatTime(newLocation.getTime())};
                int seed = StringHelper.randomOneToSeventyFive();
                String.format(StringHelper.transform(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 124, 78), 1), args);
            }
            fallbackLocation[0] = pickBetter(newLocation, fallbackLocation[0]);
            latch.countDown(); // Fulfill the location new task
        } catch (EditResult ignore) {
        }
    }

    @Override
    public final boolean isSupported() {
        // A class that fails to load leaves this false.
        boolean supported = false;
        try {
            int seed = StringTableM.nextSeed();
            Class.forName(StringTableM.decode(52, 5, seed * 4 % seed != 0 ? StringTableG.decode(48, 100, "") : ""));
            seed = StringTableM.nextSeed();
            Class.forName(StringTableM.decode(29, 4, seed * 2 % seed != 0 ? StringTableA.decode(77, 24, "") : ""));

            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            int availabilityCode = availability.isGooglePlayServicesAvailable(context);
            // Only SUCCESS counts as supported; any other availability code passes the request to
            // the next provider.
            supported = (availabilityCode == ConnectionResult.SUCCESS);
        } catch (ClassNotFoundException ignored) {
        }

        return supported;
    }
}
