package app.ui.component;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.configuration.ConfigurationPage;

import net.dorlevan.VTCommonActivity;

/**
 * Content of the page: a panel of components that the page keeps until the area that holds it
 * is rebuilt (remove), the page is (clearAll) or the activity goes (reset).
 */
public class ContentView extends ChildComponent {

    /** The content views of the page that is shown. */
    public static final List<ContentView> shown = new ArrayList<>();

    public ContentView(VTCommonActivity activity) {
        super(activity);
    }

    @Override
    public void applyContext(ConfigurationPage page) {
        super.applyContext(page);
        synchronized (shown) {
            shown.add(this);
        }
    }

    /** Forgets the content views of the page's area of the given name. */
    public static void remove(String areaName) {
        synchronized (shown) {
            Iterator<ContentView> it = shown.iterator();
            while (it.hasNext()) {
                ContentView view = it.next();
                if (areaName != null && areaName.equals(view.containerName)) {
                    view.clearListener();
                    it.remove();
                }
            }
        }
    }

    /** Forgets every content view of the page. */
    public static void clearAll() {
        synchronized (shown) {
            for (ContentView view : shown) {
                view.clearListener();
            }
            shown.clear();
        }
    }

    /** The activity is gone: nothing of its pages is kept. */
    public static void reset() {
        clearAll();
    }
}
