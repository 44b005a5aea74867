package app.ui.component;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.configuration.ConfigurationPage;

import net.dorlevan.VTCommonActivity;

/**
 * A list box: a configured list whose rows stay on the page until the area that holds it is
 * rebuilt (remove) or the whole page is (clearAll); the screen controller tells it which.
 */
public class ListBoxComponent extends ConfigListScreen {

    /** The list boxes of the page that is shown. */
    public static final List<ListBoxComponent> shown = new ArrayList<>();

    public ListBoxComponent(VTCommonActivity activity) {
        super(activity);
    }

    @Override
    public void applyContext(ConfigurationPage page) {
        super.applyContext(page);
        synchronized (shown) {
            shown.add(this);
        }
    }

    /** Forgets the list boxes of the page's area of the given name. */
    public static void remove(String areaName) {
        synchronized (shown) {
            Iterator<ListBoxComponent> it = shown.iterator();
            while (it.hasNext()) {
                ListBoxComponent box = it.next();
                if (areaName != null && areaName.equals(box.containerName)) {
                    box.clearListener();
                    it.remove();
                }
            }
        }
    }

    /** Forgets every list box of the page. */
    public static void clearAll() {
        synchronized (shown) {
            for (ListBoxComponent box : shown) {
                box.clearListener();
            }
            shown.clear();
        }
    }
}
