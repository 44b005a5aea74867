/*
 * Loads and returns the bytes found at a given string path.
 */
package app.holder;

public interface ResourceLoader {
    byte[] loadBytes(String path);

}
