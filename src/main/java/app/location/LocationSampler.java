package app.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.codec.LogLevel;
import app.events.EventDispatcher;
import app.stream.session.PlaybackListener;

import cipher.StringDecoderB;
import cipher.StringDecoderE;
import cipher.TextDecoder;

import masking.CharDecoder;

import scrambling.StringTableGA;

import stringtable.StringDecoder;
import stringtable.StringTableA;
import stringtable.StringTableG;
import stringtable.StringTableM;

public class LocationSampler extends Thread {

    public int running;
    public final PlaybackListener callback;
    public final LocationManager locationManager;
    public final LastLocationListener locationListener;
    public final boolean continuous;
    public int sampleTarget;
    public int intervalMillis;
    public Handler handler;
    public int accuracy;

    public LocationSampler(PlaybackListener listener, LocationManager locationManager, LastLocationListener locationListener, boolean locationContinuous) {
        this.callback = listener;
        this.locationManager = locationManager;
        this.locationListener = locationListener;
        this.continuous = locationContinuous;
    }

    public void setAccuracy(int accuracy) {
        try {
            this.accuracy = accuracy;
        }
        catch (LocationStateException ex) {
        }
    }

    public void setHandler(Handler handler) {
        try {
            this.handler = handler;
        }
        catch (LocationStateException ex) {
        }
    }

    public void setSampleTarget(int sampleTarget) {
        try {
            this.sampleTarget = sampleTarget;
        }
        catch (LocationStateException ex) {
        }
    }

    public void setRunning(int running) {
        try {
            this.running = running;
        }
        catch (LocationStateException ex) {
        }
    }

    public void setIntervalSeconds(int intervalSeconds) {
        int interval = intervalSeconds * 1000;
        try {
            this.intervalMillis = interval;
        }
        catch (LocationStateException ex) {
        }
    }

