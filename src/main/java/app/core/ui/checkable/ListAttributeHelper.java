/*
 * Updates a semicolon-separated value string when a value is checked or unchecked. A checked value
 * is appended if absent, an unchecked value is removed if present, and in every other case the
 * split list is returned unchanged.
 */
package app.core.ui.checkable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListAttributeHelper {

    public List<String> updateValueList(String currentValue,
                                        String newValue,
                                        boolean check) {
        try {
            // An empty string with check set returns a fixed-size one-element list from
            // Arrays.asList. An empty string with check cleared splits into a single empty
            // element. currentValue must not be null.
            if (currentValue.isEmpty() && check) {
                return Arrays.asList(newValue);
            }
            // split drops trailing empty parts, e.g. "a;b;" gives [a, b]. Copying into an
            // ArrayList makes the result resizable.
            String[] elements = currentValue.split(";");
            List<String> list = new ArrayList<>(Arrays.asList(elements));
            boolean contains = list.contains(newValue);
            if (shouldAdd(check, contains)) {
                return addValue(list, newValue);
            }
            if (shouldRemove(check, contains)) {
                return removeValue(list, newValue);
            }
            return list;
        } catch (ListException ignored) {
            return null;
        }
    }

    public final boolean shouldAdd(boolean check, boolean exists) {
        return check && !exists;
    }

    public final boolean shouldRemove(boolean check, boolean exists) {
        return !check && exists;
    }

    public final List<String> addValue(List<String> list, String value) {
        try {
            list.add(value);
            return list;
        } catch (ListException ignored) {
            return null;
        }
    }

    public final List<String> removeValue(List<String> list, String value) {
        try {
            // Only the first match is removed: unchecking a in "a;b;a" gives [b, a].
            list.remove(value);
            return list;
        } catch (ListException ignored) {
            return null;
        }
    }
}
