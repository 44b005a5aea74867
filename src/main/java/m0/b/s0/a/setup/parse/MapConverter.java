/*
 * Contract for turning an arbitrary input object into a map from string keys to string values.
 */
package m0.b.s0.a.setup.parse;

import java.util.HashMap;

public interface MapConverter {
    HashMap<String, String> toMap(Object input);
}
