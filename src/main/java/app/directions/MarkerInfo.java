/*
 * Describes one map marker: its position as separate latitude and longitude doubles, text fields,
 * an optional icon bitmap with a size, optional colors and drag flag, and a custom-style flag.
 * getPosition and setPosition convert between the stored doubles and a LatLng. setStyle derives
 * customStyle by comparing its argument with a decoded value.
 */
package app.directions;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

import decoders.StringDecoderB;
import decoders.StringDecoderD;

public final class MarkerInfo implements Serializable {

    public boolean enabled;
    public String title;
    public double latitude;
	public double longitude;
    public String label;
    public String snippet;
    public Bitmap icon;
    /**
     * Both stay 0 until set.
     */
    public int iconWidth;
    public int iconHeight;
    /**
     * The boxed colors and drag flag can be null, meaning no value was set, which is distinct from
     * 0 or false.
     */
    public Integer fillColor;
    public Integer strokeColor;
    public Boolean draggable;
    public boolean customStyle;

    /**
     * Starts disabled; use the boolean constructor to enable.
     */
    public MarkerInfo() {
        this(false);
    }

    public MarkerInfo(boolean enabled) {
        this.enabled = enabled;
    }

	public int getIconWidth() {
		return iconWidth;
	}
    
    /**
     * Builds a new LatLng on each call from the stored doubles, which default to 0.0. LatLng
     * clamps latitude to [-90, 90] and wraps longitude into [-180, 180), so a stored latitude of
     * 95 comes back as 90.
     */
    public LatLng getPosition() {
		try {
			return new LatLng(getLatitude(), getLongitude());
		} catch (MarkerException e) {
		}
		return null;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getLabel() {
		return label;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public int getIconHeight() {
		return iconHeight;
	}

	public String getSnippet() {
		return snippet;
	}

	public Integer getStrokeColor() {
		return strokeColor;
	}

	public Integer getFillColor() {
		return fillColor;
	}

	public String getTitle() {
		return title;
	}

	public boolean isCustomStyle() {
		return customStyle;
	}

	public Boolean getDraggable() {
		return draggable;
	}

	/**
	 * A null position throws NullPointerException, which the MarkerException handler does not
	 * catch.
	 */
	public void setPosition(LatLng position) {
		try {
			setLatitude(position.latitude);
			setLongitude(position.longitude);
		} catch (MarkerException e) {
		}
	}

	public void setLatitude(double latitude) {
		try {
			this.latitude = latitude;
		} catch (MarkerException e) {
		}
	}

	public void setLongitude(double longitude) {
		try {
			this.longitude = longitude;
		} catch (MarkerException e) {
		}
	}

	public void setLabel(String label) {
		try {
			this.label = label;
		} catch (MarkerException e) {
		}
	}

	public void setIcon(Bitmap icon) {
		try {
			this.icon = icon;
		} catch (MarkerException e) {
		}
	}

	public void setIconWidth(int iconWidth) {
		try {
			this.iconWidth = iconWidth;
		} catch (MarkerException e) {
		}
	}

	public void setIconHeight(int iconHeight) {
		try {
			this.iconHeight = iconHeight;
		} catch (MarkerException e) {
		}
	}

	public void setSnippet(String snippet) {
		try {
			this.snippet = snippet;
		} catch (MarkerException e) {
		}
	}

	public void setStrokeColor(Integer strokeColor) {
		try {
			this.strokeColor = strokeColor;
		} catch (MarkerException e) {
		}
	}

	public void setFillColor(Integer fillColor) {
		try {
			this.fillColor = fillColor;
		} catch (MarkerException e) {
		}
	}

	public void setTitle(String title) {
		try {
			this.title = title;
		} catch (MarkerException e) {
		}
	}

	public void setDraggable(Boolean draggable) {
		try {
			this.draggable = draggable;
		} catch (MarkerException e) {
		}
	}

	// custom style only when the lower-cased style equals the decoded value
	public void setStyle(String style) {
    	try {
			if (style != null) {
				// toLowerCase uses the default locale. The comparison can only succeed when the
				// decoded value is itself all lower case.
				String lowerStyle = style.toLowerCase();
				int key = StringDecoderB.seed();
				this.customStyle = lowerStyle.equals(StringDecoderB.decode(key * 4 % key != 0 ? StringDecoderD.decode(84, "") : "", 6, 29));
			} else {
				// A null style always clears the flag rather than keeping the previous value.
				this.customStyle = false;
			}
		} catch (MarkerException e) {
		}
	}

	public boolean isEnabled() {
        return enabled;
    }
}
