/*
 * Keeps a radio group to a single selection. When one controller becomes checked, uncheckOthers
 * gets every holder registered in ListenerRegistry under a key resolved through CharDecoder and
 * keeps only those of component type 7. It maps each one back to its RadioTabController and
 * unchecks it if it is checked, is not the requester, and has the same group key, ignoring case.
 * No state is kept between calls, and a LookupException ends the current call quietly.
 */
package app.ui.radio;

import java.util.List;

import app.core2.ConfigComponentHolder;
import app.bridge8.ListenerRegistry;
import app.bitmap.cache.ComponentViewTags;

import encoding.CharDecoder;

public class RadioGroupManager {

    public void uncheckOthers(String groupKey, RadioTabController requester) {
        try {
            ListenerRegistry registry = ListenerRegistry.getInstance();
            int seed = CharDecoder.seed();
            List<ConfigComponentHolder> others =
                    registry.getListeners(CharDecoder.decode(4, seed * 4 % seed == 0 ? "" : CharDecoder.decode(77, "")));
            // A null list means nothing is registered, so there is nothing to uncheck.
            if (others == null) return;

            for (ConfigComponentHolder holder : others) {
                uncheckIfPeer(holder, requester, groupKey);
            }
        } catch (LookupException ignored) {}
    }

    // -------------------------------------------------------------------------

    public final boolean isCheckedPeer(RadioTabController candidate, RadioTabController requester, String groupKey) {
        try {
            // The null and identity tests run before the cast, so the requester is never
            // unchecked. The group key null test comes before equalsIgnoreCase, so keys "Colors"
            // and "colors" count as the same group.
            return candidate != null &&
                    candidate != requester &&
                    ((RadioIndicatorView) candidate.getView()).isChecked() &&
                    candidate.getGroupKey() != null &&
                    candidate.getGroupKey().equalsIgnoreCase(groupKey);
        } catch (LookupException ignored) { return false; }
    }

    public final void uncheckIfPeer(ConfigComponentHolder holder, RadioTabController requester, String groupKey) {
        try {
            if (holder.getComponentType() != 7) return; // solo RadioTabController

            // ComponentViewTags maps the holder's view back to the controller bound to it.
            RadioTabController other = (RadioTabController) ComponentViewTags.getBoundComponent(holder.getView());
            // Only peers that are checked get setChecked(false); unchecked peers are left alone.
            if (isCheckedPeer(other, requester, groupKey)) {
                ((RadioIndicatorView) other.getView()).setChecked(false);
            }
        } catch (LookupException ignored) {}
    }
}
