/*
 * Callback that receives a style entry as four Strings: key, value, kind and direction.
 */
package m0.b.y0.c3.geometry;

public interface StyleListener {
    void onStyle(String key, String value, String kind, String direction);
}
