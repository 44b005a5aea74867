/*
 * Gets the last known location through the Huawei Mobile Services fused client. It waits up to ten
 * seconds on a two-count latch that LastLocationListener releases in one step. The listener writes
 * the fix into the lastLocation field, and locate() returns that field. Support needs two classes
 * loadable by decoded names and HMS reporting SUCCESS.
 */
package app.location2;

import android.content.Context;
import android.location.Location;

import androidx.annotation.Nullable;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;

import app.strings.StringHelper;
import app.strings.decode.NumberDecoder;
import app.strings.decode.StringDecoderB;
import app.strings.decode.StringDecoderE;
import app.strings.lookup.StringTableGA;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class HmsLocationProvider extends LocationProvider {

    public final Context context;
    /**
     * Written by LastLocationListener and read after the wait; it keeps the value from an earlier
     * call until a new success overwrites it.
     */
    public Location lastLocation;

    public HmsLocationProvider(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public final Location locate() {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        try {
            final CountDownLatch latch = new CountDownLatch(2);
            fusedLocationProviderClient
                    .getLastLocation()
                    .addOnSuccessListener(new LastLocationListener(this, latch, fusedLocationProviderClient));
            // On timeout the field is returned as it stands.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            int seed = StringTableGA.nextSeed();
            StringTableGA.decode(5, seed * 4 % seed == 0 ? "" : StringHelper.transform("", 125));
        }
        return lastLocation;
    }

    @Override
    public final boolean isSupported() {
        boolean supported = false;
        try {
            int seed = StringDecoderB.nextSeed();
            Class.forName(StringDecoderB.decode(seed * 5 % seed == 0 ? "" : StringDecoderE.decode(86, ""), 3, 68));
            seed = StringDecoderB.nextSeed();
            Class.forName(StringDecoderB.decode(seed * 4 % seed == 0 ? "" : NumberDecoder.decode("", 82), 2, 100));

            HuaweiApiAvailability availability;
            availability = HuaweiApiAvailability.getInstance();
            int availabilityCode = availability.isHuaweiMobileServicesAvailable(context);
            // Only SUCCESS marks this provider supported; any other code falls through to the next
            // provider.
            supported = (availabilityCode == ConnectionResult.SUCCESS);
        } catch (ClassNotFoundException ignored) {
        }

        return supported;
    }

}
