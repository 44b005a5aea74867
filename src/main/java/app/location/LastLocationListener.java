package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import cipher.StringDecoderB;

import masking.CharDecoder;

import stringtable.StringDecoder;
import stringtable.StringTableA;
import stringtable.StringTableJ;

public class LastLocationListener implements LocationListener {

    public Location lastLocation = null;

    public Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            try {
                this.lastLocation = location;
                // The decoded values and built texts below are discarded.
                int seed = StringDecoder.seed();
                StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoderB.decode("", 82) : "", 86, 3);
                seed = StringDecoder.seed();
                StringDecoder.decode(seed * 4 % seed == 0 ? "" : CharDecoder.decode("", 6), 115, 5);
                seed = StringDecoder.seed();
                StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringTableA.decode(6, 5, ""), 122, 5);
                StringBuilder providerBuilder = new StringBuilder();
                seed = StringDecoder.seed();
                providerBuilder.append(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 107, 45), 109, 5)).append(this.lastLocation.getProvider()).toString();
                seed = StringDecoder.seed();
                StringDecoder.decode(seed * 3 % seed == 0 ? "" : CharDecoder.decode("", 122), 31, 1);
                StringBuilder altitudeBuilder = new StringBuilder();
                seed = StringDecoder.seed();
                altitudeBuilder.append(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringTableJ.decode("", 108, 8), 17, 3)).append(this.lastLocation.hasAltitude()).toString();
            }
            catch (TrackingException ex) {
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
