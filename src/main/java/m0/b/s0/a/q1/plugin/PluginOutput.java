package m0.b.s0.a.q1.plugin;

import java.util.List;

/**
 * Puts a plugin's result first in its output list (set where the list already has a slot).
 */
public final class PluginOutput {
    private PluginOutput() {
    }

    public static void put(List<String> outputs, String value) {
        if (outputs == null) {
            return;
        }
        if (outputs.isEmpty()) {
            outputs.add(value);
        } else {
            outputs.set(0, value);
        }
    }
}
