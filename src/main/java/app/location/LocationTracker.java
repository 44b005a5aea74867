package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import app.core2.AppSession;
import app.bridge8.PermissionHelper;
import app.errors2.PermissionRequest2;
import app.stream.session.PlaybackControl;
import app.stream.session.PlaybackListener;

import ciphers.TextCipher;

import codec.StringCipher;
import codec.StringDecoder;
import codec.StringTableA;
import codec.StringTableG;
import codec.StringTableJ;
import codec.StringTableM;

import decoders.StringDecoderB;
import decoders.StringDecoderE;

import tables.StringTableGA;

import net.dorlevan.VTAbstractActivity;

public class LocationTracker implements PlaybackControl {
    public final Context context;

    public LocationManager locationManager;
    public PlaybackListener listener;
    public Handler handler;

    public LocationSampler locationThread;
    public LastLocationListener locationListener;
    public Location secondaryLocation, primaryLocation;
    public boolean primaryEnabled, secondaryEnabled;

    public LocationTracker(Context context) {
        this.context = context;
    }

    public static PlaybackListener getListener(LocationTracker tracker) {
        return tracker.listener;
    }

    @Override
    public void configure(final int intervalSeconds, final int sampleTarget, final int accuracy) {
        try {
            int seed1 = StringTableJ.key();
            StringTableJ.decode(seed1 * 5 % seed1 == 0 ? "" : TextCipher.decode("", 110), 3, 88);
            int seed2 = StringTableJ.key();
            StringTableJ.decode(seed2 * 4 % seed2 == 0 ? "" : StringTableGA.decode(118, ""), 2, 39);
            if (!initProviders()) {
                return;
            }
            listener.setState(0);
            listener.onStart();
            int seed3 = StringTableJ.key();
            StringTableJ.decode(seed3 * 3 % seed3 == 0 ? "" : StringDecoder.decode("", 71, 61), 3, 11);
            int seed4 = StringTableJ.key();
            StringTableJ.decode(seed4 * 5 % seed4 == 0 ? "" : StringDecoderB.decode("", 2), 3, 37);
            (locationThread = new LocationSampler(listener, locationManager, locationListener, true)).setHandler(handler);
            locationThread.setIntervalSeconds(intervalSeconds);
            locationThread.setSampleTarget(sampleTarget);
            locationThread.setAccuracy(accuracy);
            locationThread.start();
            int seed5 = StringTableJ.key();
            StringTableJ.decode(seed5 * 4 % seed5 == 0 ? "" : StringCipher.decode("", 51, 41), 3, 23);
            int seed6 = StringTableJ.key();
            StringTableJ.decode(seed6 * 2 % seed6 == 0 ? "" : StringTableM.decode(115, 56, ""), 4, 82);
        }
        catch (LocationException ignored) {
        }
    }

    public void startTracking(final int intervalSeconds, final int accuracy) {
        try {
            int seed1 = StringTableGA.key();
            StringTableGA.decode(2, seed1 * 2 % seed1 == 0 ? "" : StringCipher.decode("", 7, 43));
            int seed2 = StringTableGA.key();
            StringTableGA.decode(3, seed2 * 5 % seed2 == 0 ? "" : TextCipher.decode("", 31));
            if (!initProviders()) {
                return;
            }
            listener.setState(0);
            listener.onStart();
            int seed3 = StringTableGA.key();
            StringTableGA.decode(1, seed3 * 4 % seed3 != 0 ? StringTableM.decode(116, 65, "") : "");
            int seed4 = StringTableGA.key();
            StringTableGA.decode(4, seed4 * 4 % seed4 == 0 ? "" : StringCipher.decode("", 10, 32));
            (locationThread = new LocationSampler(listener, locationManager, locationListener, false)).setHandler(handler);
            locationThread.setIntervalSeconds(intervalSeconds);
            locationThread.setSampleTarget(1);
            locationThread.setAccuracy(accuracy);
            locationThread.start();
            int seed5 = StringTableGA.key();
            StringTableGA.decode(4, seed5 * 5 % seed5 != 0 ? StringTableG.decode(105, 93, "") : "");
            int seed6 = StringTableGA.key();
            StringTableGA.decode(3, seed6 * 2 % seed6 == 0 ? "" : StringCipher.decode("", 66, 92));
        }
        catch (LocationException ignored) {
        }
    }

