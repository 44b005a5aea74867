/*
 * Checks that ListenerRegistry notifies its listeners only when the state changes, and stops
 * notifying a listener after removeListener.
 */
package app.lifecycle3;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.scan.view.LifecycleEvent;
import org.junit.Test;

/** The activity's state reaches each scan view's listener once per change, and no longer once it is removed. */
public class ListenerRegistryTest {

    @Test
    public void eachListenerHearsEachChangeOnce() {
        ListenerRegistry registry = new ListenerRegistry();
        List<LifecycleEvent> first = new ArrayList<>();
        List<LifecycleEvent> second = new ArrayList<>();
        // Kept in a variable because removal needs the same listener object; a second second::add
        // would create a different instance.
        ListenerRegistry.Listener removed = second::add;
        registry.addListener(first::add);
        registry.addListener(removed);

        registry.setState(LifecycleEvent.INITIAL);
        registry.setState(LifecycleEvent.PAUSE);
        registry.setState(LifecycleEvent.PAUSE);
        registry.removeListener(removed);
        registry.setState(LifecycleEvent.DESTROYED);

        // INITIAL is not delivered and the repeated PAUSE arrives once; DESTROYED reaches only the
        // listener that is still registered.
        assertEquals(Arrays.asList(LifecycleEvent.PAUSE, LifecycleEvent.DESTROYED), first);
        assertEquals(Arrays.asList(LifecycleEvent.PAUSE), second);
    }
}
