/*
 * Receives platform location updates for AndroidLocationProvider, storing each fix in the shared
 * one-slot result array and counting down the latch that locate() awaits.
 */
package app.location2;

import android.location.Location;
import android.location.LocationListener;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

public final class LocationUpdateListener implements LocationListener {
    public final AndroidLocationProvider owner;
    public final Location[] result;
    public final CountDownLatch latch;

    public LocationUpdateListener(AndroidLocationProvider owner, Location[] result, CountDownLatch latch) {
        this.owner = owner;
        this.result = result;
        this.latch = latch;
    }

    @Override
    public final void onLocationChanged(@NonNull Location location) {
        try {
            String className = owner.className;
            // Later updates overwrite the slot; once the first countDown brings the latch to zero,
            // further calls leave it there.
            result[0] = location;
            latch.countDown();
        } catch (EncodingException ignore) {
        }
    }

    @Override
    public final void onProviderDisabled(@NonNull String provider) {
        try {
            String className = owner.className;
        } catch (EncodingException ignore) {
        }
    }

    @Override
    public final void onProviderEnabled(@NonNull String provider) {
        try {
            String className = owner.className;
        } catch (EncodingException ignore) {
        }
    }
}
