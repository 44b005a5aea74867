/*
 * Builds a custom info window for markers whose MarkerInfo, found by marker id in MapFragment's
 * shared marker data, is not enabled. It inflates a layout that AppSession resolves by name and
 * frames it with an ArrowDrawable in the marker's stroke colour. It then fills a title, an HTML
 * snippet and an icon, with text in the fill colour. For any other marker it returns null, and
 * getInfoContents always returns null, so the map falls back to its default window.
 */
package app.map.ui;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import app.core2.AppSession;
import app.directions.ArrowDrawable;
import app.directions.MarkerInfo;
import codec.KeyDecoder;
import codec.MessageDecoder;
import strings.StringDecoder;
import table.StringMixer;
import app.strings.StringHelper;

/**
 * Info window adapter for map markers.
 */
public
class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    /**
     * Used for every custom window; it must be non-null by the time a disabled marker is tapped.
     */
    public LayoutInflater inflater = null;

    /**
     * Create adapter with the given inflater.
     * @param inflater
     */
    public MarkerInfoWindowAdapter(final LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * No custom info content.
     *
     * @param marker
     * @return null
     */
    @Override
    public View getInfoContents(final Marker marker) {
        // Null tells the map to draw its default contents inside the default frame.
        return null;
    }

    /**
     * Get info window.
     *
     * @param marker
     * @return info window view, or null
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        try {
            final MarkerInfo data = MapFragment.findMarkerData(marker.getId());
            // Markers without stored data, such as route endpoints, and markers whose data is
            // enabled get the default window.
            if (data != null && !data.isEnabled()) {

                final AppSession session = AppSession.getInstance();
                final int seed = StringDecoder.getSeed();
                final String resourceName = StringDecoder.decode(
                        seed * 2 % seed == 0 ? "" : StringMixer.decode(87, ""), 59, 3);
                final int seed1 = StringDecoder.getSeed();
                // The layout and each view id are looked up by name and type through
                // AppSession.getResourceId every time a window is built.
                final View view = inflater.inflate(session.getResourceId(resourceName,
                        StringDecoder.decode(seed1 * 4 % seed1 != 0
                                ? StringDecoder.decode("", 106, 9) : "", 31, 3)), null);
                // This plain colour is replaced by the arrow drawable set just after, which
                // carries the same stroke colour.
                view.setBackgroundColor(data.getStrokeColor());
                final ArrowDrawable drawable = new ArrowDrawable();
                // Padding of 8 on every side keeps the content inside the drawable's frame.
                drawable.setPadding(8, 8, 8, 8);
                drawable.setColor(data.getStrokeColor());
                view.setBackgroundDrawable(drawable);
                final AppSession session1 = AppSession.getInstance();
                final int seed2 = StringDecoder.getSeed();
                final String titleName = StringDecoder.decode(
                        seed2 * 5 % seed2 == 0 ? "" : KeyDecoder.decode("", 75, 93), 115, 3);
                final int seed3 = StringDecoder.getSeed();
                final TextView title = (TextView) view.findViewById(session1
                        .getResourceId(
                                titleName,
                                StringDecoder.decode(seed3 * 3 % seed3 == 0 ? ""
                                        : StringHelper.transform("", 52), 124, 6)));
                // The title and the snippet both take the marker's fill colour.
                title.setText(data.getTitle());
                title.setTextColor(data.getFillColor());
                final AppSession session2 = AppSession.getInstance();
                final int seed4 = StringDecoder.getSeed();
                final String textName = StringDecoder.decode(seed4 * 2 % seed4 != 0
                        ? StringDecoder.decode("", 45, 80) : "", 16, 1);
                final int seed5 = StringDecoder.getSeed();
                final TextView text = (TextView) view.findViewById(session2
                        .getResourceId(
                                textName,
                                StringDecoder.decode(seed5 * 5 % seed5 != 0
                                        ? MessageDecoder.decode(21, "") : "", 60, 2)));
                // The snippet is parsed as HTML, so tags in it become formatting.
                text.setText(Html.fromHtml(data.getSnippet()));
                text.setTextColor(data.getFillColor());
                final AppSession session3 = AppSession.getInstance();
                final int seed6 = StringDecoder.getSeed();
                final String iconName = StringDecoder.decode(seed6 * 2 % seed6 != 0
                        ? StringMixer.decode(84, "") : "", 117, 2);
                final int seed7 = StringDecoder.getSeed();
                final ImageView icon = (ImageView) view.findViewById(session3
                        .getResourceId(
                                iconName,
                                StringDecoder.decode(seed7 * 3 % seed7 == 0 ? ""
                                        : StringHelper.transform("", 84), 70, 4)));
                // A null icon leaves the image view empty.
                icon.setImageBitmap(data.getIcon());
                return view;
            }
            return null;
        } catch (InfoWindowException e) {
        }
        // Reached when building the window throws InfoWindowException; other exceptions propagate
        // to the map.
        return null;
    }
}
