package app.stream.session;

/** Hears a location sampling run: its start, each fix, its progress, its end and its failure. */
public interface PlaybackListener {
    void setState(int state);

    void onStart();

    void onSample(double latitude, double longitude, double altitude, long time, int accuracy);

    void onState(int percent);

    void release();

    void onComplete(String error);
}
