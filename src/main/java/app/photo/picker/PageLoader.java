package app.photo.picker;

/** Takes a picture (load) or picks one from the gallery (preload) and tells the callback how it went. */
public interface PageLoader {
    void load(String key, String settings, LoadCallback listener);

    void preload(String key, String settings, LoadCallback listener);

    boolean isReady();

    boolean isLoading();
}
