package app.stream.session;

/** Starts location sampling runs and reports them to its listener. */
public interface PlaybackControl {
    void configure(int intervalSeconds, int sampleTarget, int accuracy);

    void setListener(PlaybackListener listener);

    boolean isReady();

    boolean isBusy();

    void seekTo(int intervalSeconds, int accuracy);
}
