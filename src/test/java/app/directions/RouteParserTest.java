/*
 * Checks that RouteParser turns an encoded polyline into the three latitude and longitude points
 * listed here. It also checks that a directions answer without legs parses to an empty list.
 */
package app.directions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteParserTest {

    @Test
    public void anEncodedPolylineBecomesItsPoints() {
        List<LatLng> points = RouteParser.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@");
        // Each coordinate is compared within 1e-9 degrees, which leaves no room for rounding away
        // from the listed decimals.
        assertEquals(3, points.size());
        assertEquals(38.5, points.get(0).latitude, 1e-9);
        assertEquals(-120.2, points.get(0).longitude, 1e-9);
        assertEquals(40.7, points.get(1).latitude, 1e-9);
        assertEquals(-120.95, points.get(1).longitude, 1e-9);
        assertEquals(43.252, points.get(2).latitude, 1e-9);
        assertEquals(-126.453, points.get(2).longitude, 1e-9);
    }

    @Test
    public void anAnswerWithoutLegsGivesNoLegs() throws Exception {
        // A status-only object with no routes or legs must give an empty list and must not throw.
        assertTrue(RouteParser.parseLegs(new JSONObject("{\"status\":\"ZERO_RESULTS\"}")).isEmpty());
    }
}
