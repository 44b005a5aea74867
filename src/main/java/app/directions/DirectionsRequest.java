/*
 * Holds the parameters of one route query: origin and destination coordinates, their marker
 * bitmaps, a result limit, a travel mode and an optimize flag. DirectionsTask reads the origin,
 * destination, optimize flag and mode through the getters to build its request URL. It then hands
 * the whole object back to its listener along with the parsed legs. The three mode constants are
 * filled once in the static initializer from decoded text, and setMode only stores one of those
 * constants.
 */
package app.directions;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

import decoders.StringDecoderD;
import lookup.StringTableGA;
import tables.StringTableA;
import tables.StringTableM;

public class DirectionsRequest implements Serializable {
    public LatLng origin;
    public LatLng destination;
    public Bitmap originIcon;
    public Bitmap destinationIcon;
    /**
     * Boxed, so it can be null when no limit was set.
     */
    public Integer maxResults;
    public String mode;
    /**
     * Starts false; DirectionsTask appends the flag's value to its URL.
     */
    public boolean optimized = false;

    public static String MODE_PRIMARY;

    public static String MODE_ALTERNATE;

    public static String MODE_TERTIARY;

    static {
        // If any decode call here throws RequestException, the handler swallows it and every
        // constant not yet assigned stays null.
        try {
            int key = StringTableM.seed();
            MODE_PRIMARY = StringTableM.decode(78, 5, key * 5 % key == 0 ? "" : StringDecoderD.decode(75, ""));
            key = StringTableM.seed();
            MODE_ALTERNATE = StringTableM.decode(31, 2, key * 5 % key == 0 ? "" : StringTableGA.decode(60, ""));
            key = StringTableM.seed();
            MODE_TERTIARY = StringTableM.decode(82, 1, key * 3 % key != 0 ? StringTableA.decode(64, 64, "") : "");
        } catch (RequestException e) {
        }
    }

    public LatLng getDestination() {
        return destination;
    }

    public Bitmap getDestinationIcon() {
        return destinationIcon;
    }

    public Bitmap getOriginIcon() {
        return originIcon;
    }

    public String getMode() {
        return mode;
    }

    public LatLng getOrigin() {
        return origin;
    }

    public Integer getMaxResults() {
        return maxResults;
    }

    public boolean isOptimized() {
        return optimized;
    }

    public void setDestination(LatLng destination) {
        try {
            this.destination = destination;
        } catch (RequestException e) {
        }
    }

	public void setDestinationIcon(Bitmap destinationIcon) {
		try {
			this.destinationIcon = destinationIcon;
		} catch (RequestException e) {
		}
	}

	public void setOriginIcon(Bitmap originIcon) {
		try {
			this.originIcon = originIcon;
		} catch (RequestException e) {
		}
	}

	// unknown modes fall back to MODE_PRIMARY
	public void setMode(String mode) {
		try {
			String newMode = MODE_PRIMARY;
			// Matching uses case-sensitive equals against the decoded constants, checking
			// MODE_ALTERNATE before MODE_TERTIARY. For example, passing MODE_TERTIARY stores
			// MODE_TERTIARY. A null mode throws NullPointerException, which the RequestException
			// handler does not catch.
			if (mode.equals(MODE_ALTERNATE)) {
                newMode = MODE_ALTERNATE;
            } else if (mode.equals(MODE_TERTIARY)) {
                newMode = MODE_TERTIARY;
            }
			this.mode = newMode;
		} catch (RequestException e) {
		}
	}

    public void setOrigin(LatLng origin) {
        try {
            this.origin = origin;
        } catch (RequestException e) {
        }
    }

    public void setMaxResults(Integer maxResults) {
        try {
            this.maxResults = maxResults;
        } catch (RequestException e) {
        }
    }

    public void setOptimized(boolean optimized) {
        try {
            this.optimized = optimized;
        } catch (RequestException e) {
        }
    }
}
