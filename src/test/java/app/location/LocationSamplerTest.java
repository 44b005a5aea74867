package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.stream.session.PlaybackListener;

import java.util.ArrayList;
import java.util.List;

import app.core2.AppSession;
import app.prefs.ServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Location updates (issue 9, job 1): the tracker's listener takes the location manager's fixes and its sampler hands
 * an accurate one on, then stops listening; without an accurate fix in time the sampler reports the failure. The
 * tracker itself asks for the location service and its providers by hidden names, so the test registers the
 * listener on the GPS provider as the tracker's initProviders does.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSamplerTest {

    static class Recorder implements PlaybackListener {
        final List<String> calls = new ArrayList<>();
        double latitude, longitude;

        @Override public void setState(int state) { calls.add("state"); }
        @Override public void onStart() { calls.add("start"); }
        @Override public void onSample(double lat, double lon, double alt, long time, int accuracy) {
            latitude = lat;
            longitude = lon;
            calls.add("sample " + accuracy);
        }
        @Override public void onState(int percent) { calls.add("percent " + percent); }
        @Override public void release() { calls.add("release"); }
        @Override public void onComplete(String error) { calls.add("complete"); }
    }

    private static LocationManager manager() {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return manager;
    }

    private static void fix(LocationManager manager, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.85);
        location.setLongitude(2.35);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAccurateFixIsHandedOnAndTheListenerRemoved() {
        LocationManager manager = manager();
        LastLocationListener listener = new LastLocationListener();
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        fix(manager, 8f);

        Recorder recorder = new Recorder();
        LocationSampler sampler = new LocationSampler(recorder, manager, listener, false);
        sampler.setSampleTarget(1);
        sampler.setAccuracy(20);
        sampler.setIntervalSeconds(5);
        sampler.run();

        assertEquals(List.of("sample 8", "release"), recorder.calls);
        assertEquals(48.85, recorder.latitude, 1e-9);
        assertEquals(2.35, recorder.longitude, 1e-9);
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aContinuousRunReportsItsProgressAndACoarseFixTimesOut() {
        LocationManager manager = manager();
        LastLocationListener listener = new LastLocationListener();
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        fix(manager, 8f);
        Recorder continuous = new Recorder();
        LocationSampler sampler = new LocationSampler(continuous, manager, listener, true);
        sampler.setSampleTarget(1);
        sampler.setAccuracy(20);
        sampler.run();
        assertEquals(List.of("sample 8", "percent 100", "release"), continuous.calls);

        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        fix(manager, 50f);
        Recorder coarse = new Recorder();
        LocationSampler timeout = new LocationSampler(coarse, manager, listener, false);
        timeout.setSampleTarget(1);
        timeout.setAccuracy(20);
        timeout.setIntervalSeconds(0);
        timeout.run();
        assertEquals(List.of("complete"), coarse.calls);
    }

    /** The session registers the tracker; it asks for the location service by a hidden name and finds none. */
    @Test
    public void theSessionsTrackerFindsNoLocationServiceUnderItsHiddenName() {
        shadowOf(manager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        AppSession.getInstance().initServices();
        assertTrue(ServiceRegistry.getPool() instanceof LocationTracker);
        assertFalse(((LocationTracker) ServiceRegistry.getPool()).isReady());
    }
}