    public final boolean initProviders() {
        try {
            boolean suc = true;
            int seed1 = StringDecoder.key();
            StringDecoder.decode(seed1 * 3 % seed1 == 0 ? "" : StringTableGA.decode(108, ""), 2, 117);
            int seed2 = StringDecoder.key();
            StringDecoder.decode(seed2 * 2 % seed2 == 0 ? "" : StringTableGA.decode(62, ""), 5, 60);
            int seed3 = StringDecoder.key();
            locationManager = (LocationManager)context.getSystemService(StringDecoder.decode(seed3 * 3 % seed3 == 0 ? "" : StringCipher.decode("", 110, 30), 4, 32));
            if (locationManager != null) {
                int seed4 = StringDecoder.key();
                primaryEnabled = locationManager.isProviderEnabled(StringDecoder.decode(seed4 * 5 % seed4 == 0 ? "" : StringTableA.decode(92, 8, ""), 2, 22));
                int seed5 = StringDecoder.key();
                secondaryEnabled = locationManager.isProviderEnabled(StringDecoder.decode(seed5 * 2 % seed5 == 0 ? "" : StringTableGA.decode(7, ""), 3, 98));
                locationListener = new LastLocationListener();
                if (!primaryEnabled && !secondaryEnabled) {
                    int seed6 = StringDecoder.key();
                    listener.onComplete(StringDecoder.decode(seed6 * 4 % seed6 != 0 ? StringDecoderE.decode(46, "") : "", 6, 87));
                    return false;
                }
                if (primaryEnabled) {
                    int seed6 = StringDecoder.key();
                    primaryLocation = locationManager.getLastKnownLocation(StringDecoder.decode(seed6 * 5 % seed6 == 0 ? "" : StringDecoder.decode("", 28, 31), 1, 17));
                    int seed7 = StringDecoder.key();
                    locationManager.requestLocationUpdates(StringDecoder.decode(seed7 * 2 % seed7 == 0 ? "" : TextCipher.decode("", 65), 3, 97), 0L, 0.0F, locationListener);
                    int seed8 = StringDecoder.key();
                    StringDecoder.decode(seed8 * 2 % seed8 != 0 ? StringDecoderB.decode("", 4) : "", 1, 118);
                    int seed9 = StringDecoder.key();
                    StringDecoder.decode(seed9 * 4 % seed9 == 0 ? "" : StringTableJ.decode("", 85, 16), 4, 114);
                }
                if (secondaryEnabled) {
                    int seed6 = StringDecoder.key();
                    secondaryLocation = locationManager.getLastKnownLocation(StringDecoder.decode(seed6 * 4 % seed6 == 0 ? "" : StringCipher.decode("", 54, 8), 3, 109));
                    int seed7 = StringDecoder.key();
                    locationManager.requestLocationUpdates(StringDecoder.decode(seed7 * 3 % seed7 == 0 ? "" : StringDecoder.decode("", 37, 42), 3, 69), 0L, 0.0F, locationListener);
                    int seed8 = StringDecoder.key();
                    StringDecoder.decode(seed8 * 4 % seed8 != 0 ? StringDecoderE.decode(121, "") : "", 2, 88);
                    int seed9 = StringDecoder.key();
                    StringDecoder.decode(seed9 * 2 % seed9 != 0 ? StringCipher.decode("", 10, 67) : "", 4, 44);
                }
                return suc;
            }
            return true;
        }
        catch (LocationException ignored) {
            return false;
        }
    }

