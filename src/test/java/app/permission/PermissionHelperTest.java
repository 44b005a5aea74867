/*
 * Checks both of PermissionHelper's outcomes on a Robolectric activity. On the emulated SDK,
 * requestPermission runs the granted action at once. Companion.dispatchResult with a DENIED event
 * runs the denied action. One shared list records the order.
 */
package app.permission;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.errors2.PermissionRequest2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void aGrantRunsTheGrantedActionAndARefusalTheDeniedOne() {
        List<String> heard = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // From Android 13 the permission is not asked for: it counts as granted.
        new PermissionHelper().requestPermission(activity, () -> { heard.add("granted"); return kotlin.Unit.INSTANCE; },
                () -> { heard.add("denied"); return kotlin.Unit.INSTANCE; });
        PermissionHelper.Companion.dispatchResult(() -> { heard.add("granted"); return kotlin.Unit.INSTANCE; },
                () -> { heard.add("denied"); return kotlin.Unit.INSTANCE; }, PermissionRequest2.SyncEvent.DENIED);
        // The order shows that requestPermission ran its granted action synchronously, before
        // dispatchResult was called.
        assertEquals(List.of("granted", "denied"), heard);
    }
}
