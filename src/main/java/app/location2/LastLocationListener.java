/*
 * Success callback for the Huawei last-location task: it stores the result, which may be null, on
 * HmsLocationProvider and releases both latch counts so locate() returns without a second request.
 */
package app.location2;

import android.location.Location;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.location.FusedLocationProviderClient;

import java.util.concurrent.CountDownLatch;

public final class LastLocationListener implements OnSuccessListener {
    public final HmsLocationProvider provider;
    public final CountDownLatch latch;
    public final FusedLocationProviderClient client;

    public LastLocationListener(HmsLocationProvider provider, CountDownLatch latch, FusedLocationProviderClient client) {
        this.provider = provider;
        this.latch = latch;
        this.client = client;
    }

    @Override
    public void onSuccess(Object result) {
        provider.lastLocation = (Location) result;
        // Releases both latch counts awaited by the provider
        latch.countDown();
        latch.countDown();
    }
}
