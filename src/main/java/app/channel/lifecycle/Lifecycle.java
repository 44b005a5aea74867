package app.channel.lifecycle;

/** A session's closing step, which SessionHolder runs when the session is closed. */
public interface Lifecycle {
    void execute();
}
