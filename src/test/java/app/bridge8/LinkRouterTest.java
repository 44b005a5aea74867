package app.bridge8;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 of issue 4: LinkRouter.navigate. An empty link only lets the screen go; any other link first refreshes the
 * screen, then picks its branch by its first character. Those characters are hidden strings (""), so every link is
 * taken as a parameter link whose hidden placeholders are not found: nothing more runs, and the screen is let go.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {

    @Test
    public void anEmptyLinkLetsTheScreenGoAndAnyOtherRefreshesItFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkRouter router = new LinkRouter(activity, null);
        ConfigurationLoaderTest.Screen screen = new ConfigurationLoaderTest.Screen();
        router.setDialogListener(screen);

        router.navigate(null, "");
        assertEquals(List.of("disconnect"), screen.calls);

        router.navigate(null, "Pmenu");
        assertEquals(List.of("disconnect", "refresh", "disconnect"), screen.calls);
        assertEquals(0, screen.shown.size());
    }
}
