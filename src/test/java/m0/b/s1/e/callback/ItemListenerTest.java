/*
 * Records every listener call in one list so that both the choice of callback and its order can be
 * asserted. The empty list must produce only "complete", with no onItems call. The one-leg list
 * must produce exactly two entries, the same list instance and then the same request instance, so
 * onComplete does not also fire.
 */
package m0.b.s1.e.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.directions.DirectionsRequest;
import app.directions.DirectionsTask;
import app.directions.RouteLeg;

/** DirectionsTask.showRoutes hands legs to ItemListener.onItems, or calls onComplete when none came back. */
@RunWith(RobolectricTestRunner.class)
public class ItemListenerTest {

    @Test
    public void showRoutesCallsOnItemsOrOnComplete() {
        // Final because the anonymous listener captures it.
        final List<Object> calls = new ArrayList<>();
        ItemListener listener = new ItemListener() {
            @Override public void onItems(List<RouteLeg> items, DirectionsRequest request) {
                calls.add(items);
                calls.add(request);
            }
            @Override public void onComplete() {
                calls.add("complete");
            }
        };
        DirectionsTask task = new DirectionsTask(false);
        DirectionsRequest request = new DirectionsRequest();
        task.setCallback(listener);
        task.setRequest(request);

        task.showRoutes(Collections.<RouteLeg>emptyList());
        assertEquals(Collections.singletonList("complete"), calls);

        // Cleared so the second showRoutes call is judged on its own.
        calls.clear();
        List<RouteLeg> legs = Collections.singletonList(new RouteLeg());
        task.showRoutes(legs);
        assertEquals(2, calls.size());
        assertSame(legs, calls.get(0));
        assertSame(request, calls.get(1));
    }
}
