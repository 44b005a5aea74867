package app.photo.picker;

/** Hears whether a picture was taken or picked and saved, or the code of what went wrong. */
public interface LoadCallback {
    void onSuccess();

    void onError(int code);
}
