package m0.b.s1.e.session;

/** Hears a navigation (app.bridge8.Dispatcher): the destination reached and the result code. */
public interface PlaybackListener {

    void onStatus(String destination);

    void onPosition(int resultCode);
}
