/*
 * Links Android views to their components. bindComponent stores a weak reference to the component
 * under the keyed tag TAG_KEY, and puts a hash of the component's key in the view's plain tag.
 * getBoundComponent reads the reference back. Because the reference is weak, it does not keep the
 * component alive, and the lookup yields null once the component has been collected.
 */
package app.bitmap.cache;

import android.view.View;

import java.lang.ref.WeakReference;

import app.core2.AppSession;
import app.configuration.crypto.DigestUtil;
import app.ui.component.ComponentBase;
import phrases.WordTable;
import text.TextDecoder;

public class ComponentViewTags {

    public static final int TAG_KEY;

    static {

        int tagKey = 0;
        try {

            tagKey = AppSession.getInstance().getResourceId(
                TextDecoder.decode(2, ""), 
                TextDecoder.decode(3, "") 
            );

        } catch (ViewTagException e) {
            
        }
        // TAG_KEY stays 0 when the resource lookup throws ViewTagException.
        TAG_KEY = tagKey;
    }

    public static void bindComponent(ComponentBase component, View view) {
        try {
            if(view != null) {
                view.setTag(TAG_KEY,
                    new WeakReference<ComponentBase>(component));
                view.setTag(hashKey(component.getKey()));
            }
        } catch (ViewTagException e) {
            
        }
    }

    /**
     * @return a hash of the key, or null when the key is null or empty
     * */
    public static String hashKey(String key) {

        try {
            if(key != null && !key.isEmpty()) {
                // A fixed suffix is appended to the key before it is hashed.
                return DigestUtil.hashAlternate(key + WordTable.decode(118, 4, ""));
            }
        } catch (ViewTagException e) {
            
        }
        return null;
    }

    public static ComponentBase getBoundComponent(View view) {
        try {
            WeakReference<ComponentBase> componentReference =
                (WeakReference<ComponentBase>) view.getTag(TAG_KEY);

            if(componentReference != null) return componentReference.get();
        } catch (ViewTagException e) {
            
        }
        return null;
    }
}
