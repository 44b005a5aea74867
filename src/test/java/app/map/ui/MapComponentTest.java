package app.map.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.view.ViewGroup;

import app.directions.MarkerInfo;
import app.model.Node;
import app.bridge5.FieldValueResolver;
import app.prefs.Preferences;
import app.prefs.ServiceRegistry;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The map component (issue 9, job 2): the stored map provider picks the map (none stored: the null map, as the
 * provider's name is hidden text, "" here); the map's view, once on the app's screen, brings in the map fragment,
 * whose ready map the component sets up (its info windows) and which then shows the markers it is handed.
 * The app's screen is the launcher activity, which the page layout's hidden name stops in onCreate (AppStartTest);
 * it is then brought to resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class MapComponentTest {

    private static VTCommonActivity screen() {
        ActivityController<net.dorlevan.becl.prod.VTCommonActivity> controller =
                Robolectric.buildActivity(net.dorlevan.becl.prod.VTCommonActivity.class);
        try {
            controller.create();
            fail("the page layout has a hidden name");
        } catch (Resources.NotFoundException expected) {
        }
        return controller.start().resume().visible().get();
    }

    @After
    public void forgetTheProvider() {
        Preferences.getInstance().putEntry("mapProvider", null);
        ServiceRegistry.setScheduler(null);
    }

    @Test
    public void theStoredProvidersMapComesReadyAndShowsMarkers() {
        VTCommonActivity activity = screen();
        // The text resolver that the component asks the registry for: the session's FieldValueResolver, which
        // nothing registers yet.
        ServiceRegistry.setScheduler(new FieldValueResolver());
        assertTrue(new MapComponent(activity).mapDelegate instanceof NullMapView);

        Preferences.getInstance().putEntry("mapProvider", "maps");
        MapComponent map = new MapComponent(activity);
        assertTrue(map.mapDelegate instanceof GoogleMapDelegate);
        map.setComponent(ConfigurationVisualComponent.Transformer.apply(new Node("component",
                Collections.emptyMap(), "VTMapComponent", Collections.emptyList(), Collections.emptyList())));
        activity.addContentView(map.getView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shadowOf(Looper.getMainLooper()).idle();

        MapFragment fragment = ((GoogleMapDelegate) map.mapDelegate).fragment;
        assertTrue(fragment.isAdded());
        GoogleMap googleMap = fragment.googleMap;
        assertTrue(googleMap.getInfoWindowAdapter() instanceof MarkerInfoWindowAdapter);

        MarkerInfo shop = new MarkerInfo(true);
        shop.setPosition(new LatLng(45.0, 7.0));
        shop.title = "Shop";
        map.mapDelegate.addMarkerData(shop);
        assertEquals(1, googleMap.getMarkers().size());
        assertEquals("Shop", googleMap.getMarkers().get(0).getTitle());
    }
}