    @Override
    public void setListener(PlaybackListener listener) {
        try {
            this.listener = listener;
        }
        catch (LocationException ignored) {
        }
    }

    @Override
    public boolean isReady() {
        boolean result = false;
        try {
            int seed1 = StringDecoder.key();
            locationManager = (LocationManager)context.getSystemService(StringDecoder.decode(seed1 * 4 % seed1 != 0 ? StringDecoder.decode("", 68, 46) : "", 4, 10));
            if (locationManager != null) {
                int seed2 = StringDecoder.key();
                if (locationManager.isProviderEnabled(StringDecoder.decode(seed2 * 3 % seed2 == 0 ? "" : StringTableJ.decode("", 88, 76), 3, 20))) {
                    int seed3 = StringDecoder.key();
                    if (locationManager.isProviderEnabled(StringDecoder.decode(seed3 * 5 % seed3 != 0 ? StringTableM.decode(55, 118, "") : "", 3, 123))) {
                        result = true;
                    }
                }
            }
        }
        catch (LocationException ignored) {
        }
        return result;
    }

    @Override
    public boolean isBusy() {
        boolean result = false;
        try {
            AppSession appSession = AppSession.getInstance();
            int seed1 = StringTableM.key();
            if (appSession.isPermissionGranted(StringTableM.decode(124, 5, seed1 * 4 % seed1 == 0 ? "" : StringTableGA.decode(108, "")))) {
                AppSession session = AppSession.getInstance();
                int seed2 = StringTableM.key();
                if (session.isPermissionGranted(StringTableM.decode(63, 4, seed2 * 4 % seed2 != 0 ? StringDecoderB.decode("", 123) : ""))) {
                    result = true;
                }
            }
        }
        catch (LocationException ignored) {
        }
        return result;
    }

    @Override
    public void seekTo(final int intervalSeconds, final int accuracy) {
        try {
            PermissionRequest2 permissionCallback = new PermissionRequest2() {
                @Override
                public void onResult(PermissionRequest2.SyncEvent event) {
                    try {
                        if (event == PermissionRequest2.SyncEvent.GRANTED) {
                            startTracking(intervalSeconds, accuracy);
                        }
                        else if (event == PermissionRequest2.SyncEvent.DENIED) {
                            PlaybackListener trackerListener = LocationTracker.getListener(LocationTracker.this);
                            int seed = TextCipher.key();
                            trackerListener.onComplete(TextCipher.decode(seed * 4 % seed == 0 ? "" : StringTableM.decode(72, 40, ""), 2));
                        }
                    }
                    catch (LocationException ignored) {
                    }
                }
            };
            int seed1 = StringTableGA.key();
            if (context.checkPermission(StringTableGA.decode(3, seed1 * 5 % seed1 == 0 ? "" : StringTableGA.decode(96, "")), android.os.Process.myPid(), android.os.Process.myUid()) != -1) {
                int seed2 = StringTableGA.key();
                if (context.checkPermission(StringTableGA.decode(2, seed2 * 5 % seed2 != 0 ? StringTableM.decode(9, 4, "") : ""), android.os.Process.myPid(), android.os.Process.myUid()) != -1) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                startTracking(intervalSeconds, accuracy);
                            }
                            catch (LocationException ignored) {
                            }
                        }
                    });
                    return;
                }
            }
            VTAbstractActivity activity = AppSession.getInstance().getActivity();
            String[] permissions = new String[2];
            int seed3 = StringTableGA.key();
            permissions[0] = StringTableGA.decode(3, seed3 * 3 % seed3 != 0 ? StringDecoderB.decode("", 18) : "");
            int seed4 = StringTableGA.key();
            permissions[1] = StringTableGA.decode(5, seed4 * 2 % seed4 != 0 ? TextCipher.decode("", 121) : "");
            PermissionHelper.requestPermissions(activity, permissionCallback, 1131, permissions);
        }
        catch (LocationException ignored) {
        }
    }
}