    @Override
    public void run() {
        // The decoded values of these standalone calls are discarded.
        int seed = StringTableM.seed();
        StringTableM.decode(121, 4, seed * 3 % seed != 0 ? StringDecoderE.decode(114, "") : "");
        seed = StringTableM.seed();
        StringTableM.decode(105, 4, seed * 5 % seed != 0 ? CharDecoder.decode("", 60) : "");
        int actualSamples = 0;
        int elapsed = 0;
        int percent = 0;
        double lat = 0.0;
        double lon = 0.0;
        double alt = 0.0;
        this.running = 1;
        // Polls the last known location once per second until enough accurate fixes arrive or the timeout passes.
        while (this.running == 1 && actualSamples < this.sampleTarget) {
            Location location = locationListener.getLastLocation();
            boolean accurate = true;
            if (location != null && location.getAccuracy() <= this.accuracy) {
                actualSamples++;
                lat = location.getLatitude();
                lon = location.getLongitude();
                alt = location.getAltitude();
                String provider = location.getProvider();
                long fixTime = location.getTime();
                if (callback != null) {
                    callback.onSample(lat, lon, alt, fixTime, (int) location.getAccuracy());
                    if (continuous) {
                        seed = StringTableM.seed();
                        StringTableM.decode(109, 5, seed * 5 % seed != 0 ? StringTableGA.decode(31, "") : "");
                        seed = StringTableM.seed();
                        StringTableM.decode(52, 2, seed * 4 % seed == 0 ? "" : CharDecoder.decode("", 62));
                        callback.onState(percent = (int) (actualSamples * 100f / sampleTarget));
                        seed = StringTableM.seed();
                        StringTableM.decode(56, 3, seed * 5 % seed == 0 ? "" : StringTableG.decode(52, 42, ""));
                        StringBuilder builder = new StringBuilder();
                        seed = StringTableM.seed();
                        builder.append(StringTableM.decode(68, 2, seed * 5 % seed != 0 ? StringTableGA.decode(4, "") : "")).append(percent).toString();
                        if (percent == 100) {
                            callback.release();
                            accurate = false;
                        }
                        elapsed = 0;
                    }
                    else {
                        callback.release();
                        accurate = false;
                    }
                }
                if (handler != null) {
                    seed = StringTableM.seed();
                    StringTableM.decode(65, 2, seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 51, 103));
                    seed = StringTableM.seed();
                    StringTableM.decode(61, 3, seed * 2 % seed == 0 ? "" : StringTableG.decode(74, 93, ""));
                    Message msg = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    seed = StringTableM.seed();
                    bundle.putInt(StringTableM.decode(74, 6, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 91, 105)), elapsed);
                    seed = StringTableM.seed();
                    bundle.putBoolean(StringTableM.decode(12, 5, seed * 4 % seed != 0 ? CharDecoder.decode("", 48) : ""), true);
                    seed = StringTableM.seed();
                    bundle.putDouble(StringTableM.decode(32, 2, seed * 3 % seed != 0 ? StringTableG.decode(6, 12, "") : ""), lat);
                    seed = StringTableM.seed();
                    bundle.putDouble(StringTableM.decode(102, 5, seed * 2 % seed == 0 ? "" : StringTableGA.decode(10, "")), lon);
                    seed = StringTableM.seed();
                    bundle.putString(StringTableM.decode(52, 2, seed * 2 % seed != 0 ? StringDecoderB.decode("", 36) : ""), provider);
                    seed = StringTableM.seed();
                    bundle.putDouble(StringTableM.decode(66, 1, seed * 4 % seed == 0 ? "" : StringTableA.decode(121, 58, "")), alt);
                    seed = StringTableM.seed();
                    bundle.putInt(StringTableM.decode(82, 2, seed * 3 % seed == 0 ? "" : CharDecoder.decode("", 30)), percent);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            }
            else {
                if (elapsed >= this.intervalMillis) {
                    if (callback != null) {
                        seed = StringTableM.seed();
                        callback.onComplete(StringTableM.decode(67, 1, seed * 4 % seed != 0 ? StringTableM.decode(53, 90, "") : ""));
                        if (!continuous) {
                            this.setRunning(0);
                        }
                    }
                    if (handler != null) {
                        Message msg = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        seed = StringTableM.seed();
                        bundle.putInt(StringTableM.decode(66, 2, seed * 5 % seed != 0 ? CharDecoder.decode("", 6) : ""), elapsed);
                        seed = StringTableM.seed();
                        bundle.putBoolean(StringTableM.decode(73, 1, seed * 3 % seed == 0 ? "" : StringDecoderB.decode("", 2)), location != null);
                        seed = StringTableM.seed();
                        bundle.putDouble(StringTableM.decode(48, 3, seed * 4 % seed == 0 ? "" : CharDecoder.decode("", 3)), lat);
                        seed = StringTableM.seed();
                        bundle.putDouble(StringTableM.decode(3, 2, seed * 2 % seed != 0 ? StringDecoderE.decode(4, "") : ""), lon);
                        seed = StringTableM.seed();
                        bundle.putDouble(StringTableM.decode(5, 5, seed * 4 % seed == 0 ? "" : CharDecoder.decode("", 101)), alt);
                        seed = StringTableM.seed();
                        bundle.putInt(StringTableM.decode(84, 2, seed * 4 % seed == 0 ? "" : StringTableM.decode(36, 66, "")), percent);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                    accurate = false;
                }
            }
            if (accurate) {
                try {
                    Thread.sleep(1000);
                }
                catch (InterruptedException ex) {
                    EventDispatcher.instance.logError(ex, LogLevel.ERROR);
                    seed = StringTableM.seed();
                    StringTableM.decode(56, 1, seed * 3 % seed != 0 ? StringDecoderB.decode("", 85) : "");
                    seed = StringTableM.seed();
                    StringTableM.decode(79, 5, seed * 2 % seed == 0 ? "" : StringTableGA.decode(48, ""));
                }
                elapsed += 1000;
            }
        }
        seed = StringTableM.seed();
        StringTableM.decode(7, 4, seed * 2 % seed != 0 ? StringTableM.decode(123, 108, "") : "");
        seed = StringTableM.seed();
        StringTableM.decode(18, 5, seed * 2 % seed != 0 ? StringTableA.decode(16, 41, "") : "");
        locationManager.removeUpdates(locationListener);
    }
}
